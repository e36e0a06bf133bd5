/*
 * Wraps the list of apps in one MemoryGroup titled with the running-apps string, so GroupAdapter
 * shows a single group row above all of them.
 */
package com.fennevex.finals;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The flat list: the running apps under one row that selects them all and folds the list.
 */
public class ItemAdapter extends GroupAdapter {
    public ItemAdapter(Context context, ArrayList<MemoryItem> items) {
        super(context, Collections.singletonList(new MemoryGroup(context.getString(R.string.memory_running_apps), items)));
    }
}
