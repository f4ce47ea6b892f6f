/*
 * Lists lottery prize records, one row for each BlindSelfLogsBean list item in the inherited
 * mDatas list. onBindViewHolder fills the product name and picture. It then uses the item's status
 * to choose the action button's text and whether the deduction button shows. Both buttons send the
 * same position and item to the inherited item-data listener, so the listener tells them apart by
 * the clicked view.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.braviro.study.R;
import com.braviro.study.javaBean.BlindSelfLogsBean;

/**
 * 抽奖记录
 */

public class LotteryRecordAdapter extends BaseAdapter<BlindSelfLogsBean.DataBean.ListBean, LotteryRecordAdapter.VH> {
    public LotteryRecordAdapter(Context c) {
        super(c);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent for layout params but with attachToRoot false, because
        // RecyclerView attaches the row itself.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_lottery_record, parent, false));
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        final BlindSelfLogsBean.DataBean.ListBean bean = mDatas.get(position);
        // 商品标题
        holder.tvProductName.setText(bean.getProductName());
        // 商品照片
        Glide.with(holder.ivPicture.getContext())
                .load(bean.getProductUrl()).skipMemoryCache(false)
                .placeholder(R.drawable.icon_seat)
                .error(R.drawable.icon_seat).into(holder.ivPicture);
        // 领取状态
        int status = bean.getStatus();
        // A status other than 0, 1 or 2 matches no case, so tvExchange text and tvDeduction
        // visibility stay as the recycled view last had them.
        switch (status) {
            case 0:
                // 未领取
                holder.tvExchange.setText("去领奖");
                // The deduction button shows only when deductFlag is exactly 1. For example,
                // status 0 with flag 0 hides it.
                if (bean.getDeductFlag() == 1){
                    holder.tvDeduction.setVisibility(View.VISIBLE);
                } else {
                    holder.tvDeduction.setVisibility(View.GONE);
                }
                break;
            case 1:
                // 已领取
                if (!TextUtils.isEmpty(bean.getOrderNo())){
                    // A claimed item with a non-empty orderNo offers details. A null or empty
                    // orderNo falls back to the plain claimed label.
                    holder.tvExchange.setText("查看详情");
                } else {
                    holder.tvExchange.setText("已领取");
                }
                holder.tvDeduction.setVisibility(View.GONE);
                break;
            case 2:
                // 已抵扣
                holder.tvExchange.setText("已抵扣");
                holder.tvDeduction.setVisibility(View.GONE);
                break;
        }
        // The lambdas capture position and bean as they were at bind time. A click does nothing
        // while no listener is set.
        holder.tvExchange.setOnClickListener(view -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(view, position, bean);
            }
        });
        holder.tvDeduction.setOnClickListener(view -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(view, position, bean);
            }
        });
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * LotteryRecordAdapter$VH_ViewBinding, which assigns them directly, so they stay non-private.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        protected TextView tvTime;
        @BindView(R.id.tv_product_name)
        protected TextView tvProductName;
        @BindView(R.id.tv_exchange)
        protected TextView tvExchange;
        @BindView(R.id.tv_deduction)
        protected TextView tvDeduction;
        @BindView(R.id.iv_picture)
        protected ImageView ivPicture;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
