/*
 * Lists messages, one row each with its title and creation date, and reports taps. Rows are
 * inflated from item_msg_list, and VH gets its two TextViews through ButterKnife. onBindViewHolder
 * fills them from the MessageListBean at that position, converting the time with timeStamp2Date.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.MessageBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MsgListAdapter extends BaseAdapter<MessageBean.DataBean.MessageListBean, MsgListAdapter.VH> {
    public MsgListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_msg_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.tvTitle.setText(mDatas.get(position).getMessTitle());
        holder.tvTime.setText(timeStamp2Date(mDatas.get(position).getCreateTimeUnix()));

        // The tap is forwarded only when a listener is set on BaseAdapter; it passes the row view,
        // the position captured at bind time, and that row's bean.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(v, position, mDatas.get(position));
            }
        });
    }

    /**
     * Treats timestamp as milliseconds since the epoch and formats it in the default time zone.
     * For example, 86400000 gives "1970-01-02" when that zone is UTC. A new formatter is built on
     * every call.
     */
    public String timeStamp2Date(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(timestamp));
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
