package model;

/**
 * A row of the diet plan's details table: for a food named in the plan, its food id, the unit it
 * is best measured in and the energy of one such unit.
 */
public class DetailEntry {
    public String name;
    public String foodsId;
    public String bestUnitId;
    public String value;
}
