package com.fennevex.finals;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PictureDirPresenter extends BasePresenter<PictureDirView> {

    public PictureDirPresenter(PictureDirView view) {
        super(view);
    }

    /**
     * The pictures directly inside the intent's "dirPath", each named by its full path.
     */
    public void loadFiles() {
        String dirPath = view.getActivity().getIntent().getStringExtra("dirPath");
        List<CheckableItem> items = new ArrayList<>();
        for (File picture : MediaScanner.findFiles(MediaScanner.PICTURE_EXTENSIONS)) {
            if (picture.getParent().equals(dirPath)) {
                items.add(new CheckableItem(picture.getPath(), false));
            }
        }
        view.showFiles(items);
    }

    /**
     * Deletes off the main thread, then reports on it only the paths really deleted.
     */
    public void deleteFiles(final HashSet<String> paths) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final HashSet<String> deleted = new HashSet<>();
                for (String path : paths) {
                    if (new File(path).delete()) {
                        deleted.add(path);
                    }
                }
                view.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.onFilesDeleted(deleted);
                    }
                });
            }
        }).start();
    }
}
