/*
 * Displays a loaded resource in the wrapped ImageView by casting it to a Drawable, so a resource
 * of any other type fails with ClassCastException.
 */
package com.fennevex.finals;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageTarget extends BaseImageTarget {
    public DrawableImageTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Object resource) {
        setDrawable((Drawable) resource);
    }

    protected void setDrawable(Drawable  drawable){
        ((ImageView)view).setImageDrawable(drawable);
    }
}
