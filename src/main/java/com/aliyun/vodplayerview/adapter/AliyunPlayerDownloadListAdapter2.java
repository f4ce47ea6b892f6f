/*
 * Feeds a RecyclerView with rows for cached download entries held in one internal list. setData
 * fills that list, updateData and deleteData change entries found with indexOf, and getDatas hands
 * the list out directly. Each bind sets a row's layout in two passes: the download status first
 * picks which views show, then the tvId either fills in title, teacher, level and a rounded-up
 * watch percentage or switches the row to its finished layout with the tv name and cover. The
 * editing flag and each entry's selected flag drive the selector icon, and taps go to two optional
 * listeners with the holder's current adapter position.
 */
package com.aliyun.vodplayerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.aliyunplayerbase.util.Formatter;
import com.aliyun.svideo.common.utils.image.ImageLoaderImpl;
import com.aliyun.svideo.common.utils.image.ImageLoaderOptions;
import com.aliyun.vodplayer.R;

import java.util.ArrayList;
import java.util.List;

public class AliyunPlayerDownloadListAdapter2 extends RecyclerView.Adapter<AliyunPlayerDownloadListAdapter2.PlayerDownloadListViewHolder> {

    /**
     * Shared by every row: when true each row shows its selector icon; changed only through
     * setEditing, which rebinds all rows.
     */
    private boolean mIsEditing = false;
    /**
     * The adapter's own list; setData replaces its contents rather than the reference, so the list
     * returned by getDatas stays the one the adapter draws from.
     */
    private List<AliyunDownloadMediaInfo> mMediaInfos = new ArrayList<>();
    /**
     * Used for drawables, strings and image loading in every bind, while the row layout itself is
     * inflated from the parent's context.
     */
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public AliyunPlayerDownloadListAdapter2(Context context) {
        this.mContext = context;
    }


    @Override
    public PlayerDownloadListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so the row keeps its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alivc_player_download_cache_list_item2, parent, false);
        PlayerDownloadListViewHolder holder = new PlayerDownloadListViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull PlayerDownloadListViewHolder holder, final int position) {

        // Listeners are set again on every bind and read the holder's adapter position at tap time
        // instead of the bound position, so a shifted row reports where it is now; a row already
        // removed reports RecyclerView.NO_POSITION (-1), which listeners must handle.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(AliyunPlayerDownloadListAdapter2.this, holder.itemView, holder.getAdapterPosition());
            }
        });
        holder.llChildClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setItemChildClick(view, holder);
            }
        });
        // Throws if position is out of range; getItemCount keeps RecyclerView in range as long as
        // the list only changes alongside a notify call.
        AliyunDownloadMediaInfo item = mMediaInfos.get(position);

        holder.tvSize.setText(Formatter.getFileSizeDescription(item.getSize()));
        String coverUrl = item.getCoverUrl();
        // A new loader and options are built on each bind, with the logo drawable shown if the
        // load fails; both tvId branches below load the preview again into the same view.
        ImageLoaderImpl imageLoaderImpl = new ImageLoaderImpl();
        ImageLoaderOptions imageLoaderOptions = new ImageLoaderOptions.Builder()
                .crossFade()
                .error(R.drawable.icon_logo)
                .build();
        imageLoaderImpl.loadImage(mContext, coverUrl, imageLoaderOptions).into(holder.ivPreView);

        // The cover overlay starts visible on every bind and only the Complete case hides it, so a
        // recycled row that was Complete gets it back when bound to another status.
        holder.iv_cover.setVisibility(View.VISIBLE);
        // Start, Wait, Prepare and Stop share one layout, with progress bar and download overlay
        // shown and study details hidden; they differ only in the overlay text. A status matching
        // no case leaves every visibility from the row's previous bind in place.
        switch (item.getStatus()) {
            case Start:
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(item.getProgress());
                holder.ivDownload.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.alivc_player_download_video));
                holder.ivDownload.setVisibility(View.VISIBLE);
                holder.cacheLinearLayout.setVisibility(View.VISIBLE);

                holder.tvTitle.setVisibility(View.INVISIBLE);
                holder.progressPercentage.setVisibility(View.GONE);
                holder.tvProgress.setVisibility(View.GONE);
                holder.mTvTeacher.setVisibility(View.INVISIBLE);
                holder.mViewV.setVisibility(View.INVISIBLE);
                holder.mTvLevel.setVisibility(View.INVISIBLE);
                holder.mTvDownload.setText(mContext.getResources().getString(R.string.alivc_player_cache_wait));
                break;
            case Wait:
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(item.getProgress());
                holder.ivDownload.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.alivc_player_download_video));
                holder.ivDownload.setVisibility(View.VISIBLE);
                holder.cacheLinearLayout.setVisibility(View.VISIBLE);

                holder.tvTitle.setVisibility(View.INVISIBLE);
                holder.progressPercentage.setVisibility(View.GONE);
                holder.tvProgress.setVisibility(View.GONE);
                holder.mTvTeacher.setVisibility(View.INVISIBLE);
                holder.mViewV.setVisibility(View.INVISIBLE);
                holder.mTvLevel.setVisibility(View.INVISIBLE);
                holder.mTvDownload.setText(mContext.getResources().getString(R.string.alivc_player_cache_wait));
                break;
            case Prepare:
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(item.getProgress());
                holder.ivDownload.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.alivc_player_download_video));
                holder.ivDownload.setVisibility(View.VISIBLE);
                holder.cacheLinearLayout.setVisibility(View.VISIBLE);

                holder.tvTitle.setVisibility(View.INVISIBLE);
                holder.progressPercentage.setVisibility(View.GONE);
                holder.tvProgress.setVisibility(View.GONE);
                holder.mTvTeacher.setVisibility(View.INVISIBLE);
                holder.mViewV.setVisibility(View.INVISIBLE);
                holder.mTvLevel.setVisibility(View.INVISIBLE);
                holder.mTvDownload.setText(mContext.getResources().getString(R.string.alivc_player_cache_ing));
                break;
            case Stop:
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(item.getProgress());
                holder.ivDownload.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.alivc_player_download_video));
                holder.ivDownload.setVisibility(View.VISIBLE);
                holder.cacheLinearLayout.setVisibility(View.VISIBLE);

                holder.tvTitle.setVisibility(View.INVISIBLE);
                holder.progressPercentage.setVisibility(View.GONE);
                holder.tvProgress.setVisibility(View.GONE);
                holder.mTvTeacher.setVisibility(View.INVISIBLE);
                holder.mViewV.setVisibility(View.INVISIBLE);
                holder.mTvLevel.setVisibility(View.INVISIBLE);
                // setText with a resource id resolves the string itself, giving the same result as
                // the getString calls in the other cases.
                holder.mTvDownload.setText(R.string.alivc_player_cache_stop);
                break;
            // Complete flips the layout: the download views go, the study details (title,
            // percentage bar, progress text, teacher, level) appear, and the cover overlay is
            // hidden.
            case Complete:
                holder.progressBar.setVisibility(View.GONE);
                holder.tvSize.setVisibility(View.VISIBLE);
                holder.ivPreView.setVisibility(View.VISIBLE);
                holder.ivDownload.setVisibility(View.GONE);
                holder.cacheLinearLayout.setVisibility(View.GONE);

                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.progressPercentage.setVisibility(View.VISIBLE);
                holder.tvProgress.setVisibility(View.VISIBLE);
                holder.mTvTeacher.setVisibility(View.VISIBLE);
                holder.mViewV.setVisibility(View.VISIBLE);
                holder.mTvLevel.setVisibility(View.VISIBLE);
                holder.iv_cover.setVisibility(View.GONE);
                break;
            // Error keeps the download overlay but, unlike the cases above, sets no progress value
            // or icon drawable; it also shows the sub title and hides the size.
            case Error:
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.ivDownload.setVisibility(View.VISIBLE);
                holder.cacheLinearLayout.setVisibility(View.VISIBLE);

                holder.tvTitle.setVisibility(View.INVISIBLE);
                holder.progressPercentage.setVisibility(View.GONE);
                holder.tvProgress.setVisibility(View.GONE);
                holder.mTvTeacher.setVisibility(View.INVISIBLE);
                holder.mViewV.setVisibility(View.INVISIBLE);
                holder.mTvLevel.setVisibility(View.INVISIBLE);

                holder.tvSubTitle.setVisibility(View.VISIBLE);
                holder.tvSize.setVisibility(View.GONE);
                holder.mTvDownload.setText(mContext.getResources().getString(R.string.alivc_player_cache_fail));
                break;

        }

        // The second pass depends on tvId, not status: with no tvId the texts are filled and the
        // visibilities from the switch stand; with a tvId the finished layout is forced whatever
        // the status.
        if (TextUtils.isEmpty(item.getTvId())) {
            holder.tvSize.setText(Formatter.getFileSizeDescription(item.getSize()));

            holder.tvTitle.setText(item.getTitle());
            //根据看的时长计算进度
            int duration = (int) (item.getDuration() / 1000);
            int watched = item.getWatched();
            // The percentage is rounded up, so 199 watched of a 300 s duration gives 67. A duration
            // under one second truncates to 0 and is shown as 0 percent.
            int ceilProgress = duration > 0 ? (int) Math.ceil((watched * 100.0) / duration) : 0;
            // A 99 is lifted to 100, so 297 watched of 300 s, which computes to exactly 99, shows
            // as finished; 298 of 300 already rounds up to 100.
            if (ceilProgress == 99) ceilProgress = 100;
            holder.progressPercentage.setProgress(ceilProgress);
            holder.tvProgress.setText("学习进度：" + ceilProgress + "%");

            holder.mTvTeacher.setText(item.getTeacher());
            holder.mTvLevel.setText(item.getLevel());
            // The sub title, which only the Error case makes visible, repeats the title.
            holder.tvSubTitle.setText(item.getTitle());
            item.getWatched();
            ImageLoaderImpl imageLoaderImpl1 = new ImageLoaderImpl();
            ImageLoaderOptions imageLoaderOptions1 = new ImageLoaderOptions.Builder()
                    .crossFade()
                    .error(R.drawable.icon_logo)
                    .build();
            // Loads the same cover with the same options as the load at the top of the bind,
            // replacing it in the preview.
            imageLoaderImpl1.loadImage(mContext, item.getCoverUrl(), imageLoaderOptions1).into(holder.ivPreView);

        } else {
            // Forces the finished layout but leaves the cover overlay and the size visibility as
            // the status switch set them.
            holder.progressBar.setVisibility(View.GONE);
            holder.ivPreView.setVisibility(View.VISIBLE);
            holder.ivDownload.setVisibility(View.GONE);
            holder.cacheLinearLayout.setVisibility(View.GONE);

            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.progressPercentage.setVisibility(View.VISIBLE);
            holder.tvProgress.setVisibility(View.VISIBLE);
            holder.mTvTeacher.setVisibility(View.VISIBLE);
            holder.mViewV.setVisibility(View.VISIBLE);
            holder.mTvLevel.setVisibility(View.VISIBLE);

            holder.tvSize.setText(Formatter.getFileSizeDescription(item.getSize()));
            item.getWatchNumber();
                /*设置标题和视频名称*/
            String tvName = item.getTvName();
            // The tv name wins when present; a null or empty name falls back to the entry title.
            String videoName = TextUtils.isEmpty(tvName) ? item.getTitle() : tvName;
            holder.tvTitle.setText(videoName);

            ImageLoaderImpl imageLoaderImpl1 = new ImageLoaderImpl();
            ImageLoaderOptions imageLoaderOptions1 = new ImageLoaderOptions.Builder()
                    .crossFade()
                    .error(R.drawable.icon_video)
                    .build();
            // Uses the tv cover instead of the entry cover, with the video icon as the error
            // image.
            imageLoaderImpl1.loadImage(mContext, item.getTvCoverUrl(), imageLoaderOptions1).into(holder.ivPreView);
        }
        // Visibility follows the adapter-wide flag while the icon follows the entry, and nothing
        // here clears an entry's selected flag when editing ends.
        if (mIsEditing) {
            holder.ivSelector.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelector.setVisibility(View.GONE);
        }
        if (item.isSelected()) {
            holder.ivSelector.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.alivc_player_cachevideo_selected));
        } else {
            holder.ivSelector.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.alivc_player_cachevideo_un_selected));
        }

    }

    //Item子View的点击事件
    private void setItemChildClick(View v, PlayerDownloadListViewHolder holder) {
        // Does nothing when no listener is set; like the row click, the position is read at tap
        // time.
        if (mOnItemChildClickListener != null) {
            mOnItemChildClickListener.onItemChildClick(this,v,holder.getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        // The field is initialised and never set to null in this adapter, so this returns the list
        // size.
        return mMediaInfos == null ? 0 : mMediaInfos.size();
    }

    /**
     * 更新item数据
     */
    public void updateData(AliyunDownloadMediaInfo mediaInfo) {
        // Found with indexOf, so the passed entry must equal a listed one under
        // AliyunDownloadMediaInfo's equals; an entry not in the list gives -1 and the update is
        // dropped.
        int index = mMediaInfos.indexOf(mediaInfo);
        if (index >= 0 && index < mMediaInfos.size()) {
            /*延迟标记该item状态完成*/
            if (mediaInfo.getProgress() == 100) {
                // The Complete status is written 1500 ms later on the main looper, while the
                // progress of 100 is applied and redrawn at once. The delayed status change
                // notifies the row so it is redrawn as Complete.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Bounds are checked again because the list may have shrunk through
                        // deleteData or setData during the 1500 ms; the stored index is reused
                        // without a new lookup.
                        if (index >= 0 && index < mMediaInfos.size()) {
                            mMediaInfos.get(index).setStatus(AliyunDownloadMediaInfo.Status.Complete);
                            notifyItemChanged(index);
                        }
                    }
                }, 1500);
            } else {
                // Below 100 the status is copied at once; at 100 the listed entry keeps its old
                // status until the delayed task runs.
                mMediaInfos.get(index).setStatus(mediaInfo.getStatus());
            }
            mMediaInfos.get(index).setProgress(mediaInfo.getProgress());
            // The media info goes as a payload, but with no payload-aware bind override
            // RecyclerView runs the full onBindViewHolder for this row.
            notifyItemChanged(index, mediaInfo);
        }
    }

    public void deleteData(AliyunDownloadMediaInfo mediaInfo) {
        // Matched the same way as in updateData; the whole list is then redrawn rather than only
        // the removed row.
        int index = mMediaInfos.indexOf(mediaInfo);
        if (index >= 0 && index < mMediaInfos.size()) {
            mMediaInfos.remove(index);
            notifyDataSetChanged();
        }
    }

    public void setData(List<AliyunDownloadMediaInfo> datas) {
        // Copies the given elements into the adapter's own list, so later changes to the caller's
        // list are not seen; a null argument makes addAll throw after the list has already been
        // cleared.
        if (mMediaInfos != null) {
            mMediaInfos.clear();
            mMediaInfos.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public List<AliyunDownloadMediaInfo> getDatas() {
        // Returns the live list, not a copy; changes made through it reach the screen only after a
        // notify call on this adapter.
        return mMediaInfos;
    }


    public void setEditing(boolean editing) {
        // Rebinds every row so each selector icon shows or hides to match the new flag.
        mIsEditing = editing;
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once per inflated row so that every later bind reuses the
     * references; the public fields are assigned only in this constructor.
     */
    public static class PlayerDownloadListViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSize;
        public TextView tvTitle;
        public ProgressBar progressBar;
        public ImageView ivPreView;
        public LinearLayout llAlivc;
        public LinearLayout llChildClick;
        public ImageView ivSelector;
        public ImageView ivDownload;
        public LinearLayout cacheLinearLayout;
        public TextView tvSubTitle;
        public FrameLayout mFlFont;
        public TextView mTvDownload;
        public ImageView iv_cover;
        public TextView mTvTeacher;
        public TextView mTvLevel;
        public View mViewV;
        public ProgressBar progressPercentage;
        public TextView tvProgress;

        public PlayerDownloadListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSize = itemView.findViewById(R.id.alivc_tv_size);
            tvTitle = itemView.findViewById(R.id.alivc_tv_title);
            progressBar = itemView.findViewById(R.id.alivc_progress_bar_healthy);
            ivPreView = itemView.findViewById(R.id.alivc_iv_preview);
            llAlivc = itemView.findViewById(R.id.ll_alivc);
            llChildClick = itemView.findViewById(R.id.whioiii);
            ivSelector = itemView.findViewById(R.id.alivc_iv_selector);
            ivDownload = itemView.findViewById(R.id.alivc_iv_download);
            cacheLinearLayout = itemView.findViewById(R.id.alivc_ll_cache);
            tvSubTitle = itemView.findViewById(R.id.alivc_tv_sub_title);
            mFlFont = itemView.findViewById(R.id.alivc_fl_font);
            mTvDownload = itemView.findViewById(R.id.alivc_iv_loading);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            mTvTeacher = itemView.findViewById(R.id.tv_teacher);
            mViewV = itemView.findViewById(R.id.view_v);
            mTvLevel = itemView.findViewById(R.id.tv_level);
            progressPercentage = itemView.findViewById(R.id.progress_percentage);
            tvProgress = itemView.findViewById(R.id.tv_progress);
        }
    }

    /**
     * 设置单项点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener; passing null turns row taps into no-ops.
        mOnItemClickListener = listener;
    }

    /**
     * item的点击回调
     */
    public interface OnItemClickListener {
        /**
         * position is the holder's adapter position at tap time and may be -1 for a row already
         * removed.
         */
        void onItemClick(AliyunPlayerDownloadListAdapter2 adapter, View view, int position);
    }

    /**
     * 设置Item内部的点击事件
     */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        // Replaces any earlier listener; passing null makes taps on the inner click area do
        // nothing.
        mOnItemChildClickListener = listener;
    }

    /**
     * item内部子View的点击回调
     */
    public interface OnItemChildClickListener {
        /**
         * view is the tapped inner click area, and position is read at tap time just as for row
         * clicks.
         */
        void onItemChildClick(AliyunPlayerDownloadListAdapter2 adapter, View view, int position);
    }


}
