/*
 * Runs a login screen that signs a user in with a phone number and an SMS code. Requesting a code
 * checks the phone format, starts a 60-second countdown on the code button and posts the phone to
 * the server. Logging in checks the phone, the code and the agreement checkbox, then posts the
 * phone and code. On success it saves the user id and phone to the "first_data" preferences and to
 * static PV fields, then runs a second request that sends device details and gets back a token,
 * which is stored before MainActivity opens and this screen finishes. Every reply is checked with
 * ReqException.check in the callback, then parsed and applied on the main looper.
 */
package com.braviro.study.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity1;
import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.base.WebViewActivity;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BannerBean;
import com.braviro.study.javaBean.BeanCode;
import com.braviro.study.javaBean.BeanCommonGuides;
import com.braviro.study.javaBean.BeanImSendMsg;
import com.braviro.study.javaBean.BeanLogin;
import com.braviro.study.javaBean.BeanToken;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.DialogFactory;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.SystemUtil;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.dialog.CommonDialog;
import com.braviro.study.util.permission.ActivityCollector;
import com.jaeger.library.StatusBarUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.qcloud.tim.tuiofflinepush.utils.BrandUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class UserLoginActivity extends BaseActivity1 implements View.OnClickListener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.user_phone_et)
    ClearableEditTextToLogin userPhoneEt;
    @BindView(R.id.user_code_et)
    EditText userCodeEt;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.iv_icon_gx)
    ImageView ivIconGx;
    @BindView(R.id.iv_copyright_notice)
    TextView ivCopyrightNotice;
    @BindView(R.id.iv_privacy_protection)
    TextView ivPrivacyProtection;

    /**
     * Toggled by the checkbox image. Login is refused while this is false, and it starts false, so
     * each new instance of the screen must be checked again.
     */
    private boolean isAgreed = false;
    /**
     * Read from the phone field both when a code is requested and when login is tapped. The login
     * success path stores this value, so it must still hold the submitted number when the reply
     * arrives.
     */
    private String phone = "";
    /**
     * Set from the reply to a code request, but getLogin replaces it with the typed code before
     * sending, so the typed value is what the server receives.
     */
    private String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout. init() dereferences them straight after.
        ButterKnife.bind(this);
        // The white bar with light mode gives dark status icons, so they stay visible on the white
        // background.
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        init();
    }

    /**
     * All six views share this activity as their listener, and onClick tells them apart by view
     * id.
     */
    private void init() {
        btnBack.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        ivIconGx.setOnClickListener(this);
        ivCopyrightNotice.setOnClickListener(this);
        ivPrivacyProtection.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // The countdown is cancelled before finishing so onTick no longer writes to the
                // button once the screen is gone.
                timer.cancel();
                UserLoginActivity.this.finish();
                break;
            case R.id.iv_icon_gx:
                // The branch tests the state before the flip: if already agreed, the unchecked
                // icon is shown, and then the flag is inverted. This keeps the icon and the flag
                // in step.
                if (isAgreed) {
                    ivIconGx.setImageDrawable(getResources().getDrawable(R.drawable.icon_gx_nvl));
                } else {
                    ivIconGx.setImageDrawable(getResources().getDrawable(R.drawable.icon_gx));
                }
                isAgreed = !isAgreed;
                break;
            case R.id.login_btn:
                // Each network action first checks connectivity. When offline, only a toast is
                // shown and no request is sent.
                if (Network.isNetworkConnected(mContext)) {
                    getLogin();
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.tv_get_code:
                if (Network.isNetworkConnected(mContext)) {
                    // The larger text is for the countdown display, and onFinish sets it back to
                    // 12.
                    tvGetCode.setTextSize(18);
                    getCode();
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.iv_copyright_notice:
                if (Network.isNetworkConnected(mContext)) {
                    // Both document links open WebViewActivity with the same three extras: url,
                    // title and the back-button label.
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", "https://portal.example/apph5/#/rightsStatic");
                    intent.putExtra("title", "版权声明");
                    intent.putExtra("back", "返回");
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.iv_privacy_protection:
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", "https://portal.example/apph5/#/secretProtect");
                    intent.putExtra("title", "隐私保护");
                    intent.putExtra("back", "返回");
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            default:
                break;
        }
    }

    private boolean verifyPhone(String phone) {
        // The whole string must be exactly 11 digits, starting with 1 and with a second digit from
        // 3 to 9, because Pattern.matches anchors to the full input. "13000000000" passes,
        // "12000000000" fails on the second digit, and a 10-digit number fails on length.
        String reg = "^[1]([3-9])[0-9]{9}$";
        return Pattern.matches(reg, phone);
    }


    private void getCode() {
        // Trimming first means leading or trailing spaces do not make a valid number fail the
        // regex.
        phone = userPhoneEt.getText().toString().trim();
        if (!verifyPhone(phone)) {
            ToastUtils.showToast(mContext, "请输入正确的手机号码");
            return;
        }

        // The countdown starts before the request is sent, so the button stays locked for 60 s
        // whatever the reply turns out to be.
        timer.start();
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        GeneratorHy.creatRequest(mContext, "phone/code", map, false, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // If check throws a ReqException, the reply is never parsed. The catch below
                    // passes the exception message and the fallback text to
                    // ToastUtils.getDefaultErrorMsg and closes the dialog.
                    ReqException.check(response, mContext);
                    // Parsing, field updates and toasts are posted to the main looper so they run
                    // on the UI thread, whichever thread delivers the callback.
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BeanCode beanCode = JsonUtil.fromJson(response, BeanCode.class);
                            // Only status 0 stores the code from data.data. Every other status
                            // just shows the server's message.
                            if (beanCode.getStatus() == 0) {
                                code = beanCode.getData().getData();
                            } else if (beanCode.getStatus() == 999) {
                                ToastUtils.showToast(mContext, beanCode.getMessage());
                            } else {
                                ToastUtils.showToast(mContext, beanCode.getMessage());
                            }
                            // The dialog is closed inside the runnable, so it stays up until the
                            // reply has been handled.
                            closeProgressDialog();
                        }
                    });
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // On a transport error only the dialog closes. No toast appears and the countdown
                // keeps running.
                closeProgressDialog();
            }
        });

    }

    private void getLogin() {
        phone = userPhoneEt.getText().toString().trim();
        code = userCodeEt.getText().toString().trim();
        // Only emptiness is tested here; the phone format is not checked again as it is in
        // getCode.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(mContext, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(mContext, "请输入验证码");
            return;
        }
        // The agreement check comes last, so a missing phone or code is reported before a missing
        // checkbox.
        if (!isAgreed) {
            ToastUtils.showToast(mContext, "请勾选《版权声明》和《隐私保护》");
            return;
        }

        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        GeneratorHy.creatRequest(mContext, "user/login1", map, false, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BeanLogin bean = JsonUtil.fromJson(response, BeanLogin.class);
                            // Status 0 with null data shows the newly-registered message and asks
                            // the user to log in again, with no stored state changed. Any nonzero
                            // status shows the server's message.
                            if (bean.getStatus() == 0) {
                                if (bean.getData() != null) {
                                    // The user id and phone go to "first_data" with apply(), which
                                    // writes asynchronously. They are also mirrored into PV so the
                                    // rest of the process can use them at once.
                                    SharedPreferences preferences = getSharedPreferences("first_data", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("userID", bean.getData().getData());
                                    editor.putString("phone", phone);
                                    editor.apply();

                                    PV.beanLogin = bean;
                                    PV.phone = phone;
                                    PV.userId = bean.getData().getData();
                                    DemoApplication.instance().refreshSubjects = true;

                                    // Crash reports are tagged with the user id only when it is
                                    // non-empty.
                                    if (!TextUtils.isEmpty(bean.getData().getData())) {
                                        CrashReport.setUserId(bean.getData().getData());
                                    }
                                    // getToken reads PV.userId, so the assignments above must come
                                    // before this call.
                                    getToken();
                                } else {
                                    ToastUtils.showToast(mContext, "您的手机号未注册，现已为您注册，请重新登录");
                                }
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }

                            closeProgressDialog();
                        }
                    });
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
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

    /**
     * Returns this package's versionName, or "" if the package lookup throws. It is static, so any
     * Context can be passed in.
     */
    public static String getLocalVersionName(Context ctx) {
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    //获取token，提交设备号
    private void getToken() {
        // Sends the logged-in user's device model and OS/app version, and stores the token from
        // the reply.
        showProgressDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        // Four recognised brands get a fixed lowercase brand prefix before the model. Any other
        // device uses the reported manufacturer, so a model "X1" from maker "Acme" is sent as
        // "Acme X1".
        if (BrandUtil.isBrandXiaoMi()) {
            map.put("phoneModel", "xiaomi " + SystemUtil.getDeviceModel()); // 小米手机的设备名称
        } else if (BrandUtil.isBrandHuawei()) {
            map.put("phoneModel", "huawei " + SystemUtil.getDeviceModel()); // 华为手机的设备名称
        } else if (BrandUtil.isBrandOppo()) {
            map.put("phoneModel", "oppo " + SystemUtil.getDeviceModel());   // oppo 手机设备名称
        } else if (BrandUtil.isBrandVivo()) {
            map.put("phoneModel", "vivo " + SystemUtil.getDeviceModel());// vivo 手机设备名称
        } else {
            map.put("phoneModel", SystemUtil.getManufacturer() + " " + SystemUtil.getDeviceModel());
        }
        // System version S and app versionName V produce "Android S-V". If the version lookup
        // failed, the value ends in a bare dash, as in "Android S-".
        map.put("phoneVersion", "Android " + SystemUtil.getSystemVersion() + "-" + getLocalVersionName(this));

        GeneratorHy.creatRequest(mContext, "user/token", map, false, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The token is read from data without a status test, so this path
                            // relies on ReqException.check having accepted the reply.
                            BeanToken bean = JsonUtil.fromJson(response, BeanToken.class);
                            PV.token = bean.getData();
                            SharedPreferences preferences = getSharedPreferences("first_data", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("token", bean.getData());
                            editor.apply();

                            Intent intent = new Intent(mContext, MainActivity.class);
                            // The "login_refresh" string event goes out on the default EventBus
                            // before MainActivity starts, so its subscribers can react to the new
                            // login.
                            EventBus.getDefault().post("login_refresh");
                            startActivity(intent);
                            closeProgressDialog();
                            // Finishing here keeps the login screen out of the back stack behind
                            // MainActivity.
                            UserLoginActivity.this.finish();
                        }
                    });
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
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

    private void getImSendMsg() {
        showProgressDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        // Sends PV.userId, so it needs a completed login to carry a meaningful id.
        GeneratorHy.creatRequest(mContext, "im/im/sendMsg", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BeanImSendMsg bean = JsonUtil.fromJson(response, BeanImSendMsg.class);

                        }
                    });
                    // Here the dialog closes on the callback thread as soon as the runnable is
                    // queued, not after parsing as in the login calls.
                    closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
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

    private void getBannerList() {
        Map<String, Object> map = new HashMap<>();
        // Asks for loop type 1. On success, the result is cached in PV.bannerBean before
        // getCommonGuides runs, so the two requests always happen in that order.
        map.put("loopType", 1);
        GeneratorHy.creatRequest(mContext, "common/loops", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BannerBean beanBanner = JsonUtil.fromJson(response, BannerBean.class);
                            if (beanBanner.getStatus() == 0) {
                                PV.bannerBean = beanBanner;
                                // The guides request is made only after a status-0 banner reply. A
                                // failed banner reply stops the chain with a toast.
                                getCommonGuides();
                            } else {
                                ToastUtils.showToast(mContext, beanBanner.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    e.printStackTrace();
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

    private void getCommonGuides() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        // Asks for the first page, with at most two guide entries.
        map.put("pageSize", 2);
        GeneratorHy.creatRequest(mContext, "common/guides", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BeanCommonGuides commonGuides = JsonUtil.fromJson(response, BeanCommonGuides.class);
                            if (commonGuides.getStatus() == 0) {
                                // The guides are cached in PV before MainActivity starts, then
                                // this screen finishes, the same exit as the token path.
                                PV.beanCommonGuides = commonGuides;
                                Intent intent = new Intent(mContext, MainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtils.showToast(mContext, commonGuides.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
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

    /**
     * Runs for 60 s with a tick each second. onTick shows whole seconds remaining by integer
     * division, so 42,700 ms shows "还剩42秒".
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled on every tick, so it cannot be tapped again until onFinish
            // re-enables it.
            tvGetCode.setEnabled(false);
            tvGetCode.setText("还剩" + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tvGetCode.setEnabled(true);
            tvGetCode.setText("请重新获取验证码!");
            // Restores the text size that onClick raised to 18 for the countdown.
            tvGetCode.setTextSize(12);
        }
    };

    @Override
    public void onBackPressed() {
        // The countdown is cancelled before the default back handling finishes the activity, the
        // same as the back button.
        timer.cancel();
        super.onBackPressed();
    }


    private void backPressed() {
        // Builds a two-button confirm dialog. Confirm closes every activity through
        // ActivityCollector, and cancel only dismisses the dialog.
        CommonDialog dialog = new CommonDialog();
        dialog.setContent("是否退出应用？");

        dialog.setLeftBtnText("取消");
        dialog.setRightBtnText("退出");
        dialog.setLeftBtnBackgroundColor(1);
        dialog.setRightBackgroundColor(1);
        dialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void commonDialogBtnOkListener(int dialogType, int tag) {
                ActivityCollector.finishActivity();
            }

            @Override
            public void commonDialogBtnCancelListener(int dialogType, int tag) {


            }
        });
        // The dialog is shown as a fragment under CommonDialog.TAG through the support fragment
        // manager.
        DialogFactory.showDialogFragment(getSupportFragmentManager(), dialog, CommonDialog.TAG);
    }
}
