/*
 * Shows a list of name and description pairs from a points goods detail as rows, each a subtitle
 * above content text. Rows are inflated from item_inner_points_goods_details and the holder binds
 * its two text views through ButterKnife. onBindViewHolder then copies the item's name and
 * description into them.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.PointsGoodsDetailBean;

public class InnerPointsGoodsDetailsAdapter extends BaseAdapter<PointsGoodsDetailBean.DataBean.DescDtosBean.DescListBean, InnerPointsGoodsDetailsAdapter.VH> {
    public InnerPointsGoodsDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the attaching to it.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_inner_points_goods_details, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        PointsGoodsDetailBean.DataBean.DescDtosBean.DescListBean bean = mDatas.get(position);
        holder.tvSubtitle.setText(bean.getItemName());
        holder.tvContent.setText(bean.getItemDesc());
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
