/*
 * Shows a product's detail entries as a list, where each entry's detail type decides whether its
 * row shows an image, a rich-text block, an empty text or nothing. BaseRecyclerAdapter calls
 * onCreate to inflate a row and wrap it in MyViewHolder, whose views ButterKnife binds, then calls
 * onBind with the entry for that position. A tap anywhere on the row passes the entry to the
 * listener set through setOnItemClickLitener, if one is set when the tap happens.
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
import com.braviro.study.javaBean.BeanProductDetail;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;
import com.zzhoujay.richtext.RichText;

public class ShopDetailsAdapter  extends BaseRecyclerAdapter<BeanProductDetail.DataBean.DetailListBean> {

    /**
     * Context given at construction and used only for Glide loads; row inflation uses the parent's
     * context instead.
     */
    private Context mContext;
    /**
     * Read when a tap happens, not at bind time, so a listener set after rows are bound still
     * takes effect; while it is null, taps do nothing.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public ShopDetailsAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // 绑定布局
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shopdetails, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, BeanProductDetail.DataBean.DetailListBean bean) {

        // A holder of any other type is left untouched.
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;

            // Types 3, 4 and 6 hide the image and rich-text views so a recycled holder does not
            // keep what the previous item left visible.
            switch (bean.getDetailType()) {
                // Type 1 renders the entry's content as rich text into the text view held in
                // webView, with the image and title hidden.
                case 1:
                    myViewHolder.ivTitle.setVisibility(View.GONE);
                    myViewHolder.tvTitle.setVisibility(View.GONE);
                    myViewHolder.webView.setVisibility(View.VISIBLE);
                    String content = bean.getDetailContent();
                    RichText.from(bean.getDetailContent()).into(myViewHolder.webView);
                    break;
                case 2:
                    myViewHolder.ivTitle.setVisibility(View.VISIBLE);
                    myViewHolder.tvTitle.setVisibility(View.GONE);
                    myViewHolder.webView.setVisibility(View.GONE);

                    // Crops to fill, shows the same placeholder while loading and on failure, and
                    // skips the disk cache, so a rebind must load the image again unless Glide's
                    // memory cache still holds it.
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.icon_seat)
                            .error(R.drawable.icon_seat)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.NONE); //跳过磁盘缓存
                    // Loading into the image view cancels any earlier request on that view, so a
                    // recycled holder does not show a late image meant for its previous entry.
                    Glide.with(mContext).load(bean.getDetailUrl()).apply(options).into(myViewHolder.ivTitle);
                    break;
                // Unlike types 1, 2 and 5, types 3, 4 and 6 never set tvTitle's visibility, so it
                // keeps whatever the holder last had; a type outside 1 to 6 changes no visibility
                // at all.
                case 3:
                    myViewHolder.ivTitle.setVisibility(View.GONE);
                    myViewHolder.webView.setVisibility(View.GONE);
                    break;
                case 4:
                    myViewHolder.ivTitle.setVisibility(View.GONE);
                    myViewHolder.webView.setVisibility(View.GONE);
                    break;
                case 5:
                    // Type 5 shows the text view and clears any text the holder last held.
                    myViewHolder.ivTitle.setVisibility(View.GONE);
                    myViewHolder.tvTitle.setVisibility(View.GONE);
                    myViewHolder.webView.setVisibility(View.VISIBLE);
                    myViewHolder.webView.setText("");
                    break;
                case 6:
                    myViewHolder.ivTitle.setVisibility(View.GONE);
                    myViewHolder.webView.setVisibility(View.GONE);
                    break;
            }

            // The listener is replaced on every bind, so a recycled row passes the entry it is
            // showing now, not the one it was first bound with.
            myViewHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });
        }

    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * ViewHolder布局
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife in the constructor below; webView is a TextView, which is why rich
         * text and setText both target it.
         */
        @BindView(R.id.iv_title)
        ImageView ivTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.web_view)
        TextView webView;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            // 初始化控件
            ButterKnife.bind(this, itemView);
        }
    }


    //点击回调
    public interface OnItemClickLitener {
        /**
         * Receives the exact entry object that was bound to the tapped row.
         */
        void onItemClick(BeanProductDetail.DataBean.DetailListBean bean);
    }
}
