package model;

/** A row of "dietuser": the foods of a diet-plan meal that the user ate, with its calories. */
public class FoodEntry {
    public int id;
    public String foodIds, foodNames, meal;
    public int percent;
    public float calory;
    public String date, time, gramEat, vahedEat;
    public int userId, userCaloryId;
}
