/*
 * Shows a list of exams, one row each, from the `mDatas` list held by `BaseAdapter`. Each row has
 * a cover image, a title, a start-to-end time line and an action button. The button's text,
 * background and click handling depend on the exam status and the join flag. Clickable buttons
 * pass the row's position and bean to `mOnItemDataClickListener`, which decides what to open.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.svideo.common.utils.DateTimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.javaBean.ExamListBean;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class ExamAdapter extends BaseAdapter<ExamListBean.DataBeanX.DataBean, ExamAdapter.VH> {

    public ExamAdapter(Context context) {
        super(context);
    }

    @Override
    public ExamAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attach set to false so that RecyclerView adds the view itself. `parent` is
        // still passed so the layout params of `item_exam` are resolved.
        return new ExamAdapter.VH(LayoutInflater.from(mContext).inflate(R.layout.item_exam, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamAdapter.VH holder, int position) {
        ExamListBean.DataBeanX.DataBean dataBean = mDatas.get(position);
        // The same drawable is shown while loading and on error, so a null or failing cover URL
        // leaves the placeholder. `centerCrop` fills the image view.
        RequestOptions options1 = new RequestOptions().placeholder(R.drawable.icon_seat).centerCrop().error(R.drawable.icon_seat);
        Glide.with(holder.ivPicture.getContext()).load(dataBean.getCoverUrl()).apply(options1).into(holder.ivPicture);
        holder.tvTitle.setText(dataBean.getTitle());
        // Both times go through `DateTimeUtils.formatterTime` and are joined by 至, giving one
        // "start至end" line.
        holder.tvTime.setText(DateTimeUtils.formatterTime(Long.valueOf(dataBean.getStartTimeUnix())) + "至" + DateTimeUtils.formatterTime(Long.valueOf(dataBean.getEndTimeUnix())));
//        getExamStatus 0未开始 1已开始  2已结束
//        getJoinFlag 0 参加考试  1批阅中 2已批阅
        if (dataBean.getExamStatus() == 0) {
            holder.tvGoExam.setText("预告中");
            holder.tvGoExam.setBackgroundResource(R.drawable.bg_green_20);
            holder.tvGoExam.setOnClickListener(v -> ToastUtil.toastShortMessage("考试尚未开始，请好好准备！"));
        } else if (dataBean.getExamStatus() == 1) {
            // When the status is 1 and the join flag is anything other than 0 to 3, this block
            // sets nothing. A recycled holder then keeps the previous row's button text,
            // background and listener.
            if (dataBean.getJoinFlag() == 1) {
                holder.tvGoExam.setText("等待批阅");
                holder.tvGoExam.setBackgroundResource(R.drawable.bg_grey_20);
                // Each listener captures `position` from this bind call. The size check skips the
                // callback when the list is empty.
                holder.tvGoExam.setOnClickListener(v -> {
                    if (mOnItemDataClickListener != null && mDatas.size() > 0) {
                        mOnItemDataClickListener.onItemClick(v, position, mDatas.get(position));
                    }
                });
            } else if (dataBean.getJoinFlag() == 0) {
                // Every clickable state passes the same position and bean to the listener. The
                // listener must read the bean's status and join flag to tell "go to exam" apart
                // from the others.
                holder.tvGoExam.setText("去考试");
                holder.tvGoExam.setBackgroundResource(R.drawable.bg_green_20);
                holder.tvGoExam.setOnClickListener(v -> {
                    if (mOnItemDataClickListener != null && mDatas.size() > 0) {
                        mOnItemDataClickListener.onItemClick(v, position, mDatas.get(position));
                    }
                });
            } else if (dataBean.getJoinFlag() == 2) {
                holder.tvGoExam.setText("查看分数");
                holder.tvGoExam.setBackgroundResource(R.drawable.bg_yellow_20);
                holder.tvGoExam.setOnClickListener(v -> {
                    if (mOnItemDataClickListener != null && mDatas.size() > 0) {
                        mOnItemDataClickListener.onItemClick(v, position, mDatas.get(position));
                    }
                });
            } else if (dataBean.getJoinFlag() == 3) {
                // Flags 2 and 3 use the same yellow and green backgrounds under status 1 and
                // status 2.
                holder.tvGoExam.setText("已估分");
                holder.tvGoExam.setBackgroundResource(R.drawable.bg_green_20);
                holder.tvGoExam.setOnClickListener(v -> {
                    if (mOnItemDataClickListener != null && mDatas.size() > 0) {
                        mOnItemDataClickListener.onItemClick(v, position, mDatas.get(position));
                    }
                });
            }
        } else if (dataBean.getExamStatus() == 2) {
            if (dataBean.getJoinFlag() == 0) {
                holder.tvGoExam.setText("考试回顾");
                holder.tvGoExam.setBackgroundResource(R.drawable.bg_grey_20);
                holder.tvGoExam.setOnClickListener(v -> {
                    if (mOnItemDataClickListener != null && mDatas.size() > 0) {
                        mOnItemDataClickListener.onItemClick(v, position, mDatas.get(position));
                    }
                });
            } else if (dataBean.getJoinFlag() == 1) {
                if (dataBean.getJoinFlag() == 1) {
                    holder.tvGoExam.setText("等待批阅");
                    holder.tvGoExam.setBackgroundResource(R.drawable.bg_green_20);
                    holder.tvGoExam.setOnClickListener(v -> {
                        if (mOnItemDataClickListener != null && mDatas.size() > 0) {
                            mOnItemDataClickListener.onItemClick(v, position, mDatas.get(position));
                        }
                    });
                }
            } else if (dataBean.getJoinFlag() == 2) {
                holder.tvGoExam.setText("查看分数");
                holder.tvGoExam.setBackgroundResource(R.drawable.bg_yellow_20);
                holder.tvGoExam.setOnClickListener(v -> {
                    if (mOnItemDataClickListener != null && mDatas.size() > 0) {
                        mOnItemDataClickListener.onItemClick(v, position, mDatas.get(position));
                    }
                });
            } else if (dataBean.getJoinFlag() == 3) {
                holder.tvGoExam.setText("已估分");
                holder.tvGoExam.setBackgroundResource(R.drawable.bg_green_20);
                holder.tvGoExam.setOnClickListener(v -> {
                    if (mOnItemDataClickListener != null && mDatas.size() > 0) {
                        mOnItemDataClickListener.onItemClick(v, position, mDatas.get(position));
                    }
                });
            }
        }

    }

    /**
     * `ButterKnife.bind` fills the annotated fields from `itemView` in the constructor, so all
     * four views are set before `onBindViewHolder` runs.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_go_exam)
        TextView tvGoExam;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
