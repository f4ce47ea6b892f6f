/*
 * Renders the answer choices of one question as rows, each with a radio icon and text. Each row's
 * look depends on the ExamTestOperateInfo it shares with ExamTestFragment. While no answer is
 * recorded, both the icon and the text report taps to the item listener with the row position.
 * Once an answer is recorded, the rows stop taking clicks and show the chosen choice and the
 * correct one.
 */
package com.braviro.study.home.examtest;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.javaBean.BeanTestList;

public class PracticeAdapter extends BaseAdapter<BeanTestList.DataBean.PracticeDtosBean.PracticesBean, PracticeAdapter.TestViewHolder> {
    /**
     * Set by ExamTestFragment before any binding; onBindViewHolder reads it without a null check.
     */
    private ExamTestActivity.ExamTestOperateInfo operateInfo;

    public void setOperateInfo(ExamTestActivity.ExamTestOperateInfo operateInfo) {
        this.operateInfo = operateInfo;
    }

    public PracticeAdapter(Context context) {
        super(context);
    }

    @Override
    public TestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_exam_test, parent, false);
        return new TestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TestViewHolder viewHolder, final int position) {
        Log.e("lg", "RecyclerView.TestViewHolder");

        final BeanTestList.DataBean.PracticeDtosBean.PracticesBean bean = mDatas.get(position);
        viewHolder.tvName.setText(bean.getText());
        // Every bind starts from the neutral icon, because recycled holders keep the drawable from
        // the row they showed before.
        viewHolder.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_nor));
        // flag: -1 not answered yet, 1 answered correctly, otherwise answered wrongly
        if (operateInfo.flag != -1) {
            // Listeners set while the question was open stay attached to recycled views, and
            // making the views unclickable stops them from firing.
            viewHolder.ivRadio.setClickable(false);
            viewHolder.tvName.setClickable(false);
            // The tapped choice gets radio_check if the answer was right and radio_no if it was
            // wrong.
            if (operateInfo.getChooseAnswer().equals(bean.getId())) {
                if (operateInfo.flag == 1) {
                    viewHolder.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                } else {
                    viewHolder.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_no));
                }
            }
            // The correct choice is always marked, and this runs after the chosen-choice step.
            // Example: with resultId "b" and tapped "c", row c shows radio_no, row b shows
            // radio_check and the rest show radio_nor.
            if (operateInfo.getResultId().equals(bean.getId())) {
                viewHolder.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
            }
        } else {
            viewHolder.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_nor));

            // setOnClickListener also makes the view clickable again, undoing the lock from an
            // earlier answered bind; the position is fixed at bind time, and mOnItemClickListener
            // must be set beforehand.
            viewHolder.ivRadio.setOnClickListener((view) -> {
                Log.e("lg", "testViewHolder.ivRadio.setOnClickListener");
                mOnItemClickListener.onItemClick(view, position);
            });
            viewHolder.tvName.setOnClickListener((view) -> {
                Log.e("lg", "testViewHolder.tvName.setOnClickListener");
                mOnItemClickListener.onItemClick(view, position);
            });
        }
    }


    /**
     * Holds the icon and text of one row, bound by ButterKnife when the holder is created.
     */
    public class TestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_radio)
        ImageView ivRadio;
        @BindView(R.id.tv_name)
        TextView tvName;

        TestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
