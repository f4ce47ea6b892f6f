/*
 * Lists teachers with a photo, name and online status, and passes a tap on the ask button or the
 * row to one listener only when the teacher is online. onBind loads the photo through Glide with a
 * fixed head placeholder and sets the status text and button background. It then attaches click
 * handlers that read the bean's status again at tap time. Status 0 shows offline and status 1
 * shows online. Other values leave the text and background as the reused holder last had them.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.javaBean.BeanUserGetTeacInfo;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;
import com.braviro.study.view.RoundImageView;

public class AnswerTeacherAdapter extends BaseRecyclerAdapter<BeanUserGetTeacInfo.DataBeanX.DataBean.UserTeacDtosBean> {

    private AnswerTeacherAdapter.OnItemClickLitener mOnItemClickLitener;
    /**
     * Used for Glide requests and for loading button backgrounds in onBind.
     */
    private Context mContext;

    public AnswerTeacherAdapter(Context context) {
        mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row its layout params and leaves
        // attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_answer_teacher, parent, false);
        return new AnswerTeacherAdapter.MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, final BeanUserGetTeacInfo.DataBeanX.DataBean.UserTeacDtosBean bean) {
        if (viewHolder instanceof MyViewHolder) {
            AnswerTeacherAdapter.MyViewHolder myholder = (AnswerTeacherAdapter.MyViewHolder) viewHolder;
            // The placeholder and the error image are the same head icon, so a pending load and a
            // failed load look alike. NONE keeps these images out of Glide's disk cache.
            RequestOptions anOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_head_portrait)
                    .error(R.drawable.icon_head_portrait)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            if(bean.getImageUrl() != null && !TextUtils.isEmpty(bean.getImageUrl())) {
                Glide.with(mContext).load(bean.getImageUrl()).apply(anOptions).into(myholder.ivUserPhoto);
            } else{
                // Starting a Glide load into the view here too replaces any earlier request on it,
                // so a reused row drops the previous photo request.
                Glide.with(mContext).load("").apply(anOptions).into(myholder.ivUserPhoto);
            }
            myholder.tvUserName.setText(bean.getName());
            // Only statuses 0 and 1 change the text and background; a status of 2 would keep
            // whatever this holder showed before.
            if(bean.getOnlineStatus() == 0) {
                myholder.tvUserOnline.setText("离线");
                myholder.btnAskQuestion.setBackground(mContext.getResources().getDrawable(R.drawable.tip_rouns24_bg));
            }else if(bean.getOnlineStatus() == 1){
                myholder.tvUserOnline.setText("在线");
                myholder.btnAskQuestion.setBackground(mContext.getResources().getDrawable(R.drawable.tip_rouns23_bg));
            }
            myholder.btnAskQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status is read when the button is tapped, so offline teachers ignore
                    // taps even while a listener is set.
                    if(bean.getOnlineStatus() == 1) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onItemClick(bean);
                        }
                    }
                }
            });
            myholder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row tap follows the same online-only rule and calls the same callback as
                    // the button.
                    if(bean.getOnlineStatus() == 1) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onItemClick(bean);
                        }
                    }
                }
            });
        }

    }

    /**
     * ButterKnife fills these fields in the constructor, before onBind reads them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_photo)
        RoundImageView ivUserPhoto;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_online)
        TextView tvUserOnline;
        @BindView(R.id.list_rv)
        RecyclerView listRv;
        @BindView(R.id.tv_teaching_num)
        TextView tvTeachingNum;
        @BindView(R.id.tv_praise_rate)
        TextView tvPraiseRate;
        @BindView(R.id.btn_ask_question)
        Button btnAskQuestion;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(MyViewHolder.this, itemView);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(BeanUserGetTeacInfo.DataBeanX.DataBean.UserTeacDtosBean bean);
    }

    /**
     * Replaces any earlier listener; with null, taps on online rows do nothing.
     */
    public void setOnItemClickLitener(AnswerTeacherAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
