/*
 * Wraps a thread pool behind the ExecutorService interface and forwards every call, unchanged, to
 * that pool. Submission, bulk invocation, shutdown and status queries all return whatever the
 * wrapped pool returns, and the wrapper keeps no task state of its own.
 */
package app.concurrent;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    /**
     * Static and volatile, so one value is shared by every instance, and a write by one thread is
     * visible to reads on other threads.
     */
    public static volatile int counter;
    /**
     * TimeUnit converts the ten seconds to 10000 milliseconds once, when the class is initialized.
     */
    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10);
    /**
     * Receives each call. Its lifecycle is this wrapper's lifecycle, so shutting down either one
     * makes both report shut down.
     */
    public final ExecutorService delegate;

    @Override
    public List invokeAll(Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override
    public Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override
    public Future submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    /**
     * Takes a ThreadPoolExecutor but stores it only as an ExecutorService, so code using this
     * field reaches just the interface methods.
     */
    public DelegatingExecutorService(ThreadPoolExecutor executorService) {
        this.delegate = executorService;
    }

    @Override
    public boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(j, timeUnit);
    }

    @Override
    public void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public List invokeAll(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, j, timeUnit);
    }

    @Override
    public Object invokeAny(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, j, timeUnit);
    }

    @Override
    public boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public Future submit(Runnable runnable, Object obj) {
        return this.delegate.submit(runnable, obj);
    }

    /**
     * Forwarded directly to the pool: tasks already queued still run, and the pool rejects new
     * submissions after this call.
     */
    @Override
    public void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }

    @Override // java.util.concurrent.ExecutorService
    public Future submit(Callable callable) {
        return this.delegate.submit(callable);
    }
}
