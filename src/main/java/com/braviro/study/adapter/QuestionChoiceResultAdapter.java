/*
 * Shows one answered exam question per row, with the question text, its option list, the chosen
 * and true answers, the analysis, the teacher's comment and any photos. Each bind builds fresh
 * child adapters: ExamOptionResultItemAdapter for the options and QuestionPhotoAdapter for the
 * images. The holder's text views and the answer photo list are reset first, then refilled from
 * the bean only where it has data. Two headers toggle their sections open or closed and switch the
 * arrow icon to match.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.ExamResultDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are QuestionListBean items; the holder type is the nested VH bound through ButterKnife.
 */
public class QuestionChoiceResultAdapter extends BaseAdapter<ExamResultDetailBean.DataBeanX.DataBean.QuestionListBean, QuestionChoiceResultAdapter.VH> {

    public QuestionChoiceResultAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_choice_result, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The bean for this row; the listeners below capture it and the holder.
        final ExamResultDetailBean.DataBeanX.DataBean.QuestionListBean questionListBean = mDatas.get(position);
        holder.tvQuestionContent.setText(questionListBean.getContent());
        //获取答案选项信息
        final List<ExamResultDetailBean.DataBeanX.DataBean.QuestionListBean.PracticesBean> practices = questionListBean.getPractices();
        // A new layout manager and option adapter are made on every bind, so a recycled row never
        // shares option state with the question it showed before.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ExamOptionResultItemAdapter examOptionResultItemAdapter = new ExamOptionResultItemAdapter(mContext);
        holder.recyclerView.setAdapter(examOptionResultItemAdapter);
        // Each text view is cleared first; setText is only called again when the bean carries
        // text.
        holder.tvTrueAnswer.setText("");
        holder.tvAnswerDetail.setText("");
        holder.tvChooseAnswer.setText("");
        holder.tvCommentsDetail.setText("");
        // Clears any answer photos left by a recycled row; they are only set again when the log
        // has analysis image URLs.
        holder.rvAnswer.setAdapter(null);
        if (!TextUtils.isEmpty(questionListBean.getTrueStrings())) {
            holder.tvTrueAnswer.setText(questionListBean.getTrueStrings());
        }

        if (!TextUtils.isEmpty(questionListBean.getQuestionDesc())) {
            holder.tvAnswerDetail.setText(questionListBean.getQuestionDesc());
        }
        // Chosen answer, teacher comment and answer images all come from the log, so a question
        // with no log shows none of them.
        if (questionListBean.getLog() != null) {
            // Set before setDatas below, so the option adapter knows the chosen answer when it
            // first draws the options.
            if (!TextUtils.isEmpty(questionListBean.getLog().getChooseAnswerId()))
                examOptionResultItemAdapter.setChooseAnswerId(questionListBean.getLog().getChooseAnswerId());
            if (!TextUtils.isEmpty(questionListBean.getLog().getChooseStrings()))
                holder.tvChooseAnswer.setText(questionListBean.getLog().getChooseStrings());
            if (!TextUtils.isEmpty(questionListBean.getLog().getAnswerAnla()))
                holder.tvCommentsDetail.setText(questionListBean.getLog().getAnswerAnla());
            // The analysis URLs are comma-separated, and the question's own URL is added last; for
            // example "a.png,b.png" with urls "q.png" gives the list a.png, b.png, q.png.
            if (!TextUtils.isEmpty(questionListBean.getAnlaUrls())) {
                String[] split = questionListBean.getAnlaUrls().split(",");
                List<String> list = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    list.add(split[i]);
                }
                list.add(questionListBean.getUrls());
                QuestionPhotoAdapter adapter = new QuestionPhotoAdapter(mContext);
                adapter.setDatas(list);
                holder.rvAnswer.setLayoutManager(new LinearLayoutManager(mContext));
                holder.rvAnswer.setAdapter(adapter);
            }
        }

        // Options are handed over only after the chosen answer id has been set above.
        examOptionResultItemAdapter.setDatas(practices);

        // The question image list holds just the single urls value; with no URL the adapter is
        // removed so a recycled row shows no old image.
        if (!TextUtils.isEmpty(questionListBean.getUrls())) {
            List<String> list = new ArrayList<>();
            list.add(questionListBean.getUrls());
            QuestionPhotoAdapter adapter = new QuestionPhotoAdapter(mContext);
            adapter.setDatas(list);
            holder.rvPhoto.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rvPhoto.setAdapter(adapter);
        } else {
            holder.rvPhoto.setAdapter(null);
        }

        //解析
        holder.tvAnswerAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.llAnswerAnalysis.getVisibility() == View.GONE) {
                    holder.llAnswerAnalysis.setVisibility(View.VISIBLE);
                    holder.tvAnswerAnalysis.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    holder.llAnswerAnalysis.setVisibility(View.GONE);
                    holder.tvAnswerAnalysis.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ic_arrow_right), null);
                }
            }
        });
        //老师批注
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
     * Holds the row's views; the fields are package-private so the generated binding class can
     * assign them.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_content)
        TextView tvQuestionContent;
        @BindView(R.id.rv_photo)
        RecyclerView rvPhoto;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.cardView)
        CardView cardView;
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
        @BindView(R.id.ll_answer_analysis)
        LinearLayout llAnswerAnalysis;
        @BindView(R.id.tv_teacher_comments)
        TextView tvTeacherComments;
        @BindView(R.id.tv_comments_detail)
        TextView tvCommentsDetail;
        @BindView(R.id.ll_teacher_comments)
        LinearLayout llTeacherComments;

        public VH(View view) {
            super(view);
            // Fills every annotated field from the inflated row; it must run before
            // onBindViewHolder reads any of them.
            ButterKnife.bind(this, view);
        }
    }
}
