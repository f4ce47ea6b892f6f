/*
 * Lists the answer options of one exam question. Each row shows the option's order label and text,
 * drawn checked in the highlight color when the bean's flag is true. Row clicks only report to
 * `mOnItemDataClickListener`. `setSelect` is what changes the flags and redraws the rows.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.ExamChapsBean;

public class ExamOptionItemAdapter extends BaseAdapter<ExamChapsBean.DataBeanX.DataBean.QuestionListBean.PracticesBean, ExamOptionItemAdapter.VH> {
    /**
     * Index of the last position passed to `setSelect`. It starts at 0, so a first call with
     * another position clears option 0's flag.
     */
    private int selectPosition;

    public ExamOptionItemAdapter(Context context) {
        super(context);
    }

    @Override
    public ExamOptionItemAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamOptionItemAdapter.VH(LayoutInflater.from(mContext).inflate(R.layout.item_exam_test, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamOptionItemAdapter.VH holder, int position) {
        ExamChapsBean.DataBeanX.DataBean.QuestionListBean.PracticesBean dataBean = mDatas.get(position);
        holder.tvName.setText(dataBean.getOrderNum() + "      " + dataBean.getText());
        // Resets the color and icon to the unselected look before the flag check, because holders
        // are reused between options.
        holder.tvName.setTextColor(Color.parseColor("#FF363636"));
        holder.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_nor));
        if (dataBean.getFlag()) {
            holder.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
            holder.tvName.setTextColor(Color.parseColor("#FF2EC99D"));
        }
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(v, position, dataBean);
            }
        });

    }

    /**
     * Selecting the current index toggles its flag, so a second tap deselects it. Selecting
     * another index clears the old one and sets the new one. Example: with `selectPosition` 0,
     * `setSelect(2)` clears 0 and sets 2, then `setSelect(2)` clears 2. Both indexes must be in
     * range of `getData()`.
     */
    public void setSelect(int position) {
        if (selectPosition == position) {
            getData().get(position).setFlag(!getData().get(position).getFlag());
        } else {
            getData().get(selectPosition).setFlag(false);
            getData().get(position).setFlag(true);
        }
        selectPosition = position;
        // Redraws every row, since two rows can change at once.
        notifyDataSetChanged();
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_radio)
        ImageView ivRadio;
        @BindView(R.id.tv_name)
        TextView tvName;

        VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
