package model;

/**
 * A row of weightbardari: a pregnancy note (type "نکات", text in note) or a fetus weight (type
 * "وزن جنین", weight and week), with its user, its pregnancy goal and its Shamsi date.
 */
public class BardariEntry {
    public int id, userId, hadafId;
    public String type, weight, week, note, date;
}
