/*
 * Shows job groups, one row per DataBean. Each row gets the group's job name as its title and a
 * vertical nested list. That list's own DayTaskAdapter receives the group's job interval as its
 * type and the group's job list as its data. mContext and mDatas come from BaseAdapter.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.PointListBean;

public class TypeTaskAdapter extends BaseAdapter<PointListBean.DataBeanX.DataBean, TypeTaskAdapter.VH> {
    public TypeTaskAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_type_task, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.tvTitle.setText(mDatas.get(position).getJobName());
        // A new layout manager and a new nested adapter are created on every bind, so a recycled
        // row never keeps the previous group's tasks.
        holder.rvTask.setLayoutManager(new LinearLayoutManager(mContext));
        DayTaskAdapter dayTaskAdapter = new DayTaskAdapter(mContext);
        holder.rvTask.setAdapter(dayTaskAdapter);
        dayTaskAdapter.setType(mDatas.get(position).getJobInterval());
        dayTaskAdapter.setDatas(mDatas.get(position).getJobDtoList());
    }

    /**
     * Static holder, so it keeps no reference to the adapter.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_task)
        RecyclerView rvTask;
        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
