/*
 * Holds one public static array of fourteen consecutive integer theme attribute IDs; final fixes
 * only the reference, so entries remain writable.
 */
package app.theme;

public abstract class ThemeAttrs {

    /**
     * Theme attribute resource IDs.
     */
    public static final int[] attrIds = {
            2130968634,
            2130968635,
            2130968636,
            2130968637,
            2130968638,
            2130968639,
            2130968640,
            2130968641,
            2130968642,
            2130968643,
            2130968644,
            2130968645,
            2130968646,
            2130968647,
    };
}
