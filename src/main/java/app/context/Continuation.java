/*
 * Callback that receives a resumed value and exposes the context it runs in.
 */
package app.context;

public interface Continuation {

    CoroutineContext getContext();

    void resume(Object object);
}
