/*
 * Shows products that can be exchanged for points, one row per `DtosBean` in `mDatas`. Each row
 * shows the first head image, the name, a struck-through original price, the stock limit, the
 * minimum level, the point cost and the number already exchanged. Row clicks pass the position and
 * bean to `mOnItemDataClickListener`.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.javaBean.PointProductListBean;

import java.util.List;

public class ExchangeGoodsAdapter extends BaseAdapter<PointProductListBean.DataBean.DtosBean, ExchangeGoodsAdapter.VH> {

    public ExchangeGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public ExchangeGoodsAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_exchange_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ExchangeGoodsAdapter.VH holder, int position) {
        PointProductListBean.DataBean.DtosBean dataBean = mDatas.get(position);
        List<String> headUrls = dataBean.getHeadUrls();
        // Drawable used as placeholder and error image, and loaded directly when there is no
        // usable URL.
        int im = R.drawable.icon_seat;
        // Only the first URL is used. A null list, an empty list, or an empty first entry all load
        // the placeholder drawable instead.
        if (headUrls != null && dataBean.getHeadUrls().size() > 0) {
            if (!TextUtils.isEmpty(dataBean.getHeadUrls().get(0))) {
                RequestOptions options1 = new RequestOptions().placeholder(im).error(im);
                Glide.with(holder.ivPicture.getContext()).load(dataBean.getHeadUrls().get(0)).apply(options1).into(holder.ivPicture);
            } else {
                // Loading the placeholder explicitly replaces any image left from a reused holder.
                Glide.with(holder.ivPicture.getContext()).load(im).into(holder.ivPicture);
            }
        } else {
            Glide.with(holder.ivPicture.getContext()).load(im).into(holder.ivPicture);
        }
        holder.tvTitle.setText(dataBean.getProductName());
        // Prefixes the original price with a "原价：¥" label.
        holder.tvPrice.setText("原价：¥" + dataBean.getOriPrice());
        // `setFlags` replaces all paint flags with anti-aliasing plus strikethrough, so the price
        // is drawn crossed out.
        holder.tvPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // Wraps the total count in text, for example 限量50份 for a count of 50.
        holder.tvStock.setText("限量" + dataBean.getTotalCount() + "份");
        holder.tvLevel.setText(dataBean.getLevelName() + "以上可兑换");
        // Concatenating with "" turns the point count into a string, so `setText` does not treat
        // it as a resource id.
        holder.tvPoints.setText(dataBean.getPointCount() + "");
        holder.tvSells.setText(dataBean.getBuyCount() + "人已兑");
        // Passes the bean captured at bind time along with the position.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(v, position, dataBean);
            }
        });
    }


    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.ll_des)
        LinearLayout llDes;
        @BindView(R.id.tv_points)
        TextView tvPoints;
        @BindView(R.id.tv_sells)
        TextView tvSells;
        @BindView(R.id.ll_points)
        LinearLayout llPoints;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
