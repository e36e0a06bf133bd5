/*
 * RecyclerView adapter over groups of MemoryItem. Each group is a row of its own, followed by its
 * items only while the single expanded flag is on. getRow and getItemCount map positions with the
 * same rule. A check-box tap sets the row's flag, redraws everything, publishes the selected
 * package names to CleanManager and reports the size and state to the screen. Its SelectionState
 * answers are recomputed from the flags on every call.
 */
package com.fennevex.finals;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bold row per group, whose check box selects the group, then its items while expanded; a tap
 * on a group row folds or unfolds the list. Selection changes go to the screen, the context.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.RowHolder> implements SelectionState {
    /**
     * Used to inflate rows, and also cast to MemoryBoostView, so it must implement that interface.
     */
    private final Context context;
    private final List<MemoryGroup> groups;
    /**
     * One flag for all groups, so every group folds and unfolds together.
     */
    private boolean expanded;

    public GroupAdapter(Context context, List<MemoryGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // A full refresh is needed because the row count changes.
        notifyDataSetChanged();
    }

    /** The size of the selected items in MB. */
    public double getSelectedSize() {
        // Only item flags are counted, so a checked group whose items are all unchecked adds
        // nothing.
        long size = 0;
        for (MemoryItem item : getSelectedItems()) {
            size += item.getSize();
        }
        return MemoryGroup.toMb(size);
    }

    private List<MemoryItem> getSelectedItems() {
        // Rebuilt on every call, so the size, count and item checks each walk every item.
        List<MemoryItem> selected = new ArrayList<>();
        for (MemoryGroup group : groups) {
            for (MemoryItem item : group.getItems()) {
                if (item.isChecked()) {
                    selected.add(item);
                }
            }
        }
        return selected;
    }

    @Override
    public boolean isItemSelected() {
        return !getSelectedItems().isEmpty();
    }

    @Override
    public boolean isGroupSelected() {
        // Reads the groups' own flags, which are separate from those of their items.
        for (MemoryGroup group : groups) {
            if (group.isChecked()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getSelectedCount() {
        return getSelectedItems().size();
    }

    private void onSelectionChanged() {
        // Redraws first, so the group and item boxes show the new flags before anything is
        // reported.
        notifyDataSetChanged();
        List<String> packages = new ArrayList<>();
        for (MemoryItem item : getSelectedItems()) {
            packages.add(item.getPackageName());
        }
        CleanManager.getInstance().setSelectedPackages(packages);
        MemoryBoostView view = (MemoryBoostView) context;
        // A double joined to a string, so 12.5 becomes "12.5MB".
        view.showSelectedSize(getSelectedSize() + "MB");
        view.updateBoosterState(this);
    }

    /** The group or item at a position: each group's row, then its items while expanded. */
    private MemoryItem getRow(int position) {
        // Collapsed, each group takes one position. Expanded, with A holding 2 items and B holding
        // 1: position 3 fails 3 <= 2 at A, drops to 0 and gives B, while position 4 drops to 1 and
        // gives B's first item.
        for (MemoryGroup group : groups) {
            int shown = expanded ? group.getItems().size() : 0;
            if (position <= shown) {
                return position == 0 ? group : group.getItems().get(position - 1);
            }
            position -= shown + 1;
        }
        // Reached only for a position at or past getItemCount.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        // Uses the same counting rule as getRow, so every position below this count resolves.
        int count = groups.size();
        if (expanded) {
            for (MemoryGroup group : groups) {
                count += group.getItems().size();
            }
        }
        return count;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_memory, parent, false));
    }

    @Override
    public void onBindViewHolder(final RowHolder holder, int position) {
        final MemoryItem row = getRow(position);
        boolean isGroup = row instanceof MemoryGroup;
        holder.name.setText(row.getName());
        // Group rows are bold and item rows normal. Both are set on every bind because holders are
        // recycled.
        holder.name.setTypeface(isGroup ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.size.setText(MemoryGroup.toMb(row.getSize()) + "MB");
        holder.check.setChecked(row.isChecked());
        // A click listener rather than a checked-change listener, so the setChecked in bind never
        // sets off a selection change.
        holder.check.setOnClickListener(v -> {
            row.setChecked(holder.check.isChecked());
            onSelectionChanged();
        });
        // Null removes a toggle left behind when a holder that showed a group is reused for an
        // item.
        holder.itemView.setOnClickListener(isGroup ? v -> setExpanded(!expanded) : null);
    }

    /**
     * Looks up the three views once per holder.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView size;
        final CheckBox check;

        RowHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.memoryRowName);
            size = itemView.findViewById(R.id.memoryRowSize);
            check = itemView.findViewById(R.id.memoryRowCheck);
        }
    }
}
