/*
 * Shows one exam question inside ExamTestActivity: the question number, the word, an optional
 * picture and a list of choices drawn by PracticeAdapter. Once the question is answered, it also
 * shows the correct answer and the example text. setPracticeInfo and setIndex must be called
 * before the view is created, because onCreateView gives operateInfo to the adapter and
 * refreshView reads every one of these values. The fragment and its adapter hold the same
 * operateInfo object. A tap records the answer in it, then notifyDataSetChanged and refreshView
 * redraw the choices and the answer panel from that shared state, and finally the host is told
 * through OnItemClick.
 */
package com.braviro.study.home.examtest;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.javaBean.BeanTestList;
import com.braviro.study.util.strings.StringUtil;

public class ExamTestFragment extends Fragment {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.iv_word)
    ImageView ivWord;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_example)
    TextView tvExample;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.wholeLl)
    LinearLayout wholeLl;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_answer_left)
    TextView tvAnswerLeft;
    @BindView(R.id.tv_answer_right)
    TextView tvAnswerRight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * These hold the question data and the shared answer state, both supplied by setPracticeInfo;
     * onStart and refreshView read them without null checks.
     */
    private BeanTestList.DataBean.PracticeDtosBean practiceDtosBean;
    private ExamTestActivity.ExamTestOperateInfo operateInfo;
    private ExamTestActivity mContext;
    private String wordIndex;
    private Integer index;

    private OnItemClick mClickFunc = null;
    private PracticeAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.adapter_exam_test, container, false);
        ButterKnife.bind(this, inflate);
        // The cast requires the host activity to be ExamTestActivity, and the same reference is
        // later passed to Glide in refreshView.
        mContext = (ExamTestActivity) getActivity();

        adapter = new PracticeAdapter(getActivity());
        adapter.setOperateInfo(operateInfo);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // only the first choice counts; -1 means not answered yet
                if (operateInfo.getFlag() != -1) return;
                Log.e("lg", "fragment onItemClick");
                // The position indexes getPractices(), the same list handed to the adapter in
                // refreshView, so it picks out the tapped choice.
                final BeanTestList.DataBean.PracticeDtosBean.PracticesBean bean = practiceDtosBean.getPractices().get(position);
                // Example: with resultId "b", tapping the choice whose id is "b" stores flag 1,
                // and tapping "c" stores flag 2; in both cases chooseAnswer keeps the tapped id so
                // the adapter can mark it.
                if (operateInfo.getResultId().equals(bean.getId())) {
                    operateInfo.setFlag(1);
                    operateInfo.setChooseAnswer(bean.getId());
                } else {
                    operateInfo.setFlag(2);
                    operateInfo.setChooseAnswer(bean.getId());
                }
                // operateInfo is shared with the adapter, so rebinding now draws the marks and
                // locks the rows, and refreshView then shows the answer panel.
                adapter.notifyDataSetChanged();
                refreshView();
                // The listener is called with no null check, so setClickListener must run before
                // the first answer.
                mClickFunc.OnAnswerClick(practiceDtosBean);

            }
        });
        rvList.setAdapter(adapter);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        refreshView();

        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateView, so practiceDtosBean must already be set.
        Log.e("lg", practiceDtosBean.getPractices().toString());
    }

    /**
     * Must be called before the fragment's view is created; the operateInfo passed here is the
     * same object the adapter reads, and its flag decides whether the question is still open.
     */
    void setPracticeInfo(BeanTestList.DataBean.PracticeDtosBean bean, ExamTestActivity.ExamTestOperateInfo examTestOperateInfo) {
        this.practiceDtosBean = bean;
        this.operateInfo = examTestOperateInfo;

    }


    /**
     * text is what refreshView shows as the question number.
     */
    void setIndex(String text, Integer index) {
        this.wordIndex = text;
        this.index = index;
    }

    void setClickListener(OnItemClick listener) {
        mClickFunc = listener;
    }

    /**
     * The host is called back after an answer has been recorded in operateInfo and the views have
     * been redrawn.
     */
    public interface OnItemClick {
        void OnAnswerClick(BeanTestList.DataBean.PracticeDtosBean practiceDtosBean);
    }

    /**
     * Redraws the whole page from practiceDtosBean and operateInfo, so it can be repeated: it
     * first hides the optional parts, then turns on only what the data asks for.
     */
    private void refreshView() {
        ivCollection.setVisibility(View.GONE);
        tvNum.setText(wordIndex);
        tvWord.setText(practiceDtosBean.getWord().getWordEn());
        ivWord.setVisibility(View.GONE);
        // The picture appears only when the word has a non-empty url; disk caching is off, so the
        // image loads afresh on every refresh, with icon_seat shown while loading or on failure.
        if (!StringUtil.isEmptyString(practiceDtosBean.getWord().getUrl())) {
            ivWord.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions()
                    .centerInside()
                    .placeholder(R.drawable.icon_seat)
                    .error(R.drawable.icon_seat)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext)
                    .load(practiceDtosBean.getWord().getUrl())
                    .apply(requestOptions)
                    .into(ivWord);
        }
        llAnswer.setVisibility(View.GONE);
        // The panel appears once any answer is recorded, right or wrong, and shows resultIndex
        // between the two bracket labels plus the word's example text.
        if (operateInfo.flag != -1) {
            llAnswer.setVisibility(View.VISIBLE);
            tvAnswerLeft.setVisibility(View.VISIBLE);
            tvAnswerRight.setVisibility(View.VISIBLE);
            tvAnswerLeft.setText("正确答案【");
            tvAnswerRight.setText("】");
            tvAnswer.setText(operateInfo.resultIndex);
            tvExample.setText(practiceDtosBean.getWord().getWordText());
        }

        // The choices are handed to the adapter on every refresh; the first call happens after the
        // RecyclerView already has the adapter.
        adapter.setDatas(practiceDtosBean.getPractices());
        Log.e("lg", String.format(" adapter.getItemCount() %d", adapter.getItemCount()));
        Log.e("lg", String.format(" adapter.getChildCount() %d", rvList.getChildCount()));

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDestroyView() {
        Log.e("lg", "fragment onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.e("lg", "fragment onDestroy");
        super.onDestroy();
    }
}
