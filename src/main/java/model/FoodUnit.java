package model;

/** A measuring unit of a food: a row of "food_units" (name, grams per unit as factor, food id). */
public class FoodUnit {
    public int id;
    public String nameFa, nameAr, nameEn, factor;
    public int foodId, unitId;
}
