/*
 * The host passes one whole chapter bean to setData before the view exists. onCreateView inflates
 * the text-result layout and finds view_pager_item, and onViewCreated calls initData. initData
 * hands both the chapter's directions and its question list to PagerResultItemAdapter, so one
 * adapter carries the shared title and the per-question pages.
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
import com.braviro.study.adapter.PagerResultItemAdapter;
import com.braviro.study.javaBean.ExamResultDetailBean;

/**
 * Read-only result view of a reading or text chapter: the chapter's directions over each question
 * page, with the right answer, the student's answer and the comments.
 */
public class QuestionTextResultFragment extends Fragment {
    public ViewPager2 viewPagerItem;
    private boolean prepare;
    private PagerResultItemAdapter adapter;
    private Context mContext;
    private ExamResultDetailBean.DataBeanX.DataBean dataBean;

    public QuestionTextResultFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_text_result, container, false);
        viewPagerItem = view.findViewById(R.id.view_pager_item);
        prepare = true;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        adapter = new PagerResultItemAdapter(getContext());
        viewPagerItem.setAdapter(adapter);
        // Nothing is shown unless both the chapter bean and its question list are present. A bean
        // with a null list leaves the pager empty, and the directions are not shown either.
        if (dataBean != null && prepare && dataBean.getQuestionList() != null) {
            adapter.setQuestionTitle(dataBean.getChapDirections());
            if (dataBean.getQuestionList().size() > 0) {
                // Skipped for an empty list, since ViewPager2 rejects a limit of 0; otherwise
                // every question page is kept alive.
                viewPagerItem.setOffscreenPageLimit(dataBean.getQuestionList().size());
            }
            adapter.setDatas(dataBean.getQuestionList());
        }
    }

    /**
     * Only stores the bean. initData reads it from onViewCreated, so a call made after the view is
     * created changes nothing on screen.
     */
    public void setData(ExamResultDetailBean.DataBeanX.DataBean chapsBean) {
        dataBean = chapsBean;
    }
}
