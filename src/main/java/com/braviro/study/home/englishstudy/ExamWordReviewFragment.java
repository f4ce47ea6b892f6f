/*
 * Builds each review page from the word and position handed in before its view exists, then keeps
 * the page in step with that word. refreshView draws the text, the favourite icon and the answer
 * state, and the click handlers change the word's favourite flag or reveal state and then tell
 * mClickFunc. The revealed state lives on the word (getFlag) and on the activity's listBeanList
 * entry at index, so it outlives the page's views. All pages share the ExamMediaPlayer singleton,
 * so starting a sound on one page stops any sound already playing.
 */
package com.braviro.study.home.englishstudy;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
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
import com.braviro.study.javaBean.BeanWordList;

import pl.droidsonroids.gif.GifImageView;

/**
 * Page for one word in the review (ExamWordReviewActivity): the same page as ExamWordFragment,
 * showing the word, its phonetics, meaning and example, playing its audio, toggling its favourite
 * state and revealing the answer on demand, which it also reports through OnAnswerClick. Its
 * setters must be called before the view exists, since onViewCreated renders from them.
 */
public class ExamWordReviewFragment extends Fragment {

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
     * Read by every handler and by refreshView; while it is null nothing is drawn, played or
     * toggled.
     */
    public BeanWordList.DataBean.WordListBean wordBean;
    public ExamWordReviewActivity mContext;

    private AnimationDrawable animationDrawable;
    /**
     * Text shown as-is in tvNum; index is the position in the activity's listBeanList, passed to
     * OnShoucangClick and null until setIndex runs.
     */
    private String wordIndex;
    private Integer index;

    public interface OnItemClick {
        /**
         * Called after the favourite flag has already been flipped and redrawn locally, with the
         * page's position.
         */
        void OnShoucangClick(Integer index);

        void OnAnswerClick(BeanWordList.DataBean.WordListBean listBean);
    }

    public OnItemClick mClickFunc = null;

    public void setWord(BeanWordList.DataBean.WordListBean wordBean) {
        this.wordBean = wordBean;
    }

    /**
     * Both values must be set before the view is created; index is boxed so a page that never got
     * one can be told apart.
     */
    public void setIndex(String wordIndex, int index) {
        this.wordIndex = wordIndex;
        this.index = index;
    }

    public void setClickListener(ExamWordReviewFragment.OnItemClick mClickFunc) {
        this.mClickFunc = mClickFunc;
    }

    /**
     * Renders the current word; returns early without touching views when no word is set.
     */
    public void refreshView() {
        if (wordBean == null) return;
        tvWord.setText(wordBean.getWordEn());
        tvPhoneticSymbols.setText(wordBean.getWordDesc());
        tvPartSpeech.setText(wordBean.getWordCh());
        tvExample.setText(wordBean.getWordText());
        tvNum.setText(wordIndex);
        // Flag 0 shows the empty icon; any other value, such as 1, shows the filled one.
        if (wordBean.getFavoritesFlag() == 0) {
            ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.icon_tool_collection_nvl));
        } else {
            ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.icon_tool_collection));
        }
        ivCollection.setFocusableInTouchMode(false);
        ifShowAnswer();
    }

    /**
     * Shows exactly one of the answer block and the reveal button, chosen by the word's flag.
     */
    private void ifShowAnswer() {
        if (wordBean == null) return;
        if (wordBean.getFlag()) {
            llAnswer.setVisibility(View.VISIBLE);
            llShowAnswer.setVisibility(View.GONE);
        } else {
            llAnswer.setVisibility(View.GONE);
            llShowAnswer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_exam_word_detail, container, false);
        ButterKnife.bind(this, root);
        mContext = (ExamWordReviewActivity) getActivity();
        // The layout must give ivRead2 an AnimationDrawable background, or this cast throws.
        animationDrawable = (AnimationDrawable) ivRead2.getBackground();
        ivRead2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while the animation runs rewinds it to its first frame and stops the
                // sound, so every tap replays from the start.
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
                    // 1 becomes 0 and any other value becomes 1, so 0 becomes 1 and, for example,
                    // 2 also becomes 1.
                    wordBean.setFavoritesFlag(flag == 1 ? 0 : 1);
                    refreshView();
                    if (mClickFunc != null) {
                        mClickFunc.OnShoucangClick(index);
                    }
                }
            }
        });
        llShowAnswer.setOnClickListener(v -> {
            // Ignored before setIndex and when the answer is already showing, so OnAnswerClick
            // fires only on the tap that reveals it.
            if (index == null || llAnswer.getVisibility() != View.GONE) return;
            llAnswer.setVisibility(View.VISIBLE);
            llShowAnswer.setVisibility(View.GONE);
            // Kept on the activity's list so a recreated page shows the answer again.
            mContext.listBeanList.get(index).setFlag(true);
            if (mClickFunc != null) {
                mClickFunc.OnAnswerClick(wordBean);
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshView();
        // Marks the views as bound; the pager can call setUserVisibleHint before the view exists,
        // and this flag keeps that call away from null views.
        prepare = true;
    }

    private boolean prepare;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (prepare) {
            // Re-applies the answer state when the page becomes visible, picking up any change to
            // the word's flag since it was last drawn.
            ifShowAnswer();
        }
    }

    @Override
    public void onDestroy() {
        // Releasing the shared player affects every page; the next play() creates a fresh
        // MediaPlayer.
        if (animationDrawable != null) {
            if (animationDrawable.isRunning())
                animationDrawable.stop();
        }
        ExamMediaPlayer.getIntance().release();
        super.onDestroy();
    }
}
