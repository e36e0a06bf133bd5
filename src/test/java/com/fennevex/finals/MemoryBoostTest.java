/*
 * Checks the memory booster flow under the CpuCoolerTest.MemoryActivityManager shadow. The shadow
 * reports 4 GiB total and 1 GiB free, and test apps are installed with apk files of chosen size.
 * MemoryBoostActivity lists either running processes or installed apps under a header row. The
 * tests check row selections, the intent built by the boost button, and
 * MemoryBoosterResultActivity's released line. Running mode sizes each app from its pid, read as
 * kB, while installed-apps mode sizes it from its apk.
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
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CpuCoolerTest.MemoryActivityManager.class)
public class MemoryBoostTest {
    private Application app;
    private ActivityManager am;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total and 1 GiB free give 75% in use, which the ratio label shows on start.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf(am).setMemoryInfo(memory);
    }

    /**
     * setLength sets the apk file's size without writing any data. The file's path is then
     * registered as the package's apk through CpuCoolerTest.install.
     */
    private void install(String packageName, long apkSize) throws Exception {
        File apk = new File(app.getCacheDir(), packageName + ".apk");
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            file.setLength(apkSize);
        }
        CpuCoolerTest.install(packageName, apk.getPath());
    }

    /**
     * Starts with the ratio layout, then checks that one second of looper time swaps it for the
     * size layout.
     */
    private MemoryBoostActivity startBoost(boolean appInfoList) {
        MemoryBoostActivity boost = Robolectric.buildActivity(MemoryBoostActivity.class,
                new Intent(app, MemoryBoostActivity.class).putExtra("isAppInfoList", appInfoList)).setup().get();
        assertEquals("75%", boost.tvMemoryRotia.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, boost.llMemoryRotiaLayout.getVisibility());
        assertEquals(View.VISIBLE, boost.llMemorySizeLayout.getVisibility());
        return boost;
    }

    /**
     * getChildAt counts laid-out children, so row 0 is the first visible row, which is the header
     * in these lists.
     */
    private static String clickRow(RecyclerView list, int row) {
        View view = list.getChildAt(row);
        view.findViewById(R.id.memoryRowCheck).performClick();
        ShadowLooper.idleMainLooper();
        return ((TextView) view.findViewById(R.id.memoryRowName)).getText().toString();
    }

    /**
     * Returns null when the boost button starts nothing.
     */
    private static Intent boost(MemoryBoostActivity boost) {
        boost.tvBooster.performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(boost).getNextStartedActivity();
    }

    /**
     * Waits until the top layout is visible; the list of released files must be visible by then as
     * well.
     */
    private MemoryBoosterResultActivity showResult(Intent intent) throws Exception {
        MemoryBoosterResultActivity result = Robolectric.buildActivity(MemoryBoosterResultActivity.class, intent).setup().get();
        CpuCoolerTest.waitUntil(() -> result.llMemoryBoosterTop.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, result.llMemoryBoosterTop.getVisibility());
        assertEquals(View.VISIBLE, result.llResultFiles.getVisibility());
        return result;
    }

    @Test
    public void boostsTheSelectedRunningApp() throws Exception {
        install("com.example.game", 0);
        install("com.example.chat", 0);
        // The pid is the process's memory in kB.
        shadowOf(am).setProcesses(Arrays.asList(new RunningAppProcessInfo("com.example.game", 3072, null),
                new RunningAppProcessInfo("com.example.chat", 1024, null)));
        MemoryBoostActivity boost = startBoost(false);
        // 3072 kB + 1024 kB make 4 MB in total. The list has 3 items: the header plus the two
        // apps.
        assertEquals("4.0", boost.tvMemorySize.getText().toString());
        assertEquals(3, boost.mRecycView.getAdapter().getItemCount());
        // Nothing starts selected, so checking the game alone selects its 3072 kB, shown as 3.0MB.
        assertEquals("com.example.game", clickRow(boost.mRecycView, 1));
        assertEquals("3.0MB", boost.tvSelectMemorySize.getText().toString());

        Intent intent = boost(boost);
        assertEquals(MemoryBoosterResultActivity.class.getName(), intent.getComponent().getClassName());
        // Running mode passes the selection as a string extra, and its list flag is false.
        assertEquals("3.0MB", intent.getStringExtra("selectInstallMemorySize"));
        assertFalse(intent.getBooleanExtra("isAppInfoList", true));
        MemoryBoosterResultActivity result = showResult(intent);
        // The result screen ends the game's background processes. The shadow records the package
        // passed to killBackgroundProcesses.
        assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());
        assertEquals("3.0MB", result.tvReleased.getText().toString());
    }

    @Test
    public void groupsTheInstalledAppsAndAHiddenBoostOpensNothing() throws Exception {
        // apk sizes are 5 MiB and 3 << 19 bytes, which is 1.5 MiB, for a total of 6.5 MiB.
        install("com.example.big", 5L << 20);
        install("com.example.small", 3L << 19);
        MemoryBoostActivity boost = startBoost(true);
        assertEquals("6.5", boost.tvMemorySize.getText().toString());
        // Row 0 is the installed-apps header; clicking it selects every app, giving 6.5MB.
        assertEquals(app.getString(R.string.memory_installed_apps), clickRow(boost.mRecycView, 0));
        assertEquals("6.5MB", boost.tvSelectMemorySize.getText().toString());
        assertEquals(View.VISIBLE, boost.tvBooster.getVisibility());
        // A second click on the header clears the selection to 0.0MB, which hides the boost
        // button. A boost attempt then starts nothing.
        clickRow(boost.mRecycView, 0);
        assertEquals("0.0MB", boost.tvSelectMemorySize.getText().toString());
        assertEquals(View.GONE, boost.tvBooster.getVisibility());
        assertNull(boost(boost));

        // The apps follow the header in order, big before small, so row 2 is the small app with
        // 1.5 MiB.
        assertEquals("com.example.small", clickRow(boost.mRecycView, 2));
        Intent intent = boost(boost);
        // Installed-apps mode sends the selection as a double, 1.5, instead of a string.
        assertEquals(1.5, intent.getDoubleExtra("selectMemorySize", 0), 0);
        assertTrue(intent.getBooleanExtra("isAppInfoList", false));
        assertEquals("1.5MB", showResult(intent).tvReleased.getText().toString());
    }

    @Test
    public void nothingReleasedHidesTheReleasedLine() throws Exception {
        // A selection of 0.0 in installed-apps mode hides the released line.
        MemoryBoosterResultActivity result = showResult(new Intent(app, MemoryBoosterResultActivity.class)
                .putExtra("isAppInfoList", true).putExtra("selectMemorySize", 0.0));
        assertEquals(View.GONE, result.llReleased.getVisibility());
    }
}
