/*
 * Shows community posts, each row with its text, creation date, want-ask and answer counts, review
 * status and an optional three-column grid of images backed by a CommunityAdapterAdapter. Taps on
 * the row, on the delete label and on an empty spot of the grid all go to the inherited item
 * listener with the row's position and bean; only the view argument differs between these cases. A
 * tap on an image opens TaskBigImgActivity instead. setStatus decides whether the delete label
 * shows.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.community.TaskBigImgActivity;
import com.braviro.study.javaBean.BeanCommunity;
import com.braviro.study.util.CollectorUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyReleaseAdapter extends BaseAdapter<BeanCommunity.DataBean.CommunityDtosBean, MyReleaseAdapter.VH> {
    /**
     * Defaults to 0; only 1 shows the delete label, on every row, and rows bound before a change
     * keep their old visibility until they are rebound.
     */
    private int status;

    public MyReleaseAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_my_release, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        BeanCommunity.DataBean.CommunityDtosBean bean = mDatas.get(position);

        // The Unix value is passed to new Date, which reads it as milliseconds.
        holder.tvTime.setText(timeStamp2Date(bean.getCreateDateUnix()));
        holder.tvWantAsk.setText(bean.getLikeCount() + " 想问");
        holder.tvAnswer.setText(bean.getReplyCount() + " 回答");

        holder.tvTitle.setText(bean.getComment());
        if (status == 1)
            holder.tvDelete.setVisibility(View.VISIBLE);
        else
            holder.tvDelete.setVisibility(View.GONE);
        // A fresh grid adapter is built on each bind, so a recycled row never keeps the previous
        // post's images.
        CommunityAdapterAdapter adapter = new CommunityAdapterAdapter(mContext);
        // Runs only for posts with no image URLs.
        adapter.setOnItemDataClickListener((view, pos) -> {
            if (CollectorUtils.isEmpty(bean.getUrls())){
                if (mOnItemDataClickListener != null) {
                    mOnItemDataClickListener.onItemClick(view, pos,mDatas.get(pos));
                }
            }

        });
        // One-element arrays carry the press coordinates from the down event to the up event,
        // since the lambda may only capture effectively final variables.
        final float[] mDownX = new float[1];
        final float[] mDownY = new float[1];
        holder.listRv.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mDownX[0] = event.getX();
                mDownY[0] = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() == 0) {
                } else {
                    // A lift within 5 px of the press on both axes on an empty part of the grid
                    // reports this row; a tap on an image is left to the image.
                    if ((Math.abs(mDownX[0] - event.getX()) <= 5) && (Math.abs(mDownY[0] - event.getY()) <= 5)
                            && ((RecyclerView) v).findChildViewUnder(event.getX(), event.getY()) == null) {
                        //单击事件
                        if (mOnItemDataClickListener != null) {
                            mOnItemDataClickListener.onItemClick(v, position,mDatas.get(position));

                        }
                    }
                }
            }

            // Returning false leaves the event unconsumed, so the grid still scrolls and its
            // images still get their taps.
            return false;
        });
        // Rows without images hide the grid.
        if (!CollectorUtils.isEmpty(bean.getUrls())) {
            holder.listRv.setVisibility(View.VISIBLE);
            adapter.setOnItemClickLitener(index -> {
                // Opens the image viewer at the tapped image of this post's URLs; the cast needs
                // getUrls to return an ArrayList.
                viewPluImg((ArrayList<String>) bean.getUrls(), index);

            });
            // Three columns: for example, seven images fill two full rows and put one image in a
            // third.
            holder.listRv.setLayoutManager(new GridLayoutManager(mContext, 3));
            holder.listRv.setItemAnimator(new DefaultItemAnimator());
            holder.listRv.setAdapter(adapter);
            adapter.setDatas(bean.getUrls());
        } else {
            holder.listRv.setVisibility(View.GONE);
        }


        int likeCount = bean.getLikeCount();
        holder.tvWantAsk.setText(likeCount + " 想问");
        // selfFlag 0 shows the plain icon and 1 the highlighted one; any other value leaves
        // whatever icon the holder last showed.
        switch (bean.getSelfFlag()) {
            case 0:
                holder.ivWantAsk.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_want_ask_nvl));
                break;
            case 1:
                holder.ivWantAsk.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_want_ask));
                break;
        }

        holder.itemView.setOnClickListener(v -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(v, position,mDatas.get(position));
            }
        });

            // Status 0, 1 and 2 show pending, approved and rejected review labels with orange,
            // green and red text and matching dots; other values keep the holder's previous label.
            if (bean.getStatus()==0) {
                holder.tvStatus.setText("正在审核中");
                holder.tvStatus.setTextColor(0xFFFFAC31);
                holder.ivStatus.setImageResource(R.drawable.point);

            } else if (bean.getStatus()==1) {
                holder.tvStatus.setText("审核通过");
                holder.tvStatus.setTextColor(0xFF2FCA9E);
                holder.ivStatus.setImageResource(R.drawable.point_1);

            } else if (bean.getStatus()==2) {
                holder.tvStatus.setText("审核未通过");
                holder.tvStatus.setTextColor(0xFFF12B2B);
                holder.ivStatus.setImageResource(R.drawable.point_2);

            }


        holder.tvAnswer.setText(bean.getReplyCount() + " 回答");
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called only while the list holds at least one item.
                if (mOnItemDataClickListener != null && mDatas.size() > 0) {
                    mOnItemDataClickListener.onItemClick(v, position,mDatas.get(position));
                }
            }
        });

    }

    /**
     * Starts the image viewer with the whole URL list under "paths" and the tapped index under
     * "position".
     */
    private void viewPluImg(ArrayList<String> imgBeans, int position) {
        Intent intent = new Intent(mContext, TaskBigImgActivity.class);
        intent.putStringArrayListExtra("paths", imgBeans);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    /**
     * A new formatter is built per call; the pattern gives a four-digit year and a two-digit month
     * and day, each followed by its Chinese unit character, in the default time zone.
     */
    public String timeStamp2Date(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return simpleDateFormat.format(new Date(timestamp));
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Holder for one post row; ButterKnife fills all ten fields through the generated binding when
     * the holder is created.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.list_rv)
        RecyclerView listRv;
        @BindView(R.id.iv_want_ask)
        ImageView ivWantAsk;
        @BindView(R.id.tv_want_ask)
        TextView tvWantAsk;
        @BindView(R.id.iv_answer)
        ImageView ivAnswer;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
