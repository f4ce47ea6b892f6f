package com.braviro.study.util.refresh;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the rows in mDatas, and after the first
 * setDefaultFooterStatus call adds one LoadingFooter row after them. Subclasses create and bind
 * only their own rows, through onCreate and onBind.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_NORMAL = 0;
    /**
     * Subclass view types must never equal Integer.MIN_VALUE, or their rows would be taken for the
     * footer.
     */
    public static final int TYPE_FOOTER = Integer.MIN_VALUE;

    protected ArrayList<T> mDatas = new ArrayList<>();

    /**
     * One view instance serves every footer row. It is created on the first setDefaultFooterStatus
     * and never removed.
     */
    private LoadingFooter mFooterView;

    /**
     * Replaces the rows with a copy of datas (null counts as empty) and redraws the list.
     */
    public void setDatas(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // Redraws the whole list, footer included.
        notifyDataSetChanged();
    }

    /**
     * Appends datas after the current rows.
     */
    public void addDatas(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * The footer state, Normal until one is set.
     */
    public LoadingFooter.State getDefaultFooterStatus(Context context) {
        return mFooterView == null ? LoadingFooter.State.Normal : mFooterView.getState();
    }

    /**
     * Sets the footer state; the first call adds the footer row.
     */
    public void setDefaultFooterStatus(Context context, LoadingFooter.State state) {
        if (mFooterView == null) {
            mFooterView = new LoadingFooter(context);
            mFooterView.setState(state);
            // The footer goes at index mDatas.size(), right after the last data row.
            notifyItemInserted(mDatas.size());
        } else {
            mFooterView.setState(state);
        }
    }

    private boolean hasFooter() {
        return mFooterView != null;
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position. With 10 rows it is position 10.
        if (hasFooter() && position == mDatas.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The single footer view may still sit in an older parent. A view can have only one
            // parent, so it is detached first.
            if (mFooterView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
            }
            // Replaces the LinearLayout params set in LoadingFooter with the type RecyclerView
            // expects of its children.
            mFooterView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterHolder(mFooterView);
        }
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing to bind; the footer's look is set through setDefaultFooterStatus.
        if (getItemViewType(position) == TYPE_FOOTER) {
            return;
        }
        onBind(holder, position, mDatas.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // The footer takes a whole row of a grid.
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == TYPE_FOOTER) {
                        return gridManager.getSpanCount();
                    }
                    // Other rows keep the span the earlier lookup gave them.
                    return lookup == null ? 1 : lookup.getSpanSize(position);
                }
            });
        }
    }

    /**
     * Creates the holder of one data row.
     */
    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, final int viewType);

    /**
     * Binds the row at position (an index into mDatas) to data.
     */
    public abstract void onBind(RecyclerView.ViewHolder viewHolder, int position, T data);

    static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(LoadingFooter itemView) {
            super(itemView);
        }
    }
}
