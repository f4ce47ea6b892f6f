/*
 * Lists completed courses from a study report, one row per entry, with cover image, course name,
 * teacher, teacher type and lesson summary. BaseRecyclerAdapter calls onCreate to inflate a row
 * and wrap it in MyViewHolder, whose views ButterKnife binds, then calls onBind with the entry for
 * that position. A tap anywhere on the row passes the entry to the listener set through
 * setOnItemClickLitener, if one is set when the tap happens.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.javaBean.BeanReportStudyResult;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;
import com.braviro.study.view.ChangeGasStationImage1View;

public class StudyCompleteAdapter  extends BaseRecyclerAdapter<BeanReportStudyResult.DataBean.CompleteDtosBean> {

    /**
     * Context given at construction and used only for Glide loads; row inflation uses the parent's
     * context.
     */
    private Context mContext;
    /**
     * Read when a tap happens, so it can be set after rows are bound; while it is null, taps do
     * nothing.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public StudyCompleteAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // 绑定布局
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_study_complete, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, BeanReportStudyResult.DataBean.CompleteDtosBean bean) {

        // A holder of any other type is left untouched.
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;

            // Every text field shown is set on each bind, so a recycled holder never keeps an
            // earlier course's text.
            myViewHolder.tvTitle.setText(bean.getCourseName());
            // Crops to fill, shows the same placeholder while loading and on failure, and skips
            // the disk cache, so the cover loads again on rebind unless Glide's memory cache still
            // holds it.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_seat)
                    .error(R.drawable.icon_seat)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE); //跳过磁盘缓存
            // Loading into the view cancels any earlier request on it, so a recycled row does not
            // show a late cover from its previous entry.
            Glide.with(mContext).load(bean.getUrl()).apply(options).into(myViewHolder.ivVideo);

            // The validity label gets a fixed prefix but is hidden on every bind, so it never
            // shows.
            myViewHolder.tvValidity.setText("有效期：");
            myViewHolder.tvValidity.setVisibility(View.GONE);
            myViewHolder.tvTeacher.setText(bean.getTeacherName());
            myViewHolder.tvLevel.setText(bean.getTeacherType());
            // Shows lesson count and length, for example 12 and 1800 give "12课时·约30分钟"; the value
            // is returned in seconds and converted to minutes.
            myViewHolder.tvTime.setText(bean.getLessonCount() + "课时·约" + (bean.getLessonSeconds() / 60) + "分钟");



            // Replaced on every bind, so a recycled row passes the entry it is showing now.
            myViewHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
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
            // 初始化控件
            ButterKnife.bind(this, itemView);
        }
    }


    //点击回调
    public interface OnItemClickLitener {
        /**
         * Receives the exact entry object that was bound to the tapped row.
         */
        void onItemClick(BeanReportStudyResult.DataBean.CompleteDtosBean bean);
    }
}
