package com.braviro.study.my.myclass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.braviro.study.R;
import com.braviro.study.javaBean.ReportBean;

/**
 * One period (day, week or month) of a study report: course minutes, lessons completed, questions
 * and words. The host hands the period in with setReport, before or after the view exists.
 */
public class TabFragment extends Fragment {
    private TextView tvStudyTime;
    private TextView tvTaskNum;
    private TextView tvQuestionsNum;
    private TextView tvWordNum;

    private ReportBean.DataBean.MsgBean.DtoListBean dtoListBean;

    public TabFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_tab, container, false);
        tvStudyTime = view.findViewById(R.id.tv_study_time);
        tvTaskNum = view.findViewById(R.id.tv_task_num);
        tvQuestionsNum = view.findViewById(R.id.tv_questions_num);
        tvWordNum = view.findViewById(R.id.tv_word_num);
        // A period handed in before the view existed is shown now.
        showReport();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are nulled so setReport after the view is gone only stores the period. The
        // next onCreateView shows it.
        tvStudyTime = null;
        tvTaskNum = null;
        tvQuestionsNum = null;
        tvWordNum = null;
    }

    public void setReport(ReportBean.DataBean.MsgBean.DtoListBean dtoListBean) {
        this.dtoListBean = dtoListBean;
        showReport();
    }

    /**
     * The period last handed in; null until the report has loaded.
     */
    public ReportBean.DataBean.MsgBean.DtoListBean getDtoListBean() {
        return dtoListBean;
    }

    private void showReport() {
        // With no period or no view there is nothing to show yet. Whichever of setReport or
        // onCreateView comes second does the showing.
        if (dtoListBean == null || tvStudyTime == null) {
            return;
        }
        // All four values are shown as plain numbers with no units or formatting. Only tvStudyTime
        // is checked because the four views are set and cleared together.
        tvStudyTime.setText(String.valueOf(dtoListBean.getCourseActual()));
        tvTaskNum.setText(String.valueOf(dtoListBean.getCompleteLesson()));
        tvQuestionsNum.setText(String.valueOf(dtoListBean.getQuestionActual()));
        tvWordNum.setText(String.valueOf(dtoListBean.getWordActual()));
    }
}
