/*
 * Lets the user pick one subject from a list loaded from the server, attach up to three proof
 * images, and submit a course application. init wires the clicks and the three-column grid, draws
 * the empty photo slots and starts the subject request. Tapping a subject sets subjectId. Tapping
 * the add slot opens a gallery picker; its result returns through onActivityResult to
 * uploadImages, which uploads on a worker thread, appends the returned addresses to photoUrls and
 * redraws through showPhotos. subjectId and photoUrls are the state that applyRedemption checks
 * and sends, and the network callbacks post their view updates to the main thread.
 */
package com.braviro.study.my.already;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.ApplyCourseAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommonSubjects;
import com.braviro.study.javaBean.ResultBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.view.GlideEngine;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请课程：pick a subject, attach up to three photos as proof, and send the application.
 */
public class ApplyCourseActivity extends BaseActivity1 implements View.OnClickListener, ApplyCourseAdapter.OnItemClickLitener {
    /**
     * Each view below is assigned by ButterKnife.bind in onCreate, so they are null until that
     * call.
     */
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_apply)
    TextView btnApply;
    @BindView(R.id.list_subject_rv)
    RecyclerView listSubjectRv;
    @BindView(R.id.iv_photo1)
    ImageView ivPhoto1;
    @BindView(R.id.iv_delete_photo1)
    ImageView ivDeletePhoto1;
    @BindView(R.id.iv_photo2)
    ImageView ivPhoto2;
    @BindView(R.id.iv_delete_photo2)
    ImageView ivDeletePhoto2;
    @BindView(R.id.iv_photo3)
    ImageView ivPhoto3;
    @BindView(R.id.iv_delete_photo3)
    ImageView ivDeletePhoto3;
    @BindView(R.id.ll_photo1)
    LinearLayout llPhoto1;

    /**
     * showPhotos indexes fixed three-element view arrays with this bound, so it must not exceed
     * the number of slot views in the layout.
     */
    private static final int MAX_PHOTO = 3;

    private ApplyCourseAdapter mAdapter;
    /**
     * Replaced only when the server returns a non-empty list; onItemClick walks this list to set
     * the choice flags.
     */
    private List<BeanCommonSubjects.DataBeanX.DataBean> subjects = new ArrayList<>();
    /**
     * 0 until a subject is picked.
     */
    private int subjectId = 0;
    /**
     * Uploaded photo addresses, in the order they are shown.
     */
    private List<String> photoUrls = new ArrayList<>();
    /**
     * Created with no looper argument while the activity is built on the main thread, so runnables
     * posted from the upload thread run on the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_course);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        ivPhoto1.setOnClickListener(this);
        ivPhoto2.setOnClickListener(this);
        ivPhoto3.setOnClickListener(this);
        ivDeletePhoto1.setOnClickListener(this);
        ivDeletePhoto2.setOnClickListener(this);
        ivDeletePhoto3.setOnClickListener(this);
        mAdapter = new ApplyCourseAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listSubjectRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        listSubjectRv.setAdapter(mAdapter);
        // Drawn before any upload: with no photos, slot one shows the add picture and slots two
        // and three are invisible.
        showPhotos();
        getCommonSubjects();
    }

    private void getCommonSubjects() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        // userId is sent only when it is set; type is always sent.
        if (!TextUtils.isEmpty(PV.userId)) {
            map.put("userId", PV.userId);
        }
        map.put("type", "");
        GeneratorHy.creatRequest(mContext, "common/subjects", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // If check throws ReqException, the post below is skipped and the catch shows
                    // the server message with "获取失败" as a fallback.
                    ReqException.check(result, mContext);
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BeanCommonSubjects bean = JsonUtil.fromJson(result, BeanCommonSubjects.class);
                            // Status 0 counts as success; an empty list leaves the previous
                            // subjects and adapter data in place.
                            if (bean.getStatus() == 0) {
                                if (!CollectorUtils.isEmpty(bean.getData().getData())) {
                                    subjects = bean.getData().getData();
                                    mAdapter.setDatas(subjects);
                                }
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    // Runs right after posting, so the dialog can close before the posted runnable
                    // fills the list.
                    closeProgressDialog();
                } catch (ReqException kre) {
                    closeProgressDialog();
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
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
     * Single choice: the tapped subject is marked and every other one cleared.
     */
    @Override
    public void onItemClick(BeanCommonSubjects.DataBeanX.DataBean bean) {
        for (BeanCommonSubjects.DataBeanX.DataBean subject : subjects) {
            // The == test compares references, so exactly the tapped object is flagged; bean has
            // to be one of the objects held in subjects, otherwise every item is cleared.
            subject.setIsChoice(subject == bean);
        }
        // 0 also marks "nothing picked", so a subject whose id is 0 is rejected by
        // applyRedemption.
        subjectId = bean.getId();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the three slots from photoUrls; the first empty slot shows the add picture.
     */
    private void showPhotos() {
        ImageView[] photos = {ivPhoto1, ivPhoto2, ivPhoto3};
        ImageView[] deletes = {ivDeletePhoto1, ivDeletePhoto2, ivDeletePhoto3};
        // Example: with one address, slot 0 shows the image and its delete button, slot 1 shows
        // the add picture, and slot 2 is invisible; with three addresses there is no add slot.
        for (int i = 0; i < MAX_PHOTO; i++) {
            if (i < photoUrls.size()) {
                photos[i].setVisibility(View.VISIBLE);
                deletes[i].setVisibility(View.VISIBLE);
                Glide.with(mContext).load(photoUrls.get(i)).placeholder(R.drawable.icon_pic).error(R.drawable.icon_pic).into(photos[i]);
            } else if (i == photoUrls.size()) {
                photos[i].setVisibility(View.VISIBLE);
                deletes[i].setVisibility(View.GONE);
                photos[i].setImageResource(R.drawable.ph_add_photo);
            } else {
                // INVISIBLE rather than GONE keeps the slot's space, so the row does not shift as
                // photos are added.
                photos[i].setVisibility(View.INVISIBLE);
                deletes[i].setVisibility(View.GONE);
            }
        }
    }

    private void onPhotoClick(int index) {
        // Only the add slot opens the picker; a filled slot is changed by deleting it first.
        if (index == photoUrls.size() && photoUrls.size() < MAX_PHOTO) {
            // The picker allows only the remaining room, for example two images when one photo is
            // already attached.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .maxSelectNum(MAX_PHOTO - photoUrls.size())
                    .compress(true)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .enableCrop(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    private void deletePhoto(int index) {
        // Out-of-range taps are ignored. Removing an entry shifts later photos left, so deleting
        // index 0 of [a, b] leaves [b], and showPhotos moves b to slot one and the add picture to
        // slot two.
        if (index < photoUrls.size()) {
            photoUrls.remove(index);
            showPhotos();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code is ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!CollectorUtils.isEmpty(selectList)) {
                uploadImages(selectList);
            }
        }
    }

    /**
     * Uploads the picked images one by one off the main thread, then shows them.
     */
    private void uploadImages(final List<LocalMedia> selectList) {
        showProgressDialog();
        // uploadImage returns the address directly, so each upload blocks; running the loop on a
        // new thread keeps that work off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> urls = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    // Prefers the compressed file that compress(true) asked for, and falls back to
                    // the original path when none was produced.
                    String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
                    try {
                        String url = GeneratorHy.uploadImage("file/fileUpload?fileType=1", path);
                        if (!TextUtils.isEmpty(url)) {
                            urls.add(url);
                        }
                    } catch (Exception e) {
                        // One failed upload is logged and skipped, so the remaining images are
                        // still tried.
                        e.printStackTrace();
                    }
                }
                // The results are applied on the main thread because photoUrls and the slot views
                // are used there.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        closeProgressDialog();
                        // Example: three images picked and two uploaded gives the toast, and the
                        // two addresses are still added.
                        if (urls.size() < selectList.size()) {
                            ToastUtils.showToast(mContext, "图片上传失败");
                        }
                        for (String url : urls) {
                            // Extra addresses are dropped once three photos are held, even if that
                            // leaves uploaded files unused.
                            if (photoUrls.size() < MAX_PHOTO) {
                                photoUrls.add(url);
                            }
                        }
                        showPhotos();
                    }
                });
            }
        }).start();
    }

    /**
     * 提交课程申请
     */
    private void applyRedemption() {
        // The subject is checked before the photos, so only one message shows per tap.
        if (subjectId == 0) {
            ToastUtils.showToast(mContext, "请选择科目");
            return;
        }
        if (photoUrls.size() == 0) {
            ToastUtils.showToast(mContext, "请上传凭证图片");
            return;
        }
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        // Unlike the subject request, userId is put even when it is empty.
        map.put("userId", PV.userId);
        map.put("subjectId", subjectId);
        map.put("urls", photoUrls);
        GeneratorHy.creatRequest(mContext, "course/applyRedemptionApply", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    ReqException.check(result, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ResultBean bean = JsonUtil.fromJson(result, ResultBean.class);
                            if (bean.getStatus() == 0) {
                                ToastUtils.showToast(mContext, "申请已提交");
                                // Closes the screen only when the status is 0; any other status
                                // keeps the entered data so the user can retry.
                                finish();
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException kre) {
                    closeProgressDialog();
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "提交失败");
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_apply:
                // Connectivity is checked only before submitting; subject loading and uploads do
                // not check it.
                if (Network.isNetworkConnected(mContext)) {
                    applyRedemption();
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            // Each slot passes its fixed position, which onPhotoClick and deletePhoto compare with
            // the size of photoUrls.
            case R.id.iv_photo1:
                onPhotoClick(0);
                break;
            case R.id.iv_photo2:
                onPhotoClick(1);
                break;
            case R.id.iv_photo3:
                onPhotoClick(2);
                break;
            case R.id.iv_delete_photo1:
                deletePhoto(0);
                break;
            case R.id.iv_delete_photo2:
                deletePhoto(1);
                break;
            case R.id.iv_delete_photo3:
                deletePhoto(2);
                break;
            default:
                break;
        }
    }
}
