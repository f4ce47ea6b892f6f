/*
 * Shows each question of a choice exam with its text, an optional picture and a nested list of
 * options, and reports the chosen answer to the hosting screen. onBindViewHolder builds a new
 * MultipleOptionItemAdapter for each row from the question's practices. A tap on an option marks
 * it selected in that inner adapter, then calls ExamContentActivity.setMultipleAnswer with the
 * question and its type. The picture goes through QuestionPhotoAdapter.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.ExamChapsBean;
import com.braviro.study.my.exam.ExamContentActivity;

import java.util.ArrayList;
import java.util.List;

public class MultipleChoiceAdapter extends BaseAdapter<ExamChapsBean.DataBeanX.DataBean.QuestionListBean, MultipleChoiceAdapter.VH> {
    int count;
    public MultipleChoiceAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ExamChapsBean.DataBeanX.DataBean.QuestionListBean listBean = mDatas.get(position);
        holder.tvQuestionContent.setText(listBean.getContent());

        List<ExamChapsBean.DataBeanX.DataBean.QuestionListBean.PracticesBean> practices = listBean.getPractices();
        // Every bind replaces the option list's layout manager and adapter, so a recycled row
        // never keeps the options of the question it showed before.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MultipleOptionItemAdapter adapter = new MultipleOptionItemAdapter(mContext);
        holder.recyclerView.setAdapter(adapter);
        adapter.setDatas(practices);

        adapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<ExamChapsBean.DataBeanX.DataBean.QuestionListBean.PracticesBean>() {
            @Override
            public void onItemClick(View v, int pos, ExamChapsBean.DataBeanX.DataBean.QuestionListBean.PracticesBean practicesBean) {
                // Marks the tapped option in this row's adapter, then hands the question and its
                // quesType to the activity. mContext must be an ExamContentActivity, or the cast
                // throws ClassCastException.
                adapter.setSelect(pos);
                ((ExamContentActivity) mContext).setMultipleAnswer(listBean,listBean.getQuesType());
            }
        });

        // getUrls is one URL wrapped in a single-item list; it is never split here. When it is
        // empty, rvPhoto is cleared so no picture from an earlier row is shown.
        if (!TextUtils.isEmpty(listBean.getUrls())) {
            List<String> lsit = new ArrayList<>();
            lsit.add(listBean.getUrls());
            QuestionPhotoAdapter photoAdapter = new QuestionPhotoAdapter(mContext);
            photoAdapter.setDatas(lsit);
            holder.rvPhoto.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rvPhoto.setAdapter(photoAdapter);
        } else {
            holder.rvPhoto.setAdapter(null);
        }
    }

    /**
     * Holds the row's question text, picture list and option list; ButterKnife.bind fills them
     * through the matching _ViewBinding class.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_content)
        TextView tvQuestionContent;
        @BindView(R.id.rv_photo)
        RecyclerView rvPhoto;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
