/*
 * Runs a lottery screen. On creation it sends three requests: one for the event details and prize
 * list, one for the user's remaining draws and one for the win history. Each request posts its
 * parsed reply to the main thread to fill views. The prize strip scrolls without end through a
 * self-reposting runnable and an adapter that reports Integer.MAX_VALUE items and wraps positions
 * by the real list size. Draw clicks use freeCount and avaibleCount, set only by the chance reply,
 * to pick a free or point-costing draw; a won draw plays an open-box animation, reloads the
 * chances and later shows a prize dialog whose dismissal reloads the details.
 */
package com.braviro.study.home.lottery;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BlindInfoBean;
import com.braviro.study.javaBean.BlindLogsBean;
import com.braviro.study.javaBean.BlindLotteryChangeBean;
import com.braviro.study.javaBean.BlindWinBean;
import com.braviro.study.javaBean.StatusBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.dialog.WxShareDialog;
import com.braviro.study.util.timearea.TimeUtil;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnBindViewListener;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;
import com.jaeger.library.StatusBarUtil;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryActivity extends BaseActivity1 {
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.iv_gift_1)
    ImageView ivGift1;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_year)
    protected TextView tvYear;
    @BindView(R.id.tv_score)
    protected TextView tvScore;
    @BindView(R.id.tv_blind_name)
    protected TextView tvBlindName;
    @BindView(R.id.tv_time)
    protected TextView tvTime;
    @BindView(R.id.tv_lottery_chance)
    protected TextView tvLotteryChance;
    @BindView(R.id.tv_record)
    protected TextView tvRecord;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created in initView; the info reply hands it the product list.
     */
    private MyAdapter myAdapter;
    /**
     * Rule text from the info reply; it is null until that reply arrives, and the rule click does
     * nothing while it is empty.
     */
    private String blindDesc;
    /**
     * Free and point-costing draw counts are written only by the chance reply and read by the draw
     * click. Both stay 0 until the first reply, so an early click shows the no-chances toast.
     */
    private int freeCount;
    private int avaibleCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery);
        // Must run before initView, which uses the bound views.
        ButterKnife.bind(this);

        // Colour 0 has alpha 0, so the status bar shows what lies behind it.
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setDarkMode(this);

        // initView starts the auto-scroll and the gift animation; initData then sends the startup
        // requests.
        initView();
        initData();
    }

    private void initView() {
        LoopLayoutManager loopLayoutManager = new LoopLayoutManager();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        myAdapter = new MyAdapter(LotteryActivity.this);
        recyclerView.setAdapter(myAdapter);
        // Starts the runnable loop that scrolls the strip 3 px every 30 ms.
        recyclerView.post(runnable);
        // Consuming every touch keeps the user from dragging the strip, so only the runnable moves
        // it.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        //礼物跳动动画
        ivGift.setBackgroundResource(R.drawable.jump_ani);
        // The cast holds because jump_ani was just set as the background; setOneShot(false) loops
        // the frames until playOpenBoxAnimation stops them.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivGift.getBackground();
        animationDrawable.setOneShot(false);
        animationDrawable.start();
    }

    /**
     * Each call sends its own request and none waits for another; each reply updates only its own
     * views.
     */
    private void initData() {
        //获取抽奖信息
        getBlindInfo();
        //获取用户抽奖次数
        getBlindLotteryChance();
        //获取中奖历史
        getBlindLogs();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Flipping is started here and stopped in onStop, so the marquee does not run while the
        // screen is hidden.
        marqueeView.startFlipping();
    }

    @Override
    protected void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    //获取活动信息
    private void getBlindInfo() {
        // The progress dialog opened here is closed in onSuccess, in onError and in the general
        // catch.
        showProgressDialog();
        Map<String, Object> maps = new HashMap<>();
        // The event id is fixed at 1 in every request; userId is sent only when the user is logged
        // in, so guests still get the event data.
        maps.put("blindId", 1);
        if (!TextUtils.isEmpty(PV.userId)) {
            maps.put("userId", PV.userId);
        }
        GeneratorHy.creatRequest(mContext, "blind/info", maps, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // Closing the dialog before ReqException.check means it is already gone if
                    // check throws, which is why the ReqException catch does not close it.
                    closeProgressDialog();
                    ReqException.check(response, mContext);
                    // Parsing and view updates are posted to the main looper so they run on the
                    // main thread, whichever thread delivers the callback.
                    Handler mainThread = new Handler(Looper.getMainLooper());
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            BlindInfoBean blindInfoBean = new Gson().fromJson(response, BlindInfoBean.class);
                            // Status 0 marks success; any other status shows the reply's message
                            // as a toast.
                            if (blindInfoBean.getStatus() == 0) {
                                //活动名称
                                String blindName = blindInfoBean.getData().getBlindLottery().getBlindName();
                                if (!TextUtils.isEmpty(blindName)) {
                                    tvBlindName.setText(blindName);
                                }
                                // The year label and the date range both come from the start and
                                // end Unix times, formatted with the patterns yyyy and yyyy.MM.dd.
                                tvYear.setText(TimeUtil.longToTime(blindInfoBean.getData().getBlindLottery().getStartDateUnix(), "yyyy") + "年");
                                //活动开始时间-结束时间
                                tvTime.setText("活动时间：" + TimeUtil.longToTime(blindInfoBean.getData().getBlindLottery().getStartDateUnix(), "yyyy.MM.dd")
                                        + "-" + TimeUtil.longToTime(blindInfoBean.getData().getBlindLottery().getEndDateUnix(), "yyyy.MM.dd"));
                                //用户当今积分
                                tvScore.setText(blindInfoBean.getData().getPointCount() + "");
                                //活动规则
                                blindDesc = blindInfoBean.getData().getBlindLottery().getBlindDesc();
                                //所有奖品
                                List<BlindInfoBean.DataBean.ProductListBean> list = blindInfoBean.getData().getProductList();
                                // The adapter wraps its endless positions over this list.
                                myAdapter.setDatas(list);
                            } else {
                                ToastUtil.toastShortMessage(blindInfoBean.getMessage());
                            }
                        }
                    });
                } catch (ReqException e) {

                } catch (Exception e) {
                    closeProgressDialog();
                }
            }

            @Override
            public void onError(final String ex) {
                closeProgressDialog();
            }
        });
    }

    /**
     * Reports a finished share. It is sent only from onActivityResult, after share() has already
     * required a login, so userId is put without a check.
     */
    private void getShare() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("blindId", 1);
        maps.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "blind/share", maps, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    Handler mainThread = new Handler(Looper.getMainLooper());
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            StatusBean statusBean = new Gson().fromJson(response, StatusBean.class);
                            // On success the details and draw counts are reloaded so the points
                            // and chances on screen match the server.
                            if (statusBean.getStatus() == 0) {
                                getBlindInfo();
                                getBlindLotteryChance();
                            }
                        }
                    });
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(final String ex) {
                //请求网络失败
            }
        });
    }


    //获取中奖历史
    private void getBlindLogs() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("blindId", 1);
        GeneratorHy.creatRequest(mContext, "blind/logs", maps, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    Handler mainThread = new Handler(Looper.getMainLooper());
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            BlindLogsBean blindLogsBean = new Gson().fromJson(response, BlindLogsBean.class);
                            if (blindLogsBean.getStatus() == 0) {
                                // The nested data list of the logs reply becomes the marquee's
                                // lines.
                                marqueeView.startWithList(blindLogsBean.getData().getData());
                            }
                        }
                    });
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(final String ex) {
            }
        });
    }

    private void check(String response) {
        if (response.contains("status")) {
            try {
                JSONObject object = new JSONObject(response);
                object.has("status");
            } catch (JSONException e) {

            }
        }
    }

    //获取抽奖次数
    private void getBlindLotteryChance() {
        // Fetches the free and point-costing draw counts; it runs at startup, after each
        // successful draw and after a reported share.
        Map<String, Object> maps = new HashMap<>();
        maps.put("blindId", 1);
        if (!TextUtils.isEmpty(PV.userId)) {
            maps.put("userId", PV.userId);
        }
        GeneratorHy.creatRequest(mContext, "blind/lottery/chance", maps, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    Handler mainThread = new Handler(Looper.getMainLooper());
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            BlindLotteryChangeBean lotteryChangeBean = new Gson().fromJson(response, BlindLotteryChangeBean.class);
                            if (lotteryChangeBean.getStatus() == 0) {
                                //免费抽奖次数
                                freeCount = lotteryChangeBean.getData().getFreeCount();
                                //积分抽奖次数
                                avaibleCount = lotteryChangeBean.getData().getAvaibleCount();
                                String msg = "当前有" + freeCount + "次免费抽奖机会," + avaibleCount + "次消耗积分抽奖机会\n单次消耗100积分,中奖率100%";
                                SpannableStringBuilder builder = new SpannableStringBuilder(msg);
                                // Two span objects are needed because setting the same span
                                // instance a second time would move it rather than add another.
                                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
                                ForegroundColorSpan redSpan1 = new ForegroundColorSpan(Color.parseColor("#ff0000"));
                                // Offsets 3 and 12 hit the first digit of each count when
                                // freeCount has one digit. With freeCount 2 and avaibleCount 5 the
                                // text begins 当前有2次免费抽奖机会,5次, so index 3 is 2 and index 12 is 5,
                                // and each digit is coloured red.
                                builder.setSpan(redSpan, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(redSpan1, 12, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvLotteryChance.setText(builder);

                                // The free draw wins the label. With no free draws left the label
                                // shows the point-costing count, for example 开始抽奖X3 for three, and
                                // a negative count leaves the label unchanged.
                                if (freeCount > 0) {
                                    tvStart.setText("免费抽奖");
                                } else if (avaibleCount >= 0) {
                                    tvStart.setText("开始抽奖X" + avaibleCount);
                                }
                            }
                        }
                    });
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(final String ex) {
                //请求网络失败
            }
        });
    }

    /**
     * Requests one draw, with free 0 for a free draw and 1 for a point-costing one. The click
     * handler checks the login before calling, so userId is put without a check.
     */
    private void blindWin(int free) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("blindId", 1);
        maps.put("userId", PV.userId);
        maps.put("freeFlag", free);//0：免费抽奖；1：消耗积分抽奖
        GeneratorHy.creatRequest(mContext, "blind/win", maps, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    Handler mainThread = new Handler(Looper.getMainLooper());
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            BlindWinBean blindWinBean = new Gson().fromJson(response, BlindWinBean.class);
                            if (blindWinBean.getStatus() == 0) {
                                // The animation and the chance reload start together, so the
                                // counts and labels can update while the box is still opening.
                                playOpenBoxAnimation(blindWinBean);
                                getBlindLotteryChance();
                            } else {
                                ToastUtil.toastShortMessage(blindWinBean.getMessage());
                            }
                        }
                    });
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(final String ex) {
                //请求网络失败

            }
        });
    }


    /**
     * 活动规则
     */
    private void showRuleDialog(String blindDesc) {
        // Builds a rule dialog 70% of the screen wide and 250 dp tall that an outside tap cannot
        // close; both the close icon and the confirm text dismiss it.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.rule_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
                .setHeight(ScreenUtil.dip2px(250f))
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .setDimAmount(0.6f)     //调整灰色背景透明度[0-1]
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        viewHolder.setText(R.id.tv_content, blindDesc);

                    }
                })
                .addOnClickListener(R.id.iv_close, R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        if (view.getId() == R.id.iv_close) {
                            tDialog.dismiss();
                        } else if (view.getId() == R.id.tv_sure) {
                            tDialog.dismiss();
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 中奖弹窗
     */
    private void showPrizeDialog(BlindWinBean blindWinBean) {
        // Only the first prize image is shown, so the win reply must carry at least one head URL.
        String url = blindWinBean.getData().getHeadUrls().get(0);
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.prize_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Dismissing the dialog by any route reloads the event details, which
                        // refreshes the points shown after the draw.
                        getBlindInfo();
                    }
                })
                .setDimAmount(0.6f)     //调整灰色背景透明度[0-1]
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        ImageView headIv = (ImageView) viewHolder.itemView.findViewById(R.id.iv_prize);
                        Glide.with(headIv.getContext()).load(url)
                                .skipMemoryCache(false)
                                .placeholder(R.drawable.icon_seat)
                                .error(R.drawable.icon_seat).into(headIv);
                        viewHolder.setText(R.id.tv_prize_name, blindWinBean.getData().getProductName());
                    }

                })
                .addOnClickListener(R.id.tv_sure, R.id.tv_cancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        if (view.getId() == R.id.iv_close) {
                            tDialog.dismiss();
                        } else if (view.getId() == R.id.tv_sure) {
                            // Confirm opens the win record before dismissing; cancel only
                            // dismisses.
                            startActivity(new Intent(mContext, LotteryRecordActivity.class));
                            tDialog.dismiss();
                        } else if (view.getId() == R.id.tv_cancel) {
                            tDialog.dismiss();
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Each run scrolls 3 px right and re-posts itself 30 ms later, about 100 px per second;
     * onDestroy removes it to end the loop.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recyclerView.scrollBy(3, 0);
            recyclerView.postDelayed(runnable, 30);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this removal the loop would keep re-posting itself after the screen is
        // destroyed.
        recyclerView.removeCallbacks(runnable);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_rule, R.id.tv_start, R.id.iv_gift, R.id.tv_record})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.tv_rule:
                // Ignored until the info reply has filled blindDesc.
                if (!TextUtils.isEmpty(blindDesc)) {
                    showRuleDialog(blindDesc);
                }
                break;
            case R.id.tv_start:
            case R.id.iv_gift:
                // Guests go to login. A logged-in user draws free first, then with points, and
                // gets a toast when both counts are 0; for example, freeCount 0 and avaibleCount 2
                // sends blindWin(1).
                if (TextUtils.isEmpty(PV.userId)) {
                    //未登录
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                } else {
                    if (freeCount > 0) {
                        blindWin(0);
                    } else if (avaibleCount > 0) {
                        blindWin(1);
                    } else {
                        ToastUtil.toastShortMessage("暂无抽奖机会，等待明天在参与活动哟！");
                    }
                }
                break;
            case R.id.tv_record:
                if (TextUtils.isEmpty(PV.userId)) {
                    //未登录
                    startActivity(new Intent(mContext, UserLoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, LotteryRecordActivity.class));
                }
                break;
        }
    }

    private void share() {
        // Requires a login and a network connection, then opens the share screen for a result with
        // type 4.
        if (!TextUtils.isEmpty(PV.userId)) {
            if (Network.isNetworkConnected(mContext)) {
                Intent intent = new Intent(mContext, WxShareDialog.class);
                intent.putExtra("type", 4);
                startActivityForResult(intent, 1005);
            } else {
                ToastUtils.showToast(mContext, "请开启网络");
            }
        } else {
            startActivity(new Intent(mContext, UserLoginActivity.class));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return under request code 1005, the code share() uses, reports the
        // share to the server.
        if (requestCode == 1005 && resultCode == RESULT_OK) {

            getShare();
        }
    }

    /**
     * animationDrawable caches the looping jump animation and animationDrawable1 the open-box
     * animation. running blocks a second open sequence until the first reaches its 1600 ms step.
     */
    private AnimationDrawable animationDrawable1;
    private AnimationDrawable animationDrawable;
    private boolean running = false;

    private void playOpenBoxAnimation(BlindWinBean blindWinBean) {
        String url = blindWinBean.getData().getHeadUrls().get(0);
        // The jump loop is stopped before the background is replaced with the open-box frames.
        if (animationDrawable == null) {
            animationDrawable = (AnimationDrawable) ivGift.getBackground();
        }
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }

        ivGift.setBackgroundResource(R.drawable.openbox_ani);

        if (animationDrawable1 == null) {
            // The cast holds because openbox_ani was just set as the background.
            animationDrawable1 = (AnimationDrawable) ivGift.getBackground();
        }

        // While running is true, a new win neither restarts the sequence nor schedules another
        // prize dialog.
        if (!running) {
            animationDrawable1.start();
            running = true;

            ivGift.postDelayed(new Runnable() {
                @Override
                public void run() {
                    running = false;
                    // Both delayed steps check isDestroyed so they do not touch views or open a
                    // dialog after the activity is gone.
                    if (isDestroyed()) {
                        return;
                    }

                    // At 1600 ms the open-box frames stop, then the prize's first image is loaded
                    // into ivGift1, made visible and animated.
                    animationDrawable1.stop();

                    Animation animation = AnimationUtils.loadAnimation(LotteryActivity.this, R.anim.gift_photo);
                    // setFillAfter keeps ivGift1 in the animation's end state after it finishes.
                    animation.setFillAfter(true);
                    Glide.with(ivGift1.getContext()).load(url)
                            .skipMemoryCache(false)
                            .placeholder(R.drawable.icon_seat)
                            .error(R.drawable.icon_seat).into(ivGift1);
                    ivGift1.setVisibility(View.VISIBLE);

                    ivGift1.startAnimation(animation);
                }
            }, 1600);

            // At 3200 ms, 1600 ms after the prize image appears, the prize dialog opens.
            ivGift1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed()) {
                        showPrizeDialog(blindWinBean);
                    }
                }
            }, 1600 * 2);

        }
    }


    /**
     * Feeds the endless prize strip: getItemCount reports Integer.MAX_VALUE, and onBindViewHolder
     * maps each position back into the real list.
     */
    class MyAdapter extends BaseAdapter<BlindInfoBean.DataBean.ProductListBean, MyAdapter.VH> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public MyAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lottery, parent, false);
            return new MyAdapter.VH(view);
        }

        @Override
        public void onBindViewHolder(MyAdapter.VH holder, int position) {
            // With no data yet, holders are left unbound; otherwise the position wraps, so with 4
            // products position 9 becomes 9 % 4 = 1.
            if (mDatas != null && mDatas.size() != 0) {
                position = position % mDatas.size();
                BlindInfoBean.DataBean.ProductListBean productListBean = mDatas.get(position);
                // Loads each product's first head URL, centre-cropped, with a corner radius of
                // px2dp(20).
                Glide.with(holder.imageView.getContext()).load(mDatas.get(position).getHeadUrls().get(0))
                        .skipMemoryCache(false)
                        .apply(new RequestOptions()
                                .transforms(new CenterCrop(),
                                        new RoundedCorners(ScreenUtil.px2dp(holder.imageView.getContext(), 20))))
                        .placeholder(R.drawable.icon_seat)
                        .error(R.drawable.icon_seat).into(holder.imageView);
            }
        }

        @Override
        public int getItemCount() {
            // A near-endless count lets the strip keep scrolling without reaching an end.
            return Integer.MAX_VALUE;
        }

        class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.image)
            ImageView imageView;
            public VH(View itemView) {
                super(itemView);

                // ButterKnife fills imageView here through the generated VH_ViewBinding.
                ButterKnife.bind(this, itemView);

            }
        }
    }
}
