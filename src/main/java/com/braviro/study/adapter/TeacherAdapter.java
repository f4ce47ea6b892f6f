/*
 * Lists teachers from the BaseAdapter item list, each with a circular avatar, a name and two
 * contact icons. Only the mobile and mail icons react to taps. Both send the tapped icon view, the
 * bound position and the item to the same listener, which can tell them apart by the view it
 * receives. A tap on the rest of the row is not handled here.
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
import com.braviro.study.javaBean.TeacherListBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TeacherAdapter extends BaseAdapter<TeacherListBean.DataBeanX.DataBean, TeacherAdapter.VH> {


    public TeacherAdapter(Context context) {
        super(context);
    }

    @Override
    public TeacherAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_teacher, parent, false));
    }

    @Override
    public void onBindViewHolder(TeacherAdapter.VH holder, int position) {
        TeacherListBean.DataBeanX.DataBean dataBean = mDatas.get(position);
        // The Glide request is tied to the adapter context. default_head shows while loading and
        // on error, and CircleCrop makes the image round.
        Glide.with(mContext)
                .load(dataBean.getImageUrl())
                .placeholder(R.drawable.default_head)
                .error(R.drawable.default_head)
                .transform(new CircleCrop())
                .into(holder.ivAvater);
        holder.tvName.setText(dataBean.getName());
        holder.ivMobile.setOnClickListener(view -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(view, position, mDatas.get(position));
            }
        });
        holder.ivMail.setOnClickListener(view -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(view, position, mDatas.get(position));
            }
        });
    }

    /**
     * Turns epoch milliseconds into a year-month-day string using the default locale and time
     * zone. A new formatter is created on each call.
     */
    public String timeStamp2Date(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(timeStamp));
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avater)
        ImageView ivAvater;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_mail)
        ImageView ivMail;
        @BindView(R.id.iv_mobile)
        ImageView ivMobile;

        public VH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }


}
