/*
 * Lists the students of a class with a round avatar, a name label and a check mark, and flips a
 * student's check flag when the row is tapped. BaseAdapter supplies mContext and the mDatas list
 * this code reads and changes in place. After each tap the whole list is redrawn, the string "1"
 * is posted on the default EventBus, and then an AllCheckedEvent reports whether every student is
 * now checked.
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
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.event.AllCheckedEvent;
import com.braviro.study.javaBean.BeanClassDetail;

import org.greenrobot.eventbus.EventBus;

public class StudentsAdapter extends BaseAdapter<BeanClassDetail.DataBean.ClassDtoListBean, StudentsAdapter.VH> {
    public StudentsAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_students, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        // The student's check flag picks the mark drawable, so the mark follows mDatas on every
        // rebind.
        if(mDatas.get(i).isCheck())
        vh.ivMark.setImageResource(R.drawable.mark_selector);
        else
            vh.ivMark.setImageResource(R.drawable.circle_selector);
        // Crops the avatar into a circle; the head-portrait drawable stands in while loading and
        // when the load fails.
        Glide.with(mContext).load(mDatas.get(i).getImageUrl())
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.icon_head_portrait).error(R.drawable.icon_head_portrait).into(vh.ivAvater);
        // Shows the real name followed by the name in brackets, for example "A" and "a1" give
        // "A(a1)".
        vh.tvName.setText(mDatas.get(i).getRealName()+"("+mDatas.get(i).getName()+")");
        // Flips the flag in mDatas first, so both the redraw and the all-checked scan see the new
        // value.
        vh.itemView.setOnClickListener(v -> {
            mDatas.get(i).setCheck(!mDatas.get(i).isCheck());
            notifyDataSetChanged();
        EventBus.getDefault().post("1");
            boolean allchecked = isAllchecked(vh, i);
            EventBus.getDefault().post(new AllCheckedEvent(allchecked));

        });
    }

    /**
     * Scans mDatas from the start and stops at the first unchecked student; an empty list yields
     * true.
     */
    private boolean isAllchecked(VH vh, int i) {
        boolean  flag=true;
        for (int j = 0; j < mDatas.size(); j++) {
            if(mDatas.get(j).isCheck()==false) {
                flag=false;
                break;
            }
        }
        return flag;
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_mark)
        ImageView ivMark;
        @BindView(R.id.iv_avater)
        ImageView ivAvater;
        @BindView(R.id.tv_name)
        TextView tvName;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
