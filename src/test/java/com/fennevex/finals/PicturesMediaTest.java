package com.fennevex.finals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PicturesMediaTest {

    private static File write(String path, int bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    private static ListAdapter adapter(Activity activity, int id) {
        return ((AbsListView) activity.findViewById(id)).getAdapter();
    }

    private static View cell(Activity activity, int id, int position) {
        AbsListView view = activity.findViewById(id);
        return view.getAdapter().getView(position, null, view);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void foldersShowCountsAndOpenTheirPictures() throws IOException {
        File a = write("DCIM/Camera/a.jpg", 10);
        write("DCIM/Camera/b.PNG", 10);
        write("Pictures/Shots/c.jpg", 10);
        write("notes.txt", 10);
        FinalsPicture activity = Robolectric.buildActivity(FinalsPicture.class).setup().get();

        assertEquals(2, adapter(activity, R.id.pictureResultView_gv).getCount());
        View camera = null;
        for (int i = 0; i < 2; i++) {
            View cell = cell(activity, R.id.pictureResultView_gv, i);
            if (text(cell, R.id.tv_folder_name).equals("Camera")) {
                camera = cell;
            }
        }
        assertEquals("2 pictures", text(camera, R.id.tv_folder_count));
        camera.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinalsPictureDir.class.getName(), opened.getComponent().getClassName());
        assertEquals(a.getParent(), opened.getStringExtra("dirPath"));
        assertEquals("Camera", opened.getStringExtra("dirName"));

        activity.findViewById(R.id.booster_instant).performClick();
        assertTrue(activity.isFinishing());
    }

    private FinalsPictureDir openDir(File dir) {
        Intent intent = new Intent().putExtra("dirPath", dir.getPath());
        return Robolectric.buildActivity(FinalsPictureDir.class, intent).setup().get();
    }

    /** Checks all, confirms delete, waits for the result. */
    private void deleteAll(FinalsPictureDir activity) throws InterruptedException {
        int count = adapter(activity, R.id.grid).getCount();
        for (int i = 0; i < count; i++) {
            cell(activity, R.id.grid, i).findViewById(R.id.cb_picture).performClick();
        }
        assertEquals("Delete( " + count + " )", text(activity.getWindow().getDecorView(), R.id.tv_delete));
        activity.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        long end = System.currentTimeMillis() + 5000;
        while (activity.findViewById(R.id.pb_junk).isShown() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        TextView delete = activity.findViewById(R.id.tv_delete);
        assertEquals("Delete", delete.getText().toString());
        assertFalse(delete.isClickable());
    }

    @Test
    public void confirmedDeleteRemovesCheckedPictures() throws Exception {
        File a = write("DCIM/Camera/a.jpg", 10);
        File b = write("DCIM/Camera/b.jpg", 10);
        File other = write("DCIM/c.jpg", 10);
        FinalsPictureDir activity = openDir(a.getParentFile());
        deleteAll(activity);
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(other.exists());
        assertEquals(0, adapter(activity, R.id.grid).getCount());
    }

    @Test
    public void pictureThatCannotBeDeletedStays() throws Exception {
        File a = write("DCIM/Camera/a.jpg", 10);
        File b = write("DCIM/Camera/b.jpg", 10);
        FinalsPictureDir activity = openDir(a.getParentFile());
        // b.jpg turns into a folder with content, which File.delete() refuses.
        b.delete();
        write("DCIM/Camera/b.jpg/inside", 1);
        deleteAll(activity);
        assertFalse(a.exists());
        ListAdapter grid = adapter(activity, R.id.grid);
        assertEquals(1, grid.getCount());
        assertEquals(b.getPath(), ((CheckableItem) grid.getItem(0)).getName());
    }

    @Test
    public void mediaListsShowNameAndSize() throws IOException {
        write("Movies/clip.mp4", 2048);
        write("Music/song.mp3", 1000);
        FinalsVideo videos = Robolectric.buildActivity(FinalsVideo.class).setup().get();
        assertEquals(1, adapter(videos, R.id.media_list).getCount());
        View row = cell(videos, R.id.media_list, 0);
        assertEquals("clip.mp4", text(row, R.id.tv_media_name));
        assertEquals(Formatter.formatFileSize(videos, 2048), text(row, R.id.tv_media_size));

        FinalsBooAudio audios = Robolectric.buildActivity(FinalsBooAudio.class).setup().get();
        assertEquals(1, adapter(audios, R.id.media_list).getCount());
        assertEquals("song.mp3", text(cell(audios, R.id.media_list, 0), R.id.tv_media_name));
        audios.findViewById(R.id.booster_instant).performClick();
        assertTrue(audios.isFinishing());
    }

    @Test
    public void emptyStorageShowsEmptyGridAndList() {
        assertEquals(0, adapter(Robolectric.buildActivity(FinalsPicture.class).setup().get(), R.id.pictureResultView_gv).getCount());
        assertEquals(0, adapter(Robolectric.buildActivity(FinalsVideo.class).setup().get(), R.id.media_list).getCount());
    }

    @Test
    public void summaryStoresSizesAndFolderCount() throws IOException {
        write("DCIM/Camera/a.jpg", 10);
        write("Pictures/b.jpg", 10);
        write("Movies/clip.mp4", 2048);
        write("Movies/a/b.mkv", 2048);
        write("Music/song.mp3", 1000);
        MediaScanner.storeSummary();
        SharedPrefs prefs = SharedPrefs.getInstance();
        Context context = FinalsApplication.getInstance();
        assertEquals(Formatter.formatFileSize(context, 4096), prefs.getString("videoSize"));
        assertEquals(Formatter.formatFileSize(context, 1000), prefs.getString("audioSize"));
        assertEquals("2", prefs.getString("imageFolders"));
    }
}
