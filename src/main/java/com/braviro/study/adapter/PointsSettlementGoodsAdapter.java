/*
 * Shows the points-mall goods being settled in a RecyclerView, one row per
 * PointsGoodsDetailBean.DataBean. BaseAdapter supplies mContext and the mDatas list.
 * onCreateViewHolder inflates item_lottery_settlement_goods into a VH, whose constructor has
 * ButterKnife fill the four view fields by id. onBindViewHolder then copies the picture, name and
 * point price of the mDatas entry at the row's position into them.
 */
package com.braviro.study.adapter;

import android.content.Context;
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
 * 积分商城-结算产品列表: the item being bought with points, with its picture, name and price in
 * points.
 */
public class PointsSettlementGoodsAdapter extends BaseAdapter<PointsGoodsDetailBean.DataBean, PointsSettlementGoodsAdapter.VH> {

    public PointsSettlementGoodsAdapter(Context c) {
        super(c);
    }

    @Override
    public PointsSettlementGoodsAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PointsSettlementGoodsAdapter.VH(LayoutInflater.from(mContext).inflate(R.layout.item_lottery_settlement_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(PointsSettlementGoodsAdapter.VH holder, final int position) {
        // Only the first entry of headUrls is loaded, center-cropped; a null or empty list starts
        // no load. The price is the point count with 积分 appended, so 500 shows as 500积分.
        final PointsGoodsDetailBean.DataBean bean = mDatas.get(position);
        // 商品图片
        if (null != bean.getHeadUrls() && bean.getHeadUrls().size() > 0)
            Glide.with(mContext).load(bean.getHeadUrls().get(0)).centerCrop().into(holder.ivPicture);
        // 商品标题
        holder.tvTitle.setText(bean.getProductName());
        // 所需积分
        holder.tvPrice.setText(bean.getPointCount() + "积分");
    }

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
