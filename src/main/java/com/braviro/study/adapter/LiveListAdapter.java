/*
 * Renders live sessions as rows with a rounded picture, title, teacher, intro, time, a status tag
 * and, for some statuses, a watch count. onBindViewHolder fills the plain text first, then styles
 * the tag area by the item's status code (0, 1 or 2) and installs a click listener that forwards
 * the row to mOnItemDataClickListener. Holders bind their eleven views through ButterKnife, so the
 * item_live_list layout must contain each id.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.javaBean.LiveListBean;

public class LiveListAdapter extends BaseAdapter<LiveListBean.DataBeanX.DataBean, LiveListAdapter.VH> {


    public LiveListAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_live_list, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        LiveListBean.DataBeanX.DataBean bean = mDatas.get(position);
        holder.tvTitle.setText(bean.getLiveTitle());
        // With an empty teacher name the text is cleared, so a recycled row does not show the
        // previous item's teacher.
        if (!TextUtils.isEmpty(bean.getTeacherName())) {
            holder.tvTeacher.setText(bean.getTeacherName());
        } else {
            holder.tvTeacher.setText("");
        }
        // CenterCrop runs before RoundedCorners(6), so the corners are rounded on the already
        // cropped image; the head portrait drawable covers both loading and failure.
        Glide.with(mContext)
                .load(bean.getPicUrl())
                .apply(new RequestOptions().transforms(new CenterCrop(),
                        new RoundedCorners(6)))
                .placeholder(R.drawable.icon_head_portrait)
                .error(R.drawable.icon_head_portrait)
                .into(holder.ivVideo);
        holder.tvIntro.setText(bean.getLiveContent());
        // The watch count is hidden on every bind and shown again only in the status 1 and 2
        // branches, so a recycled status 0 row never keeps a count from an earlier item.
        holder.llWatchNum.setVisibility(View.GONE);
        switch (bean.getStatus()) {
            // Status 0 shows the "预告" tag with the bg_tag_3 background and ic_tag_2 icon, and no
            // watch count.
            case 0:
                holder.llTag.setBackgroundResource(R.drawable.bg_tag_3);
                holder.tvTag.setText("预告");
                holder.ivTag.setImageResource(R.drawable.ic_tag_2);
                holder.tvTime.setText(bean.getTimeStr());
                break;
            // Status 2 shows the study count with "人" appended, so 35 becomes "35人", and its tag
            // text depends on whether a playback URL is present.
            case 2:
                holder.ivTag.setImageResource(R.drawable.ic_tag_2);
                holder.tvTime.setText(bean.getTimeStr());
                holder.llWatchNum.setVisibility(View.VISIBLE);
                holder.tvWatchNum.setText(bean.getStudyCount() + "人");
                holder.llTag.setBackgroundResource(R.drawable.bg_tag_2);
               // An empty or null playback URL selects "直播待上传" instead of "回看".
               if(!TextUtils.isEmpty(bean.getLogPlayUrl())) {
                   holder.tvTag.setText("回看");
               }else {
                   holder.tvTag.setText("直播待上传");
               }
                break;
            // Status 1 uses the bg_tag_1 background and ic_tag_1 icon, the only branch that does
            // not use ic_tag_2.
            case 1:
                holder.tvTag.setText("直播中");
                holder.llWatchNum.setVisibility(View.VISIBLE);
                holder.tvWatchNum.setText(bean.getStudyCount() + "人");
                holder.tvTime.setText(bean.getTimeStr());
                holder.llTag.setBackgroundResource(R.drawable.bg_tag_1);
                holder.ivTag.setImageResource(R.drawable.ic_tag_1);
                break;
        }
        // Each of statuses 0, 2 and 1 forwards the same view, position and item to the listener
        // when one is set; any other status makes the tap do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (bean.getStatus() == 0) {
                if (mOnItemDataClickListener != null)
                    mOnItemDataClickListener.onItemClick(view, position, bean);
            } else {
                if (bean.getStatus() == 2) {
                    if (mOnItemDataClickListener != null)
                        mOnItemDataClickListener.onItemClick(view, position, bean);
                } else if (bean.getStatus() == 1) {
                    if (mOnItemDataClickListener != null)
                        mOnItemDataClickListener.onItemClick(view, position, bean);
                }
            }
        });

    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.ll_tag)
        LinearLayout llTag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_watch_num)
        TextView tvWatchNum;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.ll_intro)
        LinearLayout llIntro;
        @BindView(R.id.ll_watch_num)
        LinearLayout llWatchNum;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
