/*
 * Shows community posts in a RecyclerView list, one row per CommunityDtosBean. onCreate inflates
 * the row and the holder binds its views; onBind then fills the avatar, name, relative time,
 * topic-plus-comment text, like and reply counts and an optional three-column image grid. Apart
 * from the topic and comment spans, which navigate by themselves, taps are routed to the single
 * OnItemClickLitener set through setOnItemClickLitener. Likes are shown on screen at once by
 * wantAskClick, which redraws the icon and count and then reports the bean to onLikeClick.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.braviro.study.community.CommunityDetailsActivity;
import com.braviro.study.javaBean.BeanCommunity;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;
import com.braviro.study.view.RoundImageView;

public class TopicInfoAdapter extends BaseRecyclerAdapter<BeanCommunity.DataBean.CommunityDtosBean> {

    /**
     * The listener is read when a click happens, not at bind time, so one set or replaced after
     * binding still receives clicks from rows already on screen.
     */
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;
    /**
     * Holds only the image-grid adapter created by the most recent onBind of a row with images;
     * each such bind replaces it, while every grid keeps its own adapter through setAdapter.
     */
    private CommunityAdapterAdapter mAdapter;

    /**
     * The context is used for image loading, resources, toasts and startActivity.
     */
    public TopicInfoAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView, not the parent, adds the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_topic_info, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final BeanCommunity.DataBean.CommunityDtosBean bean) {

        // Any other holder type is skipped without binding.
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) holder;

            // The avatar request crops to fill and shows the head-portrait drawable while loading
            // and on failure. It skips the disk cache, so the photo is never read from or written
            // to disk.
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.icon_head_portrait).
                    error(R.drawable.icon_head_portrait).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE);

            // Any nonzero anonymous flag keeps the poster's photo URL out of the request.
            if (bean.getAnonymousFlag() != 0) {
                Glide.with(mContext).load("").apply(options).into(myHolder.ivUserPhoto);
            } else {
                Glide.with(mContext).load(bean.getPhotoUrl()).apply(options).into(myHolder.ivUserPhoto);
            }

            myHolder.userName.setText(bean.getUserName());
            // dealTime turns the creation time into a relative label.
            myHolder.tvTime.setText(dealTime(bean.getCreateDateUnix()));

            if (!TextUtils.isEmpty(bean.getHotName())) {//话题不为空
                // With a topic name of abc, hot is #abc# followed by a space, six characters in
                // all. The topic span covers 0 to 6, and the comment span starts at 6 and runs for
                // the comment's length, so both parts are clickable and drawn in different colors.
                SpannableStringBuilder ss = new SpannableStringBuilder();
                String hot = "#" + bean.getHotName() + "# ";
                ss.append(hot);
                ss.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (!TextUtils.isEmpty(PV.userId)) {
                            if (Network.isNetworkConnected(mContext) == true) {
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
                    public void updateDrawState(TextPaint ds) {
                        // super runs first to keep the link defaults, which the fixed opaque color
                        // and the disabled underline then override.
                        super.updateDrawState(ds);
                        ds.setColor(0xFFFFAD01);
                        ds.setUnderlineText(false);
                    }
                }, 0, hot.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ss.append(bean.getComment());
                ss.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (!TextUtils.isEmpty(PV.userId)) {
                            if (Network.isNetworkConnected(mContext) == true) {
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
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(0xFF363636);
                        ds.setUnderlineText(false);
                    }
                }, hot.length(), hot.length() + bean.getComment().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                myHolder.tvInfor.setText(ss);
                // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the
                // spans render but do nothing. The transparent highlight hides the selection color
                // that would otherwise flash on the pressed span.
                myHolder.tvInfor.setMovementMethod(LinkMovementMethod.getInstance());
                myHolder.tvInfor.setHighlightColor(mContext.getResources().getColor(R.color.transparent));
            } else {
                // Without a topic, the comment is shown as plain text with no spans.
                myHolder.tvInfor.setText(bean.getComment());
            }

            myHolder.tvWantAsk.setText(bean.getLikeCount() + " 喜欢");
            myHolder.tvAnswer.setText(bean.getReplyCount() + " 回答");


            // Posts with images get a fresh grid adapter on every bind. A tap on any image reports
            // the whole post to onItemClick, whichever image was tapped.
            if (!CollectorUtils.isEmpty(bean.getUrls())) {
                myHolder.listRv.setVisibility(View.VISIBLE);

                mAdapter = new CommunityAdapterAdapter(mContext);
                mAdapter.setOnItemClickLitener(new CommunityAdapterAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(int position) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onItemClick(bean);
                        }
                    }
                });
                // Three images per row. The layout manager and the animator are also replaced on
                // each bind.
                myHolder.listRv.setLayoutManager(new GridLayoutManager(mContext, 3));
                myHolder.listRv.setItemAnimator(new DefaultItemAnimator());
                myHolder.listRv.setAdapter(mAdapter);
                mAdapter.setDatas(bean.getUrls());

            } else {
                myHolder.listRv.setVisibility(View.GONE);
            }

            // One-element arrays let the lambda below record the down position across events.
            // Fresh arrays are made on each bind, so a recycled row does not share them with its
            // previous post.
            final float[] mTouchStartX = new float[1];
            final float[] mTouchStartY = new float[1];

            // a tap on the image grid (barely moved) opens the item
            myHolder.listRv.setOnTouchListener((v, event) -> {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mTouchStartX[0] = event.getX();
                    mTouchStartY[0] = event.getY();
                }

                // A tap on an empty part of the grid counts only when the finger moved at most 5
                // pixels on both axes between down and up; a tap on an image is left to the image,
                // and returning false leaves the event to the grid's own handling.
                if (event.getAction() == MotionEvent.ACTION_UP && v.getId() != 0) {
                    float horizontalDif = Math.abs(mTouchStartX[0] - event.getX());
                    float verticalDif = Math.abs(mTouchStartY[0] - event.getY());
                    if (horizontalDif <= 5 && verticalDif <= 5
                            && ((RecyclerView) v).findChildViewUnder(event.getX(), event.getY()) == null) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onItemClick(bean);
                        }
                    }
                }

                return false;
            });

            // Only flags 0 and 1 set the like icon. Any other value leaves whatever icon the view
            // showed before, which for a recycled row is the previous post's icon.
            switch (bean.getSelfFlag()) {
                case 0:
                    myHolder.ivWantAsk.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_want_ask_nvl));
                    break;
                case 1:
                    myHolder.ivWantAsk.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_want_ask));
                    break;
            }

            // The edit icon only reports the bean; what an edit does is up to the listener.
            myHolder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onEditClick(bean);
                    }
                }
            });

            // The icon, the count text and the surrounding layout all call wantAskClick with the
            // same two views, so a tap on any of them has the same effect.
            myHolder.ivWantAsk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wantAskClick(bean, myHolder.ivWantAsk, myHolder.tvWantAsk);
                }
            });
            myHolder.tvWantAsk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wantAskClick(bean, myHolder.ivWantAsk, myHolder.tvWantAsk);
                }
            });
            myHolder.ll_want_ask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wantAskClick(bean, myHolder.ivWantAsk, myHolder.tvWantAsk);
                }
            });
            // The reply icon, the reply count and the whole row all open the item through
            // onItemClick.
            myHolder.ivAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });
            myHolder.tvAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });

            myHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });

        }

    }

    /**
     * Takes a creation time in milliseconds, since it is subtracted from currentTimeMillis, and
     * picks the first unit that stays under its limit, using truncating integer division. For
     * example, 7200 seconds gives 120 minutes, which is not below 60, then 2 hours, which is below
     * 24, so it returns 2 with the hours suffix. Months count as 30 days and years as 12 such
     * months. A difference under one second gives the just-now label, while 1 to 59 seconds give 0
     * minutes.
     */
    private String dealTime(long createDateUnix) {

        long times = (System.currentTimeMillis() - createDateUnix) / 1000;//获得秒

        if (times == 0) {//0秒
            return "刚刚";
        }

        if ((times / 60) < 60) {//小于60分钟,分钟
            return times / 60 + "分钟前";
        }

        if ((times / 3600) < 24) {//小时
            return (times / 3600) + "小时前";
        }

        if (((times / 3600) / 24) < 30) {//小于30天
            return ((times / 3600) / 24) + "天前";
        }

        if ((((times / 3600) / 24) / 30) < 12) {//小于12个月
            return (((times / 3600) / 24) / 30) + "月前";
        } else {
            return ((((times / 3600) / 24) / 30) / 12) + "年前";
        }

    }

    /**
     * Shared handler for the three like targets. It redraws only the two views passed in, and
     * neither the flag nor the count in the bean is changed here.
     */
    private void wantAskClick(BeanCommunity.DataBean.CommunityDtosBean bean, ImageView ivWantAsk, TextView tvWantAsk) {

        int numSum = bean.getLikeCount();
        // A liked post (flag 1) shows one less and the unliked icon, an unliked one (flag 0) one
        // more and the liked icon, computed from the bean's count each time, so repeated taps
        // show the same number.
        switch (bean.getSelfFlag()) {
            case 1:
                numSum--;
                tvWantAsk.setText(numSum + " 喜欢");
                ivWantAsk.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_want_ask_nvl));
                break;
            case 0:
                numSum++;
                tvWantAsk.setText(numSum + " 喜欢");
                ivWantAsk.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_want_ask));
                break;
        }

        // The listener hears every tap, including taps whose flag is neither 0 nor 1 and so
        // changed nothing on screen.
        if (mOnItemClickLitener != null) {
            mOnItemClickLitener.onLikeClick(bean);
        }
    }

    /**
     * Callbacks for the row's actions; each one receives the row's bean rather than a position.
     */
    public interface OnItemClickLitener {

        void onItemClick(BeanCommunity.DataBean.CommunityDtosBean bean);

        void onLikeClick(BeanCommunity.DataBean.CommunityDtosBean bean);

        void onEditClick(BeanCommunity.DataBean.CommunityDtosBean bean);

    }

    /**
     * Inner holder whose annotated fields ButterKnife fills from the row view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_photo)
        RoundImageView ivUserPhoto;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.tv_infor)
        TextView tvInfor;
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
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;
        @BindView(R.id.ll_want_ask)
        LinearLayout ll_want_ask;

        public MyViewHolder(View view) {
            super(view);
            // bind runs in the constructor, so every field is set before onBind reads it.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Passing null turns off every routed click; the topic and comment spans still navigate by
     * themselves.
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }
}
