/*
 * Handles data and listeners the same way as BaseAdapter, but extends the raw
 * RecyclerView.Adapter. Subclasses therefore create and bind plain ViewHolder objects and must
 * cast them to their own types. setDatas swaps in the caller's list and redraws all rows.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMutiAdapter<T> extends RecyclerView.Adapter {

    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();

    protected OnItemClickListener mOnItemClickListener;
    protected OnItemDataClickListener mOnItemDataClickListener;


    public BaseMutiAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<T> getData() {
        return mDatas;
    }

    public void setDatas(List<T> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // If setDatas was given null, the adapter reports zero rows instead of throwing on size().
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemDataClickListener(OnItemDataClickListener listener) {
        this.mOnItemDataClickListener = listener;
    }


    public interface OnItemDataClickListener<T> {
        void onItemClick(View view, int position, T data);
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


}
