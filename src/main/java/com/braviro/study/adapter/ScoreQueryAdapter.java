/*
 * Lists exam score records, each with its title, score, a pass or fail label, and start and end
 * times. The label and the score colour come from parsing the score string: 90 or above shows
 * green with 合格, and anything lower shows red with 不合格. Taps pass the view, position and bean to
 * the base adapter's listener when one is set.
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

import com.aliyun.svideo.common.utils.DateTimeUtils;
import com.braviro.study.R;
import com.braviro.study.javaBean.ScoreQueryBean;

public class ScoreQueryAdapter extends BaseAdapter<ScoreQueryBean.DataBeanX.DataBean, ScoreQueryAdapter.VH> {

    public ScoreQueryAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_score_query, parent, false));
    }

    @Override
    public void onBindViewHolder(VH vh, final int position) {
        final ScoreQueryBean.DataBeanX.DataBean bean = mDatas.get(position);
        // getScore must hold a number, because Double.parseDouble throws on null or non-numeric
        // text. Example: "90" and "90.0" pass, and "89.5" fails.
        if (Double.parseDouble(bean.getScore()) >= 90){//小于90分为不合格
            vh.tvScore.setTextColor(0xFF2FCA9E);
            vh.tvLevel.setTextColor(0xFF2FCA9E);
            vh.tvLevel.setBackgroundResource(R.drawable.bg_green_stroke_5);
            vh.tvLevel.setText("合格");
        }else {
            vh.tvScore.setTextColor(0xFFF32B30);
            vh.tvLevel.setTextColor(0xFFF32B30);
            vh.tvLevel.setBackgroundResource(R.drawable.bg_red_stroke_5);
            vh.tvLevel.setText("不合格");
        }
        // The score is shown as received, not as the parsed double.
        vh.tvScore.setText(bean.getScore());
        vh.tvTitle.setText(bean.getTitle());
        // Start and end values pass through Long.valueOf, then DateTimeUtils.formatterTime, and
        // are shown after the start or end label.
        vh.tvStartTime.setText("开始时间："+ DateTimeUtils.formatterTime(Long.valueOf(bean.getStartTimeUnix())));
        vh.tvEndTime.setText("结束时间："+DateTimeUtils.formatterTime(Long.valueOf(bean.getEndTimeUnix())));
        vh.itemView.setOnClickListener(view -> {
            if (null != mOnItemDataClickListener) {
                mOnItemDataClickListener.onItemClick(view, position, bean);
            }
        });

    }

    /**
     * All seven ids must exist in item_score_query for the bind call in the constructor to
     * succeed.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.ll_one)
        LinearLayout llOne;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
