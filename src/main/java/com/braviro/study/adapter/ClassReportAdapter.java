/*
 * Renders a class report with one row per student: a circular avatar, name, school and major, and
 * three actual/goal counters for words, course time and questions, each colored by whether its
 * goal was reached. Rows read their item from mDatas by position, and BaseAdapter holds mDatas
 * along with mContext and mOnItemDataClickListener. The phone icon opens the dialer with the
 * student's number. The chat icon opens a one-to-one chat screen only while the network is
 * connected. A tap on the rest of the row goes to the item listener.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.javaBean.TaskCompletionBean;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.util.Network;
import com.braviro.study.util.ToastUtils;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

public class ClassReportAdapter extends BaseAdapter<TaskCompletionBean.DataBean.MsgBean, ClassReportAdapter.VH> {

    public ClassReportAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_class_report, parent, false));
    }

    @Override
    public void onBindViewHolder(VH vh, final int position) {
        // The avatar is cropped to a circle, and the head-portrait drawable shows while loading
        // and if the load fails.
        Glide.with(mContext).load(mDatas.get(position).getImageUrl()).centerCrop().apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.icon_head_portrait).error(R.drawable.icon_head_portrait).into(vh.ivAvater);
        vh.tvName.setText(mDatas.get(position).getUserName());
        vh.tvSchool.setText(mDatas.get(position).getSchoolName() + "    " + mDatas.get(position).getMajorName());

        // Each counter reads actual/goal plus a unit suffix; for example, actual 30 and goal 50
        // give "30/50" followed by the suffix.
        vh.tvWordNum.setText(mDatas.get(position).getWordActual() + "/" + mDatas.get(position).getWordGoal() + "个");
        vh.tvReadTime.setText(mDatas.get(position).getCourseActual() + "/" + mDatas.get(position).getCourseGoal() + "min");
        vh.tvQuestionsNum.setText(mDatas.get(position).getQuestionActual() + "/" + mDatas.get(position).getQuestionGoal() + "题");

        // Colors are set on every bind, so a recycled row never keeps the color of the student it
        // showed before.
        dealColor(vh.tvWordNum, mDatas.get(position).getWordActual(), mDatas.get(position).getWordGoal());
        dealColor(vh.tvReadTime, mDatas.get(position).getCourseActual(), mDatas.get(position).getCourseGoal());
        dealColor(vh.tvQuestionsNum, mDatas.get(position).getQuestionActual(), mDatas.get(position).getQuestionGoal());

        // The click handlers keep the position from bind time and read mDatas again when clicked.
        vh.ivPhone.setOnClickListener(v -> PhoneCall(mDatas.get(position).getPhone()));
        vh.ivChat.setOnClickListener(v -> chat(position));

        vh.itemView.setOnClickListener(v -> {
            // Row taps reach mOnItemDataClickListener only when one is set, and it receives the
            // view, the position and the item.
            if (mOnItemDataClickListener != null)
                mOnItemDataClickListener.onItemClick(v, position, mDatas.get(position));
        });
    }

    /**
     * A counter that meets or exceeds its goal gets the first color, and anything below gets the
     * second. For example, actual 50 with goal 50 counts as met, but 49 does not. With a goal of
     * 0, any non-negative actual counts as met.
     */
    private void dealColor(TextView target, int actual, int goal) {
        if (actual >= goal) {
            target.setTextColor(0xFF55D1AE);
        } else {
            target.setTextColor(0xFFFF2525);
        }
    }

    /**
     * ACTION_DIAL only puts the number into the dialer and places no call. NEW_TASK lets mContext
     * be a context that is not an activity.
     */
    private void PhoneCall(String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void chat(int position) {
        // When offline, it shows a toast and opens nothing.
        if (Network.isNetworkConnected(mContext)) {
            ChatInfo info = new ChatInfo();
            // 1: one-to-one chat
            info.setType(1);
            info.setChatName(mDatas.get(position).getUserName());
            // The chat id is the student's numeric user id turned into a string.
            info.setId(String.valueOf(mDatas.get(position).getUserId()));
            // The screen is started from the application instance rather than an activity, which
            // is why FLAG_ACTIVITY_NEW_TASK is added below.
            Intent intent = new Intent(DemoApplication.instance(), TUIC2CChatActivity.class);
            intent.putExtra("chatInfo", info);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DemoApplication.instance().startActivity(intent);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    /**
     * Static holder; ButterKnife fills its fields from the row view in the constructor.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avater)
        ImageView ivAvater;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;
        @BindView(R.id.iv_chat)
        ImageView ivChat;
        @BindView(R.id.tv_school)
        TextView tvSchool;
        @BindView(R.id.tv_word_num)
        TextView tvWordNum;
        @BindView(R.id.tv_read_time)
        TextView tvReadTime;
        @BindView(R.id.tv_questions_num)
        TextView tvQuestionsNum;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
