/*
 * Holds the view that a loaded resource is shown in; subclasses decide how setResource applies it.
 */
package com.fennevex.finals;

import android.view.View;

public abstract class BaseImageTarget {
    protected final View view;

    protected BaseImageTarget(View view) {
        this.view = view;
    }

    protected abstract void setResource(Object resource);
}
