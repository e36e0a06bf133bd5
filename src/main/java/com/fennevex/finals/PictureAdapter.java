/*
 * Lists the picture folders built by PicturePresenter. Each row shows the folder title, its
 * picture count and a thumbnail, and a tap reports the folder path and title to the listener given
 * to setListener.
 */
package com.fennevex.finals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class PictureAdapter extends ArrayAdapter<FileItem> {
    private final int layout;
    private PictureAdapterListener listener;

    public PictureAdapter(Context context, int layout, ArrayList<FileItem> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    public void setListener(PictureAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled, so only a missing convertView is inflated; every field is bound
            // again below.
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        final FileItem folder = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_folder_name)).setText(folder.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_folder_count)).setText(
                getContext().getString(R.string.picture_folder_count, folder.getSize()));
        // The folder's first picture is its thumbnail.
        for (File file : new File(folder.getPath()).listFiles()) {
            // Only the folder's own files are checked, using the same picture extensions that
            // built the list. If none match, no thumbnail load is started.
            if (file.isFile() && MediaScanner.hasExtension(file.getName(), MediaScanner.PICTURE_EXTENSIONS)) {
                ImageLoader.with(getContext()).loadFromString(file.getPath()).build()
                        .into((ImageView) convertView.findViewById(R.id.iv_folder_thumb));
                break;
            }
        }
        // A new click listener replaces any left on the recycled row, so a tap reports the folder
        // that is bound now.
        convertView.setOnClickListener(v -> listener.openDirectory(folder.getPath(), folder.getTitle()));
        return convertView;
    }

    public interface PictureAdapterListener {
        void openDirectory(String dirPath, String dirName);
    }
}
