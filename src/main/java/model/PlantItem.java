package model;

import java.io.Serializable;

/** One row of the plants table; passed whole to DetailPlant by the search box. */
public class PlantItem implements Serializable {
    public int id;
    public String name;
    public String scientificName;
    public String description;
    public String properties;
    public String usage;
    /** Temperament code "1" to "7" (column 6). */
    public String temperament;
    public String sideEffects;
    public int favorite;
}
