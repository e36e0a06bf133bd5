/*
 * Binds AppInfo entries, or subclasses, to a RecyclerView with an extra label row at adapter
 * position 0, so entry i sits at position i + 1. Each entry carries its own selected flag, which
 * the adapter toggles and counts. After each change the adapter reports to the context, passing
 * itself as the SelectionState, so the context must implement SelectionListener. Subclasses supply
 * the detail text and say whether the entries are groups.
 */
package com.fennevex.finals;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * A label row, then one checkable row per app; a tap on a row toggles it. Changes go to the
 * screen, the context, a SelectionListener.
 */
public abstract class AppListAdapter<T extends AppInfo> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SelectionState {
    /**
     * Position 0 is always the label view type, and every other position is an entry.
     */
    private static final int TYPE_LABEL = 0;
    private static final int TYPE_ENTRY = 1;
    protected final Context context;
    /**
     * This is the caller's list, not a copy: the activity refills it and then calls
     * setAllSelected, which notifies the adapter.
     */
    protected final List<T> entries;
    private final String label;

    AppListAdapter(Context context, List<T> entries, String label) {
        this.context = context;
        this.entries = entries;
        this.label = label;
    }

    protected abstract String describe(T entry);

    /** True when the entries are groups: the selection is then reported as groups, not items. */
    protected abstract boolean isGroupList();

    public void setAllSelected(boolean selected) {
        for (T entry : entries) {
            entry.setSelected(selected);
        }
        // Redraws every row before reporting, so the check boxes match the flags just set.
        notifyDataSetChanged();
        ((SelectionListener) context).updateCoolerState(this);
    }

    @Override
    public boolean isItemSelected() {
        // isGroupList decides which one of isItemSelected and isGroupSelected can be true. For
        // example, a group list with one selected entry gives false here and true from
        // isGroupSelected.
        return !isGroupList() && getSelectedCount() > 0;
    }

    @Override
    public boolean isGroupSelected() {
        return isGroupList() && getSelectedCount() > 0;
    }

    @Override
    public int getSelectedCount() {
        int count = 0;
        for (T entry : entries) {
            if (entry.isSelected()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        // One more than the number of entries, for the label row, so an empty list still shows the
        // label.
        return entries.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_LABEL : TYPE_ENTRY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_LABEL) {
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract and the
            // label needs no fields.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_app_list_label, parent, false)) {
            };
        }
        final EntryHolder holder = new EntryHolder(inflater.inflate(R.layout.item_app_list_entry, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at click time, not bind time, and shifts it down by one to skip
            // the label row.
            T entry = entries.get(holder.getAdapterPosition() - 1);
            entry.setSelected(!entry.isSelected());
            // Updates only this check box instead of notifying the adapter, so the row is not
            // rebound.
            holder.check.setChecked(entry.isSelected());
            ((SelectionListener) context).updateCoolerState(this);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The root of the label layout must be a TextView for this cast to work.
        if (position == 0) {
            ((TextView) holder.itemView).setText(label);
            return;
        }
        // Position 1 maps to entries.get(0).
        T entry = entries.get(position - 1);
        EntryHolder entryHolder = (EntryHolder) holder;
        entryHolder.icon.setImageDrawable(entry.getIcon());
        entryHolder.name.setText(entry.getName());
        entryHolder.detail.setText(describe(entry));
        entryHolder.check.setChecked(entry.isSelected());
    }

    static class EntryHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView detail;
        final CheckBox check;

        EntryHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_app_icon);
            name = itemView.findViewById(R.id.tv_app_name);
            detail = itemView.findViewById(R.id.tv_app_detail);
            check = itemView.findViewById(R.id.cb_app_selected);
        }
    }
}
