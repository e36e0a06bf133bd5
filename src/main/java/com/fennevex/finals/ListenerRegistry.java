/*
 * Relays lifecycle events from a context to registered LifecycleListeners. The constructor
 * subscribes to the context's Lifecycle when it has one, and each annotated method passes the
 * event to every listener in the order they were added. The isStarted flag lets a listener added
 * while started get onStart at once, so it does not miss a start that already happened.
 */
package com.fennevex.finals;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry implements LifecycleObserver {
    private final Context context;
    private final List<LifecycleListener> listeners = new ArrayList<>();
    private boolean isStarted;

    public ListenerRegistry(Context context) {
        this.context = context;
        // Only a LifecycleOwner delivers events; for any other context the annotated methods never
        // run and isStarted stays false.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    public void addListener(LifecycleListener listener) {
        listeners.add(listener);
        if (isStarted) {
            listener.onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart() {
        isStarted = true;
        for (LifecycleListener listener : listeners) {
            listener.onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        isStarted = false;
        for (LifecycleListener listener : listeners) {
            listener.onStop();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        ImageLoader.get(context).managers.remove(context);
        for (LifecycleListener listener : listeners) {
            listener.onDestroy();
        }
    }
}
