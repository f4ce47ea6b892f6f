/*
 * Shows the courses a study report lists as not completed, one row per UnCompleteDtosBean. For
 * each row, onBind sets the course name, teacher name and teacher type, loads the cover image from
 * the bean's URL, and builds a lessons-and-minutes line. A tap anywhere on the row is forwarded
 * with its bean to the listener stored by setOnItemClickLitener. The caller must register that
 * listener to receive clicks.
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

public class StudyUncompleteAdapter extends BaseRecyclerAdapter<BeanReportStudyResult.DataBean.UnCompleteDtosBean> {
    /**
     * Glide uses this context to tie each image load to its lifecycle.
     */
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;


    public StudyUncompleteAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_study_uncomplete, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final BeanReportStudyResult.DataBean.UnCompleteDtosBean bean) {
        // The instanceof guard skips any holder not created by onCreate, so such rows are left
        // untouched.
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.tvTitle.setText(bean.getCourseName());
            // Options for each load: centre-crop into the view, show icon_seat while loading and
            // on failure, request high priority, and keep no disk cache copy.
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.icon_seat)
                    .error(R.drawable.icon_seat).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(bean.getUrl()).apply(options).into(myViewHolder.ivVideo);
            myViewHolder.tvValidity.setText("有效期：");
            // The validity text is set but the view is hidden, so the row shows no validity line.
            myViewHolder.tvValidity.setVisibility(View.GONE);
            myViewHolder.tvTeacher.setText(bean.getTeacherName());
            myViewHolder.tvLevel.setText(bean.getTeacherType());
            // The count is followed by the lesson-seconds value converted to whole minutes, with
            // the minute unit after it.
            myViewHolder.tvTime.setText(bean.getLessonCount() + "课时·约" + (bean.getLessonSeconds() / 60) + "分钟");

            // The click handler captures this bind's bean, so a recycled row reports the item it
            // was last bound to.
            myViewHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time. Taps before a listener is set do nothing,
                    // and a listener set later takes effect without rebinding.
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });

        }
    }


    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    /**
     * Callback that receives the tapped row's bean rather than its position.
     */
    public interface OnItemClickLitener {//监听item点击
        void onItemClick(BeanReportStudyResult.DataBean.UnCompleteDtosBean bean);
    }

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

        public MyViewHolder(View view) {
            super(view);
            // Binding against itemView, the same view passed to super, fills the @BindView fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
