/*
 * Shows a list of image URLs, one photo per row, on top of BaseRecyclerAdapter, whose onCreate and
 * onBind hooks it implements and whose mDatas list it reads. Each photo is loaded with Glide.
 * Tapping it opens TaskBigImgActivity with the whole URL list and the tapped position. Taps on the
 * row container and on the row itself go to two separate optional listeners, each given the
 * position.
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

public class CommunityAdapterAdapter extends BaseRecyclerAdapter<String> {
    private Context mContext;
    /**
     * Receives the position when wholeLl is tapped.
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Receives the tapped view and the position when the row's itemView is tapped.
     */
    private OnItemDataClickListener onItemDataClickListener;

    public void setOnItemDataClickListener(OnItemDataClickListener onItemDataClickListener){
        this.onItemDataClickListener = onItemDataClickListener;
    }
    public CommunityAdapterAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_adapter_community, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, final String imageUrl) {

        if (holder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            // Photos are fitted whole inside the view, show icon_seat while loading and on error,
            // and are not cached on disk.
            RequestOptions optionsDiagram = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.icon_seat)
                    .error(R.drawable.icon_seat)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            // The URL gets the same style query suffix that CommunityAdapter adds to post images.
            Glide.with(mContext).load(imageUrl+"?x-oss-process=style/autozip").apply(optionsDiagram).into(myHolder.ivPhoto);

            myHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // RealPosition is the index into mDatas that the viewer starts from.
                    viewPluImg(mDatas, RealPosition);
                }
            });
            myHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickLitener!=null){
                        mOnItemClickLitener.onItemClick(RealPosition);
                    }
                }
            });

            // Both listeners are read at tap time, so they may be set after the rows are bound.
            myHolder.itemView.setOnClickListener(v -> {
                if(onItemDataClickListener!=null){
                    onItemDataClickListener.onItemDataClick(v,RealPosition);
                }
            });
        }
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

    /**
     * 跳转至另一个页面，查看大图
     */
    private void viewPluImg(ArrayList<String> urls, int position) {
        Intent intent = new Intent(mContext, TaskBigImgActivity.class);
        intent.putStringArrayListExtra("paths", urls);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    public interface OnItemDataClickListener {
        void  onItemDataClick(View view,int position);
    }
}
