/*
 * Checks the junk-file screen end to end against Robolectric's external storage. Each test writes
 * real files of chosen sizes, then starts FinalsJunkFilesActivity and waits for its scan to
 * finish, which it detects when the scanning layout becomes GONE. It then reads the per-category
 * group rows and the total labels, presses optimize, and waits for the cleaned result. Expected
 * sizes are built with Formatter, so no test depends on how the units are spelled. Waiting goes
 * through CpuCoolerTest.waitUntil, and clicks idle the main looper after each press.
 */
package com.fennevex.finals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.os.Environment;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FinalsJunkFilesActivityTest {
    /**
     * Every path the tests write is relative to this directory, which is also the tree the
     * activity scans.
     */
    private final File storage = Environment.getExternalStorageDirectory();

    /**
     * Creates any missing parent folders and fills the file with `size` zero bytes, so its length
     * is exactly `size`. A path that already exists as a folder cannot be opened here.
     */
    private File write(String path, int size) throws IOException {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * setup() drives the activity through create, start and resume. The scan then runs on its own,
     * and this returns only once the scanning layout is GONE, so the size labels are final when
     * the caller reads them.
     */
    private FinalsJunkFilesActivity scan() throws Exception {
        final FinalsJunkFilesActivity activity = Robolectric.buildActivity(FinalsJunkFilesActivity.class).setup().get();
        CpuCoolerTest.waitUntil(() -> activity.llScaning.getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Waits for the top layout to be shown and for the cleaned label to hold text. Only then does
     * the cleaned total reflect every deletion.
     */
    private static void clean(final FinalsJunkFilesActivity activity) throws Exception {
        click(activity.tvOptimize);
        CpuCoolerTest.waitUntil(() -> activity.llJunkCleanTop.isShown() && activity.tvCleaned.length() > 0);
    }

    /** Butter Knife's debouncer takes the next click only once the main looper has run. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Asks the adapter for a new group view, passing a null convertView, instead of reading the
     * on-screen row. The view therefore shows the adapter's current data, and a click on it still
     * reaches the activity's selection.
     */
    private static View group(FinalsJunkFilesActivity activity, int position) {
        ExpandableListAdapter adapter = activity.mListView.getExpandableListAdapter();
        return adapter.getGroupView(position, false, null, activity.mListView);
    }

    /**
     * Builds the expected label with the same Formatter call for a known byte count, so the
     * assertions hold under any locale or unit style.
     */
    private static String size(FinalsJunkFilesActivity activity, long bytes) {
        return Formatter.formatFileSize(activity, bytes);
    }

    @Test
    public void scansByCategoryCleansTheSelectionAndOpensTheShortcuts() throws Exception {
        // The adapter lists groups in this order: cache first, then apk, then log. The .mp4 is not
        // junk; it only feeds the video size.
        File cache = write("Android/data/com.example/cache/img.bin", 1000);
        File apk = write("Download/app.apk", 2000);
        File log = write("logs/app.log", 300);
        File kept = write("Movies/clip.mp4", 50);
        FinalsJunkFilesActivity activity = scan();

        // Sizes for groups 0, 1 and 2 in order. Their sum, 1000 + 2000 + 300 = 3300, is both the
        // scanned and the selected total, because every group starts checked.
        long[] sizes = {1000, 2000, 300};
        for (int i = 0; i < sizes.length; i++) {
            assertEquals(size(activity, sizes[i]), ((TextView) group(activity, i).findViewById(R.id.tv_junk_size)).getText().toString());
        }
        assertEquals(size(activity, 3300), activity.mScanFilesSize.getText().toString());
        assertEquals(size(activity, 3300), activity.tvSelectedSize.getText().toString());
        assertEquals(size(activity, 50), activity.tvVideoSize.getText().toString());

        // Cleaning removes exactly the selected 3300 bytes and leaves the video file in place.
        clean(activity);
        assertEquals(size(activity, 3300), activity.tvCleaned.getText().toString());
        assertFalse(cache.exists() || apk.exists() || log.exists());
        assertTrue(kept.exists());

        // Each media row must start the screen at the same index. getNextStartedActivity takes
        // intents in the order they were started.
        String[] screens = {"FinalsVideo", "FinalsBooAudio", "FinalsPicture"};
        int[] rows = {R.id.ll_video, R.id.ll_audio, R.id.ll_picture};
        for (int i = 0; i < rows.length; i++) {
            click(activity.findViewById(rows[i]));
            assertEquals("com.fennevex.finals." + screens[i], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        click(activity.findViewById(R.id.ll_unused_app));
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        click(activity.findViewById(R.id.ll_apk));
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(activity).getNextStartedActivity().getAction());

        // Called directly rather than through click(), and the looper is then advanced by a second
        // of clock time. The row is expected to be gone within that second.
        activity.llSmartClean.performClick();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.llSmartClean.getVisibility());
    }

    @Test
    public void uncheckedCategoryKeepsItsFiles() throws Exception {
        File cache = write("Android/data/com.example/cache/a.bin", 1000);
        // An .apk at the storage root is still found, so the scan is not limited to the Download
        // folder.
        File apk = write("app.apk", 2000);
        FinalsJunkFilesActivity activity = scan();

        // Unchecking group 1, the apk, lowers the selection from 3000 to 1000.
        group(activity, 1).findViewById(R.id.cb_junk).performClick();
        assertEquals(size(activity, 1000), activity.tvSelectedSize.getText().toString());
        clean(activity);
        assertEquals(size(activity, 1000), activity.tvCleaned.getText().toString());
        // Only the checked cache file is deleted; the unchecked apk survives.
        assertFalse(cache.exists());
        assertTrue(apk.exists());
    }

    @Test
    public void emptyStorageShowsZero() throws Exception {
        // With nothing to find, every label shows the formatted zero. Cleaning still finishes,
        // because that zero text is not empty and so satisfies clean()'s wait.
        FinalsJunkFilesActivity activity = scan();
        assertEquals(size(activity, 0), activity.mScanFilesSize.getText().toString());
        assertEquals(size(activity, 0), activity.tvSelectedSize.getText().toString());
        clean(activity);
        assertEquals(size(activity, 0), activity.tvCleaned.getText().toString());
    }

    @Test
    public void undeletableFileIsNotCounted() throws Exception {
        File deletable = write("a.tmp", 300);
        File stuck = write("b.log", 500);
        FinalsJunkFilesActivity activity = scan();
        // A non-empty folder now stands where the scanned file was: delete() fails on it.
        stuck.delete();
        // write() creates b.log as a folder because it is the parent of `inside`.
        write("b.log/inside", 1);

        clean(activity);
        // The scan counted 300 + 500 bytes, but only the 300 that were actually deleted appear as
        // cleaned.
        assertEquals(size(activity, 300), activity.tvCleaned.getText().toString());
        assertFalse(deletable.exists());
        assertTrue(stuck.exists());
    }
}
