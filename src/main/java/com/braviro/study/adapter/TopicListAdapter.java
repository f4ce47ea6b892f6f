/*
 * Lists subjects as a single-selection strip. Each row shows the subject name; the row whose name
 * equals the remembered mTvTitle gets the indicator view and the green text, and all other rows
 * are grey. The first bind of position 0 seeds that selection. A click stores the clicked name,
 * rebinds every row through notifyDataSetChanged and then reports the bean and position to the
 * listener.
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
import com.braviro.study.javaBean.BeanCommonSubjects;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

public class TopicListAdapter extends BaseRecyclerAdapter<BeanCommonSubjects.DataBeanX.DataBean> {
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;

    /**
     * The selection is kept by name, not by position, so rows that share a name are highlighted
     * together.
     */
    private String mTvTitle="";
    /**
     * Cleared after the first bind of position 0, so later binds of that position, even after the
     * data changes, never reset the selection.
     */
    private boolean isFist=true;

    public TopicListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_topic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final BeanCommonSubjects.DataBeanX.DataBean bean) {

        if (holder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            myHolder.tvTitle.setText(bean.getName());

            if (RealPosition==0&&isFist){
                isFist=false;
                mTvTitle=bean.getName();
            }

            if (mTvTitle.equals(bean.getName())){
                myHolder.viewIs.setVisibility(View.VISIBLE);
                myHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
            }else {
                myHolder.viewIs.setVisibility(View.GONE);
                myHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.common_gray_color));
            }
            // The picture is hidden on every row.
            myHolder.ivPic.setVisibility(View.GONE);
            myHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the clicked row at once. The notifyDataSetChanged call that follows
                    // rebinds all rows against the new mTvTitle, which also clears the previously
                    // selected row.
                    if (!mTvTitle.equals(bean.getName())){
                        myHolder.viewIs.setVisibility(View.VISIBLE);
                        myHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
                    }

                    mTvTitle=bean.getName();
                    notifyDataSetChanged();

                    if (mOnItemClickLitener!=null){
                        // RealPosition is the value captured when this row was bound.
                        mOnItemClickLitener.onItemClick(bean,RealPosition);
                    }
                }
            });

        }

    }

    public interface OnItemClickLitener {
        void onItemClick(BeanCommonSubjects.DataBeanX.DataBean bean, int position);
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.view_is)
        View viewIs;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }
}
