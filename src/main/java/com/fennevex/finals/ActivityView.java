/*
 * Gives presenters the Activity behind a view, for context, intents and system services.
 */
package com.fennevex.finals;

import android.app.Activity;

public interface ActivityView {
    Activity getActivity();
}
