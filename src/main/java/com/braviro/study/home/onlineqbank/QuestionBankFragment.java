/*
 * Shows one practice question with its answer options and records the option a user taps. The host
 * passes data in through setPractice and setIndex before the view is created. onCreateView binds
 * views and builds the option list, and onViewCreated then fills the text, images and
 * correct-answer label from that data. The host must be a QuestionBankActivity. Its review flag
 * decides whether taps are recorded or the question is shown read-only with a collection icon.
 * Each recorded tap is appended to the activity's recordList and saved.
 */
package com.braviro.study.home.onlineqbank;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuestionBankFragment extends Fragment {

    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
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
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    /**
     * Question data supplied through setPractice. If it is still null when initData runs, the
     * content is left unfilled and only the mode-dependent visibility changes happen.
     */
    private BeanTestList.DataBean.PracticeDtosBean practiceDtosBean;
    /**
     * Label shown as the question title, set by setIndex.
     */
    private String index;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building layout managers and adapters in initView and initData, which both run
        // after attach.
        mContext = context;
    }

    private QuestionItemAdapter adapter;
    private Unbinder unbinder;
    private Context mContext;
    /**
     * Set true once an option is tapped in answer mode, at the same moment the activity's paging
     * is enabled through setScrollble.
     */
    public boolean scroll = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_bank, container, false);
        // Binding must come before initView because it fills recyclerView. The returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new QuestionItemAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Taps are ignored in review mode. In answer mode every tap, including a repeat tap on the
        // same or another option, appends a new record instead of replacing the earlier one.
        adapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<BeanTestList.DataBean.PracticeDtosBean.PracticesBean>() {
              @Override
              public void onItemClick(View itemView, int position, BeanTestList.DataBean.PracticeDtosBean.PracticesBean item) {
                  if (!((QuestionBankActivity) getActivity()).review) {
                      tvShowAnswer.setVisibility(View.VISIBLE);
                      adapter.setSelect(position);
                      scroll = true;
                      if (getActivity() != null)
                          ((QuestionBankActivity) getActivity()).setScrollble(true);
                      int relavtiveId = item.getRelativeId();
                      int answerId = item.getId();
                      boolean flag = false;
                      int result = 0;
                      // The correct option is the last one whose trueFlag is 1, and result stays 0
                      // if none has it. Example: options with ids 11, 12 and 13 where only 12 has
                      // trueFlag 1 give result 12, so tapping 12 records flag 1 and tapping 13
                      // records flag 0.
                      for (int i = 0; i < practiceDtosBean.getPractices().size(); i++) {
                          if (practiceDtosBean.getPractices().get(i).getTrueFlag() == 1) {
                              result = practiceDtosBean.getPractices().get(i).getId();
                          }
                      }
                      // The non-zero check keeps an option with id 0 from matching the default
                      // result 0 when no option is marked correct.
                      if (answerId != 0 && answerId == result)
                          flag = true;
                      // Each record holds the option's relativeId, the chosen id, the correct id,
                      // and flag as 1 or 0.
                      HashMap<String, Object> objectMap = new HashMap<>();
                      objectMap.put("relativeId", relavtiveId);
                      objectMap.put("chooseAnswer", answerId);
                      objectMap.put("resultId", result);
                      objectMap.put("flag", flag ? 1 : 0);
                      if (getActivity() != null) {
                          //记录答案
                          ((QuestionBankActivity) getActivity()).recordList.add(objectMap);
                          if (getActivity() != null)
                              //储存本次答案
                              ((QuestionBankActivity) getActivity()).saveLastAnswer();
                      }

                  }
              }
          }

        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here and not in onCreateView so that initView has already created the adapter whose
        // review flag is set below.
        initData();
    }

    private int type = 3;

    private void initData() {
        // Returns early when detached, since the activity's review flag decides every branch
        // below.
        if (getActivity() == null)
            return;
        if (!((QuestionBankActivity) getActivity()).review) {
            adapter.review = false;
            if (practiceDtosBean != null) {
                // In answer mode the collection icon is hidden, and the show-answer prompt is made
                // visible only by an option tap.
                ivCollection.setVisibility(View.GONE);
                tvQuestionTitle.setText(index);
                tvQuestionContent.setText(practiceDtosBean.getWord().getWordEn());
                tvAnswerDetail.setText(practiceDtosBean.getWord().getWordText());
                // Explanation images go to rvAnswer only when the list is non-empty; otherwise
                // that RecyclerView gets no adapter here.
                if (practiceDtosBean.getWord().getWordTextUrl() != null && practiceDtosBean.getWord().getWordTextUrl().size() > 0) {
                    QuestionPhotoAdapter photoAdapter = new QuestionPhotoAdapter(mContext);
                    photoAdapter.setDatas(practiceDtosBean.getWord().getWordTextUrl());
                    rvAnswer.setLayoutManager(new LinearLayoutManager(mContext));
                    rvAnswer.setAdapter(photoAdapter);
                }
                // A single question image URL is wrapped in a one-item list so the same photo
                // adapter can show it.
                if (!TextUtils.isEmpty(practiceDtosBean.getWord().getUrl())) {
                    List<String> list = new ArrayList<>();
                    list.add(practiceDtosBean.getWord().getUrl());
                    QuestionPhotoAdapter photoAdapter = new QuestionPhotoAdapter(mContext);
                    photoAdapter.setDatas(list);
                    rvPhoto.setLayoutManager(new LinearLayoutManager(mContext));
                    rvPhoto.setAdapter(photoAdapter);
                }
                adapter.setAnswer(practiceDtosBean.getChooseAnswerId());
                adapter.setDatas(practiceDtosBean.getPractices());
                // If several options have trueFlag 1, the label ends up with the order number of
                // the last one.
                for (int i = 0; i < practiceDtosBean.getPractices().size(); i++) {
                    if (practiceDtosBean.getPractices().get(i).getTrueFlag() == 1) {
                        tvAnswer.setText(practiceDtosBean.getPractices().get(i).getOrderNum());
                    }
                }
            }
        } else {
            // Review mode shows the show-answer prompt and the collection icon up front, whether
            // or not data is set. The content steps below match answer mode apart from the
            // favourite icon refresh.
            adapter.review = true;
            tvShowAnswer.setVisibility(View.VISIBLE);
            ivCollection.setVisibility(View.VISIBLE);
            if (practiceDtosBean != null) {
                tvQuestionTitle.setText(index);
                refresCollection();
                tvQuestionContent.setText(practiceDtosBean.getWord().getWordEn());
                tvAnswerDetail.setText(practiceDtosBean.getWord().getWordText());

                if (practiceDtosBean.getWord().getWordTextUrl() != null && practiceDtosBean.getWord().getWordTextUrl().size() > 0) {
                    QuestionPhotoAdapter photoAdapter = new QuestionPhotoAdapter(mContext);
                    photoAdapter.setDatas(practiceDtosBean.getWord().getWordTextUrl());
                    rvAnswer.setLayoutManager(new LinearLayoutManager(mContext));
                    rvAnswer.setAdapter(photoAdapter);
                }
                if (!TextUtils.isEmpty(practiceDtosBean.getWord().getUrl())) {
                    List<String> list = new ArrayList<>();
                    list.add(practiceDtosBean.getWord().getUrl());
                    QuestionPhotoAdapter photoAdapter = new QuestionPhotoAdapter(mContext);
                    photoAdapter.setDatas(list);
                    rvPhoto.setLayoutManager(new LinearLayoutManager(mContext));
                    rvPhoto.setAdapter(photoAdapter);
                }
                adapter.setAnswer(practiceDtosBean.getChooseAnswerId());
                adapter.setDatas(practiceDtosBean.getPractices());
                for (int i = 0; i < practiceDtosBean.getPractices().size(); i++) {
                    if (practiceDtosBean.getPractices().get(i).getTrueFlag() == 1) {
                        tvAnswer.setText(practiceDtosBean.getPractices().get(i).getOrderNum());
                    }
                }
            }
        }
    }

    /**
     * Needs practiceDtosBean to be set. It reads favoritesFlag on every call, so calling it again
     * after the flag changes swaps the icon: 0 gives the outline icon and any other value gives
     * the filled one.
     */
    public void refresCollection() {
        if (practiceDtosBean.getWord().getFavoritesFlag() == 0) {
//0未收藏1已经收藏
            ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.icon_tool_collection_nvl));
        } else {
            ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.icon_tool_collection));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. onCreateView binds again if the view is recreated.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_show_answer)
    public void onViewClicked() {
        llAnswer.setVisibility(View.VISIBLE);
        tvShowAnswer.setVisibility(View.GONE);
    }

    /**
     * Must be called before onViewCreated. The data is read in initData, on later taps and in
     * refresCollection.
     */
    public void setPractice(BeanTestList.DataBean.PracticeDtosBean practiceDtosBean) {
        this.practiceDtosBean = practiceDtosBean;
    }

    /**
     * The string becomes the question title text in initData.
     */
    public void setIndex(String s, int index) {
        this.index = s;
    }
}
