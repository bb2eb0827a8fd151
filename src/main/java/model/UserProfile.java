package model;

/** A row of user_table (the "user" database), one field per column in table order. */
public class UserProfile {
    public int id;
    public String name, phone, email;
    public int jensiyat, age;
    public float weight;
    public int height, activity, userSelected;
    public int doreKamar, doreBasan, doreRan, doreMoch, doreBazo, doreGardan, reng;
    public float suger, carb, salt, fat, fiber, protein;
    public int mainuser;
    public float hadafVazni, hadafVarzeshi, calorieInDay;
    public float hadafDoreKamar, hadafDoreBasan, hadafDoreBazo, hadafDoreRan;
    public float ekhtelafVazn, ekhtelafKamar, ekhtelafBasan, ekhtelafBazo, ekhtelafRan, ekhtelafSineh;
    public float hadafDoreSineh;
    public String image;
}
