/*
 * Stand-in for the grouped-adapter library's StickyHeaderLayout, which no registry serves: a plain
 * container for the list it wraps, without sticky headers.
 */
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeaderLayout extends FrameLayout {
    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
