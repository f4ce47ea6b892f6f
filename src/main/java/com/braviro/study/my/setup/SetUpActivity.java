/*
 * Settings screen that routes each tapped row to another screen, to a web page in WebViewActivity,
 * or to one of three server requests sent through GeneratorHy: version check, cache clearing and
 * account logoff. Many rows first check network connectivity. Login state is read from PV.userId,
 * where an empty value means no user is signed in. Each request shows the progress dialog before
 * sending and closes it when the request fails. Sign-out clears stored credentials in
 * SharedPreferences and PV, then signs out of TUILogin, and returns to MainActivity only when that
 * callback succeeds; a successful logoff ends by running the same sign-out.
 */
package com.braviro.study.my.setup;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.braviro.study.BaseActivity;
import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.base.WebViewActivity;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommonVersion;
import com.braviro.study.javaBean.LogoffBean;
import com.braviro.study.javaBean.ResultBean;
import com.braviro.study.my.personal.PersonalInfoActivity;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.tuiKit.bean.UserInfo;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.VersionUtil;
import com.braviro.study.util.dialog.UpdateVersionDialog;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心-设置页面
 */
public class SetUpActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The title container is bound but gets no click listener in init, so it never reaches
     * onClick.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    //返回按钮
    @BindView(R.id.btn_back)
    ImageView btnBack;
    //个人资料-按钮
    @BindView(R.id.ll_personal_data)
    LinearLayout llPersonalData;
    //安全中心-按钮
    @BindView(R.id.ll_security_center)
    LinearLayout llSecurityCenter;
    //意见反馈-按钮
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    //关于我们-按钮
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    //新手教程-按钮
    @BindView(R.id.ll_tutorial)
    LinearLayout llTutorial;
    //注销账号-按钮
    @BindView(R.id.ll_cancel_account)
    LinearLayout llCancelAccount;
    //退出登录-按钮
    @BindView(R.id.ll_log_out)
    LinearLayout llLogOut;
    //注销-按钮
    @BindView(R.id.tv_log_off)
    TextView tvLogOff;
    //关于-按钮
    @BindView(R.id.ll_about_hy)
    LinearLayout llAboutHy;
    //版本升级-按钮
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    //存储空间-按钮
    @BindView(R.id.ll_clear)
    LinearLayout ll_clear;
    //系统权限-按钮
    @BindView(R.id.ll_system_sett)
    LinearLayout llSystemSett;
    /**
     * Opens the notice list screen, UserInfoListActivity, and only when a network connection is
     * present.
     */
    @BindView(R.id.ll_info_sett)
    LinearLayout llInfoSett;
    /**
     * Opens the SDK sharing list as a web page when online; otherwise it shows the network toast.
     */
    @BindView(R.id.ll_sdk_sett)
    LinearLayout llSdkSett;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);
        // ButterKnife.bind must follow setContentView because it looks the views up in the
        // window's content, and init relies on those fields being non-null.
        ButterKnife.bind(this);
        init();
    }

    //初始化
    private void init() {
        // Registers this activity as the listener for every bound view except rlTitle, so all taps
        // go through the single switch in onClick.
        btnBack.setOnClickListener(this);
        llSecurityCenter.setOnClickListener(this);
        llPersonalData.setOnClickListener(this);
        llFeedback.setOnClickListener(this);
        llAboutUs.setOnClickListener(this);
        llTutorial.setOnClickListener(this);
        llCancelAccount.setOnClickListener(this);
        llLogOut.setOnClickListener(this);
        tvLogOff.setOnClickListener(this);
        llAboutHy.setOnClickListener(this);
        llUpdate.setOnClickListener(this);
        ll_clear.setOnClickListener(this);
        llSystemSett.setOnClickListener(this);
        llInfoSett.setOnClickListener(this);
        llSdkSett.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rows are matched by view id. When offline, most rows show the "请开启网络" toast, but the
        // notice and system-permission rows do nothing at all.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_about_hy: //关于
                startActivity(new Intent(this, AboutHyActivity.class));
                break;
            case R.id.ll_info_sett: //通知中心
                if (Network.isNetworkConnected(mContext)) {
                    startActivity(new Intent(mContext, UserInfoListActivity.class));
                }
                break;
            case R.id.ll_sdk_sett: //SDK共享清单
                if (Network.isNetworkConnected(mContext)) {
                    // Every web row passes the same three string extras to WebViewActivity: "url",
                    // "title" and "back".
                    Intent mIntent = new Intent(mContext, WebViewActivity.class);
                    mIntent.putExtra("url", "https://study.example/apph5/#/secretProtect_2024");
                    mIntent.putExtra("title", "SDK共享清单");
                    mIntent.putExtra("back", "返回");
                    startActivity(mIntent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.ll_about_us: //关于我们
                if (Network.isNetworkConnected(mContext)) {
                    Intent mIntent = new Intent(mContext, WebViewActivity.class);
                    mIntent.putExtra("url", "https://study.example/studys/#/?type=1");
                    mIntent.putExtra("title", "关于我们");
                    mIntent.putExtra("back", "返回");
                    startActivity(mIntent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.ll_cancel_account: //注销账号
                if (Network.isNetworkConnected(mContext)) {
                    ToastUtils.showToast(mContext, "功能暂未开放");
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.ll_clear: //存储空间
                // Clearing is only attempted for a signed-in user because the request sends
                // PV.userId. With no user the tap is ignored, and no connectivity check is made
                // first.
                if (!TextUtils.isEmpty(PV.userId)) {
                    commonClearCache();
                }
                break;
            case R.id.ll_feedback: //意见反馈
                if (Network.isNetworkConnected(mContext)) {
                    // Feedback needs a user because PV.userId is appended to the page address as
                    // its id parameter; without one the login screen opens instead.
                    if (!TextUtils.isEmpty(PV.userId)) {
                        Intent mIntent = new Intent(mContext, WebViewActivity.class);
                        mIntent.putExtra("url", "https://study.example/apph5/#/suggestion?id=" + PV.userId);
                        mIntent.putExtra("title", "意见反馈");
                        mIntent.putExtra("back", "返回");
                        startActivity(mIntent);
                    } else {
                        startActivity(new Intent(mContext, UserLoginActivity.class));
                    }
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.ll_log_out: //退出登录
                showLogoutDialog();
                break;
            case R.id.ll_personal_data: //个人资料
                // Here login is checked before connectivity, the reverse of the feedback row, so a
                // signed-out user goes to login even when offline.
                if (!TextUtils.isEmpty(PV.userId)) {
                    if (Network.isNetworkConnected(mContext)) {
                        Intent intent = new Intent(mContext, PersonalInfoActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }
                } else {
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                }
                break;
            case R.id.ll_system_sett: //系统权限设置
                if (Network.isNetworkConnected(mContext)) {
                    startActivity(new Intent(mContext, SystemPermissionActivity.class));
                }
                break;
            case R.id.ll_security_center: //安全中心
                if (Network.isNetworkConnected(mContext)) {
                    Intent mIntent = new Intent(mContext, WebViewActivity.class);
                    mIntent.putExtra("url", "https://study.example/apph5/#/safeUse");
                    mIntent.putExtra("title", "安全中心");
                    mIntent.putExtra("back", "返回");
                    startActivity(mIntent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.ll_tutorial: //新手教程-按钮
                if (Network.isNetworkConnected(mContext)) {
                    startActivity(new Intent(mContext, TutorialActivity.class));
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.ll_update: //版本升级-按钮
                // The version check runs without a connectivity check of its own.
                getCommonVersion();
                break;
            case R.id.tv_log_off: //注销
                showLogoffDialog();
                break;
        }
    }

    /**
     * 获取版本信息
     */
    private void getCommonVersion() {
        // Asks "common/version" for the latest android release. A status of 0 stores the parsed
        // bean in PV.mBeanCommonVersion and compares the server's version with the installed one
        // through VersionUtil.getCompare. A true result starts UpdateVersionDialog as an activity
        // through an intent; otherwise a toast says the app is already current. A non-zero status
        // shows the server's message, and a response rejected by ReqException.check is reported
        // through ToastUtils.getDefaultErrorMsg.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "android");
        showProgressDialog();

        GeneratorHy
                .creatRequest(mContext, "common/version", map, true, new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // The dialog is closed before the response is checked, so it is gone
                            // whether the check passes or throws.
                            closeProgressDialog();
                            ReqException.check(result, mContext);
                            // Parsing and the UI work are posted to a Handler on the main looper,
                            // so toasts and the activity start happen on the main thread whichever
                            // thread delivers onSuccess.
                            new Handler(SetUpActivity.this.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanCommonVersion mBeanCommonVersion = JsonUtil.fromJson(result, BeanCommonVersion.class);
                                    if (mBeanCommonVersion.getStatus() == 0) {
                                        PV.mBeanCommonVersion = mBeanCommonVersion;
                                        // The first argument is the server version and the second
                                        // is the installed one; only a true result leads to the
                                        // upgrade prompt.
                                        boolean isHigh = VersionUtil.getCompare(mBeanCommonVersion.getData().getVersion(), VersionUtil.getVersion(mContext));
                                        if (isHigh) { //有新版本，弹出升级提示
                                            Intent mIntent = new Intent();
                                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mIntent.setClass(mContext.getApplicationContext(), UpdateVersionDialog.class);
                                            startActivity(mIntent);
                                        } else {
                                            ToastUtil.toastShortMessage("您当前已经是最新版本了~~");
                                        }
                                    } else {
                                        ToastUtils.showToast(mContext, mBeanCommonVersion.getMessage());
                                    }
                                }
                            });

                        } catch (ReqException e) {
                            closeProgressDialog();
                            ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                        } catch (Exception exception) {
                            closeProgressDialog();
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // A transport failure only closes the dialog; no message is shown.
                        closeProgressDialog();
                    }
                });
    }

    /**
     * 存储空间
     */
    private void commonClearCache() {
        // Sends PV.userId to "common/clear/cache". On status 0 it sets DemoApplication's
        // refreshSubjects flag to true, and for every parsed response it shows the server's
        // message as a long toast. The progress dialog and the error handling follow the same
        // pattern as getCommonVersion.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        showProgressDialog();

        GeneratorHy
                .creatRequest(mContext, "common/clear/cache", map, true, new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            closeProgressDialog();
                            ReqException.check(result, mContext);
                            new Handler(SetUpActivity.this.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // Parsed with a fresh Gson into ResultBean; status and message
                                    // are the only fields this method reads.
                                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                                    if (resultBean.getStatus() == 0) {
                                        DemoApplication.instance().refreshSubjects = true;
                                    }
                                    ToastUtil.toastLongMessage(resultBean.getMessage());
                                }
                            });

                        } catch (ReqException e) {
                            closeProgressDialog();
                            ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                        } catch (Exception exception) {
                            closeProgressDialog();
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * 退出登录弹窗
     */
    private void showLogoutDialog() {
        // Builds a centered TDialog at 70% of the screen width over a background dimmed by 0.6.
        // Touching outside does not close it, and only the cancel and confirm views are routed to
        // onViewClick.
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.logout_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)//触摸dialog以外的地方，是否让它dismiss
                .setDimAmount(0.6f)//背景变暗程度
                .addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_sure:
                                // logout runs before dismiss, but its sign-out result arrives
                                // later in a callback, so the dialog closes without waiting for
                                // it.
                                logout();
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Local sign-out comes first. Token, user id and phone in the "first_data" preferences are
        // overwritten with empty strings and the matching PV fields are cleared. The PV.userId
        // checks on this screen therefore see no user even if the TUILogin sign-out that follows
        // fails.
        SharedPreferences sp = getSharedPreferences("first_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("token", "");
        edit.putString("userID", "");
        edit.putString("phone", "");
        // apply saves in the background; the PV fields reset just after are what in-memory checks
        // read immediately.
        edit.apply();
        PV.userId = "";
        PV.token = "";
        PV.phone = "";
        PV.beanUserInfo = null;

        // Only a successful TUILogin sign-out clears the UserInfo singleton, opens MainActivity
        // and finishes this screen. On failure a long toast shows the error code and message, and
        // the user stays here with local credentials already cleared.
        TUILogin.logout(new TUICallback() {
            @Override
            public void onSuccess() {
                UserInfo.getInstance().cleanUserInfo();
                Bundle bundle = new Bundle();
                bundle.putBoolean("logout", true);
                //跳转到主页面
                Intent intent = new Intent(SetUpActivity.this.mContext, MainActivity.class);
                startActivity(intent);
                // finish removes this settings screen from the back stack once MainActivity has
                // been started.
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.toastLongMessage("logout fail: " + errorCode + "=" + errorMsg);
            }
        });
    }

    /**
     * 注销账号弹窗
     */
    private void showLogoffDialog() {
        // Same dialog setup as the sign-out dialog but with the logoff_dialog layout; its confirm
        // button calls logoff before dismissing.
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.logoff_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)//背景变暗程度
                .setCancelableOutside(false)//触摸dialog以外的地方，是否让它dismiss
                .addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_sure:
                                logoff();
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 注销
     */
    private void logoff() {
        // Shows the progress dialog through mContext and sends PV.userId to "/user/logout". A
        // response that passes ReqException.check and parses with status 0 shows its data field as
        // a short toast and then runs logout. A successful logoff therefore ends with the same
        // local and TUILogin sign-out as the sign-out row.
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);

        GeneratorHy
                .creatRequest(mContext, "/user/logout", map, true, new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ReqException.check(result, mContext);
                            LogoffBean logoffBean = new Gson().fromJson(result, LogoffBean.class);
                            // A non-zero status closes the progress dialog without a message; a
                            // parse error is dropped silently and leaves it open.
                            if (logoffBean.getStatus() == 0) {
                                ToastUtil.toastShortMessage(logoffBean.getData());
                                logout();
                            } else {
                                mContext.closeProgressDialog();
                            }
                        } catch (ReqException e) {
                            mContext.closeProgressDialog();
                            ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // A transport failure only closes the dialog, without a message.
                        mContext.closeProgressDialog();
                    }
                });
    }
}
