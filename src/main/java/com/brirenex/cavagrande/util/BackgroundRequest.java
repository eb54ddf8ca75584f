/*
 * Task body for RequestTask: load's result, or handleError's value (null by default) when load
 * throws.
 */
package com.brirenex.cavagrande.util;

public abstract class BackgroundRequest {
    public CachePolicy cachePolicy = CachePolicy.CACHE_OR_WEB;

    public void setCachePolicy(CachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
    }

    public abstract Object load();
    public Object handleError(final Exception e) { return null; }
}
