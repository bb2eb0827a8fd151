/*
 * Context with no elements, shared as one instance. get returns null, plus returns the other
 * context unchanged, minusKey returns itself, and fold returns the initial value without calling
 * the operation. readResolve maps a deserialized copy back to INSTANCE, so identity checks against
 * EmptyContext.INSTANCE, as in ContextFold, keep working.
 */
package app.context;

import functions.BinaryFunction;
import support.Checks;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {

    public static final EmptyContext INSTANCE = new EmptyContext();

    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final ContextElement get(ContextKey key) {

        Checks.checkParam(key, "key");
        return null;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Checks.checkParam(context, "context");
        return context;
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {

        return initial;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        Checks.checkParam(key, "key");
        return this;
    }

    @Override
    public final int hashCode() {
        // Every empty context resolves to the same instance, so a constant hash is consistent.
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
