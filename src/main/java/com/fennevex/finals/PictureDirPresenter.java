/*
 * Loads the picture files directly inside the dirPath folder as unchecked items. It deletes the
 * chosen paths on a background thread, then reports only the paths whose delete succeeded back on
 * the UI thread.
 */
package com.fennevex.finals;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PictureDirPresenter extends BasePresenter<PictureDirView> {

    public PictureDirPresenter(PictureDirView view) {
        super(view);
    }

    public void loadFiles() {
        String dirPath = view.getActivity().getIntent().getStringExtra("dirPath");
        List<CheckableItem> items = new ArrayList<>();
        File[] files = new File(dirPath).listFiles();
        // A null listing, from a missing or unreadable folder, gives an empty list.
        for (File file : files == null ? new File[0] : files) {
            if (file.isFile() && MediaScanner.hasExtension(file.getName(), MediaScanner.PICTURE_EXTENSIONS)) {
                items.add(new CheckableItem(file.getPath(), false));
            }
        }
        view.showFiles(items);
    }

    public void deleteFiles(final HashSet<String> paths) {
        new Thread(() -> {
            HashSet<String> deleted = new HashSet<>();
            for (String path : paths) {
                if (new File(path).delete()) {
                    deleted.add(path);
                }
            }
            // Failed deletions are left out, so the view removes exactly the files that are gone.
            view.getActivity().runOnUiThread(() -> view.onFilesDeleted(deleted));
        }).start();
    }
}
