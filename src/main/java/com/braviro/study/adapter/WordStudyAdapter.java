/*
 * Shows a list of vocabulary entries. Each row holds the English word, a description line, the
 * Chinese text and an example sentence whose marked areas are coloured green. onCreate inflates
 * adapter_wordstudy and onBind fills it and attaches click handlers that capture that row's bean.
 * Rows whose URL contains "mp3" show a play icon. Tapping it swaps to the animated icon and plays
 * the clip through one MediaPlayer shared by the whole adapter: goRead replaces that player on
 * every tap and mpStop releases it. A tap on the row passes the bean to the listener given to
 * setOnItemClickLitener.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.BeanWordList;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

import java.io.IOException;

import pl.droidsonroids.gif.GifImageView;

public class WordStudyAdapter extends BaseRecyclerAdapter<BeanWordList.DataBean.WordListBean> {

    /**
     * Used only to resolve the highlight colour resource.
     */
    private Context mContext;
    /**
     * Holds only the most recently created player; each tap in goRead releases and replaces it.
     */
    private MediaPlayer mp;
    /**
     * While null, row taps are ignored.
     */
    private OnItemClickLitener mOnItemClickLitener;


    public WordStudyAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_wordstudy, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final BeanWordList.DataBean.WordListBean bean) {
        // Holders of any other type are left untouched.
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            myHolder.tvWord.setText(bean.getWordEn());
            myHolder.tvPhoneticSymbols.setText(bean.getWordDesc());
            myHolder.tvPartSpeech.setText(bean.getWordCh());
            // Only one or two highlight areas are coloured; any other count shows the plain text.
            switch (bean.getAreas().size()) {
                case 1:
                    SpannableString spannableString = new SpannableString(bean.getWordText());
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_green_color));
                    // start and end are character offsets into getWordText().
                    // SPAN_INCLUSIVE_EXCLUSIVE colours start through end-1, so start 4 and end 9
                    // colour five characters. Offsets outside the text make setSpan throw.
                    spannableString.setSpan(colorSpan, bean.getAreas().get(0).getStart(), bean.getAreas().get(0).getEnd(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    myHolder.tvExample.setText(spannableString);
                    break;
                case 2:
                    SpannableString spannableString2 = new SpannableString(bean.getWordText());
                    ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_green_color));
                    spannableString2.setSpan(colorSpan2, bean.getAreas().get(0).getStart(), bean.getAreas().get(0).getEnd(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The second area gets a new span object, because setting an already attached
                    // span on the same Spannable moves it instead of adding a second one.
                    spannableString2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_green_color)), bean.getAreas().get(1).getStart(), bean.getAreas().get(1).getEnd(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    myHolder.tvExample.setText(spannableString2);
                    break;
                default:
                    myHolder.tvExample.setText(bean.getWordText());
                    break;
            }
            // This is a plain substring test, so any URL containing "mp3" anywhere shows the icon.
            // A null URL throws here.
            if (bean.getUrl().contains("mp3")) {
                myHolder.ivRead2.setVisibility(View.VISIBLE);
            } else {
                myHolder.ivRead2.setVisibility(View.GONE);
            }
            // Holders are recycled, so the animated icon is reset on every bind. Otherwise a row
            // scrolled in could show the state left by another item.
            myHolder.ivRead.setVisibility(View.GONE);

            myHolder.ivRead2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icons swap before goRead, so the animated icon shows while the clip is
                    // still preparing.
                    myHolder.ivRead2.setVisibility(View.GONE);
                    myHolder.ivRead.setVisibility(View.VISIBLE);
                    goRead(bean.getUrl(), myHolder.ivRead2, myHolder.ivRead);
                }
            });
            myHolder.ivRead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the icons are swapped back here; the player itself is not touched by
                    // this handler.
                    myHolder.ivRead2.setVisibility(View.VISIBLE);
                    myHolder.ivRead.setVisibility(View.GONE);
                }
            });

            myHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });
        }
    }

    /**
     * Prepares asynchronously and starts playback once the player is prepared.
     */
    private void goRead(String mp3Url, final ImageView ivRead2, final ImageView ivRead) {
        // The earlier clip is released before a new player is made, so at most one player exists.
        // The icons of the row that started it are not reset here.
        if (mp != null) {
            mp.release();
        }
        mp = new MediaPlayer();
        try {
            mp.setDataSource(mp3Url);
            // prepareAsync returns at once, and the prepared listener below starts playback later.
            // After an IOException the player is still kept in mp.
            mp.prepareAsync();
        } catch (IOException e) {
            // A failed setDataSource is only logged and the icons are restored.
            e.printStackTrace();
            ivRead2.setVisibility(View.VISIBLE);
            ivRead.setVisibility(View.GONE);
        }
        //播放音频
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivRead2.setVisibility(View.VISIBLE);
                ivRead.setVisibility(View.GONE);
            }
        });
        // The completion listener above restores the icons of the row that started this clip,
        // because it captured that row's views.
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                player.start();
            }
        });
    }

    /**
     * Releases (and so stops) the latest player created by goRead.
     */
    public void mpStop() {
        if (mp != null) {
            mp.release();
            // Set to null so a later mpStop or goRead does not release the same player again.
            mp = null;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.tv_phonetic_symbols)
        TextView tvPhoneticSymbols;
        @BindView(R.id.tv_part_speech)
        TextView tvPartSpeech;
        @BindView(R.id.tv_example)
        TextView tvExample;
        @BindView(R.id.iv_read)
        GifImageView ivRead;
        @BindView(R.id.iv_read2)
        ImageView ivRead2;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(MyViewHolder.this, itemView);
        }
    }

    //回调函数
    public interface OnItemClickLitener {
        /**
         * Receives the bean of the tapped row.
         */
        void onItemClick(BeanWordList.DataBean.WordListBean bean);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
