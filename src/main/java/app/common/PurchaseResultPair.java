package app.common;

/**
 * What an inventory refresh hands to billing.PurchaseVerifier: the listener that started it and a
 * one-item list holding the inventory found.
 */
public final class PurchaseResultPair {
    public final Object listener;
    public final Object purchases;

    public PurchaseResultPair(Object listener, Object purchases) {
        this.listener = listener;
        this.purchases = purchases;
    }
}
