package model;

/** The nutrients of an eaten amount of a food, as Food.calculateNutrients scales them. */
public class FoodNutrients {
    public int id;
    public String name;
    public int foodCode;
    public float fiber, fat, carbs, protein, calories, sugar, salt;
    public float nutrient01, nutrient02, nutrient03, nutrient04, nutrient05, nutrient06, nutrient07, nutrient08;
    public float nutrient09, nutrient10, nutrient11, nutrient12, nutrient13, nutrient14, nutrient15, nutrient16;
    public float nutrient17, nutrient18, nutrient19, nutrient20, nutrient21, nutrient22, nutrient23;
}
