/*
 * Callbacks for the folder screen: show the files, refresh the selection state, and handle
 * finished deletions.
 */
package com.fennevex.finals;

import java.util.HashSet;
import java.util.List;

public interface PictureDirView extends ActivityView {
    void showFiles(List<CheckableItem> items);

    void updateSelection(SelectionState state);

    void onFilesDeleted(HashSet<String> deletePaths);
}
