/*
 * Holds image requests in insertion order and begins, pauses, resumes, restarts or clears them
 * together. While isPaused is set, newly run requests are stored but not begun.
 */
package com.fennevex.finals;

import java.util.LinkedHashSet;
import java.util.Set;

public class RequestTracker {
    private final Set<ImageRequest> requests = new LinkedHashSet<>();
    private boolean isPaused;

    void runRequest(ImageRequest request) {
        requests.add(request);
        if (!isPaused) {
            request.begin();
        }
    }

    void cancelRequest(ImageRequest request) {
        // Only a tracked request is paused, so cancelling an unknown one does nothing.
        if (requests.remove(request)) {
            request.pause();
        }
    }

    public void resumeRequests() {
        isPaused = false;
        for (ImageRequest request : requests) {
            // Skips finished and already running requests, so none is begun twice.
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
    }

    public void pauseRequests() {
        isPaused = true;
        for (ImageRequest request : requests) {
            request.pause();
        }
    }

    public void clearRequests() {
        for (ImageRequest request : requests) {
            request.clear();
        }
        requests.clear();
    }

    /** Begins again the requests not complete: running, paused or failed. */
    public void restartRequests() {
        for (ImageRequest request : requests) {
            if (!request.isComplete()) {
                request.pause();
                // While paused, a restart only pauses the incomplete requests; resumeRequests
                // begins them later.
                if (!isPaused) {
                    request.begin();
                }
            }
        }
    }
}
