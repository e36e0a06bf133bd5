/*
 * Creates typed image-load requests and ties them to a lifecycle: start resumes paused requests,
 * stop pauses running ones, destroy clears tracked requests, and regaining connectivity restarts
 * them. The constructor registers the manager and a connectivity monitor with the listener
 * registry, posting the manager's own registration to the main thread when built on a background
 * thread. Builders for String, File and Integer models pick file and stream loaders from
 * ImageLoader, and every new request passes through TargetTracker, which reports it to the
 * optional RequestListener. All requests share this manager's context, ImageLoader, RequestTracker
 * and registry.
 */
package com.fennevex.finals;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class RequestManager implements LifecycleListener {
    private final Context context;
    private final RequestTreeNode treeNode;
    private final ListenerRegistry listenerRegistry;
    private final RequestTracker requestTracker;
    private final ImageLoader imageLoader;
    private final TargetTracker targetTracker;

    /**
     * Optional hook; while it is null, TargetTracker reports nothing.
     */
    private RequestListener listener;

    /**
     * Inner class, so each track call reads the enclosing manager's listener at that moment; it is
     * also handed into requests so they can report through it.
     */
    class TargetTracker {
        public <A, X extends BaseRequestBuilder<A, ?, ?, ?>> X track(X target) {
            if (listener != null) {
                listener.onRequestCreated(target);
            }
            return target;
        }
    }

    public interface RequestListener {
        <T> void onRequestCreated(BaseRequestBuilder<T, ?, ?, ?> request);
    }

    public RequestManager(Context context, ListenerRegistry listenerRegistry,
                          RequestTreeNode treeNode) {
        // Supplies a new RequestTracker and the default monitor factory; the package-private
        // constructor lets both be injected.
        this(context, listenerRegistry, treeNode, new RequestTracker(), new ConnectivityMonitorFactory());
    }

    RequestManager(Context context, final ListenerRegistry listenerRegistry,
                   final RequestTreeNode treeNode, RequestTracker requestTracker, ConnectivityMonitorFactory connectivityMonitorFactory) {
        // Only the application context is stored, so requests never hold an activity context;
        // ImageLoader.get below still receives the context as given.
        this.context = context.getApplicationContext();
        this.listenerRegistry = listenerRegistry;
        this.treeNode = treeNode;
        this.requestTracker = requestTracker;
        this.imageLoader = ImageLoader.get(context);
        this.targetTracker = new TargetTracker();

        // The monitor's listener restarts requests through the same tracker that the lifecycle
        // callbacks pause and resume.
        ConnectivityMonitor connectivityMonitor = connectivityMonitorFactory.build(context,
                new ConnectivityListener(requestTracker));

        // On a background thread, register as a lifecycle listener from the main thread instead.
        if (ThreadUtils.isOnBackgroundThread()) {
            // The posted registration runs later, so lifecycle events delivered before it do not
            // reach this manager, while the connectivity monitor below is registered at once on
            // the calling thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listenerRegistry.addListener(RequestManager.this);
                }
            });
        } else {
            listenerRegistry.addListener(this);
        }
        listenerRegistry.addListener(connectivityMonitor);
    }

    public void trimMemory(int level) {
        imageLoader.trimMemory(level);
    }

    public void clearMemory() {
        imageLoader.clearMemory();
    }

    /**
     * Resumes loads that have been paused.
     */
    public void resumeRequests() {
        // Must run on the main thread; the tracker's pause and resume are only called from there.
        ThreadUtils.assertMainThread();
        requestTracker.resumeRequests();
    }

    /**
     * Pauses load requests that are currently in progress.
     */
    public void pauseRequests() {
        ThreadUtils.assertMainThread();
        requestTracker.pauseRequests();
    }

    /**
     * Lifecycle callback that resumes paused requests.
     */
    @Override
    public void onStart() {
        resumeRequests();
    }

    /**
     * Lifecycle callback that pauses in progress loads.
     */
    @Override
    public void onStop() {
        pauseRequests();
    }

    /**
     * Lifecycle callback that clears the tracked requests.
     */
    @Override
    public void onDestroy() {
        requestTracker.clearRequests();
    }

    public <A, T> ModelRequestBuilder<A, T> createModelRequest(ModelLoader<A, T> loader, Class<T> dataClass) {
        return new ModelRequestBuilder<A, T>(loader, dataClass);
    }

    /**
     * Attempts to always load the resource as a {@link String}.
     *
     */
    public TypedRequest<String> loadFromString(String model) {
        return (TypedRequest<String>) asString().load(model);
    }

    public TypedRequest<String> asString() {
        return buildRequest(String.class);
    }

    /**
     * Attempts to always load the resource as a {@link File}.
     *
     */
    public TypedRequest<File> loadFromFile(File model) {
        return (TypedRequest<File>) asFile().load(model);
    }

    /**
     * Attempts to always load the resource as a {@link File}.
     *
     */
    public TypedRequest<File> asFile() {
        return buildRequest(File.class);
    }

    /**
     * Attempts to always load the resource as a {@link Integer}.
     *
     */
    public TypedRequest<Integer> loadFromResourceId(Integer resourceId) {
        return (TypedRequest<Integer>) asResourceId().load(resourceId);
    }

    /**
     * Attempts to always load the resource as an {@link Integer}, signed with the application version.
     *
     */
    public TypedRequest<Integer> asResourceId() {
        return (TypedRequest<Integer>) buildRequest(Integer.class)
                .signature(VersionSignature.obtain(context));
    }

    private <T> TypedRequest<T> buildRequest(Class<T> clazz) {
        // Either loader may be null on its own; only when both are null for a non-null class is
        // the type rejected. Example: asFile passes File.class, and if neither a file nor a stream
        // loader exists for File, this throws IllegalArgumentException. A null class skips the
        // check.
        ModelLoader<T, ?> fileLoader = ImageLoader.buildFileLoader(clazz, context);
        ModelLoader<T, ?> streamLoader = ImageLoader.buildStreamLoader(clazz, context);
        if (clazz != null && fileLoader == null && streamLoader == null) {
            throw new IllegalArgumentException("Unknown type " + clazz
                    + ". You must provide a Model of a type for which"
                    +
                    " there is a registered ModelLoader, if you are using a custom model, you must first call"
                    +
                    " Glide#register with a ModelLoaderFactory for your custom model class");
        }

        // Tracked before it is returned, so the listener sees each request before the caller
        // configures it.
        return targetTracker.track(
                new TypedRequest<T>(clazz, fileLoader, streamLoader, context,
                        imageLoader, requestTracker, listenerRegistry, targetTracker));
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> classOf(final T model) {
        return model != null ? (Class<T>) model.getClass() : null;
    }

    static class ConnectivityListener implements ConnectivityMonitor.Listener {
        private final RequestTracker tracker;

        public ConnectivityListener(RequestTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public void onConnectivityChanged(boolean isConnected) {
            // Only the change to connected acts; losing connectivity leaves requests as they are.
            if (isConnected) {
                tracker.restartRequests();
            }
        }
    }

    /**
     * Builds requests for a caller-supplied ModelLoader, where T is the data class the loader
     * produces.
     */
    public final class ModelRequestBuilder<A, T> {
        private final Class<T> dataClass;
        private final ModelLoader<A, T> loader;

        ModelRequestBuilder(ModelLoader<A, T> loader, Class<T> dataClass) {
            this.loader = loader;
            this.dataClass = dataClass;
        }

        /**
         * Sets the object to use as the model for a request to load a resource.
         */
        public ModelLoadBuilder load(A model) {
            return new ModelLoadBuilder(model);
        }

        public final class ModelLoadBuilder  {
            private final A model;
            /**
             * Set true by the only constructor, so into passes the model on even when it is null.
             */
            private final boolean hasModel;
            private final Class<A> modelClass;

            ModelLoadBuilder(A model) {
                this.hasModel = true;
                this.model = model;
                modelClass = classOf(model);
            }


            /**
             * Builds a tracked request that loads the model as the given resource class.
             */
            public <Z> TranscodeRequest<A, T, Z> into( Class<Z> resourceClass) {
                // The request is tracked first and only then given its model, so the listener sees
                // it before setModel runs.
                TranscodeRequest<A, T, Z> result = targetTracker.track(
                        new TranscodeRequest<A, T, Z>(context, imageLoader,
                                modelClass, loader,
                                dataClass, resourceClass,
                                requestTracker, listenerRegistry, targetTracker));
                if (hasModel) {
                    result.setModel(model);
                }
                return result;
            }
        }
    }

}
