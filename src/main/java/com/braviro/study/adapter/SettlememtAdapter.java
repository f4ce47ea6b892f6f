/*
 * Lists the products of a shopping order on the checkout screen, one row per
 * BeanProductShoppingList.DataBeanX.DataBean. onCreate inflates adapter_settlememt into a
 * MyViewHolder, whose constructor binds its five views. onBind, given a holder, a position and
 * that row's bean, loads the picture with Glide and writes the text fields.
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
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.javaBean.BeanProductShoppingList;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

/**
 * The items of an order at checkout, read only: picture, name, author, price and count.
 */
public class SettlememtAdapter extends BaseRecyclerAdapter<BeanProductShoppingList.DataBeanX.DataBean> {

    /**
     * Context for the Glide loads; the layout inflater uses the parent's context instead.
     */
    private Context mContext;

    public SettlememtAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_settlememt, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, BeanProductShoppingList.DataBeanX.DataBean bean) {
        // Holders of any other type are left as they are.
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // icon_seat shows while loading and when the load fails; DiskCacheStrategy.NONE keeps
            // nothing on disk, so each bind that misses the memory cache fetches the image again.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_seat)
                    .error(R.drawable.icon_seat)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(bean.getUrl()).apply(options).into(holder.ivVideo);
            holder.tvTitle.setText(bean.getProductName());
            holder.tvTeacher.setText(bean.getProductAuthor());
            // Price gets a ￥ prefix and count an x prefix: fee 39.9 and count 2 show as ￥39.9 and
            // x2.
            holder.tvPrice.setText("￥" + bean.getProductFee());
            holder.tvNumber.setText("x" + bean.getBuyCount());
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
