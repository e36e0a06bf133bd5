/*
 * Blurs by shrinking the image to an eighth of its size and scaling it back with filtering: 400 ×
 * 300 goes to 50 × 37 and back.
 */
package com.fennevex.finals;

import android.content.Context;
import android.graphics.Bitmap;

public class BlurUtils {
    private static final int SCALE = 8;

    public static Bitmap blur(Context context, Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Math.max keeps each side at least 1 pixel for images under 8 pixels wide or high.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, width / SCALE), Math.max(1, height / SCALE), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }
}
