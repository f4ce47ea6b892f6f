/*
 * Read-only pages of a chapter's written-answer results, shown in a ViewPager2 with the same
 * layout used for answering. The caller passes a result bean with setData before the view is
 * created. onViewCreated then gives the bean's question list to a results adapter and shows the
 * chapter directions in the subtitle.
 */
package com.braviro.study.my.exam;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braviro.study.R;
import com.braviro.study.adapter.QuestionWriteResultAdapter;
import com.braviro.study.javaBean.ExamResultDetailBean;

import java.util.List;

public class QuestionWriteResultFragment extends Fragment {
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    private Unbinder unbinder;
    private boolean prepare, loaded, isVisibleToUser;
    private QuestionWriteResultAdapter adapter;
    private Context mContext;
    private ExamResultDetailBean.DataBeanX.DataBean dataBean;
    int chapType;

    public QuestionWriteResultFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the answer layout, so the same view_pager and tv_subtitle ids are bound.
        View view = inflater.inflate(R.layout.fragment_question_write, container, false);
        unbinder = ButterKnife.bind(this, view);
        prepare = true;
        initView();
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();

    }

    private void initData() {
        // prepare is set in onCreateView, so this only runs once views exist; with no bean set,
        // nothing is shown.
        if (dataBean != null && prepare) {
            adapter = new QuestionWriteResultAdapter(getContext());
            viewPager.setAdapter(adapter);
            // Math.max keeps the limit at least 1, because ViewPager2 rejects 0; an empty question
            // list gives a limit of 1, and 5 questions give 5.
            viewPager.setOffscreenPageLimit(Math.max(1, dataBean.getQuestionList().size()));
            tvSubtitle.setText(dataBean.getChapDirections());
            List<ExamResultDetailBean.DataBeanX.DataBean.QuestionListBean> questionList = dataBean.getQuestionList();
            adapter.setDatas(dataBean.getQuestionList());
        }
    }

    /**
     * Must be called before onViewCreated, because initData reads it only then.
     */
    public void setData(ExamResultDetailBean.DataBeanX.DataBean chapsBean) {
        dataBean = chapsBean;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    public void ChapType(int chaptype) {
        this.chapType = chaptype;
    }

    private void initView() {
    }

}
