/*
 * Shows an answer sheet as a list of exam chapters, each with a title and a six-column grid of its
 * questions. Each bind builds a new inner adapter for the chapter's question list and passes grid
 * taps on as chapter position plus question index. setDatas stores the chapters and rebuilds the
 * running totals of question counts in the public nums list. Callers read nums only after setDatas
 * has run.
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
import com.braviro.study.javaBean.ExamChapsBean;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheetAdapter extends BaseAdapter<ExamChapsBean.DataBeanX.DataBean, AnswerSheetAdapter.VH> {
    private AnswerSheetAdapter.OnItemPosClickListener onItemPosClickListener;
    int num;
    /**
     * Per-chapter question counts, rebuilt on each setDatas call.
     */
    List<Integer> values = new ArrayList<>();

    /**
     * Entry k is the total number of questions in chapters 0 through k.
     */
    public List<Integer> nums = new ArrayList<>();

    public AnswerSheetAdapter(Context context) {
        super(context);
    }

    @Override
    public AnswerSheetAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnswerSheetAdapter.VH(LayoutInflater.from(mContext).inflate(R.layout.item_answer_sheet, parent, false));
    }

    @Override
    public void onBindViewHolder(final AnswerSheetAdapter.VH holder, final int position) {
        ExamChapsBean.DataBeanX.DataBean dataBean = mDatas.get(position);
        holder.tvTitle.setText(dataBean.getChapTitle());
        // A new inner adapter on each bind keeps a reused holder from carrying over another
        // chapter's questions.
        InnerAnswerSheetAdapter adapter = new InnerAnswerSheetAdapter(mContext);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int i) {
                if (onItemPosClickListener != null) {
                    // position is fixed when the row is bound; i counts only within this chapter's
                    // grid.
                    onItemPosClickListener.onItemPosClick(itemView, position, i);
                }
            }
        });
        adapter.setDatas(dataBean.getQuestionList());
        holder.rvAnswerSheet.setLayoutManager(new GridLayoutManager(mContext, 6));
        holder.rvAnswerSheet.setAdapter(adapter);

    }

    @Override
    public void setDatas(List<ExamChapsBean.DataBeanX.DataBean> datas) {
        // datas must not be null, since datas.size() is read right after this call.
        super.setDatas(datas);
        values.clear();
        nums.clear();
        num = 0;
        // The totals add up within one call. For example, counts 4 and 2 give nums [4, 6].
        for (int i = 0; i < datas.size(); i++) {
            // Every chapter must have a non-null question list, or size() throws.
            values.add(datas.get(i).getQuestionList().size());
        }
        for (int j = 0; j < datas.size(); j++) {
            num += values.get(j);
            nums.add(num);
        }
        notifyDataSetChanged();
    }

    /**
     * The two fields are filled by ButterKnife in the constructor.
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
     * Replaces any earlier listener; a null listener leaves grid taps with no effect.
     */
    public void setOnItemPosClickListener(AnswerSheetAdapter.OnItemPosClickListener onItemPosClickListener) {
        this.onItemPosClickListener = onItemPosClickListener;
    }

    public interface OnItemPosClickListener {
        void onItemPosClick(View itemView, int pos, int i);
    }
}
