/*
 * Shows picture folders in a grid, backed by a PicturePresenter. On each resume the presenter
 * loads the pictures and calls back showPictures, which installs a fresh adapter whose listener is
 * this activity. Tapping a folder comes back through openDirectory, which opens FinalsPictureDir
 * for that folder.
 */
package com.fennevex.finals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.fennevex.vbn.layout_pro.TitleBarView;

import java.util.ArrayList;

public class FinalsPicture extends BaseActivity implements View.OnClickListener, PictureAdapter.PictureAdapterListener ,PictureView{

    @BindView(R.id.tilte_bar)
    TitleBarView tilteBar;
    @BindView(R.id.pictureResultView_gv)
    GridView pictureResultViewGv;


    private PictureAdapter pictureAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture;
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * createPresenter delegates here, and onResume casts presenter to PicturePresenter, so an
     * override must still return that type.
     */
    protected PicturePresenter buildPresenter() {
        return new PicturePresenter(this);
    }

    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(this.getResources().getString(R.string.pictureResult), R.drawable.ic_nav_back);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refreshView();
    }

    @Override
    protected void onResume() {
        // The load runs on every resume, including on return from FinalsPictureDir, and each
        // result replaces the whole adapter.
        super.onResume();
        ((PicturePresenter) presenter).loadPictures();
    }

    @Override
    public void onClick(View v) {
        // Only R.id.booster_instant closes the screen; clicks from any other id are ignored.
        switch (v.getId()) {
            case R.id.booster_instant:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showPictures(ArrayList<FileItem> pictures) {
        // A new adapter is built per load, so any adapter state from the previous load is dropped.
        pictureAdapter = new PictureAdapter(this, R.layout.picture_folder_item, pictures);
        pictureAdapter.setListener(this);
        pictureResultViewGv.setAdapter(pictureAdapter);
    }

    @Override
    public void openDirectory(String dirPath, String dirName) {
        Intent intent = new Intent(this, FinalsPictureDir.class);
        // FinalsPictureDir.initView reads "dirName" as its title, so these keys must stay in step
        // with that screen.
        intent.putExtra("dirPath", dirPath);
        intent.putExtra("dirName", dirName);
        openActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
