/*
 * Lists common questions, one row each. onCreate inflates a row, onBind shows the bean's
 * issueContent, and a tap anywhere on the row passes that bean to the listener. The listener is
 * set through setOnItemClickLitener, and MyViewHolder's fields are filled by ButterKnife.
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
import com.braviro.study.javaBean.BeanCommonAdvisers;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

public class CommonProblemAdapter extends BaseRecyclerAdapter<BeanCommonAdvisers.DataBeanX.DataBean> {
    /**
     * Kept from the constructor but not used by any code shown here; inflation uses the parent's
     * context.
     */
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;

    public CommonProblemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_common_problem, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final BeanCommonAdvisers.DataBeanX.DataBean bean) {
        if (holder instanceof MyViewHolder) {

            MyViewHolder holder1 = (MyViewHolder) holder;
            holder1.tvTitle.setText(bean.getIssueContent());
            // The listener is replaced on every bind, so a recycled row reports the bean it now
            // shows rather than an earlier one.
            holder1.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps are ignored.
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(BeanCommonAdvisers.DataBeanX.DataBean bean);
    }

    /**
     * The fields stay non-private because the generated binding class assigns them directly.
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

}
