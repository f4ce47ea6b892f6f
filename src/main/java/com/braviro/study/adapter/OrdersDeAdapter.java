/*
 * Shows the products of one order as rows in a RecyclerView. The base adapter supplies each row's
 * item. onCreate inflates a row and wraps it in a holder whose views ButterKnife binds. onBind
 * then fills that row's image, title, author, price and quantity. The context given to the
 * constructor is kept and is what Glide loads images against.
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
import com.braviro.study.javaBean.BeanOrderDetail;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

public class OrdersDeAdapter extends BaseRecyclerAdapter<BeanOrderDetail.DataBean.ProductDetailListBean> {
    private Context mContext;

    public OrdersDeAdapter(Context context){
        mContext = context;
    }

    /**
     * The row is inflated against the parent without being attached, leaving RecyclerView to add
     * it.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_adapter_orders, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, BeanOrderDetail.DataBean.ProductDetailListBean mBean) {
        // Only holders made by onCreate are filled; any other holder type is left as it is.
        if (holder instanceof MyViewHolder){
            MyViewHolder mMyViewHolder = (MyViewHolder) holder;
            // Disk caching is off, so every bind fetches the image again unless Glide still has it
            // in memory; the video icon shows while loading and when loading fails.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_video)
                    .error(R.drawable.icon_video)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            Glide.with(mContext).load(mBean.getUrl()).apply(options).into(mMyViewHolder.ivVideo);
            mMyViewHolder.tvTitle.setText(mBean.getProductName());
            mMyViewHolder.tvTeacher.setText(mBean.getProductAuthor());
            // Price gets a yuan sign prefix and quantity a multiplication sign, so a fee of 99 and
            // a count of 2 show as "￥99" and "× 2".
            mMyViewHolder.tvPrice.setText("￥"+mBean.getProductFee());
            mMyViewHolder.tvNumber.setText("× "+ mBean.getBuyCount());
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
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means each holder has all its view fields set before
            // onBind reads them.
            ButterKnife.bind(this,itemView);
        }
    }

}
