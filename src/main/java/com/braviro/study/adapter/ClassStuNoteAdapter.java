/*
 * Shows one row per student note, with the reply status, the avatar, study plan figures, the note
 * text and media, and the teacher reply. onBindViewHolder fills the header and wires the click
 * handlers, then hands the plan and note sections to fillContent. Clicks on the reply button and
 * the boutique button go to the listener kept by the base adapter, together with the position and
 * the item. Tapping a row toggles its MotionLayout and notifies every other row with a "collapse"
 * payload. The phone button casts the context to StudentNoteActivity, so the adapter must be built
 * with that activity.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.javaBean.ClassNoteBean;
import com.braviro.study.my.classmanage.studynote.StudentNoteActivity;
import com.braviro.study.study.servicefile.ServiceRecordActivity;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.DialogFactory;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.RichTextUtils;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.dialog.CallPhoneDialog;
import com.braviro.study.util.dialog.CommonDialog;
import com.braviro.study.util.timearea.TimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

/**
 * Items live in mDatas. mContext and mOnItemDataClickListener are inherited from BaseAdapter and
 * are used throughout binding.
 */
public class ClassStuNoteAdapter extends BaseAdapter<ClassNoteBean.DataBeanX, ClassStuNoteAdapter.VH> {

    public ClassStuNoteAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params of item_class_stu_note apply.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_class_stu_note, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final ClassNoteBean.DataBeanX dataBean = mDatas.get(position);
        String name = dataBean.getUserName();
        String phone = dataBean.getPhone();
        int userId = dataBean.getUserId();
        // Reply flag 0 shows red "not replied" text and 1 shows green "replied" text. Any other
        // value leaves the text and colour from the item this recycled holder showed before.
        if (dataBean.getReplyFlag() == 0) {
            holder.tvStatus.setText("笔记未回复");
            holder.tvStatus.setTextColor(0xFFFF0000);
        } else if (dataBean.getReplyFlag() == 1) {// 已回复
            holder.tvStatus.setText("笔记已回复");
            holder.tvStatus.setTextColor(0xFF2FCA9E);
        }
        // The avatar uses the default head image as both placeholder and error image. Circle crop
        // and DiskCacheStrategy.NONE are then added to the same options object, so the image is
        // not kept in Glide's disk cache.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.drawable.icon_head_portrait)
                .error(R.drawable.icon_head_portrait)//加载错误之后的错误图
                .priority(Priority.HIGH);
        myOptions.transform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.NONE);
        // When mContext is null, the Glide load is skipped and the avatar view keeps whatever it
        // showed before.
        if (mContext != null) {
            Glide.with(mContext).load(dataBean.getImageUrl()).apply(myOptions).into(holder.ivPhoto);
        }
        holder.tvName.setText(name);

        fillContent(holder, dataBean);

        //回复笔记
        holder.tvAnswer.setOnClickListener(v -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(v, position, dataBean);
            }
        });
        // A missing note DTO is shown the same as a note that is not boutique.
        if (dataBean.getUserTaskNoteDto() == null || dataBean.getUserTaskNoteDto().getBoutiqueFlag() == 0) {
            holder.tvSetGood.setText("设置精品");
        } else {
            holder.tvSetGood.setText("取消精品");
        }
        holder.tvSetGood.setOnClickListener(v -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(v, position, dataBean);
            }
        });

        // name and phone are captured from this item when it is bound, so the dialog shows this
        // row's student.
        holder.ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(name, phone);
            }
        });
        holder.ivContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a one-to-one chat with this student. The type is 1, the title is the name
                // or the phone when the name is empty, and the chat id is the numeric user id as
                // text.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);
                if (!TextUtils.isEmpty(name)) {
                    chatInfo.setChatName(name);
                } else {
                    chatInfo.setChatName(phone);
                }
                chatInfo.setId(String.valueOf(userId));
                Intent intent = new Intent(DemoApplication.instance(), TUIC2CChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                //注意：从Application启动Activity，Flag 必须为 Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DemoApplication.instance().startActivity(intent);
            }
        });
        holder.tvRecord.setOnClickListener(v -> {//服务记录
            // An empty PV.userId sends the user to the login screen. Otherwise the service record
            // screen opens with this item's user id as a string extra, but only when the network
            // is connected; if not, a toast asks the user to turn on the network.
            if (!TextUtils.isEmpty(PV.userId)) {
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, ServiceRecordActivity.class);
                    intent.putExtra("userId", "" + dataBean.getUserId());
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
            } else {
                Intent intent = new Intent(mContext, UserLoginActivity.class);
                mContext.startActivity(intent);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            // Progress 1 (end) goes back to start and shows the up arrow, and progress 0 goes to
            // end and shows the down arrow. A progress in between, as happens mid-animation,
            // matches neither branch, so the tap only runs the loop below.
            if (holder.motionBox.getProgress() == 1) {
                holder.motionBox.transitionToStart();
                holder.ivArrow.setImageResource(R.drawable.ic_arrow_up);
            } else if (holder.motionBox.getProgress() == 0) {
                holder.motionBox.transitionToEnd();
                holder.ivArrow.setImageResource(R.drawable.ic_arrow_down_1);

            }
            // Notifies every row except the tapped one with payload "collapse". For example,
            // tapping row 2 of 5 notifies rows 0, 1, 3 and 4.
            for (int i = 0; i < mDatas.size(); i++) {
                if (i!=position) {
                    notifyItemChanged(i,"collapse");
                }
            }
        });

    }

    /**
     * Fills the reply, plan and note sections. Each section is touched only when its data is
     * present, so a null UserTask or UserTaskNoteDto leaves those views as the recycled holder
     * last set them.
     */
    private void fillContent(VH holder, ClassNoteBean.DataBeanX dataBean) {
        if (dataBean.getReplyFlag() == 0) {// 未回复
            holder.llAnswer.setVisibility(View.GONE);
            holder.tvAnswer.setVisibility(View.VISIBLE);
        } else if (dataBean.getReplyFlag() == 1) {//已回复
            holder.llAnswer.setVisibility(View.VISIBLE);
            holder.tvAnswer.setVisibility(View.GONE);
            // The reply text is set only when it is non-empty. Otherwise tvAnswerContent keeps its
            // earlier text.
            if (dataBean.getUserTaskNoteDto() != null && !TextUtils.isEmpty(dataBean.getUserTaskNoteDto().getNoteReply())) {
                holder.tvAnswerContent.setText(dataBean.getUserTaskNoteDto().getNoteReply());
            }
        }
        //计划信息
        if (dataBean.getUserTask() != null) {// 用户计划
            ClassNoteBean.DataBeanX.UserTaskBean userTaskBean = dataBean.getUserTask();
            //学习时长
            int color1 = dataBean.getActualCourse() < userTaskBean.getGlobalCourseMin() ? 0xFFFF0000 : 0xFF57D3B0;
            RichTextUtils.stringInterceptionChangeRed(holder.tvStudyTime, "" + dataBean.getActualCourse(), dataBean.getActualCourse() + "/" + userTaskBean.getGlobalCourseMin() + "min", color1);
            //学习字数
            int color2 = dataBean.getActualWord() >= userTaskBean.getGlobalWordCount() ? 0xFF57D3B0 : 0xFFFF0000;
            RichTextUtils.stringInterceptionChangeRed(holder.tvStudyWords, "" + dataBean.getActualWord(), dataBean.getActualWord() + "/" + userTaskBean.getGlobalWordCount() + "个", color2);
            holder.tvStartTime.setText(userTaskBean.getPlanStartRemind());// 计划开始提醒
            holder.tvEndTime.setText(userTaskBean.getPlanEndRemind());// 计划结束提醒
            holder.tvRemarks.setText(userTaskBean.getRemark());// 计划备注
            // The percentage is clamped to 0..100, so 130 shows 100% and -5 shows 0%. The maximum
            // is set to 100 so the bar value equals the percentage.
            int progress = dataBean.getCompletePercent();
            if (progress > 100) {// 大于100%按100%算
                progress = 100;
            }
            if (progress < 0) {// 小于0%按0%算
                progress = 0;
            }
            holder.progressbar.setMax(100);
            holder.progressbar.setProgress(progress);
            holder.tvProgress.setText(progress + "%");
        }
        if (dataBean.getUserTaskNoteDto() != null) {// 用户笔记
            if (!TextUtils.isEmpty(dataBean.getUserTaskNoteDto().getSubjectName())) {
                holder.tvSubject.setText(dataBean.getUserTaskNoteDto().getSubjectName());
            }
            //精品
            if (dataBean.getUserTaskNoteDto().getBoutiqueFlag() == 0) {
                holder.ivGoodStatus.setVisibility(View.GONE);
            } else if (dataBean.getUserTaskNoteDto().getBoutiqueFlag() == 1) {
                holder.ivGoodStatus.setVisibility(View.VISIBLE);
                // getNoteLevel must be non-null when the flag is 1, because equals is called on
                // it. "D", "C" and "B" are matched explicitly, and every other value, "A"
                // included, gets the level-a image.
                if (dataBean.getUserTaskNoteDto().getNoteLevel().equals("D")) {
                    holder.ivGoodStatus.setImageResource(R.drawable.note_level_d);
                } else if (dataBean.getUserTaskNoteDto().getNoteLevel().equals("C")) {
                    holder.ivGoodStatus.setImageResource(R.drawable.note_level_c);
                } else if (dataBean.getUserTaskNoteDto().getNoteLevel().equals("B")) {
                    holder.ivGoodStatus.setImageResource(R.drawable.note_level_b);
                } else {
                    holder.ivGoodStatus.setImageResource(R.drawable.note_level_a);
                }
            }

            int dctId = dataBean.getUserTaskNoteDto().getId();// 笔记id
            String time = TimeUtil.longToTime(dataBean.getUserTaskNoteDto().getCreateDateUnix(), "yyyy-MM-dd HH:mm");
            holder.tvTime.setText(time);
            if (!TextUtils.isEmpty(dataBean.getUserTaskNoteDto().getNoteRemark())) {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(dataBean.getUserTaskNoteDto().getNoteRemark());
            } else {
                holder.tvContent.setVisibility(View.GONE);
            }
            //笔记图片或视频
            CommunityDetailsAdapterAdapter videoAdapter = new CommunityDetailsAdapterAdapter(mContext);
            holder.listRv.setLayoutManager(new GridLayoutManager(mContext, 3));
            holder.listRv.setItemAnimator(new DefaultItemAnimator());
            holder.listRv.setAdapter(videoAdapter);
            if (dataBean.getUserTaskNoteDto().getFileUrls() != null && dataBean.getUserTaskNoteDto().getFileUrls().size() > 0) {
                videoAdapter.setDatas(dataBean.getUserTaskNoteDto().getFileUrls());
            }
            //笔记回复图片
            CommunityDetailsAdapterAdapter videoAdapter1 = new CommunityDetailsAdapterAdapter(mContext);
            holder.answerListRv.setLayoutManager(new GridLayoutManager(mContext, 3));
            holder.answerListRv.setItemAnimator(new DefaultItemAnimator());
            holder.answerListRv.setAdapter(videoAdapter1);
            if (dataBean.getUserTaskNoteDto().getFileReplyUrls() != null && dataBean.getUserTaskNoteDto().getFileReplyUrls().size() > 0) {
                videoAdapter1.setDatas(dataBean.getUserTaskNoteDto().getFileReplyUrls());
            }

        }

    }

    /**
     * The confirmation shows the phone number followed by the name. OK dials and cancel does
     * nothing. The cast to StudentNoteActivity throws ClassCastException if mContext is any other
     * context.
     */
    private void showDialog(String name, String phone) {
        CallPhoneDialog callPhoneDialog = new CallPhoneDialog();
        callPhoneDialog.setTitle("拨打电话");
        callPhoneDialog.setContent("您确定拨打：" + phone + " " + name);
        callPhoneDialog.setListener(new CallPhoneDialog.CommonDialogListener() {
            @Override
            public void commonDialogBtnOkListener(int flag, int position) {
                PhoneCall(phone);
            }

            @Override
            public void commonDialogBtnCancelListener(int flag, int index) {
            }
        });
        DialogFactory.showDialogFragment(((StudentNoteActivity) mContext).getSupportFragmentManager(), callPhoneDialog, CommonDialog.TAG);
    }

    /**
     * 电话拨打
     */
    private void PhoneCall(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself. FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an activity.
        Uri data = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Holds the views of one note row. The fields stay null until ButterKnife.bind in the
     * constructor fills them through ClassStuNoteAdapter$VH_ViewBinding.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_contact)
        ImageView ivContact;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;
        @BindView(R.id.tv_record)
        TextView tvRecord;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        @BindView(R.id.tv_study_time)
        TextView tvStudyTime;
        @BindView(R.id.tv_study_words)
        TextView tvStudyWords;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.tv_remarks_1)
        TextView tvRemarks1;
        @BindView(R.id.tv_remarks)
        TextView tvRemarks;
        @BindView(R.id.progressbar)
        ProgressBar progressbar;
        @BindView(R.id.tv_progress)
        TextView tvProgress;

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.list_rv)
        RecyclerView listRv;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.ll_no_project)
        LinearLayout llNoProject;

        @BindView(R.id.tv_answer_content)
        TextView tvAnswerContent;
        @BindView(R.id.ll_answer)
        LinearLayout llAnswer;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.answer_list_rv)
        RecyclerView answerListRv;
        @BindView(R.id.box_content)
        LinearLayout boxContent;
        @BindView(R.id.motionContainer)
        MotionLayout motionBox;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_set_good)
        TextView tvSetGood;
        @BindView(R.id.iv_good_status)
        ImageView ivGoodStatus;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_subject)
        TextView tvSubject;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
