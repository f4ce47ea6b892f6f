/*
 * Drives a vocabulary-training screen hosted by WordClockActivity: when the view is created it
 * shows a random encouraging phrase and loads the user's word statistics from word/wordTotal into
 * counters and two progress bars. Taps open ExamWordActivity in learning, remaining-word or review
 * mode, open the plan or reset dialogs, or send the user to login when PV.userId (and for some
 * entries PV.token) is empty. The plan dialogs edit planCount, which wordPlanChange checks and
 * posts; the reset dialog posts word/refresh/word. Each network callback parses JSON on the main
 * looper, and a successful change or reset reloads the statistics.
 */
package com.braviro.study.home.englishstudy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommonGuides;
import com.braviro.study.javaBean.BeanWordWordTotal;
import com.braviro.study.javaBean.ResultBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.view.ImageProgressBar;
import com.braviro.study.view.RoundProgressBar;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnBindViewListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 单词训练
 */
public class WordTrainFragment extends Fragment {
    @BindView(R.id.tv_encouraging_words)
    TextView tvEncouragingWords;

    @BindView(R.id.btn_start_learn)
    Button btnStartLearn;
    @BindView(R.id.tv_already_count)
    TextView tvAlreadyCount;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.image_progressBar)
    ImageProgressBar imageProgressBar;
    @BindView(R.id.tv_sign_count)
    TextView tvSignCount;
    @BindView(R.id.tv_today_count)
    TextView tvTodayCount;
    @BindView(R.id.tv_remain_count)
    TextView tvRemainCount;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_plan_word_count)
    TextView tvPlanWordCount;
    @BindView(R.id.progress_bar)
    RoundProgressBar progressBar;
    @BindView(R.id.tv_project)
    TextView tvProject;
    /**
     * Set in onAttach by casting the host, so the fragment needs a WordClockActivity host; each
     * request passes it as context, and three of them also use its progress dialog.
     */
    private WordClockActivity mContext;
    private Unbinder unbinder;
    /**
     * Cached from the last wordTotal response: todayCount gates the today-count review entry, and
     * remainCount is sent as an extra to the remaining-words exam.
     */
    private int todayCount;
    private int remainCount;
    /**
     * Kept so the custom-count dialog's cancel button can call show on the plan dialog again.
     */
    private TDialog planDialog;
    /**
     * Bound each time the custom dialog builds its view, and read when its confirm button is
     * pressed.
     */
    private EditText etPlanCount;
    /**
     * Daily word target being edited. It starts at 50, is overwritten by the server value when a
     * plan exists, and is changed by taps in the plan dialogs before any request is sent.
     */
    private int planCount = 50;
    /**
     * Server plan count at the last load, compared with planCount to skip unchanged submissions.
     * The starting -1 cannot equal any planCount in the 10 to 200 range, so with no plan loaded
     * the first in-range submission always passes that check.
     */
    private int oldCount = -1;
    /**
     * Phrases from the last guides response, cached so getWord can pick another at random without
     * a new request; null until that response arrives.
     */
    private List<BeanCommonGuides.DataBean.GradeMap.DescBean.DataBeanX> dataList;

    /**
     * Runs before onCreateView, so mContext is set when initView starts the requests.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (WordClockActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_train, container, false);
        // Binding must come before initView, because initView writes to the bound TextViews.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // setFlags replaces all paint flags with the underline flag alone, which is why
        // anti-aliasing is switched back on by the next call.
        tvToday.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvToday.getPaint().setAntiAlias(true);
        tvRemain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRemain.getPaint().setAntiAlias(true);
        // Both loads start here. getWord reuses a cached phrase only when dataList is already
        // filled, which can happen on a recreated view because the field outlives the views.
        getWord();
        getWordWordTotal();
    }

    /**
     * 获取鼓励语列表，并随机显示一条
     */
    private void getCommonGuides() {
        Map<String, Object> map = new HashMap<>();
        // Asks for page 1 with pageSize 2; the phrases shown come from gradeMap.desc.data of this
        // single response.
        map.put("pageNo", 1);
        map.put("pageSize", 2);
        GeneratorHy.creatRequest(mContext, "common/guides", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // A failing check throws, and the empty catch below swallows it, leaving the
                    // phrase view unchanged.
                    ReqException.check(response, mContext);
                    // Parsing and the view update are posted to the main looper, so they run on
                    // the UI thread whatever thread delivers the callback.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            BeanCommonGuides beanUserInfo = JsonUtil.fromJson(response, BeanCommonGuides.class);
                            // tvEncouragingWords is null once onDestroyView has unbound the views,
                            // so a late response is dropped here.
                            if (beanUserInfo.getStatus() == 0 && tvEncouragingWords != null && beanUserInfo.getData().getGradeMap() != null) {
                                if (beanUserInfo.getData().getGradeMap().getDesc().getData().size() > 0) {
                                    dataList = beanUserInfo.getData().getGradeMap().getDesc().getData();
                                    Random random = new Random();
                                    // nextInt(size) yields an index from 0 to size minus 1; with
                                    // two phrases each has an equal chance.
                                    String data = dataList.get(random.nextInt(dataList.size())).getName();
                                    if (tvEncouragingWords != null)
                                        tvEncouragingWords.setText(data);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String erro) {
            }
        });
    }


    private void getWord() {
        // Called from initView right after binding, so tvEncouragingWords is not null in this
        // branch.
        if (dataList != null && dataList.size() > 0) {
            Random random = new Random();
            String data = dataList.get(random.nextInt(dataList.size())).getName();
            tvEncouragingWords.setText(data);
        } else getCommonGuides();
    }

    //查询各模块的单词数量
    protected void getWordWordTotal() {
        // These checks stop a reload, such as one started from a change or reset callback, once
        // the fragment is no longer attached.
        if (!isAdded()) return;
        if (mContext == null) return;
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        // userId is sent only when non-empty; otherwise the request carries no parameters.
        if (!TextUtils.isEmpty(PV.userId)) {
            map.put("userId", PV.userId);
        }
        GeneratorHy.creatRequest(mContext, "word/wordTotal", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            // Drops the response if the view was destroyed between the request and
                            // this posted run.
                            if (!isAdded() || tvAlreadyCount == null) return;
                            BeanWordWordTotal bean = JsonUtil.fromJson(response, BeanWordWordTotal.class);
                            if (bean.getStatus() == 0) {
                                // Shows learned over total: alreadyCount 120 and totalCount 3000
                                // give "120/3000", and the image bar gets 3000 as max and 120 as
                                // progress.
                                tvAlreadyCount.setText(bean.getData().getAlreadyCount() + "/" + bean.getData().getTotalCount());
                                imageProgressBar.setMax(bean.getData().getTotalCount());
                                imageProgressBar.setProgress(bean.getData().getAlreadyCount());
                                int alreadyCount = bean.getData().getAlreadyCount();
                                int totalCount = bean.getData().getTotalCount();
                                tvSignCount.setText(String.valueOf(bean.getData().getSignCount()));
                                tvTodayCount.setText(bean.getData().getTodayCount() + "");
                                tvRemainCount.setText(String.valueOf(bean.getData().getRemainCount()));
                                todayCount = bean.getData().getTodayCount();
                                remainCount = bean.getData().getRemainCount();
                                int planWordCount = bean.getData().getPlanWordCount();
                                // Today's progress against the plan: todayCount 30 and
                                // planWordCount 50 give "30/50", and the round bar gets max 50 and
                                // progress 30.
                                tvPlanWordCount.setText(todayCount + "/" + planWordCount);
                                progressBar.setMax(planWordCount);
                                progressBar.setProgress(todayCount);
                                //判断是否有计划
                                if (bean.getData().getPlanId() == null) {
                                    // With no plan, planCount and oldCount keep their current
                                    // values, so the plan dialog shows 50 unless a tap already
                                    // changed it.
                                    tvProject.setText("去定制计划");
                                } else {
                                    tvProject.setText("定制计划");
                                    //获取计划单词
                                    planCount = bean.getData().getPlanWordCount();
                                    // Setting both to the same value makes a resubmission of the
                                    // loaded count stop on the unchanged check.
                                    oldCount = bean.getData().getPlanWordCount();
                                }
                            } else
                                ToastUtils.showToast(mContext, bean.getMessage());
                        }
                    });
                    // Runs right after posting, so the progress dialog closes before the posted UI
                    // update itself executes.
                    mContext.closeProgressDialog();
                } catch (ReqException e) {
                    // Passes the exception message and a default text to ToastUtils, then closes
                    // the progress dialog.
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String erro) {
                // Transport errors only close the progress dialog; the counters keep their earlier
                // values.
                mContext.closeProgressDialog();
            }
        });
    }

    //改变计划
    private void wordPlanChange() {
        // Checks run in order: unchanged, below 10, above 200. With oldCount 50, picking 50 again
        // stops at the first; a custom 5 stops at the second and 250 at the third; only 10 to 200
        // inclusive reaches the request.
        if (oldCount == planCount) {
            ToastUtil.toastShortMessage("计划单词数未改变");
            return;
        }
        if (planCount < 10) {
            ToastUtil.toastShortMessage("计划单词数请不要低于10个");
            return;
        }

        if (planCount > 200) {
            ToastUtil.toastShortMessage("计划单词数请不要超过200个");
            return;
        }
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        //用户id，可选
        if (!TextUtils.isEmpty(PV.userId)) {
            map.put("userId", PV.userId);
        }
        // planCount is sent as is; on success the reload below fetches the server's count into
        // oldCount again.
        map.put("planCount",planCount);
        GeneratorHy.creatRequest(mContext, "word/plan/change", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            ResultBean bean = JsonUtil.fromJson(response, ResultBean.class);
                            if (bean.getStatus() == 0) {
                                // Reloading refreshes the counters and, if the response carries a
                                // planId, oldCount, so the same count is then reported as
                                // unchanged.
                                getWordWordTotal();
                                ToastUtil.toastShortMessage(bean.getData().getMsg());
                            } else
                                ToastUtil.toastShortMessage(bean.getMessage());
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String erro) {
                mContext.closeProgressDialog();
            }
        });
    }

    //重置单词
    private void wordRefresh() {
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        //用户id，可选
        if (!TextUtils.isEmpty(PV.userId)) {
            map.put("userId", PV.userId);
        }
        // Carries only the optional userId and runs only after the user confirms in
        // showWordRefreshDialog.
        GeneratorHy.creatRequest(mContext, "word/refresh/word", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            ResultBean bean = JsonUtil.fromJson(response, ResultBean.class);
                            if (bean.getStatus() == 0) {
                                // Reloads the statistics so the counters after the reset appear on
                                // screen.
                                getWordWordTotal();
                                ToastUtil.toastShortMessage(bean.getData().getMsg());
                            } else
                                ToastUtil.toastShortMessage(bean.getMessage());
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String erro) {
                mContext.closeProgressDialog();
            }
        });
    }

    /**
     * 计划弹框
     */
    private void showDialog() {
        (planDialog = new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.test_project_dialog)
                .setScreenWidthAspect(mContext, 1f)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true).addOnClickListener(R.id.tv_sure, R.id.tv_plan_4, R.id.iv_close)
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    // tv_sure dismisses the dialog whether wordPlanChange sends a request or stops
                    // with a toast.
                    switch (view.getId()) {
                        case R.id.tv_sure:
                            wordPlanChange();
                            tDialog.dismiss();
                            break;
                        case R.id.iv_close:
                            tDialog.dismiss();
                            break;
                        case R.id.tv_plan_4:
                            // Opens the free-entry dialog; this one is dismissed but stays
                            // referenced by planDialog for the cancel path.
                            showCustomPlanDialog();
                            tDialog.dismiss();
                            break;

                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tv_plan_1 = (TextView) viewHolder.itemView.findViewById(R.id.tv_plan_1);
                        TextView tv_plan_2 = (TextView) viewHolder.itemView.findViewById(R.id.tv_plan_2);
                        TextView tv_plan_3 = (TextView) viewHolder.itemView.findViewById(R.id.tv_plan_3);
                        TextView tv_plan_4 = (TextView) viewHolder.itemView.findViewById(R.id.tv_plan_4);
                        TextView tv_current_words = (TextView) viewHolder.itemView.findViewById(R.id.tv_current_words);
                        // Shows planCount as it is when the view binds: the loaded plan or an
                        // earlier choice that was not sent.
                        tv_current_words.setText("当前计划：" + planCount + "词");
                        // Highlights the preset matching planCount; any other value, such as 75
                        // from the custom dialog, leaves all three plain.
                        if (planCount == 20) {
                            selectPlan(tv_plan_1, tv_plan_2, tv_plan_3);
                        } else if (planCount == 50) {
                            selectPlan(tv_plan_2, tv_plan_1, tv_plan_3);
                        } else if (planCount == 100) {
                            selectPlan(tv_plan_3, tv_plan_1, tv_plan_2);
                        } else {
                            clearPlanSelection(tv_plan_1, tv_plan_2, tv_plan_3);
                        }
                        // Each tap writes planCount at once; only tv_sure sends it, so closing
                        // with iv_close or an outside touch keeps the tapped value in memory.
                        tv_plan_1.setOnClickListener(v -> {
                            selectPlan(tv_plan_1, tv_plan_2, tv_plan_3);
                            planCount = 20;
                        });
                        tv_plan_2.setOnClickListener(v -> {
                            selectPlan(tv_plan_2, tv_plan_1, tv_plan_3);
                            planCount = 50;
                        });
                        tv_plan_3.setOnClickListener(v -> {
                            selectPlan(tv_plan_3, tv_plan_1, tv_plan_2);
                            planCount = 100;
                        });
                    }
                })
                .create())
                .show();
    }

    //全部置为未选中
    private void clearPlanSelection(TextView tv_plan_1, TextView tv_plan_2, TextView tv_plan_3) {
        // Used when planCount matches none of 20, 50 and 100.
        tv_plan_2.setBackgroundResource(R.drawable.bg_grey_8);
        tv_plan_3.setBackgroundResource(R.drawable.bg_grey_8);
        tv_plan_1.setBackgroundResource(R.drawable.bg_grey_8);
        tv_plan_2.setTextColor(0xff464646);
        tv_plan_3.setTextColor(0xff464646);
        tv_plan_1.setTextColor(0xff464646);
    }

    //选中第一个，其余置为未选中
    private void selectPlan(TextView tv_plan, TextView tv_plan1, TextView tv_plan2) {
        // The first argument gets the selected background and white text, so callers pass the
        // chosen view first and the other two after it.
        tv_plan1.setBackgroundResource(R.drawable.bg_grey_8);
        tv_plan2.setBackgroundResource(R.drawable.bg_grey_8);
        tv_plan1.setTextColor(0xff464646);
        tv_plan2.setTextColor(0xff464646);
        tv_plan.setBackgroundResource(R.drawable.bg_green_8);
        tv_plan.setTextColor(0xffffffff);
    }

    /*
     * 自定义计划
     * */
    private void showCustomPlanDialog() {
        // Outside touches do not close it, so it ends only through tv_sure or tv_cancel.
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.test_project1_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false).addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    switch (view.getId()) {
                        case R.id.tv_sure:
                            // An empty or blank field leaves planCount at its previous value;
                            // non-digit or out-of-int input keeps the dialog open without running
                            // wordPlanChange.
                            if (etPlanCount != null)
                                if (!TextUtils.isEmpty(etPlanCount.getText().toString().trim()))
                                    try {
                                        planCount = Integer.parseInt(etPlanCount.getText().toString().trim());
                                    } catch (NumberFormatException e) {
                                        break;
                                    }
                            // Reached with the typed value or, for a blank field, the unchanged
                            // planCount, which after a loaded plan and no preset tap equals
                            // oldCount and is reported unchanged.
                            wordPlanChange();
                            tDialog.dismiss();
                            break;
                        case R.id.tv_cancel:
                            // Cancel reopens the plan dialog through the stored planDialog
                            // reference, then closes this one.
                            if (planDialog != null) planDialog.show();
                            tDialog.dismiss();
                            break;
                    }
                }).setOnBindViewListener(new OnBindViewListener() {
            @Override
            public void bindView(BindViewHolder viewHolder) {
                // Rebinding here makes the confirm handler read the field of the dialog now shown.
                etPlanCount = (EditText) viewHolder.itemView.findViewById(R.id.et_content);
            }
        })
                .create()
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which the null checks in the posted
        // callbacks rely on.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_project, R.id.btn_start_learn, R.id.tv_today, R.id.tv_remain, R.id.rl_today_count, R.id.ll_reset})
    public void onViewClicked(View view) {
        Intent intent;
        // Entries into ExamWordActivity differ by extras: none for a normal session, review 1 for
        // today's review, review plus a one-day window for the today-count tile, and remainCount
        // with code 1 for remaining words.
        switch (view.getId()) {
            case R.id.ll_reset:
                showWordRefreshDialog();
                break;
            case R.id.rl_today_count:
                // todayCount comes from the last statistics load, so it stays 0 until a load
                // succeeds.
                if (todayCount == 0) {
                    ToastUtils.showToast(mContext, "今日尚未学习单词");
                    return;
                }
                if (!TextUtils.isEmpty(PV.userId)) {
                    intent = new Intent(mContext, ExamWordActivity.class);
                    // The window starts at local midnight today and spans 24 hours in
                    // milliseconds: at 14:35 the start is that day's 00:00:00.000 and the end adds
                    // 86,400,000.
                    long startTimeUnix = formatTime(new Date());
                    intent.putExtra("review", 1);
                    intent.putExtra("startTimeUnix", startTimeUnix);
                    intent.putExtra("endTimeUnix", startTimeUnix + 24 * 60 * 60 * 1000);
                    startActivityForResult(intent, 0);
                } else {
                    intent = new Intent(mContext, UserLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_project:
                showDialog();
                break;
            case R.id.btn_start_learn:
                // A learning session needs both userId and token, while the two review entries
                // check only userId.
                if (TextUtils.isEmpty(PV.userId) || TextUtils.isEmpty(PV.token)) {
                    Intent intent1 = new Intent(mContext, UserLoginActivity.class);
                    startActivity(intent1);
                    return;
                }
                intent = new Intent(mContext, ExamWordActivity.class);
                startActivityForResult(intent, 0);
                break;

            case R.id.tv_remain:
                // Reads the count from the displayed text rather than the remainCount field; after
                // a load both hold the same value.
                if (Integer.parseInt(tvRemainCount.getText().toString()) == 0) {
                    ToastUtil.toastShortMessage("剩余单词已背完，请重置重新学习");
                    return;
                }
                if (TextUtils.isEmpty(PV.userId) || TextUtils.isEmpty(PV.token)) {
                    Intent intent1 = new Intent(mContext, UserLoginActivity.class);
                    startActivity(intent1);
                    return;
                }
                intent = new Intent(mContext, ExamWordActivity.class);
                intent.putExtra("remainCount", remainCount);
                intent.putExtra("code", 1);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_today:
                if (!TextUtils.isEmpty(PV.userId)) {
                    intent = new Intent(mContext, ExamWordActivity.class);
                    intent.putExtra("review", 1);
                    startActivityForResult(intent, 0);
                } else {
                    intent = new Intent(mContext, UserLoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }


    private long formatTime(Date date) {
        // Truncates to local midnight in the default time zone by zeroing seconds, minutes, hours
        // and milliseconds while keeping the date.
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(date);
        currentDate.set(Calendar.SECOND, 0);
        currentDate.set(Calendar.MINUTE, 0);
        currentDate.set(Calendar.HOUR_OF_DAY, 0);
        currentDate.set(Calendar.MILLISECOND, 0);
        return currentDate.getTimeInMillis();
    }

    //重置单词弹窗
    private void showWordRefreshDialog() {
        // Confirmation before a reset: only tv_sure calls wordRefresh, and outside touches do not
        // close the dialog.
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.word_refresh_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false).addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    switch (view.getId()) {
                        case R.id.tv_sure:
                            wordRefresh();
                            tDialog.dismiss();
                            break;
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;
                    }
                })
                .create()
                .show();
    }
}
