/*
 * Shows a reply's image URLs as tiles, each loaded by Glide with a seat icon as placeholder and
 * error image. Tapping a photo opens TaskBigImgActivity with the adapter's full URL list and the
 * tapped index, so the viewer can start at that image among all of them. Tapping the surrounding
 * layout instead reports a bare click, with no position or data, to an optional listener.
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
import com.braviro.study.community.TaskBigImgActivity;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

import java.util.ArrayList;

public class CommunityDetailsAdapterAdapter extends BaseRecyclerAdapter<String> {
    private Context mContext;

    public CommunityDetailsAdapterAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, final int RealPosition) {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.adapter_adapter_community, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int RealPosition, final String imageUrl) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) viewHolder;
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_seat)
                    .error(R.drawable.icon_seat)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(imageUrl).apply(options).into(myHolder.ivPhoto);
            myHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the whole list, not just this URL, together with the position this row
                    // was bound at.
                    viewPluImg(mDatas, RealPosition);
                }
            });
            myHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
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
     * ButterKnife.bind fills ivPhoto and wholeLl from adapter_adapter_community and throws if
     * either is missing.
     */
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

    /**
     * 点击放大
     */
    private void viewPluImg(ArrayList<String> urls, int position) {
        // The list goes under the key paths and the index under position, so the receiving
        // activity must read those same keys.
        Intent intent = new Intent(mContext, TaskBigImgActivity.class);
        //传递图片路径
        intent.putStringArrayListExtra("paths", urls);
        intent.putExtra("position", (position));//点击当前的索引position
        mContext.startActivity(intent);
    }

    //item点击监听
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Null until set; a tap on the row layout is ignored while it is unset.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick();
    }
}
