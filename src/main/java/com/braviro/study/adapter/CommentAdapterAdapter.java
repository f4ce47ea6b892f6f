/*
 * Shows a comment's image URLs as grid cells. onBind loads each URL into its cell with Glide.
 * Tapping the image opens ImageDialog with that URL, while tapping the surrounding layout calls
 * the no-argument listener. CommentAdapter installs that listener and turns it into an item click
 * on the whole comment.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.util.dialog.ImageDialog;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

public class CommentAdapterAdapter extends BaseRecyclerAdapter<String> {
    private Context mContext;
    /**
     * Optional listener; the layout click does nothing while it is null.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public CommentAdapterAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // viewType is ignored, so every cell uses the same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_adapter_comment, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final String bean) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder holder1 = (MyViewHolder) holder;
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_seat)
                    .error(R.drawable.icon_seat)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            // The list item is the image URL itself. Disk caching is off, and icon_seat shows
            // while loading and on error.
            Glide.with(mContext).load(bean).apply(options).into(holder1.ivPhoto);
            holder1.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ImageDialog receives the URL under the "imgUrl" extra and is started from
                    // mContext.
                    Intent intent = new Intent(mContext, ImageDialog.class);
                    intent.putExtra("imgUrl", bean);
                    mContext.startActivity(intent);
                }
            });
            // Taps on the image itself go to the handler above, so this one fires only for the
            // rest of the cell.
            holder1.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick();
                    }
                }
            });
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        /**
         * Takes no arguments because the caller's listener already captures which comment it
         * belongs to.
         */
        void onItemClick();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View view) {

            super(view);

            ButterKnife.bind(this, itemView);
        }

    }

}
