// Stand-in for Google Play services' Task: completes once, then tells its listeners on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (complete) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        } else {
            listeners.add(listener);
        }
        return this;
    }

    /** The activity-scoped form; here the listener stays when the activity stops. */
    public Task<T> addOnCompleteListener(android.app.Activity activity, OnCompleteListener<T> listener) {
        return addOnCompleteListener(listener);
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Returns the stored result even before completion or after a failure, and then it is null;
     * Play services' getResult throws IllegalStateException while the task is incomplete and
     * RuntimeExecutionException when it failed.
     */
    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /** A task that completes as the task that the continuation makes from this one, once this one completes. */
    public <R> Task<R> continueWithTask(Continuation<T, Task<R>> continuation) {
        Task<R> next = new Task<>();
        addOnCompleteListener(done -> {
            try {
                continuation.then(done).addOnCompleteListener(inner -> next.complete(inner.getResult(), inner.getException()));
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    /** Completes the task with a result, or with an exception when it is not null. */
    public synchronized void complete(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
        this.complete = true;
        for (OnCompleteListener<T> listener : listeners) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        }
        listeners.clear();
    }
}
