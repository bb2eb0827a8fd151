package model;

/** One food with its amount of the nutrient a list shows (grams per 100 g, or a day's total). */
public class NutrientEntry {
    public String foodName;
    public float amount;
}
