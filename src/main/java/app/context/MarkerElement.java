/*
 * Element type that mergeContexts finds under SingletonKey and keeps at the front.
 */
package app.context;

public interface MarkerElement extends ContextElement {
    int DEFAULT_MODE = 0;
}
