/*
 * Lists the names of BeanCommonSubjects DataBeans as a catalogue and highlights the row at the
 * position set by setChoice. That row gets the_theme_color, and every other row gets
 * common_black_color_80. A click colours the tapped title at once and passes the bean and its
 * position to the listener. Older highlights stay in place until their rows are rebound, so
 * changing the selection takes setChoice and then a rebind.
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
import com.braviro.study.javaBean.BeanCommonSubjects;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

/**
 * 目录
 * */
public class CourseCatalogAdapter extends BaseRecyclerAdapter<BeanCommonSubjects.DataBeanX.DataBean> {

    private Context mContext;
    /**
     * This defaults to 0, so the first row is highlighted until setChoice is called.
     */
    private int isChoice;

    
    public CourseCatalogAdapter(Context mContext) {  
        this.mContext = mContext;
    }

    /**
     * The value is stored without refreshing the list, so it shows only on rows bound later.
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
    public void onBind(RecyclerView.ViewHolder viewHolder, final int realPosition, final BeanCommonSubjects.DataBeanX.DataBean bean) {
        if (viewHolder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.tvTitle.setText(bean.getName());
            // The row is chosen by index: setChoice(0) marks the first row, and an index outside
            // the list marks none.
            if (realPosition == isChoice){
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.the_theme_color)) ;
            }else {
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.common_black_color_80)) ;
            }

            holder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only this row is recoloured. The row that was highlighted before keeps the
                    // theme colour until it is bound again.
                    holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.the_theme_color)) ;
                    if (mOnItemClickLitener != null) {
                        // The listener receives the position captured when this row was bound.
                        mOnItemClickLitener.onItemClick(bean,realPosition);
                        
                    }
                }
            });
        }
    }


    //在调用这个方法时传递过来的
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * The click handler reads this field when the click happens, so a listener set later also
     * covers rows that are already bound.
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }


    //将item的点击事件暴露出去，便于页面根据需求处理
    public interface OnItemClickLitener {
        void onItemClick(BeanCommonSubjects.DataBeanX.DataBean bean,int realPosition);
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
