/*
 * Lists UserArchBean records, one row each from the inherited mDatas. Each row shows the record's
 * date, content, operator name and an icon. Text is set from the bean on every bind. The icon is
 * loaded with Glide only when a context is present. Rows register no click listener.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.javaBean.UserArchBean;

public class ManagerRecordsAdapter extends BaseAdapter<UserArchBean.DataBean.ListBean, ManagerRecordsAdapter.VH> {
    public ManagerRecordsAdapter(Context c) {
        super(c);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_manager_records, parent, false));
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // The bean is read fresh for each bind, so a recycled holder shows whatever item now sits
        // at this position.
        UserArchBean.DataBean.ListBean bean = mDatas.get(position);
        // Empty or null fields clear the TextView, so a recycled row does not keep text from
        // an earlier record.
        if (!TextUtils.isEmpty(bean.getCreateDate()))
            holder.tvTime.setText(bean.getCreateDate());
        else
            holder.tvTime.setText("");
        if (!TextUtils.isEmpty(bean.getContent()))
            holder.tvContent.setText(bean.getContent());
        else
            holder.tvContent.setText("");
        if (!TextUtils.isEmpty(bean.getOperator()))
            holder.tvOperator.setText(bean.getOperator());
        else
            holder.tvOperator.setText("");
        // Without a context, no Glide request is made and ivMoney keeps its previous drawable.
        if (mContext != null) {
            // Center-crops the icon and shows bg_defaut_stu_info both while loading and when
            // loading fails. HIGH priority lets Glide start this request ahead of lower-priority
            // ones.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.bg_defaut_stu_info)
                    .error(R.drawable.bg_defaut_stu_info)
                    .priority(Priority.HIGH);
            Glide.with(mContext)
                    .load(bean.getIconUrl())
                    .apply(requestOptions)
                    .into(holder.ivMoney);
        }
    }

    /**
     * ManagerRecordsAdapter$VH_ViewBinding fills these package-visible fields during
     * ButterKnife.bind.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_money)
        ImageView ivMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_operator)
        TextView tvOperator;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
