package model;

import java.io.Serializable;

/** One row of the fruit table; passed whole to DetailPlant by the search box. */
public class FruitItem implements Serializable {
    public int id;
    public String name;
    public String scientificName;
    public String description;
    public String properties;
    /** Temperament code (column 7). */
    public int time;
    public int favorite;
}
