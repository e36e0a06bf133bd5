/*
 * Grid of the pictures in one folder, where each item's name is its file path. Checkbox taps
 * update the item and report this adapter, as a SelectionState, to the hosting PictureDirView.
 * Selection counts are recomputed from the item list on every query, and removePaths drops deleted
 * entries from that same list.
 */
package com.fennevex.finals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class PictureDirAdapter extends ArrayAdapter<CheckableItem> implements SelectionState {
    private final int layout;
    private final List<CheckableItem> items;

    public PictureDirAdapter(Context context, int layout, List<CheckableItem> items) {
        super(context, layout, items);
        this.layout = layout;
        // This is the list handed to ArrayAdapter, so removing entries here changes what the grid
        // shows once it is notified.
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        final CheckableItem item = getItem(position);
        ImageLoader.with(getContext()).loadFromString(item.getName()).build()
                .into((ImageView) convertView.findViewById(R.id.iv_picture_thumb));
        final CheckBox checkBox = convertView.findViewById(R.id.cb_picture);
        checkBox.setChecked(item.isChecked());
        // The checkbox has already toggled itself when this runs, so its new state is copied into
        // the item. The context must be the PictureDirView activity, or the cast fails.
        checkBox.setOnClickListener(v -> {
            item.setChecked(checkBox.isChecked());
            ((PictureDirView) getContext()).updateSelection(this);
        });
        return convertView;
    }

    public HashSet<String> getSelectedPaths() {
        // The paths go into a set, so duplicate names count once.
        HashSet<String> paths = new HashSet<>();
        for (CheckableItem item : items) {
            if (item.isChecked()) {
                paths.add(item.getName());
            }
        }
        return paths;
    }

    public void removePaths(HashSet<String> paths) {
        Iterator<CheckableItem> it = items.iterator();
        while (it.hasNext()) {
            // Removing through the iterator avoids a ConcurrentModificationException while
            // deleting from the list being walked.
            if (paths.contains(it.next().getName())) {
                it.remove();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isItemSelected() {
        return getSelectedCount() > 0;
    }

    @Override
    public boolean isGroupSelected() {
        // False for an empty list, so an empty folder never reports that everything is selected.
        return !items.isEmpty() && getSelectedCount() == items.size();
    }

    @Override
    public int getSelectedCount() {
        return getSelectedPaths().size();
    }
}
