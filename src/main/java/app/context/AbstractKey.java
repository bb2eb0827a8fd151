/*
 * Key that keeps a safe-cast function and the topmost key reached through a chain of base keys.
 */
package app.context;

import casts.SafeCastFunction;
import functions.UnaryFunction;
import support.Checks;

public abstract class AbstractKey implements ContextKey {

    public final UnaryFunction safeCast;

    //===========================================================
    public final ContextKey topmostKey;

    public AbstractKey(ContextKey baseKey, SafeCastFunction safeCast) {
        Checks.checkParam(baseKey, "baseKey");
        this.safeCast = safeCast;
        // Chains are flattened: when baseKey is an AbstractKey its own topmostKey is copied, so a
        // key built on a derived key still points at the root key.
        this.topmostKey = baseKey instanceof AbstractKey ? ((AbstractKey) baseKey).topmostKey : baseKey;
    }

}
