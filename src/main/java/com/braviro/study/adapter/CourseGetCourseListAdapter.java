/*
 * Turns course beans into list rows through BaseRecyclerAdapter, which passes each row's bean to
 * onBind. onCreate inflates the row layout and MyViewHolder binds its seven views by id. onBind
 * loads the cover with Glide, fills name, teacher, level and lesson count, shows or hides the hot
 * tag, and adds a click handler that passes the bean to the listener set with
 * setOnItemClickLitener.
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
import com.braviro.study.javaBean.BeanCcourseGetCourseList;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

/**
 * The course list of the home page, the course search and a course's related courses: one course
 * per row, with cover, name, hot tag, teacher and lesson count. A tap on the row reports the
 * course to the OnItemClickLitener.
 */
public class CourseGetCourseListAdapter extends BaseRecyclerAdapter<BeanCcourseGetCourseList.DataBeanX.DataBean> {

    /**
     * Glide's request context; when null, no cover request is made.
     */
    private Context mContext;
    /**
     * Null until setOnItemClickLitener is called; taps are ignored while it is null.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public CourseGetCourseListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_coursecollection, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, final BeanCcourseGetCourseList.DataBeanX.DataBean bean) {
        // Holders of any other type are left untouched.
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.tvTitle.setText(bean.getCourseName());
            // Centre-crops the cover, shows icon_video while loading and when loading fails, and
            // stores nothing on disk, so a cover missing from memory is fetched again on bind.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_video)
                    .error(R.drawable.icon_video)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            if (mContext != null) {
                // Loading into the same ImageView replaces any earlier request on that recycled
                // view, so a late image from the previous row does not land here.
                Glide.with(mContext).load(bean.getUrl()).apply(options).into(holder.ivVideo);
            }
            // 0 hides the hot tag; both branches are set because rows are recycled.
            holder.tvHot.setVisibility(bean.getIsHot() == 0 ? View.GONE : View.VISIBLE);
            holder.tvTeacher.setText(bean.getTeacherName());
            // The level label shows the teacher type text as it is.
            holder.tvLevel.setText(bean.getTeacherType());
            // The count is followed by the unit, so 12 lessons reads "12课时".
            holder.tvTime.setText(bean.getLessonCount() + "课时");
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
        @BindView(R.id.tv_hot)
        TextView tvHot;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields; they stay null if this call is skipped.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(BeanCcourseGetCourseList.DataBeanX.DataBean bean);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
