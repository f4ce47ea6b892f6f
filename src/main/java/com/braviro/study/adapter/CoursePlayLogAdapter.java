/*
 * Turns learning-history beans into rows through BaseRecyclerAdapter, which passes each row's bean
 * to onBind. onCreate inflates the row layout and MyViewHolder binds its four views by id. onBind
 * loads the cover with Glide, writes course name and teacher, and adds a click handler that passes
 * the bean to the listener set with setOnItemClickLitener.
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
import com.braviro.study.javaBean.BeanCoursePlayLogList;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

/**
 * The learning history: one watched course per row, with cover, name and teacher. A tap on the
 * row reports the course to the OnItemClickLitener.
 */
public class CoursePlayLogAdapter extends BaseRecyclerAdapter<BeanCoursePlayLogList.DataBeanX.DataBean> {

    /**
     * Glide's request context; when null, no cover request is made.
     */
    private Context mContext;
    /**
     * Null until setOnItemClickLitener is called; taps are ignored while it is null.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public CoursePlayLogAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_courseplaylog, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, final BeanCoursePlayLogList.DataBeanX.DataBean bean) {
        // Holders of any other type are left untouched.
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // Centre-crop, icon_video as placeholder and on error, and no disk cache, so a cover
            // not in memory is fetched again.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_video)
                    .error(R.drawable.icon_video)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            if (mContext != null) {
                // Loading into the same ImageView replaces the earlier request on that recycled
                // view.
                Glide.with(mContext).load(bean.getUrl()).apply(options).into(holder.ivVideo);
            }
            holder.tvTitle.setText(bean.getCourseName());
            holder.tvTeacher.setText(bean.getTeacherName());
            // Each bind replaces the listener, so a recycled row reports its current bean.
            holder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields; they stay null if this call is skipped.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(BeanCoursePlayLogList.DataBeanX.DataBean bean);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
