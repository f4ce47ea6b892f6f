/*
 * Shows a list of plain strings as tappable tags, one TextView per row, using mDatas and mContext
 * inherited from BaseAdapter. A tap passes the view, position and string to
 * mOnItemDataClickListener when one is set.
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

public class TagTextAdapter extends BaseAdapter<String, TagTextAdapter.VH> {
    public TagTextAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_tag_text, parent, false));
    }

    @Override
    public void onBindViewHolder(TagTextAdapter.VH holder, final int position) {
        holder.text.setText(mDatas.get(position));
        // The listener is looked up at tap time, while position is fixed when the row is bound.
        // The string passed is re-read from mDatas at that index on each tap.
        holder.itemView.setOnClickListener((v)->{
            if(mOnItemDataClickListener!=null){
                mOnItemDataClickListener.onItemClick(v,position,mDatas.get(position));
            }
        });
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
