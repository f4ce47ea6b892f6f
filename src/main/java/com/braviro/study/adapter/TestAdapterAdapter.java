/*
 * Shows a list of image addresses as cropped photo thumbnails. BaseRecyclerAdapter hands each
 * String item to onBind, which loads it into the holder's ImageView with Glide and, on tap, opens
 * ImageDialog with the same address.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.util.dialog.ImageDialog;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

public class TestAdapterAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Kept for the adapter's whole lifetime; it is used both as the Glide request scope and to
     * start ImageDialog.
     */
    private Context mContext;

    public TestAdapterAdapter(Context context) {
        mContext = context;
    }

    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the item layout's parameters apply,
        // while RecyclerView stays in charge of attaching the view.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_adapter_test, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, final String bean) {

        // Holders of any other type are left as they are.
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // With DiskCacheStrategy.NONE each bind loads the address again unless Glide still
            // holds it in memory; the same drawable covers both loading and failure.
            RequestOptions requestOption = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_seat)
                    .error(R.drawable.icon_seat)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(bean).apply(requestOption).into(holder.ivPhoto);
            // Every bind replaces the previous listener, so a recycled holder always opens its
            // current item, passed under the "imgUrl" extra.
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ImageDialog.class);
                    intent.putExtra("imgUrl", bean);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * ButterKnife.bind in the constructor fills both fields; wholeLl is bound but not read by this
     * adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
