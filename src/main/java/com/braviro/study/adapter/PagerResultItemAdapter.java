/*
 * Renders the graded result of each exam question as one page. The page shows the question text
 * and, for type 1, the option list marked with the student's choice. It also shows the correct
 * answer, the analysis text and photos, and, from the question's log, the student's choice, text
 * answer, photos and the teacher's comment. Each text field and photo list is reset before it is
 * filled, so an empty value shows blank rather than a recycled holder's earlier content. Two
 * headers open and close their sections, swapping the arrow icon to match.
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
import com.braviro.study.view.GridViewInScrollView;

import java.util.ArrayList;
import java.util.List;

public class PagerResultItemAdapter
        extends BaseAdapter<ExamResultDetailBean.DataBeanX.DataBean.QuestionListBean,
        PagerResultItemAdapter.VH> {
    private OnBindCallListener mOnBindCallListener;
    private String chapDirections;

    public PagerResultItemAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.pager_result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // Stores the page position as the row's tag, overwriting the tag from any earlier bind.
        holder.itemView.setTag(position);
        final ExamResultDetailBean.DataBeanX.DataBean.QuestionListBean dataBean = mDatas.get(position);
        // The title is only written when non-empty, so a recycled holder may keep an earlier
        // title.
        if (!TextUtils.isEmpty(chapDirections)) {
            holder.tvQuestionTitle.setText(chapDirections);
        }
        holder.tvQuestionSubTitle.setText(dataBean.getContent());

       // Type 1 shows the option list and the llItem block, and type 2 hides both; other values
       // leave them as the holder last had them.
       if (dataBean.getQuesType() == 1) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.llItem.setVisibility(View.VISIBLE);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            final ExamOptionResultItemAdapter adapter = new ExamOptionResultItemAdapter(mContext);
            // The chosen option id is passed only when a log exists and its id is non-empty, so an
            // unanswered question's option adapter gets no chosen id.
            if (dataBean.getLog() != null && !TextUtils.isEmpty(dataBean.getLog().getChooseAnswerId())) {
                adapter.setChooseAnswerId(dataBean.getLog().getChooseAnswerId());
            }
            holder.recyclerView.setAdapter(adapter);
            // A fresh option adapter on each bind means nothing from a previous question's options
            // carries into this page.
            adapter.setDatas(dataBean.getPractices());
        } else if (dataBean.getQuesType() == 2) {
            holder.recyclerView.setVisibility(View.GONE);
            holder.llItem.setVisibility(View.GONE);

        }
        // Cleared first, then set only when the bean has text, so a missing correct answer or
        // analysis shows blank rather than a previous question's.
        holder.tvTrueAnswer.setText("");
        holder.tvAnswerDetail.setText("");
        if (!TextUtils.isEmpty(dataBean.getTrueStrings())) {
            holder.tvTrueAnswer.setText(dataBean.getTrueStrings());
        }


        if (!TextUtils.isEmpty(dataBean.getQuestionDesc())) {
            holder.tvAnswerDetail.setText(dataBean.getQuestionDesc());
        }
        // With no log, the student fields and the student photo list stay cleared.
        holder.tvChooseAnswer.setText("");
        holder.tvStuAnswer.setText("");
        holder.tvCommentsDetail.setText("");
        holder.rvStuAnswer.setAdapter(null);
        if (dataBean.getLog() != null) {
            // Each log field is written only when non-empty, otherwise the blank from the reset
            // above stays.
            if (!TextUtils.isEmpty(dataBean.getLog().getChooseStrings())) {
                holder.tvChooseAnswer.setText(dataBean.getLog().getChooseStrings());
            }
            if (!TextUtils.isEmpty(dataBean.getLog().getRecordContent())) {
                holder.tvStuAnswer.setText(dataBean.getLog().getRecordContent());
            }
            if (!TextUtils.isEmpty(dataBean.getLog().getAnswerAnla())) {
                holder.tvCommentsDetail.setText(dataBean.getLog().getAnswerAnla());
            }
            if (!TextUtils.isEmpty(dataBean.getLog().getUrls())){
                // Splits on commas into one entry per photo, so "a.jpg,b.jpg" gives two rows; a
                // trailing comma adds no entry because split drops trailing empty strings, but a
                // leading comma keeps an empty first entry.
                String[] urls = dataBean.getLog().getUrls().split(",");
                List<String> listUrls = new ArrayList<>();
                for (int i = 0; i<urls.length;i++){
                    listUrls.add(urls[i]);
                }

                // A new photo adapter and layout manager are set on each bind that has student
                // photos; without them the list keeps the null adapter from the reset.
                QuestionPhotoAdapter photoAdapter = new QuestionPhotoAdapter(mContext);
                photoAdapter.setDatas(listUrls);
                holder.rvStuAnswer.setLayoutManager(new LinearLayoutManager(mContext));
                holder.rvStuAnswer.setAdapter(photoAdapter);
            }
        }


        // Cleared before the check so a question without analysis photos shows none, even if this
        // holder showed another question's photos before.
        holder.rvAnswer.setAdapter(null);
        if (!TextUtils.isEmpty(dataBean.getAnlaUrls())){
            // Same comma splitting as the student photos, giving one list entry per
            // comma-separated value.
            String[] anlaUrls = dataBean.getAnlaUrls().split(",");
            List<String> listAnlaUrls = new ArrayList<>();
            for (int i = 0; i<anlaUrls.length;i++){
                listAnlaUrls.add(anlaUrls[i]);
            }

            QuestionPhotoAdapter photoAdapter = new QuestionPhotoAdapter(mContext);
            photoAdapter.setDatas(listAnlaUrls);
            holder.rvAnswer.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rvAnswer.setAdapter(photoAdapter);
        }

        // Listeners are replaced on every bind and capture this holder; the open or closed state
        // lives only in the section's visibility, which the bind code above does not set.
        holder.tvAnswerAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE counts as closed, so the click opens the section and points the arrow down;
                // any other visibility counts as open, and the click closes it and points the
                // arrow right.
                if (holder.llAnswerAnalysis.getVisibility() == View.GONE) {
                    holder.llAnswerAnalysis.setVisibility(View.VISIBLE);
                    holder.tvAnswerAnalysis.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            mContext.getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    holder.llAnswerAnalysis.setVisibility(View.GONE);
                    holder.tvAnswerAnalysis.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            mContext.getResources().getDrawable(R.drawable.ic_arrow_right), null);
                }
            }
        });

        // Same toggle as the analysis header, applied to the teacher comment section.
        holder.tvTeacherComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.llTeacherComments.getVisibility() == View.GONE) {
                    holder.llTeacherComments.setVisibility(View.VISIBLE);
                    holder.tvTeacherComments.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            mContext.getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    holder.llTeacherComments.setVisibility(View.GONE);
                    holder.tvTeacherComments.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            mContext.getResources().getDrawable(R.drawable.ic_arrow_right), null);
                }
            }
        });

    }

    public void setOnBindCallListener(OnBindCallListener onBindCallListener) {
        mOnBindCallListener = onBindCallListener;
    }

    /**
     * Sets the directions used as every page's title; pages pick it up on their next bind.
     */
    public void setQuestionTitle(String questionTitle){
        this.chapDirections = questionTitle;
    }


    /**
     * ButterKnife fills these fields in the constructor by id and type, and the order of the
     * fields here does not matter.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_title)
        TextView tvQuestionTitle;
        @BindView(R.id.tv_question_sub_title)
        TextView tvQuestionSubTitle;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.tv_choose_answer)
        TextView tvChooseAnswer;
        @BindView(R.id.tv_true_answer)
        TextView tvTrueAnswer;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        @BindView(R.id.rv_stu_answer)
        RecyclerView rvStuAnswer;
        @BindView(R.id.tv_answer_analysis)
        TextView tvAnswerAnalysis;
        @BindView(R.id.tv_answer_detail)
        TextView tvAnswerDetail;
        @BindView(R.id.ll_answer_analysis)
        LinearLayout llAnswerAnalysis;
        @BindView(R.id.tv_comments_detail)
        TextView tvCommentsDetail;
        @BindView(R.id.ll_teacher_comments)
        LinearLayout llTeacherComments;
        @BindView(R.id.tv_stu_answer)
        TextView tvStuAnswer;
        @BindView(R.id.rv_answer)
        RecyclerView rvAnswer;
        @BindView(R.id.tv_teacher_comments)
        TextView tvTeacherComments;

        VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Callback with the same shape as the question adapter's: grid, page position and item.
     */
    public interface OnBindCallListener<T> {
        void onBindCall(GridViewInScrollView gridView, int position, T t);
    }
}
