/*
 * Builds folder entries from one picture walk and hands them to the view in the order each folder
 * was first found.
 */
package com.fennevex.finals;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PicturePresenter extends BasePresenter<PictureView> {

    public PicturePresenter(PictureView view) {
        super(view);
    }

    /**
     * Groups the pictures on storage by folder: title = folder name, path = folder, size = count.
     */
    public void loadPictures() {
        Map<String, FileItem> folders = new LinkedHashMap<>();
        for (File picture : MediaScanner.findFiles(MediaScanner.PICTURE_EXTENSIONS)) {
            File dir = picture.getParentFile();
            // Keyed by full path, so two folders with the same name in different places stay
            // separate; for example, three pictures in one folder give it size 3.
            FileItem folder = folders.get(dir.getPath());
            if (folder == null) {
                folder = new FileItem();
                folder.setTitle(dir.getName());
                folder.setPath(dir.getPath());
                folders.put(dir.getPath(), folder);
            }
            folder.setSize(folder.getSize() + 1);
        }
        view.showPictures(new ArrayList<>(folders.values()));
    }
}
