package com.brirenex.cavagrande.util;

public abstract class RequestListener<T> {
    public CachePolicy cachePolicy = CachePolicy.CACHE_OR_WEB;

    public void onStart(final CachePolicy cachePolicy) { }

    /**
     * onStart runs on the UI thread before loading; onError by default only prints the trace.
     */
    public void onError(Exception error) { error.printStackTrace(); }

    /**
     * Hands the result on to onResult, typed; raw listeners override this instead.
     */
    @SuppressWarnings("unchecked")
    public void onSuccess(final Object result) { onResult((T) result); }

    public void onResult(final T result) { }

    public void setCachePolicy(CachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
    }
}
