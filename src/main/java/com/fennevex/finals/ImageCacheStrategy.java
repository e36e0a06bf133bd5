/*
 * Tells an image request whether it reads from and writes to the in-memory cache.
 */
package com.fennevex.finals;

public enum ImageCacheStrategy {
    MEMORY,
    /** Skips the memory cache. */
    NONE
}
