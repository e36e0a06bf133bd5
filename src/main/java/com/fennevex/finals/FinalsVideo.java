/*
 * Lists the files that MediaScanner finds for a set of extensions, each row showing a name and a
 * size, under a title bar whose back image closes the screen. Subclasses override getTitleId and
 * getExtensions to reuse the same screen for other media kinds. The search runs inside initView.
 */
package com.fennevex.finals;

import android.view.View;
import android.widget.ListView;

import com.fennevex.vbn.layout_pro.TitleBarView;

import java.io.File;
import java.util.ArrayList;

public class FinalsVideo extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        TitleBarView titleBar = findViewById(R.id.tilte_bar);
        titleBar.setmTitleDrawer(getString(getTitleId()), R.drawable.ic_nav_back);
        titleBar.setmBackImageOnClickListener(this);
        titleBar.refreshView();
        ArrayList<FileItem> items = new ArrayList<>();
        for (File file : MediaScanner.findFiles(getExtensions())) {
            // Each item gets the file's path and its length in bytes at the time of the search.
            FileItem item = new FileItem();
            item.setPath(file.getPath());
            item.setSize(file.length());
            items.add(item);
        }
        ListView list = findViewById(R.id.media_list);
        list.setAdapter(new FileItemAdapter(this, items));
    }

    /**
     * A hook for subclasses, which return their own title string.
     */
    protected int getTitleId() {
        return R.string.media_videos;
    }

    /**
     * A hook for subclasses, which return the extensions they list.
     */
    protected String[] getExtensions() {
        return MediaScanner.VIDEO_EXTENSIONS;
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
