/*
 * Lists the names of BeanUpGrad DataBeans. The row whose value equals the string given to
 * setChoice is coloured the_theme_color, and every other row is coloured common_black_color_80. A
 * click makes the tapped title theme-coloured at once, then passes the bean and its position to
 * the listener. The other rows keep their colours until they are bound again, so moving the
 * highlight needs setChoice followed by a rebind.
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

public class CourseCaTypeAdapter extends BaseRecyclerAdapter<BeanUpGrad.DataBeanX.DataBean> {

    private Context mContext;
    /**
     * This is compared with each bean's value in onBind. It stays null until setChoice runs, and
     * null matches no row.
     */
    private String isChoice;


    public CourseCaTypeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The new choice applies only to rows bound afterwards, because this method does not refresh
     * the list.
     */
    public void setChoice(String choice){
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
    public void onBind(RecyclerView.ViewHolder viewHolder, int realPosition, final BeanUpGrad.DataBeanX.DataBean bean) {
        if (viewHolder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.tvTitle.setText(bean.getName());
            // The match uses equals on the bean's value, so the strings must be identical: "2"
            // does not match "02". A bean whose value is null throws here.
            if (bean.getValue().equals(isChoice)){
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.the_theme_color)) ;
            }else {
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.common_black_color_80)) ;
            }

            holder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only this row is recoloured here. The row chosen before keeps the theme
                    // colour until it is rebound.
                    holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.the_theme_color)) ;
                    if (mOnItemClickLitener != null) {
                        // The listener receives the position given to this bind, which can be
                        // stale if rows have moved without a rebind.
                        mOnItemClickLitener.onItemClick(bean,realPosition);
                        
                    }
                }
            });
        }
    }


    //在调用这个方法时传递过来的
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * The click handler reads this field at the time of the click, so rows bound earlier also use
     * the listener set here.
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }


    //将item的点击事件暴露出去，便于页面根据需求处理
    public interface OnItemClickLitener {
        void onItemClick(BeanUpGrad.DataBeanX.DataBean bean,int postion);
    }

    /******
     *
     * 设置item
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        
        /**
         * These ids must match the fields that the binding class fills and clears.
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
