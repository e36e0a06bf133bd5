/*
 * Tests the CPU cooler screen in both of its modes under Robolectric. One mode lists running apps
 * from shadowed processes and memory; the other lists installed packages that have APK files.
 * setUp sends a sticky battery broadcast for the temperature, and waitUntil polls the main looper
 * while background loading finishes. install and waitUntil are shared with BatterySaverTest.
 */
package com.fennevex.finals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Debug;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CpuCoolerTest.MemoryActivityManager.class)
public class CpuCoolerTest {
    /** Feeds each process's memory: pid kilobytes of PSS. */
    @Implements(ActivityManager.class)
    public static class MemoryActivityManager extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                // Only otherPss is set, so each process's total PSS comes from its pid alone.
                infos[i].otherPss = pids[i];
            }
            return infos;
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The temperature extra is in tenths of a degree, so 425 shows as 42.5.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 425));
    }

    static void install(String packageName, String apkPath) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // A null apkPath leaves the package with no source directory.
        info.applicationInfo.sourceDir = apkPath;
    }

    /**
     * Polls for up to 10 s. Each round sleeps 50 ms so background threads progress, then runs 50
     * ms of main-looper time so their posted results arrive. The final assert fails if the
     * condition never held.
     */
    static void waitUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.call());
    }

    private CpuCoolerActivity startCooler(Intent intent) throws Exception {
        final CpuCoolerActivity cooler = Robolectric.buildActivity(CpuCoolerActivity.class, intent).setup().get();
        // Waits until the loading animation is GONE, then idles once more for work posted
        // alongside that change.
        waitUntil(() -> cooler.lottieAnimationView.getVisibility() == View.GONE);
        ShadowLooper.idleMainLooper();
        return cooler;
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void coolsTheSelectedRunningAppsAndRevealsTheResult() throws Exception {
        install("com.example.game", null);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Two processes belong to the game, one to this app and one to a package that is not
        // installed; only the game becomes a row.
        shadowOf(am).setProcesses(Arrays.asList(new RunningAppProcessInfo("com.example.game", 1024, null),
                new RunningAppProcessInfo("com.example.game:sync", 1024, null),
                new RunningAppProcessInfo(app.getPackageName(), 4096, null),
                new RunningAppProcessInfo("com.example.gone", 4096, null)));
        CpuCoolerActivity cooler = startCooler(new Intent(app, CpuCoolerActivity.class).putExtra("isAppInfoList", false));

        assertEquals("42.5", cooler.tvCoolerRotia.getText().toString());
        RecyclerView list = cooler.mRecycView;
        // A label row and one app row.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.cpu_cooler_list_label), ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("com.example.game", rowText(list, 1, R.id.tv_app_name));
        // The game's two 1024 kB processes make 2048 kB, shown as 2.10 MB in 1000-based units.
        assertEquals("2.10 MB · 2 processes", rowText(list, 1, R.id.tv_app_detail));
        assertEquals(View.VISIBLE, cooler.coolerDown.getVisibility());

        cooler.coolerDown.performClick();
        Intent result = shadowOf(cooler).getNextStartedActivity();
        assertEquals(CpuCoolerResultActivity.class.getName(), result.getComponent().getClassName());
        // The running-apps mode sends isAppInfoList false and no selected size.
        assertFalse(result.getBooleanExtra("isAppInfoList", true));
        assertFalse(result.hasExtra("selectMemorySize"));
        assertTrue(cooler.isFinishing());

        final CpuCoolerResultActivity done = Robolectric.buildActivity(CpuCoolerResultActivity.class, result).setup().get();
        assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());
        assertTrue(SharedPrefs.getInstance().getBoolean("cpuCoolerIntercal", false));
        // The result screen starts at 0 and keeps its top block hidden until later work reveals
        // it.
        assertEquals("0", done.tvPictureSize.getText().toString());
        assertEquals(View.GONE, done.llCpuCoolerTop.getVisibility());
        waitUntil(() -> done.llCpuCoolerTop.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, done.llResultFiles.getVisibility());
    }

    @Test
    public void appInfoModeSendsTheSelectedSizeAndNothingOpensWithoutSelection() throws Exception {
        File apk = new File(app.getFilesDir(), "notes.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            // Both packages share this 3000-byte APK, shown as 3.00 kB in 1000-based units.
            out.write(new byte[3000]);
        }
        install("com.example.notes", apk.getPath());
        install("com.example.maps", apk.getPath());
        // The stored flag, not an intent extra, selects the installed-apps mode here.
        SharedPrefs.getInstance().putBoolean("SPisAppInfoList", true);
        CpuCoolerActivity cooler = startCooler(new Intent(app, CpuCoolerActivity.class));

        RecyclerView list = cooler.mRecycView;
        // A label row plus the two packages.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("3.00 kB", rowText(list, 1, R.id.tv_app_detail));
        // After these two clicks nothing is selected, so the button hides.
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        assertEquals(View.GONE, cooler.coolerDown.getVisibility());
        cooler.coolerDown.performClick();
        // Clicking the hidden button starts nothing.
        assertNull(shadowOf(cooler).getNextStartedActivity());
        // Runs posted main-thread work before the row is clicked again.
        ShadowLooper.idleMainLooper();

        // Selecting row 2 alone shows the button again.
        list.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, cooler.coolerDown.getVisibility());
        cooler.coolerDown.performClick();
        Intent result = shadowOf(cooler).getNextStartedActivity();
        assertTrue(result.getBooleanExtra("isAppInfoList", false));
        // Only the one selected 3000-byte package counts toward the size sent.
        assertEquals(3000L, result.getLongExtra("selectMemorySize", 0));
        // Runs Butter Knife's re-enable of clicks, which is static and would otherwise stay off.
        ShadowLooper.idleMainLooper();
    }
}
