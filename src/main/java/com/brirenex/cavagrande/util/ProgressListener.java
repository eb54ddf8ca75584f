/*
 * Receives upload progress as bytes sent divided by getTotalSize.
 */
package com.brirenex.cavagrande.util;

public interface ProgressListener {
    void onProgress(final float progress);
    long getTotalSize();
}
