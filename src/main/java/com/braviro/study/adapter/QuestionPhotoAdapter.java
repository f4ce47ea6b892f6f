/*
 * Shows a list of image URLs, one per row, loaded with Glide. Tapping a row opens
 * TaskBigImgActivity with the full list under "paths" and the tapped index under "position", so
 * the viewer can start at that image.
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
import com.braviro.study.R;
import com.braviro.study.community.TaskBigImgActivity;

import java.util.ArrayList;

public class QuestionPhotoAdapter extends BaseAdapter<String, QuestionPhotoAdapter.VH> {
    public QuestionPhotoAdapter(Context context) {
        super(context);
    }

    /**
     * Uses mContext to start the activity, so the context given to the constructor must be able to
     * launch activities.
     */
    private void viewPluImg(ArrayList<String> imgs, int position) {
        Intent intent = new Intent(mContext, TaskBigImgActivity.class);
        intent.putStringArrayListExtra("paths", imgs);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    @Override
    public QuestionPhotoAdapter.VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_adapter_community, viewGroup, false);
        return new QuestionPhotoAdapter.VH(view);
    }

    @Override
    public void onBindViewHolder(QuestionPhotoAdapter.VH vh, final int i) {
        Glide.with(mContext).load(mDatas.get(i)).into(vh.ivPhoto);
        // The list is cast to ArrayList to fit putStringArrayListExtra, so mDatas must be an
        // ArrayList at run time or the click throws ClassCastException.
        vh.itemView.setOnClickListener(v -> viewPluImg((ArrayList<String>) mDatas, i));
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
