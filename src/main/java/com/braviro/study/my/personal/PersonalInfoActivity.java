/*
 * On creation, four requests start that do not depend on each other: the profile, the study
 * schools, the study majors and the admission-year list. The category, school and major tree is
 * fetched only on the first tap of those rows. Picked values are held in fields (sex, birthday,
 * years, ids) while their labels sit in text views, and save reads a mix of both. Saving chains
 * save → userEdit(map, true) → saveApplySchoolInfo only when applyChanged → saved. The avatar goes
 * PhotoSelect → onActivityResult → uploadPhoto on a worker thread → userEdit(map, false) →
 * userInfo. Every server reply is parsed inside a Runnable posted to the main looper.
 */
package com.braviro.study.my.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommonApplyTress;
import com.braviro.study.javaBean.BeanCommonStudyMajors;
import com.braviro.study.javaBean.BeanCommonStudySchools;
import com.braviro.study.javaBean.BeanUpGrad;
import com.braviro.study.javaBean.BeanUserEdit;
import com.braviro.study.javaBean.BeanUserInfo;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ServiceInterface;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.picture.PhotoSelect;
import com.braviro.study.util.picture.PhotoUtils;
import com.braviro.study.view.RoundImageView;
import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

/**
 * 个人资料: shows the profile from user/info and edits it. The avatar is uploaded through
 * file/fileUpload and saved at once; the other fields are picked or typed here and saved together
 * with user/edit (the apply category, school and major with user/applying/save, picked from
 * common/apply/tress as the home screen's dialog does). Extra type 1 (the home screen's
 * complete-profile prompt) closes the screen with a result after saving; type 2 (settings) stays.
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.action_bar)
    TextView actionBar;
    @BindView(R.id.iv_user_photo)
    RoundImageView ivUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.et_user_name)
    ClearableEditTextToLogin etUserName;
    @BindView(R.id.iv_star_1)
    ImageView ivStar1;
    @BindView(R.id.tv_user_real_name)
    TextView tvUserRealName;
    @BindView(R.id.et_user_real_name)
    ClearableEditTextToLogin etUserRealName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.iv_user_sex)
    ImageView ivUserSex;
    @BindView(R.id.ll_user_sex)
    LinearLayout llUserSex;
    @BindView(R.id.tv_user_birthday)
    TextView tvUserBirthday;
    @BindView(R.id.iv_user_birthday)
    ImageView ivUserBirthday;
    @BindView(R.id.ll_user_birthday)
    LinearLayout llUserBirthday;
    @BindView(R.id.iv_star_2)
    ImageView ivStar2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_user_grade)
    TextView tvUserGrade;
    @BindView(R.id.ll_user_grade)
    LinearLayout llUserGrade;
    @BindView(R.id.iv_star_3)
    ImageView ivStar3;
    @BindView(R.id.tv_user_apply_year)
    TextView tvUserApplyYear;
    @BindView(R.id.iv_user_apply_year)
    ImageView ivUserApplyYear;
    @BindView(R.id.ll_user_apply_year)
    LinearLayout llUserApplyYear;
    @BindView(R.id.tv_user_apply_cata_required)
    ImageView tvUserApplyCataRequired;
    @BindView(R.id.tv_user_apply_cata)
    TextView tvUserApplyCata;
    @BindView(R.id.iv_user_apply_cata)
    ImageView ivUserApplyCata;
    @BindView(R.id.ll_user_apply_cata)
    LinearLayout llUserApplyCata;
    @BindView(R.id.tv_user_apply_school_required)
    ImageView tvUserApplySchoolRequired;
    @BindView(R.id.tv_user_apply_school)
    TextView tvUserApplySchool;
    @BindView(R.id.iv_user_apply_school)
    ImageView ivUserApplySchool;
    @BindView(R.id.ll_user_apply_school)
    LinearLayout llUserApplySchool;
    @BindView(R.id.tv_user_apply_major_required)
    ImageView tvUserApplyMajorRequired;
    @BindView(R.id.tv_user_apply_major)
    TextView tvUserApplyMajor;
    @BindView(R.id.iv_user_apply_major)
    ImageView ivUserApplyMajor;
    @BindView(R.id.ll_user_apply_major)
    LinearLayout llUserApplyMajor;
    @BindView(R.id.iv_star_4)
    ImageView ivStar4;
    @BindView(R.id.tv_user_school)
    TextView tvUserSchool;
    @BindView(R.id.iv_user_school)
    ImageView ivUserSchool;
    @BindView(R.id.ll_user_school)
    LinearLayout llUserSchool;
    @BindView(R.id.view_recruit_teacher)
    View viewRecruitTeacher;
    @BindView(R.id.tv_recruit_teacher)
    TextView tvRecruitTeacher;
    @BindView(R.id.iv_recruit_teacher)
    ImageView ivRecruitTeacher;
    @BindView(R.id.ll_recruit_teacher)
    LinearLayout llRecruitTeacher;
    @BindView(R.id.iv_star_5)
    ImageView ivStar5;
    @BindView(R.id.tv_user_major)
    TextView tvUserMajor;
    @BindView(R.id.iv_user_major)
    ImageView ivUserMajor;
    @BindView(R.id.ll_user_major)
    LinearLayout llUserMajor;
    @BindView(R.id.tv_resp_campus)
    TextView tvRespCampus;
    @BindView(R.id.iv_resp_campus)
    ImageView ivRespCampus;
    @BindView(R.id.ll_resp_campus)
    LinearLayout llRespCampus;
    @BindView(R.id.view_resp_campus)
    View viewRespCampus;
    @BindView(R.id.tv_user_mail)
    TextView tvUserMail;
    @BindView(R.id.et_user_mail)
    ClearableEditTextToLogin etUserMail;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.ll_user_phone)
    LinearLayout llUserPhone;
    @BindView(R.id.iv_make_teacher)
    ImageView ivMakeTeacher;
    @BindView(R.id.ll_make_teacher)
    LinearLayout llMakeTeacher;
    @BindView(R.id.tv_make_adviser)
    TextView tvMakeAdviser;
    @BindView(R.id.iv_make_adviser)
    ImageView ivMakeAdviser;
    @BindView(R.id.ll_make_adviser)
    LinearLayout llMakeAdviser;

    /**
     * Request codes that onActivityResult uses to tell the photo picker's result from the auth
     * screen's.
     */
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_AUTH = 2;

    /**
     * 1 from the home screen's complete-profile prompt, 2 from the settings.
     */
    private int type;
    /**
     * 1 男, 2 女; 0 not set.
     */
    private int sex;
    /**
     * Raw values without the "年" suffix, which is added only on the labels; each is null until
     * loaded or picked, and save or saveApplySchoolInfo leaves it out while empty.
     */
    private String birthday, admissionYear, applyYear;
    /**
     * 0 means no id known; save then sends only the school or major name.
     */
    private int studySchoolId, studyMajorId;
    /**
     * Set by the apply-year picker and the tree picker, and read by userEdit to decide whether
     * saveApplySchoolInfo runs; it is cleared only after that request succeeds.
     */
    private boolean applyChanged;

    /**
     * Each stays null until its request succeeds; the school and major rows do nothing while null,
     * and a null tree makes the apply rows fetch it first.
     */
    private BeanCommonStudySchools beanCommonStudySchools;
    private BeanCommonStudyMajors beanCommonStudyMajors;
    private BeanCommonApplyTress beanCommonApplyTress;
    /**
     * Filled by getCommonDicts; while it is empty, showOption returns without opening a picker.
     */
    private List<String> years = new ArrayList<>();
    /**
     * Set before the upload thread starts and cleared on the main thread afterwards, so the avatar
     * tap can refuse a second pick.
     */
    private boolean uploading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        init();
    }

    private void init() {
        // Defaults to 2, so only an explicit 1 makes saved() close the screen.
        type = getIntent().getIntExtra("type", 2);
        btnBack.setOnClickListener(this);
        actionBar.setOnClickListener(this);
        ivUserPhoto.setOnClickListener(this);
        llUserSex.setOnClickListener(this);
        llUserBirthday.setOnClickListener(this);
        llTime.setOnClickListener(this);
        llUserApplyYear.setOnClickListener(this);
        llUserApplyCata.setOnClickListener(this);
        llUserApplySchool.setOnClickListener(this);
        llUserApplyMajor.setOnClickListener(this);
        llUserSchool.setOnClickListener(this);
        llUserMajor.setOnClickListener(this);
        llMakeTeacher.setOnClickListener(this);
        llMakeAdviser.setOnClickListener(this);
        // Only userInfo shows the progress dialog; the three lookup loads run silently and only
        // print their exceptions.
        userInfo();
        getCommonStudySchools();
        getCommonStudyMajors();
        getCommonDicts();
    }

    /**
     * Loads the profile into PV.beanUserInfo and onto the screen.
     */
    private void userInfo() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "user/info", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUserInfo beanUserInfo = JsonUtil.fromJson(response, BeanUserInfo.class);
                            if (beanUserInfo.getStatus() == 0 && beanUserInfo.getData() != null) {
                                // Kept in PV's static field as well as shown, so code reading PV
                                // sees the freshest profile after each reload.
                                PV.beanUserInfo = beanUserInfo;
                                showUserInfo(beanUserInfo.getData());
                            } else {
                                ToastUtils.showToast(mContext, beanUserInfo.getMessage());
                            }
                        }
                    });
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

    private void showUserInfo(BeanUserInfo.DataBean data) {
        // default_head shows while loading and also when the URL fails or is missing.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_head).error(R.drawable.default_head);
        Glide.with(mContext).load(data.getUrl()).apply(options).into(ivUserPhoto);
        etUserName.setText(data.getName());
        etUserRealName.setText(data.getRealName());
        sex = data.getSex();
        // Any value other than 1 or 2, including 0, shows as blank.
        tvUserSex.setText(sex == 1 ? "男" : sex == 2 ? "女" : "");
        birthday = data.getBirthday();
        tvUserBirthday.setText(birthday);
        admissionYear = data.getAdmissionYear();
        // The suffix is display-only, e.g. "2021" shows as "2021年" while admissionYear keeps
        // "2021".
        tvTime.setText(TextUtils.isEmpty(admissionYear) ? "" : admissionYear + "年");
        tvUserGrade.setText(data.getGradeName());
        applyYear = data.getApplyYear();
        tvUserApplyYear.setText(TextUtils.isEmpty(applyYear) ? "" : applyYear + "年");
        tvUserApplyCata.setText(data.getCataName());
        tvUserApplySchool.setText(data.getApplySchoolName());
        tvUserApplyMajor.setText(data.getApplyMajorName());
        tvUserSchool.setText(data.getStudySchoolName());
        // The school id arrives as a string and is parsed; an empty one becomes 0, which save
        // treats as no id.
        studySchoolId = TextUtils.isEmpty(data.getStudySchoolId()) ? 0 : Integer.parseInt(data.getStudySchoolId());
        tvUserMajor.setText(data.getStudyMajorName());
        studyMajorId = data.getStudyMajorId();
        etUserMail.setText(data.getMail());
        tvUserPhone.setText(data.getPhone());
        // The recruiting teacher and the campus a staff member looks after are shown only when set.
        boolean hasRecruitTeacher = !TextUtils.isEmpty(data.getZsUserName());
        tvRecruitTeacher.setText(data.getZsUserName());
        llRecruitTeacher.setVisibility(hasRecruitTeacher ? View.VISIBLE : View.GONE);
        viewRecruitTeacher.setVisibility(hasRecruitTeacher ? View.VISIBLE : View.GONE);
        boolean hasRespCampus = !TextUtils.isEmpty(data.getRespSchoolName());
        tvRespCampus.setText(data.getRespSchoolName());
        llRespCampus.setVisibility(hasRespCampus ? View.VISIBLE : View.GONE);
        viewRespCampus.setVisibility(hasRespCampus ? View.VISIBLE : View.GONE);
    }

    /**
     * Failures are only printed, and the school row stays unresponsive because the field stays
     * null.
     */
    private void getCommonStudySchools() {
        HashMap<String, Object> map = new HashMap<>();
        GeneratorHy.creatRequest(mContext, "common/study/schools", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Stored whatever its status; the row click only checks that getData()
                            // is present.
                            beanCommonStudySchools = JsonUtil.fromJson(response, BeanCommonStudySchools.class);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    private void getCommonStudyMajors() {
        HashMap<String, Object> map = new HashMap<>();
        GeneratorHy.creatRequest(mContext, "common/study/majors", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            beanCommonStudyMajors = JsonUtil.fromJson(response, BeanCommonStudyMajors.class);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * The admission years offered, from the ADMISSIONYEAR dictionary.
     */
    private void getCommonDicts() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "ADMISSIONYEAR");
        GeneratorHy.creatRequest(mContext, "common/dicts", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUpGrad beanUpGrad = JsonUtil.fromJson(response, BeanUpGrad.class);
                            if (beanUpGrad.getStatus() == 0 && beanUpGrad.getData() != null) {
                                // The old values are cleared only on a good reply, so a failed
                                // reload keeps the previous years.
                                years.clear();
                                for (BeanUpGrad.DataBeanX.DataBean dataBean : beanUpGrad.getData().getData()) {
                                    // These raw values are what the admission-year picker assigns
                                    // to admissionYear by index.
                                    years.add(dataBean.getValue());
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Fetched only on the first tap of the category, school or major row, and the picker opens as
     * soon as it arrives.
     */
    private void getCommonApplyTress() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "common/apply/tress", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog is closed on the main thread before the picker opens, as
                            // well as after the post.
                            closeProgressDialog();
                            beanCommonApplyTress = JsonUtil.fromJson(response, BeanCommonApplyTress.class);
                            showApplySchoolPickerView();
                        }
                    });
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

    /**
     * Category, school and major in one three-level picker.
     */
    private void showApplySchoolPickerView() {
        // Returns silently when the tree is missing or empty, so the tap shows nothing.
        if (beanCommonApplyTress == null || beanCommonApplyTress.getData() == null
                || CollectorUtils.isEmpty(beanCommonApplyTress.getData().getData())) {
            return;
        }
        // Builds three parallel nested lists: category i has schools options2Items[i] and majors
        // options3Items[i][j]. E.g. category A with school S1 (majors M1, M2) and school S2 (no
        // majors) gives [A], [[S1, S2]] and [[[M1, M2], []]].
        ArrayList<String> options1Items = new ArrayList<>();
        ArrayList<List<String>> options2Items = new ArrayList<>();
        ArrayList<List<List<String>>> options3Items = new ArrayList<>();
        for (BeanCommonApplyTress.DataBeanX.DataBean data : beanCommonApplyTress.getData().getData()) {//遍历报考类别
            options1Items.add(data.getCataName());
            List<String> schoolList = new ArrayList<>();
            List<List<String>> majorLists = new ArrayList<>();
            for (BeanCommonApplyTress.DataBeanX.DataBean.ApplySchoolDtoListBean school : data.getApplySchoolDtoList()) {
                schoolList.add(school.getSchoolName());
                List<String> majorList = new ArrayList<>();
                for (BeanCommonApplyTress.DataBeanX.DataBean.ApplySchoolDtoListBean.ApplyMajorDtoListBean major : school.getApplyMajorDtoList()) {
                    majorList.add(major.getMajorName());
                }
                majorLists.add(majorList);
            }
            options2Items.add(schoolList);
            options3Items.add(majorLists);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvUserApplyCata.setText(options1Items.get(options1));
                // The size checks cover categories without schools and schools without majors;
                // picking S2 in the example keeps the old major label.
                if (options2Items.get(options1).size() > options2) {
                    tvUserApplySchool.setText(options2Items.get(options1).get(options2));
                    if (options3Items.get(options1).get(options2).size() > options3) {
                        tvUserApplyMajor.setText(options3Items.get(options1).get(options2).get(options3));
                    }
                }
                // Marked even when the same values are picked again, so saving then also sends the
                // apply request.
                applyChanged = true;
            }
        })
                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .isDialog(true)
                .setOutSideColor(R.color.common_gray_color)
                .build();
        // Full width with no side margins, anchored to the bottom of the dialog window.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.leftMargin = 0;
        params.rightMargin = 0;
        pvOptions.getDialogContainerLayout().setLayoutParams(params);
        Window dialogWindow = pvOptions.getDialog().getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The three lists must keep the same nesting and order, because the select listener
        // indexes into them with the picked positions.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Hands back the picked index so each caller can map it to its own list or field.
     */
    private interface CallBack {
        void callBack(int index);
    }

    private void showOption(List<String> list, TextView tvText, String label, CallBack callBack) {
        // An empty or missing list opens nothing, e.g. before the admission years arrive.
        if (CollectorUtils.isEmpty(list)) {
            return;
        }
        OptionPicker picker = new OptionPicker(mContext, list);
        picker.setDividerRatio(0);
        picker.setSubmitText("确定");
        picker.setSubmitTextColor(0xff00A9A9);
        picker.setSubmitTextSize(16);
        picker.setCancelText("取消");
        picker.setCancelTextColor(0xff666666);
        picker.setCancelTextSize(16);
        picker.setTextColor(0xff00A9A9);
        picker.setDividerColor(0xffE6EAF0);
        picker.setTopLineColor(0xffE6EAF0);
        // Stops the wheel wrapping from the last item back to the first.
        picker.setCycleDisable(true);
        picker.setAnimationStyle(R.style.main_menu_anim_style);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The label is appended for display, e.g. "2022" shows as "2022年"; the callback
                // receives only the index.
                tvText.setText(item + label);
                picker.setSelectedIndex(index);
                callBack.callBack(index);
            }
        });
        picker.show();
    }

    private void showBirthdayPicker() {
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(mContext);
        // Years run from 1950 to the current year, with 2000-01-01 preselected.
        picker.setRange(1950, calendar.get(Calendar.YEAR));
        picker.setSelectedItem(2000, 1, 1);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Joins the picker's year, month and day strings with dashes; this string is sent
                // as birthday on save.
                birthday = year + "-" + month + "-" + day;
                tvUserBirthday.setText(birthday);
            }
        });
        picker.show();
    }

    /**
     * The years a student may apply in: this year and the next three.
     */
    private List<String> applyYears() {
        // From the current year Y, the list holds Y, Y+1, Y+2 and Y+3 as strings.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            list.add(String.valueOf(year + i));
        }
        return list;
    }

    /**
     * Checks the required fields, then saves the profile (and the apply choice when it changed).
     */
    private void save() {
        // Real name, admission year, school and major are required; nickname and mail are sent
        // even when empty.
        String realName = etUserRealName.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showToast(mContext, "请输入您的真实姓名");
            return;
        }
        // Strips the suffix first, so the check reads the label rather than admissionYear.
        if (TextUtils.isEmpty(tvTime.getText().toString().replace("年", ""))) {
            ToastUtils.showToast(mContext, "请选择入学年份");
            return;
        }
        // School and major are checked by their labels, so a name shown from the server passes
        // even when its id is 0.
        if (TextUtils.isEmpty(tvUserSchool.getText().toString())) {
            ToastUtils.showToast(mContext, "请选择学校名称");
            return;
        }
        if (TextUtils.isEmpty(tvUserMajor.getText().toString())) {
            ToastUtils.showToast(mContext, "请选择您的专业");
            return;
        }
        if (!Network.isNetworkConnected(mContext)) {
            ToastUtils.showToast(mContext, "请开启网络");
            return;
        }
        // Optional values go in only when set, e.g. sex 0 or an empty birthday are left out.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("name", etUserName.getText().toString().trim());
        map.put("realName", realName);
        if (sex != 0) {
            map.put("sex", sex);
        }
        if (!TextUtils.isEmpty(birthday)) {
            map.put("birthday", birthday);
        }
        if (!TextUtils.isEmpty(admissionYear)) {
            map.put("admissionYear", admissionYear);
        }
        map.put("studySchoolName", tvUserSchool.getText().toString());
        if (studySchoolId != 0) {
            map.put("studySchoolId", studySchoolId);
        }
        map.put("studyMajorName", tvUserMajor.getText().toString());
        if (studyMajorId != 0) {
            map.put("studyMajorId", studyMajorId);
        }
        map.put("mail", etUserMail.getText().toString().trim());
        // true makes a successful edit go on to the apply save or to saved().
        userEdit(map, true);
    }

    /**
     * withApply false is the avatar path: after success it only reloads the profile and skips
     * saved().
     */
    private void userEdit(Map<String, Object> map, final boolean withApply) {
        showProgressDialog();
        GeneratorHy.creatRequest(mContext, "user/edit", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUserEdit beanUserEdit = JsonUtil.fromJson(response, BeanUserEdit.class);
                            if (beanUserEdit.getStatus() == 0) {
                                // applyChanged with withApply chains the second request; without a
                                // change, saved() runs at once.
                                if (withApply && applyChanged) {
                                    saveApplySchoolInfo();
                                } else if (withApply) {
                                    saved();
                                } else {
                                    userInfo();
                                }
                            } else {
                                ToastUtils.showToast(mContext, beanUserEdit.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "保存失败");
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
     * Saves the apply year, category, school and major; the ids are found by the picked names.
     */
    private void saveApplySchoolInfo() {
        // Names always come from the labels; the ids are found by matching those names in the
        // loaded tree.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("applySchoolName", tvUserApplySchool.getText().toString());
        map.put("applyMajorName", tvUserApplyMajor.getText().toString());
        // applyYear is sent only when set.
        if (!TextUtils.isEmpty(applyYear)) {
            map.put("applyYear", applyYear);
        }
        // When the tree never loaded, e.g. only the apply year was picked, the ids are left out
        // and only the names are sent.
        if (beanCommonApplyTress != null && beanCommonApplyTress.getData() != null && beanCommonApplyTress.getData().getData() != null) {
            for (BeanCommonApplyTress.DataBeanX.DataBean cata : beanCommonApplyTress.getData().getData()) {
                // Labels are compared with equals on the exact text, so a category match is needed
                // before schools are searched.
                if (!cata.getCataName().equals(tvUserApplyCata.getText().toString())) {
                    continue;
                }
                map.put("cataId", cata.getCataId());
                for (BeanCommonApplyTress.DataBeanX.DataBean.ApplySchoolDtoListBean school : cata.getApplySchoolDtoList()) {
                    if (!school.getSchoolName().equals(tvUserApplySchool.getText().toString())) {
                        continue;
                    }
                    // School and major ids are sent as strings.
                    map.put("applySchoolId", school.getSchoolId() + "");
                    for (BeanCommonApplyTress.DataBeanX.DataBean.ApplySchoolDtoListBean.ApplyMajorDtoListBean major : school.getApplyMajorDtoList()) {
                        if (major.getMajorName().equals(tvUserApplyMajor.getText().toString())) {
                            // With duplicate major names under one school, the last match's id
                            // wins because put overwrites.
                            map.put("applyMajorId", major.getMajorId() + "");
                        }
                    }
                }
            }
        }
        showProgressDialog();
        GeneratorHy.creatRequest(mContext, "user/applying/save", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUserEdit beanUserEdit = JsonUtil.fromJson(response, BeanUserEdit.class);
                            if (beanUserEdit.getStatus() == 0) {
                                // Reset so later saves skip the apply request until another apply
                                // pick.
                                applyChanged = false;
                                saved();
                            } else {
                                ToastUtils.showToast(mContext, beanUserEdit.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "保存失败");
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

    private void saved() {
        ToastUtils.showToast(mContext, "保存成功");
        // Only type 1 closes with RESULT_OK; otherwise the profile reloads to show what the server
        // stored.
        if (type == 1) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            userInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A submitted auth application reloads the profile.
        if (requestCode == REQUEST_AUTH && resultCode == RESULT_OK) {
            userInfo();
            return;
        }
        // PhotoSelect hands the picture over in PhotoUtils' static fields.
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK || PhotoUtils.temporaryImageBytes == null) {
            return;
        }
        // The bytes and bitmap are taken and the static fields cleared, so a later result cannot
        // upload the same picture again.
        final byte[] bytes = PhotoUtils.temporaryImageBytes;
        final Bitmap bitmap = PhotoUtils.temporaryImageBitmap;
        PhotoUtils.temporaryImageBytes = null;
        PhotoUtils.temporaryImageBitmap = null;
        uploadPhoto(bytes, bitmap);
    }

    //上传头像
    private void uploadPhoto(final byte[] bytes, final Bitmap bitmap) {
        if (!Network.isNetworkConnected(mContext)) {
            ToastUtils.showToast(mContext, "请开启网络");
            return;
        }
        // Set before the thread starts, so a quick second tap sees it.
        uploading = true;
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = "";
                try {
                    // The bytes go to a timestamped cache file because uploadImage takes a file
                    // path; the file is deleted after the upload returns.
                    File file = new File(getCacheDir(), "head_" + System.currentTimeMillis() + ".jpg");
                    FileOutputStream out = new FileOutputStream(file);
                    out.write(bytes);
                    out.close();
                    // A blocking call, which is why this runs on its own thread; any exception
                    // leaves url empty, and the main-thread step treats that as a failed upload.
                    url = GeneratorHy.uploadImage(ServiceInterface.GET_FILE_SUBURL + "image", file.getPath());
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String image = url;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        uploading = false;
                        closeProgressDialog();
                        if (TextUtils.isEmpty(image)) {
                            ToastUtils.showToast(mContext, "图片上传失败");
                            return;
                        }
                        // The local bitmap replaces the avatar only after the upload produced a
                        // URL.
                        if (bitmap != null) {
                            ivUserPhoto.setImageBitmap(bitmap);
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("userId", PV.userId);
                        map.put("url", image);
                        // Stores the new URL; userEdit with false then reloads the profile.
                        userEdit(map, false);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.action_bar:
                save();
                break;
            case R.id.iv_user_photo:
                if (uploading) {
                    ToastUtils.showToast(mContext, "图片上传中，请稍候");
                    return;
                }
                Intent intent = new Intent(mContext, PhotoSelect.class);
                // Asks the photo picker to crop to a 1:1 square.
                intent.putExtra("isCrop", true);
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                startActivityForResult(intent, REQUEST_PHOTO);
                break;
            case R.id.ll_user_sex:
                // Index 0 gives sex 1 (男) and index 1 gives sex 2 (女).
                showOption(Arrays.asList("男", "女"), tvUserSex, "", index -> sex = index + 1);
                break;
            case R.id.ll_user_birthday:
                showBirthdayPicker();
                break;
            case R.id.ll_time:
                // The index is taken from the same years list that was shown.
                showOption(years, tvTime, "年", index -> admissionYear = years.get(index));
                break;
            case R.id.ll_user_apply_year:
                List<String> list = applyYears();
                // A new apply year also sets applyChanged, so the next save sends the apply
                // request.
                showOption(list, tvUserApplyYear, "年", index -> {
                    applyYear = list.get(index);
                    applyChanged = true;
                });
                break;
            case R.id.ll_user_apply_cata:
            case R.id.ll_user_apply_school:
            case R.id.ll_user_apply_major:
                // The first tap fetches the tree and later taps reuse it; all three rows open the
                // same picker.
                if (beanCommonApplyTress == null) {
                    getCommonApplyTress();
                } else {
                    showApplySchoolPickerView();
                }
                break;
            case R.id.ll_user_school:
                if (beanCommonStudySchools == null || beanCommonStudySchools.getData() == null) {
                    return;
                }
                // Names are built in server order, so the picked index maps back to the same bean
                // for its id.
                List<String> school = new ArrayList<>();
                for (BeanCommonStudySchools.DataBeanX.DataBean dataBean : beanCommonStudySchools.getData().getData()) {
                    school.add(dataBean.getSchoolName());
                }
                showOption(school, tvUserSchool, "", index -> studySchoolId = beanCommonStudySchools.getData().getData().get(index).getId());
                break;
            case R.id.ll_user_major:
                if (beanCommonStudyMajors == null || beanCommonStudyMajors.getData() == null) {
                    return;
                }
                List<String> major = new ArrayList<>();
                for (BeanCommonStudyMajors.DataBeanX.DataBean dataBean : beanCommonStudyMajors.getData().getData()) {
                    major.add(dataBean.getName());
                }
                showOption(major, tvUserMajor, "", index -> studyMajorId = beanCommonStudyMajors.getData().getData().get(index).getId());
                break;
            case R.id.ll_make_teacher:
                // Extra type 2 opens the auth screen on the answering-teacher kind; REQUEST_AUTH
                // lets a successful application reload the profile.
                Intent teacher = new Intent(mContext, MakeAdviserAuthActivity.class);
                teacher.putExtra("type", 2);
                startActivityForResult(teacher, REQUEST_AUTH);
                break;
            case R.id.ll_make_adviser:
                Intent adviser = new Intent(mContext, MakeAdviserAuthActivity.class);
                // Extra type 1 opens the auth screen on the adviser kind.
                adviser.putExtra("type", 1);
                startActivityForResult(adviser, REQUEST_AUTH);
                break;
        }
    }
}
