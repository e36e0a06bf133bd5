package com.fennevex.finals;

import android.os.Environment;
import android.text.format.Formatter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The walk of external storage by file extension that the picture, video and audio screens share,
 * and the media summary that the result screens show.
 */
public class MediaScanner {
    public static final String[] PICTURE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};
    public static final String[] VIDEO_EXTENSIONS = {".mp4", ".3gp", ".mkv", ".avi", ".mov", ".webm"};
    public static final String[] AUDIO_EXTENSIONS = {".mp3", ".wav", ".ogg", ".m4a", ".aac", ".flac", ".amr"};

    public static List<File> findFiles(String[] extensions) {
        List<File> found = new ArrayList<>();
        walk(Environment.getExternalStorageDirectory(), extensions, found);
        return found;
    }

    private static void walk(File dir, String[] extensions, List<File> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                walk(child, extensions, found);
            } else if (hasExtension(child.getName(), extensions)) {
                found.add(child);
            }
        }
    }

    static boolean hasExtension(String name, String[] extensions) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores SharedPrefs videoSize and audioSize (total size text) and imageFolders (the number of
     * folders holding pictures).
     */
    public static void storeSummary() {
        FinalsApplication app = FinalsApplication.getInstance();
        Set<String> folders = new HashSet<>();
        for (File picture : findFiles(PICTURE_EXTENSIONS)) {
            folders.add(picture.getParent());
        }
        SharedPrefs prefs = SharedPrefs.getInstance();
        prefs.putString("videoSize", Formatter.formatFileSize(app, totalSize(findFiles(VIDEO_EXTENSIONS))));
        prefs.putString("audioSize", Formatter.formatFileSize(app, totalSize(findFiles(AUDIO_EXTENSIONS))));
        prefs.putString("imageFolders", String.valueOf(folders.size()));
    }

    static long totalSize(List<File> files) {
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        return total;
    }
}
