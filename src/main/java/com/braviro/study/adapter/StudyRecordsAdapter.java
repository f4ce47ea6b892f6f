/*
 * Shows study records as list rows, each with a date, content text and a remote image used as the
 * background of the row's container. Each bind cancels the holder's previous image request before
 * starting a new one. The new target is stored on the holder so the next bind can cancel it in
 * turn. Clicks report the position and record to the superclass's item listener when one is set.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.braviro.study.R;
import com.braviro.study.javaBean.UserArchBean;

/**
 * 功课记录
 */
public class StudyRecordsAdapter extends BaseAdapter<UserArchBean.DataBean.ListBean, StudyRecordsAdapter.VH> {

    public StudyRecordsAdapter(Context context) {
        super(context);
    }
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the adapter's own context rather than the parent's.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_study_records, parent, false));
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // The listener reports this record and position, so it reflects this bind rather than any
        // later change to the list.
        final UserArchBean.DataBean.ListBean listBean = mDatas.get(position);
        // Empty values clear the text, so a recycled holder does not keep the previous record's
        // date or content.
        if (!TextUtils.isEmpty(listBean.getStudyDate())) {
            holder.tvTime.setText(listBean.getStudyDate());
        } else {
            holder.tvTime.setText("");
        }
        if (!TextUtils.isEmpty(listBean.getContent())) {
            holder.tvContent.setText(listBean.getContent());
        } else {
            holder.tvContent.setText("");
        }
        // Without a context no load starts, and the container keeps whatever background it had.
        if (mContext != null) {
            // The icon is loaded as a bitmap and used as the container background, not put into an
            // ImageView. The placeholder and error drawables are sent to the target, which sets
            // them as the background.
            Glide.with(mContext).clear(holder.bgTarget);
            // Clearing the previous target just above stops a slower request for this holder's
            // earlier record from setting its bitmap over this one. into returns the same target,
            // which is kept on the holder for the next bind. fitCenter scales the bitmap to fit,
            // and RESOURCE caches the transformed result on disk.
            holder.bgTarget = Glide.with(mContext).asBitmap().load(listBean.getIconUrl()).placeholder(R.drawable.bg_defaut).error(R.drawable.bg_defaut).fitCenter().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new SimpleTarget<Bitmap>() {
                                                                                                                                                                                                                            @Override
                                                                                                                                                                                                                            public void onResourceReady(Bitmap bmp, Transition<? super Bitmap> transition) {
                                                                                                                                                                                                                                // The bitmap is wrapped as a drawable because
                                                                                                                                                                                                                                // setBackground takes a Drawable; as a background it
                                                                                                                                                                                                                                // is stretched to the container's bounds.
                                                                                                                                                                                                                                BitmapDrawable background = new BitmapDrawable(bmp);
                                                                                                                                                                                                                                holder.rlContainer.setBackground(background);
                                                                                                                                                                                                                            }

                                                                                                                                                                                                                            @Override
                                                                                                                                                                                                                            public void onLoadStarted(Drawable placeholder) {
                                                                                                                                                                                                                                // The default background is shown while the request
                                                                                                                                                                                                                                // runs, so a recycled row does not show the previous
                                                                                                                                                                                                                                // record's image in the meantime.
                                                                                                                                                                                                                                holder.rlContainer.setBackground(placeholder);
                                                                                                                                                                                                                            }

                                                                                                                                                                                                                            @Override
                                                                                                                                                                                                                            public void onLoadFailed(Drawable errorDrawable) {
                                                                                                                                                                                                                                // On failure the same default drawable is applied,
                                                                                                                                                                                                                                // so a row with a bad URL still gets a background.
                                                                                                                                                                                                                                holder.rlContainer.setBackground(errorDrawable);
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }


            );
        }

        // Each bind replaces the listener. The null check runs on every click, so a listener set
        // or removed after binding is still honored.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(v, position, listBean);
            }
        });
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_finger)
        ImageView ivFinger;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;
        /**
         * Target of the holder's current background load. It is unset until the first bind and is
         * replaced on each bind after the old one is cleared.
         */
        SimpleTarget<Bitmap> bgTarget;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
