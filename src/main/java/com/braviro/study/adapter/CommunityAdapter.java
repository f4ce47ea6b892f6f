/*
 * Shows community posts in a RecyclerView, one row per post, from mDatas. setDatas replaces the
 * list and addDatasRange appends to it. Both then run setImageScale, which fetches the first image
 * of each post that has no aspect ratio, stores the ratio in the post and refreshes the list.
 * onBindViewHolder uses that ratio to size the row's image, renders the optional topic tag and the
 * comment as clickable text, and turns the post time into a relative label via dealTime. Taps on
 * the row, avatar, name and reply icon go to the single OnItemClickLitener set by
 * setOnItemClickLitener.
 */
package com.braviro.study.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.braviro.study.R;
import com.braviro.study.community.CommunityDetailsActivity;
import com.braviro.study.community.SignInfoActivity;
import com.braviro.study.javaBean.BeanCommunity;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.view.RoundImageView;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.MyViewHolder> {

    private List<Integer> mHeights = new ArrayList<>();
    /**
     * Cap, in pixels, on the image height that onBindViewHolder computes from a post's aspect
     * ratio.
     */
    private int maxHeight = 600;
    private Context mContext;
    /**
     * Rows shown by the adapter. setDatas and setDatasRange replace them, addDatasRange extends
     * them, and setImageScale changes beans in place when it stores a ratio.
     */
    private List<BeanCommunity.DataBean.CommunityDtosBean> mDatas = new ArrayList<>();
    private SparseArray<Integer> heightArray = new SparseArray<>();
    private CommunityAdapterAdapter mAdapter;

    public CommunityAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when rows are inserted before it.
        return position;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_community, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each distinct community id is returned as its own view type, so RecyclerView reuses a
        // holder only for a row with the same id. onCreateViewHolder ignores the type and always
        // inflates the same layout.
        return mDatas.get(position).getCommunityId();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder viewHolder, int i) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = viewHolder;
            final BeanCommunity.DataBean.CommunityDtosBean bean = mDatas.get(i);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Avatar options: centre crop, icon_head_portrait while loading and on error, high
            // priority, and no disk caching.
            RequestOptions optionsPhoto = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_head_portrait)
                    .error(R.drawable.icon_head_portrait)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            // Posts with a nonzero anonymous flag never load the author's photo URL.
            if (bean.getAnonymousFlag() != 0) {
                Glide.with(mContext).load("").apply(optionsPhoto).into(holder.ivUserPhoto);
            } else {
                Glide.with(mContext).load(bean.getPhotoUrl()).apply(optionsPhoto).into(holder.ivUserPhoto);
            }
            holder.userName.setText(bean.getUserName());
            holder.tvTime.setText(dealTime(bean.getCreateDateUnix()));

            // Both branches set visibility because holders are recycled. Without the GONE branch,
            // a row with no province would keep the previous row's text.
            if (!TextUtils.isEmpty(bean.getProvName())) {
                holder.tv_prov_name.setVisibility(View.VISIBLE);
                holder.tv_prov_name.setText(bean.getProvName());
            } else {
                holder.tv_prov_name.setVisibility(View.GONE);
            }
            //内容
            if (!TextUtils.isEmpty(bean.getHotName())) {
                // Builds "#topic# " plus the comment as one text with two clickable ranges. For
                // the topic "Math" the head "#Math# " has length 7, so the topic span covers 0 to
                // 7 and the comment span covers 7 up to 7 plus the comment length.
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                String head = "#" + bean.getHotName() + "# ";
                ssb.append(head);
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Opens the topic page and passes the post's hot id.
                        Intent intent = new Intent(mContext, SignInfoActivity.class);
                        intent.putExtra("hotId",bean.getHotId());
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Topic text is drawn in amber with no underline.
                        ds.setColor(0xFFFFAD01);
                        ds.setUnderlineText(false);
                    }
                }, 0, head.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(bean.getComment());
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The post's detail page opens only for a logged-in user (non-empty
                        // PV.userId) with a network connection. Without a connection a toast asks
                        // for the network to be turned on; without a user the login screen opens.
                        if (!TextUtils.isEmpty(PV.userId)) {
                            if (Network.isNetworkConnected(mContext)) {
                                Intent intent = new Intent(mContext, CommunityDetailsActivity.class);
                                intent.putExtra("id", bean.getCommunityId());
                                mContext.startActivity(intent);
                            } else {
                                ToastUtils.showToast(mContext, "请开启网络");
                            }
                        } else {
                            Intent intent = new Intent(mContext, UserLoginActivity.class);
                            mContext.startActivity(intent);
                        }

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Comment text is drawn dark grey without underline, so it reads like
                        // plain text while staying clickable.
                        ds.setColor(0xFF363636);
                        ds.setUnderlineText(false);
                    }
                }, head.length(), head.length() + bean.getComment().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.tvInfor.setText(ssb);
                // Clickable spans only receive taps when the TextView has a LinkMovementMethod.
                // The transparent highlight hides the colour otherwise drawn over a pressed span.
                holder.tvInfor.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvInfor.setHighlightColor(mContext.getResources().getColor(R.color.transparent));
            } else {
                // Without a topic the comment is set as plain text with no clickable ranges.
                holder.tvInfor.setText(bean.getComment());
            }

            // Concatenating with "" passes a string, because setText(int) would treat the count as
            // a resource id.
            holder.tvAnswer.setText(bean.getReplyCount() + "");
            if (!CollectorUtils.isEmpty(bean.getUrls())) {
                if (!TextUtils.isEmpty(bean.getUrls().get(0))) {
                    // Size the image from the stored aspect ratio, capped at maxHeight
                    ViewGroup.LayoutParams params = holder.image.getLayoutParams();
                    // Width is half the screen minus 8dp, and the cast requires mContext to be an
                    // Activity. For example, a 1080px screen at density 3 gives 540 - 24 = 516px.
                    // A ratio of 1.5 then gives a height of 344, while 0.5 gives 1032, which is
                    // capped to 600. With a ratio of 0 the layout's existing height is kept.
                    int width = ScreenUtil.getScreenWidth((Activity) mContext) / 2 - ScreenUtil.dip2px(8);
                    params.width = width;
                    if (bean.getScale() != 0) {
                        int height = (int) (params.width / bean.getScale());
                        params.height = height > maxHeight ? maxHeight : height;
                    }
                    // Loads the first image with the same suffixed URL that setImageScale
                    // measures, cross-fading it in.
                    Glide.with(mContext).load(bean.getUrls().get(0)+"?x-oss-process=style/autozip").transition(DrawableTransitionOptions.withCrossFade()).into(holder.image);
                }
            }

            //点击查看详情
            holder.ivAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each of the four listeners passes the tapped view and the row's bean, so the
                    // receiver tells the sources apart by the view. The listener is read at tap
                    // time, so it may be set after binding.
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(v, bean);
                    }
                }
            });
            holder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(v, bean);
                    }
                }
            });
            holder.ivUserPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(v, bean);
                    }
                }
            });
            holder.userName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(v, bean);
                    }
                }
            });
        }
    }

    /**
     * For each post whose first URL is non-empty and whose ratio is 0, loads that image and stores
     * width divided by height (an 800 by 400 image gives 2.0), then refreshes every row. Posts
     * that already have a ratio, or have an empty URL list, trigger an immediate full refresh, so
     * n posts can cause up to n refreshes. A post whose first URL is empty triggers none.
     */
    private void setImageScale() {
        for (final BeanCommunity.DataBean.CommunityDtosBean bean : mDatas) {
            if (!CollectorUtils.isEmpty(bean.getUrls())) {
                if (!TextUtils.isEmpty(bean.getUrls().get(0))) {
                    if (bean.getScale() == 0) {
                        // Posts that still need a ratio are skipped when no context is set.
                        if (mContext != null) {
                            Glide.with(mContext).load(bean.getUrls().get(0)+"?x-oss-process=style/autozip").into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull final Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    float scale = (float) resource.getIntrinsicWidth() / (float) resource.getIntrinsicHeight();
                                    bean.setScale(scale);
                                    CommunityAdapter.this.notifyDataSetChanged();
                                }
                            });
                        }
                    } else {
                        CommunityAdapter.this.notifyDataSetChanged();
                    }
                }
            } else {
                CommunityAdapter.this.notifyDataSetChanged();
            }
        }
    }

    /**
     * Runs the same measuring pass over the given list, but each completion notifies an insertion
     * at position datas.size() instead of a full refresh.
     */
    private void setImageScale(final List<BeanCommunity.DataBean.CommunityDtosBean> datas) {
        for (final BeanCommunity.DataBean.CommunityDtosBean bean : datas) {
            if (!CollectorUtils.isEmpty(bean.getUrls())) {
                if (!TextUtils.isEmpty(bean.getUrls().get(0))) {
                    if (bean.getScale() == 0) {
                        Glide.with(mContext).load(bean.getUrls().get(0)+"?x-oss-process=style/autozip").into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull final Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                float scale = (float) resource.getIntrinsicWidth() / (float) resource.getIntrinsicHeight();
                                bean.setScale(scale);
                                CommunityAdapter.this.notifyItemInserted(datas.size());
                            }
                        });
                    } else {
                        CommunityAdapter.this.notifyItemInserted(datas.size());
                    }
                }
            } else {
                CommunityAdapter.this.notifyItemInserted(datas.size());
            }
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_infor)
        TextView tvInfor;
        @BindView(R.id.iv_user_photo)
        RoundImageView ivUserPhoto;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_answer)
        ImageView ivAnswer;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.ll_answer)
        LinearLayout llAnswer;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;
        @BindView(R.id.tv_prov_name)
        TextView tv_prov_name;

        public MyViewHolder(View view) {
            super(view);

            // ButterKnife fills the @BindView fields through the generated
            // MyViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces all rows. The refresh comes only from setImageScale, so an empty list produces no
     * notification.
     */
    public void setDatas(List<BeanCommunity.DataBean.CommunityDtosBean> list) {
        mDatas.clear();
        mDatas.addAll(list);
        setImageScale();
    }

    /**
     * Replaces all rows without notifying the adapter, so the view changes only when a notify call
     * happens elsewhere.
     */
    public void setDatasRange(List<BeanCommunity.DataBean.CommunityDtosBean> list) {
        mDatas.clear();
        mDatas.addAll(list);
    }

    public void addDatasRange(List<BeanCommunity.DataBean.CommunityDtosBean> list) {
        // With 10 existing rows and 5 new ones, the insertion covers positions 10 to 14.
        int size = mDatas.size();
        mDatas.addAll(list);
        // The appended rows start at the old size. The full refresh from setImageScale follows it.
        notifyItemRangeInserted(size, list.size());
        setImageScale();
    }

    /**
     * Turns a millisecond timestamp into a label relative to now. A gap under one second gives
     * "刚刚". Longer gaps give truncated minutes, hours, days, months and years; for example, 10,800
     * seconds is 180 minutes, so the result is "3小时前".
     */
    private String dealTime(long createDateUnix) {
        long time = System.currentTimeMillis();
        long temp = time - createDateUnix;
        long second = temp / 1000;
        if (second == 0) {
            return "刚刚";
        }
        long minute = second / 60;
        if (minute < 60) {
            return minute + "分钟前";
        }
        long hour = second / (60 * 60);
        if (hour < 24) {
            return hour + "小时前";
        }
        long day = hour / 24;
        if (day < 30) {
            return day + "天前";
        }
        // A month counts as 30 days, so the year label starts at 360 days.
        long month = day / 30;
        if (month < 12) {
            return month + "月前";
        }
        return month / 12 + "年前";
    }

    /**
     * 喜欢点击反馈
     * @param bean 条目数据
     * @param ivWantAsk 喜欢ImageView
     * @param wantAskCount 喜欢Textview
     */
    private void wantAskClick(BeanCommunity.DataBean.CommunityDtosBean bean,ImageView ivWantAsk, TextView wantAskCount) {
        // When selfFlag is 0, shows the count one lower with icon_want_ask_nvl; when it is 1,
        // shows it one higher with icon_want_ask. Other values leave the views unchanged. The bean
        // itself is not updated here; the listener receives it through onLikeClick.
        int likeCount = bean.getLikeCount();
        int selfFlag = bean.getSelfFlag();
        switch (selfFlag){
            case 0:
                likeCount = likeCount - 1;
                wantAskCount.setText(likeCount + " 喜欢");
                ivWantAsk.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_want_ask_nvl));
                break;
            case 1:
                likeCount = likeCount + 1;
                wantAskCount.setText(likeCount + " 喜欢");
                ivWantAsk.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_want_ask));
                break;
        }
        if(mOnItemClickLitener!=null){
            mOnItemClickLitener.onLikeClick(bean);
        }
    }

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Replaces any earlier listener; with null, taps do nothing.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * onItemClick is fired from four row views and onLikeClick from wantAskClick.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, BeanCommunity.DataBean.CommunityDtosBean bean);

        void onLikeClick(BeanCommunity.DataBean.CommunityDtosBean bean);
        void onEditClick(BeanCommunity.DataBean.CommunityDtosBean bean);
    }
}
