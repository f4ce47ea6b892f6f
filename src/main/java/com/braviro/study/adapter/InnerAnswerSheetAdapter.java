/*
 * Shows an answer sheet during an exam: one cell per question with its sort number. Each cell is
 * drawn in an answered or unanswered style, based on what the hosting ExamContentActivity reports
 * through confirmSheetAnswer. Tapping a cell reports its view and position to the listener
 * inherited from BaseAdapter.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.ExamChapsBean;
import com.braviro.study.my.exam.ExamContentActivity;

public class InnerAnswerSheetAdapter extends BaseAdapter<ExamChapsBean.DataBeanX.DataBean.QuestionListBean,
        InnerAnswerSheetAdapter.VH> {

    public InnerAnswerSheetAdapter(Context context) {
        super(context);
    }

    @Override
    public InnerAnswerSheetAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_inner_answer_sheet, parent, false));
    }

    @Override
    public void onBindViewHolder(final InnerAnswerSheetAdapter.VH vh, final int position) {
        // The number comes from the bean's sort value, not from the adapter position.
        vh.text.setText(mDatas.get(position).getSort() + "");
        //判断了题目是否回答
        //已回答
        if (((ExamContentActivity) mContext).confirmSheetAnswer(mDatas.get(position))) {
            // The activity decides whether the question counts as answered. The context passed in
            // must be an ExamContentActivity, or the cast throws ClassCastException.
            vh.text.setTextColor(0xFF25C6C9);
            vh.image.setImageResource(R.drawable.bg_answered);
        } else {
            //没回答
            vh.text.setTextColor(0xFF676767);
            vh.image.setImageResource(R.drawable.bg_no_answer);
        }
        // position is captured when the row is bound and reported unchanged on click.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Holder whose image and text fields are filled by ButterKnife.bind.
     */
    static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.text)
        TextView text;

        VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
