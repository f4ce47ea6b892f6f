/*
 * Fills each row of a redeemed-course list from a BeanCourseAlreadyRedemption DataBean: the title,
 * teacher, level, lesson count and duration, and a cover image loaded with Glide. onCreate
 * inflates the row layout into a MyViewHolder, and onBind fills that holder for one bean. A click
 * anywhere on the row's wholeLl layout passes that bean to the listener set through
 * setOnItemClickLitener. The price text is computed on every bind, but the price view is always
 * hidden.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.javaBean.BeanCourseAlreadyRedemption;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;
import com.braviro.study.view.ChangeGasStationImage1View;

/**
 * 个人中心/课程中心-已兑换课程
 * */

public class CourseAlreadyAdapter extends BaseRecyclerAdapter<BeanCourseAlreadyRedemption.DataBeanX.DataBean> {
    private Handler handler=new Handler();
    /**
     * This is used only for Glide. When it is null, no image request is made and a recycled row
     * keeps the image it last showed.
     */
    private Context mContext;

    public CourseAlreadyAdapter(Context mContext) {
        this.mContext = mContext;
    }
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        //这个方法中就可以拿到ViewHolder的实例了，可以设置一些监听之类的东西
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_coursealready, parent, false);
        // The holder's constructor binds its view fields, so they are ready before onBind runs.
        return new MyViewHolder(view);
    }

    /**
     * 这里就可以绑定item数据了
     */
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int realPosition, final BeanCourseAlreadyRedemption.DataBeanX.DataBean bean) {
        // Holders of any other type are left untouched.
        if (viewHolder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.tvTitle.setText(bean.getCourseName());

            // Disk caching is turned off, so each bind loads the image again unless Glide's memory
            // cache still holds it. icon_video is shown while the image loads and if loading
            // fails.
            RequestOptions mRequestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_video)
                    .error(R.drawable.icon_video)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            if (mContext != null){
                Glide.with(mContext).load(bean.getUrl()).apply(mRequestOptions).into(holder.ivVideo);
            }
            holder.tvTeacher.setText(bean.getTeacherName());
            holder.tvLevel.setText(bean.getTeacherType());
            // Renders as "<lessonCount>课时·约<minutes>分钟", e.g. 12 and 2700 give "12课时·约45分钟";
            // the second value is converted from seconds to whole minutes.
            holder.tvTime.setText(bean.getLessonCount()+"课时·约"+bean.getLessonSeconds()/60+"分钟");
            // A free flag of 0 leaves the price blank. Any other value shows the fee after the ￥
            // sign, so a fee of 99 gives "￥99".
            if (bean.getFreeFlag() == 0){
                holder.tvPrice.setText("");
            }else {
                holder.tvPrice.setText("￥"+bean.getCourseFee());
            }
            // The view is hidden on every bind, whatever text was set just above.
            holder.tvPrice.setVisibility(View.GONE);

            // Each bind replaces the previous listener, so a recycled row always reports the bean
            // it currently shows.
            holder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks made before any listener is set are dropped.
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });
        }
    }


    //在调用这个方法时传递过来的
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * onClick reads this field at the moment of the click, so rows that are already bound also use
     * the newest listener.
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }


    //将item的点击事件暴露出去，便于页面根据需求处理
    public interface OnItemClickLitener {
        /**
         * The listener receives the bean bound to the clicked row, not the row's position.
         */
        void onItemClick(BeanCourseAlreadyRedemption.DataBeanX.DataBean bean);
    }


    public  class MyViewHolder extends RecyclerView.ViewHolder{

        /**
         * These field names and ids must match the ones the binding class sets and clears.
         */
        @BindView(R.id.iv_video)
        ChangeGasStationImage1View ivVideo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_validity)
        TextView tvValidity;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;
        
        public MyViewHolder(View itemView) {
            super(itemView);
            //注册butterknife
            ButterKnife.bind(this,itemView);
        
        }
    }
}
