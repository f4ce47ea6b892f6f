/*
 * Lists BeanUpGrad entries by name, one row each, and reports a tap on a row to a single optional
 * listener with that row's bean. The caller supplies data through the base adapter and registers
 * the listener with setOnItemClickLitener. Rows bound before the listener is set still reach it,
 * because the null check runs at tap time.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.BeanUpGrad;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

public class ComplaintProposalAdapter extends BaseRecyclerAdapter<BeanUpGrad.DataBeanX.DataBean> {
    private Context mContext;

    public ComplaintProposalAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, final int RealPosition) {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.adapter_complaint_proposal, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int RealPosition,
                       final BeanUpGrad.DataBeanX.DataBean bean) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) viewHolder;
            // Only the name is filled in; the title icon keeps whatever the layout gives it.
            myHolder.tvTitle.setText(bean.getName());

            // The listener captures this bind's bean, so a recycled row reports the item it was
            // most recently bound to.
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

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_title)
        ImageView ivTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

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
     * Null until set; taps are dropped while it is unset.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(BeanUpGrad.DataBeanX.DataBean bean);

    }
}
