/*
 * Shows a list of study-note history rows, each with the author's avatar and name, the note's
 * time, text and level badge, two three-column image grids and a teacher reply line. The adapter
 * takes its items from the base class's mDatas, inflates each row and binds it from one bean. When
 * the bean carries no note object, the note views are cleared or hidden. VH holds the row's views,
 * which ButterKnife fills when the holder is constructed.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.javaBean.StudyProjectHistoryBean;
import com.braviro.study.util.timearea.TimeUtil;
import com.braviro.study.view.RoundImageView;

public class StudyNoteHistoryAdapter extends BaseAdapter<StudyProjectHistoryBean.DataBeanX.DataBean,StudyNoteHistoryAdapter.VH>{

    public StudyNoteHistoryAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public StudyNoteHistoryAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_study_note_history, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        StudyProjectHistoryBean.DataBeanX.DataBean bean=mDatas.get(position);
        //头像
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_head_portrait)
                .error(R.drawable.icon_head_portrait)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(bean.getImageUrl()).apply(options).into(holder.ivUserPhoto);
        //用户名
        holder.userName.setText(bean.getUserName());
        //笔记
        if (bean.getUserTaskNoteDto() != null){
            //笔记时间
            holder.tvTime.setText(TimeUtil.longToTime(bean.getUserTaskNoteDto().getCreateDateUnix(),"yyyy-MM-dd HH:mm"));
            //笔记
            if (!TextUtils.isEmpty(bean.getUserTaskNoteDto().getNoteRemark())){
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(bean.getUserTaskNoteDto().getNoteRemark());
            }else {
                holder.tvContent.setVisibility(View.GONE);
            }
            //精品笔记
            if (bean.getUserTaskNoteDto().getBoutiqueFlag() == 0){
                holder.ivGood.setVisibility(View.GONE);
            }else if (bean.getUserTaskNoteDto().getBoutiqueFlag() == 1){
                holder.ivGood.setVisibility(View.VISIBLE);
                if (bean.getUserTaskNoteDto().getNoteLevel().equals("D")){
                    holder.ivGood.setImageResource(R.drawable.note_level_d);
                }else if (bean.getUserTaskNoteDto().getNoteLevel().equals("C")){
                    holder.ivGood.setImageResource(R.drawable.note_level_c);
                }else if (bean.getUserTaskNoteDto().getNoteLevel().equals("B")){
                    holder.ivGood.setImageResource(R.drawable.note_level_b);
                }else {
                    holder.ivGood.setImageResource(R.drawable.note_level_a);
                }
            }
            //列表图片
            CommunityDetailsAdapterAdapter adapter=new CommunityDetailsAdapterAdapter(mContext);
            holder.listRv.setLayoutManager(new GridLayoutManager(mContext,3));
            holder.listRv.setItemAnimator(new DefaultItemAnimator());
            holder.listRv.setAdapter(adapter);
            if (bean.getUserTaskNoteDto().getFileUrls() != null && bean.getUserTaskNoteDto().getFileUrls().size()>0){
                adapter.setDatas(bean.getUserTaskNoteDto().getFileUrls());
            }
            //回复列表图片
            CommunityDetailsAdapterAdapter answerAdapter=new CommunityDetailsAdapterAdapter(mContext);
            holder.tvAnswerContentListRv.setLayoutManager(new GridLayoutManager(mContext,3));
            holder.tvAnswerContentListRv.setItemAnimator(new DefaultItemAnimator());
            holder.tvAnswerContentListRv.setAdapter(answerAdapter);
            if (bean.getUserTaskNoteDto().getFileReplyUrls() !=null && bean.getUserTaskNoteDto().getFileReplyUrls().size()>0){
                answerAdapter.setDatas(bean.getUserTaskNoteDto().getFileReplyUrls());
            }
        }else {
            // With no note, the time is cleared, both grids are detached and the text is hidden,
            // so nothing from the row's previous item stays visible.
            holder.tvTime.setText("");
            holder.ivGood.setVisibility(View.GONE);
            holder.listRv.setAdapter(null);
            holder.tvAnswerContentListRv.setAdapter(null);
            holder.tvContent.setVisibility(View.GONE);
            holder.tvContent.setHint("笔记暂未上传哦");
        }
        //回复
        holder.tvAnswerContent.setText("");
        if (bean.getReplyFlag() == 0){
            holder.tvAnswerContent.setHint("老师暂未回复哦");
        }else if (bean.getReplyFlag() == 1){
            if (!TextUtils.isEmpty(bean.getUserTaskNoteDto().getNoteReply())){
                holder.tvAnswerContent.setText(bean.getUserTaskNoteDto().getNoteReply());
            }
        }
    }

    /**
     * The row's views are looked up once per inflated row and reused on every later bind.
     */
    static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_photo)
        RoundImageView ivUserPhoto;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.list_rv)
        RecyclerView listRv;
        @BindView(R.id.tv_answer_content)
        TextView tvAnswerContent;
        @BindView(R.id.tv_answer_content_list_rv)
        RecyclerView tvAnswerContentListRv;
        @BindView(R.id.box_content)
        LinearLayout boxContent;
        @BindView(R.id.iv_good)
        ImageView ivGood;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
