/*
 * Adapter over class-list beans stored by BaseAdapter, which also supplies mContext.
 * onCreateViewHolder inflates the item_myclass row and wraps it in a VH, and ButterKnife binds the
 * VH's photo, title and container views in its constructor.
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
import com.braviro.study.javaBean.BeanClassList;
import com.braviro.study.view.RoundImageView;

public class ClassManagerNewAdapter extends BaseAdapter<BeanClassList.DataBeanX.DataBean, ClassManagerNewAdapter.VH> {

    public ClassManagerNewAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with mContext rather than the parent's context. parent is passed only for
        // layout params, and attachToRoot is false because the RecyclerView attaches the row.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_myclass, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        RoundImageView ivPhoto;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
