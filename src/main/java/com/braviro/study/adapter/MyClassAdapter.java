/*
 * Shows a list of classes, each row with the class name and a round image that Glide loads from
 * the bean's image URL. BaseRecyclerAdapter drives it through onCreate and onBind. A tap anywhere
 * on a row's outer layout hands that row's ClassDtoListBean to the listener set by
 * setOnItemClickLitener; with no listener, taps do nothing.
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

public class MyClassAdapter extends BaseRecyclerAdapter<BeanUserClassInfo.DataBean.ClassDtoListBean> {
    private Context mContext;

    public MyClassAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row layout params from the
        // list without attaching it, which RecyclerView does itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_myclass, parent, false);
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
        // Holders of any other type are left as they are.
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.tvTitle.setText(data.getName());
            // The head-portrait icon shows while loading and if the load fails; with
            // DiskCacheStrategy.NONE the image is fetched again rather than read from a disk
            // cache.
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

            // The listener is set anew on each bind so it reports the data of the current row, not
            // one the holder showed before.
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

    public interface OnItemClickLitener {
        void onItemClick(BeanUserClassInfo.DataBean.ClassDtoListBean data);
    }
}
