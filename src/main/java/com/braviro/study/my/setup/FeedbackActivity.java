package com.braviro.study.my.setup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.ExamTypeAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.ResultBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.KeybordS;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ServiceInterface;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.picture.PhotoSelect;
import com.braviro.study.util.picture.PhotoUtils;
import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈: pick a feedback type, write the text, attach up to 9 pictures (each uploaded through
 * file/fileUpload as it is picked) and send it all with common/add/suggestion.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.et_edittext)
    ClearableEditTextToLogin etEdittext;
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
    @BindView(R.id.iv_photo4)
    ImageView ivPhoto4;
    @BindView(R.id.iv_delete_photo4)
    ImageView ivDeletePhoto4;
    @BindView(R.id.iv_photo5)
    ImageView ivPhoto5;
    @BindView(R.id.iv_delete_photo5)
    ImageView ivDeletePhoto5;
    @BindView(R.id.iv_photo6)
    ImageView ivPhoto6;
    @BindView(R.id.iv_delete_photo6)
    ImageView ivDeletePhoto6;
    @BindView(R.id.ll_photo2)
    LinearLayout llPhoto2;
    @BindView(R.id.iv_photo7)
    ImageView ivPhoto7;
    @BindView(R.id.iv_delete_photo7)
    ImageView ivDeletePhoto7;
    @BindView(R.id.iv_photo8)
    ImageView ivPhoto8;
    @BindView(R.id.iv_delete_photo8)
    ImageView ivDeletePhoto8;
    @BindView(R.id.iv_photo9)
    ImageView ivPhoto9;
    @BindView(R.id.iv_delete_photo9)
    ImageView ivDeletePhoto9;
    @BindView(R.id.ll_photo3)
    LinearLayout llPhoto3;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private static final int REQUEST_PHOTO = 1;
    private static final int MAX_PHOTO = 9;

    /**
     * The feedback types, sent as suType = index + 1.
     */
    private final List<String> types = new ArrayList<>(Arrays.asList("功能建议", "问题反馈"));
    private int typeIndex = 0;
    private ExamTypeAdapter typeAdapter;

    /**
     * Uploaded picture urls and their bitmaps, in slot order.
     */
    private final List<String> urls = new ArrayList<>();
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private ImageView[] ivPhotos;
    private ImageView[] ivDeletePhotos;
    private boolean uploading;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        init();
    }

    private void init() {
        ivPhotos = new ImageView[]{ivPhoto1, ivPhoto2, ivPhoto3, ivPhoto4, ivPhoto5, ivPhoto6, ivPhoto7, ivPhoto8, ivPhoto9};
        ivDeletePhotos = new ImageView[]{ivDeletePhoto1, ivDeletePhoto2, ivDeletePhoto3, ivDeletePhoto4, ivDeletePhoto5,
                ivDeletePhoto6, ivDeletePhoto7, ivDeletePhoto8, ivDeletePhoto9};
        btnBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        for (ImageView iv : ivPhotos) {
            iv.setOnClickListener(this);
        }
        for (ImageView iv : ivDeletePhotos) {
            iv.setOnClickListener(this);
        }

        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new ExamTypeAdapter(mContext);
        listRv.setAdapter(typeAdapter);
        typeAdapter.setDatas(types);
        typeAdapter.setPos(typeIndex);
        typeAdapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<String>() {
            @Override
            public void onItemClick(View view, int position, String data) {
                typeIndex = position;
                typeAdapter.setPos(position);
            }
        });
        refreshPhotos();
    }

    /**
     * Shows the uploaded pictures, then one empty slot to add another; rows appear as they fill.
     */
    private void refreshPhotos() {
        for (int i = 0; i < MAX_PHOTO; i++) {
            if (i < bitmaps.size()) {
                ivPhotos[i].setVisibility(View.VISIBLE);
                ivPhotos[i].setImageBitmap(bitmaps.get(i));
                ivDeletePhotos[i].setVisibility(View.VISIBLE);
            } else if (i == bitmaps.size()) {
                ivPhotos[i].setVisibility(View.VISIBLE);
                ivPhotos[i].setImageResource(R.drawable.ph_add_photo);
                ivDeletePhotos[i].setVisibility(View.GONE);
            } else {
                ivPhotos[i].setVisibility(View.INVISIBLE);
                ivDeletePhotos[i].setVisibility(View.GONE);
            }
        }
        llPhoto2.setVisibility(bitmaps.size() >= 3 ? View.VISIBLE : View.GONE);
        llPhoto3.setVisibility(bitmaps.size() >= 6 ? View.VISIBLE : View.GONE);
    }

    private void addPhoto() {
        if (uploading) {
            ToastUtils.showToast(mContext, "图片上传中，请稍候");
            return;
        }
        if (urls.size() >= MAX_PHOTO) {
            ToastUtils.showToast(mContext, "最多添加" + MAX_PHOTO + "张图片");
            return;
        }
        KeybordS.closeKeybord(etEdittext, mContext);
        startActivityForResult(new Intent(mContext, PhotoSelect.class), REQUEST_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoSelect hands the picture over in PhotoUtils' static fields.
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK || PhotoUtils.temporaryImageBytes == null) {
            return;
        }
        final byte[] bytes = PhotoUtils.temporaryImageBytes;
        final Bitmap bitmap = PhotoUtils.temporaryImageBitmap;
        PhotoUtils.temporaryImageBytes = null;
        PhotoUtils.temporaryImageBitmap = null;
        uploadPhoto(bytes, bitmap);
    }

    //上传图片
    private void uploadPhoto(final byte[] bytes, final Bitmap bitmap) {
        if (!Network.isNetworkConnected(mContext)) {
            ToastUtils.showToast(mContext, "请开启网络");
            return;
        }
        uploading = true;
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = "";
                try {
                    File file = new File(getCacheDir(), "feedback_" + System.currentTimeMillis() + ".jpg");
                    FileOutputStream out = new FileOutputStream(file);
                    out.write(bytes);
                    out.close();
                    url = GeneratorHy.uploadImage(ServiceInterface.GET_FILE_SUBURL + "image", file.getPath());
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String image = url;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        uploading = false;
                        closeProgressDialog();
                        if (TextUtils.isEmpty(image)) {
                            ToastUtils.showToast(mContext, "图片上传失败");
                            return;
                        }
                        if (urls.size() < MAX_PHOTO) {
                            urls.add(image);
                            bitmaps.add(bitmap);
                            refreshPhotos();
                        }
                    }
                });
            }
        }).start();
    }

    private void deletePhoto(int index) {
        if (index < urls.size()) {
            urls.remove(index);
            bitmaps.remove(index);
            refreshPhotos();
        }
    }

    //提交反馈
    private void addSuggestion() {
        String feedback = etEdittext.getText().toString().trim();
        if (TextUtils.isEmpty(feedback)) {
            ToastUtils.showToast(mContext, "请输入反馈内容");
            return;
        }
        if (uploading) {
            ToastUtils.showToast(mContext, "图片上传中，请稍候");
            return;
        }
        if (!Network.isNetworkConnected(mContext)) {
            ToastUtils.showToast(mContext, "请开启网络");
            return;
        }
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("suType", typeIndex + 1);//反馈类型
        map.put("feedback", feedback);
        map.put("urls", TextUtils.join(",", urls));
        GeneratorHy.creatRequest(mContext, "common/add/suggestion", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ResultBean bean = JsonUtil.fromJson(response, ResultBean.class);
                            if (bean.getStatus() == 0) {
                                ToastUtils.showToast(mContext, "提交成功，感谢您的反馈");
                                finish();
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "提交失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                closeProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
            return;
        }
        if (id == R.id.btn_submit) {
            addSuggestion();
            return;
        }
        for (int i = 0; i < MAX_PHOTO; i++) {
            if (id == ivDeletePhotos[i].getId()) {
                deletePhoto(i);
                return;
            }
            if (id == ivPhotos[i].getId()) {
                // Only the empty slot after the last picture adds one.
                if (i == bitmaps.size()) {
                    addPhoto();
                }
                return;
            }
        }
    }
}
