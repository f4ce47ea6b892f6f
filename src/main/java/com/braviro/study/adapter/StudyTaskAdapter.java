/*
 * Fills a RecyclerView list of daily study tasks, where each task has a kind code, a goal and an
 * actual count. Binding picks a label and a unit text from the kind code (1, 3 or 2) and shows
 * actual/goal. For tasks still below their goal, it also attaches a click that opens the matching
 * screen. The status button and a 0–100 progress bar are then set from the same actual-versus-goal
 * comparison. The rows in mDatas and the context in mContext are inherited from BaseAdapter.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.home.englishstudy.WordClockActivity;
import com.braviro.study.home.onlineqbank.OnlineActivity;
import com.braviro.study.javaBean.StudyTaskBean;
import com.braviro.study.my.already.CourseAlreadyActivity;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;

/**
 * Items are StudyTaskBean.DataBeanX.DataBean entries. mContext is used both to inflate rows and to
 * start the target screens.
 */
public class StudyTaskAdapter extends BaseAdapter<StudyTaskBean.DataBeanX.DataBean, StudyTaskAdapter.VH> {

    public StudyTaskAdapter(Context context) {
        super(context);
    }

    @Override
    public StudyTaskAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_study_task, parent, false));
    }

    @Override
    public void onBindViewHolder(final StudyTaskAdapter.VH vh, final int position) {
        // Kind 1 is checked first, then 3, then 2. An item with any other code gets no label or
        // progress text here, only the shared status, title and bar further down.
        if (mDatas.get(position).getDetailType() == 1) {
            vh.tvType.setText("背单词");
            vh.tvProgress.setText(mDatas.get(position).getActual() + "/" + mDatas.get(position).getGoal() + "个");
            if (mDatas.get(position).getActual() < mDatas.get(position).getGoal()) {
                // Only a task below its goal gets a click handler; for example, actual 20 with
                // goal 20 attaches none.
                vh.itemView.setOnClickListener(view -> {
                    // Network is checked before login state. With no connection the toast shows
                    // even for a logged-in user; with a connection, an empty PV.userId sends the
                    // user to the login screen instead.
                    if (Network.isNetworkConnected(mContext)) {
                        if (!TextUtils.isEmpty(PV.userId)) {
                            mContext.startActivity(new Intent(mContext, WordClockActivity.class));
                        } else {
                            mContext.startActivity(new Intent(mContext, UserLoginActivity.class));
                        }
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }

                });
            }
        } else if (mDatas.get(position).getDetailType() == 3) {
            vh.tvType.setText("看题数");
            vh.tvProgress.setText(mDatas.get(position).getActual() + "/" + mDatas.get(position).getGoal() + "题");
            if (mDatas.get(position).getActual() < mDatas.get(position).getGoal()) {
                // Unlike kind 1, this opens the target screen with no network or login check.
                vh.itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, OnlineActivity.class);
                    mContext.startActivity(intent);
                });
            }
        } else if (mDatas.get(position).getDetailType() == 2) {
            vh.tvType.setText("看课时长");
            vh.tvProgress.setText(mDatas.get(position).getActual() + "/" + mDatas.get(position).getGoal() + "分钟");
            if (mDatas.get(position).getActual() < mDatas.get(position).getGoal()) {
                vh.itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, CourseAlreadyActivity.class);
                    mContext.startActivity(intent);
                });
            }
        }

        // The same actual < goal test as above decides the status text and style, so a task
        // exactly at its goal counts as done.
        if (mDatas.get(position).getActual() < mDatas.get(position).getGoal()) {
            vh.tvComplete.setText("去完成");
            vh.tvComplete.setBackgroundResource(R.drawable.bg_green_stroke_20);
            vh.tvComplete.setTextColor(0xFF2EC99D);
        } else {
            vh.tvComplete.setText("已完成");
            vh.tvComplete.setBackgroundResource(R.drawable.bg_green_20);
            vh.tvComplete.setTextColor(Color.WHITE);
        }
        vh.tvTask.setText(mDatas.get(position).getTitle());
        if (mDatas.get(position).getGoal() != 0) {
            // Integer division rounds the percentage down: actual 3 with goal 8 gives 300 / 8 =
            // 37.
            vh.progressBar.setProgress(mDatas.get(position).getActual() * 100 / mDatas.get(position).getGoal());
            vh.progressBar.setMax(100);
        } else {
            // A zero goal would divide by zero above, so such a task is shown with a full bar.
            vh.progressBar.setProgress(100);
            vh.progressBar.setMax(100);
        }

    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_task)
        TextView tvTask;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_complete)
        TextView tvComplete;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
