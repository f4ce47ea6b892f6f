/*
 * Shows the goods list on the lottery settlement screen, one row for each
 * PointsGoodsDetailBean.DataBean in the inherited mDatas. Each bind loads the first product image,
 * sets the title, and draws the original price struck through. A tap anywhere on the row sends the
 * position and item to the inherited item-data listener, if one is set.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.braviro.study.R;
import com.braviro.study.javaBean.PointsGoodsDetailBean;

/**
 * 抽奖-结算产品列表
 */

public class LotterySettlementGoodsAdapter extends BaseAdapter<PointsGoodsDetailBean.DataBean, LotterySettlementGoodsAdapter.VH> {

    public LotterySettlementGoodsAdapter(Context c) {
        super(c);
    }

    @Override
    public LotterySettlementGoodsAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LotterySettlementGoodsAdapter.VH(LayoutInflater.from(mContext).inflate(R.layout.item_lottery_settlement_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(LotterySettlementGoodsAdapter.VH holder, final int position) {
        // Only the first headUrls entry is loaded, center-cropped. A null or empty list starts no
        // load for this row.
        final PointsGoodsDetailBean.DataBean bean = mDatas.get(position);
        // 商品图片
        if (null != bean.getHeadUrls() && bean.getHeadUrls().size() > 0)
            Glide.with(mContext).load(bean.getHeadUrls().get(0)).centerCrop().into(holder.ivPicture);
        // 商品标题
        holder.tvTitle.setText(bean.getProductName());
        // 商品原价
        holder.tvPrice.setText("原价：¥" + bean.getOriPrice());
        // The price text is "原价：¥" plus oriPrice as Java string conversion renders it. setFlags
        // replaces every paint flag with just strike-through and anti-aliasing, which draws a line
        // through the price.
        holder.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The listener uses the position and bean captured when this row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemDataClickListener != null){
                mOnItemDataClickListener.onItemClick(v, position, bean);
            }
        });
    }

    /**
     * LotterySettlementGoodsAdapter$VH_ViewBinding assigns these fields during ButterKnife.bind in
     * the constructor.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_picture)
        protected ImageView ivPicture;
        @BindView(R.id.tv_title)
        protected TextView tvTitle;
        @BindView(R.id.ll_points)
        protected LinearLayout llPoints;
        @BindView(R.id.tv_price)
        protected TextView tvPrice;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
