/*
 * Adapts the holder's Handler to Executor: each command is posted to that Handler's queue and runs
 * later on the Handler's thread.
 */
package app.ui;

import android.os.Handler;

import app.listeners.HandlerHolder;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final HandlerHolder holder;

    public HandlerExecutor(HandlerHolder handlerHolder) {
        holder = handlerHolder;
    }

    @Override
    public void execute(Runnable command) {
        ((Handler) holder.handler).post(command);
    }
}
