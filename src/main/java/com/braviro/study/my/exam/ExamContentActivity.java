/*
 * Runs one exam screen: examChaps fetches the chapters and fills two parallel lists, datas and
 * fragments, whose shared index is also the outer ViewPager position. Each chapter page hosts an
 * inner ViewPager2 with one question per page, and next, prev and the answer sheet drive both
 * pagers together through innerPager. Answers arrive through the public set methods and are merged
 * per question in the answers map by answerOf. Picked pictures go through onActivityResult and a
 * background upload before joining the current question's answer. Hand-in sends every answered
 * entry at once and is refused while an upload is running.
 */
package com.braviro.study.my.exam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.AnswerSheetAdapter;
import com.braviro.study.adapter.MultipleChoiceAdapter;
import com.braviro.study.adapter.PagerItemAdapter;
import com.braviro.study.adapter.QuestionChoiceAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.ExamChapsBean;
import com.braviro.study.javaBean.ResultBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ServiceInterface;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.view.GridViewInScrollView;
import com.braviro.study.view.MaxHeightRecyclerView;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnBindViewListener;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * 考试答题
 * */

/**
 * Takes one exam (extras examId, title). The chapters come from exam/chaps, one page each: written
 * chapters (chapType 4/5) in QuestionWriteFragment, the others in ChapterFragment. The question
 * adapters report every answer back here; the answers are kept per question and handed in with
 * exam/save/result/log. A successful hand-in returns RESULT_OK so the exam list reloads.
 */
public class ExamContentActivity extends BaseActivity1 implements View.OnClickListener {

    /**
     * Tag for the log line written when the chapter response fails its check.
     */
    private static final String TAG = "ExamContentActivity";
    /**
     * Request code QuestionWriteFragment uses for the picture picker.
     */
    private static final int REQUEST_ANSWER_IMAGE = 188;

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvSubtitle;
    private ViewPager viewPager;
    private TextView tvPrev;
    private TextView tvNext;
    private TextView answerSheet;
    private TextView tvSubmit;

    private int examId;
    /**
     * Chapter pages, filled once by examChaps; index i here is the chapter at datas index i and
     * the outer pager position i.
     */
    List<Fragment> fragments = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    /**
     * Starts empty and is replaced by the server's chapter list in examChaps; questionOf and
     * uploadAnswerImage read questions from it by the same index as fragments.
     */
    private List<ExamChapsBean.DataBeanX.DataBean> datas = new ArrayList<>();
    /**
     * The answers given so far, keyed by question id, in the order they were first given.
     */
    private final Map<Integer, Answer> answers = new LinkedHashMap<>();
    private TDialog tDialog;
    /**
     * True from the start of an image upload until its result is posted back to the main thread;
     * while it is true, hand-in is refused so no answer is sent without its picture.
     */
    private boolean uploading;

    /**
     * One question's answer: the chosen option ids (comma separated), the written text and the
     * uploaded picture urls.
     */
    static class Answer {
        int questionId;
        int quesType;
        /**
         * Empty strings rather than null, so isAnswered and the hand-in map can read these fields
         * without null checks.
         */
        String chooseAnswerId = "";
        String recordContent = "";
        List<String> urls = new ArrayList<>();

        /**
         * Any one of the three counts. Text is trimmed first, so an answer whose only content is "
         * " is not answered: the sheet leaves it unmarked and hand-in skips it.
         */
        boolean isAnswered() {
            return !TextUtils.isEmpty(chooseAnswerId) || !TextUtils.isEmpty(recordContent.trim()) || urls.size() > 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_content);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        // initView must run first: initData writes the title into tvTitle, and examChaps later
        // uses the adapter and pager that initView creates.
        initView();
        initData();
    }

    /**
     * Saves no fragment state: the chapter pages hold their data only in memory, so a recreated
     * screen builds them anew from exam/chaps, as MainActivity does for its tabs.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvSubtitle = findViewById(R.id.tv_subtitle);
        viewPager = findViewById(R.id.view_pager);
        tvPrev = findViewById(R.id.tv_prev);
        tvNext = findViewById(R.id.tv_next);
        answerSheet = findViewById(R.id.answer_sheet);
        tvSubmit = findViewById(R.id.tv_submit);
        ivBack.setOnClickListener(this);
        tvPrev.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        answerSheet.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        // Keeps chapters up to ten pages either side of the current one attached, so their inner
        // pagers still exist when next, prev or the answer sheet reach into them.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(fragmentAdapter);
        // Positions match datas indices because both lists are built in the same loop; the first
        // page gets its subtitle in examChaps, since no selection event fires for it.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvSubtitle.setText(datas.get(position).getChapTitle());
            }
        });
    }

    private void initData() {
        // Without the extra the id is 0, and the request still goes out with it.
        examId = getIntent().getIntExtra("examId", 0);
        tvTitle.setText(getIntent().getStringExtra("title"));
        examChaps();
    }

    /**
     * Loads the exam's chapters and builds one page per chapter, in server order.
     */
    private void examChaps() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("examId", examId);
        map.put("userId", PV.userId);
        // The check runs on the callback's thread, while parsing and every view and fragment
        // change are posted to the main looper.
        GeneratorHy.creatRequest(mContext, "exam/chaps", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // Throws ReqException for a failed response, which skips the post and ends in
                    // the error toast below.
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ExamChapsBean bean = JsonUtil.fromJson(response, ExamChapsBean.class);
                            // Status 0 with both data levels present is treated as success;
                            // anything else shows the server message and leaves the screen without
                            // pages.
                            if (bean.getStatus() == 0 && bean.getData() != null && bean.getData().getData() != null) {
                                datas = bean.getData().getData();
                                for (int i = 0; i < datas.size(); i++) {
                                    ExamChapsBean.DataBeanX.DataBean chap = datas.get(i);
                                    // chapTypes 4 and 5 are written chapters and also get their
                                    // type handed to QuestionWriteFragment; every other type goes
                                    // to ChapterFragment, which picks its adapter by type.
                                    if (chap.getChapType() == 4 || chap.getChapType() == 5) {
                                        QuestionWriteFragment questionWriteFragment = new QuestionWriteFragment();
                                        questionWriteFragment.setData(chap);
                                        questionWriteFragment.ChapType(chap.getChapType());
                                        fragments.add(questionWriteFragment);
                                    } else {
                                        ChapterFragment chapterFragment = new ChapterFragment();
                                        chapterFragment.setData(chap);
                                        fragments.add(chapterFragment);
                                    }
                                }
                                if (datas.size() > 0) {
                                    tvSubtitle.setText(datas.get(0).getChapTitle());
                                }
                                // Tells the pager the fragment list grew from zero to the chapter
                                // count.
                                fragmentAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    // Runs on the callback thread right after posting, so the dialog can close
                    // before the posted parsing has run.
                    closeProgressDialog();
                } catch (ReqException kre) {
                    Log.i(TAG, " kre = " + kre.getMessage());
                    closeProgressDialog();
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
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

    /**
     * Gets or creates the question's entry; creation happens at the first answer, which fixes the
     * entry's place in the LinkedHashMap. quesType is overwritten on every call with the caller's
     * value.
     */
    private Answer answerOf(int questionId, int quesType) {
        Answer answer = answers.get(questionId);
        if (answer == null) {
            answer = new Answer();
            answer.questionId = questionId;
            answers.put(questionId, answer);
        }
        answer.quesType = quesType;
        return answer;
    }

    /**
     * A single-choice option was tapped; flag tells whether it is chosen now.
     */
    public void setAnswer(ExamChapsBean.DataBeanX.DataBean.QuestionListBean.PracticesBean optionBean, int quesType, boolean flag) {
        // The option bean carries no question id, so the question is found by searching every
        // chapter in datas for the list that holds this option.
        ExamChapsBean.DataBeanX.DataBean.QuestionListBean question = questionOf(optionBean);
        if (question == null) {
            return;
        }
        Answer answer = answerOf(question.getQuestionId(), quesType);
        // A tap off clears the choice instead of removing the entry. Example: option 57 tapped on
        // gives "57", tapped off gives "", and the entry then counts as unanswered unless it has
        // text or pictures.
        answer.chooseAnswerId = flag ? String.valueOf(optionBean.getId()) : "";
    }

    /**
     * A multiple-choice option was tapped; every option now flagged is the answer.
     */
    public void setMultipleAnswer(ExamChapsBean.DataBeanX.DataBean.QuestionListBean question, int quesType) {
        // Rebuilds the whole choice from the options' flags rather than toggling one id, so the
        // flags must already be updated when this is called. Example: options 11, 12 and 13 with
        // 11 and 13 flagged give "11,13"; none flagged gives "".
        List<String> ids = new ArrayList<>();
        if (question.getPractices() != null) {
            for (ExamChapsBean.DataBeanX.DataBean.QuestionListBean.PracticesBean practice : question.getPractices()) {
                if (practice.getFlag()) {
                    ids.add(String.valueOf(practice.getId()));
                }
            }
        }
        answerOf(question.getQuestionId(), quesType).chooseAnswerId = TextUtils.join(",", ids);
    }

    /**
     * The written answer of a question changed.
     */
    public void setAnswerContent(int questionId, String content, int quesType) {
        // A null text is stored as an empty string so isAnswered can trim it.
        answerOf(questionId, quesType).recordContent = content == null ? "" : content;
    }

    /**
     * A picture of a written answer was removed in QuestionWriteFragment.
     */
    public void delAnswerImgUrl(int questionId, int position) {
        // Positions index urls in upload order, the order in which uploadAnswerImage appends to
        // urls and to the fragment's lists; an unknown question or an out-of-range position does
        // nothing.
        Answer answer = answers.get(questionId);
        if (answer != null && position >= 0 && position < answer.urls.size()) {
            answer.urls.remove(position);
        }
    }

    /**
     * Whether the answer sheet marks this question as answered.
     */
    public boolean confirmSheetAnswer(ExamChapsBean.DataBeanX.DataBean.QuestionListBean question) {
        // A question never answered has no entry and counts as unanswered.
        Answer answer = answers.get(question.getQuestionId());
        return answer != null && answer.isAnswered();
    }

    /**
     * Linear search over all chapters and questions; contains compares with the bean's equals, and
     * the first question holding the option wins. Returns null when no chapter lists it.
     */
    private ExamChapsBean.DataBeanX.DataBean.QuestionListBean questionOf(ExamChapsBean.DataBeanX.DataBean.QuestionListBean.PracticesBean optionBean) {
        for (ExamChapsBean.DataBeanX.DataBean chap : datas) {
            if (chap.getQuestionList() == null) {
                continue;
            }
            for (ExamChapsBean.DataBeanX.DataBean.QuestionListBean question : chap.getQuestionList()) {
                if (question.getPractices() != null && question.getPractices().contains(optionBean)) {
                    return question;
                }
            }
        }
        return null;
    }

    /**
     * The question pager inside chapter page position.
     */
    private ViewPager2 innerPager(int position) {
        // Any page that is not a QuestionWriteFragment is cast to ChapterFragment, matching the
        // two kinds examChaps creates. The result is null until that page's view has been created.
        Fragment fragment = fragments.get(position);
        if (fragment instanceof QuestionWriteFragment) {
            return ((QuestionWriteFragment) fragment).viewPager;
        }
        return ((ChapterFragment) fragment).viewPager;
    }

    /**
     * Next question; at a chapter's last question, the next chapter's first.
     */
    private void next() {
        if (fragments.size() == 0) {
            return;
        }
        int currentItem = viewPager.getCurrentItem();
        ViewPager2 inner = innerPager(currentItem);
        // The chapter counts as finished when its inner pager is missing, has no adapter or shows
        // its last item. Example: with five questions and the inner pager on index 4, the next tap
        // moves to the next chapter.
        if (inner == null || inner.getAdapter() == null || inner.getCurrentItem() >= inner.getAdapter().getItemCount() - 1) {
            if (currentItem + 1 < fragments.size()) {
                viewPager.setCurrentItem(currentItem + 1);
                ViewPager2 nextPager = innerPager(currentItem + 1);
                if (nextPager != null) {
                    // Without animation, so the next chapter always opens at its first question,
                    // wherever it was left.
                    nextPager.setCurrentItem(0, false);
                }
            } else {
                ToastUtils.showToast(mContext, "已经是最后一题了");
            }
        } else {
            inner.setCurrentItem(inner.getCurrentItem() + 1);
        }
    }

    /**
     * Previous question; at a chapter's first question, the previous chapter's last.
     */
    private void prev() {
        if (fragments.size() == 0) {
            return;
        }
        int currentItem = viewPager.getCurrentItem();
        ViewPager2 inner = innerPager(currentItem);
        // Steps back a chapter when the inner pager is missing or on its first question; otherwise
        // it moves one question back within the chapter.
        if (inner == null || inner.getCurrentItem() == 0) {
            if (currentItem > 0) {
                viewPager.setCurrentItem(currentItem - 1);
                ViewPager2 prevPager = innerPager(currentItem - 1);
                if (prevPager != null && prevPager.getAdapter() != null) {
                    // Opens the previous chapter at its last question, the mirror of next.
                    // Example: a chapter of eight questions opens at index 7.
                    prevPager.setCurrentItem(prevPager.getAdapter().getItemCount() - 1, false);
                }
            } else {
                ToastUtils.showToast(mContext, "已经是第一题了");
            }
        } else {
            inner.setCurrentItem(inner.getCurrentItem() - 1);
        }
    }

    /**
     * Answer sheet: every question by chapter, answered ones marked; a tap jumps to it.
     */
    private void showAnswerSheet() {
        // Nothing to list before the chapters arrive.
        if (datas.size() == 0) {
            return;
        }
        tDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.answer_result_sheet)
                .setScreenWidthAspect(this, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .setDimAmount(0.7f)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        MaxHeightRecyclerView recyclerView = viewHolder.itemView.findViewById(R.id.recycler_view);
                        ImageView ivDown = viewHolder.itemView.findViewById(R.id.iv_down);
                        ivDown.setOnClickListener(v -> tDialog.dismiss());
                        // The list grows with its content up to 65% of the screen height and
                        // scrolls beyond that.
                        recyclerView.setMaxHeight((int) (ScreenUtil.getScreenHeight(mContext) * 0.65));
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        AnswerSheetAdapter answerSheetAdapter = new AnswerSheetAdapter(mContext);
                        answerSheetAdapter.setOnItemPosClickListener(new AnswerSheetAdapter.OnItemPosClickListener() {
                            @Override
                            public void onItemPosClick(View itemView, int pos, int i) {
                                viewPager.setCurrentItem(pos, false);
                                ViewPager2 inner = innerPager(pos);
                                if (inner != null) {
                                    inner.setCurrentItem(i, false);
                                }
                                tDialog.dismiss();
                            }
                        });
                        recyclerView.setAdapter(answerSheetAdapter);
                        // Fills the list with the same chapter list the pages read.
                        answerSheetAdapter.setDatas(datas);
                    }
                })
                .addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // Either button only closes the sheet.
                        tDialog.dismiss();
                    }
                })
                .create();
        tDialog.show();
    }

    /**
     * Asks before handing in; touching outside does not close it, so only the two buttons end it.
     */
    private void showHandInDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.question_handin_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .setDimAmount(0.6f)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_sure:
                                // Confirm closes the dialog and then submits.
                                tDialog.dismiss();
                                examSaveResultLog();
                                break;
                        }
                    }
                })
                .create().show();
    }

    // 交卷
    private void examSaveResultLog() {
        // Hand-in waits for a running upload, so its url is not left out of the answer.
        if (uploading) {
            ToastUtils.showToast(mContext, "图片上传中，请稍候");
            return;
        }
        List<Map<String, Object>> logList = new ArrayList<>();
        // Entries are sent in the order their questions were first answered; entries emptied again
        // by later taps are skipped.
        for (Answer answer : answers.values()) {
            if (!answer.isAnswered()) {
                continue;
            }
            Map<String, Object> log = new HashMap<>();
            log.put("questionId", answer.questionId);
            log.put("quesType", answer.quesType);
            log.put("chooseAnswerId", answer.chooseAnswerId);
            log.put("recordContent", answer.recordContent);
            // Pictures travel as one comma-separated string: two urls u1 and u2 become "u1,u2",
            // and none becomes "".
            log.put("urls", TextUtils.join(",", answer.urls));
            logList.add(log);
        }
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("examId", examId);
        map.put("userId", PV.userId);
        map.put("logList", logList);
        GeneratorHy.creatRequest(mContext, "exam/save/result/log", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ResultBean bean = JsonUtil.fromJson(response, ResultBean.class);
                            if (bean.getStatus() == 0) {
                                ToastUtils.showToast(mContext, "交卷成功");
                                // RESULT_OK tells the starting screen that the exam was handed in.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException kre) {
                    closeProgressDialog();
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "提交失败");
                } catch (Exception e) {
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

    /**
     * A picture picked for a written answer (QuestionWriteFragment starts the picker on this
     * activity): it is uploaded, then added to the current question's answer and grid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picture picker's request is handled; a cancelled pick or missing data ends
        // here.
        if (requestCode != REQUEST_ANSWER_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // Nothing to do when the picker returned nothing or the chapters never loaded.
        if (selectList == null || selectList.size() == 0 || fragments.size() == 0) {
            return;
        }
        // The picture belongs to the chapter on screen, which must be a written one.
        Fragment fragment = fragments.get(viewPager.getCurrentItem());
        if (!(fragment instanceof QuestionWriteFragment)) {
            return;
        }
        QuestionWriteFragment writeFragment = (QuestionWriteFragment) fragment;
        // Only the first picked item is used, and its compressed file is preferred when one was
        // written.
        LocalMedia media = selectList.get(0);
        String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
        // The question index is read from the chapter's inner pager at the moment the result
        // arrives.
        uploadAnswerImage(writeFragment, writeFragment.viewPager.getCurrentItem(), path);
    }

    private void uploadAnswerImage(final QuestionWriteFragment writeFragment, final int index, final String path) {
        // Without a network nothing starts, so uploading stays false and hand-in is not blocked.
        if (!Network.isNetworkConnected(mContext)) {
            ToastUtils.showToast(mContext, "请开启网络");
            return;
        }
        // The question is captured now, on the main thread, so the url goes to this question even
        // if the user moves on during the upload.
        final ExamChapsBean.DataBeanX.DataBean.QuestionListBean question = datas.get(viewPager.getCurrentItem()).getQuestionList().get(index);
        uploading = true;
        showProgressDialog();
        // The upload blocks, so it runs on its own thread and only hands its result back through
        // the main looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = "";
                try {
                    // A thrown error leaves url empty, which the posted step treats as a failed
                    // upload.
                    url = GeneratorHy.uploadImage(ServiceInterface.GET_FILE_SUBURL + "image", path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String image = url;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before the failure check, so a failed upload also releases
                        // hand-in.
                        uploading = false;
                        closeProgressDialog();
                        if (TextUtils.isEmpty(image)) {
                            ToastUtils.showToast(mContext, "图片上传失败");
                            return;
                        }
                        // The url joins the answer sent at hand-in, and the url and local path
                        // join the fragment's per-question lists at the same index so the grid can
                        // show the picture.
                        answerOf(question.getQuestionId(), question.getQuesType()).urls.add(image);
                        if (index < writeFragment.mList.size()) {
                            writeFragment.mList.get(index).add(image);
                            writeFragment.localList.get(index).add(path);
                        }
                        // The page view is found by a tag equal to the question index; when no
                        // such page is found, only the lists are updated.
                        View page = writeFragment.viewPager.findViewWithTag(index);
                        if (page != null) {
                            GridViewInScrollView gridView = page.findViewById(R.id.gridView);
                            writeFragment.grid(gridView);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_prev:
                prev();
                break;
            case R.id.tv_next:
                next();
                break;
            case R.id.answer_sheet:
                showAnswerSheet();
                break;
            case R.id.tv_submit:
                // Hand-in is only offered once chapters exist.
                if (fragments.size() == 0) {
                    return;
                }
                showHandInDialog();
                break;
        }
    }

    /**
     * One page per chapter; positions map one to one onto fragments and datas.
     */
    class FragmentAdapter extends FragmentStatePagerAdapter {

        public FragmentAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        /**
         * Hands out the instances already in fragments rather than creating new ones, so the
         * activity's references stay the ones shown.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * One chapter of choice or reading questions, one question per page of viewPager:
     * chapType 1 single choice, 6 multiple choice, 2/3 questions under the chapter's directions.
     */
    public static class ChapterFragment extends Fragment {
        /**
         * Public so the activity can drive the question pager from next, prev, the answer sheet
         * and the picture upload.
         */
        public ViewPager2 viewPager;
        private ExamChapsBean.DataBeanX.DataBean dataBean;
        private Context mContext;

        public ChapterFragment() {
        }

        /**
         * Called before the fragment is added; the chapter is held only in this field, not in the
         * fragment's arguments.
         */
        public void setData(ExamChapsBean.DataBeanX.DataBean chapsBean) {
            dataBean = chapsBean;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            mContext = context;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_question_choice_result, container, false);
            viewPager = view.findViewById(R.id.view_pager);
            return view;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // A fragment without data, or a chapter with no question list, shows an empty pager.
            if (dataBean == null || dataBean.getQuestionList() == null) {
                return;
            }
            if (dataBean.getQuestionList().size() > 0) {
                // Keeps every question page of the chapter alive; the guard avoids a limit of 0,
                // which ViewPager2 rejects.
                viewPager.setOffscreenPageLimit(dataBean.getQuestionList().size());
            }
            if (dataBean.getChapType() == 1) {
                QuestionChoiceAdapter adapter = new QuestionChoiceAdapter(mContext);
                viewPager.setAdapter(adapter);
                adapter.setDatas(dataBean.getQuestionList());
            } else if (dataBean.getChapType() == 6) {
                MultipleChoiceAdapter adapter = new MultipleChoiceAdapter(mContext);
                viewPager.setAdapter(adapter);
                adapter.setDatas(dataBean.getQuestionList());
            } else {
                PagerItemAdapter adapter = new PagerItemAdapter(mContext);
                // This third kind is given the chapter's directions as well as its questions.
                adapter.setQuestionTitle(dataBean.getChapDirections());
                viewPager.setAdapter(adapter);
                adapter.setDatas(dataBean.getQuestionList());
            }
        }
    }
}
