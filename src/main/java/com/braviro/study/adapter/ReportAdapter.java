/*
 * Shows a practice record as numbered cells, one per record entry, coloured red or green by the
 * entry's true flag. Each cell shows the bean's sort number and forwards taps with the bean to an
 * optional listener. The adapter keeps no selection state; everything it draws comes from the bean
 * at bind time.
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
import com.braviro.study.javaBean.BeanPracticeRecordResult;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

public class ReportAdapter extends BaseRecyclerAdapter<BeanPracticeRecordResult.DataBean.RecordDtoListBean> {
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;

    public ReportAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_report, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, final BeanPracticeRecordResult.DataBean.RecordDtoListBean bean) {
        if (viewHolder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) viewHolder;

            // Concatenating with "" turns the sort value into a String, so setText gets text
            // whatever type getSort returns.
            holder.tvNum.setText(bean.getSort()+"");
            // Flag 0 gives the red background and 1 the green one. Any other value sets nothing,
            // so a recycled cell keeps the background of the row it showed before.
            switch (bean.getTrueFlag()){
                case 0:
                    holder.contentLl.setBackground(mContext.getResources().getDrawable(R.drawable.login_red2_radius_bg));
                    break;
                case 1:
                    holder.contentLl.setBackground(mContext.getResources().getDrawable(R.drawable.login_green2_radius_bg));
                    break;
            }

            holder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are dropped while no listener is set.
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

    /**
     * The listener gets only the tapped bean, not its position.
     */
    public interface OnItemClickLitener {
        void onItemClick(BeanPracticeRecordResult.DataBean.RecordDtoListBean bean);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.content_ll)
        LinearLayout contentLl;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
