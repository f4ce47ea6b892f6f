/*
 * Shows the options of an answered question for review. The option with `trueFlag` 1 is drawn
 * checked in the highlight color. Any other option whose id appears in `chooseAnswerId` gets the
 * `radio_no` icon and a third color. All other options keep the default look.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.braviro.study.javaBean.ExamResultDetailBean;

public class ExamOptionResultItemAdapter extends BaseAdapter<ExamResultDetailBean.DataBeanX.DataBean.QuestionListBean.PracticesBean, ExamOptionResultItemAdapter.VH> {
    /**
     * Comma-separated ids of the options the user chose. When it is null or empty, no option is
     * marked as chosen. The setter does not refresh the list, so set it before the rows bind.
     */
    private String chooseAnswerId;

    public void setChooseAnswerId(String chooseAnswerId) {
        this.chooseAnswerId = chooseAnswerId;
    }

    public ExamOptionResultItemAdapter(Context context) {
        super(context);
    }

    @Override
    public ExamOptionResultItemAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamOptionResultItemAdapter.VH(LayoutInflater.from(mContext).inflate(R.layout.item_exam_test, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamOptionResultItemAdapter.VH holder, int position) {
        ExamResultDetailBean.DataBeanX.DataBean.QuestionListBean.PracticesBean dataBean = mDatas.get(position);
        holder.tvName.setText(dataBean.getOrderNum() + "      " + dataBean.getText());
        // Resets to the default look first so a reused holder does not keep a previous option's
        // marking.
        holder.tvName.setTextColor(Color.parseColor("#FF363636"));
        holder.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_nor));
        if (dataBean.getTrueFlag() == 1) {
            holder.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
            holder.tvName.setTextColor(Color.parseColor("#FF2EC99D"));
        } else if (dataBean.getTrueFlag() != 1 && !TextUtils.isEmpty(chooseAnswerId)) {
            // Ids are compared as exact strings. With "12, 15", the part " 15" does not match an
            // id of "15".
            String[] split = chooseAnswerId.split(",");
            for (int i = 0; i < split.length; i++) {
                if (dataBean.getId().equals(split[i])) {
                    holder.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_no));
                    holder.tvName.setTextColor(Color.parseColor("#FFFF655E"));
                }
            }
        }
        // Clicks are reported only. This adapter changes no state on click.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(v, position, dataBean);
            }
        });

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
