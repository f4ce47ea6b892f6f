/*
 * Binds community posts to rows: the poster photo unless the post is anonymous, the poster name, a
 * relative time, the comment text, the want-ask and reply counts, and a three-column grid of the
 * post's images. The grid gets a new CommunityAdapterAdapter on every bind. Tapping an image in it
 * opens TaskBigImgActivity with all the image URLs and the tapped index. A tap on the row, or a
 * short tap on empty space in the grid, goes to the shared item listener with the bound position
 * and item. dealTime turns the creation stamp in epoch milliseconds into the relative time.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.community.TaskBigImgActivity;
import com.braviro.study.javaBean.BeanCommunity;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.view.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 说明：老师发布的话题
 */
public class TeacherReleaseAdapter extends BaseAdapter<BeanCommunity.DataBean.CommunityDtosBean, TeacherReleaseAdapter.VH> {


    public TeacherReleaseAdapter(Context context) {
        super(context);
    }

    @Override
    public TeacherReleaseAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_teacher_release, parent, false));
    }

    @Override
    public void onBindViewHolder(TeacherReleaseAdapter.VH holder, int position) {
        BeanCommunity.DataBean.CommunityDtosBean dataBean = mDatas.get(position);
        // The photo is loaded only for non-anonymous posts. Anonymous rows are reset to the
        // default photo.
        if (dataBean.getAnonymousFlag() == 0) {//不匿名
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_head_portrait)
                    .error(R.drawable.icon_head_portrait)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);//不使用磁盘缓存
            // Glide is only called when a context exists. With no context, the photo keeps
            // whatever it showed before.
            if (mContext != null) {
                Glide.with(mContext)
                        .load(dataBean.getPhotoUrl())
                        .apply(options)
                        .into(holder.ivUserPhoto);
            }
        } else {
            // Clearing cancels any load this recycled holder may still have pending for an earlier
            // row, so that photo cannot replace the default set next.
            Glide.with(holder.ivUserPhoto).clear(holder.ivUserPhoto);
            holder.ivUserPhoto.setImageResource(R.drawable.icon_head_portrait);
        }
        holder.userName.setText(dataBean.getUserName());
        holder.tvTime.setText(dealTime(dataBean.getCreateDateUnix()));
        // Each count label is the number plus a suffix, so a like count of 3 gives "3 想问".
        holder.tvWantAsk.setText(dataBean.getLikeCount() + " 想问");
        holder.tvAnswer.setText(dataBean.getReplyCount() + " 回答");
        holder.tvTitle.setText(dataBean.getComment());
        // A fresh grid adapter per bind means its listeners capture this row's dataBean.
        CommunityAdapterAdapter adapter = new CommunityAdapterAdapter(mContext);
        adapter.setOnItemDataClickListener(new CommunityAdapterAdapter.OnItemDataClickListener() {
            @Override
            public void onItemDataClick(View view, int position) {
                // This listener only forwards a click when the post has no image URLs.
                if (CollectorUtils.isEmpty(dataBean.getUrls())) {
                    if (mOnItemDataClickListener != null) {
                        mOnItemDataClickListener.onItemClick(view, position, mDatas.get(position));
                    }
                }

            }
        });
        // One-element arrays let the lambda store touch-down coordinates across events.
        float[] downX = new float[1];
        float[] downY = new float[1];
        // The touch listener is replaced on every bind, so the stored down point and the position
        // belong to the current row.
        holder.listRv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX[0] = event.getX();
                downY[0] = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() != 0) {
                    // A release within 5 px of the press on both axes on an empty part of the grid
                    // is reported as a row click. Returning false still lets the grid handle
                    // the touch.
                    if (Math.abs(downX[0] - event.getX()) <= 5
                            && Math.abs(downY[0] - event.getY()) <= 5
                            && ((RecyclerView) v).findChildViewUnder(event.getX(), event.getY()) == null) {
                        if (mOnItemDataClickListener != null) {
                            mOnItemDataClickListener.onItemClick(v, position, mDatas.get(position));
                        }
                    }
                }
            }

            return false;
        });
        if (!CollectorUtils.isEmpty(dataBean.getUrls())) {//有图片时显示图片列表，否则手动隐藏
            holder.listRv.setVisibility(View.VISIBLE);
            adapter.setOnItemClickLitener(new CommunityAdapterAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(int index) {
                    // The cast requires getUrls to return an ArrayList at run time. Any other List
                    // type throws ClassCastException when an image is tapped.
                    viewPluImg((ArrayList<String>) dataBean.getUrls(), index);
                }
            });
            // The grid has three columns, so seven URLs lay out as rows of 3, 3 and 1.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            holder.listRv.setLayoutManager(layoutManager);
            holder.listRv.setItemAnimator(new DefaultItemAnimator());
            holder.listRv.setAdapter(adapter);
            adapter.setDatas(dataBean.getUrls());
        } else {
            // Posts without images hide the grid entirely.
            holder.listRv.setVisibility(View.GONE);
        }
        int likeCount = dataBean.getLikeCount();
        holder.tvWantAsk.setText(likeCount + " 想问");
        // Flag 0 shows the outline icon and 1 the filled one. Any other value leaves the drawable
        // the recycled holder already had.
        int selfFlag = dataBean.getSelfFlag();
        switch (selfFlag) {
            case 0:
                holder.ivWantAsk.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_want_ask_nvl));
                break;
            case 1:
                holder.ivWantAsk.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_want_ask));
                break;
        }
        // Like the grid tap, this reports the position captured at bind time.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(view, position, mDatas.get(position));
            }
        });
        holder.tvAnswer.setText(dataBean.getReplyCount() + " 回答");

    }

    /**
     * Picks the largest fitting unit by integer division of the age in milliseconds, counting
     * 30-day months and 12-month years. An age under one second gives 刚刚, while 1 to 59 seconds
     * gives 0分钟前. For example, 5,400,000 ms is 90 minutes, which is not under 60, so it reads as
     * 1小时前. Likewise 45 days gives 1月前 and 400 days gives 1年前.
     */
    private String dealTime(long dateMills) {
        long dif = System.currentTimeMillis() - dateMills;
        long min = dif / 1000 / 60;//分钟
        if (dif / 1000 == 0) {
            return "刚刚";
        } else if (min < 60) {
            return min + "分钟前";
        } else if (dif / 1000 / 3600 < 24) {
            return dif / 1000 / 3600 + "小时前";
        } else if (dif / 1000 / 3600 / 24 < 30) {
            return dif / 1000 / 3600 / 24 + "天前";
        } else if (dif / 1000 / 3600 / 24 / 30 < 12) {
            return (dif / 1000 / 3600 / 24 / 30) + "月前";
        } else {
            return (dif / 1000 / 3600 / 24 / 30 / 12) + "年前";
        }
    }

    /**
     * Starts the image viewer from mContext, passing the post's full URL list under "paths" and
     * the tapped index under "position".
     */
    private void viewPluImg(ArrayList<String> photos, int p) {
        Intent intent = new Intent(mContext, TaskBigImgActivity.class);
        intent.putStringArrayListExtra("paths", photos);//集合实现了序列化接口
        intent.putExtra("position", p);
        mContext.startActivity(intent);
    }

    /**
     * ButterKnife.bind fills these fields through the matching view-binding class.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_photo)
        RoundImageView ivUserPhoto;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.tv_time)
        TextView tvTime;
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

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Formats epoch milliseconds as a date with Chinese year, month and day markers, using the
     * default locale and time zone.
     */
    public String timeStamp2Date(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(new Date(timeStamp));
    }
}
