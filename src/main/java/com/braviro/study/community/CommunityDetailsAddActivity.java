/*
 * A reply composer opened for a result from the post detail screen. init reads the post or reply
 * ids and any draft from the intent; the grid shows picked pictures, and a tap past the last one
 * opens the picker. release checks the input, uploads the pictures on a worker thread, then sends
 * either a post reply or a nested reply. Uploads and network callbacks return to the main thread
 * through handler. Back and a successful send both end in finishWith, which returns the draft text
 * or the consumed marker.
 */
package com.braviro.study.community;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.GridViewAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommunitySaveReply;
import com.braviro.study.javaBean.CommentResponseBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.KeybordS;
import com.braviro.study.util.PV;
import com.braviro.study.util.ServiceInterface;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.view.GlideEngine;
import com.braviro.study.view.GridViewInScrollView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 回复帖子或回复：文字加图片的完整回复页（由详情页的 iv_add 打开）。
 * flag 为 false 时回复帖子（community/save/reply），为 true 时楼中楼回复（/community/save/play/detail）。
 * 返回 resultCode 0，extra "etEdittext" 为草稿文字，发出成功时为 "1234567890987654321"。
 */
public class CommunityDetailsAddActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 发出成功后交回详情页的标记，详情页据此清空输入框
     */
    private static final String TEXT_CONSUMED = "1234567890987654321";
    /**
     * Cap on localList: selectPicture asks the picker for 9 minus the pictures held, and
     * onActivityResult stops adding at 9; with 7 held, the picker allows 2.
     */
    private static final int MAX_IMAGES = 9;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_release)
    TextView btnRelease;
    @BindView(R.id.et_edittext)
    EditText etEdittext;
    @BindView(R.id.gridView)
    GridViewInScrollView gridView;
    @BindView(R.id.wholeLl)
    LinearLayout wholeLl;

    /**
     * 帖子 id
     */
    private int id;
    /**
     * 是否为楼中楼回复
     */
    private boolean flag;
    /**
     * replyId and parentDetailId are sent only by the nested reply; parentDetailId is read from
     * the parentUserId extra and omitted when 0.
     */
    private int replyId;
    private int parentDetailId;
    /**
     * 选中的本地图片和上传后的地址
     */
    private ArrayList<String> localList = new ArrayList<>();
    /**
     * Server addresses of the uploaded pictures, replaced on every release so an earlier upload is
     * never resent; sent as urls only when not empty.
     */
    private List<String> urls = new ArrayList<>();
    private GridViewAdapter gridViewAdapter;
    /**
     * Main-thread handler: the upload thread and the network callbacks post UI work through it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_details_add);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        // A missing id extra leaves 0; flag defaults to a post reply.
        id = intent.getIntExtra("id", 0);
        flag = intent.getBooleanExtra("flag", false);
        replyId = intent.getIntExtra("replyId", 0);
        parentDetailId = intent.getIntExtra("parentUserId", 0);
        String text = intent.getStringExtra("etEdittext");
        String hint = intent.getStringExtra("hint");
        // A draft is restored with the cursor at its end.
        if (!TextUtils.isEmpty(text)) {
            etEdittext.setText(text);
            etEdittext.setSelection(text.length());
        }
        if (!TextUtils.isEmpty(hint)) {
            etEdittext.setHint(hint);
        }

        btnBack.setOnClickListener(this);
        btnRelease.setOnClickListener(this);

        // The adapter shows localList itself, so every change to the list is followed by
        // notifyDataSetChanged.
        gridViewAdapter = new GridViewAdapter(mContext, localList);
        gridView.setAdapter(gridViewAdapter);
        gridViewAdapter.setOnItemClickListener(new GridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // The delete control on a picture removes that path by its position.
                localList.remove(position);
                gridViewAdapter.notifyDataSetChanged();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // Positions inside localList open the viewer; a position past the last picture,
                // such as 3 with three pictures, opens the picker.
                if (position < localList.size()) {
                    viewPluImg(localList, position);
                } else {
                    selectPicture();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_release:
                release();
                break;
        }
    }

    /**
     * 返回时把草稿文字交回详情页
     */
    @Override
    public void onBackPressed() {
        // The keyboard is closed before finishing; the unsent text goes back as the draft.
        KeybordS.closeKeybord(etEdittext, mContext);
        finishWith(etEdittext.getText().toString());
    }

    private void finishWith(String text) {
        Intent intent = new Intent();
        intent.putExtra("etEdittext", text);
        // Both exits use CODE_ADD_COMMUNITY as the result code; only the etEdittext extra tells a
        // draft from a sent reply.
        setResult(CommunityDetailsActivity.CODE_ADD_COMMUNITY, intent);
        finish();
    }

    private void selectPicture() {
        // Multiple images only, compressed, no crop; the result arrives in onActivityResult with
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(MAX_IMAGES - localList.size())
                .compress(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .enableCrop(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with RESULT_OK and data is taken; a cancelled pick changes nothing.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                // The cap is checked per item, so picks beyond 9 are dropped one by one, not
                // rejected as a whole.
                if (localList.size() >= MAX_IMAGES) {
                    break;
                }
                localList.add(mediaPath(media));
            }
            gridViewAdapter.notifyDataSetChanged();
        }
    }

    private String mediaPath(LocalMedia media) {
        // Prefers the compressed file, then the real path, then getPath, skipping empty strings.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath();
    }

    private void viewPluImg(ArrayList<String> paths, int position) {
        // The viewer gets the whole path list and the tapped index.
        Intent intent = new Intent(mContext, TaskBigImgActivity.class);
        intent.putStringArrayListExtra("paths", paths);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * 发布：回复帖子要有文字；楼中楼回复文字和图片至少有一样。先上传图片再发回复
     */
    private void release() {
        // Text is trimmed, so text of only spaces counts as empty; a post reply needs text, a
        // nested reply needs text or a picture.
        String content = etEdittext.getText().toString().trim();
        if (flag) {
            if (TextUtils.isEmpty(content) && CollectorUtils.isEmpty(localList)) {
                ToastUtils.showToast(mContext, "请输入你的回复(图片或文字)");
                return;
            }
        } else if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(mContext, "请输入你的回复");
            return;
        }
        KeybordS.closeKeybord(etEdittext, mContext);
        uploadImages(content);
    }

    /**
     * 在后台线程逐张上传图片，全部成功后发回复
     */
    private void uploadImages(String content) {
        // With no pictures, urls is reset to empty and the reply goes out at once, without the
        // upload's progress dialog.
        if (CollectorUtils.isEmpty(localList)) {
            urls = new ArrayList<>();
            send(content);
            return;
        }
        mContext.showProgressDialog();
        // The worker loops over a copy, so pictures removed from the grid during the upload do not
        // change the set being sent.
        final List<String> paths = new ArrayList<>(localList);
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> uploaded = new ArrayList<>();
                boolean ok = true;
                for (String path : paths) {
                    try {
                        // Pictures go up one at a time in grid order; an empty address or an
                        // exception stops the loop and fails the whole upload. With three pictures
                        // and the second failing, nothing is sent and the partial addresses are
                        // dropped.
                        String url = GeneratorHy.uploadImage(ServiceInterface.GET_FILE_SUBURL + "1", path);
                        if (TextUtils.isEmpty(url)) {
                            ok = false;
                            break;
                        }
                        uploaded.add(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ok = false;
                        break;
                    }
                }
                final boolean success = ok;
                // Back on the main thread the dialog closes; urls changes only on success, and a
                // failure leaves the draft in place for another try.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mContext.closeProgressDialog();
                        if (success) {
                            urls = uploaded;
                            send(content);
                        } else {
                            ToastUtils.showToast(mContext, "图片上传失败");
                        }
                    }
                });
            }
        }).start();
    }

    private void send(String content) {
        if (flag) {
            communitySave(content);
        } else {
            getCommunitySaveReply(content);
        }
    }

    /**
     * 评论帖子
     */
    private void getCommunitySaveReply(String content) {
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        // The post reply always carries userId, communityId (the post id) and comment; urls is
        // added only when pictures were uploaded.
        map.put("userId", PV.userId);
        map.put("communityId", id);
        map.put("comment", content);
        if (!CollectorUtils.isEmpty(urls)) {
            map.put("urls", urls);
        }
        GeneratorHy.creatRequest(mContext, "community/save/reply", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // A ReqException from check is caught below and shown with 获取失败 as fallback
                    // text; parsing and the outcome run on the main thread through handler.
                    ReqException.check(response, mContext);
                    handler.post(() -> {
                        BeanCommunitySaveReply bean = JsonUtil.fromJson(response, BeanCommunitySaveReply.class);
                        // Status 0 means sent: a refresh event goes out on EventBus and the page
                        // returns the consumed marker. Any other status shows the server's message
                        // and keeps the page open.
                        if (bean.getStatus() == 0) {
                            EventBus.getDefault().post("refresh");
                            finishWith(TEXT_CONSUMED);
                        } else {
                            ToastUtils.showToast(mContext, bean.getMessage());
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
            public void onError(String error) {
                // A network error only closes the dialog; no message is shown and the page stays
                // open.
                mContext.closeProgressDialog();
            }
        });
    }

    /**
     * 楼中楼回复
     */
    private void communitySave(String content) {
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("replyId", replyId);
        // replyContent is left out for a picture-only reply, which release allows in this mode.
        if (!TextUtils.isEmpty(content)) {
            map.put("replyContent", content);
        }
        if (parentDetailId != 0) {
            map.put("parentDetailId", parentDetailId);
        }
        if (!CollectorUtils.isEmpty(urls)) {
            map.put("urls", urls);
        }
        // The response is handled as for a post reply, but parsed as CommentResponseBean.
        GeneratorHy.creatRequest(mContext, "/community/save/play/detail", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(() -> {
                        CommentResponseBean bean = JsonUtil.fromJson(response, CommentResponseBean.class);
                        if (bean.getStatus() == 0) {
                            EventBus.getDefault().post("refresh");
                            finishWith(TEXT_CONSUMED);
                        } else {
                            ToastUtils.showToast(mContext, bean.getMessage());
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
            public void onError(String error) {
                mContext.closeProgressDialog();
            }
        });
    }
}
