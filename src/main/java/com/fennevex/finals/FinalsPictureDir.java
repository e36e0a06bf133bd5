/*
 * Lists the files of one picture folder in a grid with multi-select deletion, backed by a
 * PictureDirPresenter. initView titles the screen from the "dirName" extra and asks the presenter
 * to load files; showFiles then installs the adapter. Selection changes come back through
 * updateSelection, which enables the delete button and shows the count. Deleting passes through a
 * confirmation dialog, the presenter's deleteFiles and finally onFilesDeleted, which hides the
 * progress wheel, drops the removed paths from the adapter and resets the button. Tapping a file
 * opens FinalsPictureShow on its path.
 */
package com.fennevex.finals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.fennevex.vbn.layout_pro.ProgressWheel;
import com.fennevex.vbn.layout_pro.TitleBarView;

import java.util.HashSet;
import java.util.List;

public class FinalsPictureDir extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PictureDirView {
    @BindView(R.id.tilte_bar)
    TitleBarView tilteBar;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.grid)
    GridView mGridView;
    @BindView(R.id.pb_junk)
    ProgressWheel pbJunk;
    /**
     * Null until showFiles runs; the delete confirmation and onItemClick both dereference it, so
     * they assume files have been shown.
     */
    private PictureDirAdapter dirAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_dir;
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    protected PictureDirPresenter buildPresenter() {
        return new PictureDirPresenter(this);
    }

    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(this.getIntent().getStringExtra("dirName"), R.drawable.ic_nav_back);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refreshView();
        // The delete button starts inert and only becomes clickable once updateSelection reports a
        // nonzero count.
        tvDelete.setClickable(false);
        // The item listener is set before loadFiles, and loading happens once per creation, unlike
        // FinalsPicture, which reloads on each resume.
        mGridView.setOnItemClickListener(this);
        ((PictureDirPresenter) presenter).loadFiles();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.booster_instant:
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Bound to tv_delete by the generated binding; the actual deletion waits for the user to
     * confirm in the dialog.
     */
    @OnClick(R.id.tv_delete)
    public void onViewClicked() {
        new SweetAlertDialog(FinalsPictureDir.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("Won't be able to recover this file!")
                .setCancelText("No,cancel it!")
                .setConfirmText("Yes,delete it!")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The dialog is dismissed and the progress wheel shown before the delete
                        // starts; the wheel stays up until onFilesDeleted hides it.
                        sDialog.dismiss();
                        pbJunk.setVisibility(View.VISIBLE);
                        ((PictureDirPresenter) presenter).deleteFiles(dirAdapter.getSelectedPaths());
                    }
                })
                .show();
    }


    @Override
    public void showFiles(List<CheckableItem> items) {
        dirAdapter = new PictureDirAdapter(this, R.layout.file_item_grid, items);
        mGridView.setAdapter(dirAdapter);

    }

    @Override
    public void updateSelection(SelectionState state) {
        // A zero count restores the inert state; for 3 selected items the label becomes the delete
        // string followed by "( 3 )".
        if (state.getSelectedCount() != 0) {
            tvDelete.setClickable(true);
            tvDelete.setTextColor(getResources().getColor(R.color.orange_darker));
            tvDelete.setText(getResources().getString(R.string.delete) + "( " + state.getSelectedCount() + " )");
        } else {
            resetDeleteButton();
        }
    }

    @Override
    public void onFilesDeleted(HashSet<String> deletePaths) {
        pbJunk.setVisibility(View.GONE);
        new SweetAlertDialog(FinalsPictureDir.this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Deleted!")
                .setContentText("Your imaginary file has been deleted!")
                .setConfirmText("OK")
                .showCancelButton(false)
                .setCancelClickListener(null)
                .setConfirmClickListener(null)
                .show();
        // The adapter loses only the paths the presenter reports as deleted, after the success
        // dialog is shown, and the selection UI is then reset.
        dirAdapter.removePaths(deletePaths);
        resetDeleteButton();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this,FinalsPictureShow.class);
        intent.putExtra("detailShowPath", dirAdapter.getItem(position).getName());
        openActivity(intent);
    }

    /**
     * Shared by the empty-selection case and the post-delete case so both leave the button in the
     * same grey, unclickable state.
     */
    private void resetDeleteButton() {
        tvDelete.setClickable(false);
        tvDelete.setTextColor(getResources().getColor(R.color.secondary_text_default_material_light));
        tvDelete.setText(getResources().getString(R.string.delete));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
