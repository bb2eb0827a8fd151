/*
 * Abstract base on BaseCompat that adds one shared zero default constant.
 */
package app.ui2;

public abstract class BaseConstants extends BaseCompat {
    public static final int DEFAULT_VALUE = 0;
}
