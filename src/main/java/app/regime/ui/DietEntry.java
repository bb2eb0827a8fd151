package app.regime.ui;

/**
 * One row of the diet plan catalogue (table diet): its foods and their shares for one meal type
 * ("sob", "ghaza", "asr", or "ham" for side dishes).
 */
public class DietEntry {
    public int id;
    public String foodIds;
    public String foodNames;
    public String meal;
    public String percent;

    public String getFoodIds() {
        return foodIds;
    }

    public String getNames() {
        return foodNames;
    }

    public String getPercents() {
        return percent;
    }

    public String getType() {
        return meal;
    }

    /** A side dish ("ham") is looked up by its own row id. */
    public int getHamrahId() {
        return id;
    }
}
