/*
 * An LruCache that runs in one of two modes fixed at construction. Mode 0 sizes entries by
 * Resource.getSize and hands evicted resources to the listener held in target. Mode 1 holds up to
 * 500 ArrayPool keys, each counting as 1, and returns evicted keys to ArrayPool's shared deque.
 */
package app.cache;

import app.engine.Resource;
import app.engine.ResourceEngine;
import app.key.ResourceKey;
import app.listeners.RequestHolder;
import app.pool.ArrayPool;
import app.util.LruCache;

import java.util.ArrayDeque;

public final class EncoderPool extends LruCache {

    // 0: resource cache, 1: pool of ArrayPool instances
    public final int type;

    /**
     * This stays null in mode 0 until it is set from outside, since only the mode 1 constructor
     * assigns it, and until then eviction reports nothing.
     */
    public Object target;

    public EncoderPool(long maxMemory) {
        super(maxMemory);

        type = 0;
    }

    public EncoderPool(RequestHolder target) {
        super(500L);

        type = 1;
        this.target = target;
    }

    @Override
    public final void onItemEvicted(Object key, Object value) {
        switch (type) {
            case 0:
                onItemEvicted((ResourceKey) key, (Resource) value);
                break;
            default:
                onItemEvicted((ArrayPool) key, value);
                break;
        }
    }

    @Override
    public final int getSize(Object item) {
        switch (type) {
            case 0:
                return item == null ? 1 : ((Resource) item).getSize();
            default:
                return 1;
        }
    }

    private void onItemEvicted(ResourceKey key, Resource value) {

        ResourceRemovedListener listener = (ResourceRemovedListener) this.target;

        if (listener != null && value != null) {

            ((ResourceEngine) listener).listener.onResourceReady(value, true);
        }
    }

    private void onItemEvicted(ArrayPool key, Object value) {
        ArrayDeque queue = ArrayPool.deque;

        // The deque is static and shared, so the offer is made while holding the deque's lock.
        synchronized (queue) {
            queue.offer(key);
        }
    }
}
