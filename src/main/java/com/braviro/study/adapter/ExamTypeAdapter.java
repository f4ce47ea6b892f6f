/*
 * Shows a list of text labels in which one row, the one at index `pos`, is drawn in the highlight
 * color. `setPos` moves that highlight. Row clicks report the position and label to
 * `mOnItemDataClickListener`.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;

public class ExamTypeAdapter extends BaseAdapter<String, ExamTypeAdapter.VH> {

    /**
     * Index of the highlighted row. It defaults to 0, so the first row starts highlighted. An
     * index outside the list highlights nothing.
     */
    private int pos;

    /**
     * Redraws every row so the old highlight is cleared and the new one drawn.
     */
    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    public ExamTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_exam_type, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.text.setText(mDatas.get(position));
        // Both branches set a color because holders are reused.
        if (position == pos) {
            holder.text.setTextColor(Color.parseColor("#FF2EC99D"));
        } else {
            holder.text.setTextColor(Color.parseColor("#FF363636"));
        }
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(v, position, mDatas.get(position));
            }
        });
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
