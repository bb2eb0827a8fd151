/*
 * Holds one shared array of twelve attribute resource IDs; its elements stay writable even though
 * the field is final.
 */
package app.resources;

public abstract class AttrIds {
    public static final int[] attrIds = {
            16842948, 16842987, 16842993,
            2130969154, 2130969155, 2130969156, 2130969157,
            2130969158, 2130969308, 2130969657,
            2130969715, 2130969727
    };
}
