/*
 * Draws one answer option per row with a radio image and the option's number and text, and colours
 * the row according to the answer state. In review mode it marks the correct option and the option
 * whose id equals answerId as a wrong choice. Otherwise, once isSelect is set, it marks the
 * correct option and any option flagged by setSelect(int), and disables the rows so no further
 * choice can be made. A click only sets isSelect and reports the option to the listener; the
 * redraw comes from the caller, for example by calling setSelect(int).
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

public class QuestionItemAdapter extends BaseAdapter<BeanTestList.DataBean.PracticeDtosBean.PracticesBean, QuestionItemAdapter.VH> {

    /**
     * Last position passed to setSelect(int); it is only written here.
     */
    private int selectPosition;
    /**
     * Public switch for review mode; it takes precedence over isSelect in onBindViewHolder.
     */
    public boolean review;
    private boolean isSelect = false;
    /**
     * Option id compared with each bean's id in review mode; 0 until setAnswer is called.
     */
    private int answerId;

    public QuestionItemAdapter(Context context) {
        super(context);
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_exam_test, parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionItemAdapter.VH holder, final int position) {
        Log.e("lg","RecyclerView.holder");
        final BeanTestList.DataBean.PracticeDtosBean.PracticesBean bean = mDatas.get(position);
        // Default look first, so a recycled row loses any mark from the option it showed before.
        holder.tvName.setText(bean.getOrderNum() + "      " + bean.getText());
         holder.tvName.setTextColor(0xFF363636);
        holder.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_nor));
        if (review) {
            // A trueFlag of 1 marks the correct option; it is marked whether or not it was chosen.
            if (bean.getTrueFlag() == 1) {
                holder.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                holder.tvName.setTextColor(0xFF2EC99D);
            } else {
                if (bean.getId() == answerId) {
                    if (bean.getTrueFlag() != 1) {
                        holder.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_no));
                        holder.tvName.setTextColor(0xFFFF655E);
                    }
                }
            }
        } else {
            // Before any choice, rows stay clickable; after one, correct and flagged options are
            // marked and every row is disabled.
            if (isSelect) {
                if (bean.getTrueFlag() == 1) {
                    holder.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                    holder.tvName.setTextColor(0xFF2EC99D);
                } else if (bean.isFlag()) {
                    if (bean.getTrueFlag() != 1) {
                        holder.ivRadio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_no));
                        holder.tvName.setTextColor(0xFFFF655E);
                    }
                }
                holder.itemView.setEnabled(false);
            }else{
                holder.itemView.setEnabled(true);
            }
        }
        // The listener captures this bind's position and bean. isSelect changes here without a
        // redraw, so the marks appear only after the data is refreshed.
        holder.itemView.setOnClickListener(v -> {
            isSelect = true;
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(v, position,bean);
            }
        });
    }

    /**
     * Flags the option at position as chosen and redraws every row. Flags set by earlier calls are
     * not cleared, and a position outside the list flags nothing.
     */
    public void setSelect(int position) {
        selectPosition = position;
        List<BeanTestList.DataBean.PracticeDtosBean.PracticesBean> datas = getData();
        for (int i = 0; i < datas.size(); i++) {
            if (i == position) {
                datas.get(selectPosition).setFlag(true);
            }
        }
        notifyDataSetChanged();
    }

    public void setAnswer(int answerId) {
        this.answerId = answerId;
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
