/*
 * Shows a list of classes as RecyclerView rows, each with an avatar loaded by Glide, a "class -
 * major" title, the school and the manager name. A tap hands that row's bean to a listener.
 * onCreate inflates the row into a MyViewHolder whose views ButterKnife binds, and onBind, which
 * BaseRecyclerAdapter calls with the item for the row, fills them. The listener is read only when
 * a row is tapped, so setOnItemClickLitener may be called before or after rows are bound.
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
import com.braviro.study.javaBean.BeanClassList;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;
import com.braviro.study.view.RoundImageView;

public class ClassManageAdapter extends BaseRecyclerAdapter<BeanClassList.DataBeanX.DataBean> {
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Context passed to Glide.with on each bind; it is held for the adapter's whole life.
     */
    private Context mContext;

    public ClassManageAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the row gets its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_class_manage, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, BeanClassList.DataBeanX.DataBean bean) {
        // A holder not made by onCreate is skipped and left as it is.
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // The same head-portrait drawable shows while loading and when the load fails.
            // DiskCacheStrategy.NONE keeps avatars out of the disk cache, so they are fetched from
            // the network again once they leave memory.
            RequestOptions options =
                    new RequestOptions().centerCrop().placeholder(R.drawable.icon_head_portrait).error(R.drawable.icon_head_portrait).
                            priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(bean.getUrl()).apply(options).into(holder.ivUserPhoto);
            // The getters are joined as they are, so a missing major name shows as the text null,
            // e.g. "3 - null".
            holder.tvTitle.setText(bean.getClassName() + " - " + bean.getMajorName());
            holder.tvSchool.setText(bean.getSchoolName());
            holder.tvHeadmaster.setText(bean.getManagerName());

            // A new listener replaces the old one on every bind, so a recycled row reports the
            // bean it shows now and not the one it showed before.
            holder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If no listener is set, taps do nothing.
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_photo)
        RoundImageView ivUserPhoto;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_school)
        TextView tvSchool;
        @BindView(R.id.tv_total_people)
        TextView tvTotalPeople;
        @BindView(R.id.tv_headmaster)
        TextView tvHeadmaster;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(BeanClassList.DataBeanX.DataBean bean);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
