package app.drugs.ui;

/** A row of db1.db's drugs table, in column order. */
public class DrugRecord {
    public int id;
    public String nameFarsi, nameEnglish;
    /** "1" while the reminder is on (column ashkal_daroei) and while its alarm is set (avarezjanebi). */
    public String alarm, alarmFlag;
    public String uses, mechanism, interactions, dosage, sideEffects, important,
            lactation, caution, storage;
    /** Hours between two doses, and the hour of the last dose (goroh_darmani, goroh_daroei). */
    public String takingHour, lastUse;
}
