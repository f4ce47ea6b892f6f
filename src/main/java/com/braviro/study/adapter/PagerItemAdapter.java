/*
 * Renders each exam question of a chapter as one page item: the chapter directions go in the
 * title, the question text below it, and the question type picks the answer UI. Type 1 shows a
 * list of options; a click marks the selection and passes the chosen option to the hosting
 * ExamContentActivity. Type 2 shows a text field and a grid, forwarding typed text to the same
 * activity and handing the grid to the registered listener. Both paths cast the context to
 * ExamContentActivity, so the adapter must be built with that activity.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.ExamChapsBean;
import com.braviro.study.my.exam.ExamContentActivity;
import com.braviro.study.view.GridViewInScrollView;

public class PagerItemAdapter extends BaseAdapter<ExamChapsBean.DataBeanX.DataBean.QuestionListBean, PagerItemAdapter.VH> {
    /**
     * Optional; only the type 2 branch calls it, once at bind time and again after every text
     * change.
     */
    private OnBindCallListener mOnBindCallListener;
    /**
     * Directions text shared by every page, set through setQuestionTitle.
     */
    private String chapDirections;

    public PagerItemAdapter(Context context) {
        super(context);

    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.pager_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Stores the page position on the row view as its tag, replacing the tag from any earlier
        // bind of this holder.
        holder.itemView.setTag(position);
        ExamChapsBean.DataBeanX.DataBean.QuestionListBean dataBean = mDatas.get(position);

        // Null or empty directions leave the title untouched, so a recycled holder keeps the title
        // it had.
        if (!TextUtils.isEmpty(chapDirections)) {
            holder.tvQuestionTitle.setText(chapDirections);
        }
        holder.tvQuestionSubTitle.setText(dataBean.getContent());


        // Only types 1 and 2 are handled; any other value leaves the option list and the input
        // area in whatever visibility the holder last had.
        if (dataBean.getQuesType() == 1) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.llInput.setVisibility(View.GONE);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // A new option adapter is made on every bind, so selection held by a previous option
            // adapter for this page is not carried over.
            final ExamOptionItemAdapter optionItemAdapter = new ExamOptionItemAdapter(mContext);
            holder.recyclerView.setAdapter(optionItemAdapter);
            optionItemAdapter.setDatas(dataBean.getPractices());
            optionItemAdapter.setOnItemDataClickListener(new OnItemDataClickListener<ExamChapsBean.DataBeanX.DataBean.QuestionListBean.PracticesBean>() {
                @Override
                public void onItemClick(View view, int position, ExamChapsBean.DataBeanX.DataBean.QuestionListBean.PracticesBean practicesBean) {
                    // Here position is the option's index in the list, not the page position; the
                    // row is marked before the activity gets the option, the question type and the
                    // option's flag.
                    optionItemAdapter.setSelect(position);
                    ((ExamContentActivity)mContext).setAnswer(practicesBean,dataBean.getQuesType(),practicesBean.getFlag());
                }
            });
        } else if (dataBean.getQuesType() == 2) {
            holder.recyclerView.setVisibility(View.GONE);
            holder.llInput.setVisibility(View.VISIBLE);

            if (mOnBindCallListener != null){
                // Gives the listener the grid, the page position and the question at bind time,
                // before any text is typed.
                mOnBindCallListener.onBindCall(holder.gridView,position,dataBean);
            }

            // Each bind replaces the previous watcher on the EditText, so a recycled holder reports
            // text changes only to the question it currently shows.
            if (holder.answerWatcher != null) {
                holder.etAnswer.removeTextChangedListener(holder.answerWatcher);
            }
            // Clearing happens after the old watcher is removed and before the new one is added,
            // so it triggers no callback; the field always starts empty and earlier typed text is
            // not restored from the bean.
            holder.etAnswer.setText("");
            holder.answerWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(final Editable s) {
                    ((ExamContentActivity)mContext).setAnswerContent(dataBean.getQuestionId(),s.toString(),dataBean.getQuesType());
                    // The listener is called only after the activity has been handed the full
                    // current text with the question id and type.
                    if (mOnBindCallListener != null){
                        mOnBindCallListener.onBindCall(holder.gridView,position,dataBean);
                    }
                }
            };
            // Kept on the holder so the next bind can remove exactly this watcher.
            holder.etAnswer.addTextChangedListener(holder.answerWatcher);
        }


    }

    /**
     * Raw listener type; the question bean is what bind passes as its third argument.
     */
    public void setOnBindCallListener(OnBindCallListener onBindCallListener) {
        mOnBindCallListener = onBindCallListener;
    }

    /**
     * Read only during bind, so pages already on screen change their title only when bound again.
     */
    public void setQuestionTitle(String questionTitle){
        this.chapDirections = questionTitle;
    }


    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_title)
        TextView tvQuestionTitle;
        @BindView(R.id.tv_question_sub_title)
        TextView tvQuestionSubTitle;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.et_answer)
        EditText etAnswer;
        @BindView(R.id.gridView)
        GridViewInScrollView gridView;
        @BindView(R.id.ll_input)
        LinearLayout llInput;
        /**
         * Not bound by ButterKnife; holds the watcher currently attached to etAnswer and stays
         * null until the first type 2 bind.
         */
        TextWatcher answerWatcher;

        VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Callback receiving the grid, the page position and the item being bound; T is left to the
     * implementer.
     */
    public interface OnBindCallListener<T> {
        void onBindCall(GridViewInScrollView gridView, int position, T t);
    }
}
