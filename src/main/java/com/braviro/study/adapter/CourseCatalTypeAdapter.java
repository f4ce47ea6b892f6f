/*
 * Lists the names of BeanUpGrad DataBeans and highlights one row chosen by position. The row at
 * the index given to setChoice gets the_theme_color, and all other rows get common_black_color_80.
 * A click makes the tapped title theme-coloured right away and then reports the bean and its
 * position to the listener. A row that was highlighted before stays coloured until it is bound
 * again.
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

public class CourseCatalTypeAdapter extends BaseRecyclerAdapter<BeanUpGrad.DataBeanX.DataBean> {

    private Context mContext;
    /**
     * This starts at 0, so the first row is highlighted until setChoice is called.
     */
    private int isChoice;


    public CourseCatalTypeAdapter(Context mContext) {  
        this.mContext = mContext;
    }

    /**
     * The new choice affects only rows bound afterwards, because no refresh is triggered here.
     */
    public void setChoice(int choice){
        isChoice = choice;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        //这个方法中就可以拿到ViewHolder的实例了，可以设置一些监听之类的东西
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_coursecatalog, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * 这里就可以绑定item数据了
     */
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int realPosition, final BeanUpGrad.DataBeanX.DataBean bean) {
        if (viewHolder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.tvTitle.setText(bean.getName());
            // The match is by position, so setChoice(2) highlights the third row. A negative
            // index, or one past the last row, highlights none.
            if (realPosition == isChoice){
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.the_theme_color)) ;
            }else {
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.common_black_color_80)) ;
            }

            holder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the tapped row changes colour here. The row that was highlighted before
                    // keeps its colour until it is rebound.
                    holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.the_theme_color)) ;
                    if (mOnItemClickLitener != null) {
                        // realPosition is the value captured at bind time, so it can be stale if
                        // rows move without being bound again.
                        mOnItemClickLitener.onItemClick(bean,realPosition);
                        
                    }
                }
            });
        }
    }


    //在调用这个方法时传递过来的
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * onClick reads this field when each click happens, so a listener set later also applies to
     * rows that are already on screen.
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }


    //将item的点击事件暴露出去，便于页面根据需求处理
    public interface OnItemClickLitener {
        void onItemClick(BeanUpGrad.DataBeanX.DataBean bean, int realPosition);
    }

    /******
     *
     * 设置item
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        
        /**
         * These ids must match the fields that the binding class sets and clears.
         */
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            //注册butterknife
            ButterKnife.bind(this, itemView);
        }

    }
}
