/*
 * Lets the user write a lesson comment, attach up to nine pictures and publish it. Each picked
 * picture is uploaded at once on a background thread. Only when the upload returns an address are
 * that address and the picture added together to urls and bitmaps, which therefore stay the same
 * length and drive the nine slots drawn by refreshPhotos. release() sends the text, the course and
 * lesson ids, the anonymous flag and any addresses. While an upload runs, adding a picture and
 * publishing are both refused.
 */
package com.braviro.study.home.videoplay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.StatusBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课时评论编辑：文字加最多 9 张图片，发布到 course/comment/insert。
 * Started for a result by CommentFragment; it always answers RESULT_OK with "etEdittext": the text
 * typed when the user leaves without publishing, or "1234567890987654321" once the comment is
 * published (the draft box is then cleared).
 */
public class CommentAddActivity extends BaseActivity {

    /**
     * The editor's answer that the comment was published and the draft is used up.
     */
    public static final String PUBLISHED = "1234567890987654321";
    /**
     * Matches the nine slot views: photos and deletes are indexed 0 to MAX_PHOTO - 1, so raising
     * it needs more slots in the layout.
     */
    private static final int MAX_PHOTO = 9;
    /**
     * Tells PhotoSelect's result apart in onActivityResult.
     */
    private static final int REQUEST_PHOTO = 1;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_release)
    TextView btnRelease;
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
    @BindView(R.id.wholeLl)
    LinearLayout wholeLl;

    private ImageView[] photos;
    private ImageView[] deletes;
    /**
     * refreshPhotos treats row r as holding slots 3r to 3r + 2.
     */
    private LinearLayout[] rows;
    /**
     * The uploaded images, in order: their addresses (sent as urls) and their pictures.
     */
    private List<String> urls = new ArrayList<>();
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * These three values come from the launching intent, default to 0 when an extra is missing,
     * and are sent unchanged with the comment.
     */
    private int courseId;
    private int courseLessonId;
    private int anonymousFlag;
    /**
     * Set from the start of an upload until its result is handled on the main thread.
     */
    private boolean uploading = false;
    /**
     * Created with the activity on the main thread, so runnables posted from the upload thread run
     * there.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_add);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        courseId = intent.getIntExtra("courseId", 0);
        courseLessonId = intent.getIntExtra("courseLessonId", 0);
        anonymousFlag = intent.getIntExtra("anonymousFlag", 0);
        String draft = intent.getStringExtra("etEdittext");
        if (!TextUtils.isEmpty(draft)) {
            etEdittext.setText(draft);
            etEdittext.setSelection(draft.length());
        }

        photos = new ImageView[]{ivPhoto1, ivPhoto2, ivPhoto3, ivPhoto4, ivPhoto5, ivPhoto6, ivPhoto7, ivPhoto8, ivPhoto9};
        deletes = new ImageView[]{ivDeletePhoto1, ivDeletePhoto2, ivDeletePhoto3, ivDeletePhoto4, ivDeletePhoto5, ivDeletePhoto6, ivDeletePhoto7, ivDeletePhoto8, ivDeletePhoto9};
        rows = new LinearLayout[]{llPhoto1, llPhoto2, llPhoto3};
        for (int i = 0; i < MAX_PHOTO; i++) {
            // Each listener keeps its own slot number through this final copy.
            final int index = i;
            photos[i].setOnClickListener(v -> {
                // Only the slot after the last picture adds one; a filled slot just shows it.
                if (index == urls.size()) {
                    addPhoto();
                }
            });
            deletes[i].setOnClickListener(v -> {
                // Example: with three pictures, deleting slot 1 removes it from both lists; the
                // picture in slot 2 moves to slot 1, and slot 2 becomes the add button.
                if (index < urls.size()) {
                    urls.remove(index);
                    bitmaps.remove(index);
                    refreshPhotos();
                }
            });
        }
        // Draws the empty state: slot 0 is the add button and only the first row shows.
        refreshPhotos();

        btnBack.setOnClickListener(v -> back());
        btnRelease.setOnClickListener(v -> release());
        wholeLl.setOnClickListener(v -> KeybordS.closeKeybord(etEdittext, mContext));
    }

    /**
     * Filled slots show their picture and a delete mark, the next one the add button, the rest
     * are hidden; a row shows when it has a visible slot.
     */
    private void refreshPhotos() {
        for (int i = 0; i < MAX_PHOTO; i++) {
            if (i < bitmaps.size()) {
                photos[i].setVisibility(View.VISIBLE);
                photos[i].setImageBitmap(bitmaps.get(i));
                deletes[i].setVisibility(View.VISIBLE);
            } else if (i == bitmaps.size()) {
                photos[i].setVisibility(View.VISIBLE);
                photos[i].setImageResource(R.drawable.ph_add_photo);
                deletes[i].setVisibility(View.GONE);
            } else {
                // INVISIBLE rather than GONE keeps the slot's space, so the slots that are shown
                // keep their places in the row.
                photos[i].setVisibility(View.INVISIBLE);
                deletes[i].setVisibility(View.GONE);
            }
        }
        // Example: with 3 pictures, slot 3 is the add button, so rows 0 and 1 show (0 and 3 are at
        // most 3) and row 2 hides. With 9 pictures no slot is the add button and all three rows
        // show.
        for (int row = 0; row < rows.length; row++) {
            rows[row].setVisibility(row * 3 <= bitmaps.size() && row * 3 < MAX_PHOTO ? View.VISIBLE : View.GONE);
        }
    }

    private void addPhoto() {
        // Only one upload runs at a time, because the pending picture is not yet counted in urls.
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
        // The static fields are read and then cleared at once, so a later result cannot pick up
        // the same picture again.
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
        // Set before the thread starts, so another pick or a publish tap is refused until the
        // result is posted back.
        uploading = true;
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays empty if writing the file or the upload throws; further down, the empty
                // value is the failure signal.
                String url = "";
                try {
                    // The bytes go through a cache file because uploadImage takes a file path; the
                    // timestamp keeps file names apart.
                    File file = new File(getCacheDir(), "comment_" + System.currentTimeMillis() + ".jpg");
                    FileOutputStream out = new FileOutputStream(file);
                    out.write(bytes);
                    out.close();
                    url = GeneratorHy.uploadImage(ServiceInterface.GET_FILE_SUBURL + "image", file.getPath());
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String image = url;
                // The lists, the flag and the views are changed only on the main thread, through
                // handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        uploading = false;
                        closeProgressDialog();
                        if (TextUtils.isEmpty(image)) {
                            ToastUtils.showToast(mContext, "图片上传失败");
                            return;
                        }
                        // Keeps urls, and so the filled slots, at nine at most.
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

    //发布评论
    private void release() {
        // The text is trimmed, so a comment made only of spaces counts as empty.
        String comment = etEdittext.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showToast(mContext, "请输入评论内容");
            return;
        }
        // Publishing waits for a running upload, so that its address is included in urls.
        if (uploading) {
            ToastUtils.showToast(mContext, "图片上传中，请稍候");
            return;
        }
        if (!Network.isNetworkConnected(mContext)) {
            ToastUtils.showToast(mContext, "请开启网络");
            return;
        }
        KeybordS.closeKeybord(etEdittext, mContext);
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("courseId", courseId);
        map.put("courseLessonId", courseLessonId);
        map.put("comment", comment);
        map.put("anonymousFlag", anonymousFlag);
        if (!urls.isEmpty()) {
            // With no pictures, urls is left out instead of being sent as an empty list.
            map.put("urls", urls);
        }
        GeneratorHy.creatRequest(mContext, "course/comment/insert", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            StatusBean bean = JsonUtil.fromJson(response, StatusBean.class);
                            // On any other status the editor stays open with its text and
                            // pictures, so the user can try again.
                            if (bean.getStatus() == 0) {
                                ToastUtils.showToast(mContext, "评论成功");
                                Intent intent = new Intent();
                                intent.putExtra("etEdittext", PUBLISHED);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException e) {
                    // The dialog closes and the editor stays open with its text and pictures.
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "评论失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                closeProgressDialog();
            }
        });
    }

    /**
     * Leaving without publishing hands the typed text back, so the draft stays in the player's
     * comment box.
     */
    private void back() {
        KeybordS.closeKeybord(etEdittext, mContext);
        Intent intent = new Intent();
        // The text goes back untrimmed, and even when it is empty.
        intent.putExtra("etEdittext", etEdittext.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key goes through back(), so it also answers RESULT_OK with the text instead of
        // the default cancelled result.
        back();
    }
}
