/*
 * Feeds banner pages of hot topics; each page is one PagerHotsBean whose hot list is shown as a
 * two-column grid through a new InnerTopicAdapter. The banner library creates page holders with
 * onCreateHolder and calls onBindView for each page. Each bind rebuilds the adapter and layout
 * manager of that page's grid.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.CommunityHotsBean;
import com.braviro.study.javaBean.PagerHotsBean;
import com.braviro.study.view.SpaceItemDecoration;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CommunityHotsAdapter extends BannerAdapter<PagerHotsBean, CommunityHotsAdapter.BannerViewHolder> {
    private Context mContext;

    public CommunityHotsAdapter(Context mContext, List<PagerHotsBean> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        BannerViewHolder bannerViewHolder = new BannerViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_community_hots, parent, false));
        return bannerViewHolder;
    }

    @Override
    public void onBindView(BannerViewHolder holder, PagerHotsBean data, int position, int size) {
        // Looks the page up in mDatas by position rather than using the data argument, so position
        // has to be a valid index into that list.
        List<CommunityHotsBean.DataBean.HotListBean> hotList = mDatas.get(position).getHotList();
        InnerTopicAdapter adapter = new InnerTopicAdapter(mContext);
        holder.recyclerView.setAdapter(adapter);
        // 复用的holder已带有间距装饰，不重复添加
        if (holder.recyclerView.getItemDecorationCount() == 0) {
            holder.recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        }
        // Two columns, so a hot list of five topics takes three rows.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter.setDatas(hotList);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
