/*
 * Lists entries as rows, each with a name and a round photo, and reports a tapped entry to a
 * listener. onCreate inflates the myclass row layout into MyViewHolder, whose fields ButterKnife
 * fills. onBind sets the name, loads bean.getImageUrl() into the photo with Glide, and attaches a
 * click handler to the whole row.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.javaBean.BeanUserZsSchoolsUsers;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;
import com.braviro.study.view.RoundImageView;

public class CampusManageDetailAdapter extends BaseRecyclerAdapter<BeanUserZsSchoolsUsers.DataBeanX.DataBean> {
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;

    public CampusManageDetailAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_myclass, parent, false);
        return new CampusManageDetailAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder vh, int position, final BeanUserZsSchoolsUsers.DataBeanX.DataBean bean) {
        if (vh instanceof CampusManageDetailAdapter.MyViewHolder) {
            CampusManageDetailAdapter.MyViewHolder holder = (CampusManageDetailAdapter.MyViewHolder) vh;
            holder.tvTitle.setText(bean.getName());
            // The photo is center-cropped, and the head icon shows while the image loads and if it
            // fails. Nothing is written to the disk cache, so a rebind reloads the image unless it
            // is still in memory.
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.drawable.icon_head_portrait)
                    .error(R.drawable.icon_head_portrait)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            // Loading into a reused holder's ImageView replaces that view's earlier request, so
            // the photo always matches the bean bound last.
            Glide.with(mContext)
                    .load(bean.getImageUrl())
                    .apply(options)
                    .into(holder.ivPhoto);
            // The click handler is replaced on every bind, so it captures the current bean.
            holder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional. With none set, a tap has no effect.
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;
        @BindView(R.id.iv_photo)
        RoundImageView ivPhoto;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(BeanUserZsSchoolsUsers.DataBeanX.DataBean bean);
    }

}
