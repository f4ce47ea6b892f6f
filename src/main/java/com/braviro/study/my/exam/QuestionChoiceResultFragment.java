/*
 * Works like the multiple-choice result fragment and uses the same layout, but
 * QuestionChoiceResultAdapter draws the pages. setData stores the list, onCreateView inflates the
 * layout and finds view_pager, and onViewCreated runs initData to attach an adapter and fill it.
 * The list is only read in initData, so it must be set before the fragment's view is created.
 */
package com.braviro.study.my.exam;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.braviro.study.R;
import com.braviro.study.adapter.QuestionChoiceResultAdapter;
import com.braviro.study.javaBean.ExamResultDetailBean;

import java.util.List;

/**
 * Read-only result view of a chapter's single-choice questions, one question per page of viewPager.
 */
public class QuestionChoiceResultFragment extends Fragment {
    public ViewPager2 viewPager;
    private boolean prepare;
    private QuestionChoiceResultAdapter adapter;
    private Context mContext;
    private List<ExamResultDetailBean.DataBeanX.DataBean.QuestionListBean> questionList;
    int chapType;

    public QuestionChoiceResultFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_choice_result, container, false);
        viewPager = view.findViewById(R.id.view_pager);
        prepare = true;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        // Built anew for every view creation and set on the pager before the null check, so a
        // fragment with no list still shows an empty pager rather than none.
        adapter = new QuestionChoiceResultAdapter(getContext());
        viewPager.setAdapter(adapter);
        if (questionList != null && prepare) {
            // The size guard is needed because ViewPager2.setOffscreenPageLimit throws for 0. A
            // list of 5 sets the limit to 5, so all pages stay in memory instead of being rebound
            // on each swipe.
            if (questionList.size() > 0) {
                viewPager.setOffscreenPageLimit(questionList.size());
            }
            adapter.setDatas(questionList);
        }
    }

    /**
     * Must be called before the view is created; later data is not shown.
     */
    public void setData(List<ExamResultDetailBean.DataBeanX.DataBean.QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public void ChapType(int chaptype) {
        this.chapType = chaptype;
    }
}
