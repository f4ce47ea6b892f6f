/*
 * Lets the user write a reply and attach pictures. onCreate wires three picture slots with their
 * delete buttons, restores the draft and sets a cancel result. Tapping the add slot opens the
 * picker for the slots still free; the picked files are uploaded on a background thread, their
 * addresses are appended to photoUrls, and showPhotos redraws the slots from that list. Publishing
 * sends the note id, the trimmed text and the addresses, and on status 0 returns them and
 * finishes. photoUrls is the state shared by the slots, the upload, the delete buttons and the
 * reply.
 */
package com.braviro.study.my.classmanage.studynote;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.ResultBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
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
 *  班主任 - 学习笔记 - 回复：a reply with text and up to three pictures to the note "id". The
 *  extras "etEdittext" and "hint" carry the draft over. It answers StudentNoteActivity.CODE_ADD_NOTE
 *  with "etEdittext" and "imgs" once the reply is saved, and CODE_CANCLE_NOTE with the draft in
 *  "etEdittext" otherwise.
 */
public class StudentNoteAddActivity extends BaseActivity1 implements View.OnClickListener {
    /**
     * Must equal the length of photos and deletes, each built from exactly three view ids.
     */
    private static final int MAX_PHOTO = 3;

    private ImageView ivBack;
    private TextView tvPublish;
    private EditText etContent;
    private ImageView[] photos;
    private ImageView[] deletes;

    /**
     * 0 when the extra is missing, a value reply refuses.
     */
    private int id;
    /**
     * Uploaded picture addresses, in the order they are shown.
     */
    private ArrayList<String> photoUrls = new ArrayList<>();
    /**
     * Created with the activity on the main thread, so posted blocks run there; the upload and
     * reply callbacks use it to reach the views.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_note_add);
        ivBack = findViewById(R.id.iv_back);
        tvPublish = findViewById(R.id.tv_publish);
        etContent = findViewById(R.id.et_content);
        photos = new ImageView[]{findViewById(R.id.iv_photo1), findViewById(R.id.iv_photo2), findViewById(R.id.iv_photo3)};
        deletes = new ImageView[]{findViewById(R.id.iv_delete_photo1), findViewById(R.id.iv_delete_photo2), findViewById(R.id.iv_delete_photo3)};
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        id = getIntent().getIntExtra("id", 0);
        String text = getIntent().getStringExtra("etEdittext");
        String hint = getIntent().getStringExtra("hint");
        if (!TextUtils.isEmpty(text)) {
            etContent.setText(text);
            // Puts the cursor after the restored draft.
            etContent.setSelection(text.length());
        }
        if (!TextUtils.isEmpty(hint)) {
            etContent.setHint(hint);
        }
        ivBack.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        for (int i = 0; i < MAX_PHOTO; i++) {
            photos[i].setOnClickListener(this);
            deletes[i].setOnClickListener(this);
        }
        // With no pictures yet, slot 0 shows the add image and slots 1 and 2 are invisible.
        showPhotos();
        // The caller reads the result's extras without a null check, so a result is always set.
        setCancelResult();
    }

    /**
     * Returns the current draft so the caller can keep unsent text.
     */
    private void setCancelResult() {
        Intent data = new Intent();
        data.putExtra("etEdittext", etContent.getText().toString());
        setResult(StudentNoteActivity.CODE_CANCLE_NOTE, data);
    }

    @Override
    public void onBackPressed() {
        // Set again here so the result carries the text as it is now, not as it was in onCreate.
        setCancelResult();
        super.onBackPressed();
    }

    /**
     * Filled slots come first, then one add slot, then hidden ones. With one address, slot 0 shows
     * the picture and its delete button, slot 1 the add image, and slot 2 is invisible; with three
     * there is no add slot. INVISIBLE keeps an empty slot's space, unlike GONE.
     */
    private void showPhotos() {
        for (int i = 0; i < MAX_PHOTO; i++) {
            if (i < photoUrls.size()) {
                photos[i].setVisibility(View.VISIBLE);
                deletes[i].setVisibility(View.VISIBLE);
                Glide.with(this).load(photoUrls.get(i)).placeholder(R.drawable.icon_pic).error(R.drawable.icon_pic).into(photos[i]);
            } else if (i == photoUrls.size()) {
                photos[i].setVisibility(View.VISIBLE);
                deletes[i].setVisibility(View.GONE);
                photos[i].setImageResource(R.drawable.ph_add_photo);
            } else {
                photos[i].setVisibility(View.INVISIBLE);
                deletes[i].setVisibility(View.GONE);
            }
        }
    }

    private void onPhotoClick(int index) {
        // Only the add slot opens the picker; a filled slot is changed by deleting it first.
        if (index == photoUrls.size() && photoUrls.size() < MAX_PHOTO) {
            // The pick limit is the free count, so with one picture already added, up to two more
            // can be chosen.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request is ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!CollectorUtils.isEmpty(selectList)) {
                uploadImages(selectList);
            }
        }
    }

    /**
     * Uploads the picked pictures one by one off the main thread, then shows them.
     */
    private void uploadImages(final List<LocalMedia> selectList) {
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> urls = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    // The compressed file is sent when compression produced one, otherwise the
                    // original.
                    String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
                    try {
                        // Uploads run one after another on this thread; a failing or empty upload
                        // is skipped so the rest still go through.
                        String url = GeneratorHy.uploadImage("file/fileUpload?fileType=1", path);
                        if (!TextUtils.isEmpty(url)) {
                            urls.add(url);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Back on the main thread through handler, because the dialog, toast and slots are
                // views.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        closeProgressDialog();
                        // Any lost picture gets the toast, for example two picked and one address
                        // returned.
                        if (urls.size() < selectList.size()) {
                            ToastUtils.showToast(mContext, "图片上传失败");
                        }
                        for (String url : urls) {
                            // Caps the list at three even if more addresses arrive than there are
                            // free slots.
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
     * 回复笔记
     */
    private void reply() {
        // Trimmed so text of spaces alone counts as empty.
        final String noteReply = etContent.getText().toString().trim();
        // The list passes the note last opened for a reply; without one there is nothing to answer.
        if (id == 0) {
            ToastUtils.showToast(mContext, "请先选择要回复的笔记");
            return;
        }
        if (TextUtils.isEmpty(noteReply)) {
            ToastUtils.showToast(mContext, "请输入回复内容");
            return;
        }
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("noteReply", noteReply);
        // The address list goes as is, empty when no picture was added.
        map.put("fileReplyUrls", photoUrls);
        GeneratorHy.creatRequest(mContext, "user/task/note/apply/reply", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // If check throws a ReqException, the catch below passes its message to
                    // ToastUtils with "回复失败" as the fallback text.
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ResultBean bean = JsonUtil.fromJson(response, ResultBean.class);
                            if (bean.getStatus() == 0) {
                                Intent data = new Intent();
                                data.putExtra("etEdittext", noteReply);
                                // The caller gets the same text and addresses that were sent.
                                data.putStringArrayListExtra("imgs", photoUrls);
                                setResult(StudentNoteActivity.CODE_ADD_NOTE, data);
                                finish();
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    // The dialog is closed right after posting, possibly before the posted block
                    // runs.
                    closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "回复失败");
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

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            onBackPressed();
        } else if (viewId == R.id.tv_publish) {
            // Without a connection the reply is not attempted.
            if (Network.isNetworkConnected(mContext)) {
                reply();
            } else {
                ToastUtils.showToast(mContext, "请开启网络");
            }
        } else {
            for (int i = 0; i < MAX_PHOTO; i++) {
                if (viewId == photos[i].getId()) {
                    onPhotoClick(i);
                } else if (viewId == deletes[i].getId() && i < photoUrls.size()) {
                    photoUrls.remove(i);
                    showPhotos();
                }
            }
        }
    }
}
