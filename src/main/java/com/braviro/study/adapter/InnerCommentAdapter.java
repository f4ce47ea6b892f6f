/*
 * Renders nested replies under a community post. Each row has an avatar, a name and one styled
 * content line. The content line is built from a "回复<name>：" prefix when the reply targets another
 * user, then the reply text, then an optional picture icon and a "查看图片" link. The link opens
 * TaskBigImgActivity with the reply's image URLs. Row taps, and avatar taps for users whose auth
 * level is above 3, go to the data click listener from BaseAdapter along with the bean.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.community.TaskBigImgActivity;
import com.braviro.study.javaBean.BeanCommunityDetail;
import com.braviro.study.util.PV;
import com.braviro.study.view.RoundImageView;

import java.util.ArrayList;

public class InnerCommentAdapter extends BaseAdapter<
        BeanCommunityDetail.DataBean.ReplyDtosBean.DetailDtosBean,
        InnerCommentAdapter.VH> {

    public InnerCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public InnerCommentAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InnerCommentAdapter.VH(LayoutInflater.from(mContext).inflate(R.layout.item_inner_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(final InnerCommentAdapter.VH vh, final int position) {
        // The bean is taken once, and the click lambdas capture it so they report this row's data.
        final BeanCommunityDetail.DataBean.ReplyDtosBean.DetailDtosBean bean = mDatas.get(position);
        // The default head icon is shown while loading and on failure; disk caching is off.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_head_portrait)
                .error(R.drawable.icon_head_portrait)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext)
                .load(bean.getUserImage())
                .apply(options)
                .into(vh.ivAvater);
        vh.tvName.setText(bean.getUserName());
        SpannableStringBuilder nickBuilder = new SpannableStringBuilder();
        // The reply prefix is built only when the reply names a parent user.
        if (bean.getParentUserId() != null) {
            nickBuilder.append("回复");
            nickBuilder.append(bean.getParentUserName() + "：");
            // The span starts at 2 to skip the two characters of "回复". For a parent name "Li", the
            // text is "回复Li：" and the color covers [2,5), which is "Li：".
            nickBuilder.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#3E579E")),
                    2,
                    2 + (bean.getParentUserName() + "：").length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Avatar clicks are wired only when the global user info reports auth above 3. For other
        // users this bind sets no avatar handler.
        if (PV.beanUserInfo.getData().getAuth() > 3) {//auth：大于3
            vh.ivAvater.setOnClickListener(v -> {
                if (mOnItemDataClickListener != null) {
                    mOnItemDataClickListener.onItemClick(v, position, bean);
                }
            });
        }

        SpannableStringBuilder roleBuilder = new SpannableStringBuilder();
        roleBuilder.append(nickBuilder);

        if (!TextUtils.isEmpty(bean.getReplyContent())) {
            roleBuilder.append(bean.getReplyContent());
        }

        // Marks where the picture marker will start, right after the prefix and the reply text.
        int oldBuilderLength = roleBuilder.length();

        // The icon and link are added only when the reply has at least one image URL.
        if (bean.getDetailUrls() != null && bean.getDetailUrls().size() > 0) {
            // The single space is a placeholder that the ImageSpan draws over, so the icon takes
            // one character: with 10 characters before it, the space is index 10, the icon covers
            // [10,11) and startIndex is 11.
            roleBuilder.append(" ");
            int startIndex = roleBuilder.length();
            //1.动态添加一个图片
            ImageSpan imgSpan = new ImageSpan(mContext, R.drawable.icon_pic);
            //2.画图
            roleBuilder.setSpan(imgSpan, oldBuilderLength, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // "查看图片" is four characters, so startIndex + 4 ends the link exactly at the end of the
            // text; continuing the example, the link covers [11,15).
            roleBuilder.append("查看图片");
            // 设置高亮样式
            roleBuilder.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#3E579E")),
                    startIndex,
                    startIndex + 4,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 设置部分文字点击事件
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Always opens at the first image. The URL list must be an ArrayList at
                    // runtime for this cast to work.
                    viewPluImg(
                            (ArrayList<String>) bean.getDetailUrls(),
                            0);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Sets the link color and removes the default underline, so the link matches
                    // the colored span without looking like a plain hyperlink.
                    super.updateDrawState(ds);
                    int color = 0xff3E579E;
                    ds.setColor(color);
                    ds.setUnderlineText(false);      //去掉下划线
                }
            };
            roleBuilder.setSpan(clickableSpan1, startIndex, startIndex + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        vh.tvContent.setText(roleBuilder);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the "查看图片"
        // text would not respond.
        vh.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps the tapped link from flashing a background color.
        vh.tvContent.setHighlightColor(mContext.getResources().getColor(R.color.transparent));
        // Row taps report the view, the position and the bean through the same listener used for
        // the avatar.
        vh.itemView.setOnClickListener(v -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemClick(v, position, bean);
            }
        });
    }

    /**
     * 查看大图
     */
    private void viewPluImg(ArrayList<String> list, int position) {
        // Sends the URL list under "paths" and the start index under "position" for the viewer
        // activity.
        Intent intent = new Intent(mContext, TaskBigImgActivity.class);
        intent.putStringArrayListExtra("paths", list);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    /**
     * Holder whose eight fields are filled by ButterKnife; onBind only uses the avatar, name and
     * content views.
     */
    static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avater)
        RoundImageView ivAvater;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_answer)
        ImageView ivAnswer;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.iv_zan)
        ImageView ivZan;
        @BindView(R.id.tv_zan)
        TextView tvZan;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
