/*
 * Shows the lessons of a course as rows with a title and a lock icon, and colours the lesson whose
 * id equals nowLessonId in the theme colour. The caller sets that id through setNowLesson, and the
 * new value shows only once rows are bound again. A tap on a row hands its LessonsBean to the
 * listener.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.BeanCourseCourseLessonInfo;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

public class CourseCourseLessonAdapter extends BaseRecyclerAdapter<BeanCourseCourseLessonInfo.DataBean.LessonsBean> {

    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Starts at 0, so until setNowLesson is called only a lesson with id 0 is highlighted.
     */
    private int nowLessonId = 0;

    public CourseCourseLessonAdapter(Context context) {
        //构造方法 初始化一些东西
        mContext = context;
    }

    public void setNowLesson(int lessonId) {
        this.nowLessonId = lessonId;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The row is inflated without being attached; the parent supplies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_coursecourselesson, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * 刷新
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holderr, int position, BeanCourseCourseLessonInfo.DataBean.LessonsBean itemBean) {
        if (holderr instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) holderr;

            holder.tvTitle.setText(itemBean.getLessonName());

            // Both colours are set explicitly, so a reused holder drops the highlight of its
            // previous lesson.
            if (itemBean.getId() == nowLessonId) {
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.the_theme_color));
            } else {
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.common_black_color_36));
            }

            // A playFlag of 0 picks the icon_locking_nvl image and 1 picks icon_locking; any other
            // value leaves the icon unchanged.
            if (itemBean.getPlayFlag() == 0) {
                // 不能播放
                holder.ivPlay.setImageDrawable(mContext.getDrawable(R.drawable.icon_locking_nvl));

            } else if (itemBean.getPlayFlag() == 1) {
                // 可以播放
                holder.ivPlay.setImageDrawable(mContext.getDrawable(R.drawable.icon_locking));

            }
            // A new listener on each bind keeps taps tied to the lesson now shown in the row.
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

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.wholeLl)
        RelativeLayout wholeLl;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 使用接口回调形式
     */
    public interface OnItemClickLitener {
        /**
         * Called only when a listener is set, and receives the tapped lesson whatever its
         * playFlag.
         */
        void onItemClick(BeanCourseCourseLessonInfo.DataBean.LessonsBean item);
    }

    /**
     * 对外暴露设置接口方法
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
