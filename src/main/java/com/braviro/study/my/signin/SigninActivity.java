/*
 * Shows the user's sign-in calendar, streak and point totals, and lets the user sign in once a
 * day. onCreate binds the views and calls init, which sets up the two lists and loads the calendar
 * through getUserSignLog; onResume reloads the point task list through pointList. Each network
 * callback hands its UI work to a main-thread Handler. The shared fields bean, pointFlag and
 * todayDay are filled by getUserSignLog and read later by onClick. A successful getUserSign opens
 * SigninDialog for a result, and onActivityResult reloads the calendar so the button reflects the
 * new state.
 */
package com.braviro.study.my.signin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.SigninAdapter;
import com.braviro.study.adapter.TypeTaskAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanUserInfo;
import com.braviro.study.javaBean.BeanUserSign;
import com.braviro.study.javaBean.BeanUserSignLog;
import com.braviro.study.javaBean.PointListBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.pointshop.PointShopActivity;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.dialog.SigninDialog;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SigninActivity extends BaseActivity implements View.OnClickListener , SigninAdapter.OnItemClickLitener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_continuous_signin)
    TextView tvContinuousSignin;
    @BindView(R.id.tv_cumulative_signin)
    TextView tvCumulativeSignin;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.btn_signin)
    TextView btnSignin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.iv_point_tip)
    ImageView ivPointTip;
    @BindView(R.id.rl_points)
    RelativeLayout rl_points;

    private BeanUserSignLog bean;
    private SigninAdapter mAdapter;
    /**
     * Both handlers are created while the activity is constructed, so they post to the main
     * looper; the request callbacks use them to touch views.
     */
    private Handler handler=new Handler();
    private Handler handler2=new Handler();
    /**
     * 0 means today is not signed yet. It is only overwritten when today's day appears in the
     * returned list, so otherwise it keeps its previous value (0 before the first load).
     */
    private int pointFlag;
    private int todayDay;
    /**
     * Passed to startActivityForResult, but onActivityResult reloads without checking it.
     */
    private static final int REQUEST_DIALOG_CODE = 0x001;
    private TypeTaskAdapter typeTaskAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.green_1), 0);
        StatusBarUtil.setLightMode(this);

        init();
    }

    /**
     * Must run after ButterKnife.bind, since every listener and adapter here is attached to bound
     * views.
     */
    private void init() {
        btnBack.setOnClickListener(this);
        btnSignin.setOnClickListener(this);
        tvDetail.setOnClickListener(this);
        ivPointTip.setOnClickListener(this);
        rl_points.setOnClickListener(this);
        mAdapter = new SigninAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        // A 7-column grid, so the calendar list built in getUserSignLog is laid out seven entries
        // per row.
        listRv.setLayoutManager(new GridLayoutManager(mContext, 7, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);

        rvTask.setLayoutManager(new LinearLayoutManager(mContext));
        typeTaskAdapter = new TypeTaskAdapter(mContext);
        rvTask.setAdapter(typeTaskAdapter);

        // The first calendar load happens here, once per creation; later reloads come from
        // onActivityResult.
        getUserSignLog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the task list
        // refreshes whenever the user comes back to this screen.
        pointList();
    }

    /**
     * 积分列表
     */
    private void pointList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);

        GeneratorHy.creatRequest(mContext, "/point/list", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String json) {
                final PointListBean pointListBean = new Gson().fromJson(json, PointListBean.class);

                // Only a status of 0 updates the adapter; any other status and onError leave the
                // previous task list shown.
                if(pointListBean.getStatus() == 0) {
                    Handler mainHandler = new Handler(getMainLooper());
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            List<PointListBean.DataBeanX.DataBean> taskList = pointListBean.getData().getData();
                            typeTaskAdapter.setDatas(taskList);

                        }
                    };
                    mainHandler.post(runnable);
                }

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * 日历数据
     */
    private void getUserSignLog() {
        // The dialog is closed on every path out of the callback: after posting, on ReqException,
        // on any other exception and in onError.
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);

        GeneratorHy.creatRequest(mContext, "user/signLog", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String json) {
                try {
                    // When the check throws ReqException, the catch below shows an error toast
                    // with a fallback text and nothing is posted.
                    ReqException.check(json, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            bean = JsonUtil.fromJson(json, BeanUserSignLog.class);
                            if (bean.getStatus() == 0) {
                                tvContinuousSignin.setText(bean.getData().getContinueDays() + "");
                                tvCumulativeSignin.setText(bean.getData().getTotalDays() + "");
                                tvIntegral.setText(bean.getData().getPoint() + "");
                                tvTitle.setText("签到日历 " + bean.getData().getMonths());
                                todayDay = bean.getData().getTodayDay();
                                if(!CollectorUtils.isEmpty(bean.getData().getUserSignDtoList())){
                                    for(BeanUserSignLog.DataBean.UserSignDtoListBean userSignDtoListBean:bean.getData().getUserSignDtoList()){
                                        // Finds today's entry by matching its day against
                                        // todayDay; if several match, the last one sets pointFlag.
                                        if(userSignDtoListBean.getDay()==todayDay){
                                            pointFlag=userSignDtoListBean.getPointFlag();
                                        }
                                    }
                                }
                                // Button state follows pointFlag: 0 gives an enabled button with
                                // the sign-in text and white background, anything else a disabled
                                // button with the signed-in text.
                                if (pointFlag==0) {
                                    btnSignin.setEnabled(true);
                                    btnSignin.setText("马上签到");
                                    btnSignin.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_20));
                                }else{
                                    btnSignin.setEnabled(false);
                                    btnSignin.setText("已签到");
                                    btnSignin.setBackground(mContext.getResources().getDrawable(R.drawable.tip_rouns33_bg));
                                }

                                if(!CollectorUtils.isEmpty(bean.getData().getUserSignDtoList())) {
                                    List<BeanUserSignLog.DataBean.UserSignDtoListBean> userSignDtoListBeans = new ArrayList<>();
                                    // Seven entries with days 101 to 107 and pointFlag 0 go first,
                                    // which fills exactly the first row of the 7-column grid.
                                    for (int i = 101; i <= 107; i++) {
                                        BeanUserSignLog.DataBean.UserSignDtoListBean userSignDtoListBean = new BeanUserSignLog.DataBean.UserSignDtoListBean();
                                        userSignDtoListBean.setDay(i);
                                        userSignDtoListBean.setPointFlag(0);
                                        userSignDtoListBeans.add(userSignDtoListBean);
                                    }

                                    // Adds todayWeek minus 1 empty entries before the month's
                                    // days. For example, todayWeek 3 adds two blanks, so the first
                                    // returned day lands in the third column of the second row;
                                    // todayWeek 1 or less adds none.
                                    for (int i = 1; i < bean.getData().getTodayWeek(); i++) {
                                        userSignDtoListBeans.add(new BeanUserSignLog.DataBean.UserSignDtoListBean());
                                    }
                                    userSignDtoListBeans.addAll(bean.getData().getUserSignDtoList());
                                    // When the returned list is empty, the adapter is not updated
                                    // and the previous calendar stays on screen.
                                    mAdapter.setDatas(userSignDtoListBeans);
                                    mAdapter.setTodayDay(todayDay);
                                }
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }});
                    // Runs right after posting, so the dialog may close before the posted runnable
                    // has updated the views.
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
            public void onError(String error) {
                mContext.closeProgressDialog();

            }
        });
    }

    /**
     * 签到
     */
    private void getUserSign() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);

        GeneratorHy.creatRequest(mContext, "user/sign", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String json) {
                try {
                    ReqException.check(json, mContext);
                    handler2.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUserSign beanUserSign=JsonUtil.fromJson(json, BeanUserSign.class);
                            // On success the dialog activity gets the streak and point figures
                            // from the response; its result triggers onActivityResult, which
                            // reloads the calendar.
                            if(beanUserSign.getStatus() == 0) {
                                Intent intent=new Intent(mContext, SigninDialog.class);
                                intent.putExtra("continuecount",beanUserSign.getData().getContinueCount());
                                intent.putExtra("nextpoint",beanUserSign.getData().getNextPoint());
                                intent.putExtra("nowpoint",beanUserSign.getData().getNowPoint());
                                intent.putExtra("addpoint",beanUserSign.getData().getAddPoint());
                                startActivityForResult(intent,REQUEST_DIALOG_CODE);
                            }  else {
                                ToastUtils.showToast(mContext, beanUserSign.getMessage());
                            }
                            }});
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
            public void onError(String error) {
                mContext.closeProgressDialog();

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.btn_signin://马上签到
                if(Network.isNetworkConnected(mContext)){
                    // Signing in also requires a connected network and loaded user info with
                    // status 0; if any of these fails the click does nothing.
                    if (!CollectorUtils.isEmpty(new BeanUserInfo.DataBean[]{PV.beanUserInfo.getData()})&& PV.beanUserInfo.getStatus() == 0) {
                        // Relies on pointFlag from the last calendar load, so a second sign-in
                        // request is only sent while today still reads as unsigned.
                        if(pointFlag==0) {
                            btnSignin.setEnabled(true);
                            btnSignin.setText("马上签到");
                            getUserSign();
                        }else{
                            btnSignin.setEnabled(false);
                            btnSignin.setText("已签到");
                        }
                    }
                }
                break;
            case R.id.tv_detail:
                Intent intent = new Intent(mContext, PointDetailActivity.class);
                // The point total is only passed once the calendar has loaded; before that the
                // detail screen opens without the "points" extra.
                if(bean!= null)
                    intent.putExtra("points", bean.getData().getPoint());
                startActivity(intent);
                break;
            case R.id.iv_point_tip:
                showTipDialog();
                break;
            case R.id.rl_points://积分商城
              startActivity(new Intent(mContext, PointShopActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 积分说明
     */
    private void showTipDialog() {
        // Dialog width is 70% of the screen and the background is dimmed by 0.6. It closes on an
        // outside touch or on either of the two registered views.
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.point_tip_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)
                .setDimAmount(0.6f)
                .addOnClickListener(R.id.iv_close, R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.iv_close:
                                tDialog.dismiss();
                                break;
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
    public void onItemClick(BeanUserSignLog.DataBean.UserSignDtoListBean bean) {
        // Only logs the tapped day; tapping a calendar entry changes no state.
        Log.d("cj", "onItemClick: "+bean.getDay());
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Reloads the calendar for any returned result, whatever the request or result code, so
        // the streak, points and button state update after the sign-in dialog closes.
        getUserSignLog();
    }
}
