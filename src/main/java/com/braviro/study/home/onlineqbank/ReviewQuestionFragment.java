/*
 * Shows one reviewed practice question in a fragment: the title, the question text, a favorites
 * icon, optional images, the answer options and the correct answer. The host first passes in the
 * question with setPractice and its label with setIndex. Once the view exists, onCreateView binds
 * the views and prepares the options list, and onViewCreated fills everything from the stored
 * question. The options adapter and the bound views are shared by these steps, and the bindings
 * are released in onDestroyView.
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
import butterknife.Unbinder;

import com.braviro.study.R;
import com.braviro.study.adapter.QuestionPhotoAdapter;
import com.braviro.study.adapter.ReviewQuestionItemAdapter;
import com.braviro.study.javaBean.BeanTestList;

import java.util.ArrayList;
import java.util.List;

public class ReviewQuestionFragment extends Fragment {

    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.tv_question_content)
    TextView tvQuestionContent;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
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
    private Unbinder unbinder;
    /**
     * Set in onAttach by casting the host, so the fragment may only be attached to a
     * ReviewQuestionActivity; any other host fails with ClassCastException.
     */
    private ReviewQuestionActivity activity;
    public String OddNumbers = "";
    private int type = 3;
    private int currentPos = 0;
    /**
     * Question shown by this page; it stays null until setPractice is called, and while it is null
     * initData leaves every view unfilled.
     */
    private BeanTestList.DataBean.PracticeDtosBean practiceDtosBean;
    private ReviewQuestionItemAdapter adapter;
    private String index;
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        activity = (ReviewQuestionActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review_question_bank, container, false);
        // Binding must happen before initView, which reads llAnswer and recyclerView; the returned
        // Unbinder is kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * The answer section is made visible straight away, and the options adapter is created here so
     * initData can fill it later from onViewCreated.
     */
    private void initView() {
        llAnswer.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ReviewQuestionItemAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Copies the stored question into the bound views; it runs from onViewCreated, so setPractice
     * and setIndex must be called before the fragment's view is created or the page stays blank.
     */
    private void initData() {
        if (practiceDtosBean != null) {
            tvQuestionTitle.setText(index);
            // A favorites flag of 0 shows icon_tool_collection_nvl; every other value shows
            // icon_tool_collection.
            if (practiceDtosBean.getWord().getFavoritesFlag() == 0) {
                ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.icon_tool_collection_nvl));
            } else {
                ivCollection.setImageDrawable(getResources().getDrawable(R.drawable.icon_tool_collection));
            }
            tvQuestionContent.setText(practiceDtosBean.getWord().getWordEn());
            tvAnswerDetail.setText(practiceDtosBean.getWord().getWordText());
            // Explanation images are listed only when the URL list is non-null and has at least
            // one entry; otherwise rvAnswer keeps no adapter.
            if (practiceDtosBean.getWord().getWordTextUrl() != null && practiceDtosBean.getWord().getWordTextUrl().size() > 0) {
                QuestionPhotoAdapter photoAdapter = new QuestionPhotoAdapter(mContext);
                photoAdapter.setDatas(practiceDtosBean.getWord().getWordTextUrl());
                rvAnswer.setLayoutManager(new LinearLayoutManager(mContext));
                rvAnswer.setAdapter(photoAdapter);
            }
            // The single question image is wrapped in a one-element list so it can reuse the same
            // photo adapter as the explanation images.
            if (!TextUtils.isEmpty(practiceDtosBean.getWord().getUrl())) {
                List<String> urlList = new ArrayList<>();
                urlList.add(practiceDtosBean.getWord().getUrl());
                QuestionPhotoAdapter photoAdapter = new QuestionPhotoAdapter(mContext);
                photoAdapter.setDatas(urlList);
                rvPhoto.setLayoutManager(new LinearLayoutManager(mContext));
                rvPhoto.setAdapter(photoAdapter);
            }
            // The options adapter receives both the chosen answer id and the full option list from
            // the same question.
            adapter.setAnswer(practiceDtosBean.getChooseAnswerId());
            adapter.setDatas(practiceDtosBean.getPractices());

            // Scans every option; if more than one has trueFlag 1, the last one's order number is
            // what stays in tvAnswer, and if none has it, tvAnswer keeps its layout text.
            for (int i = 0; i < practiceDtosBean.getPractices().size(); i++) {
                if (practiceDtosBean.getPractices().get(i).getTrueFlag() == 1) {
                    tvAnswer.setText(practiceDtosBean.getPractices().get(i).getOrderNum()); // 正确答案
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view is torn down, while the fragment object itself
        // may live on; unbinding twice would throw.
        unbinder.unbind();
    }

    /**
     * Only stores the question; it takes effect the next time initData runs.
     */
    public void setPractice(BeanTestList.DataBean.PracticeDtosBean practice) {
        this.practiceDtosBean = practice;
    }

    /**
     * Only the label is stored, and it is shown as the question title.
     */
    public void setIndex(String index, int type) {
        this.index = index;
    }
}
