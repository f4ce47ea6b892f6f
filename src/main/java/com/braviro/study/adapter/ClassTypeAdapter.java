/*
 * Lists items by name and colours the row at index pos green and every other row grey. setPos
 * moves that highlight and redraws the whole list. Row taps are passed to the base adapter's
 * listener with the position and item.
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
import com.braviro.study.javaBean.BeanCommonSubjects;

public class ClassTypeAdapter extends BaseAdapter<BeanCommonSubjects.DataBeanX.DataBean, ClassTypeAdapter.VH> {

    /**
     * The highlighted index starts at 0, the first row. A value outside the list highlights no
     * row.
     */
    private int pos = 0;

    public ClassTypeAdapter(Context context) {
        super(context);
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old highlight is cleared too. For example,
     * moving from 0 to 3 recolours both of those rows.
     */
    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    public int getPos() {
        return pos;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_class_type, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final BeanCommonSubjects.DataBeanX.DataBean dataBean = mDatas.get(position);
        holder.text.setText(dataBean.getName());
        if (position == pos) {
            holder.text.setTextColor(0xFF2EC99D);
        } else {
            holder.text.setTextColor(0xFF666666);
        }
        // A tap does not change pos. The receiver must call setPos to move the highlight, and the
        // item is read from mDatas at click time.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(v, position, mDatas.get(position));
            }
        });
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
