/*
 * Shows a list of point-earning tasks and opens a destination when a row is tapped. Each row has
 * an image, a title with progress written as actual/limit, a description and a points label. The
 * caller picks the mode with setType before binding: mode 1 shows completion state, and any other
 * mode hides the status views. The task's job type decides what a tap does. Some types start an
 * activity directly. Others finish the hosting activity and, 200 ms later, post a string event on
 * the default EventBus for another screen to handle.
 */
package com.braviro.study.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.braviro.study.R;
import com.braviro.study.home.englishstudy.WordClockActivity;
import com.braviro.study.javaBean.PointListBean;
import com.braviro.study.my.already.CourseAlreadyActivity;
import com.braviro.study.my.invite.InvitationActivity;
import com.braviro.study.study.project.StudyProjectActivity;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class DayTaskAdapter extends BaseAdapter<PointListBean.DataBeanX.DataBean.JobDtoListBean, DayTaskAdapter.VH> {

    /**
     * Display mode set by setType; it is also returned as the view type of every row, so all rows
     * share one holder kind.
     */
    private int type;

    public DayTaskAdapter(Context context) {
        super(context);
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int position) {
        // The row is inflated with the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_day_task, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The task image is loaded from its URL through Glide, tied to the adapter's context.
        Glide.with(mContext).load(mDatas.get(position).getJobUrl()).into(holder.ivPic);

        // For example, a title Read with actual count 2 and limit 5 is shown as Read(2/5).
        holder.tvTask.setText(mDatas.get(position).getJobTitle() + "(" + mDatas.get(position).getActualCount() + "/" + mDatas.get(position).getLimitCondition() + ")");
        holder.tvDesc.setText(mDatas.get(position).getJobDesc());
        if (mDatas.get(position).getActualCount() > 0) {

            holder.tvPoint.setText("+" + mDatas.get(position).getPointCount());

        } else {

            holder.tvPoint.setText("+" + mDatas.get(position).getPointCount());

        }
        // In mode 1, a completeFlag of 0 means not done, so the action label and points are shown;
        // any other value shows the done icon in their place.
        if (type == 1) {
            if (mDatas.get(position).getCompleteFlag() == 0) {
                holder.ivComplete.setVisibility(View.GONE);
                holder.tvComplete.setVisibility(View.VISIBLE);
                holder.tvPoint.setVisibility(View.VISIBLE);
                holder.tvComplete.setText("去完成");
                holder.tvComplete.setBackgroundResource(R.drawable.bg_green_20);
                holder.tvComplete.setTextColor(Color.WHITE);
                holder.itemView.setEnabled(true);
            } else {
                holder.ivComplete.setVisibility(View.VISIBLE);
                holder.tvComplete.setVisibility(View.GONE);
                // Visibility set here is restored in the unfinished branch when this holder is
                // recycled for an unfinished task in type 1.
                holder.tvPoint.setVisibility(View.GONE);
            }

        } else {
            // Outside mode 1, all three status views are hidden for every row, whatever the
            // completeFlag.
            holder.tvComplete.setVisibility(View.GONE);
            holder.tvPoint.setVisibility(View.GONE);
            holder.ivComplete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {

                ((Activity) mContext).finish();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post("3");
                    }
                }, 200);

            });
        }

        // The listener captures the position at bind time and reads the job type on each tap; job
        // types not matched below, such as 0 or 10, do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mDatas.get(position).getJobType() == 1) {
                // Type 1 needs a network connection and a logged-in user. A non-empty PV.userId
                // opens the word clock screen, an empty one opens the login screen, and when
                // offline a toast is shown instead.
                if (Network.isNetworkConnected(mContext)) {
                    if(!TextUtils.isEmpty(PV.userId)) {
                        Intent intent = new Intent(mContext, WordClockActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, UserLoginActivity.class);
                        mContext.startActivity(intent);
                    }
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
            } else if (mDatas.get(position).getJobType() == 2) {
                ((Activity) mContext).finish();
                // The Handler is tied to the looper of the thread running the click, which is the
                // main thread. The event therefore goes out 200 ms after finish() has been
                // requested on this screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post("2");
                    }
                }, 200);
            } else if (mDatas.get(position).getJobType() == 3) {
                ((Activity) mContext).finish();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post("2");
                    }
                }, 200);

            } else if (mDatas.get(position).getJobType() == 4) {
                // Types 4, 6 and 9 open a screen without closing this one.
                Intent intent = new Intent(mContext, CourseAlreadyActivity.class);
                mContext.startActivity(intent);

            } else if (mDatas.get(position).getJobType() == 5) {
                ((Activity) mContext).finish();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post("3");
                    }
                }, 200);

            }else if (mDatas.get(position).getJobType() == 7) {
                ((Activity) mContext).finish();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post("2");
                    }
                }, 200);
            }
            else if (mDatas.get(position).getJobType() == 6) {
                Intent intent = new Intent(mContext, InvitationActivity.class);
                mContext.startActivity(intent);

            }else if (mDatas.get(position).getJobType() == 8) {
                ((Activity) mContext).finish();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Types 2, 3 and 7 post 2, type 5 posts 3 and type 8 posts 7; what each
                        // string triggers depends on the event's subscribers.
                        EventBus.getDefault().post("7");
                    }
                }, 200);
            }else if (mDatas.get(position).getJobType() ==9) {
                Intent intent = new Intent(mContext, StudyProjectActivity.class);
                mContext.startActivity(intent);
            }

        });
    }

    /**
     * Call this before the list is bound; rows already on screen keep their old look until they
     * are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Holder for one task row; ButterKnife fills the annotated fields from the row view in the
     * constructor.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_task)
        TextView tvTask;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_point)
        TextView tvPoint;
        @BindView(R.id.tv_complete)
        TextView tvComplete;
        @BindView(R.id.iv_complete)
        ImageView ivComplete;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
