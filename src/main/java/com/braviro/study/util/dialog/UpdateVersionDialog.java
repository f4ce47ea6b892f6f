/*
 * A full-screen update prompt driven by the shared version data in PV.mBeanCommonVersion. initData
 * decides whether a cancel button appears and fills in the release notes. The update button hands
 * an .apk URL to an app that handles ACTION_VIEW. A second path downloads a URL with OkHttp into a
 * fixed external-storage file, posts progress to the UI thread, and then installs that file,
 * asking for install permission on Android 8 and later. Back presses are ignored and outside
 * touches do not close the dialog.
 */
package com.braviro.study.util.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.util.DaggerApplication;
import com.braviro.study.util.PV;
import com.braviro.study.util.SharePreferenceUtil;
import com.braviro.study.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateVersionDialog extends BaseActivity {

    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.cancel_btn)
    ImageView cancelBtn;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.update_btn)
    TextView updateBtn;
    @BindView(R.id.update_ll)
    ConstraintLayout updateLl;
    @BindView(R.id.id_tv_loadingmsg)
    TextView idTvLoadingmsg;
    @BindView(R.id.id_content)
    TextView idContent;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.progress_percent)
    TextView progressPercent;
    @BindView(R.id.progress_content)
    TextView progressContent;
    @BindView(R.id.download_ll)
    LinearLayout downloadLl;
    protected SharePreferenceUtil mSharePreferenceUtil;
    /**
     * process is the downloaded fraction from 0 to 1, written on OkHttp's callback thread and read
     * in UI-thread runnables. maxValue holds the response content length in bytes for the MB
     * display.
     */
    private double process = 0;
    private long maxValue = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With outside touches not finishing the activity and onBackPressed empty, a hidden cancel
        // button leaves neither a tap outside nor back as a way to close it.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_update_layout);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Left empty, so the back key does nothing here.
     */
    @Override
    public void onBackPressed() {
    }

    private void  initData(){


        // Without version data, the cancel button and content text keep their layout defaults.
        if(PV.mBeanCommonVersion != null){
            // isForce 0 shows the cancel button; any other value, such as 1, hides it.
            if (PV.mBeanCommonVersion.getData().getIsForce() == 0){
                cancelBtn.setVisibility(View.VISIBLE);
            }else{
                cancelBtn.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(PV.mBeanCommonVersion.getData().getContent())){
                contentText.setText(PV.mBeanCommonVersion.getData().getContent());
            }
        }

    }

    @Override
    protected void initSystemBar() {
        initFullSystemBar();
    }

    /**
     * This request code is matched in onActivityResult to spot the return from the unknown-sources
     * settings screen.
     */
    private final int REQUEST_CODE_UNKNOWN_APP_SOURCES = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the settings screen starts the install and then calls exitApplication;
        // resultCode is not examined.
        if (requestCode == REQUEST_CODE_UNKNOWN_APP_SOURCES){
            goToInstallApp();
            DaggerApplication.getInstance().exitApplication();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void finishPage(){
        finish();
        overridePendingTransition(0, 0);
    }


    @OnClick({R.id.cancel_btn, R.id.update_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                finishPage();
                break;
            case R.id.update_btn:
                // Only a path ending in .apk is parsed as a URI and handed to an ACTION_VIEW
                // handler, e.g. a browser for an http URL; other paths just show a toast.
                // PV.mBeanCommonVersion is read here without a null check, so it must be set
                // before this button is tapped.
                if(PV.mBeanCommonVersion.getData().getPath().endsWith(".apk")){
                    Uri uri = Uri.parse(PV.mBeanCommonVersion.getData().getPath());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }else {
                    ToastUtils.showToast(mContext, "请去官网下载");
                }
                break;
        }
    }


    /**
     * Switches to the progress panel, then downloads asynchronously. The callbacks run off the
     * main thread, so toasts and progress text are posted via runOnUiThread.
     */
    private void downFile(String url) {
        showDownloadDialog();
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        Call call = httpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {
                                      showToast("下载失败");
                                  }
                              }
                );

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body reports failure, which through showToast also closes the page.
                if (response == null || response.body() == null) {
                    onError();
                    return;
                }
                long fileSize = response.body().contentLength();
                maxValue = fileSize;
                // The bar runs from 0 to 100 because progress is set as process*100.
                progressBar.setMax(100);
                int len;
                byte[] bufArr = new byte[2 * 1024];
                process = 0;
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    inputStream = response.body().byteStream();
                    // This file name must match the one read by update and goToInstallApp.
                    fileOutputStream = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "studyinhy.apk"));
                    while ((len = inputStream.read(bufArr)) != -1) {
                        fileOutputStream.write(bufArr, 0, len);
                        // Each chunk adds its share of the total. For example, a 2048-byte read of
                        // a 10,485,760-byte file adds about 0.000195, and after 5,242,880 bytes
                        // process is 0.5.
                        process += (len * 1.0 / fileSize);
                        updateProgressPercent();
                    }
                    fileOutputStream.flush();
                    // Installation starts only after the stream is fully written and flushed; the
                    // finally block closes both streams on success and on failure.
                    down();
                } catch (Exception e) {
                    onError();
                } finally {
                    if (inputStream != null) inputStream.close();
                    if (fileOutputStream != null) fileOutputStream.close();
                }
            }

            private void onError() {
                runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {
                                      showToast("下载失败1");
                                  }
                              }
                );

            }


        });
    }

    private void showDownloadDialog() {
        updateLl.setVisibility(View.GONE);
        downloadLl.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
    }

    /**
     * Every toast through this override also finishes the page, so each download failure closes
     * the dialog.
     */
    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        finishPage();
    }
    private void down() {
        update();
    }

    private void update() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 首先判断版本是否大于8
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 取出 包管理者
                if (getPackageManager().canRequestPackageInstalls()) {
                    //已经授权,直接安装
                    goToInstallApp();
                } else {
                    //权限还没有授权，需要在这里写申请权限的代码
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    startActivityForResult(intent, REQUEST_CODE_UNKNOWN_APP_SOURCES);
                }
            } else {
                //>7 并且 <8
                goToInstallApp();
            }
        } else {
            // <7
            Intent intent = new Intent(Intent.ACTION_VIEW);

            intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "studyinhy.apk")), "application/vnd.android.package-archive");

            startActivity(intent);
        }

    }

    private void goToInstallApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(Environment.getExternalStorageDirectory(), "studyinhy.apk");
        // getUriForFile needs a provider declared under this authority whose paths cover the file;
        // otherwise it throws IllegalArgumentException.
        Uri fileUri = FileProvider.getUriForFile(mContext, "com.braviro.study.fileprovider", file); // 获取文件file的Uri
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Granting read permission on the URI lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Turns process into three readouts. For example, process 0.5 of a 10,485,760-byte file gives
     * a bar at 50 and the texts 5.0/10.0MB and 50/100.
     */
    private void updateProgressPercent() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress((int) (process*100));
                NumberFormat nt = NumberFormat.getPercentInstance();
                nt.setMinimumFractionDigits(0);
                progressPercent.setText(nt.format(process));
                DecimalFormat decimalFormat=new DecimalFormat("0.0");
                progressPercent.setText(decimalFormat.format((float) process * maxValue / 1024 / 1024) + "/" + decimalFormat.format((float) maxValue / 1024 / 1024) + "MB");
                DecimalFormat decimalFormat1=new DecimalFormat("0");
                String percentProgress=decimalFormat1.format(process*100);//format 返回的是字符串
                progressContent.setText(percentProgress + "/100");
            }
        });

    }
}
