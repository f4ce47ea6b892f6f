/*
 * Adapter over a list of strings, which BaseAdapter stores and counts, with rows built from the
 * campus scenery item layout. onCreateViewHolder inflates a row with the adapter's own context and
 * wraps it in VH, which ButterKnife fills with the picture, title, time, and view count views.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;

public class CampusSceneryAdapter extends BaseAdapter<String, CampusSceneryAdapter.VH> {
    public CampusSceneryAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is passed only so
        // the row gets its layout params from it.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_campus_scenery, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

    }

    /**
     * Because VH is static, a holder keeps no reference to the adapter.
     */
    static class VH extends RecyclerView.ViewHolder {


        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_watch_num)
        TextView tvWatchNum;
    }
}
