/*
 * Keyed set of context elements that supports lookup, combining, folding and removal by key.
 */
package app.context;

import functions.BinaryFunction;

public interface CoroutineContext {

    ContextElement get(ContextKey key);

    CoroutineContext plus(CoroutineContext cc);

    Object fold(Object initial, BinaryFunction operation);

    CoroutineContext minusKey(ContextKey key);
}
