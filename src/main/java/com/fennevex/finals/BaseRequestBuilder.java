/*
 * Collects the options of one image load through chained setters, each returning this, and build
 * wraps the builder in an ImageRequest. decode fetches the model's data through the ModelLoader
 * and hands it to the ImageLoader's load provider. A File goes to the file loader, and anything
 * else is taken as an InputStream for the stream loader.
 */
package com.fennevex.finals;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** Options of a load: model A, data T, resource Z, shown as R. */
public abstract class BaseRequestBuilder<A, T, Z, R> {
    final ImageLoader imageLoader;
    final RequestTracker requestTracker;
    private final ModelLoader<A, ? extends T> modelLoader;
    A model;
    String signature = "";
    /**
     * Caching defaults to MEMORY unless cacheStrategy is called.
     */
    ImageCacheStrategy cacheStrategy = ImageCacheStrategy.MEMORY;

    BaseRequestBuilder(ImageLoader imageLoader, RequestTracker requestTracker,
                       ModelLoader<A, ? extends T> modelLoader) {
        this.imageLoader = imageLoader;
        this.requestTracker = requestTracker;
        this.modelLoader = modelLoader;
    }

    public BaseRequestBuilder<A, T, Z, R> load(A model) {
        this.model = model;
        return this;
    }

    public BaseRequestBuilder<A, T, Z, R> signature(String signature) {
        this.signature = signature;
        return this;
    }

    public BaseRequestBuilder<A, T, Z, R> cacheStrategy(ImageCacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
        return this;
    }

    public ImageRequest build() {
        return new ImageRequest(this);
    }

    BitmapGifResource decode() {
        try {
            T data = modelLoader.getData(model);
            if (data instanceof File) {
                return imageLoader.loadProvider.getFileLoader().decode((File) data);
            }
            // try-with-resources closes the stream after decoding, even when decoding throws.
            try (InputStream stream = (InputStream) data) {
                return imageLoader.loadProvider.getStreamLoader().decode(new ImageVideoSource(stream));
            }
        } catch (IOException e) {
            return null;
        }
    }
}
