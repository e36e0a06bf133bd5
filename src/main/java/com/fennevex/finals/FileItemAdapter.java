/*
 * List adapter that shows each FileItem as one row with its file name and its size. The size is
 * the item's byte count formatted for display by the platform formatter.
 */
package com.fennevex.finals;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class FileItemAdapter extends ArrayAdapter<FileItem> {

    public FileItemAdapter(Context context, List<FileItem> items) {
        super(context, R.layout.media_file_item, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only a missing one is inflated, so the two text
        // views are always rewritten for the new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.media_file_item, parent, false);
        }
        FileItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_media_name)).setText(item.getFileName());
        ((TextView) convertView.findViewById(R.id.tv_media_size)).setText(
                Formatter.formatFileSize(getContext(), item.getSize()));
        return convertView;
    }
}
