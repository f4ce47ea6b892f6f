/*
 * Feeds the shop's product grid: setData and addData both hand the full list to the base class's
 * setDatas. onCreate inflates adapter_shop into a MyViewHolder, and onBind fills picture, name and
 * price from the row's bean. Each bind also sets a click listener on the card that passes that
 * bean to the OnItemClickLitener registered through setOnItemClickLitener, if any.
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
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.javaBean.BeanProductProductList;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * The shop's product cards in a two-column grid: picture, name and price. A tap on a card
 * reports the product to the OnItemClickLitener.
 */
public class ShopAdapter extends BaseRecyclerAdapter<BeanProductProductList.DataBean.ProductListBean> {

    private Context mContext;
    /**
     * Null until setOnItemClickLitener is called; taps made while it is null are ignored.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public ShopAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Shows list, the first page.
     */
    public void setData(List<BeanProductProductList.DataBean.ProductListBean> list) {
        setDatas(list);
    }

    /**
     * Shows list after a later page: the caller passes all the products loaded so far (its own
     * list with the new page appended), so the rows are replaced, not extended.
     */
    public void addData(List<BeanProductProductList.DataBean.ProductListBean> list) {
        setDatas(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the card itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, final BeanProductProductList.DataBean.ProductListBean bean) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // icon_seat fills the image while loading and on failure; with DiskCacheStrategy.NONE
            // nothing goes to the disk cache.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_seat)
                    .error(R.drawable.icon_seat)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(bean.getUrl()).apply(options).into(holder.ivUrl);
            holder.tvTitle.setText(bean.getProductName());
            // A fee of 25 shows as ￥25.
            holder.tvPrice.setText("￥" + bean.getProductFee());
            // A new listener is set on every bind and captures that bind's bean, so a recycled
            // card reports the product it shows now; the null check runs at tap time, so a
            // listener registered after binding still gets the taps.
            holder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_url)
        ImageView ivUrl;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(BeanProductProductList.DataBean.ProductListBean bean);
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
