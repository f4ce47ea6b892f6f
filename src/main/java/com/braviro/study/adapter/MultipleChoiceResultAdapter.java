/*
 * Shows each question of a finished exam with its result. A row holds the question text and
 * picture, a list of options shown by ExamOptionResultItemAdapter, the chosen and correct answers,
 * and two panels that open and close when their header is tapped: answer analysis and teacher
 * comments. onBindViewHolder reads one QuestionListBean. Its getLog part supplies the chosen
 * answer and the comment text, and the other getters supply the rest. Pictures go through
 * QuestionPhotoAdapter, one list for the question picture and one for the analysis pictures.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.ExamResultDetailBean;

import java.util.ArrayList;
import java.util.List;

public class MultipleChoiceResultAdapter extends BaseAdapter<ExamResultDetailBean.DataBeanX.DataBean.QuestionListBean, MultipleChoiceResultAdapter.VH> {
    int count;

    public MultipleChoiceResultAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_choice_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ExamResultDetailBean.DataBeanX.DataBean.QuestionListBean listBean = mDatas.get(position);
        holder.tvQuestionContent.setText(listBean.getContent());

        List<ExamResultDetailBean.DataBeanX.DataBean.QuestionListBean.PracticesBean> practices = listBean.getPractices();
        // A new layout manager and option adapter are set on every bind, so the nested list always
        // shows the practices of the current question.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ExamOptionResultItemAdapter adapter = new ExamOptionResultItemAdapter(mContext);
        holder.recyclerView.setAdapter(adapter);
        adapter.setDatas(practices);

        // Views from a recycled row are cleared first; each is then set only when its value is
        // non-empty.
        holder.rvPhoto.setAdapter(null);
        holder.rvAnswer.setAdapter(null);
        holder.tvTrueAnswer.setText("");
        holder.tvAnswerDetail.setText("");
        holder.tvChooseAnswer.setText("");
        holder.tvCommentsDetail.setText("");
        // The question picture is a single URL in a one-item list, as in MultipleChoiceAdapter;
        // when there is none, rvPhoto stays empty from the reset above.
        if (!TextUtils.isEmpty(listBean.getUrls())) {
            List<String> lsit = new ArrayList<>();
            lsit.add(listBean.getUrls());
            QuestionPhotoAdapter photoAdapter = new QuestionPhotoAdapter(mContext);
            photoAdapter.setDatas(lsit);
            holder.rvPhoto.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rvPhoto.setAdapter(photoAdapter);
        }

        if (!TextUtils.isEmpty(listBean.getTrueStrings())) {
            holder.tvTrueAnswer.setText(listBean.getTrueStrings());
        }

        if (!TextUtils.isEmpty(listBean.getQuestionDesc())) {
            holder.tvAnswerDetail.setText(listBean.getQuestionDesc());
        }

        // With no log, the chosen-answer and comment texts keep the empty strings set above; with
        // a log, each is set only when its value is non-empty.
        if (listBean.getLog() != null) {
            if (!TextUtils.isEmpty(listBean.getLog().getChooseStrings())) {
                holder.tvChooseAnswer.setText(listBean.getLog().getChooseStrings());
            }

            if (!TextUtils.isEmpty(listBean.getLog().getAnswerAnla())) {
                holder.tvCommentsDetail.setText(listBean.getLog().getAnswerAnla());
            }
        }

        // anlaUrls is split on commas and getUrls is appended after the pieces. For example,
        // "a.png,b.png" with getUrls "q.png" gives [a.png, b.png, q.png]. split drops trailing
        // empty pieces, so "a.png," yields only a.png before the append.
        if (!TextUtils.isEmpty(listBean.getAnlaUrls())) {
            String[] split = listBean.getAnlaUrls().split(",");
            List<String> lsit = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                lsit.add(split[i]);
            }
            lsit.add(listBean.getUrls());
            QuestionPhotoAdapter photoAdapter = new QuestionPhotoAdapter(mContext);
            photoAdapter.setDatas(lsit);
            holder.rvAnswer.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rvAnswer.setAdapter(photoAdapter);
        }

        // Tapping the header toggles its panel. From GONE it shows the panel and puts a down arrow
        // at the header's right end; from any other visibility it hides the panel and shows a
        // right arrow. Each bind installs a new listener tied to this holder.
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

        // Same toggle as the analysis header, applied to the teacher comment panel.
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
     * ButterKnife.bind fills these thirteen fields from the row view through the matching
     * _ViewBinding class; an id missing from the layout makes the constructor throw.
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

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
