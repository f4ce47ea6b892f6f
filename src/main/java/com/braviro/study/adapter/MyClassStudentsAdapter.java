/*
 * Shows a list of ClassDtoListBean rows with a name and a round image loaded by Glide, using the
 * adapter_myclass_students layout. BaseRecyclerAdapter creates holders through onCreate and fills
 * them through onBind. A tap on a row's outer layout passes that row's bean to the listener from
 * setOnItemClickLitener; with no listener set, the tap is ignored.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.braviro.study.javaBean.BeanUserClassInfo;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;
import com.braviro.study.view.RoundImageView;

public class MyClassStudentsAdapter extends BaseRecyclerAdapter<BeanUserClassInfo.DataBean.ClassDtoListBean> {
    /**
     * Context kept for Glide requests; rows are inflated from the parent's context instead.
     */
    private Context mContext;

    public MyClassStudentsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_myclass_students, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        RoundImageView ivPhoto;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, BeanUserClassInfo.DataBean.ClassDtoListBean data) {
        // Only MyViewHolder instances are filled; any other holder passes through unchanged.
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.tvTitle.setText(data.getName());
            // The same head-portrait icon serves as placeholder while loading and as the error
            // image; DiskCacheStrategy.NONE skips the disk cache, so each bind loads the URL anew.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_head_portrait)
                    .error(R.drawable.icon_head_portrait)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext)
                    .load(data.getImageUrl())
                    .apply(options)
                    .into(holder.ivPhoto);

            // Rebinding replaces the listener, so a recycled holder reports the bean it shows now.
            holder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null){
                        mOnItemClickLitener.onItemClick(data);
                    }
                }
            });
        }
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    /**
     * Callers get the tapped row's bean rather than its position.
     */
    public interface OnItemClickLitener {
        void onItemClick(BeanUserClassInfo.DataBean.ClassDtoListBean data);
    }
}
