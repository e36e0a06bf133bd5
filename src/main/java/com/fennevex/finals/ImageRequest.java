/*
 * A single image load bound to an ImageView through the view's tag, so loading a new request into
 * a view cancels the old one. begin serves a hit from the memory cache straight away, or submits
 * the decode to the loader's single thread and posts the result back to the main thread. A run
 * counter lets pause and clear make late results stale, and into must run before anything that
 * touches the target.
 */
package com.fennevex.finals;

import android.widget.ImageView;

import java.util.concurrent.Future;

/** A load into a view: tracked, decoded on the loader's thread, shown on the main thread. */
public class ImageRequest {
    private final BaseRequestBuilder<?, ?, ?, ?> builder;
    private BaseImageTarget target;
    private Future<?> task;
    /**
     * Raised by every begin and pause. A posted result is shown only if the count has not changed
     * since its run started.
     */
    private int runs;
    private boolean isComplete;

    ImageRequest(BaseRequestBuilder<?, ?, ?, ?> builder) {
        this.builder = builder;
    }

    public void into(ImageView view) {
        // Drops the view's previous request (a recycled grid cell).
        Object previous = view.getTag(R.id.image_loader_request);
        if (previous != null) {
            builder.requestTracker.cancelRequest((ImageRequest) previous);
        }
        view.setTag(R.id.image_loader_request, this);
        target = new DrawableImageTarget(view);
        builder.requestTracker.runRequest(this);
    }

    void begin() {
        final int run = ++runs;
        // For example, model "/a.gif" with signature "1" gives the key "/a.gif|1".
        final String key = builder.model + "|" + builder.signature;
        final boolean useCache = builder.cacheStrategy != ImageCacheStrategy.NONE;
        BitmapGifResource cached = useCache ? builder.imageLoader.memoryCache.get(key) : null;
        if (cached != null) {
            // A cache hit is shown at once on the calling thread and starts no task, so isRunning
            // stays false.
            show(cached);
            return;
        }
        task = builder.imageLoader.executor.submit(() -> {
            final BitmapGifResource resource = builder.decode();
            builder.imageLoader.mainHandler.post(() -> {
                // Paused or cleared since.
                if (run != runs) {
                    return;
                }
                // Cleared only for the current run, because pause has already cleared it for a
                // stale one.
                task = null;
                // A failed decode shows nothing and leaves isComplete false.
                if (resource != null) {
                    if (useCache) {
                        builder.imageLoader.memoryCache.put(key, resource);
                    }
                    show(resource);
                }
            });
        });
    }

    private void show(BitmapGifResource resource) {
        isComplete = true;
        // The transcoder turns the cached resource into a drawable for this view.
        target.setResource(builder.imageLoader.loadProvider.getTranscoder().transcode(resource));
    }

    boolean isRunning() {
        return task != null;
    }

    boolean isComplete() {
        return isComplete;
    }

    void pause() {
        runs++;
        if (task != null) {
            // A queued task will not start. A decode that is already running is not interrupted,
            // but its result is dropped through the run check.
            task.cancel(false);
            task = null;
        }
    }

    void clear() {
        // Unlike pause, this also resets completion and empties the view. It needs the target that
        // into sets.
        pause();
        isComplete = false;
        target.setResource(null);
    }
}
