/*
 * Shows an exam result answer sheet as a list of chapters, each with a title and a six-column grid
 * of its questions. onBindViewHolder builds a new inner adapter on each bind and fills it with the
 * chapter's question list. A grid tap reaches the outer listener as the chapter position plus the
 * question index inside that chapter. setDatas also keeps running totals of question counts in the
 * public nums list.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.ExamResultDetailBean;

import java.util.ArrayList;
import java.util.List;

public class AnswerResultSheetAdapter extends BaseAdapter<ExamResultDetailBean.DataBeanX.DataBean, AnswerResultSheetAdapter.VH> {
    private AnswerResultSheetAdapter.OnItemPosClickListener onItemPosClickListener;
    /**
     * Running sum used while setDatas builds nums.
     */
    int num;
    /**
     * Question count of each chapter, in data order, rebuilt by setDatas.
     */
    List<Integer> values = new ArrayList<>();

    /**
     * Entry k holds the number of questions in chapters 0 through k.
     */
    public List<Integer> nums = new ArrayList<>();

    public AnswerResultSheetAdapter(Context context) {
        super(context);
    }

    @Override
    public AnswerResultSheetAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnswerResultSheetAdapter.VH(LayoutInflater.from(mContext).inflate(R.layout.item_answer_sheet, parent, false));
    }

    @Override
    public void onBindViewHolder(final AnswerResultSheetAdapter.VH holder, final int position) {
        ExamResultDetailBean.DataBeanX.DataBean dataBean = mDatas.get(position);
        holder.tvTitle.setText(dataBean.getChapTitle());
        // A new inner adapter and layout manager on each bind keep a recycled holder from showing
        // the previous chapter's grid.
        InnerAnswerResultSheetAdapter adapter = new InnerAnswerResultSheetAdapter(mContext);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int i) {
                if (onItemPosClickListener != null) {
                    // position is captured when the row is bound, and i is the index within this
                    // chapter's grid only.
                    onItemPosClickListener.onItemPosClick(itemView, position, i);
                }
            }
        });
        adapter.setDatas(dataBean.getQuestionList());
        holder.rvAnswerSheet.setLayoutManager(new GridLayoutManager(mContext, 6));
        holder.rvAnswerSheet.setAdapter(adapter);

    }

    @Override
    public void setDatas(List<ExamResultDetailBean.DataBeanX.DataBean> datas) {
        // A null list returns early, so the shown data and the totals stay as they were.
        if (datas == null) {
            return;
        }
        super.setDatas(datas);
        // values, num and nums are reset on each call, so the totals cover only the current data.
        // With counts 3 and 5, nums becomes [3, 8].
        values.clear();
        nums.clear();
        num = 0;
        for (int i = 0; i < datas.size(); i++) {
            // Every chapter must return a non-null question list here, or size() throws.
            values.add(datas.get(i).getQuestionList().size());
        }
        for (int j = 0; j < datas.size(); j++) {
            num += values.get(j);
            nums.add(num);
        }
        // Redraws every row once the totals are ready.
        notifyDataSetChanged();
    }

    /**
     * ButterKnife fills both fields in the constructor.
     */
    static
    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_answer_sheet)
        RecyclerView rvAnswerSheet;

        //构造方法，参数是我们的加载的view
        VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; while it is null, grid taps do nothing.
     */
    public void setOnItemPosClickListener(AnswerResultSheetAdapter.OnItemPosClickListener onItemPosClickListener) {
        this.onItemPosClickListener = onItemPosClickListener;
    }

    public interface OnItemPosClickListener {
        /**
         * pos is the chapter row and i is the question index inside that chapter's grid.
         */
        void onItemPosClick(View itemView, int pos, int i);
    }
}
