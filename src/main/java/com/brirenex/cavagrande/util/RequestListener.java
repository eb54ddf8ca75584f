package com.brirenex.cavagrande.util;

public abstract class RequestListener {
    public CachePolicy cachePolicy = CachePolicy.CACHE_OR_WEB;

    public void onStart(final CachePolicy cachePolicy) { }

    /**
     * onStart runs on the UI thread before loading; onError by default only prints the trace.
     */
    public void onError(Exception error) { error.printStackTrace(); }

    public abstract void onSuccess(final Object result);

    public void setCachePolicy(CachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
    }
}
