/*
 * Concrete CacheFactory, with all directory and size logic coming from the base class.
 */
package app.cache;

import app.ui2.CacheConfig;

public final class InternalCacheFactory extends CacheFactory {

    public InternalCacheFactory(CacheConfig config) {
        super(config);
    }
}
