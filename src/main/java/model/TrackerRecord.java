/*
 * Plain holder for the user_tracker counter row. Every field is an int except hadafVazni, which is
 * a String. Each field has a getter and setter that only read or write that field, with no checks
 * and no derived values.
 */
package model;

/** The usage-counter row of user_tracker, one field per column in table order. */
public class TrackerRecord {
    /**
     * The row id, set like any other field; nothing in this class assigns it.
     */
    public int id;
    /**
     * Each counter is 0 on a new instance until a setter or a direct field write fills it.
     */
    public int poshtibaniCount;
    /**
     * The counters are plain ints: one holding Integer.MAX_VALUE wraps to Integer.MIN_VALUE when 1
     * is added.
     */
    public int mainCount;
    public int tordevikCount;
    public int ashpaziCount;
    public int fruitsCount;
    public int damnoshCount;
    public int giyahCount;
    public int aragCount;
    public int bimariCount;
    public int chaleshCount;
    public int regimeCount;
    public int hadafCount;
    public int expertSettingCount;
    public int reportOfWeightCount;
    public int valvirenCount;
    public int drugsCount;
    public int sportCount;
    public int reportsCount;
    public int foodsCount;
    public int exersizeCount;
    public int madaniCount;
    /**
     * hadafVazni is the one text field, so on a new instance it is null, not 0, and code that
     * reads it must allow for null.
     */
    public String hadafVazni;
    public int reportHadafCount;
    /**
     * hadafVarzeshi, beKahesVaznKomakKonad and bardari have no Count suffix but are ints like the
     * counters.
     */
    public int hadafVarzeshi;
    public int beKahesVaznKomakKonad;
    public int backupCount;
    /**
     * A new column needs a field at its matching table position plus its own getter and setter, so
     * the class keeps one field per column.
     */
    public int bardari;

    /**
     * The fields are public, so callers can skip these accessors; both routes read and write the
     * same storage.
     */
    public int getId() {
        return id;
    }

    /**
     * Changes only this object; it writes nothing to the table by itself.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getPoshtibaniCount() {
        return poshtibaniCount;
    }

    public void setPoshtibaniCount(int poshtibaniCount) {
        this.poshtibaniCount = poshtibaniCount;
    }

    public int getMainCount() {
        return mainCount;
    }

    public void setMainCount(int mainCount) {
        this.mainCount = mainCount;
    }

    public int getTordevikCount() {
        return tordevikCount;
    }

    public void setTordevikCount(int tordevikCount) {
        this.tordevikCount = tordevikCount;
    }

    public int getAshpaziCount() {
        return ashpaziCount;
    }

    public void setAshpaziCount(int ashpaziCount) {
        this.ashpaziCount = ashpaziCount;
    }

    public int getFruitsCount() {
        return fruitsCount;
    }

    public void setFruitsCount(int fruitsCount) {
        this.fruitsCount = fruitsCount;
    }

    public int getDamnoshCount() {
        return damnoshCount;
    }

    public void setDamnoshCount(int damnoshCount) {
        this.damnoshCount = damnoshCount;
    }

    public int getGiyahCount() {
        return giyahCount;
    }

    public void setGiyahCount(int giyahCount) {
        this.giyahCount = giyahCount;
    }

    public int getAragCount() {
        return aragCount;
    }

    public void setAragCount(int aragCount) {
        this.aragCount = aragCount;
    }

    public int getBimariCount() {
        return bimariCount;
    }

    public void setBimariCount(int bimariCount) {
        this.bimariCount = bimariCount;
    }

    public int getChaleshCount() {
        return chaleshCount;
    }

    public void setChaleshCount(int chaleshCount) {
        this.chaleshCount = chaleshCount;
    }

    public int getRegimeCount() {
        return regimeCount;
    }

    public void setRegimeCount(int regimeCount) {
        this.regimeCount = regimeCount;
    }

    public int getHadafCount() {
        return hadafCount;
    }

    public void setHadafCount(int hadafCount) {
        this.hadafCount = hadafCount;
    }

    public int getExpertSettingCount() {
        return expertSettingCount;
    }

    public void setExpertSettingCount(int expertSettingCount) {
        this.expertSettingCount = expertSettingCount;
    }

    public int getReportOfWeightCount() {
        return reportOfWeightCount;
    }

    public void setReportOfWeightCount(int reportOfWeightCount) {
        this.reportOfWeightCount = reportOfWeightCount;
    }

    public int getValvirenCount() {
        return valvirenCount;
    }

    public void setValvirenCount(int valvirenCount) {
        this.valvirenCount = valvirenCount;
    }

    public int getDrugsCount() {
        return drugsCount;
    }

    public void setDrugsCount(int drugsCount) {
        this.drugsCount = drugsCount;
    }

    public int getSportCount() {
        return sportCount;
    }

    public void setSportCount(int sportCount) {
        this.sportCount = sportCount;
    }

    public int getReportsCount() {
        return reportsCount;
    }

    public void setReportsCount(int reportsCount) {
        this.reportsCount = reportsCount;
    }

    public int getFoodsCount() {
        return foodsCount;
    }

    public void setFoodsCount(int foodsCount) {
        this.foodsCount = foodsCount;
    }

    public int getExersizeCount() {
        return exersizeCount;
    }

    public void setExersizeCount(int exersizeCount) {
        this.exersizeCount = exersizeCount;
    }

    public int getMadaniCount() {
        return madaniCount;
    }

    public void setMadaniCount(int madaniCount) {
        this.madaniCount = madaniCount;
    }

    /**
     * Returns the raw String with no conversion; null comes back as null.
     */
    public String getHadafVazni() {
        return hadafVazni;
    }

    /**
     * Accepts any String, null or empty included, without validation.
     */
    public void setHadafVazni(String hadafVazni) {
        this.hadafVazni = hadafVazni;
    }

    public int getReportHadafCount() {
        return reportHadafCount;
    }

    public void setReportHadafCount(int reportHadafCount) {
        this.reportHadafCount = reportHadafCount;
    }

    /**
     * Returns an int, unlike getHadafVazni, though the two names share a prefix.
     */
    public int getHadafVarzeshi() {
        return hadafVarzeshi;
    }

    public void setHadafVarzeshi(int hadafVarzeshi) {
        this.hadafVarzeshi = hadafVarzeshi;
    }

    public int getBeKahesVaznKomakKonad() {
        return beKahesVaznKomakKonad;
    }

    public void setBeKahesVaznKomakKonad(int beKahesVaznKomakKonad) {
        this.beKahesVaznKomakKonad = beKahesVaznKomakKonad;
    }

    public int getBackupCount() {
        return backupCount;
    }

    public void setBackupCount(int backupCount) {
        this.backupCount = backupCount;
    }

    public int getBardari() {
        return bardari;
    }

    public void setBardari(int bardari) {
        this.bardari = bardari;
    }
}
