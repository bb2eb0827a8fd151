/*
 * Creates PriorityThread instances named "glide-<name>-thread-<n>" and passes itself to each one
 * so the thread can read the daemon flag.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    /**
     * Starts at 0 and is read and incremented only inside the synchronized newThread, so threads
     * are numbered 0, 1, 2 and so on without repeats.
     */
    public int threadCount;
    public final String name;
    public final boolean daemon;

    public PriorityThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public synchronized Thread newThread(Runnable runnable) {
        PriorityThread priorityThread;
        priorityThread = new PriorityThread(this, runnable, "glide-" + this.name + "-thread-" + this.threadCount);
        this.threadCount++;
        return priorityThread;
    }
}
