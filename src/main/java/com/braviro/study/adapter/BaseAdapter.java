/*
 * Base for RecyclerView adapters that keep their rows in one list of T and use a fixed holder type
 * VH. setDatas replaces the whole list and redraws every row, and getItemCount treats a null list
 * as empty. The two listener fields are only stored here, and subclasses decide when to call them.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();

    protected OnItemClickListener mOnItemClickListener;
    protected OnItemDataClickListener mOnItemDataClickListener;


    public BaseAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<T> getData() {
        return mDatas;
    }

    public void setDatas(List<T> mDatas) {
        // The caller's own list is kept. Later edits to that list appear on screen only after
        // another notify call.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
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
