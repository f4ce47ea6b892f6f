/*
 * Fetches the subject list and shows it as a three-column grid of toggles, then submits the ids of
 * the toggled subjects together with the current authType. The two kind buttons and the launch
 * extra all go through setAuthType, which keeps the field and both buttons' looks in step. The
 * choice lives in each subject bean's isChoice flag: the item click flips it, and makeAuth later
 * reads it from the subjects list. The list is filled only when the subjects request succeeds.
 * Until then a submit stops at the "请选择科目" check. A successful submit returns RESULT_OK and closes
 * the screen.
 */
package com.braviro.study.my.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.MakeAdviserAuthAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommonSubjects;
import com.braviro.study.javaBean.BeanUserEdit;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请认证: apply to be an adviser (authType 1 升学顾问) or an answering teacher (2 答疑老师) for the
 * chosen subjects (from common/subjects); the application is sent with user/edit. Extra type picks
 * the kind shown first.
 */
public class MakeAdviserAuthActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_make_auth)
    TextView btnMakeAuth;
    @BindView(R.id.btn_upgrading)
    Button btnUpgrading;
    @BindView(R.id.btn_answers)
    Button btnAnswers;
    @BindView(R.id.list_subject_rv)
    RecyclerView listSubjectRv;

    /**
     * Every write goes through setAuthType, so the value is always 1 or 2.
     */
    private int authType = 1;
    private MakeAdviserAuthAdapter mAdapter;
    /**
     * Starts empty and is replaced wholesale when the subject request succeeds; makeAuth reads the
     * isChoice flags on the beans in this list.
     */
    private List<BeanCommonSubjects.DataBeanX.DataBean> subjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_adviser_auth);
        ButterKnife.bind(this);
        // White status bar with light mode, so the status bar icons turn dark and stay readable on
        // the white background.
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        btnMakeAuth.setOnClickListener(this);
        btnUpgrading.setOnClickListener(this);
        btnAnswers.setOnClickListener(this);
        // With no extra the default is 1; any value other than 2 is also treated as 1 by
        // setAuthType.
        setAuthType(getIntent().getIntExtra("type", 1));
        mAdapter = new MakeAdviserAuthAdapter(mContext);
        listSubjectRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        listSubjectRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new MakeAdviserAuthAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(BeanCommonSubjects.DataBeanX.DataBean data) {
                // Flips the flag on the clicked bean; notifyDataSetChanged redraws the whole grid
                // so the new state shows.
                data.setIsChoice(!data.getIsChoice());
                mAdapter.notifyDataSetChanged();
            }
        });
        // Runs once per creation; there is no retry, so a failed load leaves the grid empty.
        getCommonSubjects();
    }

    private void setAuthType(int type) {
        // Clamps any input to the two kinds, e.g. 0 or 3 become 1 and only 2 stays 2.
        authType = type == 2 ? 2 : 1;
        // Selected state and text colour are both set from the same field, so exactly one button
        // looks active; the colours are ARGB hex strings parsed at each call.
        btnUpgrading.setSelected(authType == 1);
        btnAnswers.setSelected(authType == 2);
        btnUpgrading.setTextColor(authType == 1 ? Color.parseColor("#FF2EC99D") : Color.parseColor("#FF363636"));
        btnAnswers.setTextColor(authType == 2 ? Color.parseColor("#FF2EC99D") : Color.parseColor("#FF363636"));
    }

    private void getCommonSubjects() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        // userId is added only when PV holds one, so the request also goes out with no user.
        if (!TextUtils.isEmpty(PV.userId)) {
            map.put("userId", PV.userId);
        }
        map.put("type", "");
        GeneratorHy.creatRequest(mContext, "common/subjects", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BeanCommonSubjects bean = JsonUtil.fromJson(response, BeanCommonSubjects.class);
                            // Needs the nested data list to be present; otherwise the server
                            // message is toasted and the grid keeps whatever it had.
                            if (bean.getStatus() == 0 && bean.getData() != null && bean.getData().getData() != null) {
                                // Swaps in the new list reference, so flags toggled on earlier
                                // beans no longer count toward makeAuth.
                                subjects = bean.getData().getData();
                                mAdapter.setDatas(subjects);
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    // Closed on the callback thread right after posting, possibly before the grid
                    // is filled.
                    closeProgressDialog();
                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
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

    private void makeAuth() {
        // Collects ids in list order, e.g. subjects with ids 5, 7 and 9 where 5 and 9 are toggled
        // give [5, 9].
        List<Integer> subjectIds = new ArrayList<>();
        for (BeanCommonSubjects.DataBeanX.DataBean subject : subjects) {
            if (subject.getIsChoice()) {
                subjectIds.add(subject.getId());
            }
        }
        // Also stops here when the subject list never loaded, since the loop then found nothing.
        if (subjectIds.size() == 0) {
            ToastUtils.showToast(mContext, "请选择科目");
            return;
        }
        // Checked after the selection so the user first learns about missing subjects, and no
        // dialog is shown when offline.
        if (!Network.isNetworkConnected(mContext)) {
            ToastUtils.showToast(mContext, "请开启网络");
            return;
        }
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("authType", authType);
        // The id list is put into the map as is; the current authType picked by the buttons is
        // sent alongside it.
        map.put("subjectIds", subjectIds);
        GeneratorHy.creatRequest(mContext, "user/edit", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUserEdit beanUserEdit = JsonUtil.fromJson(response, BeanUserEdit.class);
                            if (beanUserEdit.getStatus() == 0) {
                                ToastUtils.showToast(mContext, "申请已提交");
                                // PersonalInfoActivity starts this screen with REQUEST_AUTH and
                                // reloads the profile on RESULT_OK.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtils.showToast(mContext, beanUserEdit.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException kre) {
                    // Same handling as the subject load, with "提交失败" as the fallback text.
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "提交失败");
                    closeProgressDialog();
                } catch (Exception e) {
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

    @Override
    public void onClick(View v) {
        // Kind buttons only change authType and the looks; nothing is sent until btn_make_auth.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_upgrading:
                setAuthType(1);
                break;
            case R.id.btn_answers:
                setAuthType(2);
                break;
            case R.id.btn_make_auth:
                makeAuth();
                break;
        }
    }
}
