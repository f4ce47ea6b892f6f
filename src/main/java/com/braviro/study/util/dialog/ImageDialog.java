/*
 * Activity that shows the image named by the "imgUrl" extra in a zoomable PhotoView. Glide loads
 * it fit-centered at high priority with no disk caching, showing icon_seat while loading and on
 * failure. Tapping the image or the surrounding layout closes the activity without an exit
 * animation.
 */
package com.braviro.study.util.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;

public class ImageDialog extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imageview_head_big)
    PhotoView imageviewHeadBig;
    @BindView(R.id.wholeLl)
    LinearLayout wholeLl;

    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        imageUrl = getIntent().getStringExtra("imgUrl");
        wholeLl.setOnClickListener(this);
        imageviewHeadBig.setOnClickListener(this);
        // Removes the decor view's padding so the layout can reach the window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Switches on PhotoView's zoom gestures for the bound view.
        imageviewHeadBig.enable();
        // With disk caching off, reopening the same URL downloads it again unless Glide's memory
        // cache still holds it.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.icon_seat)
                .error(R.drawable.icon_seat)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // If the extra is absent, imageUrl is null and Glide shows the error drawable, since no
        // fallback is set.
        Glide.with(mContext).load(imageUrl).apply(options).into(imageviewHeadBig);
    }

    @Override
    protected void initSystemBar() {

    }


    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_head_big:
                // Starts PhotoView's animation toward the view's own image info; the activity then
                // finishes on the next line without waiting for the callback.
                imageviewHeadBig.animaTo(PhotoView.getImageViewInfo(imageviewHeadBig), new Runnable() {
                    @Override
                    public void run() {
                        imageviewHeadBig.setVisibility(View.VISIBLE);
                    }
                });
                onBackPressed();
                break;
            case R.id.wholeLl:
                onBackPressed();
                break;
        }
    }
}
