package model;

/**
 * The energy and main nutrients of one row of user_calori_table, with its date: amount is the
 * energy (negative for burned energy), first to sixth are protein, carbohydrate, fibre, fat,
 * sugar and salt. name is the food or the exercise of the row.
 */
public class DayRecord {
    public String date, name;
    public float amount;
    public Float first, second, third, fourth, fifth, sixth;

    public String getDate() {
        return date;
    }

    public float getAmount() {
        return amount;
    }
}
