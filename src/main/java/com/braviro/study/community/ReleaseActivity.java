/*
 * Builds a post from a chosen subject, some text and up to nine local images, and sends it to the
 * server. onCreate binds the views, reads formType, then initView wires the subject list and image
 * grid before initData loads the subjects from the cache or the network. Tapping release checks
 * the text and runs uploadImages. That method uploads the images one by one on a worker thread,
 * stores the returned URLs in urls and only then calls communitySave. Network callbacks and the
 * worker hand UI work to the main-thread handler, and subclasses change where the post goes
 * through initData, putTarget and sendResult.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.GridViewAdapter;
import com.braviro.study.adapter.ReleaseAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommonSubjects;
import com.braviro.study.javaBean.BeanCommunitySave;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.KeybordS;
import com.braviro.study.util.PV;
import com.braviro.study.util.ServiceInterface;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.view.GlideEngine;
import com.braviro.study.view.GridViewInScrollView;
import com.jaeger.library.StatusBarUtil;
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
 * 发帖：选科目，写文字，加图片（最多 9 张），先上传图片再发布（community/save）。
 * extra "formType"；发布成功返回 resultCode = formType，extra 中带 formType。
 */
public class ReleaseActivity extends BaseActivity1 implements View.OnClickListener {

    /**
     * Caps the images both in the picker and when its result comes back. For example, with 7
     * images already held the picker allows 2 more.
     */
    private static final int MAX_IMAGES = 9;

    @BindView(R.id.iv_go_back)
    ImageView ivGoBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.gridView)
    GridViewInScrollView gridView;

    /**
     * Read from the "formType" extra, defaulting to 1. It is sent as the post's "type" and also
     * used as the result code.
     */
    private int formType;
    /**
     * 选中的科目，0 表示不选
     */
    private int subjectId;
    private ReleaseAdapter releaseAdapter;
    private GridViewAdapter gridViewAdapter;
    /**
     * Local file paths of the picked images. The grid adapter is built on this same list, so each
     * change here, followed by notifyDataSetChanged, shows in the grid.
     */
    private ArrayList<String> localList = new ArrayList<>();
    /**
     * Server URLs for the current post. It is replaced as a whole after uploading, and is empty
     * when there are no images.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * Bound to the main looper so that the upload thread and the network callbacks can update
     * views and start the next step on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        StatusBarUtil.setColor(ReleaseActivity.this, getResources().getColor(R.color.green_2), 0);
        StatusBarUtil.setLightMode(ReleaseActivity.this);
        ButterKnife.bind(this);
        formType = getIntent().getIntExtra("formType", 1);
        initView();
        initData();
    }

    private void initView() {
        ivGoBack.setOnClickListener(this);
        tvRelease.setOnClickListener(this);

        rvType.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        releaseAdapter = new ReleaseAdapter(mContext);
        rvType.setAdapter(releaseAdapter);
        releaseAdapter.setOnItemClickLitener(new ReleaseAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(BeanCommonSubjects.DataBeanX.DataBean bean, int realPosition) {
                // Moves the highlight to the tapped item and redraws the list; subjectId then
                // follows the tapped bean, so the request sends whatever was last tapped.
                releaseAdapter.setChoice(realPosition);
                releaseAdapter.notifyDataSetChanged();
                subjectId = bean.getId();
            }
        });

        gridViewAdapter = new GridViewAdapter(mContext, localList);
        gridView.setAdapter(gridViewAdapter);
        gridViewAdapter.setOnItemClickListener(new GridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // Removes the image at that index from the shared list. The next upload uses a
                // snapshot of what is left.
                localList.remove(position);
                gridViewAdapter.notifyDataSetChanged();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // A position inside localList opens that image in the viewer. Any position at or
                // past its end opens the picker instead.
                if (position < localList.size()) {
                    Intent intent = new Intent(mContext, TaskBigImgActivity.class);
                    // Sends the whole list plus the tapped index, so the viewer can page through
                    // every picked image starting at this one.
                    intent.putStringArrayListExtra("paths", localList);
                    intent.putExtra("position", position);
                    startActivity(intent);
                } else {
                    selectPicture();
                }
            }
        });
    }

    /**
     * Loads the subjects to choose from.
     */
    protected void initData() {
        // Reuses the subjects cached in PV unless none are cached or the application's
        // refreshSubjects flag asks for a reload.
        if (PV.beanCommonSubjects == null || DemoApplication.instance().refreshSubjects) {
            getCommonSubjects();
        } else {
            setSubjects(PV.beanCommonSubjects);
        }
    }

    /**
     * 科目列表，不含 id 为 0 的"全部"；默认选第一个
     */
    private void setSubjects(BeanCommonSubjects bean) {
        // A failed status or an empty list leaves the adapter and subjectId as they were.
        if (bean.getStatus() != 0 || CollectorUtils.isEmpty(bean.getData().getData())) {
            return;
        }
        List<BeanCommonSubjects.DataBeanX.DataBean> subjects = new ArrayList<>();
        for (BeanCommonSubjects.DataBeanX.DataBean dataBean : bean.getData().getData()) {
            // Skips id 0. For example, ids [0, 3, 5] give the list [3, 5], with item 0 chosen and
            // subjectId 3.
            if (dataBean.getId() != 0) {
                subjects.add(dataBean);
            }
        }
        // If every entry had id 0, nothing is shown and subjectId stays 0, so the post carries no
        // relativeId.
        if (!subjects.isEmpty()) {
            releaseAdapter.setChoice(0);
            releaseAdapter.setDatas(subjects);
            subjectId = subjects.get(0).getId();
        }
    }

    private void getCommonSubjects() {
        Map<String, Object> param = new HashMap<>();
        // userId is added only when it is set, while "type" is always sent as an empty string.
        if (!TextUtils.isEmpty(PV.userId)) {
            param.put("userId", PV.userId);
        }
        param.put("type", "");
        GeneratorHy.creatRequest(mContext, "common/subjects", param, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Throws ReqException for an error response, which the first catch turns into
                    // a toast with "获取失败" as its fallback text.
                    ReqException.check(response, mContext);
                    // Parsing and adapter updates run on the main thread. Only a response with
                    // status 0 and a non-empty list is cached in PV, so a bad reply never replaces
                    // a good cache.
                    handler.post(() -> {
                        BeanCommonSubjects bean = JsonUtil.fromJson(response, BeanCommonSubjects.class);
                        if (bean.getStatus() == 0 && !CollectorUtils.isEmpty(bean.getData().getData())) {
                            PV.beanCommonSubjects = bean;
                            setSubjects(bean);
                        }
                    });
                    // Each path through onSuccess and onError closes the dialog that creatRequest
                    // was asked to show.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_go_back:
                KeybordS.closeKeybord(etContent, mContext);
                finish();
                break;
            case R.id.tv_release:
                release();
                break;
        }
    }

    private void selectPicture() {
        // Multiple selection with compression on and cropping off. The selection limit shrinks as
        // images are added, and the result comes back in onActivityResult under CHOOSE_REQUEST.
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
        // Other request codes, a cancel or a missing Intent are ignored and leave the images
        // unchanged.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                // Caps the list again in case the picker returns more than was asked. For example,
                // with 8 held and 3 returned, only the first is added.
                if (localList.size() >= MAX_IMAGES) {
                    break;
                }
                localList.add(mediaPath(media));
            }
            gridViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Prefers the compressed file, then the real path, and falls back to getPath when both are
     * empty.
     */
    private String mediaPath(LocalMedia media) {
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath();
    }

    /**
     * 发布：文字为空时不发
     */
    private void release() {
        // Whitespace-only text counts as empty, and images alone are not enough to post.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(mContext, "请输入你要发布的内容");
            return;
        }
        KeybordS.closeKeybord(etContent, mContext);
        uploadImages(content);
    }

    /**
     * 在后台线程逐张上传图片，全部成功后发布
     */
    private void uploadImages(String content) {
        // With no images, the upload thread is skipped, urls is reset so no old URLs are sent, and
        // the post goes out at once.
        if (CollectorUtils.isEmpty(localList)) {
            urls = new ArrayList<>();
            communitySave(content);
            return;
        }
        mContext.showProgressDialog();
        // The thread works on a copy, so edits to localList made while uploading do not change the
        // loop.
        final List<String> paths = new ArrayList<>(localList);
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> uploaded = new ArrayList<>();
                boolean ok = true;
                // Uploads in order and stops at the first empty URL or exception. For example,
                // with 3 paths and the second failing, uploaded holds only 1 URL, success is
                // false, a toast is shown and nothing is posted.
                for (String path : paths) {
                    try {
                        // The upload endpoint is the file path constant with "1" appended.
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
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The upload dialog is closed before communitySave opens its own.
                        mContext.closeProgressDialog();
                        if (success) {
                            urls = uploaded;
                            communitySave(content);
                        } else {
                            ToastUtils.showToast(mContext, "图片上传失败");
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Where the post goes: its form and the chosen subject.
     */
    protected void putTarget(Map<String, Object> map) {
        // type is always formType, and relativeId is added only when a subject was chosen, that is
        // when subjectId is not 0.
        map.put("type", formType);
        if (subjectId != 0) {
            map.put("relativeId", subjectId);
        }
    }

    /**
     * The result of a post: resultCode formType, with formType in the extras.
     */
    protected void sendResult() {
        Intent intent = new Intent();
        intent.putExtra("formType", formType);
        // The result code is formType itself rather than RESULT_OK, so the caller must match on
        // the form it asked for.
        setResult(formType, intent);
    }

    /**
     * 发帖
     */
    private void communitySave(String content) {
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("comment", content);
        putTarget(map);
        // urls is added only when images were uploaded, so a text-only post has no "urls" key.
        if (!CollectorUtils.isEmpty(urls)) {
            map.put("urls", urls);
        }
        GeneratorHy.creatRequest(mContext, ServiceInterface.GET_COMMUNITY_SAVE_SUBURL, map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    // On status 0 the activity shows a toast, posts the string "refresh" on the
                    // default EventBus, sets the result and closes. Any other status only shows a
                    // toast and keeps the screen open for another try.
                    handler.post(() -> {
                        BeanCommunitySave bean = JsonUtil.fromJson(response, BeanCommunitySave.class);
                        if (bean.getStatus() == 0) {
                            ToastUtils.showToast(mContext, "发布成功");
                            EventBus.getDefault().post("refresh");
                            sendResult();
                            finish();
                        } else {
                            ToastUtils.showToast(mContext, "发布失败");
                        }
                    });
                    mContext.closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "发布失败");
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
