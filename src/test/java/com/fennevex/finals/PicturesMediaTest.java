/*
 * Fills Robolectric's external storage with real files, then drives the picture, video and audio
 * screens and the summary scanner to check what they list, count, open and delete. The helpers
 * write files under Environment.getExternalStorageDirectory(), fetch a screen's AbsListView
 * adapter by id and build single rows through getView, so rows are read from freshly made views
 * rather than from the laid-out list. Each test writes its files before building the activity,
 * because the counts are asserted right after setup() without waiting. The deletion test alters
 * one file after setup so that its delete fails.
 */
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
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PicturesMediaTest {

    /**
     * Parent folders are created first, then exactly bytes zero bytes are written, so 0 gives an
     * empty file and the sizes checked later equal this count.
     */
    private static File write(String path, int bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    /**
     * The empty write only creates the folders; ImageIO then puts a 4 by 4 PNG in the file
     * whatever its extension, so a .jpg name holds PNG data and decodes to a bitmap 4 pixels wide.
     */
    private static File image(String path) throws IOException {
        File file = write(path, 0);
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * The cast lets one helper serve both the grid and the list screens, since both views are
     * AbsListView.
     */
    private static ListAdapter adapter(Activity activity, int id) {
        return ((AbsListView) activity.findViewById(id)).getAdapter();
    }

    /**
     * A null convertView makes the adapter inflate a new row on each call, with the list as parent
     * for its layout params; the row is never attached to the list.
     */
    private static View cell(Activity activity, int id, int position) {
        AbsListView view = activity.findViewById(id);
        return view.getAdapter().getView(position, null, view);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void foldersShowCountsAndOpenTheirPictures() throws Exception {
        File a = image("DCIM/Camera/a.jpg");
        // The upper-case extension must still count, as the folder later reports 2 pictures.
        image("DCIM/Camera/b.PNG");
        // A zero-filled file in a second folder makes the second grid entry; its content is never
        // decoded here.
        write("Pictures/Shots/c.jpg", 10);
        FinalsPicture activity = Robolectric.buildActivity(FinalsPicture.class).setup().get();

        assertEquals(2, adapter(activity, R.id.pictureResultView_gv).getCount());
        View camera = null;
        // Folder order is not fixed, so both cells are searched for the one named Camera.
        for (int i = 0; i < 2; i++) {
            View cell = cell(activity, R.id.pictureResultView_gv, i);
            if (text(cell, R.id.tv_folder_name).equals("Camera")) {
                camera = cell;
            }
        }
        assertEquals("2 pictures", text(camera, R.id.tv_folder_count));
        ImageView thumb = camera.findViewById(R.id.iv_folder_thumb);
        // The thumbnail is set some time after setup, hence the wait; width 4 proves it was
        // decoded from one of the 4 by 4 images.
        CpuCoolerTest.waitUntil(() -> thumb.getDrawable() != null);
        assertEquals(4, thumb.getDrawable().getIntrinsicWidth());
        camera.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinalsPictureDir.class.getName(), opened.getComponent().getClassName());
        // dirPath carries the folder's absolute path, which is the parent of a.jpg.
        assertEquals(a.getParent(), opened.getStringExtra("dirPath"));
        assertEquals("Camera", opened.getStringExtra("dirName"));

        activity.findViewById(R.id.booster_instant).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmedDeleteRemovesTheCheckedPicturesItCan() throws Exception {
        File a = write("DCIM/Camera/a.jpg", 10);
        File b = write("DCIM/Camera/b.jpg", 10);
        File c = write("DCIM/Camera/c.jpg", 10);
        // This file lies outside the opened folder, so it must survive the delete.
        File other = write("DCIM/d.jpg", 10);
        Intent intent = new Intent().putExtra("dirPath", a.getParent());
        FinalsPictureDir activity = Robolectric.buildActivity(FinalsPictureDir.class, intent).setup().get();
        // One click on each of the three boxes drives the label to the count in brackets.
        for (int i = 0; i < 3; i++) {
            cell(activity, R.id.grid, i).findViewById(R.id.cb_picture).performClick();
        }
        TextView delete = activity.findViewById(R.id.tv_delete);
        assertEquals("Delete( 3 )", delete.getText().toString());
        // c.jpg turns into a folder with content, which File.delete() refuses.
        c.delete();
        write("DCIM/Camera/c.jpg/inside", 1);
        // The delete first asks for confirmation; only the confirm button starts the removal,
        // which is finished once pb_junk is hidden.
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        CpuCoolerTest.waitUntil(() -> !activity.findViewById(R.id.pb_junk).isShown());
        assertFalse(a.exists() || b.exists());
        assertTrue(other.exists());
        ListAdapter grid = adapter(activity, R.id.grid);
        // The item whose delete failed stays in the grid, and getName gives its full path, not the
        // bare file name.
        assertEquals(1, grid.getCount());
        assertEquals(c.getPath(), ((CheckableItem) grid.getItem(0)).getName());
        // With nothing checked, the label loses its count and the button stops taking clicks.
        assertEquals("Delete", delete.getText().toString());
        assertFalse(delete.isClickable());
    }

    @Test
    public void mediaListsShowNameAndSize() throws IOException {
        write("Movies/clip.mp4", 2048);
        write("Music/song.mp3", 1000);
        // setLength makes a file of 3L << 30 = 3,221,225,472 bytes without writing content, a size
        // above Integer.MAX_VALUE of 2,147,483,647.
        try (RandomAccessFile film = new RandomAccessFile(write("Movies/film_3gb.mp4", 0), "rw")) {
            film.setLength(3L << 30);
        }
        FinalsVideo videos = Robolectric.buildActivity(FinalsVideo.class).setup().get();
        // The mp3 under Music is left out of the video list, so only the two mp4 files count.
        assertEquals(2, adapter(videos, R.id.media_list).getCount());
        Map<String, String> sizes = new HashMap<>();
        for (int i = 0; i < 2; i++) {
            View row = cell(videos, R.id.media_list, i);
            sizes.put(text(row, R.id.tv_media_name), text(row, R.id.tv_media_size));
        }
        // The expected text comes from the same Formatter on the same context, so the check holds
        // in any locale.
        assertEquals(Formatter.formatFileSize(videos, 2048), sizes.get("clip.mp4"));
        assertEquals(Formatter.formatFileSize(videos, 3L << 30), sizes.get("film_3gb.mp4"));

        FinalsBooAudio audios = Robolectric.buildActivity(FinalsBooAudio.class).setup().get();
        assertEquals(1, adapter(audios, R.id.media_list).getCount());
        assertEquals("song.mp3", text(cell(audios, R.id.media_list, 0), R.id.tv_media_name));
        audios.findViewById(R.id.booster_instant).performClick();
        assertTrue(audios.isFinishing());
    }

    @Test
    public void emptyStorageShowsEmptyGridAndList() {
        // With no files written, both screens still build and show empty adapters.
        assertEquals(0, adapter(Robolectric.buildActivity(FinalsPicture.class).setup().get(), R.id.pictureResultView_gv).getCount());
        assertEquals(0, adapter(Robolectric.buildActivity(FinalsVideo.class).setup().get(), R.id.media_list).getCount());
    }

    @Test
    public void summaryStoresSizesAndFolderCount() throws IOException {
        write("DCIM/Camera/a.jpg", 10);
        write("Pictures/b.jpg", 10);
        write("Movies/clip.mp4", 2048);
        write("Music/song.mp3", 1000);
        // storeSummary runs without any activity and stores formatted sizes and the number of
        // picture folders as strings in SharedPrefs.
        MediaScanner.storeSummary();
        SharedPrefs prefs = SharedPrefs.getInstance();
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(Formatter.formatFileSize(context, 2048), prefs.getString("videoSize"));
        assertEquals(Formatter.formatFileSize(context, 1000), prefs.getString("audioSize"));
        // DCIM/Camera and Pictures each hold one image, giving 2 folders, stored as the string 2.
        assertEquals("2", prefs.getString("imageFolders"));
    }
}
