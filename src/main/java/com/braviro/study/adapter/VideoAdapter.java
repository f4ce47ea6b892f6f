/*
 * Lists videos as a thumbnail plus a title in a RecyclerView, using the context, data list and
 * item-click listener held by the package's BaseAdapter. Each bind loads the thumbnail URL through
 * Glide into a VH whose views ButterKnife binds. A row tap reports the view, the position and the
 * bean at that position.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.javaBean.CommunityCommIntroBean;
import com.braviro.study.util.GlideRoundTransform;

public class VideoAdapter extends BaseAdapter<CommunityCommIntroBean.DataBean.VideoBean, VideoAdapter.VH> {

    public VideoAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with mContext from the base adapter rather than the parent's context. The view
        // is not attached, because RecyclerView adds it.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        CommunityCommIntroBean.DataBean.VideoBean videoBean = mDatas.get(position);
        // The video name is wrapped in 《》 title marks.
        holder.tvTitle.setText("《" + videoBean.getVideoName() + "》");
        RequestOptions options = new RequestOptions();
        // The same drawable serves as placeholder while loading and as the image when the load
        // fails.
        options.placeholder(R.drawable.icon_seat).error(R.drawable.icon_seat).priority(Priority.HIGH);
        // CenterCrop runs before GlideRoundTransform (given 3), so rounding applies to the already
        // cropped image. DiskCacheStrategy.NONE keeps these images out of Glide's disk cache.
        options.transform(new CenterCrop(), new GlideRoundTransform(mContext, 3)).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(videoBean.getPicUrl()).apply(options).into(holder.image);
        // The lambda captures the position at bind time and reads mDatas again when tapped.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemDataClickListener != null)
                mOnItemDataClickListener.onItemClick(view, position, mDatas.get(position));
        });
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public VH(View itemView) {
            super(itemView);
            // Fills image and tvTitle from this item view.
            ButterKnife.bind(this, itemView);
        }
    }
}
