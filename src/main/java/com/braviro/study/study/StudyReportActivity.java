/*
 * Shows a user's weekly study report: a header with the user's photo and name, the week's date
 * range and counters, and a medal chosen from the run of consecutive word-study days. On create
 * the views are bound, then init fills the header from the cached user info in PV or fetches it,
 * and always requests the weekly report. Both network callbacks post their view updates to the
 * main thread. The share button captures the report layout into the static bitmap field and then
 * opens the share dialog activity.
 */
package com.braviro.study.study;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanReportReportsWeek;
import com.braviro.study.javaBean.BeanUserInfo;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.dialog.WxShareDialog;
import com.braviro.study.util.wxshare.WxShareUtils;
import com.braviro.study.view.RoundImageView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own click listener; onClick picks the action by view id for the back and
 * share buttons.
 */
public class StudyReportActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    @BindView(R.id.iv_user_photo)
    RoundImageView ivUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_well_known_saying)
    TextView tvWellKnownSaying;
    @BindView(R.id.tv_study_week)
    TextView tvStudyWeek;
    @BindView(R.id.tv_complete_week)
    TextView tvCompleteWeek;
    @BindView(R.id.tv_latest_time)
    TextView tvLatestTime;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.wholeLl)
    LinearLayout wholeLl;
    @BindView(R.id.tv_study_words)
    TextView tvStudyWords;
    @BindView(R.id.tv_study_days)
    TextView tvStudyDays;
    @BindView(R.id.tv_total_days)
    TextView tvTotalDays;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_medal)
    ImageView ivMedal;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Created on the thread that constructs the activity, the main thread, so Runnables posted
     * from the weekly report callback run where views may be touched.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_report);
        // Binding must come before init, which sets listeners on the bound views and writes into
        // them; calling init first would hit null fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        // The header is filled only when online. Cached data with status 0 shows the cached photo
        // and name, and no cached data triggers a fetch. Cached data with a non-zero status leaves
        // the header at its layout defaults.
        if (Network.isNetworkConnected(mContext)) {
            if (PV.beanUserInfo.getData() != null) {
                if (PV.beanUserInfo.getStatus() == 0) {
                    // Center-cropped photo with the seat icon as placeholder and on error;
                    // DiskCacheStrategy.NONE keeps the image out of Glide's disk cache, so a
                    // changed photo at the same URL is fetched again.
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.icon_seat)
                            .error(R.drawable.icon_seat)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(mContext).load(PV.beanUserInfo.getData().getUrl()).apply(options).into(ivUserPhoto);
                    tvUserName.setText(PV.beanUserInfo.getData().getName());
                }
            } else {
                getUserInfo();
            }
        }
        // The weekly report is requested whether or not the network check passed; a failed request
        // ends in onError, which closes the progress dialog.
        getReportReportsWeek();
    }

    public void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        // Requests the profile for PV.userId; the parsed result only fills this screen's header
        // and is not written back to PV.
        GeneratorHy.creatRequest(mContext, "user/info", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // check throws ReqException for a response it rejects, which skips the UI
                    // update and hands the exception message plus a fixed fallback text to
                    // ToastUtils.
                    ReqException.check(response, mContext);
                    // Updates are posted to a handler on the main looper so they run on the UI
                    // thread whatever thread delivers onSuccess.
                    final Handler mainHandler = new Handler(getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUserInfo oBeanUserInfo = JsonUtil.fromJson(response, BeanUserInfo.class);
                            if (oBeanUserInfo.getStatus() == 0) {
                                RequestOptions options = new RequestOptions()
                                        .centerCrop()
                                        .placeholder(R.drawable.icon_seat)
                                        .error(R.drawable.icon_seat)
                                        .priority(Priority.HIGH)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                                // Only the Glide load is guarded, against a screen already
                                // destroyed. The name is still set.
                                if (mContext != null && !mContext.isDestroyed()) {
                                    Glide.with(mContext).load(oBeanUserInfo.getData().getUrl()).apply(options).into(ivUserPhoto);
                                }
                                tvUserName.setText(oBeanUserInfo.getData().getName());
                            }
                        }
                    });
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Transport errors are ignored here, so the header keeps its layout defaults.
            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    private void getReportReportsWeek() {
        // The progress dialog opened here is closed on every exit of the request: after posting
        // the update, in both catch branches and in onError.
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "report/reports/week", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    // Parsing and view updates run later on the main thread; closeProgressDialog
                    // below is called right after posting, not after this Runnable has run.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanReportReportsWeek oBeanReportReportsWeek = JsonUtil.fromJson(response, BeanReportReportsWeek.class);
                            if (oBeanReportReportsWeek.getStatus() == 0) {
                                tvTime.setText(oBeanReportReportsWeek.getData().getStartDate() + "~" + oBeanReportReportsWeek.getData().getEndDate());
                                // Pattern 0 prints the total with no decimal places, using
                                // DecimalFormat's default half-even rounding: 12.5 becomes 12 and
                                // 13.5 becomes 14.
                                DecimalFormat df = new DecimalFormat("0");
                                String personFormat = df.format(oBeanReportReportsWeek.getData().getAllSecond());
                                tvStudyWeek.setText(personFormat + "");
                                tvCompleteWeek.setText(oBeanReportReportsWeek.getData().getCompleteCount() + "");
                                tvLatestTime.setText(oBeanReportReportsWeek.getData().getLastStudyTime() + "");
                                tvStudyWords.setText(oBeanReportReportsWeek.getData().getWordCount() + "");
                                tvStudyDays.setText(oBeanReportReportsWeek.getData().getContinueWordDay() + "");
                                tvTotalDays.setText(oBeanReportReportsWeek.getData().getTotalWordDay() + "");
                                int continueWordDay = oBeanReportReportsWeek.getData().getContinueWordDay();
                                // Tiers are tested from the highest down: 21 or more gives
                                // medal_3, 14 to 20 gives medal_2, 7 to 13 gives medal_1. For
                                // example, 15 fails the first test and passes the second, giving
                                // medal_2. Below 7 the medal image is left as the layout set it.
                                if (continueWordDay >= 21) {
                                    ivMedal.setImageResource(R.drawable.medal_3);
                                } else if (continueWordDay >= 14) {
                                    ivMedal.setImageResource(R.drawable.medal_2);
                                } else if (continueWordDay >= 7) {
                                    ivMedal.setImageResource(R.drawable.medal_1);
                                }
                            } else {
                                // A non-zero status shows the server's message and leaves every
                                // report field unchanged.
                                ToastUtils.showToast(mContext, oBeanReportReportsWeek.getMessage());
                            }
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
            public void onError(String errorMessage) {
                mContext.closeProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_share:
                // The layout is captured before the network check, so the static field is
                // refreshed even when offline; the dialog activity is started only after the
                // capture is stored, with extra type 2.
                bitmap = getCacheBitmapFromView(wholeLl);
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent2 = new Intent(mContext, WxShareDialog.class);
                    intent2.putExtra("type", 2);
                    startActivity(intent2);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
        }
    }

    /**
     * 缩略图
     *
     * @param isRecycled 是否是中间图,如果是,回收
     */
    public Bitmap createBitmapThumbnail(Bitmap bgimage, boolean isRecycled) {
        // Each axis is scaled on its own to 80 by 80, so aspect ratio is not kept: a 400 by 200
        // source gets factors 0.2 and 0.4.
        int width = bgimage.getWidth();
        int height = bgimage.getHeight();
        // 设置想要的大小
        int newWidth = 80;
        int newHeight = 80;
        // 计算
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 生成
        Bitmap newbm = Bitmap.createBitmap(bgimage, 0, 0, width, height, matrix, true);
        // When isRecycled is true the source is recycled after the scaled bitmap exists, so
        // callers must not use bgimage afterwards; setShare passes false, leaving the
        // Glide-delivered bitmap to Glide.
        if (isRecycled) {
            bgimage.recycle();
        }
        return newbm;
    }

    private void setShare() {
        // Loads the launcher icon as a bitmap and shares the web page with an 80 by 80 thumbnail
        // of it; if the load fails the same share is made with a null thumbnail.
        Glide.with(this).asBitmap().load(R.mipmap.ic_launcher).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID", "https://portal.example/share/#/", "了解睿学", "学在睿学，好老师，好氛围！",createBitmapThumbnail(resource,false));
            }


            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID", "https://portal.example/share/#/", "了解睿学", "学在睿学，好老师，好氛围！", null);
            }
        });
    }

    /**
     * 获取一个 View 的缓存视图
     */
    public Bitmap getCacheBitmapFromView(View view) {
        final boolean drawingCacheEnabled = true;
        // Building the drawing cache renders the view into a bitmap; the result goes through
        // Bitmap.createBitmap before caching is disabled, since disabling the cache discards its
        // bitmap.
        view.setDrawingCacheEnabled(drawingCacheEnabled);
        view.buildDrawingCache(drawingCacheEnabled);
        final Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap;
        if (drawingCache != null) {

            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        } else {
            // A view with no drawing cache, for example one not yet laid out, yields null.
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Last report capture taken by the share button; being static it outlives this activity
     * instance and is reachable from other classes. It is null until the first capture and after a
     * failed one.
     */
    public static Bitmap bitmap = null;
}
