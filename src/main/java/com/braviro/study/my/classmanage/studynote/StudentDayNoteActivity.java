/*
 * Shows one student's daily study log to a teacher and lets the teacher post a reply to it.
 * Everything displayed comes from the ClassNoteBean.DataBeanX passed in the intent extras under
 * "bean". initView fills the avatar, status panels, study-time and word figures, completion bar,
 * note text and attached files from that bean in one pass. Besides the typed text, the reply
 * request needs only the note id taken from the bean. A reply with status 0 returns RESULT_OK with
 * that id and closes the screen.
 */
package com.braviro.study.my.classmanage.studynote;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.CommunityDetailsAdapterAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.ClassNoteBean;
import com.braviro.study.javaBean.ResultBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.KeybordS;
import com.braviro.study.util.RichTextUtils;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.view.RoundImageView;
import com.jaeger.library.StatusBarUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 学员日志
 */
public class StudentDayNoteActivity extends BaseActivity1 {

    @BindView(R.id.iv_go_back)
    ImageView ivGoBack;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_study_time)
    TextView tvStudyTime;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_study_words)
    TextView tvStudyWords;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_user_photo)
    RoundImageView ivUserPhoto;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_remarks_1)
    TextView tvRemarks1;
    @BindView(R.id.ll_no_project)
    LinearLayout llNoProject;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_answer_content)
    TextView tvAnswerContent;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;

    @BindView(R.id.ll_publish)
    LinearLayout llPublish;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_edittext)
    ClearableEditTextToLogin etEdittext;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    /**
     * The note's id, set only when the bean carries a note; while it is 0 the reply button sends
     * nothing.
     */
    private int id;
    /**
     * Whether the reply bar is open; each tap on the answer text flips it.
     */
    private boolean isPublish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_day_note);
        ButterKnife.bind(this);
        // White status bar with light-mode status icons.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    private void initView() {
        // The extras must hold the bean under "bean", because every field below is read from it.
        ClassNoteBean.DataBeanX dataBean = (ClassNoteBean.DataBeanX) getIntent().getExtras().getSerializable("bean");
        // The avatar loads without disk caching, and the default head icon shows while loading and
        // on failure.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_head_portrait)
                .error(R.drawable.icon_head_portrait)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext)
                .load(dataBean.getImageUrl())
                .apply(options)
                .into(ivUserPhoto);
        // Status picks the panels: 0 shows only the no-task panel, 1 shows the content with a red
        // not-uploaded label, and 2 shows the content with an uploaded label in 0xFF57D3B0. Any
        // other value changes no visibility.
        switch (dataBean.getStatus()) {
            case 0:
                llContent.setVisibility(View.GONE);
                llNoProject.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                break;
            case 1:
                llContent.setVisibility(View.VISIBLE);
                llNoProject.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("未上传");
                tvStatus.setTextColor(Color.RED);
                break;
            case 2:
                llContent.setVisibility(View.VISIBLE);
                llNoProject.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("已上传");
                tvStatus.setTextColor(0xFF57D3B0);
                // For an uploaded note, replyFlag 0 offers the answer button and hides the reply
                // block, while 1 shows the existing reply instead and leaves its text unchanged if
                // the reply is empty.
                if (dataBean.getReplyFlag() == 0) {
                    llAnswer.setVisibility(View.GONE);
                    tvAnswer.setVisibility(View.VISIBLE);
                } else if (dataBean.getReplyFlag() == 1) {
                    llAnswer.setVisibility(View.VISIBLE);
                    tvAnswer.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(dataBean.getUserTaskNoteDto().getNoteReply())) {
                        tvAnswerContent.setText(dataBean.getUserTaskNoteDto().getNoteReply());
                    }
                }
                break;
        }
        userName.setText(dataBean.getUserName());
        tvTime.setText(dataBean.getRetDate());
        if (dataBean.getUserTask() != null) {
            ClassNoteBean.DataBeanX.UserTaskBean userTaskBean = dataBean.getUserTask();
            // Each actual figure is red when it is below its target and 0xFF57D3B0 otherwise. For
            // example, 20 actual minutes against a 30-minute target gives "20/30min" in red, while
            // 30 or more gives the other color. The actual number is passed on its own together
            // with the full text.
            int studyTimeColor = dataBean.getActualCourse() < userTaskBean.getGlobalCourseMin() ? Color.RED : 0xFF57D3B0;
            RichTextUtils.stringInterceptionChangeRed(tvStudyTime, dataBean.getActualCourse() + "", dataBean.getActualCourse() + "/" + userTaskBean.getGlobalCourseMin() + "min", studyTimeColor);
            int wordCountColor = dataBean.getActualWord() < userTaskBean.getGlobalWordCount() ? Color.RED : 0xFF57D3B0;
            RichTextUtils.stringInterceptionChangeRed(tvStudyWords, dataBean.getActualWord() + "", dataBean.getActualWord() + "/" + userTaskBean.getGlobalWordCount() + "个", wordCountColor);
            tvStartTime.setText(userTaskBean.getPlanStartRemind());
            tvEndTime.setText(userTaskBean.getPlanEndRemind());
            tvRemarks.setText(userTaskBean.getRemark());
            // Clamped to 0..100 to match the bar's max of 100; for example, 130 shows 100% and -5
            // shows 0%.
            int completePercent = dataBean.getCompletePercent();
            if (completePercent > 100)
                completePercent = 100;
            if (completePercent < 0)
                completePercent = 0;
            progressbar.setMax(100);
            progressbar.setProgress(completePercent);
            tvProgress.setText(completePercent + "%");
        }
        // With a note present, its text and id are taken and its files fill a three-column grid;
        // with no file URLs the adapter is given no data.
        if (dataBean.getUserTaskNoteDto() != null) {
            id = dataBean.getUserTaskNoteDto().getId();
            tvContent.setText(dataBean.getUserTaskNoteDto().getNoteRemark());
            CommunityDetailsAdapterAdapter mAdapter = new CommunityDetailsAdapterAdapter(mContext);
            listRv.setLayoutManager(new GridLayoutManager(mContext, 3));
            listRv.setItemAnimator(new DefaultItemAnimator());
            listRv.setAdapter(mAdapter);
            if (dataBean.getUserTaskNoteDto().getFileUrls() != null && dataBean.getUserTaskNoteDto().getFileUrls().size() > 0)
                mAdapter.setDatas(dataBean.getUserTaskNoteDto().getFileUrls());
        }
    }

    @OnClick({R.id.iv_go_back, R.id.tv_answer,R.id.btn_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_go_back:
                finish();
                break;
            case R.id.tv_answer:
                // Each tap on the answer text opens or closes the reply bar and the keyboard
                // together.
                if (!isPublish) {
                    isPublish = true;
                    llPublish.setVisibility(View.VISIBLE);
                    KeybordS.openKeybord(etEdittext, mContext);
                }else{
                    isPublish = false;
                    llPublish.setVisibility(View.GONE);
                    KeybordS.closeKeybord(etEdittext, mContext);
                }
                break;
            case R.id.btn_publish:
                // A blank or whitespace-only reply is refused with a toast, and the trimmed text
                // is what gets sent.
                if (TextUtils.isEmpty(etEdittext.getText().toString().trim())){
                    ToastUtil.toastShortMessage("请输入回复内容");
                    return;
                }
                // Stops silently when no note id was loaded, for example when the bean carried no
                // note.
                if (id == 0)
                    return;
                user_task_note_class_list(id, etEdittext.getText().toString().trim());
                break;
        }
    }

    //日志答复
    private void user_task_note_class_list(final int id, final String content) {
        // Sends id and noteReply with the progress dialog showing, and every outcome below closes
        // it.
        showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("noteReply", content);
        GeneratorHy.creatRequest(mContext, "user/task/note/apply/reply", params, true,
                new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            // A ReqException from this check shows the default error message, with
                            // a fallback text, and skips the result handling.
                            ReqException.check(response, mContext);
                            closeProgressDialog();
                            // The dialog closes first, and the parsed result is then handled on
                            // the main looper.
                            new Handler(getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Gson gson = new Gson();
                                    ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                                    // On status 0 the server's message is toasted and the caller
                                    // gets RESULT_OK with the note id under "id"; other statuses
                                    // leave the screen open with the typed reply in place.
                                    if (resultBean.getStatus() == 0) {
                                        ToastUtil.toastShortMessage(resultBean.getData().getMsg());
                                        Intent data = new Intent();
                                        data.putExtra("id", id);
                                        setResult(RESULT_OK, data);
                                        finish();
                                    }
                                }
                            });
                        } catch (ReqException e) {
                            closeProgressDialog();
                            ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                        } catch (Exception e) {
                            closeProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    // A network error only closes the dialog and keeps the typed reply.
                    @Override
                    public void onError(String msg) {
                        closeProgressDialog();
                    }
                });
    }
}
