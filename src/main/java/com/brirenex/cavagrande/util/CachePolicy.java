package com.brirenex.cavagrande.util;

public enum CachePolicy {
    /**
     * Load data from cache if it exists, or fetch it from the web
     */
    CACHE_OR_WEB,

    /**
     * Load data from the web when online and don't save any response to cache
     */
    WEB_NO_CACHE,

    /**
     * Load data from cache only
     */
    CACHE,

    /**
     * request handles this like CACHE_OR_WEB: the cached copy first, otherwise the web.
     */
    CACHE_AND_WEB,

    /**
     * Load from the web when online and save the response to cache
     */
    WEB
}
