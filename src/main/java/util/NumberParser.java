package util;

/** Reads a nutrient value given as text; null, blank or non-numeric text counts as 0. */
public final class NumberParser {
    public static float parse(String value) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return 0.0F;
        }
    }
}
