/*
 * Shows the user's study report. On create it builds three TabFragment pages and requests the
 * report for PV.userId. On the main thread it parses the response twice with Gson: first the outer
 * ReportBean, then its msg string into MsgBean, which fills the header and gives one DtoListBean
 * to each tab. onPageSelected keeps currentPosition on the selected tab, and that index picks the
 * entry of time that is shown. Tapping share inflates a report layout into llContent, fills it
 * from msgBean and the current tab, captures it into bitmap 200 ms later and removes it again. The
 * share dialog sends only while bitmap is set and clears it afterwards, so each share uses a fresh
 * capture.
 */
package com.braviro.study.my.myclass;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.braviro.study.R;
import com.braviro.study.adapter.FragmentTabAdapter;
import com.braviro.study.javaBean.ReportBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.TextViewUtils;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.wechatshare.WechatShare;
import com.braviro.study.view.WrapContentHeightViewPager;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我的学习报告
public class MyStudyReportActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_avater)
    ImageView ivAvater;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_excitation)
    TextView tvExcitation;
    @BindView(R.id.tv_study_time)
    TextView tvStudyTime;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    WrapContentHeightViewPager viewPager;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_tip_)
    TextView tvTip;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    /**
     * Three pages in the same order as titles; the report handler gives dtoList entries 0, 1 and 2
     * to these by index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"日", "周", "月"};
    /**
     * Stays null until a successful response is parsed, and onViewClicked uses that to ignore
     * share taps made before data arrives.
     */
    private ReportBean.DataBean.MsgBean msgBean;
    private ReportBean reportBean;
    /**
     * One time label per dtoList entry, appended on each successful response and read by tab
     * index.
     */
    private List<String> time = new ArrayList<>();
    private String[] studyTime = {};
    /**
     * Tab index last reported by onPageSelected; it starts at 0, the first tab.
     */
    private int currentPosition;
    /**
     * Temporary report layout that is attached to llContent only until the delayed capture removes
     * it.
     */
    private View itemView;
    /**
     * Capture of the share layout. It is null until the 200 ms runnable stores it, and set back to
     * null after each share.
     */
    private Bitmap bitmap;
    private Bitmap whiteBitmap;


    /**
     * ButterKnife.bind must run before initTablayout, which uses viewPager and tabLayout. The
     * request starts last, so the fragments already exist when the response assigns reports to
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_study_report);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        initTablayout();
        initData();
    }

    private void initTablayout() {
        fragments.add(new TabFragment());
        fragments.add(new TabFragment());
        fragments.add(new TabFragment());
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 lets the pager keep every page created whichever one is
        // selected.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // Registering this activity makes onPageSelected keep currentPosition and the header time
        // in step with the tab.
        viewPager.addOnPageChangeListener(this);
    }

    private void initData() {
        getStudyReport();
    }

    private void getStudyReport() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        GeneratorHy.creatRequest(this, "/class/task/completion/report", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String result) {
                // Views must be touched on the main thread, so all of the result handling is
                // posted to the main looper.
                new Handler(Looper.getMainLooper()).post(() -> {
                    reportBean = new Gson().fromJson(result, ReportBean.class);

                    // Only status 0 together with data.success updates the screen. Any other
                    // response leaves the views and msgBean unchanged.
                    if (reportBean.getStatus() == 0 && reportBean.getData().isSuccess()) {
                        // msg holds a JSON string, so it is parsed a second time into MsgBean.
                        msgBean = new Gson().fromJson(reportBean.getData().getMsg(), ReportBean.DataBean.MsgBean.class);

                        tvStudyTime.setText(msgBean.getTotalMinute() + "");
                        tvName.setText(msgBean.getUserName());
                        // The avatar load is skipped when the activity is already finishing, so
                        // Glide is not started for a closing screen.
                        if (!isFinishing()) {
                            Glide.with(MyStudyReportActivity.this).load(msgBean.getImageUrl()).centerCrop().apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.icon_head_portrait).error(R.drawable.icon_head_portrait).into(ivAvater);
                        }
                        // Labels are added in list order, so time.get(i) belongs to the tab at
                        // position i.
                        for (int i = 0; i < msgBean.getDtoList().size(); i++) {
                            time.add(msgBean.getDtoList().get(i).getTimeStr());
                        }
                        tvExcitation.setText(msgBean.getExcitationContent());
                        ((TabFragment) fragments.get(0)).setReport(msgBean.getDtoList().get(0));
                        ((TabFragment) fragments.get(1)).setReport(msgBean.getDtoList().get(1));
                        ((TabFragment) fragments.get(2)).setReport(msgBean.getDtoList().get(2));
                        // The header starts with entry 0 because the pager opens on the first tab.
                        tvTime.setText("时间：" + time.get(0));

                    }
                });
            }

            @Override
            public void onError(String exception) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Share does nothing until msgBean is set and time has a label for the current
                // tab. For example, with currentPosition 2 at least 3 labels are needed.
                if (msgBean == null || time.size() <= currentPosition) {
                    break;
                }
                // The share layout is built before the network check, so the capture is scheduled
                // even when the dialog is not shown.
                initReportView();
                if (Network.isNetworkConnected(MyStudyReportActivity.this)) {
                    showShareDialog();
                } else {
                    ToastUtils.showToast(this, "请开启网络");
                }

                break;
            default:
                break;
        }
    }

    /**
     * 生成用于分享的报告布局，并在稍后截取为位图
     */
    private void initReportView() {
        // The layout is inflated without a parent and then added to llContent, so it is attached
        // to the window while it is drawn.
        itemView = LayoutInflater.from(this).inflate(R.layout.report_view, null);
        llContent.addView(itemView);
        //为某个view创建一个位图,设置图片大小
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        itemView.measure(width, height);
        // layoutView measures again with real specs and lays the view out at its measured size,
        // which happens before the texts are filled in.
        layoutView(itemView, width, height);

        ImageView view = itemView.findViewById(R.id.iv_avater);
        Glide.with(this).load(msgBean.getImageUrl()).centerCrop().apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.icon_head_portrait).error(R.drawable.icon_head_portrait).into(view);

        TextViewUtils.setHorizontallyScrolling(itemView);
        TextView tvName = itemView.findViewById(R.id.tv_name);
        tvName.setText(msgBean.getUserName() + "的学习报告");
        TextView tvTime = itemView.findViewById(R.id.tv_time);
        tvTime.setText("时间：" + time.get(currentPosition));
        TextView tvStudyTime = itemView.findViewById(R.id.tv_excitation);
        tvStudyTime.setText(msgBean.getExcitationContent());
        TextView tv_all_time = itemView.findViewById(R.id.tv_all_time);
        tv_all_time.setText(msgBean.getTotalMinute() + "");
        // The counters come from the fragment at the pager's current item, which follows the same
        // selected tab as currentPosition.
        TabFragment fragment = (TabFragment) fragments.get(viewPager.getCurrentItem());
        ReportBean.DataBean.MsgBean.DtoListBean dtoListBean = fragment.getDtoListBean();
        TextView tv_study_time = itemView.findViewById(R.id.tv_study_time);
        tv_study_time.setText(dtoListBean.getCourseActual() + "");
        TextView tv_task_num = itemView.findViewById(R.id.tv_task_num);
        tv_task_num.setText(dtoListBean.getCompleteLesson() + "");

        TextView tv_questions_num = itemView.findViewById(R.id.tv_questions_num);
        tv_questions_num.setText(dtoListBean.getQuestionActual() + "");
        TextView tv_word_num = itemView.findViewById(R.id.tv_word_num);
        tv_word_num.setText(dtoListBean.getWordActual() + "");
        itemView.invalidate();
        final NestedScrollView scroll_view = itemView.findViewById(R.id.scroll_view);
        // The capture waits 200 ms on the main looper. A share tap before then finds bitmap null
        // and only shows the wait message.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bitmap = getCacheBitmapFromView(scroll_view);
                // The layout is removed right after capture, so repeated share taps do not pile up
                // copies in llContent.
                llContent.removeView(itemView);
            }
        }, 200);
    }


    /**
     * Example on a 1080 by 1920 screen: the width is fixed at exactly 1080, and the height is the
     * content height capped at 1920.
     */
    private void layoutView(View view, int width, int height) {
        // 整个View的大小 参数是左上角 和右下角的坐标
        view.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.AT_MOST);
        /** measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行布局。 */
        view.measure(measuredWidth, measuredHeight);
        // measure only records a size; this second layout applies the measured width and height to
        // the view.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * The dialog is 90% of the screen width, centred, with the background dimmed to 0.6, and it
     * closes on an outside touch.
     */
    private void showShareDialog() {
        TDialog.Builder builder = new TDialog.Builder(getSupportFragmentManager());
        TDialog dialog = builder.setLayoutRes(R.layout.dialog_wx_share)
                .setScreenWidthAspect(this, 0.9f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)
                .setDimAmount(0.6f)
                .addOnClickListener(R.id.btn_words_wrong1, R.id.btn_words_colled1, R.id.cancel_btn1)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View v, TDialog tDialog) {
                        switch (v.getId()) {
                            // The two share buttons send the same title, text, link and bitmap;
                            // they differ only in the first argument to wechatShare, 1 here and 0
                            // below.
                            case R.id.btn_words_wrong1:
                                if (bitmap != null) {
                                    WechatShare.wechatShare(1, MyStudyReportActivity.this, "YOUR_WECHAT_APP_ID", "https://portal.example/#/", "了解学苑", "学在学苑，好老师，好氛围！", bitmap, true);
                                    tDialog.dismiss();
                                    // Clearing bitmap means a later share must go through the
                                    // share button again to get a new capture.
                                    bitmap = null;
                                } else {
                                    // Shown when the delayed capture has not run yet or returned
                                    // null.
                                    ToastUtils.showToast(MyStudyReportActivity.this, "正在生成图片，请稍等片刻再点击分享");
                                }
                                break;
                            case R.id.btn_words_colled1:
                                if (bitmap != null) {
                                    WechatShare.wechatShare(0, MyStudyReportActivity.this, "YOUR_WECHAT_APP_ID", "https://portal.example/#/", "了解学苑", "学在学苑，好老师，好氛围！", bitmap, true);
                                    tDialog.dismiss();
                                    bitmap = null;
                                } else {
                                    ToastUtils.showToast(MyStudyReportActivity.this, "正在生成图片，请稍等片刻再点击分享");
                                }
                                break;
                            case R.id.cancel_btn1:
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 将控件转换bitmap
     */
    public Bitmap getCacheBitmapFromView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmapCopy = null;
        if (drawingCache != null) {
            // 根据原来的图片创建一个新的图片
            bitmapCopy = Bitmap.createBitmap(drawingCache);
            // The drawing cache is switched off again only on the path where a bitmap was
            // produced.
            view.setDrawingCacheEnabled(false);
        }
        return bitmapCopy;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The header is changed only once time holds at least 3 labels, which means after the
        // report has loaded. currentPosition is updated either way.
        if (time.size() >= 3) {
            tvTime.setText("时间：" + time.get(i));
        }
        this.currentPosition = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
