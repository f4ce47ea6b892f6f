/*
 * Shows schools as selectable tag rows and reuses the same row layout as ApplyCourseAdapter.
 * onCreate builds a MyViewHolder, whose fields ButterKnife fills. onBind writes the school name
 * and styles the title as chosen or plain from bean.getIsChoice(). A tap on the whole row restyles
 * it as chosen and hands the bean to the listener set through setOnItemClickLitener.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.BeanCommonStudySchools;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

public class ChooseCampusAdapter extends BaseRecyclerAdapter<BeanCommonStudySchools.DataBeanX.DataBean> {
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;

    public ChooseCampusAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_make_adviser_auth, parent, false);
        return new ChooseCampusAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder vh, final int position, final BeanCommonStudySchools.DataBeanX.DataBean bean) {
        if (vh instanceof ChooseCampusAdapter.MyViewHolder) {
            final ChooseCampusAdapter.MyViewHolder myHolder = (ChooseCampusAdapter.MyViewHolder) vh;
            myHolder.tvTitle.setText(bean.getSchoolName());
            // Both branches set the full style, because a reused holder would otherwise keep the
            // look from its last bind. For example, a holder first bound to a chosen school and
            // then to an unchosen one would still show white text on the filled background.
            if (bean.getIsChoice()) {
                myHolder.tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.tip_rouns37_nvl_bg));
                myHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_white));
            } else {
                myHolder.tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.tip_rouns37_lll_bg));
                myHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.common_black_color_9));
            }

            // A new listener per bind ties the click to the bean this row shows now.
            myHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only this row's style changes here, and no choice flag is set. The look
                    // lasts until the row is bound again.
                    myHolder.tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.tip_rouns37_nvl_bg));
                    myHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_white));
                    // If no listener is set, a tap changes only the style.
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(BeanCommonStudySchools.DataBeanX.DataBean bean);
    }
}
