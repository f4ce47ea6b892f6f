/*
 * Binds study-plan history entries to list rows. Each row shows a photo, the plan and note status,
 * study figures against targets, the uploaded note with its files in a three-column grid, and an
 * optional reply. onBindViewHolder fills every view from the entry and installs a click handler.
 * For entries with status 1 or 2, a click toggles the row's MotionLayout between its start and end
 * states and then sends a "collapse" payload to every other position. Those payload updates arrive
 * in the three-argument onBindViewHolder, which only moves the MotionLayout and resizes the nested
 * list instead of rebinding the whole row.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.svideo.common.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.javaBean.StudyProjectHistoryBean;
import com.braviro.study.util.RichTextUtils;
import com.braviro.study.view.RoundImageView;

import java.util.List;

/**
 * Entries are read by position from the superclass's mDatas list, and the mContext it holds is
 * used for images, drawables and nested adapters.
 */
public class StudyProjectHistoryAdapter extends BaseAdapter<StudyProjectHistoryBean.DataBeanX.DataBean, StudyProjectHistoryAdapter.VH> {

    public StudyProjectHistoryAdapter(Context mContext) {
        super(mContext);
    }


    @Override
    public StudyProjectHistoryAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, which leaves RecyclerView to add it to the
        // parent.
        return new StudyProjectHistoryAdapter.VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_project_history, parent, false));
    }

    @Override
    public void onBindViewHolder(StudyProjectHistoryAdapter.VH holder, final int position) {
        StudyProjectHistoryBean.DataBeanX.DataBean dataBean = mDatas.get(position);
        // The avatar request skips the disk cache. It shows the same head-portrait drawable while
        // loading and on failure, so the photo slot is never left blank.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.icon_head_portrait).
                error(R.drawable.icon_head_portrait).priority(Priority.HIGH).
                diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(dataBean.getImageUrl()).apply(options).into(holder.ivUserPhoto);
        // Status picks the plan label, arrow visibility and note label. 0 has no plan, a hidden
        // arrow and the red not-uploaded label. 1 has a plan, a visible arrow and the same red
        // label. 2 has a plan and the green uploaded label. No other value changes these views.
        switch (dataBean.getStatus()) {
            case 0:
                holder.tvProject.setText("计划未制定");
                holder.ivArrow.setVisibility(View.GONE);
                holder.tvStatus.setText("笔记未上传");
                holder.tvStatus.setTextColor(Color.RED);
                Drawable drawablePic_red = mContext.getDrawable(R.drawable.red_point);
                // setCompoundDrawables draws a drawable at its own bounds, so the bounds are first
                // set to the intrinsic size. Without this the dot would have zero size.
                drawablePic_red.setBounds(0, 0, drawablePic_red.getIntrinsicWidth(), drawablePic_red.getIntrinsicHeight());
                // The gap between the dot and the text is 7 dp, converted to pixels for the
                // device.
                holder.tvStatus.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 7));
                holder.tvStatus.setCompoundDrawables(drawablePic_red, null, null, null);
                break;
            case 1:
                holder.tvProject.setText("计划已制定");
                holder.ivArrow.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("笔记未上传");
                holder.tvStatus.setTextColor(Color.RED);
                Drawable drawablePic_red1 = mContext.getDrawable(R.drawable.red_point);
                drawablePic_red1.setBounds(0, 0, drawablePic_red1.getIntrinsicWidth(), drawablePic_red1.getIntrinsicHeight());
                holder.tvStatus.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 7));
                holder.tvStatus.setCompoundDrawables(drawablePic_red1, null, null, null);

                break;
            case 2:
                holder.tvProject.setText("计划已制定");
                holder.ivArrow.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("笔记已上传");
                holder.tvStatus.setTextColor(0xFF2fca9e);
                Drawable drawablePic_green = mContext.getDrawable(R.drawable.green_point);
                drawablePic_green.setBounds(0, 0, drawablePic_green.getIntrinsicWidth(), drawablePic_green.getIntrinsicHeight());
                holder.tvStatus.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 7));
                holder.tvStatus.setCompoundDrawables(drawablePic_green, null, null, null);
                break;
        }
        holder.userName.setText(dataBean.getUserName());
        /**
         * 时间处理
         */
        holder.tvTime.setText(dataBean.getRetDate());
        // With no user task, the study, time, remark and progress views are cleared so a
        // recycled row does not show another entry's figures.
        if (dataBean.getUserTask() != null) {
            StudyProjectHistoryBean.DataBeanX.DataBean.UserTaskBean userTask = dataBean.getUserTask();
            /**
             * 设置学习时间颜色
             */
            int studyTimeColor = (dataBean.getActualCourse() >= userTask.getGlobalCourseMin()) ? 0xFF57d3b0 : Color.RED;
            // The study-minutes color depends on whether the actual value reaches the target.
            // Actual 45 against a minimum of 30 gives "45/30min" with 0xFF57d3b0, while 20 against
            // 30 gives "20/30min" in red. The actual figure alone is passed alongside the full
            // text.
            RichTextUtils.stringInterceptionChangeRed(holder.tvStudyTime, dataBean.getActualCourse() + "", dataBean.getActualCourse() + "/" + userTask.getGlobalCourseMin() + "min", studyTimeColor);
            /**
             * 设置学习字数颜色
             */
            int wordsColor = (dataBean.getActualWord() >= userTask.getGlobalWordCount()) ? 0xFF57d3b0 : Color.RED;
            // The word count follows the same rule against getGlobalWordCount. For example, 800
            // against 1000 is built as "800/1000" plus the count suffix and colored red.
            RichTextUtils.stringInterceptionChangeRed(holder.tvStudyWords, dataBean.getActualWord() + "", dataBean.getActualWord() + "/" + userTask.getGlobalWordCount() + "个", wordsColor);
            holder.tvStartTime.setText(userTask.getPlanStartRemind());
            holder.tvEndTime.setText(userTask.getPlanEndRemind());
            holder.tvRemarks.setText(userTask.getRemark());

            // The completion percent is clamped to 0..100 to match the bar's maximum. A value of
            // 130 shows a full bar and "100%"; a value of -5 shows an empty bar and "0%".
            int percent = dataBean.getCompletePercent();
            if (percent > 100) {
                percent = 100;
            }
            if (percent < 0) {
                percent = 0;
            }
            // The maximum is set on every bind before the progress, so the progress is always read
            // against 100.
            holder.progressbar.setMax(100);
            holder.progressbar.setProgress(percent);
            holder.tvProgress.setText(percent + "%");
        } else {
            holder.tvStudyTime.setText("");
            holder.tvStudyWords.setText("");
            holder.tvStartTime.setText("");
            holder.tvEndTime.setText("");
            holder.tvRemarks.setText("");
            // Only the progress is reset here; the bar's maximum stays at whatever an earlier bind
            // set.
            holder.progressbar.setProgress(0);
            holder.tvProgress.setText("");
        }

        // Each bind that has a note builds a fresh nested adapter, a three-column grid manager and
        // an animator for listRv. These replace whatever a recycled row had.
        if (dataBean.getUserTaskNoteDto() != null) {
            holder.tvContent.setText(dataBean.getUserTaskNoteDto().getNoteRemark());
            CommunityDetailsAdapterAdapter communityDetailsAdapterAdapter = new CommunityDetailsAdapterAdapter(mContext);
            holder.listRv.setLayoutManager(new GridLayoutManager(mContext, 3));
            holder.listRv.setItemAnimator(new DefaultItemAnimator());
            holder.listRv.setAdapter(communityDetailsAdapterAdapter);
            // File URLs are handed to the nested adapter only when the list is non-null and
            // non-empty; otherwise the new adapter keeps its initial contents.
            if (dataBean.getUserTaskNoteDto().getFileUrls() != null && dataBean.getUserTaskNoteDto().getFileUrls().size() > 0) {
                communityDetailsAdapterAdapter.setDatas(dataBean.getUserTaskNoteDto().getFileUrls());
            }
        } else {
            holder.tvContent.setText("");
            // Detaching the adapter keeps a recycled row from showing the files of another entry's
            // note.
            holder.listRv.setAdapter(null);
        }


        // A reply flag of 0 hides the answer block and 1 shows it, with the reply text read from
        // the note DTO. Any other value leaves the block's visibility unchanged.
        if (dataBean.getReplyFlag() == 0) {
            holder.llAnswer.setVisibility(View.GONE);
        } else if (dataBean.getReplyFlag() == 1) {
            holder.llAnswer.setVisibility(View.VISIBLE);
            // An empty reply clears the answer text.
            holder.tvAnswerContent.setText("");
            if (!TextUtils.isEmpty(dataBean.getUserTaskNoteDto().getNoteReply())) {
                holder.tvAnswerContent.setText(dataBean.getUserTaskNoteDto().getNoteReply());
            }
        }
        // The listener captures this holder, the entry and the position at bind time. The loop
        // below uses that position to skip the clicked row.
        final StudyProjectHistoryAdapter.VH holderX = holder;
        holder.itemView.setOnClickListener(v -> {
            // Only entries with a plan (status 1 or 2) react to clicks; a status 0 row ignores
            // them.
            if (dataBean.getStatus() == 1 || dataBean.getStatus() == 2) {
                // Progress is compared with exactly 1 and 0. A click during a running transition
                // matches neither branch and leaves this row as it is, while the other rows are
                // still sent the collapse payload.
                if (holderX.motionBox.getProgress() == 1) {
                    holderX.ivArrow.setImageResource(R.drawable.ic_arrow_up);
                    holderX.motionBox.transitionToStart();
                } else if (holderX.motionBox.getProgress() == 0) {
                    holderX.motionBox.transitionToEnd();
                    holderX.ivArrow.setImageResource(R.drawable.ic_arrow_down_1);
                }
                //收起其他item
                for (int i = 0; i < mDatas.size(); i++) {
                    // Every other position gets the "collapse" payload, which routes it through
                    // the partial bind below instead of a full rebind. In a list of 5 clicked at
                    // position 2, positions 0, 1, 3 and 4 are notified.
                    if (i != position) {
                        notifyItemChanged(i, "collapse");
                    }
                }
            }
        });
    }

    /**
     * Partial bind for payload updates. With no payload, the superclass performs the full bind.
     * The cast below requires listRv's parent to give it LinearLayout parameters.
     */
    @Override
    public void onBindViewHolder(@NonNull StudyProjectHistoryAdapter.VH holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.listRv.getLayoutParams();
            // Only the first payload is read. "collapse" moves the MotionLayout to its start state
            // and gives the nested list wrap-content height and full width. Any other payload
            // moves it to the end state and shrinks the list to 0 by 0.
            if (payloads.get(0) == "collapse") {
                holder.motionBox.transitionToStart();
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            } else {
                holder.motionBox.transitionToEnd();
                layoutParams.height = 0;
                layoutParams.width = 0;
            }
            // The changed parameters are set back on the list, so it is laid out again at the new
            // size.
            holder.listRv.setLayoutParams(layoutParams);
        }
    }


    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_photo)
        RoundImageView ivUserPhoto;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_project)
        TextView tvProject;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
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
        @BindView(R.id.tv_answer_content)
        TextView tvAnswerContent;
        @BindView(R.id.ll_answer)
        LinearLayout llAnswer;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.box_content)
        LinearLayout boxContent;
        /**
         * Bound to the motionContainer id. Its progress, 0 at the start state and 1 at the end
         * state, is what the click handler reads to choose a direction.
         */
        @BindView(R.id.motionContainer)
        MotionLayout motionBox;


        public VH(View itemView) {
            super(itemView);
            // The fields are bound at construction, so they are set before any onBindViewHolder
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }

}
