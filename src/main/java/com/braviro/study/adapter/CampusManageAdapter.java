/*
 * Lists schools as rows, each with a round photo and the school name, and reports the tapped row's
 * bean to a listener. onCreate inflates the campus row layout into MyViewHolder, whose fields
 * ButterKnife fills. onBind loads bean.getUrl() into the photo with Glide, sets the school name,
 * and attaches a click handler to the whole row.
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
import com.braviro.study.javaBean.BeanUserZsSchools;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;
import com.braviro.study.view.RoundImageView;

public class CampusManageAdapter extends BaseRecyclerAdapter<BeanUserZsSchools.DataBeanX.DataBean> {
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    public CampusManageAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_campus_manage, parent, false);
        return new CampusManageAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder vh, int position, final BeanUserZsSchools.DataBeanX.DataBean bean) {
        if (vh instanceof CampusManageAdapter.MyViewHolder) {
            CampusManageAdapter.MyViewHolder holder = (CampusManageAdapter.MyViewHolder) vh;

            // The photo is center-cropped, and the default head icon shows both while loading and
            // when loading fails. Disk caching is off, so unless Glide's memory cache holds the
            // image, each bind fetches it again.
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.drawable.icon_head_portrait)
                    .error(R.drawable.icon_head_portrait)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            // Calling into() on a reused holder replaces that ImageView's earlier request, so a
            // slow load from the previous bind cannot overwrite this row's photo.
            Glide.with(mContext)
                    .load(bean.getUrl())
                    .apply(options)
                    .into(holder.ivUserPhoto);
            holder.tvSchool.setText(bean.getSchoolName());

            // A new listener is set on each bind, so the click reports the bean this row shows
            // now.
            holder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing.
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
        @BindView(R.id.iv_user_photo)
        RoundImageView ivUserPhoto;
        @BindView(R.id.tv_school)
        TextView tvSchool;
        @BindView(R.id.tv_total_people)
        TextView tvTotalPeople;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick( BeanUserZsSchools.DataBeanX.DataBean bean);
    }
}
