/*
 * Hosts the app's five-tab main screen, showing one fragment at a time inside frame_content by
 * hiding every created fragment and then adding or showing the chosen one in a single transaction.
 * On creation it copies the saved user id and token into the shared PV holder, fetches two
 * dictionary values when online, and acts once on a jump target (go) that the sticky EventBus
 * subscribers set during registration, then removes that sticky event. Plain String events switch
 * tabs or open screens later on. For a logged-in user it registers push, and getImImGetUserSig
 * followed by byUserSigLogin logs into IM. Server responses are parsed on the main thread through
 * Handler posts and stored in PV fields.
 */
package com.braviro.study;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.community.CommunityDetailsActivity;
import com.braviro.study.community.CommunityFragment;
import com.braviro.study.event.ToforumEvent;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.home.HomeFragment;
import com.braviro.study.javaBean.BannerBean;
import com.braviro.study.javaBean.BeanImImGetUserSig;
import com.braviro.study.javaBean.BeanImSendMsg;
import com.braviro.study.javaBean.BeanUpGrad;
import com.braviro.study.javaBean.BeanUserInfo;
import com.braviro.study.my.MyFragment;
import com.braviro.study.my.already.CourseAlreadyActivity;
import com.braviro.study.my.exam.ExamListActivity;
import com.braviro.study.my.myclass.MyClassActivity;
import com.braviro.study.my.orders.MyOrdersActivity;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.shop.ShopFragment;
import com.braviro.study.study.StudyFragment;
import com.braviro.study.study.project.StudyProjectActivity;
import com.braviro.study.study.servicefile.ServiceRecordActivity;
import com.braviro.study.tuiKit.ConversationActivity;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.tuiKit.bean.UserInfo;
import com.braviro.study.tuiKit.utils.DemoLog;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.DialogFactory;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.dialog.CommonDialog;
import com.braviro.study.util.permission.ActivityCollector;
import com.braviro.study.util.strings.StringUtil;
import com.jaeger.library.StatusBarUtil;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag used only by the IM login error log in byUserSigLogin.
     */
    private static final String TAG = "cj";
    /**
     * Reset to false on every tab switch and set back to true only when tab 0 (home) becomes
     * visible.
     */
    public boolean show = false;
    @BindView(R.id.frame_content)
    FrameLayout frameContent;
    //布局管理对象
    @BindView(R.id.frame_menu)
    LinearLayout frameMenu;
    /**
     * Built when the activity object is constructed, unlike the other four tabs, which
     * setTabSelection creates on first use; byUserSigLogin calls into it directly.
     */
    private HomeFragment homeFragment = new HomeFragment();
    private StudyFragment studyFragment;
    private ShopFragment shopFragment;
    private CommunityFragment communityFragment;
    private MyFragment myFragment;
    private FragmentManager fragmentManager;
    /**
     * Starts at -1 so that the first setTabSelection(0) from onCreate is never skipped by the
     * same-index early return.
     */
    private int lastPageIndex = -1;
    /**
     * Each Handler is created with the constructing thread's looper, the main thread for an
     * activity. Each request posts its parsing through its own Handler: handler for the unlock
     * time, handler1 for banners, handler2 for user info, handler5 for the IM message and handler6
     * for the delivery fee.
     */
    private Handler handler = new Handler();
    private Handler handler1 = new Handler();
    private Handler handler2 = new Handler();
    private Handler handler5 = new Handler();
    private Handler handler6 = new Handler();
    /**
     * Compared in onActivityResult to recognise the return from the system settings screen.
     */
    private static int REQUEST_CODE_PERMISSIONS = 0;
    @BindView(R.id.layout_home)
    FrameLayout layoutHome;
    @BindView(R.id.layout_shop)
    FrameLayout layoutShop;
    @BindView(R.id.layout_study)
    FrameLayout layoutStudy;
    @BindView(R.id.layout_community)
    FrameLayout layoutCommunity;
    @BindView(R.id.layout_my)
    FrameLayout layoutMy;
    @BindView(R.id.layout_study1)
    RelativeLayout layoutStudy1;
    /**
     * Jump target chosen by the sticky subscribers: 10 opens the community tab plus a detail
     * screen, 11 to 17 open specific screens or tabs, and 0 (default) means no jump.
     */
    private int go;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private static final int REQUEST_MSG_CODE = 3;

    /**
     * Id of the community item to open when go is 10; 0 means only the tab is switched.
     */
    private int relativeId;

    /**
     * Weak, so the static MainActivityFinish can reach the latest instance without keeping a
     * destroyed activity in memory; get() returns null once it is collected.
     */
    private static WeakReference<MainActivity> sCurrent = new WeakReference<>(null);

    /**
     * Returns the object held by GetSingleHolder, which is built with new on first access to that
     * class; it is not the instance stored in sCurrent by onCreate.
     */
    public static MainActivity getInstance() {
        return GetSingleHolder.INSTANCE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Recorded first, so MainActivityFinish can find this instance even if a later step in
        // onCreate throws.
        sCurrent = new WeakReference<>(this);
        // Views must be bound before initListener and setTabSelection touch them. The EventBus
        // registration that follows delivers any pending sticky event to the sticky MAIN
        // subscribers straight away on this thread, so go and relativeId are already set when the
        // branch below reads them.
        ButterKnife.bind(this);

        //注册事件
        EventBus.getDefault().register(this);

        // An empty userID means logged out; that emptiness of PV.userId gates push setup, tab
        // clicks and every jump below.
        SharedPreferences sharedPreferences = getSharedPreferences("first_data", Context.MODE_PRIVATE);
        PV.userId = sharedPreferences.getString("userID", "");
        PV.token = sharedPreferences.getString("token", "");
        String userID = sharedPreferences.getString("userID", "");
        if (!TextUtils.isEmpty(userID)) {
            // Only a non-empty id is attached to crash reports.
            CrashReport.setUserId(userID);
        }
        init();
        initListener();
        getMetrics();

        // A transparent colour with light mode as the starting state; every setTabSelection call
        // then sets the colour for its own tab.
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);

        // Offline, both dictionary requests are skipped and PV.UnlockTime and PV.deliveryFee keep
        // whatever values they already hold.
        if (Network.isNetworkConnected(mContext)) {
            getUnlockTimeDict();
            getDeliveryFeeDict();
        }
        // Must be assigned before the first setTabSelection, which begins a transaction on it.
        fragmentManager = getSupportFragmentManager();
        // Home is always selected first; a jump to tab 3 or 4 then switches again, and because
        // lastPageIndex is 0 by then the second call is not skipped.
        setTabSelection(0);

        // Community jump: the tab switch is committed at once, and the detail screen is opened 500
        // ms later on a new main-thread Handler, only when relativeId is non-zero.
        if (go == 10) {
            setTabSelection(3);
            if (!(relativeId == 0)) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(mContext, CommunityDetailsActivity.class);
                        intent.putExtra("id", relativeId);
                        startActivity(intent);
                    }
                };
                //延迟执行Runnable中的方法
                handler.postDelayed(runnable, 500);
            }
        } else if (go == 11) {
            // Codes 11, 12 and 14 to 17 share one rule: a logged-in user with network opens the
            // target screen, a logged-in user without network gets a toast, and a logged-out user
            // is sent to the login screen. Code 13 only switches to tab 4.
            if (!TextUtils.isEmpty(PV.userId)) {
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, CourseAlreadyActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
            } else {
                Intent intent = new Intent(mContext, UserLoginActivity.class);
                startActivity(intent);
            }

        } else if (go == 12) {
            if (!TextUtils.isEmpty(PV.userId)) {
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, MyOrdersActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
            } else {
                Intent intent = new Intent(mContext, UserLoginActivity.class);
                startActivity(intent);
            }

        } else if (go == 13) {
            setTabSelection(4);
        } else if (go == 14) {
            if (!TextUtils.isEmpty(PV.userId)) {
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, MyClassActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
            } else {
                Intent intent = new Intent(mContext, UserLoginActivity.class);
                startActivity(intent);
            }

        } else if (go == 15) {
            if (!TextUtils.isEmpty(PV.userId)) {
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, ExamListActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
            } else {
                Intent intent = new Intent(mContext, UserLoginActivity.class);
                startActivity(intent);
            }

        } else if (go == 16) {
            if (!TextUtils.isEmpty(PV.userId)) {
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, StudyProjectActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
            } else {
                Intent intent = new Intent(mContext, UserLoginActivity.class);
                startActivity(intent);
            }

        } else if (go == 17) {
            if (!TextUtils.isEmpty(PV.userId)) {
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, ServiceRecordActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
            } else {
                Intent intent = new Intent(mContext, UserLoginActivity.class);
                startActivity(intent);
            }

        }

        // Jump targets are consumed once, so later creations do not reopen them.
        if (go == 10) {
            // removeStickyEvent(Class) drops whatever ToforumEvent is stored, so a later
            // MainActivity is not sent to the same community item again.
            EventBus.getDefault().removeStickyEvent(ToforumEvent.class);
        } else if (go >= 11) {
            // removeStickyEvent(Object) removes the stored String only if it equals the given
            // value: go 12 gives "12", which matches the posted "12" and is cleared. When go is 0
            // neither branch runs.
            EventBus.getDefault().removeStickyEvent(String.valueOf(go));
        }

        if (!TextUtils.isEmpty(PV.userId)) {
            // Push registration needs the user id because the device token is saved against it on
            // the server.
            setPush();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this activity is reused, onCreate does not run again, so push is set up here again
        // while the jump handling above does not repeat.
        if (!TextUtils.isEmpty(PV.userId)) {
            setPush();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so no more events reach this destroyed
        // instance.
        super.onDestroy();
        //取消注册事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * Non-sticky String events: "2" selects community (3), "3" selects shop (1), "7" selects my
     * (4), "4" and "5" open the course and order screens under the same login and network rule as
     * onCreate, and "login_refresh" reloads user info for a logged-in user. Any other string,
     * including "11" to "17", matches no branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String s) {
        if (s.equals("2")) {
            setTabSelection(3);
        } else if (s.equals("3")) {
            setTabSelection(1);
        } else if (s.equals("4")) {
            if (!TextUtils.isEmpty(PV.userId)) {
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, CourseAlreadyActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
            } else {
                Intent intent = new Intent(mContext, UserLoginActivity.class);
                startActivity(intent);
            }

        } else if (s.equals("5")) {
            if (!TextUtils.isEmpty(PV.userId)) {
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, MyOrdersActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
            } else {
                Intent intent = new Intent(mContext, UserLoginActivity.class);
                startActivity(intent);
            }

        } else if (s.equals("7")) {
            setTabSelection(4);
        } else if (s.equals("login_refresh")) {
            if (!TextUtils.isEmpty(PV.userId)) {
                getUserInfo();
            }
        }

    }

    /**
     * Sticky String events only record the jump code. onCreate acts on the value present at
     * registration; a sticky post that arrives while this activity is alive changes go without
     * opening anything.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventSticky(String s) {
        if (s.equals("11")) {
            go = 11;
        } else if (s.equals("12")) {
            go = 12;
        } else if (s.equals("13")) {
            go = 13;
        } else if (s.equals("14")) {
            go = 14;
        } else if (s.equals("15")) {
            go = 15;
        } else if (s.equals("16")) {
            go = 16;
        } else if (s.equals("17")) {
            go = 17;
        }
    }

    /**
     * Sets the community jump; onCreate opens the detail screen only when the event carries a
     * non-zero id.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventSticky(ToforumEvent event) {
        relativeId = event.getRelativeId();
        go = 10;
    }

    private void init() {

    }

    /**
     * Configures the push library, turns on the vendor push channels, resets the launcher badge,
     * then registers the device on a new thread.
     */
    private void setPush() {
        //TPush 注册推送服务
        //打开debug开关, 发布时去掉
        XGPushConfig.enableDebug(this, true);
        //OPPO、vivo厂商通道
        XGPushConfig.setOppoPushAppId(getApplicationContext(), "YOUR_OPPO_PUSH_APP_ID");
        XGPushConfig.setOppoPushAppKey(getApplicationContext(), "YOUR_OPPO_PUSH_APP_KEY");
        // Turns on the vendor channels whose app ids and keys are set on the surrounding lines.
        XGPushConfig.enableOtherPush(this, true);
        XGPushConfig.setMiPushAppId(this, "YOUR_MI_PUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(this, "YOUR_MI_PUSH_APP_KEY");
        // Clears the app icon's badge count each time push is set up.
        XGPushConfig.resetBadgeNum(mContext);
        //开启线程，使消息推送与ui线程分离
        new Thread(() -> XGPushManager.registerPush(MainActivity.this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object o, int i) {
                // On success, the token o is sent together with userId and sourseType 1 to
                // common/save/token. This happens only if PV.userId is still non-empty when the
                // callback runs, and both result callbacks ignore the server reply.
                Map<String, Object> map = new HashMap<>();
                if (!StringUtil.isEmptyString(PV.userId)) {
                    map.put("userId", PV.userId);
                    map.put("sourseType", 1);
                    map.put("token", o);
                    GeneratorHy.creatRequest(mContext, "common/save/token", map, true, new CommonOkhttpReqListener() {
                        @Override
                        public void onSuccess(String s) {
                        }

                        @Override
                        public void onError(String s) {
                        }
                    });
                    Log.d("TPush", "注册成功，设备token为：" + o);
                }
            }

            @Override
            public void onFail(Object o, int i, String s) {
                // Failure is only logged; nothing retries registration.
                Log.d("TPush", "注册失败，错误码：" + i + ",错误信息：" + s);
            }
        })).start();
    }

    /**
     * Returns true when coarse location is not granted, that is, when a permission request is
     * still needed, and false once it is granted.
     */
    public boolean checkPermission() {
        // 检查该权限是否已经获取
        int i = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        // 权限是否已经 授权 GRANTED---授权  DINIED---拒绝
        if (i != PackageManager.PERMISSION_GRANTED) {
            // 如果没有授予该权限，就去提示用户请求
            return true;
        }
        return false;
    }

    /**
     * Stores the default display's pixel width and height in PV for use elsewhere.
     */
    private void getMetrics() {
        //获取屏幕对象
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口的宽度
        PV.DisplayWidth = dm.widthPixels;
        //窗口高度
        PV.DisplayHeight = dm.heightPixels;
    }

    /**
     * Asks the server for the IM signature of PV.userId. When the status is 0, the nested data
     * string is passed to byUserSigLogin along with b. A non-zero status shows the server message,
     * a failed check shows a default error toast, and a network error is ignored.
     */
    public void getImImGetUserSig(boolean b) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "im/im/getUserSig", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onError(String s) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    // Throws ReqException for a failed response before any parsing, which sends
                    // control to the toast in the first catch.
                    ReqException.check(s, mContext);
                    BeanImImGetUserSig beanImImGetUserSig = JsonUtil.fromJson(s, BeanImImGetUserSig.class);
                    if (beanImImGetUserSig.getStatus() == 0) {
                        byUserSigLogin(beanImImGetUserSig.getData().getData(), b);
                    } else {
                        ToastUtils.showToast(mContext, beanImImGetUserSig.getMessage());
                    }
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //登录
    private void byUserSigLogin(String byUserSig, boolean b) {
        // The application is initialised, and the id and signature are stored in UserInfo, before
        // TUILogin.login is called with the application's SDK app id.
        DemoApplication.instance().init(0);
        UserInfo.getInstance().setUserId(PV.userId);
        UserInfo.getInstance().setUserSig(byUserSig);
        TUILogin.login(DemoApplication.instance(), DemoApplication.instance().getSdkAppId(), PV.userId, byUserSig, new TUICallback() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                // PV.iM is false after a failed login; the success path sets it to true only after
                // its other steps have run.
                PV.iM = false;
                DemoLog.i(TAG, "imLogin errorCode = " + errorCode + ", errorInfo = " + errorInfo);
            }

            @Override
            public void onSuccess() {
                UserInfo.getInstance().setAutoLogin(true);
                UserInfo.getInstance().setDebugLogin(true);
                // homeFragment is never null here because it is built when the activity object is
                // constructed.
                homeFragment.initUnreadCountReceiver();
                DemoApplication.instance().registerPushManually();
                // After a successful login, this also triggers the server-side im/im/sendMsg
                // request.
                getImSendMsg();
                PV.iM = true;
                // b is true when the caller wants the conversation list opened right after login.
                if (b) {
                    Intent intent = new Intent(MainActivity.this.mContext,
                            ConversationActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only request code 1001 and checks only the first permission's result; an empty
        // result array counts as refused.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "授权成功！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "授权被拒绝！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads loopType 1 banners and stores them in PV.bannerBean when the status is 0, otherwise
     * shows the server message.
     */
    private void getBannerList() {
        Map<String, Object> map = new HashMap<>();
        map.put("loopType", 1);
        GeneratorHy.creatRequest(mContext, "common/loops", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onError(String s) {

            }

            @Override
            public void onSuccess(final String s) {
                try {
                    ReqException.check(s, mContext);
                    // ReqException.check runs on the callback thread, while parsing and the PV
                    // write are posted to handler1 so they run on the main thread.
                    handler1.post(new Runnable() {
                        @Override
                        public void run() {

                            BannerBean bannerBean = JsonUtil.fromJson(s, BannerBean.class);
                            if (bannerBean.getStatus() == 0) {
                                PV.bannerBean = bannerBean;
                            } else {
                                ToastUtils.showToast(mContext, bannerBean.getMessage());
                            }
                        }
                    });
                } catch (ReqException e) {
                    e.printStackTrace();
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the AUTO_COMPLETE_SECOND dictionary into PV.UnlockTime. Each exit path calls
     * closeProgressDialog.
     */
    private void getUnlockTimeDict() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "AUTO_COMPLETE_SECOND");
        GeneratorHy.creatRequest(mContext, "common/dicts", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onError(String s) {
                closeProgressDialog();
            }

            @Override
            public void onSuccess(final String s) {
                try {
                    ReqException.check(s, mContext);
                    // The worker thread only posts to handler, so the JSON parsing and the PV
                    // write both happen on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanUpGrad beanUpGrad = JsonUtil.fromJson(s, BeanUpGrad.class);
                                    if (beanUpGrad.getStatus() == 0) {
                                        // Only the first dictionary entry is used, and its value
                                        // is parsed as an integer, for example "30" becomes 30.
                                        // An empty list keeps the default.
                                        if (!CollectorUtils.isEmpty(beanUpGrad.getData().getData()))
                                            PV.UnlockTime = Integer.valueOf(beanUpGrad.getData().getData().get(0).getValue());
                                    } else {
                                        ToastUtils.showToast(mContext, beanUpGrad.getMessage());
                                    }
                                }
                            });
                        }
                    }).start();
                    // Runs right after the thread is started, so the dialog can close before the
                    // posted parse has run.
                    closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Same pattern as getUnlockTimeDict, but loads DELIVERY_FEE into PV.deliveryFee.
     */
    private void getDeliveryFeeDict() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "DELIVERY_FEE");
        GeneratorHy.creatRequest(mContext, "common/dicts", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onError(String s) {
                closeProgressDialog();
            }

            @Override
            public void onSuccess(final String s) {
                try {
                    ReqException.check(s, mContext);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Parsing and the PV.deliveryFee write run on the main thread through
                            // handler6.
                            handler6.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanUpGrad beanUpGrad = JsonUtil.fromJson(s, BeanUpGrad.class);
                                    if (beanUpGrad.getStatus() == 0) {
                                        // First entry only, parsed as an integer, for example "10"
                                        // becomes 10. An empty list keeps the default.
                                        if (!CollectorUtils.isEmpty(beanUpGrad.getData().getData()))
                                            PV.deliveryFee = Integer.valueOf(beanUpGrad.getData().getData().get(0).getValue());
                                    } else {
                                        ToastUtils.showToast(mContext, beanUpGrad.getMessage());
                                    }
                                }
                            });
                        }
                    }).start();
                    closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Reloads the logged-in user's profile into PV.beanUserInfo. It is reached from the
     * "login_refresh" event and shows a progress dialog on mContext until the request ends.
     */
    public void getUserInfo() {
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "user/info", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onError(String s) {
                mContext.closeProgressDialog();
            }

            @Override
            public void onSuccess(final String s) {
                try {
                    ReqException.check(s, mContext);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handler2.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanUserInfo beanUserInfo = JsonUtil.fromJson(s, BeanUserInfo.class);
                                    // The parsed object is stored whatever its status, and it
                                    // replaces any earlier PV.beanUserInfo.
                                    PV.beanUserInfo = beanUserInfo;
                                }
                            });
                        }
                    }).start();
                    // Closes before the posted parse runs, so PV.beanUserInfo can still hold the
                    // old value for a moment after the dialog disappears.
                    mContext.closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Sends the logged-in user id to im/im/sendMsg once IM login succeeds. The response is checked
     * and parsed, but none of its fields are stored.
     */
    private void getImSendMsg() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "im/im/sendMsg", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onError(String s) {
                mContext.closeProgressDialog();
            }

            @Override
            public void onSuccess(final String s) {
                try {
                    ReqException.check(s, mContext);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handler5.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanImSendMsg beanImSendMsg = JsonUtil.fromJson(s, BeanImSendMsg.class);
                                }
                            });
                        }
                    }).start();
                    closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Both layoutStudy and layoutStudy1 lead to tab 2, and onClick is the single handler for all
     * six.
     */
    private void initListener() {
        layoutHome.setOnClickListener(MainActivity.this);
        layoutShop.setOnClickListener(MainActivity.this);
        layoutStudy.setOnClickListener(MainActivity.this);
        layoutStudy1.setOnClickListener(MainActivity.this);
        layoutCommunity.setOnClickListener(MainActivity.this);
        layoutMy.setOnClickListener(MainActivity.this);
    }

    /**
     * Selecting the tab that is already current returns at once. Otherwise all selection states
     * are cleared, every created fragment is hidden, and the target fragment is created on first
     * use, added only if it is not yet attached, then shown and committed. For example, going from
     * home to shop hides home, builds ShopFragment, adds it, shows it and sets a white status bar.
     * Index 4 and any value not in 0 to 3 go to the my tab.
     */
    private void setTabSelection(int pageIndex) {
        if (lastPageIndex == pageIndex) {
            return;
        }
        lastPageIndex = pageIndex;
        clearSelection();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        // Reset here so that only case 0 leaves it true.
        show = false;
        switch (pageIndex) {
            case 0:
                layoutHome.setSelected(true);
                show = true;
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                if (!homeFragment.isAdded()) {
                    transaction.add(R.id.frame_content, homeFragment);
                }
                transaction.show(homeFragment);
                // White, paired with light mode for dark status bar icons.
                StatusBarUtil.setColor(this, Color.WHITE, 0);
                StatusBarUtil.setLightMode(this);
                break;
            case 1:
                // Shop uses the same white status bar with dark icons as home.
                StatusBarUtil.setColor(this, Color.WHITE, 0);
                StatusBarUtil.setLightMode(this);
                layoutShop.setSelected(true);
                if (shopFragment == null) {
                    shopFragment = new ShopFragment();
                }
                if (!shopFragment.isAdded()) {
                    transaction.add(R.id.frame_content, shopFragment);
                }
                transaction.show(shopFragment);

                break;
            case 2:
                // Study uses the green status bar and highlights both study entries.
                StatusBarUtil.setColor(this, getResources().getColor(R.color.green_1), 0);
                StatusBarUtil.setLightMode(this);
                layoutStudy.setSelected(true);
                layoutStudy1.setSelected(true);
                if (studyFragment == null) {
                    studyFragment = new StudyFragment();
                }
                if (!studyFragment.isAdded()) {
                    transaction.add(R.id.frame_content, studyFragment);
                }
                transaction.show(studyFragment);
                // Showing an already added fragment does not run its onResume again, so it is
                // called directly to refresh the tab each time it is shown.
                studyFragment.onResume();
                break;
            case 3:
                StatusBarUtil.setColor(this, getResources().getColor(R.color.green_1), 0);
                StatusBarUtil.setLightMode(this);
                layoutCommunity.setSelected(true);
                if (communityFragment == null) {
                    communityFragment = new CommunityFragment();
                }

                if (!communityFragment.isAdded()) {
                    transaction.add(R.id.frame_content, communityFragment);
                }
                transaction.show(communityFragment);
                break;
            default:
                StatusBarUtil.setColor(this, getResources().getColor(R.color.green_1), 0);
                StatusBarUtil.setLightMode(this);
                layoutMy.setSelected(true);
                if (myFragment == null) {
                    myFragment = new MyFragment();
                }
                if (!myFragment.isAdded()) {
                    transaction.add(R.id.frame_content, myFragment);
                }
                transaction.show(myFragment);
                // Like the study tab, the my tab is refreshed with a direct onResume call every
                // time it is shown.
                myFragment.onResume();
                break;

        }
        // commit() applies the hide, add and show steps together, so two fragments are never
        // visible at the same time.
        transaction.commit();
    }

    /**
     * 清除掉所有的选中状态。
     */
    private void clearSelection() {
        // Called before each tab switch so that only the new tab's views end up selected.
        layoutHome.setSelected(false);
        layoutShop.setSelected(false);
        layoutStudy.setSelected(false);
        layoutStudy1.setSelected(false);
        layoutCommunity.setSelected(false);
        layoutMy.setSelected(false);
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Each check skips tabs that have not yet been created; hide is added to the caller's
        // transaction and takes effect only when that transaction is committed.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (shopFragment != null) {
            transaction.hide(shopFragment);
        }
        if (studyFragment != null) {
            transaction.hide(studyFragment);
        }
        if (communityFragment != null) {
            transaction.hide(communityFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    /**
     * A logged-out user is sent to the login screen from any tab, and the current tab stays as it
     * is.
     */
    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(PV.userId)) {
            switch (v.getId()) {
                case R.id.layout_home:
                    setTabSelection(0);
                    break;
                case R.id.layout_shop:
                    setTabSelection(1);
                    break;
                case R.id.layout_study:
                    setTabSelection(2);
                    break;
                case R.id.layout_study1:
                    setTabSelection(2);
                    break;
                case R.id.layout_community:
                    setTabSelection(3);
                    break;
                case R.id.layout_my:
                    setTabSelection(4);
                    break;
                default:
                    break;
            }
        } else {
            Intent intent = new Intent(mContext, UserLoginActivity.class);
            startActivity(intent);
        }

    }

    @Override
    protected void initSystemBar() {
        // Replaces the base class's system bar setup with the full-screen variant.
        initFullSystemBar();
    }

    /**
     * Settings.System.canWrite exists only from API 23, hence the version check. The branch has no
     * body, so the answer has no effect, and super still receives every result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 系统设置权限回调
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.System.canWrite(this)) {//判断用户是否开启权限

                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The default back handling is replaced by a confirmation dialog, so pressing back alone
        // never finishes this activity.
        backPressed();
    }

    private void backPressed() {
        // The right button ends the app through ActivityCollector.exit; the left button runs no
        // code of its own.
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setContent("是否退出应用？");
        commonDialog.setLeftBtnText("取消");
        commonDialog.setRightBtnText("退出");
        commonDialog.setLeftBtnBackgroundColor(1);
        commonDialog.setRightBackgroundColor(1);
        commonDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void commonDialogBtnOkListener(int id, int data) {
                ActivityCollector.exit();
            }

            @Override
            public void commonDialogBtnCancelListener(int id, int data) {

            }
        });
        // Shown as a dialog fragment under CommonDialog.TAG on this activity's fragment manager.
        DialogFactory.showDialogFragment(getSupportFragmentManager(), commonDialog, CommonDialog.TAG);
    }


    /**
     * Finishes the most recently created MainActivity, if it still exists.
     */
    public static void MainActivityFinish() {
        // Nothing happens if the instance has already been collected or onCreate has never run.
        MainActivity activity = sCurrent.get();
        if (activity != null) {
            finishActivity(activity);
        }
    }

    private static void finishActivity(MainActivity activity) {
        activity.finishSelf();
    }

    private void finishSelf() {
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //推送接收Push后需要以下方法，需要在主进程的Activity中调用
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        Log.d("TPush", "onResumeXGPushClickedResult:" + click);
        if (null != click) //判断如果为空则是非信鸽消息
        {
            //获取自定义key-value
            String customContent = click.getCustomContent();
        }

    }

    @Override
    protected void onPause() {
        // Pairs with onActivityStarted in onResume.
        super.onPause();
        // 推送接收Push后需要以下方法。需要在主进程的Activity中调用
        XGPushManager.onActivityStoped(this);
    }

    public void commonSaveToken(String s) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不调用super，不保存fragment状态，防止重复创建多个Fragment叠加显示
    }

    /**
     * The JVM initialises a nested class only when it is first used, so INSTANCE is created on the
     * first getInstance call and exactly once.
     */
    public static class GetSingleHolder {
        public static final MainActivity INSTANCE = new MainActivity();
    }

}
