/*
 * Binds the replies of a community post into list rows. Each row shows the replier's avatar, name,
 * relative time, text and like count, an optional three-column grid of reply images and a nested
 * list of sub-comments. onBind wires the avatar, like, edit, image-area and row taps to
 * OnItemClickLitener with the reply. Taps on sub-comments go through the nested adapter to
 * OnItemDataClickListener. Either listener may be unset, so every call is guarded by a null check.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.javaBean.BeanCommunityDetail;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.PV;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;
import com.braviro.study.view.RoundImageView;

public class CommunityDetailsAdapter extends BaseRecyclerAdapter<BeanCommunityDetail.DataBean.ReplyDtosBean> {
    private Context mContext;
    /**
     * Holds only the image adapter built by the most recent onBind whose reply had images; each
     * such bind replaces it.
     */
    private CommunityDetailsAdapterAdapter mAdapter;
    /**
     * Declared without a type argument, so it accepts the DetailDtosBean passed on from each row's
     * InnerCommentAdapter.
     */
    protected OnItemDataClickListener mOnItemDataClickListener;
    public void setOnItemDataClickListener(OnItemDataClickListener mOnItemDataClickListener) {
        this.mOnItemDataClickListener = mOnItemDataClickListener;
    }

    public CommunityDetailsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, final int RealPosition) {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.adapter_community_details, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int RealPosition,
                       final BeanCommunityDetail.DataBean.ReplyDtosBean bean) {
        if (viewHolder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) viewHolder;
            // The avatar request skips Glide's disk cache and shows the default head icon both
            // while loading and when the load fails.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_head_portrait)
                    .error(R.drawable.icon_head_portrait)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(bean.getReplyPhoto()).apply(options).into(myHolder.ivUserPhoto);
            myHolder.userName.setText(bean.getReplayName());
            // dealTime treats the reply time as epoch milliseconds, since it subtracts it from
            // System.currentTimeMillis.
            myHolder.tvTime.setText(dealTime(bean.getReplayReplyUnix()));
            myHolder.tvInfor.setText(bean.getReplayComment());
            myHolder.tvZan.setText(bean.getReplayLikeCount() + "");
            // The nested comment list is shown only when the reply at this position has at least
            // one sub-comment; null counts as none.
            if (mDatas.get(RealPosition).getDetailDtos() != null && mDatas.get(RealPosition).getDetailDtos().size() > 0) {
                myHolder.rvComment.setVisibility(View.VISIBLE);
            } else {
                myHolder.rvComment.setVisibility(View.GONE);
            }

            // 图片区域内的轻点视为条目点击
            final float[] x = new float[1];
            final float[] y = new float[1];

            // x and y are one-element arrays so the lambda can keep the press position between
            // events while the captured references stay effectively final. A tap counts only when
            // the finger lifts within 5 pixels of the press on both axes: down at (100,40) and up
            // at (103,44) fires onItemClick, but up at (110,40) does not. Returning false lets the
            // RecyclerView's own touch handling run as well.
            myHolder.listRv.setOnTouchListener((view, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    x[0] = motionEvent.getX();
                    y[0] = motionEvent.getY();
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (view.getId() != 0) {
                        if (Math.abs(x[0] - motionEvent.getX()) <= 5 && Math.abs(y[0] - motionEvent.getY()) <= 5) {//在同一个view内下抬起
                            if (mOnItemClickLitener != null) {
                                mOnItemClickLitener.onItemClick(view, bean);
                            }
                        }
                    }
                }
                return false;
            });

            // 点击头像，仅权限大于3时响应
            if (PV.beanUserInfo.getData().getAuth() > 3) {
                // Reached only when the globally held user info has auth above 3, so that info
                // must be loaded before rows bind; otherwise the avatar gets no listener here.
                myHolder.ivUserPhoto.setOnClickListener(view -> {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(view, bean);
                    }
                });
            }

            // 评论列表
            InnerCommentAdapter adapter1 = new InnerCommentAdapter(mContext);
            // A fresh InnerCommentAdapter is built on every bind and replaces whatever the
            // recycled holder had; its taps are forwarded further down.
            myHolder.rvComment.setAdapter(adapter1);
            adapter1.setDatas(mDatas.get(RealPosition).getDetailDtos());
            myHolder.rvComment.setLayoutManager(new LinearLayoutManager(mContext));

            // Only an excellentFlag of 1 shows the featured mark; any other value hides it.
            if (bean.getExcellentFlag() == 1) {
                myHolder.ivExcellent.setVisibility(View.VISIBLE);
            } else {
                myHolder.ivExcellent.setVisibility(View.GONE);
            }
            // A replySelfFlag of 0 shows the outline like icon and 1 the filled one; any other
            // value leaves the icon from the holder's previous bind unchanged.
            switch (bean.getReplySelfFlag()) {
                case 0:
                    myHolder.ivZan.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_fabulous_nvl));
                    break;
                case 1:
                    myHolder.ivZan.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_fabulous));
                    break;
            }

            // 回复图片展示区域
            if (!CollectorUtils.isEmpty(bean.getReplyUrls())) {
                myHolder.listRv.setVisibility(View.VISIBLE);
                mAdapter = new CommunityDetailsAdapterAdapter(mContext);
                // Three columns, so six URLs fill two rows; when there are no URLs the grid is
                // hidden and keeps any adapter it already had.
                myHolder.listRv.setLayoutManager(new GridLayoutManager(mContext, 3));
                myHolder.listRv.setItemAnimator(new DefaultItemAnimator());
                myHolder.listRv.setAdapter(mAdapter);
                mAdapter.setDatas(bean.getReplyUrls());
                mAdapter.notifyDataSetChanged();
            } else {
                myHolder.listRv.setVisibility(View.GONE);
            }
            // The like icon and the like count both report a like tap with the same reply.
            myHolder.ivZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onZanClick(bean);
                    }
                }
            });
            myHolder.tvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onZanClick(bean);
                    }
                }
            });
            myHolder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onEditClick(bean);
                    }
                }
            });
            // Passes the sub-comment tap on unchanged, with its position inside the nested list,
            // not the reply's position in this list.
            adapter1.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<BeanCommunityDetail.DataBean.ReplyDtosBean.DetailDtosBean>() {
                @Override
                public void onItemClick(View view, int position, BeanCommunityDetail.DataBean.ReplyDtosBean.DetailDtosBean data) {
                    if (mOnItemDataClickListener != null) {
                        mOnItemDataClickListener.onItemClick(view, position, data);
                    }
                }
            });
            myHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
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
     * Turns epoch milliseconds into a relative label by whole seconds elapsed, trying units from
     * smallest up. Zero seconds gives just now. Under an hour gives minutes, under a day hours,
     * under 30 days days, and under twelve 30-day months months; anything longer gives years of
     * 360 days. For example, 150000 ms is 150 s, and 150/60 = 2 gives 2 minutes ago. 90000 s is 25
     * hours, and 25/24 = 1 gives 1 day ago.
     */
    private String dealTime(long time) {
        long now = System.currentTimeMillis();
        long result = (now - time) / 1000;
        if (result == 0) {
            return "刚刚";
        }
        if (result / 60 < 60) {
            return result / 60 + "分钟前";
        }
        if (result / 3600 < 24) {
            return result / 3600 + "小时前";
        }
        if (result / 3600 / 24 < 30) {
            return result / 3600 / 24 + "天前";
        }
        if (result / 3600 / 24 / 30 < 12) {
            return result / 3600 / 24 / 30 + "月前";
        }
        return result / 3600 / 24 / 30 / 12 + "年前";
    }

    /**
     * ButterKnife.bind in the constructor fills these fields and throws if any bound id is missing
     * from adapter_community_details.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_photo)
        RoundImageView ivUserPhoto;//用户头像
        @BindView(R.id.user_name)
        TextView userName;//用户昵称
        @BindView(R.id.iv_excellent)
        ImageView ivExcellent;//精选标记，1表示显示
        @BindView(R.id.iv_edit)
        ImageView ivEdit;//编辑
        @BindView(R.id.tv_infor)
        TextView tvInfor;//内容描述
        @BindView(R.id.list_rv)
        RecyclerView listRv;//回复图片集
        @BindView(R.id.tv_time)
        TextView tvTime;//时间
        @BindView(R.id.iv_zan)
        ImageView ivZan;//点赞按钮
        @BindView(R.id.tv_zan)
        TextView tvZan;//点赞数量

        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        @BindView(R.id.rv_comment)
        RecyclerView rvComment;//评论
        @BindView(R.id.tv_answer)
        TextView tvAnswer;//回复


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    //item点击监听
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Null until setOnItemClickLitener is called. The listeners in onBind read it at tap time, so
     * setting it after rows are bound still takes effect.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, BeanCommunityDetail.DataBean.ReplyDtosBean bean);

        void onEditClick(BeanCommunityDetail.DataBean.ReplyDtosBean bean);

        void onZanClick(BeanCommunityDetail.DataBean.ReplyDtosBean bean);


    }

    public interface OnItemDataClickListener<T> {
        void onItemClick(View view, int position, T bean);
    }
}
