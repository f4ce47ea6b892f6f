/*
 * Lists one row per score item, showing the chapter title and the score followed by a unit
 * character. Every row uses the same layout and holder.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.ScoreItem;

public class EstimateResultAdapter extends BaseAdapter<ScoreItem, EstimateResultAdapter.VH> {

    public EstimateResultAdapter(Context context) {
        super(context);
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int position) {
        // Each row is inflated from the result item layout without attaching it, leaving
        // RecyclerView to attach it.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_estimate_result, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ScoreItem item = mDatas.get(position);
        holder.tvTitle.setText(item.getChapTitle());
        // The score is joined to the unit by string concatenation, so it appears in its type's
        // default text form.
        holder.tvScore.setText(item.getScore() + "分");

    }

    /**
     * Holder whose title and score fields ButterKnife fills in the constructor.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_score)
        TextView tvScore;

        VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
