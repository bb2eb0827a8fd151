package model;

/**
 * One food line of a diet plan meal as the diet screen lists it: from the plan ("diet"), a side
 * dish, or a food the user logged ("user"), with its energy, grams and unit text.
 */
public class ListItem {
    public String id;
    public String foodId;
    public String name;
    public int percent;
    public float energy;
    public String gram;
    public String unit;
    /** "diet" for plan items, "user" for foods the user logged himself. */
    public String source;
    public String kind;
    public String mode;

    public void setName(String name) {
        this.name = name;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    public void setGram(String gram) {
        this.gram = gram;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
