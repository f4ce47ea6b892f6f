/*
 * Shows a list of receiver addresses, marks the row whose id matches a stored choice, and sends
 * taps on each row's controls to one listener. The base adapter calls onCreate to inflate a row
 * and onBind with that row's bean. onBind fills the texts, picks the check icon and attaches click
 * handlers that capture the bean. setChoice and setOnItemClickLitener only store values, so a new
 * choice shows on rows bound after the change. Every handler reads the listener at tap time, so a
 * listener set later still gets taps on rows already bound.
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
import com.braviro.study.javaBean.BeanUserAddresss;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

public class AddressAdapter extends BaseRecyclerAdapter<BeanUserAddresss.DataBeanX.DataBean> {

    /**
     * May stay null; every click handler checks it before calling.
     */
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;
    // 选择的地址id
    private int isChoice;

    /**
     * The context is kept so onBind can load the check drawables from its resources.
     */
    public AddressAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only stores the id and starts no rebind, so rows already on screen keep their icon until
     * they are bound again.
     */
    public void setChoice(int id) {
        this.isChoice = id;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params, while RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_address, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, final BeanUserAddresss.DataBeanX.DataBean bean) {
        // Holders of any other type are left as they are.
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder myholder = (MyViewHolder) viewHolder;
            myholder.tvName.setText(bean.getRecieveName());
            myholder.tvPhone.setText(bean.getRecievePhone());
            myholder.tvAddress.setText(bean.getAddress() + bean.getDetail());

            // Both branches set an icon because holders are reused; a recycled row would otherwise
            // keep the mark of another address. After setChoice(12), the row with id 12 gets
            // icon_gx and every other row gets icon_gx_nvl.
            if (bean.getId() == isChoice) {
                myholder.ivAddress.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_gx));
            } else {
                myholder.ivAddress.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_gx_nvl));
            }

            // Each bind replaces the view's earlier listener, and the handler reports the bean
            // captured in this bind.
            myholder.ivAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onAddressClick(bean);
                    }
                }
            });
            // The edit icon and the edit text below both lead to onEditClick with the same bean.
            myholder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onEditClick(bean);
                    }
                }
            });
            myholder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onEditClick(bean);
                    }
                }
            });
            // The delete icon and the delete text below both lead to onDeleteClick.
            myholder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onDeleteClick(bean);
                    }
                }
            });
            myholder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onDeleteClick(bean);
                    }
                }
            });
            // A tap on the row layout itself leads to onItemClick.
            myholder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });
        }
    }

    /**
     * ButterKnife fills the annotated fields in the constructor, so they are set before onBind
     * reads them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_address)
        ImageView ivAddress;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(MyViewHolder.this, itemView);
        }
    }

    /**
     * Each callback receives the bean of the tapped row; which control was tapped decides the
     * method called.
     */
    public interface OnItemClickLitener {
        void onItemClick(BeanUserAddresss.DataBeanX.DataBean bean);
        void onEditClick(BeanUserAddresss.DataBeanX.DataBean bean);
        void onDeleteClick(BeanUserAddresss.DataBeanX.DataBean bean);
        void onAddressClick(BeanUserAddresss.DataBeanX.DataBean bean);
    }

    /**
     * Replaces any earlier listener; null makes every tap do nothing.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
