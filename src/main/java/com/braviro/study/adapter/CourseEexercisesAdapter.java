/*
 * Lists a course's exercises in a RecyclerView through BaseRecyclerAdapter, which passes each
 * row's bean to onBind. onCreate inflates one row layout per holder, and MyViewHolder binds its
 * views by id. onBind writes the exercise name, a state label chosen by flag, and a click handler
 * that passes the bean to the listener set with setOnItemClickLitener.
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

import com.braviro.study.R;
import com.braviro.study.javaBean.BeanCourseQuestionInfo;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

/**
 * A course's exercises: one per row with its name, and "未解锁" while it is locked (flag 0,
 * until the lesson's video is watched). A tap reports the exercise to the OnItemClickLitener,
 * which decides what a locked one does.
 */
public class CourseEexercisesAdapter extends BaseRecyclerAdapter<BeanCourseQuestionInfo.DataBeanX.DataBean> {

    /**
     * Used only to read the state label colours from resources.
     */
    private Context mContext;
    /**
     * Null until setOnItemClickLitener is called; taps are ignored while it is null.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public CourseEexercisesAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_courseexercises, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, final BeanCourseQuestionInfo.DataBeanX.DataBean bean) {
        // Holders of any other type are left as they are.
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.tvTitle.setText(bean.getQuestionName());
            // Any flag other than 0 counts as unlocked and shows "去练习" in the theme colour; both
            // branches set text and colour because a recycled holder keeps the previous row's
            // values.
            if (bean.getFlag() == 0) {
                holder.tvState.setText("未解锁");
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.common_black_color_80));
            } else {
                holder.tvState.setText("去练习");
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.the_theme_color));
            }
            // Each bind replaces the listener, so a recycled row reports its current bean, not the
            // one it showed before.
            holder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at tap time, so a listener set after binding still
                    // receives taps.
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields; they stay null if this call is skipped.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(BeanCourseQuestionInfo.DataBeanX.DataBean bean);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
