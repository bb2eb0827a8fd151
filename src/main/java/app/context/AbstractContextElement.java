/*
 * Base for a context element that is also a one-element context. get and minusKey pass this
 * element and the key to ElementLookup, plus checks its argument and defers to Checks.plus, and
 * fold applies the operation once.
 */
package app.context;

import elements.ElementLookup;
import functions.BinaryFunction;
import support.Checks;

public abstract class AbstractContextElement implements ContextElement {

    public final ContextKey key;

    public AbstractContextElement(ContextKey key) {

        this.key = key;
    }

    @Override
    public final ContextKey getKey() {

        return key;
    }

    @Override
    public ContextElement get(ContextKey k) {
        return ElementLookup.find(this, k);
    }

    @Override
    public CoroutineContext minusKey(ContextKey k) {
        return ElementLookup.remove(this, k);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {

        Checks.checkParam(context, "context");
        return Checks.plus(this, context);
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {

        // With a single element the fold is one call; for example, joinNames with "" returns this
        // element's string.
        return operation.apply(initial, this);
    }
}
