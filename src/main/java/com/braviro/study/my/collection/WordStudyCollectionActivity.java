/*
 * Shows one favorited word from extras set by the favorites list, colors one or two ranges of its
 * example sentence and plays its audio from a url. The two read icons swap visibility to show the
 * playing and idle states, while setRead and setStop share one MediaPlayer that onDestroy also
 * releases. The star icon flips isCollection locally and then sends a favorites change request for
 * this word's id; the response shows a toast only on a non-zero status.
 */
package com.braviro.study.my.collection;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanUserFavoritesChange;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

/**
 * @desc:背单词收藏
 */
public class WordStudyCollectionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView  tvTitle;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_word)
    TextView      tvWord;
    @BindView(R.id.tv_phonetic_symbols)
    TextView      tvPhoneticSymbols;
    @BindView(R.id.iv_read)
    GifImageView ivRead;
    @BindView(R.id.tv_part_speech)
    TextView      tvPartSpeech;
    @BindView(R.id.tv_example)
    TextView      tvExample;
    @BindView(R.id.iv_read2)
    ImageView     ivRead2;
    /**
     * Starts true because the screen is opened from the favorites list; each star tap flips it
     * before the change request is sent.
     */
    private boolean isCollection = true;
    private Handler handler = new Handler();
    /**
     * Read from the intent in init; it defaults to 0 when the extra is absent.
     */
    private int id;
    private String url;
    /**
     * Holds at most one player; it is null before the first play and after setStop.
     */
    private MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_study_collection);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        ivCollection.setOnClickListener(this);
        ivRead.setOnClickListener(this);
        ivRead2.setOnClickListener(this);
        Intent intent = getIntent();
        tvTitle.setText(intent.getStringExtra("title"));
        id = intent.getIntExtra("id",0);
        url = intent.getStringExtra("url");
        tvWord.setText(intent.getStringExtra("wordEn"));
        tvPhoneticSymbols.setText(intent.getStringExtra("WordDesc"));
        tvPartSpeech.setText(intent.getStringExtra("WordCh"));
        tvExample.setText(intent.getStringExtra("wordText"));

        switch (intent.getIntExtra("size",1)){
            case 1:
                SpannableString styleSpan = new SpannableString(intent.getStringExtra("wordText"));
                styleSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_green_color)), intent.getIntExtra("start1", 0), intent.getIntExtra("end1", 0), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvExample.setText(styleSpan);
                break;
            case 2:
                SpannableString styleSpan2 = new SpannableString(intent.getStringExtra("wordText"));
                styleSpan2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_green_color)), intent.getIntExtra("start1", 0), intent.getIntExtra("end1", 0), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The second range falls back to 1..1, an empty span, when its extras are absent.
                styleSpan2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_green_color)), intent.getIntExtra("start2", 1), intent.getIntExtra("end2", 1), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvExample.setText(styleSpan2);
                break;
        }
    }

    //播放
    private void setRead() {
        // A new player is made on every play and the earlier one is released first.
        if (mp != null) {
            mp.release();
        }
        mp = new MediaPlayer();
        try {
            mp.setDataSource(url);
            // The url loads in the background and playback starts once it is prepared.
            mp.prepareAsync();
        } catch (Exception e) {
            // A failing setDataSource or prepareAsync releases the player and shows the idle icon
            // again, so the screen does not stay in the playing state.
            e.printStackTrace();
            mp.release();
            mp = null;
            ivRead2.setVisibility(View.VISIBLE);
            ivRead.setVisibility(View.GONE);
            return;
        }
        // Completion swaps the icons back to the idle state; onPrepared starts playback once
        // loading finishes.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                //播放完成
                ivRead2.setVisibility(View.VISIBLE);
                ivRead.setVisibility(View.GONE);
            }
        });
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });
    }

    //停止
    public void setStop(){
        // Releases without touching the icons; callers set them themselves.
        if (mp != null){
            mp.release();
            mp = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player so audio does not go on after the screen closes.
        setStop();
        super.onDestroy();
    }

    private void setCollection() {
        // The icon flips before the request goes out, so it shows the new state whatever the
        // server replies.
        if (isCollection){
            isCollection = false;
            ivCollection.setImageResource(R.drawable.icon_tool_collection_nvl);
        }else {
            isCollection = true;
            ivCollection.setImageResource(R.drawable.icon_tool_collection);
        }

        getCollection();
    }


    private void getCollection(){
        // relativeIds is a one-element list holding this word's id, and type 4 matches the
        // favorites tab of the list.
        List list = new ArrayList();
        list.add(id);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("type", 4);
        map.put("relativeIds", list);

        // isCollection is not sent; the request is the same for both directions of the toggle.
        GeneratorHy.creatRequest(mContext, "user/favorites/change", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response,mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUserFavoritesChange change = JsonUtil.fromJson(response, BeanUserFavoritesChange.class);
                            // A non-zero status only shows the server message; isCollection and
                            // the icon keep their toggled values.
                            if(change.getStatus() != 0){
                                ToastUtils.showToast(mContext,change.getMessage());
                            }

                        }
                    });
                    closeProgressDialog();
                }catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                    Log.i("cj"," kre = "+kre.getMessage());
                    closeProgressDialog();
                } catch (Exception e) {
                    Log.i("cj"," e = "+e.getMessage());
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                closeProgressDialog();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_collection:
                setCollection();
                break;
            // iv_read is shown while playing, so tapping it stops playback; iv_read2 is shown
            // while idle, so tapping it starts playback.
            case R.id.iv_read:
                ivRead.setVisibility(View.GONE);
                ivRead2.setVisibility(View.VISIBLE);
                setStop();
                break;
            case R.id.iv_read2:
                ivRead.setVisibility(View.VISIBLE);
                ivRead2.setVisibility(View.GONE);
                setRead();
                break;
        }
    }
}
