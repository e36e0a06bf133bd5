/*
 * Checks image loading in FinalsPictureShow and in the grids' ImageLoader chain. ImageIO writes
 * real 30x20 pictures into external storage. The activity is opened with a "detailShowPath" extra,
 * and each test polls until a drawable lands on the ImageView. The tests cover tap-to-close,
 * pausing and resuming loads with the activity lifecycle, clearing on destroy, a missing file
 * retried after a connectivity change, and GIF content being chosen by its data. A shadow for
 * Movie lets the GIF branch decode under Robolectric.
 */
package com.fennevex.finals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    /**
     * The file name and the encoding format are independent, so a file named .png can hold GIF
     * data.
     */
    private static File picture(String name, String format) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), format, file);
        return file;
    }

    /**
     * setup() runs the activity through resume, so the load for the path in the extra has already
     * begun when this returns.
     */
    private static ActivityController<FinalsPictureShow> show(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalsPictureShow.class)
                .putExtra("detailShowPath", file.getPath());
        return Robolectric.buildActivity(FinalsPictureShow.class, intent).setup();
    }

    private static ImageView photo(Activity activity) {
        return (ImageView) activity.findViewById(R.id.detailImageView);
    }

    /** The chain the pictures grids use, into a plain ImageView. */
    private static ImageView load(Activity activity, String path) {
        ImageView view = new ImageView(activity);
        ImageLoader.with(activity).loadFromString(path).build().into(view);
        return view;
    }

    /** Loads land on the main looper after the loader's thread: idle it until one shows. */
    private static Drawable await(ImageView view, long millis) throws InterruptedException {
        // Sleeps 20 ms at a time so the loader's thread can progress, then idles the main looper
        // to deliver its result. It returns null if the deadline passes first, and short timeouts
        // use that null to prove that nothing was shown.
        long end = System.currentTimeMillis() + millis;
        while (view.getDrawable() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return view.getDrawable();
    }

    @Test
    public void showsThePictureAndATapCloses() throws Exception {
        FinalsPictureShow activity = show(picture("a.png", "png")).get();
        ImageView photo = photo(activity);
        Drawable drawable = await(photo, 5000);
        // The drawable keeps the file's 30x20 pixel size.
        assertEquals(30, drawable.getIntrinsicWidth());
        assertEquals(20, drawable.getIntrinsicHeight());
        // A DOWN and an UP at the same point 50 ms apart form a tap. The looper is then idled for
        // half a second so any delayed handling runs before finishing is checked.
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stopPausesStartResumesAndDestroyClears() throws Exception {
        File file = picture("a.png", "png");
        ActivityController<FinalsPictureShow> controller = show(file);
        FinalsPictureShow activity = controller.get();
        await(photo(activity), 5000);
        // Once the activity is stopped, a new load on the same context stays empty for 300 ms.
        // start() releases it.
        controller.pause().stop();
        ImageView view = load(activity, file.getPath());
        assertNull(await(view, 300));
        controller.start();
        assertNotNull(await(view, 5000));
        // Destroy removes the images from both the detail view and the extra view.
        controller.resume().pause().stop().destroy();
        assertNull(view.getDrawable());
        assertNull(photo(activity).getDrawable());
    }

    @Test
    public void missingFileStaysEmptyAndARestoredConnectionRetries() throws Exception {
        // b.png does not exist yet, so the screen's first load fails.
        File file = new File(Environment.getExternalStorageDirectory(), "b.png");
        FinalsPictureShow activity = show(file).get();
        // One loader thread: once a later load shows, the missing file's load has failed.
        assertNotNull(await(load(activity, picture("a.png", "png").getPath()), 5000));
        assertNull(photo(activity).getDrawable());

        // The file now exists. Dropping the network and then restoring it, with a broadcast each
        // time, is what makes the detail view load again.
        picture("b.png", "png");
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saves the current network info so it can be put back after it has been cleared.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        shadowOf(cm).setActiveNetworkInfo(network);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertNotNull(await(photo(activity), 5000));
    }

    @Test
    @Config(shadows = ImageLoaderTest.DecodingMovie.class)
    public void gifDataTakesTheGifBranch() throws Exception {
        // GIF bytes in a file named .png still produce a GifImage, so the branch is chosen by
        // content and not by extension.
        FinalsPictureShow activity = show(picture("c.png", "gif")).get();
        assertTrue(await(photo(activity), 5000) instanceof GifImage);
    }

    /** Robolectric's Movie decodes nothing; here every stream gives a movie (of no frames). */
    @Implements(Movie.class)
    public static class DecodingMovie {
        @Implementation
        protected static Movie decodeStream(InputStream stream) {
            // Builds the Movie through its constructor that takes a long, using ReflectionHelpers,
            // and never reads the stream.
            return ReflectionHelpers.callConstructor(Movie.class,
                    ReflectionHelpers.ClassParameter.from(long.class, 1L));
        }
    }
}
