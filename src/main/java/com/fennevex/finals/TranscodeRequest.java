/*
 * Request builder whose transcoded type equals its resource type. It builds on the image loader,
 * request tracker and model loader, and setModel loads the given model.
 */
package com.fennevex.finals;

import android.content.Context;

public class TranscodeRequest<A, T, Z> extends BaseRequestBuilder<A, T, Z, Z> {
    TranscodeRequest(Context context, ImageLoader imageLoader, Class<A> modelClass,
                     ModelLoader<A, T> loader, Class<T> dataClass, Class<Z> resourceClass,
                     RequestTracker requestTracker, ListenerRegistry registry,
                     RequestManager.TargetTracker targetTracker) {
        super(imageLoader, requestTracker, loader);
    }

    void setModel(A model) {
        load(model);
    }
}
