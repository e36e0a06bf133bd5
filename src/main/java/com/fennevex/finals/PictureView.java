/*
 * Receives the folder list that PicturePresenter builds, for display.
 */
package com.fennevex.finals;

import java.util.ArrayList;

public interface PictureView extends ActivityView {
    void showPictures(ArrayList<FileItem> pictures);
}
