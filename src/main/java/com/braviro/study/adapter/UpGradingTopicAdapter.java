/*
 * Shows a row of grade topics in which exactly one name counts as selected. mTvTitle holds the
 * selected name. The first bind of position 0 seeds it, and each tap replaces it and rebinds every
 * row. onBind paints a row green with its indicator visible when its name equals mTvTitle, and
 * gray with the indicator hidden otherwise. After the selection changes, the tapped bean is passed
 * to the optional listener.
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
import com.braviro.study.javaBean.BeanUpGrad;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

/**
 * 备注:升年级话题
 */

public class UpGradingTopicAdapter extends BaseRecyclerAdapter<BeanUpGrad.DataBeanX.DataBean> {
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;
    /**
     * Selection is compared by name, so two topics with equal names are highlighted together.
     */
    private String mTvTitle = "";
    /**
     * Cleared after the first bind of position 0 and never set again, so only that first bind
     * seeds the selection.
     */
    private boolean isFist = true;


    public UpGradingTopicAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_upgradingtopic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int postion, BeanUpGrad.DataBeanX.DataBean bean) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.tvTitle.setText(bean.getName());
            // Example: the first bind of position 0 with name "Math" sets mTvTitle to "Math".
            // Later binds, including after new data, keep whatever name was last selected instead
            // of re-selecting the first row.
            if (postion == 0 && isFist) {
                isFist = false;
                mTvTitle = bean.getName();
            }
            // Both branches must set visibility and color. A recycled holder would otherwise keep
            // the highlight from the row it showed before.
            if (mTvTitle.equals(bean.getName())) {
                myViewHolder.viewIs.setVisibility(View.VISIBLE);
                myViewHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
            } else {
                myViewHolder.viewIs.setVisibility(View.GONE);
                myViewHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.common_gray_color));
            }
            myViewHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped row is highlighted at once. The full rebind below then repaints
                    // it the same way.
                    if (!mTvTitle.equals(bean.getName())) {
                        myViewHolder.viewIs.setVisibility(View.VISIBLE);
                        myViewHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
                    }
                    mTvTitle = bean.getName();
                    // Rebinding every row is what turns the previously selected row back to gray.
                    notifyDataSetChanged();
                    // The listener runs after mTvTitle is updated, so it sees the new selection
                    // state.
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
        @BindView(R.id.view_is)
        View viewIs;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(BeanUpGrad.DataBeanX.DataBean bean);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
