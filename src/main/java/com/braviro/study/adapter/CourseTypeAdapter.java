/*
 * Draws one chip per dictionary entry through BaseRecyclerAdapter and marks the chosen one. The
 * caller stores the chosen value with setChoice, and onBind compares it with each entry's value to
 * pick the text colour. A tap passes the entry and its position twice to the listener; the caller
 * decides what the choice becomes and when to redraw.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.BeanUpGrad;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

/**
 * The course-form filter of the course search: one dictionary entry per chip, the entry whose
 * value is the choice drawn in the theme colour.
 */
public class CourseTypeAdapter extends BaseRecyclerAdapter<BeanUpGrad.DataBeanX.DataBean> {

    /**
     * Used only to read the chip colours from resources.
     */
    private Context mContext;
    /**
     * The value of the chosen entry; null until setChoice, and then no chip is highlighted.
     */
    private String isChoice;
    /**
     * Null until setOnItemClickLitener is called; taps are ignored while it is null.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public CourseTypeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only stores the value; rows already drawn keep their colours until they are bound again, for
     * example after notifyDataSetChanged.
     */
    public void setChoice(String choice) {
        isChoice = choice;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_coursecatalog, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int realPosition, final BeanUpGrad.DataBeanX.DataBean bean) {
        if (viewHolder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.tvTitle.setText(bean.getName());
            // Matches by value, not position: with choice "2" and entries of value "1" and "2",
            // only the second chip is drawn in the theme colour. An entry whose value is null
            // never matches, and two entries with the same value would both light up.
            if (isChoice != null && isChoice.equals(bean.getValue())) {
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.the_theme_color));
            } else {
                // Every other chip is reset to grey, because a recycled holder may still carry the
                // theme colour.
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.common_black_color_80));
            }
            // Each bind replaces the listener, so a recycled chip reports its current entry.
            holder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickLitener != null) {
                        // The list has one level, so the child position is the row's own.
                        mOnItemClickLitener.onItemClick(bean, realPosition, realPosition);
                    }
                }
            });
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(BeanUpGrad.DataBeanX.DataBean bean, int position, int childPosition);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields; they stay null if this call is skipped.
            ButterKnife.bind(this, itemView);
        }
    }
}
