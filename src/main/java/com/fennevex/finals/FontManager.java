/*
 * Lazily created singleton that holds two system typefaces: a thin one for digits and a light one
 * for text. Both are created once with the instance, and every getter returns those same objects.
 */
package com.fennevex.finals;

import android.content.Context;
import android.graphics.Typeface;

public class FontManager {
    private static FontManager instance;
    private final Typeface digitTypeface = Typeface.create("sans-serif-thin", Typeface.NORMAL);
    private final Typeface textTypeface = Typeface.create("sans-serif-light", Typeface.NORMAL);

    /**
     * Synchronized, so two threads that call it first still share one instance.
     */
    public static synchronized FontManager getInstance(Context context) {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    public Typeface getDigitTypeface() {
        return digitTypeface;
    }

    public Typeface getTextTypeface() {
        return textTypeface;
    }
}
