/*
 * Shows the options of a practice question, each with a radio icon, its order number and its text.
 * While isSelect is true, binding marks the right option green with a check, marks the chosen
 * option red with a cross if it is wrong, and disables every row. Otherwise rows stay enabled and
 * neutral. A row tap sets isSelect and reports the item to the listener.
 */
package com.braviro.study.adapter;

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
import com.braviro.study.javaBean.BeanPracticeRecordInfo;

public class TestCollectionAdapter extends BaseAdapter<BeanPracticeRecordInfo.DataBean.PracticesBean, TestCollectionAdapter.VH> {

    /**
     * Starts true, and its only assignment, on a row tap, sets it to true again.
     */
    private boolean isSelect = true;
    /**
     * Id of the chosen option, matched against each item's id. It is 0 until setAnswer is called.
     */
    private int answerId;
    private int selectPosition;

    public TestCollectionAdapter(Context context) {
        super(context);
    }

    /**
     * Does not refresh any rows; the change shows only after the list is bound again.
     */
    public void setAnswer(int answerId) {
        this.answerId = answerId;
    }

    @Override
    public TestCollectionAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_exam_test, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Log.e("lg", "RecyclerView.holder");
        BeanPracticeRecordInfo.DataBean.PracticesBean dataBean = mDatas.get(position);
        holder.tvName.setText(dataBean.getOrderNum() + "      " + dataBean.getText());
        // Colour and icon are reset first because holders are reused between options.
        holder.tvName.setTextColor(0xff363636);
        holder.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_nor));
        if (isSelect) {
            if (dataBean.getTrueFlag() == 1) {//答案
                holder.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                holder.tvName.setTextColor(0xff2ec99d);
            } else {
                if (dataBean.getId() == answerId) {
                    if (dataBean.getTrueFlag() != 1) {//答的不对
                        holder.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_no));
                        holder.tvName.setTextColor(0xffff655e);
                    }
                }
            }
            // A disabled row does not fire its click listener, so taps are only reported when
            // isSelect was false at bind time.
            holder.itemView.setEnabled(false);
        } else {
            holder.itemView.setEnabled(true);
        }
        holder.itemView.setOnClickListener(view -> {
            isSelect = true;
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(view, position, dataBean);
            }
        });
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_radio)
        ImageView ivRadio;
        @BindView(R.id.tv_name)
        TextView tvName;

        VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
