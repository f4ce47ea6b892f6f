/*
 * Shows subject entries as selectable tag rows, where the title's style marks whether the entry is
 * chosen. onCreate inflates a row into MyViewHolder, and ButterKnife fills that holder's fields.
 * onBind sets the name, picks the chosen or plain style from bean.getIsChoice(), and attaches a
 * click handler to the whole row. A click restyles that row as chosen and passes its bean to the
 * listener given to setOnItemClickLitener, if one is set.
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
import com.braviro.study.javaBean.BeanCommonSubjects;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

public class ApplyCourseAdapter extends BaseRecyclerAdapter<BeanCommonSubjects.DataBeanX.DataBean> {
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;

    public ApplyCourseAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_make_adviser_auth, parent, false);
        return new ApplyCourseAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder vh, final int position, final BeanCommonSubjects.DataBeanX.DataBean bean) {
        // Any holder of another type is left untouched.
        if (vh instanceof ApplyCourseAdapter.MyViewHolder) {
            final ApplyCourseAdapter.MyViewHolder myHolder = (ApplyCourseAdapter.MyViewHolder) vh;
            myHolder.tvTitle.setText(bean.getName());
            // Both branches set the background and the text color because holders are reused.
            // Without the else branch, a row that was once shown as chosen would keep the filled
            // background and white text.
            if (bean.getIsChoice()) {
                myHolder.tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.tip_rouns37_nvl_bg));
                myHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_white));
            } else {
                myHolder.tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.tip_rouns37_lll_bg));
                myHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.common_black_color_9));
            }
            // A new listener is attached on each bind, so a click reports the bean shown now and
            // not the bean from an earlier bind of this holder.
            myHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This code restyles only this row and changes no choice flag. The row keeps
                    // this look until it is bound again.
                    myHolder.tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.tip_rouns37_nvl_bg));
                    myHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_white));
                    // Setting a listener is optional. When none is set, a click changes only the
                    // style.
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
        void onItemClick(BeanCommonSubjects.DataBeanX.DataBean bean);
    }
}
