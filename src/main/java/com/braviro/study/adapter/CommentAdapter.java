/*
 * Fills a list of course comments. Each row shows an avatar and name, or a default image and
 * anonymous name, plus the text, a three-column image grid, the time and a like icon. onCreate
 * inflates a row, and MyViewHolder binds its views through ButterKnife. onBind fills the row and
 * wires its clicks: row, grid-cell and edit taps go to the listener from setOnItemClickLitener. A
 * like tap goes through setFabulous, which toggles the icon from its view tag and stores the
 * result in the bean. getCourseLikeComment then sends the like request and toasts a nonzero
 * response status.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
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
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCourseCommentList;
import com.braviro.study.javaBean.BeanCourseLikeComment;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;
import com.braviro.study.util.timearea.TimeUtil;
import com.braviro.study.view.RoundImageView;

import java.util.HashMap;
import java.util.Map;

public class CommentAdapter extends BaseRecyclerAdapter<BeanCourseCommentList.DataBean.CommentCourseDtoListBean> {
    /**
     * Used for Glide, the network check, toasts and the request. Row inflation uses the parent's
     * context instead.
     */
    private Context mContext;
    /**
     * May be null; every call site checks it before forwarding a click.
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * One flag shared by every row, not kept per comment; each onBind overwrites it from that
     * row's selfFlag, and a tap reloads it from the tapped row's icon tag.
     */
    private boolean isFabulous = true;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that built the
     * adapter. The request callback uses it to parse and toast there.
     */
    private Handler handler = new Handler();
    /**
     * Only ever refers to the grid adapter of the most recently bound row that had URLs. Each
     * row's RecyclerView keeps its own adapter reference.
     */
    private CommentAdapterAdapter mAdapter;

    public CommentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comment, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, BeanCourseCommentList.DataBean.CommentCourseDtoListBean bean) {
        // Holders of any other type are left untouched.
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            // Only non-anonymous comments load the author's avatar and show the real name
            if (bean.getAnonymousFlag() == 0) {
                // Disk caching is off for avatars, and the placeholder and error image are the
                // same default portrait.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.icon_head_portrait)
                        .error(R.drawable.icon_head_portrait)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(mContext).load(bean.getImageUrl()).apply(options).into(myHolder.ivPhoto);
                myHolder.tvName.setText(bean.getUserName());
            } else {
                // Clearing the view first cancels any avatar load started for this recycled
                // holder. Without it, a late request could overwrite the default image.
                Glide.with(mContext).clear(myHolder.ivPhoto);
                myHolder.ivPhoto.setImageResource(R.drawable.default_head);
                myHolder.tvName.setText(bean.getAnonymousName());
            }
            myHolder.tvContent.setText(bean.getComment());
            if (!CollectorUtils.isEmpty(bean.getUrls())) {
                // A new grid adapter is built on every bind of a row with URLs; rows with no URLs
                // have their grid adapter removed.
                mAdapter = new CommentAdapterAdapter(mContext);
                mAdapter.setOnItemClickLitener(new CommentAdapterAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick() {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onItemClick(bean);
                        }
                    }
                });
                // A new three-column grid is set each bind. For example, 5 URLs lay out as a row
                // of 3 and a row of 2.
                myHolder.listRv.setLayoutManager(new GridLayoutManager(mContext, 3));
                myHolder.listRv.setItemAnimator(new DefaultItemAnimator());
                myHolder.listRv.setAdapter(mAdapter);
                mAdapter.setDatas(bean.getUrls());
            } else {
                // Removing the adapter keeps a recycled holder from still showing the previous
                // comment's images.
                myHolder.listRv.setAdapter(null);
            }
            myHolder.tvTime.setText(TimeUtil.secToTime1details(bean.getCreateDateUnix()));
            // A selfFlag of 0 shows icon_fabulous_nvl and records false. Any other value shows
            // icon_fabulous and records true.
            if(bean.getSelfFlag() == 0){
                isFabulous = false;
                myHolder.ivFabulous.setImageResource(R.drawable.icon_fabulous_nvl);
            }else{
                isFabulous = true;
                myHolder.ivFabulous.setImageResource(R.drawable.icon_fabulous);
            }
            // The tag keeps this row's state on the icon itself. setFabulous reads the tag back
            // because the isFabulous field is shared by all rows.
            myHolder.ivFabulous.setTag(R.id.iv_fabulous, isFabulous);
            myHolder.ivFabulous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setFabulous(bean,myHolder.ivFabulous);
                }
            });
            // Tapping the label toggles exactly as tapping the icon does, because both pass the
            // icon view.
            myHolder.tvFabulous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setFabulous(bean,myHolder.ivFabulous);
                }
            });
            // The edit icon hands the bean to onEditClick; no request is made here.
            myHolder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onEditClick(bean);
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
     * Flips the icon and the comment's selfFlag first, then sends the like request. With no
     * network the icon stays flipped and only a toast is shown.
     */
    private void setFabulous(BeanCourseCommentList.DataBean.CommentCourseDtoListBean bean,ImageView view) {
        // A missing or non-Boolean tag reads as false. For example, tag true leads to
        // icon_fabulous_nvl, tag false and selfFlag 0; tag false leads to icon_fabulous, tag true
        // and selfFlag 1.
        isFabulous = Boolean.TRUE.equals(view.getTag(R.id.iv_fabulous));
        if(isFabulous){
            isFabulous = false;
            view.setImageResource(R.drawable.icon_fabulous_nvl);
        }else{
            isFabulous = true;
            view.setImageResource(R.drawable.icon_fabulous);
        }
        view.setTag(R.id.iv_fabulous, isFabulous);
        // The bean is updated before the request, so a rebind of this row shows the new state
        // whatever the server answers.
        bean.setSelfFlag(isFabulous ? 1 : 0);
        if(Network.isNetworkConnected(mContext)){
            getCourseLikeComment(bean.getCommentId());
        }else{
            ToastUtils.showToast(mContext,"请开启网络");
        }
    }

    /**
     * The request map carries only the user id from PV and the comment id. The new like state is
     * not included.
     */
    private void getCourseLikeComment(int commentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("commentId", commentId);
        GeneratorHy.creatRequest(mContext, "course/like/comment", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String s) {
                try {
                    final String response = s;
                    // When ReqException.check throws, nothing is posted and the catch below shows
                    // an error toast with the default text.
                    ReqException.check(response, mContext);
                    // Parsing and the possible toast run on the handler's thread rather than on
                    // the callback's thread.
                    handler.post(new Runnable() {
                        public void run() {
                            BeanCourseLikeComment beanCourseLikeComment = JsonUtil.fromJson(response, BeanCourseLikeComment.class);
                            // A nonzero status only shows the server's message; the icon and
                            // selfFlag stay toggled.
                            if (beanCourseLikeComment.getStatus() != 0) {
                                ToastUtils.showToast(mContext, beanCourseLikeComment.getMessage());
                            }
                        }
                    });
                } catch (ReqException e1) {
                    ToastUtils.getDefaultErrorMsg(e1.getMessage(), mContext, "获取失败");
                } catch (Exception e1) {
                    // Any other exception, such as one from the callback code before posting, is
                    // only printed.
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * onItemClick is fired by the whole row and by any grid cell of that row. onEditClick is fired
     * by the edit icon.
     */
    public interface OnItemClickLitener {
        void onItemClick(BeanCourseCommentList.DataBean.CommentCourseDtoListBean bean);

        void onEditClick(BeanCourseCommentList.DataBean.CommentCourseDtoListBean bean);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        RoundImageView ivPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.list_rv)
        RecyclerView listRv;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_fabulous)
        ImageView ivFabulous;
        @BindView(R.id.tv_fabulous)
        TextView tvFabulous;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View view) {

            super(view);

            // Binds against itemView, which is the same view that was passed to super.
            ButterKnife.bind(this, itemView);
        }

    }

}
