/*
 * Shows collected courses as rows: each row takes its title, cover image, hot badge, teacher,
 * level and a lesson-count-and-duration line from one course bean. A tap on the row hands that
 * bean to the listener set through setOnItemClickLitener. onCreate inflates the row and its holder
 * binds the views, then onBind fills them for one position. The listener may be set or replaced at
 * any time, since each tap reads the field when it happens.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.os.Handler;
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

public class CourseCollectionAdapter extends BaseRecyclerAdapter<BeanCcourseGetCourseList.DataBeanX.DataBean> {

    /**
     * Used for the Glide cover loads; when it is null, onBind skips loading the cover image.
     */
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;

    private Handler handler = new Handler();


    public CourseCollectionAdapter(Context context) {
        //构造方法 初始化一些东西
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_coursecollection, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * 刷新
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holderr, int position, BeanCcourseGetCourseList.DataBeanX.DataBean itemBean) {
        if (holderr instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) holderr;

            holder.tvTitle.setText(itemBean.getCourseName());

            // The cover shows the video icon while loading and on failure. NONE keeps these images
            // out of Glide's disk cache, so a cover shown again is fetched again unless it is
            // still in memory.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_video)
                    .error(R.drawable.icon_video)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            if (mContext != null) {
                Glide.with(mContext).load(itemBean.getUrl()).apply(options).into(holder.ivVideo);
            }

            // Only an isHot of 0 hides the badge and any other value shows it. Both branches are
            // needed because holders are reused.
            if (itemBean.getIsHot() == 0) {
                holder.tvHot.setVisibility(View.GONE);
            } else {
                holder.tvHot.setVisibility(View.VISIBLE);
            }

            holder.tvTeacher.setText(itemBean.getTeacherName());
            holder.tvLevel.setText(itemBean.getTeacherType());
            // Seconds become minutes by dividing by 60: 3 lessons and 1800 seconds give
            // "3课时·约30分钟".
            holder.tvTime.setText(itemBean.getLessonCount() + "课时·约" + itemBean.getLessonSeconds() / 60 + "分钟");

            // A fresh listener is attached on every bind, so a reused row reports the bean it
            // shows now, not the one it showed before.
            holder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(itemBean);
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
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 使用接口回调形式
     */
    public interface OnItemClickLitener {
        void onItemClick(BeanCcourseGetCourseList.DataBeanX.DataBean item);
    }

    /**
     * 对外暴露设置接口方法
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
