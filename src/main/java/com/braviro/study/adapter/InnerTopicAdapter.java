/*
 * Lists topic entries as rows of an icon and a name, and opens SignInfoActivity for the tapped
 * entry. onBindViewHolder sets the name, picks the icon from the entry's isHot value and installs
 * a click listener that passes the entry's id under the extra key "hotId".
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.community.SignInfoActivity;
import com.braviro.study.javaBean.CommunityHotsBean;

public class InnerTopicAdapter extends BaseAdapter<CommunityHotsBean.DataBean.HotListBean, InnerTopicAdapter.VH> {



    public InnerTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_inner_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The listener is replaced on every bind and reads the entry at the position it was bound
        // with when the row is tapped.
        holder.itemView.setOnClickListener(view->{
            Intent intent= new Intent(mContext, SignInfoActivity.class);
            intent.putExtra("hotId", mDatas.get(position).getId());
            mContext.startActivity(intent);
        });
        holder.text.setText(mDatas.get(position).getName());
        // isHot values 1 and 2 both get the hot icon; any other value, 0 included, gets the plain
        // one, and setting it in both branches resets recycled rows.
        if (mDatas.get(position).getIsHot()==1||mDatas.get(position).getIsHot()==2){
            holder.image.setImageResource(R.drawable.ic_topic_hot);
        }else {
            holder.image.setImageResource(R.drawable.ic_topic_);
        }

    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.text)
        TextView text;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
