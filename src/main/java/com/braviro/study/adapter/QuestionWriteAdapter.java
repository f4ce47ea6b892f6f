/*
 * Shows a list of written-answer questions, each with its text, an optional image and an edit
 * field for the answer. Typed answers are kept in mAnswers, keyed by the question object, so they
 * come back when a recycled holder is bound again. Each edit is also pushed to the hosting
 * ExamContentActivity with the question id and type, so mContext must be an ExamContentActivity or
 * the cast throws ClassCastException. The optional OnBindCallListener receives the row's grid view
 * on every bind and again after every text change.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.ExamChapsBean;
import com.braviro.study.my.exam.ExamContentActivity;
import com.braviro.study.view.GridViewInScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionWriteAdapter extends BaseAdapter<ExamChapsBean.DataBeanX.DataBean.QuestionListBean, QuestionWriteAdapter.VH> {
    private OnBindCallListener mOnBindCallListener;
    /**
     * Keyed by the bean object itself, so entries are found through the bean's equals and
     * hashCode.
     */
    private final Map<ExamChapsBean.DataBeanX.DataBean.QuestionListBean, String> mAnswers = new HashMap<>();
    int count;

    public QuestionWriteAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_writing, parent, false));
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        holder.itemView.setTag(position);
        final ExamChapsBean.DataBeanX.DataBean.QuestionListBean dataBean = mDatas.get(position);
        holder.text.setText(dataBean.getContent());
        // An empty url list clears any adapter an earlier item set on this recycled holder.
        if (!TextUtils.isEmpty(dataBean.getUrls())) {
            // The whole urls string becomes a single item; it is not split.
            List<String> data = new ArrayList<>();
            data.add(dataBean.getUrls());
            QuestionPhotoAdapter adapter = new QuestionPhotoAdapter(mContext);
            adapter.setDatas(data);
            holder.rvPhoto.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rvPhoto.setAdapter(adapter);
        } else {
            holder.rvPhoto.setAdapter(null);
        }

        // The previous watcher is removed before binding, and the field's text is restored from
        // the answers typed for this item.
        if (holder.answerWatcher != null) {
            holder.etAnswer.removeTextChangedListener(holder.answerWatcher);
        }
        // A question with no stored answer gets null, which empties the field. This runs before
        // the new watcher is attached, so restoring text neither saves it again nor fires the
        // callback.
        holder.etAnswer.setText(mAnswers.get(dataBean));
        // The watcher is kept on the holder so the next bind can remove it. Without that, an old
        // watcher would keep saving this field's text under an earlier item's key.
        holder.answerWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change stores the field's full text for the question captured at this bind.
                mAnswers.put(dataBean, s.toString());
                ((ExamContentActivity) mContext).setAnswerContent(dataBean.getQuestionId(), s.toString(), dataBean.getQuesType());
                if (mOnBindCallListener != null) {
                    mOnBindCallListener.onBindCall(holder.gridView, position, dataBean);
                }

            }
        };
        holder.etAnswer.addTextChangedListener(holder.answerWatcher);
        // Called at the end of every bind, after the field text and watcher are in place.
        if (mOnBindCallListener != null) {
            mOnBindCallListener.onBindCall(holder.gridView, position, dataBean);
        }

    }

    public void setOnBindCallListener(OnBindCallListener onBindCallListener) {
        this.mOnBindCallListener = onBindCallListener;
    }

    /**
     * The adapter holds this listener without a type argument, so data is always the row's
     * QuestionListBean, whatever T is.
     */
    public interface OnBindCallListener<T> {
        void onBindCall(GridViewInScrollView gridView, int position, T data);
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.rv_photo)
        RecyclerView rvPhoto;
        @BindView(R.id.et_answer)
        EditText etAnswer;
        @BindView(R.id.gridView)
        GridViewInScrollView gridView;
        /**
         * Not bound to a view. Holds the watcher now attached to etAnswer, or null before the
         * first bind.
         */
        TextWatcher answerWatcher;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
