/*
 * Callback contract for start, stop and destroy events, which ListenerRegistry delivers.
 */
package com.fennevex.finals;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
