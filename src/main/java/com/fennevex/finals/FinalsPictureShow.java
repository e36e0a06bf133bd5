package com.fennevex.finals;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.fennevex.vbn.layout_pro.photo.PhotoView;
import com.fennevex.vbn.layout_pro.photo.PhotoViewAttacher;

public class FinalsPictureShow extends AppCompatActivity {

    private PhotoView photoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picter_detail_shower);
        StatusBarUtils.setStatusBarColor(this, Color.BLACK);
        // initPhotoView must come first because loadDetailImage loads into the photoView field it
        // assigns.
        initPhotoView();
        loadDetailImage();
    }

    private void initPhotoView() {
        photoView = findViewById(R.id.detailImageView);
        photoView.setZoomable(true);
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Any single tap on the image closes the viewer, so there is no separate close
                // control.
                finish();
            }
        });
    }

    private void loadDetailImage() {
        String detailShowPath = getIntent().getStringExtra("detailShowPath");
        // A missing or empty path loads nothing, leaving the viewer blank.
        if (!TextUtils.isEmpty(detailShowPath)) {
            String uri = "file://" + detailShowPath;
            ImageLoader.with(this)
                    .loadFromString(uri)
                    .cacheStrategy(ImageCacheStrategy.NONE)
                    .build()
                    .into(photoView);
        }
    }
}
