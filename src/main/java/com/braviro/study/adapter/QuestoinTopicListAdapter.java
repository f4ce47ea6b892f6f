/*
 * Shows the topic list rows for topic study, each with a title, a cover image loaded with Glide
 * and a marker view, and highlights the selected row in green. The selection is tracked by title
 * text in mTvTitle, not by position, so rows with the same name highlight together. The first bind
 * of position 0 selects that row by default. A tap changes the selected title, redraws the whole
 * list and reports the bean and position to the listener.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.javaBean.BeanQuestionTopicList;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

/**
 * 专题学习 专题列表
 */
public class QuestoinTopicListAdapter extends BaseRecyclerAdapter<BeanQuestionTopicList.DataBeanX.DataBean> {
    /**
     * Optional listener; both callbacks are skipped while it is null.
     */
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;
    /**
     * Name of the highlighted row, compared by equals against each bean's name on every bind.
     */
    private String mTvTitle="";//题目名称，给单选中的名字赋值
    /**
     * Set to false the first time position 0 is bound, so the default selection happens only once
     * per adapter.
     */
    private boolean isFist=true;//第一次 默认选择第一条
    public QuestoinTopicListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_questointopic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int RealPosition, final BeanQuestionTopicList.DataBeanX.DataBean bean) {
        if (viewHolder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) viewHolder;

            // This fires on every bind, not only on taps, so the listener hears each position as
            // rows come into view.
            if (mOnItemClickLitener!=null){
                mOnItemClickLitener.onItemRealPositionClick(RealPosition);
            }

            holder.tvTitle.setText(bean.getName());
            // Example: on first display, row 0 named "A" sets mTvTitle to "A", and every later
            // bind shows "A" in green until a tap changes the title.
            if (RealPosition==0&&isFist){
                isFist=false;
                mTvTitle=bean.getName();
            }
            // Both branches set visibility and colour, because a recycled holder keeps whatever
            // the row it showed before left on it.
            if (mTvTitle.equals(bean.getName())){
                holder.viewIs.setVisibility(View.VISIBLE);
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
            }else {
                holder.viewIs.setVisibility(View.GONE);
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.common_gray_color));
            }

            // Disk caching is off, so each image is fetched again unless Glide's memory cache
            // still holds it; the same drawable serves as placeholder and as error image.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_bgdesa)
                    .error(R.drawable.icon_bgdesa)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(bean.getUrl()).apply(options).into(holder.ivPic);

            holder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Paints this row at once; notifyDataSetChanged then rebinds all rows, which
                    // also clears the old selection.
                    if (!mTvTitle.equals(bean.getName())){
                        holder.viewIs.setVisibility(View.VISIBLE);
                        holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
                    }
                    mTvTitle=bean.getName();
                    notifyDataSetChanged();
                    if (mOnItemClickLitener != null) {
                        // RealPosition is the value captured when this row was bound.
                        mOnItemClickLitener.onItemClick(bean, RealPosition);
                    }
                }
            });
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * onItemClick fires on a tap, and onItemRealPositionClick fires on each bind.
     */
    public interface OnItemClickLitener {
        void onItemClick(BeanQuestionTopicList.DataBeanX.DataBean bean, int RealPosition);

        void onItemRealPositionClick(int RealPosition);
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, which needs each id to be
     * present in the row layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.view_is)
        View viewIs;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
