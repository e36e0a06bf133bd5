/*
 * Scans storage on a background thread, posting the current folder and a running total to the
 * screen while it goes, then posts showJunk to fill an expandable list. The user's choices are
 * kept as a set of cleared files, which the list's check boxes and the selected-size label both
 * read. Tapping optimize copies the selection, deletes it on a second thread and plays the Lottie
 * animation. The end of that animation reveals the result panel, and the cleaned size is posted
 * into it on its own.
 */
package com.fennevex.finals;

import android.animation.Animator;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.fennevex.vbn.layout_pro.TitleBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Junk files: walks the cache folders, APK files and temporary/log files the app may read, lists
 * them by category with check boxes, deletes the selection, then shows the cleaned size, the media
 * shortcuts and ads.
 */
public class FinalsJunkFilesActivity extends BaseActivity implements Animator.AnimatorListener {

    /**
     * Views filled in by the base class binding. They are null after unbind, so any code that runs
     * from a post tests one of them first.
     */
    TitleBarView tilteBar;
    TextView mScanFilesSize;
    ExpandableListView mListView;
    TextView tvOptimize;
    TextView tvScan;
    TextView tvSelectedSize;
    LinearLayout llSelected;
    LottieAnimationView lottieAnimationView;
    RelativeLayout rlContent;
    LinearLayout llJunkCleanTop;
    LinearLayout llResultFiles;
    TextView tvCleaned;
    LinearLayout llScaning;
    TextView tvVideoSize;
    TextView tvAudioSize;
    TextView tvPictureSize;
    LinearLayout llSelectSize;
    LinearLayout advertContainer;
    RelativeLayout llSmartClean;

    /**
     * Created on the main thread. Every UI update from the scan and clean threads goes through it,
     * and onDestroy empties its queue.
     */
    Handler handler = new Handler();
    private AdRequest advertRequest;
    /**
     * The order here fixes the category indices that walk uses: 0 is cache, 1 is APK, 2 is
     * temporary or log.
     */
    private static final int[] TITLES = {R.string.junk_cache, R.string.junk_apk, R.string.junk_temp};
    /**
     * Each map key is paired with the TextView at the same index, "name" with tv_junk_name and
     * "size" with tv_junk_size. The group and child layouts both use these pairs.
     */
    private static final String[] ROW_KEYS = {"name", "size"};
    private static final int[] ROW_VIEWS = {R.id.tv_junk_name, R.id.tv_junk_size};
    /** The files found, by category in the order of TITLES. */
    private final List<List<File>> groups = Arrays.asList(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    /**
     * Stores the cleared files rather than the chosen ones, so every file found starts out
     * selected. File equality compares paths.
     */
    private final Set<File> unchecked = new HashSet<>();
    /**
     * An app cache folder is a folder named cache whose grandparent is this folder.
     */
    private final File appDataDir = new File(Environment.getExternalStorageDirectory(), "Android/data");
    /**
     * Only the scan thread adds to this value. The main thread reads it only after the scan has
     * posted showJunk.
     */
    private long scannedSize;
    /**
     * Created in showJunk. The check-box listeners use it, and they only exist after it has been
     * set.
     */
    private SimpleExpandableListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_junk_files;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(getString(R.string.junk_files), R.drawable.ic_junk_files);
        tilteBar.setmBackImageOnClickListener(this::onViewClicked);
        tilteBar.refreshView();
        // The card has no binding: a tap on it dismisses it.
        llSmartClean.setOnClickListener(this::onViewClicked);
        // Only a banner is placed in the container, and other ad types are ignored. The request is
        // kept so that onDestroy can cancel it.
        advertRequest = AdManager.getInstance().load(600004, new AdListener() {
            @Override
            public void onAdLoaded(Ad advert) {
                if (advert instanceof BannerAd) {
                    ((BannerAd) advert).showIn(advertContainer);
                }
            }
        });
        // The animation is only set up here. It plays when clean runs.
        lottieAnimationView.setAnimation("junk/data.json");
        lottieAnimationView.addAnimatorListener(this);
        MediaScanner.storeSummary();
        // The app's own cache folder comes first, and everything in it counts as cache. Then the
        // whole of external storage is walked. showJunk is posted only after both walks return, so
        // it sees every category complete.
        new Thread(() -> {
            walk(getCacheDir(), true);
            walk(Environment.getExternalStorageDirectory(), false);
            handler.post(this::showJunk);
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These values are read again every time the screen comes back, for example on return from
        // a media list.
        tvVideoSize.setText(SharedPrefs.getInstance().getString("videoSize"));
        tvPictureSize.setText(SharedPrefs.getInstance().getString("imageFolders"));
        tvAudioSize.setText(SharedPrefs.getInstance().getString("audioSize"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (advertRequest != null) {
            advertRequest.cancel();
        }
        // Drops progress and result posts that are still queued. A scan thread that is still
        // running sees isFinishing and stops descending at its next folder.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // The base class finishes the activity first, so isFinishing is already true if cancelling
        // the animation leads to onAnimationEnd.
        super.onBackPressed();
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
        onExit();
    }

    /** Files under a cache folder are cache; elsewhere only .apk, .tmp and .log files count. */
    private void walk(File dir, boolean inCache) {
        // listFiles returns null for something that is not a folder or cannot be read, which ends
        // that branch.
        File[] children = dir.listFiles();
        if (children == null || isFinishing()) {
            return;
        }
        // A snapshot for the lambda: the total shown does not yet include the files found inside
        // this folder.
        final long total = scannedSize;
        handler.post(() -> {
            // Unbind clears the views, and a post may still arrive after it.
            if (tvScan != null) {
                tvScan.setText(dir.getPath());
                mScanFilesSize.setText(format(total));
            }
        });
        for (File child : children) {
            // Lowercasing with the root locale lets "Setup.APK" become "setup.apk" and land in
            // category 1, without locale-specific case rules.
            String name = child.getName().toLowerCase(Locale.ROOT);
            // The index in TITLES, or -1 for a file that is not junk.
            int group = inCache ? 0 : name.endsWith(".apk") ? 1 : name.endsWith(".tmp") || name.endsWith(".log") ? 2 : -1;
            // The category is also worked out for folders but is only used for files. For
            // .../Android/data/p/cache the parent is p and the grandparent equals appDataDir, so
            // every file below that folder counts as cache whatever its extension.
            if (child.isDirectory()) {
                walk(child, inCache || name.equals("cache") && appDataDir.equals(child.getParentFile().getParentFile()));
            } else if (group >= 0) {
                groups.get(group).add(child);
                scannedSize += child.length();
            }
        }
    }

    private void showJunk() {
        // The views were unbound before the scan finished.
        if (tvScan == null) {
            return;
        }
        llScaning.setVisibility(View.GONE);
        llSelected.setVisibility(View.VISIBLE);
        tvOptimize.setVisibility(View.VISIBLE);
        mScanFilesSize.setText(format(scannedSize));
        // The data for SimpleExpandableListAdapter: one map per category holding its title and
        // total size, and one map per file holding its name and size. The list positions match the
        // indices of groups, so the view overrides can find the File again.
        List<Map<String, String>> groupRows = new ArrayList<>();
        List<List<Map<String, String>>> childRows = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            List<Map<String, String>> rows = new ArrayList<>();
            for (File file : groups.get(i)) {
                rows.add(row(file.getName(), Collections.singletonList(file)));
            }
            groupRows.add(row(getString(TITLES[i]), groups.get(i)));
            childRows.add(rows);
        }
        // The overrides attach a check box after the base class has filled the two text views.
        adapter = new SimpleExpandableListAdapter(this, groupRows, R.layout.item_junk_group, ROW_KEYS, ROW_VIEWS,
                childRows, R.layout.item_junk_child, ROW_KEYS, ROW_VIEWS) {
            @Override
            public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
                return bindCheckBox(super.getGroupView(groupPosition, isExpanded, convertView, parent), groups.get(groupPosition));
            }

            @Override
            public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
                View row = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
                return bindCheckBox(row, Collections.singletonList(groups.get(groupPosition).get(childPosition)));
            }
        };
        mListView.setAdapter(adapter);
        // Nothing is cleared yet, so the first selected size equals the scanned total.
        updateSelectedSize();
    }

    /**
     * One category of files gives its total, and a single-element list gives one file's own size.
     */
    private Map<String, String> row(String name, List<File> files) {
        Map<String, String> row = new HashMap<>();
        row.put(ROW_KEYS[0], name);
        row.put(ROW_KEYS[1], format(MediaScanner.totalSize(files)));
        return row;
    }

    /** A category's box selects or clears all its files. */
    private View bindCheckBox(View row, final List<File> files) {
        CheckBox box = row.findViewById(R.id.cb_junk);
        // A box is checked when none of its files is cleared. A category with one cleared file
        // therefore shows unchecked, and an empty category shows checked. Tapping an unchecked
        // category box checks it and takes all its files out of the cleared set.
        box.setChecked(Collections.disjoint(unchecked, files));
        // The listener is replaced on every bind because the list recycles rows.
        box.setOnClickListener(v -> {
            if (((CheckBox) v).isChecked()) {
                unchecked.removeAll(files);
            } else {
                unchecked.addAll(files);
            }
            // Rebinding every row keeps the category boxes and file boxes in step.
            adapter.notifyDataSetChanged();
            updateSelectedSize();
        });
        return row;
    }

    private void updateSelectedSize() {
        tvSelectedSize.setText(format(MediaScanner.totalSize(selectedFiles())));
    }

    private List<File> selectedFiles() {
        // Lists the files category by category, in scan order, leaving out the cleared ones.
        List<File> selected = new ArrayList<>();
        for (List<File> files : groups) {
            for (File file : files) {
                if (!unchecked.contains(file)) {
                    selected.add(file);
                }
            }
        }
        return selected;
    }

    private String format(long size) {
        return Formatter.formatFileSize(this, size);
    }

    private void clean() {
        // The selection is copied on the main thread before the worker starts, so a later tap on a
        // box cannot change what gets deleted.
        final List<File> selected = selectedFiles();
        mListView.setVisibility(View.GONE);
        tvOptimize.setVisibility(View.GONE);
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.playAnimation();
        new Thread(() -> {
            long cleaned = 0;
            for (File file : selected) {
                // The length is read before deleting because a deleted file reports 0. Only files
                // whose delete succeeds are counted: three 10 kB files with one failure give 20
                // kB.
                long size = file.length();
                if (file.delete()) {
                    cleaned += size;
                }
            }
            final long total = cleaned;
            handler.post(() -> {
                if (tvCleaned != null) {
                    tvCleaned.setText(format(total));
                }
            });
        }).start();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Back is disabled while the cleaning animation plays.
        tilteBar.setmBackImageClickable(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Null once the views are unbound; no reveal for a closing screen.
        if (rlContent == null || isFinishing()) {
            return;
        }
        // Hides the list and the selection bar, then animates the header and the result panel into
        // view.
        tilteBar.setmBackImageClickable(true);
        rlContent.setVisibility(View.GONE);
        llSelectSize.setVisibility(View.GONE);
        llJunkCleanTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.show_button_anim));
        llResultFiles.setVisibility(View.VISIBLE);
        llResultFiles.startAnimation(AnimationUtils.loadAnimation(this, R.anim.show_background_anim));
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @OnClick({R.id.tv_optimize, R.id.ll_video, R.id.ll_audio, R.id.ll_picture, R.id.ll_unused_app, R.id.ll_apk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.booster_instant:
                onBackPressed();
                break;
            case R.id.tv_optimize:
                clean();
                break;
            case R.id.ll_video:
                // The audio screen is a subclass of this video list.
                openActivity(new Intent(this, FinalsVideo.class));
                break;
            case R.id.ll_audio:
                openActivity(new Intent(this, FinalsBooAudio.class));
                break;
            case R.id.ll_picture:
                openActivity(new Intent(this, FinalsPicture.class));
                break;
            case R.id.ll_unused_app:
                // The app has no app list of its own: the system's installed-apps screen.
                openActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                break;
            case R.id.ll_apk:
                // Downloaded installers land in Downloads: the system's downloads screen.
                openActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
                break;
            case R.id.ll_smart_clean:
                // Hidden only when its exit animation ends, like the other result screens' cards.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.hide_button_anim);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        llSmartClean.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                llSmartClean.startAnimation(animation);
                break;
        }
    }
}
