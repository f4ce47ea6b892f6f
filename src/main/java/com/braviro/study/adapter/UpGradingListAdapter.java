/*
 * Fills a RecyclerView of grade-guide entries for the base recycler adapter. onCreate inflates one
 * row layout into a MyViewHolder, whose views ButterKnife binds in its constructor. onBind then
 * writes the title, subtitle, formatted creation time and browse count from the bean it receives.
 * A tap on the row's outer layout passes that bean to the listener registered through
 * setOnItemClickLitener, if there is one.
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
import com.braviro.study.javaBean.BeanCommonGuides;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;
import com.braviro.study.util.timearea.TimeUtil;

/**
 * 备注:升年级列表
 */

public class UpGradingListAdapter extends BaseRecyclerAdapter<BeanCommonGuides.DataBean.GradeGuidesBean> {
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;
    private String mTvTitle = "";
    private boolean isFist = true;


    public UpGradingListAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params but not attached (false), because
        // RecyclerView adds item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_upgradinglist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int postion, BeanCommonGuides.DataBean.GradeGuidesBean bean) {
        // Holders of any other type are left untouched.
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.tvTitle.setText(bean.getTitle());
            myViewHolder.tvContent.setText(bean.getSubTitle());
            // The raw creation time from the bean is turned into display text by TimeUtil.
            myViewHolder.tvTime.setText(TimeUtil.longTimeToFormat(bean.getCreateDateUnix()));
            // The browse count is shown with a fixed text suffix appended.
            myViewHolder.tvFabulous.setText(bean.getBrowseCount()+"次浏览");
            // A new listener is set on every bind and replaces the one from the holder's previous
            // bean when the row is recycled. The captured bean is therefore always the one
            // currently shown.
            myViewHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until setOnItemClickLitener has been called with a non-null
                    // listener.
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_fabulous)
        TextView tvFabulous;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View view) {
            super(view);
            // itemView is the same view passed to super, so the annotated fields are filled from
            // this row's layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(BeanCommonGuides.DataBean.GradeGuidesBean bean);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
