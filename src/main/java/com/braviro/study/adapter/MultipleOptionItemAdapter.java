/*
 * Lists the answer options of a practice question, one row per PracticesBean, each with an order
 * number, its text and a radio icon. Rows whose flag is true draw a checked icon and green text.
 * setSelect flips a row's flag and redraws every row. Row taps go to the click listener inherited
 * from BaseAdapter along with the position and bean.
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

public class MultipleOptionItemAdapter extends BaseAdapter<ExamChapsBean.DataBeanX.DataBean.QuestionListBean.PracticesBean, MultipleOptionItemAdapter.VH> {
    private int selectPosition;

    public MultipleOptionItemAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_exam_test, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ExamChapsBean.DataBeanX.DataBean.QuestionListBean.PracticesBean bean = mDatas.get(position);

        holder.tvName.setText(bean.getOrderNum()+"      "+bean.getText());
        holder.tvName.setTextColor(0xFF363636);
        // Each row is first reset to the unchecked look, since a recycled holder may still show a
        // previous row's checked state.
        holder.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_nor));

        if (bean.getFlag()) {
            holder.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
            holder.tvName.setTextColor(0xFF2EC99D);
        }

        // The listener captures the position and bean as they were at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(v, position, bean);
            }
        });
    }

    public void setSelect(int position) {
        if (selectPosition == position) {
            // Both branches invert the flag of the given row and leave other rows unchanged, so
            // several options can be flagged at once; selectPosition starts at 0.
            getData().get(position).setFlag(!getData().get(position).getFlag());
        } else {
            if (getData().get(position).getFlag()) {
                getData().get(position).setFlag(false);
            } else {
                getData().get(position).setFlag(true);
            }
        }
        selectPosition=position;
        // Rebinds all rows, not just the one that changed.
        notifyDataSetChanged();

    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_radio)
        ImageView ivRadio;
        @BindView(R.id.tv_name)
        TextView tvName;

        VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
