/*
 * Holds a file's title, size and path, and derives the bare file name from the path each time the
 * path is set.
 */
package com.fennevex.finals;

public class FileItem {
    private String title;
    private long size;
    private String path;
    private String fileName;
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        // Everything after the last slash becomes the name, so "/sdcard/Movies/a.mp4" gives
        // "a.mp4"; with no slash lastIndexOf returns -1 and the whole path is kept, and a null
        // path throws.
        int last = this.path.lastIndexOf("/");
        this.fileName = this.path.substring(last+1);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileName() {
        return fileName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
