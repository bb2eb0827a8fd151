package model;

/**
 * A row of user_calori_table (the "user_calori" database): a food or workout entry of one user
 * and day with its energy and nutrients, one field per column in table order.
 */
public class BackupFull {
    public int id;
    public String foodName, workoutName;
    public int reng, foodCategory, workoutCategory;
    public float workoutPeriod;
    public int meal;
    public float energy, protein, carb, fibre, fat, sugar, salt, cholesterol, sodium, potassium, phosphorus, iron, calcium, magnesium, copper, zinc, selenium, vitaminC, biotin, folicAcid, pantothenicAcid, b1, b2, b3, b6, b12, vitaminA, vitaminD, vitaminE, vitaminK;
    public int userId;
    public String date, time, regimeType;
}
