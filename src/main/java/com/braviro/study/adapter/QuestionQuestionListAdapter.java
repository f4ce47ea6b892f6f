/*
 * Fills each row of a list of study units with a title, a studied/total count, a progress bar from
 * their ratio, and an action button. The button's label and colors depend on whether this is the
 * completed list and on the item's pay flag. The caller sets isComplete with setisComplete before
 * rows are bound: onBind reads it on every bind, and the click listeners read it when clicked.
 * Clicks on the action button and on the whole row both go to onItemClick. The again text goes to
 * onViewItemClick with its view. division gives the ratio rounded to one decimal place, and 0 when
 * the total is zero.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.BeanQuestionQuestionList;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

import java.math.BigDecimal;

public class QuestionQuestionListAdapter extends BaseRecyclerAdapter<BeanQuestionQuestionList.DataBean.UnCompleteListBean> {
    /**
     * Used for drawables and colors in onBind, so it must be non-null before any row is bound.
     */
    private Context mContext;
    /**
     * Defaults to false, so rows show the pay-flag buttons until setisComplete(true) is called.
     */
    private boolean isComplete;

    public QuestionQuestionListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setisComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_questoinquestoin, parent, false);
        return new QuestionQuestionListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final BeanQuestionQuestionList.DataBean.UnCompleteListBean data) {
        if (viewHolder instanceof QuestionQuestionListAdapter.MyViewHolder) {
            QuestionQuestionListAdapter.MyViewHolder holder = (QuestionQuestionListAdapter.MyViewHolder) viewHolder;

            holder.tvTitle.setText(data.getName());
            holder.tvProgress.setText(data.getStudyCount() + "/" + data.getTotalCount());

            // Scale 1 rounds half up to tenths. For example, 3 studied of 7 gives 0.428…, which
            // becomes 0.4 and a progress of 40. A total of 0 gives ratio 0 and an empty bar.
            Double ratio = division(data.getStudyCount(), data.getTotalCount(), 1);

            // The cast truncates toward zero, so the bar moves only in tenths of its range.
            int progress = (int) (ratio * 100);
            holder.pbBar.setProgress(progress);

            // In the completed list the again text is always shown and the button takes the green
            // label and green colors, whatever the pay flag.
            if (isComplete) {
                holder.tvAgain.setVisibility(View.VISIBLE);

                holder.rightOffTv.setText("试题回顾");
                holder.rightOffLl.setBackground(mContext.getDrawable(R.drawable.login_green_radius1_bg));
                holder.rightOffTv.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
            } else {
                // Otherwise the again text appears only once at least one item has been studied. A
                // study count of 0 hides it.
                if (data.getStudyCount() < 1) {
                    holder.tvAgain.setVisibility(View.GONE);
                } else {
                    holder.tvAgain.setVisibility(View.VISIBLE);

                }
                // Pay flag 1 gives the orange label and pay flag 2 the green one. Any other value
                // sets neither, so the label, background and color stay as this holder last had
                // them.
                if (data.getPayFlag() == 1) {
                    holder.rightOffTv.setText("立马解锁");
                    holder.rightOffLl.setBackground(mContext.getDrawable(R.drawable.login_orange_radius_bg));
                    holder.rightOffTv.setTextColor(mContext.getResources().getColor(R.color.common_orange_color));
                } else {
                    if (data.getPayFlag() == 2) {
                        holder.rightOffTv.setText("马上做题");
                        holder.rightOffLl.setBackground(mContext.getDrawable(R.drawable.login_green_radius1_bg));
                        holder.rightOffTv.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
                    }
                }
            }


            // New listeners are made on each bind so they capture this row's data. The listener
            // field and isComplete are read when the click happens, so a listener set after
            // binding still receives clicks.
            holder.rightOffLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(data, isComplete);
                    }
                }
            });
            holder.tvAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onViewItemClick(v, data, isComplete);
                    }
                }
            });
            holder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(data, isComplete);
                    }
                }
            });

        }
    }

    /**
     * Divides d1 by d2 through BigDecimal, rounding half up to scale decimal places. For example,
     * division(5, 8, 1) is 0.625, which becomes 0.6, and division(3, 4, 1) is 0.75, which becomes
     * 0.8. A negative scale throws IllegalArgumentException. A zero divisor returns 0 instead of
     * the ArithmeticException divide would raise.
     */
    public static double division(double d1, double d2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Building from Double.toString keeps the short decimal form, so 0.1 stays 0.1 rather than
        // its long binary expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        // compareTo ignores scale, so "0.0" counts as zero
        return b2.compareTo(BigDecimal.ZERO) == 0 ? (double) 0 : b1.divide(b2, scale,
                BigDecimal.ROUND_HALF_UP).doubleValue();

    }

    /**
     * onItemClick serves both the action button and the whole row. onViewItemClick serves the
     * again text and also passes the clicked view.
     */
    public interface OnItemClickLitener {
        void onItemClick(BeanQuestionQuestionList.DataBean.UnCompleteListBean data, boolean isComplete);

        void onViewItemClick(View view, BeanQuestionQuestionList.DataBean.UnCompleteListBean data, boolean isComplete);
    }

    /**
     * Null until setOnItemClickLitener is called. Clicks are ignored while it is null.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Inner, non-static holder. ButterKnife.bind in the constructor fills the annotated fields
     * through MyViewHolder_ViewBinding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.pb_bar)
        ProgressBar pbBar;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.rightOff_tv)
        TextView rightOffTv;
        @BindView(R.id.rightOff_ll)
        LinearLayout rightOffLl;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;
        @BindView(R.id.tv_again)
        TextView tvAgain;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
