/*
 * Single shared key that ContextFold uses to find and remove a MarkerElement.
 */
package app.context;

public final class SingletonKey implements ContextKey {
    public static final SingletonKey INSTANCE = new SingletonKey();
}
