package model;

/**
 * One food: a row of "foods" (fooddata) or "user_created_foods" (user_data.db), with its columns
 * as text, plus what the food list shows (name, showDelete).
 */
public class Food2 {
    public int id;
    public int favorite;
    public String nameFa, nameAr, nameEn, totalCalorie, moisture, totalCarb, totalFat, totalProtein;
    public String saturatedFat, transFat, cholesterol, sugar, fructose, fiber, sodium, potassium;
    public String phosphorus, iron, calcium, magnesium, copper, zinc, selenium, vitaminC, biotin;
    public String folicAcid, pantothenicAcid, b1, b2, b3, b6, b12, vitaminA, betaCarotene;
    public String vitaminD, vitaminE, vitaminK, createdAt, updatedAt, deletedAt;
    public int categoryId;
    /** The name shown in the list and indexed for search (nameFa of the row). */
    public String name;
    /** "1" shows the delete icon of the row (the user's own foods). */
    public String showDelete;
    public int sourceType;
    public String active;
}
