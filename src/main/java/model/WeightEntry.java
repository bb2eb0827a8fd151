package model;

/** One weight of the pregnancy chart: the row id, the weight and its week. */
public class WeightEntry {
    public int id;
    public double weight;
    public String week;
}
