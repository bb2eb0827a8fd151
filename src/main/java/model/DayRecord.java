package model;

/**
 * The energy and main nutrients of one row of user_calori_table, with its date: amount is the
 * energy (negative for burned energy), first to sixth are protein, carbohydrate, fibre, fat,
 * sugar and salt. name is the food or the exercise of the row.
 */
public class DayRecord {
    /** The row id (read by loadDayRecords, which the day's list deletes by). */
    public int id;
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
