/*
 * Lists the product lines of one order, each row showing an image, name, author, price and
 * quantity. onCreate inflates a row, MyViewHolder binds its views, and onBind fills them from a
 * product bean and loads the image with Glide. Row taps go through a callback that carries no
 * data, so the enclosing order card decides which order the tap belongs to.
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
import com.braviro.study.javaBean.BeanOrderList;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

public class OrdersAdapterAdapter extends BaseRecyclerAdapter<BeanOrderList.DataBean.OrderDtoListBean.ProductDetailListBean> {

    private Context mContext;

    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick();
    }

    public OrdersAdapterAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_adapter_orders, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, BeanOrderList.DataBean.OrderDtoListBean.ProductDetailListBean bean) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;

            // The options are rebuilt on each bind. The image is center-cropped, icon_video shows
            // both while loading and when loading fails, the request gets high priority, and no
            // image data is kept in Glide's disk cache.
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.drawable.icon_video)
                    .error(R.drawable.icon_video)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            Glide.with(mContext).load(bean.getUrl()).apply(options).into(myViewHolder.ivVideo);

            myViewHolder.tvTitle.setText(bean.getProductName());
            myViewHolder.tvTeacher.setText(bean.getProductAuthor());
            // Price and count are shown exactly as the bean gives them, with no total computed.
            // For example, a fee of 9.9 and a buy count of 2 show as "￥9.9" and "× 2".
            myViewHolder.tvPrice.setText("￥" + bean.getProductFee());
            myViewHolder.tvNumber.setText("× " + bean.getBuyCount());

            // The listener is reset on each bind. The null check means taps made before
            // setOnItemClickLitener is called do nothing.
            myViewHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick();
                    }
                }
            });

        }
    }

    /**
     * Holds one product row's views. Its constructor binds them by id, so adapter_adapter_orders
     * must contain all six annotated ids.
     */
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

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(MyViewHolder.this, itemView);
        }
    }

    /**
     * Sets the single callback shared by all product rows; the order adapter calls this once for
     * each adapter it creates.
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }
}
