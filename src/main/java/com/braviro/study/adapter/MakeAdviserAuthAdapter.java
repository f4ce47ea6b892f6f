/*
 * Shows a list of selectable subject names as rounded labels on top of BaseRecyclerAdapter's
 * onCreate and onBind hooks. Each bind colors the label from the item's isChoice flag. A tap
 * repaints that label as chosen and passes the item to the listener set through
 * setOnItemClickLitener. The context given to the constructor is kept only to read drawables and
 * colors.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.BeanCommonSubjects;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

/**
 * The item type parameter means onBind receives the row's DataBean directly, rather than looking
 * it up by position.
 */
public class MakeAdviserAuthAdapter extends BaseRecyclerAdapter<BeanCommonSubjects.DataBeanX.DataBean> {

    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;

    public MakeAdviserAuthAdapter (Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The row is inflated from parent's context with attachToRoot false, so RecyclerView
        // attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_make_adviser_auth, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final BeanCommonSubjects.DataBeanX.DataBean data) {
        // Holders of any other type are left untouched.
        if (holder instanceof MyViewHolder) {
           final MyViewHolder myHolder = (MyViewHolder) holder;
           myHolder.tvTitle.setText(data.getName());

           // A chosen item gets the filled background with white text. Otherwise it gets the other
           // background with common_black_color_9 text. Both branches set both properties, so a
           // recycled row never keeps an earlier look.
           if (data.getIsChoice()){
               myHolder.tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.tip_rouns37_nvl_bg));
               myHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_white));
           }else {
               myHolder.tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.tip_rouns37_lll_bg));
               myHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.common_black_color_9));
           }

           // The tap repaints only this row's label at once and does not change
           // data.getIsChoice(). Rows drawn later take their look from that flag.
           myHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   myHolder.tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.tip_rouns37_nvl_bg));
                   myHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_white));

                   // The listener gets only the data item, not the view or position. With no
                   // listener set, the tap only repaints.
                   if (mOnItemClickLitener != null) {
                       mOnItemClickLitener.onItemClick(data);
                   }
               }
           });
        }
    }

    /**
     * An inner class, not static, so each holder belongs to an adapter instance. ButterKnife.bind
     * fills its fields through MakeAdviserAuthAdapter$MyViewHolder_ViewBinding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }


    // 提供set方法
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        // Replaces any earlier listener. Passing null turns off click callbacks but not the
        // repaint on tap.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    // 定义接口：1.点击   不用长点击
    public interface OnItemClickLitener {
        void onItemClick(BeanCommonSubjects.DataBeanX.DataBean data);
    }


}
