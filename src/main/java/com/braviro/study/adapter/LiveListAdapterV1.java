/*
 * Shows live courses as rows with a rounded picture, a tag and a lesson count, inflated from
 * item_live_list_v1. onBindViewHolder loads the picture with Glide, fills both texts and forwards
 * taps on the row to mOnItemDataClickListener with the bound position and item.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.javaBean.LiveListBeanV1;

public class LiveListAdapterV1 extends BaseAdapter<LiveListBeanV1.DataBeanX.DataBean, LiveListAdapterV1.VH> {


    public LiveListAdapterV1(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_live_list_v1, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        LiveListBeanV1.DataBeanX.DataBean bean = mDatas.get(position);
        // The picture is center-cropped and then given 6-pixel rounded corners; the head portrait
        // drawable is shown while loading and on error.
        Glide.with(mContext)
                .load(bean.getUrl())
                .apply(new RequestOptions().transforms(new CenterCrop(),
                        new RoundedCorners(6)))
                .placeholder(R.drawable.icon_head_portrait)
                .error(R.drawable.icon_head_portrait)
                .into(holder.ivVideo);
        holder.tvLiveTag.setText(bean.getLiveTag());
        // The count is shown with "课时" appended, so a count of 12 reads "12课时".
        holder.tvLiveCount.setText(bean.getLiveCount()+"课时");
        holder.itemView.setOnClickListener(view -> {
            // Without a listener set, a tap is ignored.
            if (mOnItemDataClickListener != null)
                mOnItemDataClickListener.onItemClick(view, position, bean);
        });

    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.tv_live_tag)
        TextView tvLiveTag;
        @BindView(R.id.tv_live_count)
        TextView tvLiveCount;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
