/*
 * Shows one practice question of a test inside TestActivity. The activity hands over the question
 * with setPractice, and its title and position with setIndex, before the view is created.
 * onCreateView then binds the views and sets up the option list, and onViewCreated fills them in.
 * Picking an option shows the show-answer button, unlocks scrolling in the activity and appends a
 * result record to its recordList. Clicking show-answer reveals the answer panel, and
 * refreshCollectInfo redraws the favourite icon from the activity's practiceList at the stored
 * position.
 */
package com.braviro.study.home.wordclock;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.QuestionItemAdapter;
import com.braviro.study.adapter.QuestionPhotoAdapter;
import com.braviro.study.javaBean.BeanTestList;

import java.util.HashMap;

public class TestBankFragment extends Fragment {
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_question_content)
    TextView tvQuestionContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_show_answer)
    TextView tvShowAnswer;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_answer_detail)
    TextView tvAnswerDetail;
    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    /**
     * Question shown by this fragment; it stays null until setPractice is called, and initData
     * does nothing while it is null.
     */
    private BeanTestList.DataBean.PracticeDtosBean practiceDtosBean;
    private QuestionItemAdapter adapter;
    private String index;
    /**
     * Host activity, cast in onAttach and used for the question type, the favourite action and the
     * practice list.
     */
    private TestActivity activity;
    private Unbinder unbinder;
    public boolean scroll = false;
    public String OddNumbers = "";
    private Context mContext;

    /**
     * Because of the cast, the fragment can only live inside TestActivity; any other host makes
     * this throw ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        activity = (TestActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mContentView = inflater.inflate(R.layout.fragment_test_bank, container, false);

        // Binding must come before initView, which uses recyclerView; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, mContentView);
        initView();
        return mContentView;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new QuestionItemAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Each tap records an answer; tapping again, even on the same option, appends another map,
        // so recordList gets one entry per tap rather than one per question.
        adapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<BeanTestList.DataBean.PracticeDtosBean.PracticesBean>() {
            @Override
            public void onItemClick(View view, int position, BeanTestList.DataBean.PracticeDtosBean.PracticesBean practicesBean) {
                tvShowAnswer.setVisibility(View.VISIBLE);
                adapter.setSelect(position);
                scroll = true;
                if (getActivity() != null) {
                    ((TestActivity) getActivity()).setScrollble(true);
                }

                //保存信息
                int relativeId = practicesBean.getRelativeId();
                int chooseAnswer = practicesBean.getId();
                int resultId = 0;
                // Scans every option for one with trueFlag 1; if several are marked, the last one
                // wins, and if none is marked, resultId stays 0.
                for (int i = 0; i < practiceDtosBean.getPractices().size(); i++) {
                    if (practiceDtosBean.getPractices().get(i).getTrueFlag() == 1) {
                        resultId = practiceDtosBean.getPractices().get(i).getId();
                    }
                }
                int flag = 0;
                // An id of 0 never counts as correct, so a question with no marked option always
                // gives flag 0. Example: options 11, 12 and 13 with 12 marked; tapping 12 gives
                // flag 1 and tapping 13 gives flag 0.
                if (chooseAnswer != 0 && chooseAnswer == resultId)
                    flag = 1;
                HashMap<String, Object> map = new HashMap<>();
                map.put("relativeId", relativeId);
                map.put("chooseAnswer", chooseAnswer);
                map.put("resultId", resultId);
                map.put("flag", flag);
                if (getActivity() != null) {
                    ((TestActivity) getActivity()).recordList.add(map);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        // Covers the case where setPractice was not called before the view was created; the screen
        // then stays as inflated.
        if (practiceDtosBean == null) return;

        tvQuestionTitle.setText(index);
        // Type 2 shows getWordCh and type 1 shows getWordEn; any other type leaves the question
        // text as laid out.
        if (activity.type == 2)
            tvQuestionContent.setText(practiceDtosBean.getWord().getWordCh());
        else if (activity.type == 1)
            tvQuestionContent.setText(practiceDtosBean.getWord().getWordEn());

        tvAnswerDetail.setText(practiceDtosBean.getWord().getWordText());
        // The photo list gets an adapter only when there is at least one URL; otherwise rvAnswer
        // stays empty.
        if (practiceDtosBean.getWord().getWordTextUrl() != null && practiceDtosBean.getWord().getWordTextUrl().size() > 0) {
            QuestionPhotoAdapter answerAdapter = new QuestionPhotoAdapter(mContext);
            answerAdapter.setDatas(practiceDtosBean.getWord().getWordTextUrl());
            rvAnswer.setLayoutManager(new LinearLayoutManager(mContext));
            rvAnswer.setAdapter(answerAdapter);
        }
        adapter.setDatas(practiceDtosBean.getPractices());
        // Uses the same last-marked-option-wins rule as the tap handler, so the answer label
        // matches the resultId recorded there.
        for (int j = 0; j < practiceDtosBean.getPractices().size(); j++) {
            if (practiceDtosBean.getPractices().get(j).getTrueFlag() == 1) {
                tvAnswer.setText(practiceDtosBean.getPractices().get(j).getOrderNum());
            }
        }
    }

    /**
     * Must be called before the fragment's view is created, or initData shows nothing.
     */
    public void setPractice(BeanTestList.DataBean.PracticeDtosBean practiceDtos) {
        this.practiceDtosBean = practiceDtos;
    }

    /**
     * currentPos indexes activity.practiceList in refreshCollectInfo, so it must match this
     * question's position in that list.
     */
    public void setIndex(String s1, int currentPos) {
        index = s1;
        this.currentPos = currentPos;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second call would throw IllegalStateException from the
        // binding.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_collection, R.id.tv_show_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_collection:
                if (activity != null)
                    activity.collect();
                break;
            case R.id.tv_show_answer:
                // Shows the answer panel and hides its trigger, which only appeared after an
                // option was picked.
                llAnswer.setVisibility(View.VISIBLE);
                tvShowAnswer.setVisibility(View.GONE);
                break;
        }
    }

    private int currentPos = 0;

    public void refreshCollectInfo() {
        // isAdded keeps getResources from running while the fragment is detached, and the size
        // check keeps an empty list from being read; currentPos must still fall within the list.
        if (isAdded() && activity.practiceList != null && activity.practiceList.size() > 0) {
            // A favourites flag of 0 selects the icon_tool_collection_nvl image; any other value
            // selects icon_tool_collection.
            if (activity.practiceList.get(currentPos).getWord().getFavoritesFlag() == 0)
                ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.icon_tool_collection_nvl));
            else
                ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.icon_tool_collection));
        }
    }

}
