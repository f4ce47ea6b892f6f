/*
 * Lets the user file a complaint about an item. It reads replyId and relativeType from the
 * launching intent, loads the complaint reasons from "common/dicts" into a RecyclerView, and on a
 * tap posts the chosen reason to "common/complaint/create". Each server reply first passes
 * ReqException.check and is then parsed and applied on the main thread through a Handler. Every
 * success, rejection, exception and error path closes the progress dialog.
 */
package com.braviro.study.community;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.ComplaintProposalAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommonComplaintCreate;
import com.braviro.study.javaBean.BeanUpGrad;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 投诉页
 */
public class ComplaintProposalActivity extends BaseActivity implements View.OnClickListener, ComplaintProposalAdapter.OnItemClickLitener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.list_complaint_rv)
    RecyclerView listComplaintRv;
    private ComplaintProposalAdapter mComplaintProposal;
    /**
     * Both handlers are created during construction on the UI thread, so they post to the main
     * looper. handler serves the reason list and handler1 serves the submission.
     */
    private Handler handler = new Handler();
    private Handler handler1 = new Handler();
    /**
     * These stay 0 when the launching intent lacks the matching extras, and both are sent with
     * every submission.
     */
    private int replyId = 0;
    private int relativeType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_proposal);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        Intent mIntent = getIntent();
        replyId = mIntent.getIntExtra("replyId", 0);
        relativeType = mIntent.getIntExtra("relativeType", 0);
        mComplaintProposal = new ComplaintProposalAdapter(mContext);
        // Taps on a reason arrive at onItemClick, which submits that reason.
        mComplaintProposal.setOnItemClickLitener(this);
        listComplaintRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listComplaintRv.setItemAnimator(new DefaultItemAnimator());
        listComplaintRv.setAdapter(mComplaintProposal);
        // The reason list is requested once, when the screen is created.
        getCommonDicts();
    }

    /**
     * 获取投诉类型list
     */
    private void getCommonDicts() {
        Map<String, Object> map = new HashMap<>();
        // Asks the server for the COMPLAINT_ITEM dictionary, whose entries become the reason rows.
        map.put("type", "COMPLAINT_ITEM");
        GeneratorHy.creatRequest(mContext, "common/dicts", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String message) {
                try {
                    ReqException.check(message, mContext);
                    // The worker thread only posts to handler, so the parse and the adapter update
                    // run on the main thread. closeProgressDialog runs right after start and can
                    // run before the list is filled.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanUpGrad bean = JsonUtil.fromJson(message, BeanUpGrad.class);
                                    // Status 0 fills the adapter with the nested data list. Any
                                    // other status shows the server's message as a toast.
                                    if (bean.getStatus() == 0) {
                                        mComplaintProposal.setDatas(bean.getData().getData());
                                    } else {
                                        ToastUtils.showToast(mContext, bean.getMessage());
                                    }
                                }
                            });
                        }
                    });
                    thread.start();
                    closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    Log.i("cj", " kre = " + e.getMessage());
                    closeProgressDialog();
                } catch (Exception e) {
                    Log.i("cj", " e = " + e.getMessage());
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // On a network error only the progress dialog closes, and the list stays as it
                // was.
                closeProgressDialog();
            }
        });
    }

    /**
     * 投诉/建议提交
     */
    private void getCommonComplaintCreate(BeanUpGrad.DataBeanX.DataBean dataBean) {
        // Sends the user id, the target taken from the intent, and the chosen reason, with its
        // name as content and its value as complaintType.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("replyId", replyId);
        map.put("relativeType", relativeType);
        map.put("content", dataBean.getName());
        map.put("complaintType", dataBean.getValue());
        GeneratorHy.creatRequest(mContext, "common/complaint/create", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String message) {
                try {
                    ReqException.check(message, mContext);
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handler1.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanCommonComplaintCreate bean = JsonUtil.fromJson(message, BeanCommonComplaintCreate.class);
                                    // Either status leads to the same confirmation dialog.
                                    if (bean.getStatus() == 0) {
                                        showDialog();
                                    } else {
                                        showDialog();
                                    }
                                }
                            });
                        }
                    });
                    thread.start();
                    closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    Log.i("cj", " kre = " + e.getMessage());
                    closeProgressDialog();
                } catch (Exception e) {
                    Log.i("cj", " e = " + e.getMessage());
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                closeProgressDialog();
            }
        });
    }

    /**
     * A centred dialog at 70% of screen width with 0.6 dimming. Taps outside do not cancel it, and
     * tv_sure dismisses it.
     */
    private void showDialog() {
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.complaint_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .addOnClickListener(R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_sure:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onClick(View view) {
        // The back button closes the screen without submitting anything.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

        }
    }

    /**
     * Each tap submits at once with no confirmation step, so tapping twice sends two requests.
     */
    @Override
    public void onItemClick(BeanUpGrad.DataBeanX.DataBean dataBean) {
        getCommonComplaintCreate(dataBean);
    }
}
