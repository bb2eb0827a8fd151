/*
 * Provides two fold operations over context elements, chosen by kind. joinNames builds a
 * comma-separated string from a String accumulator. mergeContexts adds an element to an
 * accumulated CoroutineContext: it replaces any element with the same key and keeps a
 * MarkerElement, found under SingletonKey, at the front.
 */
package app.context;

import functions.BinaryFunction;
import lambdas.BaseLambda;
import support.Checks;

public final class ContextFold extends BaseLambda implements BinaryFunction {

    //===================================================================================
    public final int kind;

    public ContextFold(int kind) {
        super(2);
        this.kind = kind;
    }

    /**
     * Kind 0; expects a String accumulator.
     */
    public static final ContextFold joinNames = new ContextFold(0);

    /**
     * Kind 1, the branch for any kind but 0; expects a CoroutineContext accumulator.
     */
    public static final ContextFold mergeContexts = new ContextFold(1);
    //========================================================================================
    @Override
    public Object apply(Object acc, Object element) {

        switch (kind) {
            case 0:
                Checks.checkParam((String) acc, "acc");
                Checks.checkParam((ContextElement) element, "element");

                //vagti context khali bod ye element tooksh migire
                if (((String) acc).length() == 0) {
                    return ((ContextElement) element).toString();
                }
                return (String) acc + ", " + element;

            default:
                CoroutineContext acc1 = (CoroutineContext) acc;
                ContextElement element1 = (ContextElement) element;
                Checks.checkParam(acc, "acc");
                Checks.checkParam((ContextElement) element, "element");
                // Removing the element's key first makes a new element replace an older one with
                // the same key rather than appear twice.
                CoroutineContext minusKey = acc1.minusKey(element1.getKey());
                if (minusKey != EmptyContext.INSTANCE) {
                    SingletonKey key = SingletonKey.INSTANCE;
                    MarkerElement markerElement = (MarkerElement) minusKey.get(key);
                    // Without a marker, the new element becomes the head in front of the remaining
                    // context.
                    if (markerElement == null) {
                        return new CombinedContext(element1, minusKey);
                    }
                    // a marker element is put in front of the rest of the context
                    CoroutineContext minusKey2 = minusKey.minusKey(key);
                    CombinedContext combinedContext = new CombinedContext(element1, minusKey2);
                    // If the marker was the only thing left, the result is just the marker
                    // followed by the element.
                    if (minusKey2 == EmptyContext.INSTANCE) {
                        return new CombinedContext(markerElement, element1);
                    }
                    // Resulting order is marker, then the new element, then the rest.
                    return new CombinedContext(markerElement, combinedContext);
                }
                return element1;

        }
    }
}
