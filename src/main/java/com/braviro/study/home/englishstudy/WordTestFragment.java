/*
 * Shows word-test statistics, the number of words tested and the percentage answered correctly,
 * fetched from "word/exer/result", and starts a Chinese or English test. The host must be a
 * WordClockActivity, because onAttach casts to it and it supplies the progress dialog and fragment
 * manager. onCreateView binds the views and then loads results, and pull-to-refresh loads them
 * again. The again button posts "word/refresh/result" and reloads on status 0. Each test tile
 * opens a bottom dialog to choose today's or history words. It then launches TestActivity, or the
 * login screen when user id or token is empty.
 */
package com.braviro.study.home.englishstudy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.home.wordclock.TestActivity;
import com.braviro.study.javaBean.ExerResult;
import com.braviro.study.javaBean.StatusBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

public class WordTestFragment extends Fragment {

    /**
     * Bound views are set in onCreateView and nulled by unbind in onDestroyView, so posted UI work
     * checks them for null before use.
     */
    @BindView(R.id.tv_today_learned_words)
    TextView tvTodayLearnedWords;
    @BindView(R.id.tv_learned_progress)
    TextView tvLearnedProgress;
    @BindView(R.id.rl_english_learn)
    RelativeLayout rlEnglishLearn;
    @BindView(R.id.rl_chinese_learn)
    RelativeLayout rlChineseLearn;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private WordClockActivity mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        mContext = (WordClockActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_test, container, false);
        // Binding must come before initView, which uses refresh and triggers a request whose
        // callbacks touch bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        getWordExerResult();

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getWordExerResult();
            }
        });
    }

    protected void getWordExerResult() {
        // Skips the request when the fragment is detached or the host is missing, for example on a
        // refresh fired after detach.
        if (!isAdded() || mContext == null) {
            return;
        }
        mContext.showProgressDialog();//开始加载
        Map<String, Object> params = new HashMap<>();
        // userId is sent only when non-empty; otherwise the request carries no parameters.
        if (!TextUtils.isEmpty(PV.userId)) {
            params.put("userId", PV.userId);
        }
        GeneratorHy.creatRequest(mContext, "word/exer/result", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // The refresh spinner is stopped before the response check, so it stops even
                    // when the check throws.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (refresh != null) {
                                refresh.finishRefresh();
                            }
                        }
                    });
                    // Throws ReqException on an error response, which leads to a toast with "获取失败"
                    // as the fallback message and the dialog closing.
                    ReqException.check(response, mContext);

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Parsing runs inside the main-thread runnable, and the views are
                            // null-checked because the view may be destroyed before the runnable
                            // runs.
                            ExerResult exerResult = new Gson().fromJson(response, ExerResult.class);
                            if (exerResult.getStatus() == 0 && tvTodayLearnedWords != null && tvLearnedProgress != null) {
                                tvTodayLearnedWords.setText(exerResult.getData().getTotalCount() + "");
                                // accuracyText formats the percentage, e.g. trueCount 3 of
                                // totalCount 4 gives 0.75, shown as "75%".
                                tvLearnedProgress.setText(accuracyText(exerResult.getData().getTrueCount(), exerResult.getData().getTotalCount()));
                            }
                        }
                    });
                    // Closed right after posting, so the dialog can close before the texts are
                    // updated.
                    mContext.closeProgressDialog();//关闭加载框
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();//关闭加载框
                } catch (Exception e) {
                    // Other exceptions only close the dialog and print the stack trace, with no
                    // toast.
                    mContext.closeProgressDialog();//关闭加载框
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                // The error path also ends the refresh, so the pull-to-refresh spinner does not
                // hang.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (refresh != null) {
                            refresh.finishRefresh();
                        }
                    }
                });
                mContext.closeProgressDialog();//关闭加载框
            }
        });
    }

    //重新刷新结果
    protected void wordRefreshResult() {
        mContext.showProgressDialog();//开始加载
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(PV.userId)) {
            params.put("userId", PV.userId);
        }
        GeneratorHy.creatRequest(mContext, "word/refresh/result", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // The reload happens only when the response passes the check and reports
                    // status 0.
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            StatusBean statusBean = new Gson().fromJson(response, StatusBean.class);
                            if (statusBean.getStatus() == 0) {
                                // Starts a fresh statistics request, which shows its own progress
                                // dialog.
                                getWordExerResult();
                            }
                        }
                    });
                    mContext.closeProgressDialog();//关闭加载框
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();//关闭加载框
                } catch (Exception e) {
                    mContext.closeProgressDialog();//关闭加载框
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                // On failure, only the dialog is closed, and the counts shown stay as they were.
                mContext.closeProgressDialog();//关闭加载框
            }
        });
    }

    //得到一个正确率
    private String accuracyText(int trueCount, int totalCount) {
        // Guards against division by zero, which would otherwise give NaN for 0/0.
        if (totalCount == 0) {
            return "0%";
        }
        // The default-locale percent format rounds to a whole percent, e.g. 1 of 3 gives 0.333,
        // shown as "33%".
        NumberFormat nt = NumberFormat.getPercentInstance();
        return nt.format((double) trueCount / totalCount);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, and callbacks still pending see that through their
        // null checks.
        unbinder.unbind();
    }


    @OnClick({R.id.rl_english_learn, R.id.rl_chinese_learn,  R.id.tv_again})
    public void onViewClicked(View view) {
        // English tile starts type 2, Chinese tile type 1, and the again text refreshes results on
        // the server.
        switch (view.getId()) {
            case R.id.rl_english_learn:
                showDialog(2,"英文测试");
                break;
            case R.id.rl_chinese_learn:
                showDialog(1,"中文测试");
                break;
            case R.id.tv_again:
                wordRefreshResult();
                break;
        }
    }

    /**
     * logFlag is 0 for today's words and 1 for history words; both userId and token must be
     * non-empty, otherwise the user is sent to login with no test started.
     */
    private void toTest(int type,String title,int logFlag) {
        if (!TextUtils.isEmpty(PV.userId)&&!TextUtils.isEmpty(PV.token)){
            Intent intent1 = new Intent(getContext(), TestActivity.class);
            intent1.putExtra("type", type);//1中文测试，2英文测试
            intent1.putExtra("tag", 1);
            intent1.putExtra("title", title);
            intent1.putExtra("logFlag", logFlag);//1查询历史数据(历史生词本)
            startActivityForResult(intent1, 1000);
        }else {
            startActivity(new Intent(getContext(),UserLoginActivity.class));
        }
    }

    private void showDialog(final int type, final String title) {

        // Bottom dialog at 90% of screen width, dismissable by tapping outside; only the three
        // registered ids reach the listener.
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.test_change_dialog)
                .setScreenWidthAspect(mContext, 0.9f)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .addOnClickListener(R.id.tv_cancel,R.id.tv_today_words,R.id.tv_history_words)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()){
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_today_words:
                                // The test is launched before the dialog is dismissed, with the
                                // dialog's type and title captured from showDialog.
                                toTest(type,title,0);
                                tDialog.dismiss();
                                break;
                            case R.id.tv_history_words:
                                toTest(type,title,1);
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create()
                .show();
    }
}
