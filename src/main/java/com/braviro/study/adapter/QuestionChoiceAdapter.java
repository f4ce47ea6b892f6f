/*
 * Shows exam questions, each with its own option list and an optional image list. For every bound
 * row it sets the question text and builds a new ExamOptionItemAdapter over the question's
 * practices. An option tap sets that adapter's selection and passes the answer to the hosting
 * ExamContentActivity, so the context must be that activity. The photo list gets an adapter only
 * when the question has urls.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.ExamChapsBean;
import com.braviro.study.my.exam.ExamContentActivity;

import java.util.ArrayList;
import java.util.List;

public class QuestionChoiceAdapter extends BaseAdapter<ExamChapsBean.DataBeanX.DataBean.QuestionListBean, QuestionChoiceAdapter.VH> {
    int count;

    public QuestionChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final ExamChapsBean.DataBeanX.DataBean.QuestionListBean choiceBean = mDatas.get(position);
        holder.tvQuestionContent.setText(choiceBean.getContent());
        final List<ExamChapsBean.DataBeanX.DataBean.QuestionListBean.PracticesBean> optionList = choiceBean.getPractices();
        // A new layout manager and option adapter are made on every bind, so a selection held by
        // an earlier adapter does not carry over to the rebound row.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final ExamOptionItemAdapter adapter = new ExamOptionItemAdapter(mContext);
        holder.recyclerView.setAdapter(adapter);
        adapter.setDatas(optionList);
        adapter.setOnItemDataClickListener(new OnItemDataClickListener<ExamChapsBean.DataBeanX.DataBean.QuestionListBean.PracticesBean>() {
            @Override
            public void onItemClick(View view, int position, ExamChapsBean.DataBeanX.DataBean.QuestionListBean.PracticesBean optionBean) {
                // Here position is the option's index in the inner list and hides the outer
                // question position. The cast below throws ClassCastException if the adapter was
                // built with any other context.
                adapter.setSelect(position);
                ((ExamContentActivity) mContext).setAnswer(optionBean, choiceBean.getQuesType(), optionBean.getFlag());
            }
        });

        // The urls field is treated as a single image entry. When it is empty the photo list is
        // cleared, so a recycled holder does not keep the previous question's images.
        if (!TextUtils.isEmpty(choiceBean.getUrls())) {
            List<String> strings = new ArrayList<>();
            strings.add(choiceBean.getUrls());
            QuestionPhotoAdapter questionPhotoAdapter = new QuestionPhotoAdapter(mContext);
            questionPhotoAdapter.setDatas(strings);
            holder.rvPhoto.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rvPhoto.setAdapter(questionPhotoAdapter);
        } else {
            holder.rvPhoto.setAdapter(null);
        }
    }

    /**
     * Static holder; the fields are package-private so the generated binding can assign them.
     */
    static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.tv_question_content)
        TextView tvQuestionContent;
        @BindView(R.id.rv_photo)
        RecyclerView rvPhoto;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
