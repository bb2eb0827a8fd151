package app.tordevik.handlers;

/** A row of tordevikDb: one blood-sugar value or insulin dose ("khon", "kotahAsar", "bolandAsar"). */
public class BackupSummary {
    public int id;
    public String type;
    public int userId;
    public int khonValue, kotahAsarValue, bolandAsarValue;
    public String date, time;
}
