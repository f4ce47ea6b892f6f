/*
 * Runs the invitation screen: it loads the user's invite code, invite count and invite URL, draws
 * a QR code for that URL with the user's avatar (or the bundled logo) in the middle, and shows
 * either a form for binding an inviter or the inviter who is already bound. Binding takes a code
 * that is typed in or scanned by the camera, is sent to the server, and then reloads the invite
 * info so the screen reflects the new state. Sharing inflates an off-screen poster, captures it as
 * a bitmap after a short delay and hands it to the WeChat share helper. A teacher-contact dialog
 * is built from the user's school, or the user is prompted to complete their profile when no
 * school is set. Every network callback posts its view work to the main looper, and the shared
 * progress dialog is closed on each success, parse-failure and error path.
 */
package com.braviro.study.my.invite;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;
import com.braviro.study.BaseActivity1;
import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.TeacherAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanUpGrad;
import com.braviro.study.javaBean.BeanUserInfo;
import com.braviro.study.javaBean.BindParentBean;
import com.braviro.study.javaBean.InviteInfoBean;
import com.braviro.study.javaBean.TeacherListBean;
import com.braviro.study.my.personal.PersonalInfoActivity;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.PermissionUtils;
import com.braviro.study.util.QRCodeUtil;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.wechatshare.WechatShare;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnBindViewListener;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;
import com.jaeger.library.StatusBarUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen for the current user's invitation code and inviter binding. Views are injected by
 * ButterKnife in onCreate, so none of the bound fields may be touched before that call.
 */
public class InvitationActivity extends BaseActivity1 {
    @BindView(R.id.iv_go_back)
    ImageView ivGoBack;
    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    @BindView(R.id.tv_my_record)
    TextView tvMyRecord;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.tv_go_bind)
    TextView tvGoBind;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_avater)
    ImageView ivAvater;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Request code passed to the QR scanner; onActivityResult only handles results that carry this
     * value.
     */
    private static final int REQUEST_CODE_SCAN = 1001;
    /**
     * Invite link from the last successful invite-info response. It stays null until that response
     * arrives, which keeps sharing disabled, and the share poster reads it again when building its
     * QR code.
     */
    private String inviteUrl;
    /**
     * Off-screen share poster held between its inflation and its removal inside the delayed
     * capture in initReportView.
     */
    private View itemView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_invitation);
        ButterKnife.bind(this);
        // Colour 0 with alpha 0 gives a fully transparent status bar; light mode then switches its
        // icons to dark so they stay visible over the light layout.
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        // Loading starts here so the code, count, QR image and bind state fill in as soon as the
        // server answers.
        getInviteInfo();

    }

    /**
     * Single click handler for every clickable view on the screen, dispatched by view id.
     */
    @OnClick({R.id.iv_go_back, R.id.iv_scan_code, R.id.tv_copy, R.id.tv_share, R.id.tv_my_record, R.id.tv_go_bind,R.id.tv_link_teacher,R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_go_back:
                finish();
                break;
            case R.id.iv_scan_code:
                scanCodeWithPermission();
                break;
            case R.id.tv_copy:

                // The code text is empty until getInviteInfo has filled it in, so a tap made
                // before then copies nothing.
                String invitationCode = tvCode.getText().toString();
                if (!TextUtils.isEmpty(invitationCode)) {
                    copyText(invitationCode);
                }
                break;
            case R.id.tv_share:
                // inviteUrl is null until the invite info has loaded, so taps made before then are
                // ignored rather than opening a share sheet with no link to encode.
                if (!TextUtils.isEmpty(inviteUrl)){
                    showShareDialog();
                }

                break;
            case R.id.tv_my_record:
                startActivity(new Intent(mContext,MyInvitationRecordActivity.class));
                break;
            case R.id.tv_go_bind:
                showInputCodeDialog("");
                break;
            // Both entries take the same path: the user profile decides whether the teacher list
            // is shown or a prompt to complete personal info appears.
            case R.id.tv_link_teacher:
            case R.id.tv_phone:
                getUserInfo();
                break;
        }
    }

    private void scanCodeWithPermission() {
        // Camera and storage access are requested together, and the scanner opens only when both
        // are granted; a denial ends the flow with no message.
        PermissionUtils.getInstance().permission("", "", new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionUtils.CallBack() {

                    @Override
                    public void onSuccess() {
                        scanCode();
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    /**
     * The scanner's result comes back through onActivityResult under REQUEST_CODE_SCAN.
     */
    private void scanCode() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled scans, or scans returned with no data, fall through the checks below without
        // any message.
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码回调
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The scanner is expected to put the decoded text under this extra key.
                    String content = data.getStringExtra("qr_scan_result");
                    String key = "InvitationCode=";
                    // Non-greedy group that captures everything between "InvitationCode=" and the
                    // next "&". For example, "...?InvitationCode=AB12&from=app" yields "AB12". A
                    // code that is the last parameter, with no "&" after it, does not match and
                    // ends in the "no valid QR code" toast.
                    Pattern patternNum = Pattern.compile(key + "(.*?)&");
                    Matcher matcher = patternNum.matcher(content);
                    // find() takes the first occurrence anywhere in the text, so the scanned
                    // content may carry a prefix such as a full URL.
                    if (matcher.find()) {
                        String InvitationCode = matcher.group(1);
                        // The scanned code is not bound straight away; it is placed into the input
                        // dialog so the user confirms it first.
                        showInputCodeDialog(InvitationCode);
                    } else {
                        ToastUtil.toastShortMessage("未扫描到有效的二维码");
                    }
                }
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Fetches the current user's profile only to learn the school, which decides between the
        // teacher dialog and the profile prompt.
        Map<String, Object> maps = new HashMap<>();
        maps.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "user/info", maps, true, new CommonOkhttpReqListener() {

            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    // The dialog work is posted to the main looper so it runs on the UI thread,
                    // whatever thread the network listener is called on.
                    Handler handler = new Handler(getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUserInfo beanUserInfo = JsonUtil.fromJson(response, BeanUserInfo.class);
                            if (beanUserInfo.getStatus() == 0) {
                                // A user with no study school has no teacher list to query, so the
                                // prompt to complete personal info is shown instead.
                                if (beanUserInfo.getData().getStudySchoolId()!=null){
                                    getStudyTeacher(beanUserInfo.getData().getStudySchoolId());
                                }else {
                                    showPersonInfoDialog();
                                }
                            } else {
                                ToastUtils.showToast(mContext, beanUserInfo.getMessage());
                            }
                        }
                    });
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * 获取学校老师
     */
    private void getStudyTeacher(String studySchoolId) {
        // The progress dialog opened here must be closed on every path below: on success, in the
        // catch block, and in onError.
        showProgressDialog();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("schoolId", studySchoolId);
        GeneratorHy.creatRequest(mContext, "common/study/teacs", paramMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // If check throws, control jumps to the catch block, which closes the progress
                    // dialog through the main looper.
                    ReqException.check(result, mContext);
                    closeProgressDialog();
                    Handler handler = new Handler(getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            TeacherListBean bean = JsonUtil.fromJson(result, TeacherListBean.class);
                            if (bean.getStatus() == 0) {
                                List<TeacherListBean.DataBeanX.DataBean> data = bean.getData().getData();
                                // An empty or missing teacher list shows nothing; the progress
                                // dialog has already been closed at this point.
                                if (data != null && data.size() > 0) {
                                    showTeacherDialog(data);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // Closing the dialog is a view operation, so it is posted to the main looper
                    // like the rest of the UI work.
                    Handler handler = new Handler(getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            closeProgressDialog();
                        }
                    });
                }

            }

            @Override
            public void onError(String errorMsg) {
                Handler handler = new Handler(getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        closeProgressDialog();
                    }
                });
            }
        });
    }

    /**
     * 获取邀请信息
     */
    private void getInviteInfo() {
        // Called from onCreate and again after each bind attempt, so every run rebuilds the whole
        // screen from the server's answer.
        showProgressDialog();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", PV.userId);
        // The path here starts with a slash while the other endpoints in this screen do not;
        // GeneratorHy decides how it is joined to the base address.
        GeneratorHy.creatRequest(this, "/invite/invite/info", paramMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A response that fails this check skips all the UI updates below, and the
                    // catch block only closes the progress dialog.
                    ReqException.check(result, InvitationActivity.this);
                    Handler handler = new Handler(getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            closeProgressDialog();
                            // Parsed on the main thread after posting, so all field assignments
                            // and view updates happen together in a single UI pass.
                            InviteInfoBean bean = new Gson().fromJson(result, InviteInfoBean.class);
                            if (bean.getStatus() == 0) {
                                // The count is followed by the measure word "名", the counter used
                                // for people.
                                tvInviteNum.setText(bean.getData().getInviteCount() + "名");
                                tvCode.setText(bean.getData().getInviteCode());
                                inviteUrl = bean.getData().getInviteUrl();
                                // With no invite URL, no QR code is drawn and sharing stays
                                // disabled, because the share button checks the same field.
                                if (!TextUtils.isEmpty(inviteUrl)) {
                                    // Builds a 220 by 220 pixel QR image for the invite URL; the
                                    // avatar or logo is then drawn into the centre at size 40.
                                    final Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(bean.getData().getInviteUrl(), 220, 220);
                                    // The QR code is shown once the avatar has loaded, or with the
                                    // bundled logo if that load fails. With no avatar URL, the logo
                                    // is used synchronously.
                                    if (!TextUtils.isEmpty(PV.beanUserInfo.getData().getUrl())) {
                                        // The avatar comes from the cached profile in
                                        // PV.beanUserInfo, not from this response, so it reflects
                                        // whatever profile was loaded earlier.
                                        Glide.with(InvitationActivity.this.mContext)
                                                .asBitmap()
                                                .load(PV.beanUserInfo.getData().getUrl())
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                        // The return value is not used; it is qrCodeBitmap
                                                        // itself that gets displayed after this call.
                                                        QRCodeUtil.createQRCodeBitmapWithPortrait(qrCodeBitmap, resource, 40);//会替换原图片
                                                        ivCode.setImageBitmap(qrCodeBitmap);
                                                    }

                                                    @Override
                                                    public void onLoadFailed(Drawable errorDrawable) {
                                                        // A failed avatar load falls back to the bundled
                                                        // logo, so the QR code is still shown.
                                                        QRCodeUtil.createQRCodeBitmapWithPortrait(qrCodeBitmap, BitmapFactory.decodeResource(getResources(), R.drawable.icon_logo), 40);
                                                        ivCode.setImageBitmap(qrCodeBitmap);
                                                    }
                                                });
                                    } else {
                                        QRCodeUtil.createQRCodeBitmapWithPortrait(qrCodeBitmap, BitmapFactory.decodeResource(getResources(), R.drawable.icon_logo), 40);//会替换原图片
                                        ivCode.setImageBitmap(qrCodeBitmap);
                                    }

                                }
                                // A flag of 0 means no inviter is bound yet: the bind entry and
                                // the scan icon are shown. Any other value hides both and shows
                                // the bound inviter instead.
                                if (bean.getData().getParentFlag() == 0) {
                                    rlParent.setVisibility(View.VISIBLE);
                                    llParent.setVisibility(View.GONE);
                                    ivScanCode.setVisibility(View.VISIBLE);
                                } else {
                                    // Scanning only makes sense for binding, so the scan icon is
                                    // hidden once an inviter exists.
                                    ivScanCode.setVisibility(View.GONE);
                                    rlParent.setVisibility(View.GONE);
                                    llParent.setVisibility(View.VISIBLE);
                                    // When the flag is set but no inviter object comes back, the
                                    // inviter panel is shown with its name and avatar left as they
                                    // were.
                                    if (bean.getData().getParentUser() != null) {
                                        InviteInfoBean.DataBean.ParentUserBean parentUserBean = bean.getData().getParentUser();
                                        tvName.setText(parentUserBean.getName());
                                        // Shows the inviter's avatar cropped to a circle, using
                                        // the default head image both while it loads and when it
                                        // fails.
                                        Glide.with(mContext)
                                                .load(parentUserBean.getImageUrl())
                                                .placeholder(R.drawable.default_head)
                                                .error(R.drawable.default_head)
                                                .transform(new CircleCrop())
                                                .into(ivAvater);
                                    }
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    Handler handler = new Handler(getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            closeProgressDialog();
                        }
                    });
                }
            }

            @Override
            public void onError(String errorMsg) {
                Handler handler = new Handler(getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        closeProgressDialog();
                    }
                });

            }
        });

    }

    /**
     * 绑定上级
     *
     * @param parentCode 上级code
     */
    private void bindParent(String parentCode) {
        // The progress dialog opened here is closed on each callback path below.
        showProgressDialog();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", PV.userId);
        // The code may come from typing or from a scan; showInputCodeDialog only passes it on when
        // it is non-empty.
        paramMap.put("parentCode", parentCode);
        GeneratorHy.creatRequest(this, "invite/bind/parent", paramMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The raw response is parsed directly, without the ReqException.check step
                    // used by the other requests in this screen.
                    Handler handler = new Handler(getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            closeProgressDialog();
                            BindParentBean bean = new Gson().fromJson(result, BindParentBean.class);
                            // The invite info is reloaded whatever the bind result, so the bind
                            // area and inviter panel always reflect the server's current state.
                            getInviteInfo();
                            // Status 0 shows the fixed success dialog; any other status shows the
                            // server's message in the failure dialog.
                            if (bean.getStatus() == 0) {
                                showBindDialog();
                            } else {
                                showBindDialog1(bean.getMessage());
                            }
                        }
                    });

                } catch (Exception e) {
                    Handler handler = new Handler(getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            closeProgressDialog();
                        }
                    });
                }
            }

            @Override
            public void onError(String errorMsg) {
                Handler handler = new Handler(getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        closeProgressDialog();
                    }
                });
            }
        });

    }

    /**
     * Lists the teachers of the user's school. Each row offers a dial action and a one-to-one
     * chat, and both are dispatched by the id of the tapped child view.
     */
    private void showTeacherDialog(List<TeacherListBean.DataBeanX.DataBean> data) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_teacher)//布局
                .setScreenWidthAspect(this, 0.9f)//宽度
                .setGravity(Gravity.CENTER)//位置
                .setCancelableOutside(true)       //点击外部Dialog消失
                .setDimAmount(0.6f)     //调整灰色背景透明度[0-1]
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        // The list view lives inside the dialog layout, so it can only be looked
                        // up once the dialog's view has been bound.
                        RecyclerView recyclerView = (RecyclerView) viewHolder.itemView.findViewById(R.id.recycler_view);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        TeacherAdapter adapter = new TeacherAdapter(mContext);
                        recyclerView.setAdapter(adapter);
                        adapter.setDatas(data);
                        adapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<TeacherListBean.DataBeanX.DataBean>() {
                            @Override
                            public void onItemClick(View view, int position, TeacherListBean.DataBeanX.DataBean bean) {
                                switch (view.getId()) {
                                    // Opens the dialer with the teacher's number already filled
                                    // in.
                                    case R.id.iv_mobile:
                                        phone(bean.getPhone());
                                        break;
                                    case R.id.iv_mail:
                                        String customerName = bean.getName();
                                        String phoneNumber = bean.getPhone();
                                        ChatInfo chatInfo = new ChatInfo();
                                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                                        // The chat title uses the teacher's name, or the phone
                                        // number when the name is empty.
                                        if (!TextUtils.isEmpty(customerName)) {
                                            chatInfo.setChatName(customerName);
                                        } else {
                                            chatInfo.setChatName(phoneNumber);
                                        }
                                        // The teacher's numeric id becomes the chat peer id for a
                                        // one-to-one (C2C) conversation.
                                        chatInfo.setId(String.valueOf(bean.getId()));
                                        Intent intent = new Intent(DemoApplication.instance(), TUIC2CChatActivity.class);
                                        intent.putExtra("chatInfo", chatInfo);
                                        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity
                                        // is started from the application context rather than from
                                        // an activity.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        DemoApplication.instance().startActivity(intent);
                                        break;
                                }
                            }
                        });
                    }
                })
                .addOnClickListener(R.id.iv_close)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.iv_close:
                                // Only the close icon is registered as a click target, so it is
                                // the only view this switch handles.
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * ACTION_DIAL only fills in the dialer and leaves placing the call to the user, so no call
     * permission is needed.
     */
    private void phone(String phoneNumber) {
        Intent intent = new Intent(
                Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // Uses setFlags, which replaces any flags already on the intent rather than adding to
        // them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 完善个人信息
     */
    private void showPersonInfoDialog() {
        // Shown when the profile has no study school. Tapping outside does not dismiss it, so the
        // user must choose either cancel or opening the personal info screen.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.edit_info_dialog)//布局
                .setScreenWidthAspect(mContext, 0.7f)//宽度
                .setGravity(Gravity.CENTER)//位置
                .setCancelableOutside(false)       //点击外部Dialog不消失
                .setDimAmount(0.6f)     //调整灰色背景透明度[0-1]
                .addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            // Opens the profile editor and then closes this dialog; nothing
                            // re-checks the school afterwards until the user taps a teacher entry
                            // again.
                            case R.id.tv_sure:
                                startActivity(new Intent(mContext, PersonalInfoActivity.class));
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 分享
     */
    private void showShareDialog() {
        // Bottom sheet offering two share targets. The chosen index, 0 or 1, is passed unchanged
        // through getCommonDicts and initReportView to WechatShare.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_invitation_share)//布局
                .setScreenWidthAspect(this, 1.0f)//宽度
                .setGravity(Gravity.BOTTOM)//位置
                .setCancelableOutside(true)       //点击外部Dialog消失
                .setDimAmount(0.6f)     //调整灰色背景透明度[0-1]
                .addOnClickListener(R.id.cancel, R.id.ll_share_0, R.id.ll_share_1)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            // The sheet stays open after a target is picked; only the cancel
                            // button dismisses it.
                            case R.id.ll_share_0:
                                getCommonDicts(0);
                                break;
                            case R.id.ll_share_1:
                                getCommonDicts(1);
                                break;
                            case R.id.cancel:
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }

                })
                .create()//创建TDialog
                .show();

    }


    /**
     * Fetches the poster text from the INVITE_INFO dictionary, then builds and shares the poster.
     * Only the first entry's value is used; an empty list or an empty value stops the flow with no
     * message.
     */
    private void getCommonDicts(final int shareType) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", "INVITE_INFO");
        GeneratorHy.creatRequest(mContext, "common/dicts", maps, true, new CommonOkhttpReqListener() {

            @Override
            public void onSuccess(final String response) {
                // Parsing and view work both run on the UI thread here, so the check and the
                // poster inflation happen together in one place.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any failure in checking or parsing, not only ReqException, ends this
                            // screen and returns to MainActivity.
                            ReqException.check(response, mContext);
                            BeanUpGrad beanUpGrad = new Gson().fromJson(response, BeanUpGrad.class);
                            if (beanUpGrad.getStatus() == 0) {
                                // Example: with entries [A, B], only A's value reaches the poster,
                                // and only when that value is non-empty.
                                if (beanUpGrad.getData().getData() != null && beanUpGrad.getData().getData().size() > 0) {
                                    if (!TextUtils.isEmpty(beanUpGrad.getData().getData().get(0).getValue())) {
                                        String content = beanUpGrad.getData().getData().get(0).getValue();
                                        initReportView(shareType, content);
                                    }
                                }
                            }
                        } catch (
                                ReqException e) {
                            startActivity(new Intent(mContext, MainActivity.class));
                            finish();
                        } catch (
                                Exception e) {
                            startActivity(new Intent(mContext, MainActivity.class));
                            finish();
                        }
                    }
                });

            }

            // A network error leaves the invitation screen for MainActivity as well.
            @Override
            public void onError(String errorMsg) {
                closeProgressDialog();
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
            }
        });
    }

    /**
     * 生成统计分享的图片
     *
     * @param str 图片上显示的文字
     */
    private void initReportView(final int shareType, String str) {
        // Inflates the share poster. It is inflated with no parent and then attached by hand, so
        // that it can be measured and drawn.
        itemView = LayoutInflater.from(this).inflate(R.layout.scan_code_view, null);
        // Attaching the poster to the visible container gives it a window, and it stays attached
        // until the delayed capture removes it.
        llContent.addView(itemView);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // These raw pixel sizes are passed as measure specs; layoutView then measures the poster
        // again with proper exact and at-most specs.
        itemView.measure(width, height);
        // Sizes the poster to the screen width, with its height capped at the screen height.
        layoutView(itemView, width, height);
        final ImageView ivCode = itemView.findViewById(R.id.iv_code);
        final TextView tvText = itemView.findViewById(R.id.tv_text);
        tvText.setText(str);

        // The poster's QR code is built the same way as the one on the screen: a 220 px code with
        // the avatar, or the logo as a fallback, drawn in at size 40.
        if (!TextUtils.isEmpty(inviteUrl)) {
            final Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(inviteUrl, 220, 220);
            if (!TextUtils.isEmpty(PV.beanUserInfo.getData().getUrl())) {
                Glide.with(mContext)
                        .asBitmap()
                        .load(PV.beanUserInfo.getData().getUrl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                QRCodeUtil.createQRCodeBitmapWithPortrait(qrCodeBitmap, resource, 40);//会替换原图片
                                ivCode.setImageBitmap(qrCodeBitmap);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                QRCodeUtil.createQRCodeBitmapWithPortrait(qrCodeBitmap, BitmapFactory.decodeResource(getResources(), R.drawable.icon_logo), 40);
                                ivCode.setImageBitmap(qrCodeBitmap);
                            }
                        });
            } else {
                QRCodeUtil.createQRCodeBitmapWithPortrait(qrCodeBitmap, BitmapFactory.decodeResource(getResources(), R.drawable.icon_logo), 40);//会替换原图片
                ivCode.setImageBitmap(qrCodeBitmap);
            }

        }


        // Marks the poster for redraw so the new text and image are painted before the capture.
        itemView.invalidate();//调用invalidate()刷新
        // Only the scroll view is captured, not the whole inflated poster.
        final NestedScrollView scrollView = (NestedScrollView) itemView.findViewById(R.id.scroll_view);
        // The 200 ms delay gives the poster time to draw; the capture does not wait for the avatar
        // load itself to finish.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap czBitmap = getCacheBitmapFromView(scrollView);
                // The poster is removed whether or not the capture worked, so every share attempt
                // adds and removes its own copy.
                llContent.removeView(itemView);
                // The captured bitmap is sent to WechatShare with the share index and fixed title
                // and description texts.
                if (czBitmap != null) {
                    WechatShare.wechatShare(shareType, InvitationActivity.this, "YOUR_WECHAT_APP_ID", "https://app.example/studys/#/", "了解晨光", "学在晨光，好老师，好氛围！", czBitmap, true);
                } else {
                    // A null capture only shows a message asking the user to wait a moment and tap
                    // share again.
                    ToastUtils.showToast(InvitationActivity.this, "正在生成图片，请稍等片刻再点击分享");
                }

            }
        }, 200);

    }

    //    此方法是为了让布局显示全屏
    private void layoutView(View view, int width, int height) {
        // 整个View的大小 参数是左上角 和右下角的坐标
        view.layout(0, 0, width, height);
        // Example: on a 1080 by 2340 screen the width is forced to exactly 1080 px, while the
        // height may be anything up to 2340 px.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // AT_MOST lets the poster be shorter than the screen when its content needs less height.
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        /** 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行布局。
         * 按示例调用layout函数后，View的大小将会变成你想要设置成的大小。
         */
        view.measure(measuredWidth, measuredHeight);
        // A second layout applies the measured size, so the captured area matches the content
        // rather than the full screen.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * 截图
     */
    public Bitmap getCacheBitmapFromView(View view) {
        // Uses the view's drawing cache; the view must already have a non-zero laid-out size, or
        // no cache is built and null is returned.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap = null;
        if (drawingCache != null) {
            // The bitmap is created from the cache before caching is turned off, so the caller
            // keeps an image after the cache is released.
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        }
        // Null when no cache could be built; initReportView checks for this case.
        return bitmap;

    }

    /**
     * Binding dialog. An empty argument leaves the field blank for typing, and a scanned code is
     * filled in ahead of time.
     */
    private void showInputCodeDialog(String InvitationCode) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_input_code)//布局
                .setScreenWidthAspect(this, 0.9f)//宽度
                .setGravity(Gravity.CENTER)//位置
                .setCancelableOutside(true)       //点击外部Dialog消失
                .setDimAmount(0.6f)     //调整灰色背景透明度[0-1]
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        EditText etInputCode = (EditText) viewHolder.itemView.findViewById(R.id.et_input_code);
                        // An empty code, passed when the dialog opens from the bind button, leaves
                        // the field untouched.
                        if (!TextUtils.isEmpty(InvitationCode)) {
                            etInputCode.setText(InvitationCode);
                        }
                    }
                })
                .addOnClickListener(R.id.iv_close, R.id.tv_bind)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.iv_close:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_bind:
                                EditText etInputCode = (EditText) viewHolder.itemView.findViewById(R.id.et_input_code);
                                String inputCode = etInputCode.getText().toString();
                                // An empty field keeps the dialog open and shows a "code cannot be
                                // empty" toast; a non-empty code closes the dialog before the
                                // request is sent.
                                if (!TextUtils.isEmpty(inputCode)) {
                                    tDialog.dismiss();
                                    bindParent(inputCode);
                                } else {
                                    ToastUtil.toastShortMessage("邀请码不能为空");
                                }
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Success notice after binding; its layout carries the text, and the only action is closing
     * it.
     */
    private void showBindDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_bind)//布局
                .setScreenWidthAspect(this, 0.9f)//宽度
                .setGravity(Gravity.CENTER)//位置
                .setCancelableOutside(true)       //点击外部Dialog消失
                .setDimAmount(0.6f)     //调整灰色背景透明度[0-1]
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

    /**
     * Failure notice that shows the server's message for a bind request that did not succeed.
     */
    private void showBindDialog1(final String msg) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_bind1)//布局
                .setScreenWidthAspect(this, 0.9f)//宽度
                .setGravity(Gravity.CENTER)//位置
                .setCancelableOutside(true)       //点击外部Dialog消失
                .setDimAmount(0.6f)     //调整灰色背景透明度[0-1]
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvMsg = (TextView) viewHolder.itemView.findViewById(R.id.tv_msg);
                        // The message text is set while the dialog is bound, since the text view
                        // only exists inside the dialog layout.
                        tvMsg.setText(msg);
                    }
                })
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

    /**
     * Puts the invite code on the clipboard as plain text and confirms with a short toast.
     */
    public void copyText(String str) {
        // The system clipboard service is cast to android.content.ClipboardManager, whose setText
        // replaces the current clipboard content.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(str);
        Toast.makeText(InvitationActivity.this, "复制成功，可以发给朋友们了。", Toast.LENGTH_SHORT).show();
    }

}
