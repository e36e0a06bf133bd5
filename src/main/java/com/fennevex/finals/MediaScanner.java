/*
 * findFiles walks external storage depth-first from its root and collects every regular file whose
 * lowercased name ends with one of the given extensions. storeSummary makes one such walk over all
 * three lists at once, then sorts the hits into picture folders, videos and audios before writing
 * text results to SharedPrefs. Both paths match through hasExtension, so the per-screen walks and
 * the summary agree on what counts as each kind.
 */
package com.fennevex.finals;

import android.os.Environment;
import android.text.format.Formatter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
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
        // listFiles returns null for unreadable directories or on I/O errors; such branches are
        // skipped silently, so an unreadable root gives an empty list.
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
        // Lowercased with Locale.ROOT, so .JPG matches .jpg whatever the device language. The
        // extensions must be given in lowercase with their dot, and only the final suffix counts:
        // x.jpg.mp4 is a video.
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * In one walk, stores SharedPrefs videoSize and audioSize (total size text) and imageFolders
     * (the number of folders holding pictures).
     */
    public static void storeSummary() {
        FinalsApplication app = FinalsApplication.getInstance();
        Set<String> folders = new HashSet<>();
        List<File> videos = new ArrayList<>();
        List<File> audios = new ArrayList<>();
        List<String> media = new ArrayList<>(Arrays.asList(PICTURE_EXTENSIONS));
        media.addAll(Arrays.asList(VIDEO_EXTENSIONS));
        media.addAll(Arrays.asList(AUDIO_EXTENSIONS));
        for (File file : findFiles(media.toArray(new String[0]))) {
            // Pictures count only their folder, so ten pictures in one folder add 1. Any other hit
            // must be a video or an audio file, because the walk matched one of the three lists.
            if (hasExtension(file.getName(), PICTURE_EXTENSIONS)) {
                folders.add(file.getParent());
            } else {
                (hasExtension(file.getName(), VIDEO_EXTENSIONS) ? videos : audios).add(file);
            }
        }
        SharedPrefs prefs = SharedPrefs.getInstance();
        prefs.putString("videoSize", Formatter.formatFileSize(app, totalSize(videos)));
        prefs.putString("audioSize", Formatter.formatFileSize(app, totalSize(audios)));
        // All three values are stored as text, with the sizes already formatted by Formatter for
        // the app context.
        prefs.putString("imageFolders", String.valueOf(folders.size()));
    }

    static long totalSize(List<File> files) {
        // Sums the lengths in a long; a file that vanished after the walk adds 0.
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        return total;
    }
}
