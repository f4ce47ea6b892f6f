/*
 * Shows a list of image URLs as rounded thumbnails and opens a full-screen viewer on tap.
 * BaseAdapter supplies mContext and mDatas. onCreateViewHolder inflates item_photo, and VH gets
 * its ImageView through ButterKnife. onBindViewHolder loads the URL with Glide and sets a click
 * listener that passes the whole list and the tapped position to viewPluImg.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.braviro.study.R;
import com.braviro.study.community.TaskBigImgActivity;
import com.braviro.study.util.GlideRoundTransform;

import java.util.ArrayList;

public class MessagePhotoAdapter extends BaseAdapter<String, MessagePhotoAdapter.VH> {
    public MessagePhotoAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The URL at this position is loaded by Glide through a GlideRoundTransform built from
        // mContext and 5, then shown in holder.image.
        Glide.with(mContext).load(mDatas.get(position))
                .transform(new GlideRoundTransform(mContext, 5))
                .into(holder.image);

        holder.itemView.setOnClickListener(v -> {
            viewPluImg((ArrayList<String>) mDatas,position);
        });
    }

    /**
     * Puts every URL under "paths" and the tapped index under "position", so TaskBigImgActivity
     * receives the whole set plus the image to start at; the activity is started from mContext.
     */
    private void viewPluImg(ArrayList<String> urls, int position) {
        Intent intent = new Intent(mContext, TaskBigImgActivity.class);
        intent.putStringArrayListExtra("paths", urls);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
