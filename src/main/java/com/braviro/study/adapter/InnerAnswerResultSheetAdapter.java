/*
 * Draws an exam result sheet where each cell shows a question's sort number and a dot: green for a
 * correct answer, red otherwise. Context, data list and click listener come from BaseAdapter.
 * Tapping a cell reports its view and adapter position.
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
import com.braviro.study.javaBean.ExamResultDetailBean;

public class InnerAnswerResultSheetAdapter extends BaseAdapter<ExamResultDetailBean.DataBeanX.DataBean.QuestionListBean,
        InnerAnswerResultSheetAdapter.VH> {

    public InnerAnswerResultSheetAdapter(Context context) {
        super(context);
    }

    @Override
    public InnerAnswerResultSheetAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_inner_answer_result_sheet, parent, false));
    }

    @Override
    public void onBindViewHolder(final InnerAnswerResultSheetAdapter.VH vh, final int position) {
        // Concatenating "" turns the sort value into text before it is shown.
        vh.text.setText(mDatas.get(position).getSort() + "");
        // A question with no log has no recorded answer and is shown red, the same as a wrong one.
        if (mDatas.get(position).getLog() != null) {
            // Only a trueFlag of exactly 1 counts as correct; 0 or any other value is red.
            if (mDatas.get(position).getLog().getTrueFlag() == 1) {
                vh.image.setImageResource(R.drawable.bg_green_oval);
            } else {
                vh.image.setImageResource(R.drawable.bg_red_oval);
            }
        } else {
            vh.image.setImageResource(R.drawable.bg_red_oval);
        }
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after binding.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Holder with the two views; ButterKnife fills them from the row layout.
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
