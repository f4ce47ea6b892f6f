/*
 * Shows a list of images full screen, one zoomable page per path, with an "n/total" counter that
 * follows page changes. init reads the extras, clamps the start index, installs the adapter and
 * page listener, then jumps to the start page and sets the counter itself. A tap on any image or
 * the back key closes the screen without a transition.
 */
package com.braviro.study.community;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;

import java.util.ArrayList;

/**
 * 查看大图：extra "paths" 为图片地址（网址或本地路径），"position" 为先显示的一张；可左右翻页、缩放，点图片关闭
 */
public class TaskBigImgActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Starts empty, so a missing "paths" extra gives an empty pager rather than a null list.
     */
    private ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_big_img);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void initSystemBar() {
        initFullSystemBar();
    }

    private void init() {
        ArrayList<String> list = getIntent().getStringArrayListExtra("paths");
        if (list != null) {
            paths = list;
        }
        int position = getIntent().getIntExtra("position", 0);
        // 传入的位置超出图片数时显示最后一张
        if (position >= paths.size()) {
            position = paths.size() - 1;
        }
        // Also covers an empty list, where the step above gave -1, and any negative extra.
        if (position < 0) {
            position = 0;
        }
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNum(position);
            }
        });
        viewPager.setCurrentItem(position, false);
        // Sets the counter for the start page directly rather than waiting for onPageSelected.
        showNum(position);
    }

    private void showNum(int position) {
        // With no images the counter is blank instead of showing "1/0".
        if (paths.isEmpty()) {
            tvNum.setText("");
        } else {
            tvNum.setText((position + 1) + "/" + paths.size());
        }
    }

    @Override
    public void onBackPressed() {
        // Passing 0, 0 removes the exit animation.
        finish();
        overridePendingTransition(0, 0);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // paths is replaced only in init, before the adapter is set, so the count stays fixed
            // while the adapter is in use.
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Glide loads either a URL or a local path into a zoom-enabled view, showing icon_seat
            // while loading and when the load fails.
            PhotoView photoView = new PhotoView(mContext);
            photoView.enable();
            photoView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.icon_seat)
                    .error(R.drawable.icon_seat)
                    .priority(Priority.HIGH);
            Glide.with(mContext).load(paths.get(position)).apply(options).into(photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an image closes the viewer the same way the back key does.
                    onBackPressed();
                }
            });
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key is the view itself, so it can be removed directly.
            container.removeView((View) object);
        }
    }
}
