/*
 * Holds either a decoded bitmap or a GIF, with the other field null.
 */
package com.fennevex.finals;

import android.graphics.Bitmap;

public class BitmapGifResource {
    final Bitmap bitmap;
    final GifImage gif;

    BitmapGifResource(Bitmap bitmap, GifImage gif) {
        this.bitmap = bitmap;
        this.gif = gif;
    }

    int getSize() {
        // A GIF counts 4 bytes per pixel, so one of 100 × 50 gives 20,000.
        return bitmap != null ? bitmap.getByteCount() : gif.getIntrinsicWidth() * gif.getIntrinsicHeight() * 4;
    }
}
