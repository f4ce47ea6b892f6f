/*
 * Shows a list of BeanUpGrad type entries from the inherited mDatas. Each row displays the entry's
 * name and an image loaded from its value. A tap on the row sends the position and item to the
 * inherited item-data listener.
 */
package com.braviro.study.adapter;

import android.content.Context;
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
import com.braviro.study.R;
import com.braviro.study.javaBean.BeanUpGrad;

public class ManagerTypeAdapter extends BaseAdapter<BeanUpGrad.DataBeanX.DataBean, ManagerTypeAdapter.VH> {
    public ManagerTypeAdapter(Context c) {
        super(c);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_manager_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        final BeanUpGrad.DataBeanX.DataBean bean = mDatas.get(position);
        holder.tvType.setText(bean.getName());
        // The image source is bean.getValue(). pic_1 shows while loading, and the result is
        // center-cropped. With mContext null, no load starts.
        if (mContext != null)
            Glide.with(mContext).load(bean.getValue())
                    .placeholder(R.drawable.pic_1)
                    .centerCrop()
                    .into(holder.image);
        // position and bean are the values captured at bind time. A click with no listener set
        // does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(view, position, bean);
            }
        });
    }

    /**
     * Filled through ManagerTypeAdapter$VH_ViewBinding when ButterKnife.bind runs in the
     * constructor.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.rl_basic_info)
        RelativeLayout rlBasicInfo;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
