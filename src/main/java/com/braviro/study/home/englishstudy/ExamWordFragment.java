/*
 * Shows one word on a pager page: its English text, description, Chinese text, example, position
 * label and favourite state, plus an answer panel that is hidden until revealed. The host calls
 * setWord, setIndex and setClickListener before the view exists, and onViewCreated then fills the
 * views through refreshView, which also matches the answer panel to the word's flag. A tap on the
 * favourite icon flips the word's favourite flag, redraws the icon and reports the position to the
 * listener. A tap on the reveal panel shows the answer and marks the host activity's list entry. A
 * tap on the read icon restarts a frame animation and plays the word's audio through
 * ExamMediaPlayer.getIntance().
 */
package com.braviro.study.home.englishstudy;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.BeanTestList;
import com.braviro.study.javaBean.BeanWordList;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ExamWordFragment extends Fragment {

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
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
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.ll_show_answer)
    LinearLayout llShowAnswer;

    /**
     * The word this page shows, read by refreshView and by the click handlers; the favourite
     * handler does nothing while it is null, and the read handler then only skips the audio.
     */
    public BeanWordList.DataBean.WordListBean wordBean;
    public ExamWordActivity mContext;
    public List<BeanTestList.DataBean.PracticeDtosBean.PracticesBean> practicesBeanList;

    private AnimationDrawable animationDrawable;
    /**
     * wordIndex is the text put in tvNum, while index is the word's position, passed to the
     * favourite listener and used to mark the host's list entry; the reveal tap is ignored while
     * index is null.
     */
    private String wordIndex;
    private Integer index;

    public interface OnItemClick {
        void OnShoucangClick(Integer index);
        void OnAnswerClick(BeanWordList.DataBean.WordListBean listBean);
    }

    /**
     * Stays null until setClickListener is called, and the favourite tap calls it without a check,
     * so a listener has to be set before that icon can be tapped.
     */
    public OnItemClick mClickFunc = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public void setWord(BeanWordList.DataBean.WordListBean wordBean) {
        this.wordBean = wordBean;
    }

    public void setIndex(String wordIndex,Integer index){
        this.wordIndex = wordIndex;
        this.index = index;
    }

    public void setClickListener(ExamWordFragment.OnItemClick mClickFunc){
        this.mClickFunc = mClickFunc;
    }


    /**
     * Needs bound views, so it can only run after onCreateView; the favourite icon is the outline
     * one only for flag 0 and the filled one for any other value.
     */
    public void refreshView() {
        if (wordBean == null) return;
        tvWord.setText(wordBean.getWordEn());
        tvPhoneticSymbols.setText(wordBean.getWordDesc());
        tvPartSpeech.setText(wordBean.getWordCh());
        tvExample.setText(wordBean.getWordText());
        tvNum.setText(wordIndex);
        if (wordBean.getFavoritesFlag() == 0) {
            ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.icon_tool_collection_nvl));
        } else {
            ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.icon_tool_collection));
        }
        ivCollection.setFocusableInTouchMode(false);
        ifShowAnswer();
    }

    /**
     * A true flag shows the answer and hides the reveal panel, and false does the opposite; it
     * returns early when the panel is already in the wanted state.
     */
    private void ifShowAnswer(){
        if (wordBean==null) return;
        if (wordBean.getFlag()){
            if (llAnswer.getVisibility() == View.VISIBLE) return;
            llAnswer.setVisibility(View.VISIBLE);
            llShowAnswer.setVisibility(View.GONE);
        }else {
            if (llAnswer.getVisibility() == View.GONE) return;
            llAnswer.setVisibility(View.GONE);
            llShowAnswer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_exam_word_detail, container, false);
        ButterKnife.bind(this, root);
        // The host has to be an ExamWordActivity or this cast throws; the reveal handler reads
        // that activity's list.
        mContext = (ExamWordActivity) getActivity();
        // The view's background has to be an AnimationDrawable for this cast to succeed.
        animationDrawable = (AnimationDrawable) ivRead2.getBackground();
        ivRead2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("lg", "fragment onCreateView" + (animationDrawable.isRunning() ? "true" : "false"));
                // A tap during playback first rewinds the animation to frame 0 and stops the
                // player, so every tap restarts from the beginning.
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                    ExamMediaPlayer.getIntance().stop();
                }
                animationDrawable.start();
                if (wordBean != null)
                    ExamMediaPlayer.getIntance().play(wordBean.getUrl());
            }
        });
        ivCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wordBean != null) {
                    int flag = wordBean.getFavoritesFlag();
                    // Toggles 1 to 0 and any other value to 1, so 0 becomes 1; refreshView redraws
                    // the icon before the listener is told the position.
                    wordBean.setFavoritesFlag(flag == 1 ? 0 : 1);
                    refreshView();
                    mClickFunc.OnShoucangClick(index);
                }
            }
        });

        llShowAnswer.setOnClickListener(v->{
            // Acts only while the answer is hidden and the position is known; the flag is also
            // written to the host's list entry, so the host's copy records the reveal.
            if (index == null || llAnswer.getVisibility() != View.GONE) return;
            llAnswer.setVisibility(View.VISIBLE);
            llShowAnswer.setVisibility(View.GONE);
            mContext.listBeanList.get(index).setFlag(true);
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshView();
        // Set only after the first refresh, so a visibility change that arrives before the views
        // exist skips ifShowAnswer.
        prepare = true;
    }

    private boolean prepare; //是否准备就绪
    private boolean loaded;  //是否加载过装填

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(prepare){
            ifShowAnswer();
        }
    }

    @Override
    public void onDestroyView() {
        Log.e("lg", "fragment onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.e("lg", "fragment onDestroy");
        // Stops the frame animation if it is still running, then releases the player returned by
        // getIntance.
        if (animationDrawable != null) {
            if (animationDrawable.isRunning())
                animationDrawable.stop();
        }
        ExamMediaPlayer.getIntance().release();
        super.onDestroy();
    }
}
