/*
 * Shows the options of one question for review. The correct option is marked in green with the
 * checked radio, and an option whose id matches answerId, if it is not correct, is marked in red
 * with the radio_no image. Each bind first resets the row to dark text and the plain radio, then
 * applies those marks while isSelect is true. isSelect starts true, and the only other assignment
 * sets it to true again.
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
import com.braviro.study.javaBean.BeanTestList;

import java.util.List;

/**
 * 回顾item
 */
public class ReviewQuestionItemAdapter extends BaseAdapter<BeanTestList.DataBean.PracticeDtosBean.PracticesBean, ReviewQuestionItemAdapter.VH> {
    private boolean isSelect=true;
    private int selectPosition;//选中单选的点
    /**
     * Id of the option the user picked, compared with each option's id; it stays 0 until setAnswer
     * is called.
     */
    private int answerId;
    public ReviewQuestionItemAdapter(Context context) {
        super(context);
    }
    public void setAnswer(int answerId){
        this.answerId=answerId;
    }
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_exam_test, parent, false));
    }

    @Override
    public void onBindViewHolder(VH vh, final int position) {
        Log.e("lg","RecyclerView.holder");
        final BeanTestList.DataBean.PracticeDtosBean.PracticesBean bean = mDatas.get(position);
        // The order label and the option text are joined by six spaces.
        vh.tvName.setText(bean.getOrderNum()+"      "+bean.getText());
        vh.tvName.setTextColor(0xFF363636);
        // Reset first because holders are reused; the marks below only overwrite this default.
        vh.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_nor));

        if (isSelect){
            if (bean.getTrueFlag() == 1){
                vh.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                vh.tvName.setTextColor(0xFF2EC99D);
            }else {
                // Example: with setAnswer(7), where option B has id 7 and option A is correct, A
                // shows green and B shows red; if the picked id is A's, only A is marked.
                if (bean.getId()==answerId&&bean.getTrueFlag() != 1){
                    vh.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_no));
                    vh.tvName.setTextColor(0xFFFF655E);
                }
            }
            // A disabled item view does not perform clicks, so the click listener set below does
            // not fire while the marks are shown.
            vh.itemView.setEnabled(false);
        }else {
            vh.itemView.setEnabled(true);
        }
        vh.itemView.setOnClickListener(v -> {
            isSelect = true;
            if (null != mOnItemDataClickListener) {
                mOnItemDataClickListener.onItemClick(v, position,bean);
            }
        });
    }
    /**
     * Sets the flag on the option at position and refreshes the list. Flags on other options are
     * left as they were, and a position outside the list sets nothing.
     */
    public void setSelect(int position){
        this.selectPosition = position;
        List<BeanTestList.DataBean.PracticeDtosBean.PracticesBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (i == position){
                data.get(position).setFlag(true);
            }
        }
        notifyDataSetChanged();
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
