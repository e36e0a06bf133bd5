/*
 * Converts a decoded resource Z into a Drawable.
 */
package com.fennevex.finals;

import android.graphics.drawable.Drawable;

public interface ResourceTranscoder<Z> {
    Drawable transcode(Z resource);
}
