/*
 * Shows points history rows through BaseAdapter, which holds the context and the list mDatas.
 * onCreateViewHolder inflates item_points, VH binds its three views by id, and onBindViewHolder
 * fills them from the bean at that position, with sign and colour chosen by the point count.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.PointsListBean;
import com.braviro.study.util.timearea.TimeUtil;

/**
 * 积分明细/兑换记录: one points change per row, with what it was for, when, and the points
 * gained ("+5") or spent ("-100").
 */
public class PointsAdapter extends BaseAdapter<PointsListBean.DataBean.LogsBean, PointsAdapter.VH> {

    public PointsAdapter(Context c) {
        super(c);
    }

    @Override
    public PointsAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the adapter's context, attached to the parent only for layout params.
        return new PointsAdapter.VH(LayoutInflater.from(mContext).inflate(R.layout.item_points, parent, false));
    }

    @Override
    public void onBindViewHolder(PointsAdapter.VH holder, final int position) {
        // The position comes from RecyclerView and indexes mDatas directly, so the list must match
        // the count the adapter reports.
        final PointsListBean.DataBean.LogsBean bean = mDatas.get(position);
        holder.tvTitle.setText(bean.getPointDesc());
        // The bean's timestamp goes to TimeUtil.longToTime with the pattern, which formats it like
        // "2020-01-31 08:05".
        holder.tvTime.setText(TimeUtil.longToTime(bean.getCreateDateUnix(), "yyyy-MM-dd HH:mm"));
        int count = bean.getPointCount();
        // Positive counts get a plus sign: 5 shows "+5", -100 shows "-100", and 0 shows "0" with
        // no sign.
        holder.tvPoints.setText(count > 0 ? "+" + count : String.valueOf(count));
        // Only gains are orange; zero and spending are grey, and both cases are set because
        // holders are recycled.
        holder.tvPoints.setTextColor(mContext.getResources().getColor(count > 0 ? R.color.color_orange : R.color.common_black_color_80));
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        protected TextView tvTitle;
        @BindView(R.id.tv_time)
        protected TextView tvTime;
        @BindView(R.id.tv_points)
        protected TextView tvPoints;

        public VH(View view) {
            super(view);
            // Fills the @BindView fields; they stay null if this call is skipped.
            ButterKnife.bind(this, view);
        }
    }
}
