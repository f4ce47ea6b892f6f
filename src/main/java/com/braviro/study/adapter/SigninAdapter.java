/*
 * Lays out sign-in records as calendar cells, using each record's day code to tell date cells,
 * weekday header cells and empty cells apart. setTodayDay stores the day that gets the highlighted
 * background; onBind reads it, so it has to be set before rows are bound or refreshed for the
 * highlight to appear. Date cells show a mark when the record's point flag is nonzero, and only
 * date cells pass taps on to the listener set with setOnItemClickLitener.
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
import com.braviro.study.javaBean.BeanUserSignLog;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

public class SigninAdapter  extends BaseRecyclerAdapter<BeanUserSignLog.DataBean.UserSignDtoListBean> {

    /**
     * Used to fetch the drawables and colours applied during binding.
     */
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Defaults to 0, which matches no date cell since those run from 1 to 31, so no cell is
     * highlighted until a day is set.
     */
    private int todayDay;

    public void setTodayDay(int todayDay) {
        this.todayDay = todayDay;
    }


    public SigninAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // 绑定布局
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_signin, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, BeanUserSignLog.DataBean.UserSignDtoListBean bean) {

        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;

            // Codes 1 to 31 are days of the month and show their number, for example code 7 shows
            // "7".
            if(bean.getDay() > 0 && bean.getDay() <= 31) {
                myViewHolder.contentLl.setVisibility(View.VISIBLE);
                myViewHolder.tvNum.setText(bean.getDay() + "");

                // Only the background differs between today's cell and other dates; both branches
                // apply the same text colour.
                if(todayDay ==bean.getDay()){
                    myViewHolder.contentLl.setBackground(mContext.getResources().getDrawable(R.drawable.login_radius1_bg));
                    myViewHolder.tvNum.setTextColor(mContext.getResources().getColor(R.color.common_black_color_80));

                }else{
                    myViewHolder.contentLl.setBackground(mContext.getResources().getDrawable(R.drawable.login_radius2_bg));
                    myViewHolder.tvNum.setTextColor(mContext.getResources().getColor(R.color.common_black_color_80));
                }


                // A point flag of 0 hides the mark; any other value shows it.
                if(bean.getPointFlag() == 0) {
                    myViewHolder.tvN.setVisibility(View.GONE);
                }else{
                    myViewHolder.tvN.setVisibility(View.VISIBLE);
                }
            }else if(bean.getDay() > 100 && bean.getDay() <= 107){
                myViewHolder.contentLl.setVisibility(View.VISIBLE);
                switch (bean.getDay()){
                    case 101:
                        myViewHolder.tvNum.setText("一");
                        break;
                    case 102:
                        myViewHolder.tvNum.setText("二");
                        break;
                    case 103:
                        myViewHolder.tvNum.setText("三");
                        break;
                    case 104:
                        myViewHolder.tvNum.setText("四");
                        break;
                    case 105:
                        myViewHolder.tvNum.setText("五");
                        break;
                    case 106:
                        myViewHolder.tvNum.setText("六");
                        break;
                    case 107:
                        myViewHolder.tvNum.setText("日");
                        break;
                }

                // Header cells always get the plain background, the common_black_color_36 text
                // colour and no mark.
                myViewHolder.contentLl.setBackground(mContext.getResources().getDrawable(R.drawable.login_radius2_bg));
                myViewHolder.tvNum.setTextColor(mContext.getResources().getColor(R.color.common_black_color_36));


                myViewHolder.tvN.setVisibility(View.GONE);

            }else if(bean.getDay() == 110){
                myViewHolder.contentLl.setVisibility(View.GONE);
                myViewHolder.tvN.setVisibility(View.GONE);
            }





            // The tap handler checks the 1 to 31 range again, so header and empty cells ignore
            // taps even though every row gets a handler.
            myViewHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(bean.getDay() > 0 && bean.getDay() <= 31) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onItemClick(bean);
                        }
                    }
                }
            });
        }

    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * ViewHolder布局
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.content_ll)
        LinearLayout contentLl;
        @BindView(R.id.tv_n)
        View tvN;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            // 初始化控件
            ButterKnife.bind(this, itemView);
        }
    }


    //点击回调
    public interface OnItemClickLitener {
        /**
         * Called only for date cells, and only when a listener is set.
         */
        void onItemClick(BeanUserSignLog.DataBean.UserSignDtoListBean bean);
    }
}
