/*
 * Shows LiveMsgBean messages as "sender:" followed by the text, one row each from the inherited
 * mDatas. A tap on a row sends it to the inherited item-data listener.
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
import com.braviro.study.javaBean.LiveMsgBean;

public class MessageAdapter extends BaseAdapter<LiveMsgBean, MessageAdapter.VH> {
    public MessageAdapter(Context c) {
        super(c);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        final LiveMsgBean bean = mDatas.get(position);
        // String concatenation turns sender "host" into "host:", and a null sender into "null:".
        holder.tvName.setText(bean.sender + ":");
        holder.tvText.setText(bean.text);
        // Unlike the bound bean, the item is read from mDatas at click time using the captured
        // position. The listener therefore gets whatever sits at that index when tapped.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(view, position, mDatas.get(position));
            }
        });
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_text)
        TextView tvText;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
