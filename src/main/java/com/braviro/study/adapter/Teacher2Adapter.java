/*
 * Shows a list of teachers from the item list held by BaseAdapter, each as a round avatar and a
 * name. Rows are inflated from item_teacher_2 and filled in onBindViewHolder. A tap on a row goes
 * to the shared item listener with the position and the item at that position.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.javaBean.CommunityTeacsBean;
import com.braviro.study.view.RoundImageView;

public class Teacher2Adapter extends BaseAdapter<CommunityTeacsBean.DataBeanX.DataBean, Teacher2Adapter.VH> {

    public Teacher2Adapter(Context context) {
        super(context);
    }

    @Override
    public Teacher2Adapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_teacher_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Teacher2Adapter.VH holder, int position) {
        CommunityTeacsBean.DataBeanX.DataBean dataBean = mDatas.get(position);
        // CircleCrop cuts the avatar to a circle, and the head icon shows while loading and on
        // failure. With the disk cache off, the image comes from memory or the network on each
        // load.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_head_portrait)
                .error(R.drawable.icon_head_portrait)
                .priority(Priority.HIGH)
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.NONE);//不使用磁盘缓存
        Glide.with(holder.ivAvater.getContext())
                .load(dataBean.getImageUrl())
                .apply(options)
                .into(holder.ivAvater);
        holder.tvName.setText(dataBean.getName());
        // The position is captured when the row is bound, but the item is read from mDatas only
        // when the tap happens.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(view, position, mDatas.get(position));
            }
        });
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avater)
        RoundImageView ivAvater;
        @BindView(R.id.tv_name)
        TextView tvName;

        public VH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
