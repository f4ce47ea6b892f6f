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
import com.braviro.study.javaBean.BeanCourseGetPerferList;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;
import com.braviro.study.view.ChangeGasStationImage1View;

public class GoodLessonAdapter extends BaseRecyclerAdapter<BeanCourseGetPerferList.DataBean.PerferLessonListBean> {

    /**
     * Context used for Glide and resource lookups; it is kept for the adapter's lifetime.
     */
    private Context mContext;

    public GoodLessonAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView itself adds the row to the parent instead of the
        // inflater doing it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_good_lesson, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, BeanCourseGetPerferList.DataBean.PerferLessonListBean bean) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The same placeholder is used while loading and on error, and disk caching is off, so
            // each bind fetches the image again.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_seat)
                    .error(R.drawable.icon_seat)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext)
                    .load(bean.getUrl())
                    .apply(options)
                    .into(myViewHolder.ivUrl);
            myViewHolder.tvTitle.setText(bean.getLessonName());
            // The hot label is a fixed text for every row, not a value taken from the bean.
            myViewHolder.tvHot.setText("热门课程");
            // A count of 12 shows "12人在学".
            myViewHolder.tvStudyNum.setText(bean.getStudyStuCount() + "人在学");
            int freeFlag = bean.getFreeFlag();
            // Only flags 1, 2 and 3 restyle tvPrice. Any other value leaves the background, color
            // and text the view already had.
            switch (freeFlag) {
                case 1://免费课
                    myViewHolder.tvPrice.setBackground(mContext.getResources().getDrawable(R.drawable.tip_rouns34_bg));
                    myViewHolder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_white));
                    myViewHolder.tvPrice.setText("免费");
                    break;
                case 2://RMB课
                    myViewHolder.tvPrice.setBackground(mContext.getResources().getDrawable(R.drawable.tip_rouns34_b_bg));
                    myViewHolder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_red));
                    // A fee of 99 shows "￥ 99" in red on the outlined background.
                    myViewHolder.tvPrice.setText("￥ " + bean.getTotalFee());
                    break;
                case 3://积分课
                    myViewHolder.tvPrice.setBackground(mContext.getResources().getDrawable(R.drawable.tip_rouns34_b_bg));
                    myViewHolder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_red));
                    // A fee of 50 shows "50积分", styled the same way as a priced course.
                    myViewHolder.tvPrice.setText(bean.getTotalFee() + "积分");
                    break;
            }
            // The listener captures this row's bean, so a click reports the item bound here rather
            // than looking it up by position.
            myViewHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets rows be clicked safely before any listener is
                    // registered.
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_url)
        ChangeGasStationImage1View ivUrl;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_hot)
        TextView tvHot;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_study_num)
        TextView tvStudyNum;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching generated binding class.
            ButterKnife.bind(MyViewHolder.this, view);
        }
    }

    /**
     * The callback receives the whole bean of the clicked row.
     */
    public interface OnItemClickLitener {
        void onItemClick(BeanCourseGetPerferList.DataBean.PerferLessonListBean bean);
    }

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Replaces any earlier listener; passing null turns off click reporting.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
