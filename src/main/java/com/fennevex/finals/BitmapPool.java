package com.fennevex.finals;

/** Only passed to the combined loader, which reuses no bitmaps. */
public class BitmapPool {
}
