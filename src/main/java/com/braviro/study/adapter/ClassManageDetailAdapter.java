/*
 * Lists the members of a class as rows, each with a round photo and the member's real name, and
 * reports a tapped row's bean to an optional listener. BaseRecyclerAdapter calls onCreate to
 * inflate a row into a MyViewHolder and onBind with that row's item. The listener field is read
 * only when a row is tapped.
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
import com.braviro.study.javaBean.BeanClassDetail;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;
import com.braviro.study.view.RoundImageView;

public class ClassManageDetailAdapter extends BaseRecyclerAdapter<BeanClassDetail.DataBean.ClassDtoListBean> {

    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Used by Glide.with on each bind.
     */
    private Context mContext;

    public ClassManageDetailAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, but parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_myclass, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, BeanClassDetail.DataBean.ClassDtoListBean bean) {
        // Any holder of another type is skipped.
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.tvTitle.setText(bean.getRealName());
            // The placeholder also serves as the error image, and nothing is written to or read
            // from Glide's disk cache.
            RequestOptions options =
                    new RequestOptions().centerCrop().placeholder(R.drawable.icon_head_portrait).error(R.drawable.icon_head_portrait).
                            priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(bean.getImageUrl()).apply(options).into(holder.ivPhoto);

            // The listener is set again for each row, so a click always carries the bean from this
            // bind and not one from an earlier use of the holder.
            holder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        RoundImageView ivPhoto;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching ViewBinding class. This must run
            // before onBind touches them.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(BeanClassDetail.DataBean.ClassDtoListBean bean);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
