package app.store;

import java.util.HashMap;

/**
 * What an inventory query found: the owned purchases and the SKU details, each keyed by SKU.
 */
public final class Inventory {
    public final HashMap purchaseMap = new HashMap();
    public final HashMap skuDetailsMap = new HashMap();
}
