/*
 * Request builder for a model class that turns a BitmapGifResource into a Drawable; it picks one
 * of its two model loaders once, at construction.
 */
package com.fennevex.finals;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Reads a model through its stream loader, else its file loader. */
public class TypedRequest<A> extends BaseRequestBuilder<A, Object, BitmapGifResource, Drawable> {
    TypedRequest(Class<A> modelClass, ModelLoader<A, ?> fileLoader, ModelLoader<A, ?> streamLoader,
                 Context context, ImageLoader imageLoader, RequestTracker requestTracker,
                 ListenerRegistry registry, RequestManager.TargetTracker targetTracker) {
        // If both loaders are null, the base builder receives null.
        super(imageLoader, requestTracker, streamLoader != null ? streamLoader : fileLoader);
    }
}
