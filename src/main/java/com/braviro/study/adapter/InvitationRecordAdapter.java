/*
 * Shows invited users as rows with a round avatar, a name and the invite date. onBindViewHolder
 * loads the avatar through Glide and turns the invite timestamp into text with timeStamp2Date.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.braviro.study.R;
import com.braviro.study.javaBean.InviteChildInfoBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InvitationRecordAdapter extends BaseAdapter<InviteChildInfoBean.DataBean.InviteUserInfoDtoListBean, InvitationRecordAdapter.VH> {
    public InvitationRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_invitation_record, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        InviteChildInfoBean.DataBean.InviteUserInfoDtoListBean bean=mDatas.get(position);
        // The default head drawable is shown while the image loads and again if loading fails, and
        // CircleCrop cuts the result to a circle.
        Glide.with(mContext)
                .load(bean.getImageUrl())
                .placeholder(R.drawable.default_head)
                .error(R.drawable.default_head).transform(new CircleCrop())
                .into(holder.ivAvater);

        holder.tvName.setText(bean.getName());
        holder.tvTime.setText(timeStamp2Date(bean.getInviteTimeUnix()));
    }
    /*
     * 将时间戳转换为时间
     */
    public String timeStamp2Date(long timeStamp) {
        // The value is read as milliseconds since the epoch and formatted in the default time
        // zone; for example 86400000 gives 1970-01-02 when that zone is UTC.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeStamp));
    }
    static
    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avater)
        ImageView ivAvater;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
