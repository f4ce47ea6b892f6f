/*
 * Shows graded written-answer questions. Each row holds the question text and image, the correct
 * answer and its description, and the student's chosen answer, text and images from the log. It
 * also shows the log's answerAnla text in the comments section and the analysis images. Every bind
 * first clears these fields and then fills only those whose source is non-empty, so a missing
 * value shows as blank. Two header texts each toggle a section open or closed and swap its arrow
 * icon.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.ExamResultDetailBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionWriteResultAdapter extends BaseAdapter<ExamResultDetailBean.DataBeanX.DataBean.QuestionListBean, QuestionWriteResultAdapter.VH> {

    public QuestionWriteResultAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_writing_result, parent, false));
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.itemView.setTag(position);
        final ExamResultDetailBean.DataBeanX.DataBean.QuestionListBean dataBean = mDatas.get(position);
        holder.text.setText(dataBean.getContent());
        // Every field below is cleared first and then set only when it is non-empty, so a recycled
        // holder does not keep the text or adapter of the previous item.
        holder.rvPhoto.setAdapter(null);
        holder.rvStuAnswer.setAdapter(null);
        holder.rvAnswer.setAdapter(null);
        holder.tvTrueAnswer.setText("");
        holder.tvAnswerDetail.setText("");
        holder.tvChooseAnswer.setText("");
        holder.tvStuAnswer.setText("");
        holder.tvCommentsDetail.setText("");
        // The question's own urls string becomes a single image item and is not split on commas,
        // unlike the two lists below.
        if (!TextUtils.isEmpty(dataBean.getUrls())) {
            List<String> data = new ArrayList<>();
            data.add(dataBean.getUrls());
            QuestionPhotoAdapter adapter = new QuestionPhotoAdapter(mContext);
            adapter.setDatas(data);
            holder.rvPhoto.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rvPhoto.setAdapter(adapter);
        }
        if (!TextUtils.isEmpty(dataBean.getTrueStrings())) {
            holder.tvTrueAnswer.setText(dataBean.getTrueStrings());
        }

        if (!TextUtils.isEmpty(dataBean.getQuestionDesc())) {
            holder.tvAnswerDetail.setText(dataBean.getQuestionDesc());
        }
        // All student-side fields come from the log. With no log they stay as cleared above.
        if (dataBean.getLog() != null) {
            if (!TextUtils.isEmpty(dataBean.getLog().getChooseStrings())) {
                holder.tvChooseAnswer.setText(dataBean.getLog().getChooseStrings());
            }
            if (!TextUtils.isEmpty(dataBean.getLog().getUrls())) {
                // Each comma-separated url becomes one item, so a,b gives two. String.split drops
                // trailing empty strings, so a,b, also gives two, but a leading comma gives an
                // empty first item.
                String[] split = dataBean.getLog().getUrls().split(",");
                List<String> data = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    data.add(split[i]);
                }
                QuestionPhotoAdapter adapter = new QuestionPhotoAdapter(mContext);
                adapter.setDatas(data);
                holder.rvStuAnswer.setLayoutManager(new LinearLayoutManager(mContext));
                holder.rvStuAnswer.setAdapter(adapter);
            }
            if (!TextUtils.isEmpty(dataBean.getLog().getRecordContent())) {
                holder.tvStuAnswer.setText(dataBean.getLog().getRecordContent());
            }
            if (!TextUtils.isEmpty(dataBean.getLog().getAnswerAnla())) {
                holder.tvCommentsDetail.setText(dataBean.getLog().getAnswerAnla());
            }
        }
        // The analysis urls go to rvAnswer and are split the same way as the student's images.
        if (!TextUtils.isEmpty(dataBean.getAnlaUrls())) {
            String[] split = dataBean.getAnlaUrls().split(",");
            List<String> data = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                data.add(split[i]);
            }
            QuestionPhotoAdapter adapter = new QuestionPhotoAdapter(mContext);
            adapter.setDatas(data);
            holder.rvAnswer.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rvAnswer.setAdapter(adapter);
        }


        // The toggle reads the section's visibility when clicked. Bind does not set that
        // visibility, so it starts as the layout or an earlier bind of this holder left it.
        holder.tvAnswerAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE opens the section with a down arrow. VISIBLE or INVISIBLE closes it with a
                // right arrow.
                if (holder.llAnswerAnalysis.getVisibility() == View.GONE) {
                    holder.llAnswerAnalysis.setVisibility(View.VISIBLE);
                    // Passing only the right drawable also clears any left, top and bottom
                    // drawables on the header.
                    holder.tvAnswerAnalysis.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    holder.llAnswerAnalysis.setVisibility(View.GONE);
                    holder.tvAnswerAnalysis.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ic_arrow_right), null);
                }
            }
        });
        // The comments header works the same way as the analysis header, but on its own section.
        holder.tvTeacherComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.llTeacherComments.getVisibility() == View.GONE) {
                    holder.llTeacherComments.setVisibility(View.VISIBLE);
                    holder.tvTeacherComments.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    holder.llTeacherComments.setVisibility(View.GONE);
                    holder.tvTeacherComments.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ic_arrow_right), null);
                }
            }
        });
    }

    /**
     * Static nested holder. ButterKnife.bind in the constructor fills the annotated fields through
     * VH_ViewBinding.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.rv_photo)
        RecyclerView rvPhoto;
        @BindView(R.id.tv_choose_answer)
        TextView tvChooseAnswer;
        @BindView(R.id.tv_true_answer)
        TextView tvTrueAnswer;
        @BindView(R.id.tv_answer_analysis)
        TextView tvAnswerAnalysis;
        @BindView(R.id.tv_answer_detail)
        TextView tvAnswerDetail;
        @BindView(R.id.rv_answer)
        RecyclerView rvAnswer;
        @BindView(R.id.rv_stu_answer)
        RecyclerView rvStuAnswer;
        @BindView(R.id.ll_answer_analysis)
        LinearLayout llAnswerAnalysis;
        @BindView(R.id.tv_teacher_comments)
        TextView tvTeacherComments;
        @BindView(R.id.tv_comments_detail)
        TextView tvCommentsDetail;
        @BindView(R.id.ll_teacher_comments)
        LinearLayout llTeacherComments;
        @BindView(R.id.tv_stu_answer)
        TextView tvStuAnswer;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
