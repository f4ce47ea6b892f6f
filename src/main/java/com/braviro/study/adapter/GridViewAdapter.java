/*
 * Shows a grid of picked image paths with one extra "add" cell after them, up to nine cells.
 * getCount adds the add cell until the limit is reached. getView draws path cells with a delete
 * button and draws the add cell as a padded icon. Delete taps report their position through the
 * one registered OnItemClickListener.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.braviro.study.R;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

import java.util.List;

public class GridViewAdapter extends android.widget.BaseAdapter {

    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;

    protected OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    public interface OnItemClickListener {
        void onItemViewClick(View view, int position);
    }

    public GridViewAdapter(Context context, List<String> imgList) {
        this.mContext = context;
        this.mList = imgList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // With a null list the grid still shows a single add cell.
        int count = 1;
        if (mList != null) {
            count = mList.size() + 1;
        }
        // The add cell is dropped once the grid would exceed nine cells: 8 paths give 9 cells (8 +
        // add), while 9 paths give 10, so only the 9 images are shown.
        if (count > 9) {//控制个数
            return mList.size();
        } else {
            return count;
        }
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated for every call and convertView is ignored, so no earlier cell
        // state carries over.
        View view = inflater.inflate(R.layout.grid_item, parent, false);

        ImageView imageView = view.findViewById(R.id.pic_iv);
        ImageView deleteImg = view.findViewById(R.id.pic_delete);
        // Positions past the last path are the add cell.
        if (position < mList.size()) {
            String path = mList.get(position);
            Glide.with(mContext).load(path).centerCrop().into(imageView);
            deleteImg.setVisibility(View.VISIBLE);
        } else {
            imageView.setBackgroundResource(R.drawable.icon_picture);
            // ScreenUtil.dip2px turns 18 dp into pixels, which insets the icon inside the cell.
            imageView.setPadding(ScreenUtil.dip2px(18),
                    ScreenUtil.dip2px(18),
                    ScreenUtil.dip2px(18),
                    ScreenUtil.dip2px(18));
        }
        // The handler is attached at every position and reports the clicked view and its position;
        // the caller decides what the position means.
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemViewClick(v, position);
                }
            }
        });
        return view;
    }

}
