/*
 * Shows one community post with its replies and lets the user like it, reply to it, or reply
 * inside a reply thread. onCreate binds views, wires click listeners and loads the post from
 * "community/detail"; every later action posts to the server and then reloads that detail. The
 * fields flag, replyId and parentDetailId record what the reply box targets, and btn_publish reads
 * them to choose between the top-level and nested reply endpoints. isPublish records whether the
 * reply box is open and is also flipped by the soft keyboard listener. After a successful write
 * the code broadcasts the string "refresh" on EventBus. Posting is gated on the signed-in user's
 * auth and status values held in PV.beanUserInfo.
 */
package com.braviro.study.community;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.CommunityAdapterAdapter;
import com.braviro.study.adapter.CommunityDetailsAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommunityChangeLike;
import com.braviro.study.javaBean.BeanCommunityDetail;
import com.braviro.study.javaBean.BeanCommunitySaveReply;
import com.braviro.study.javaBean.CommentResponseBean;
import com.braviro.study.my.classmanage.StudentsStudyReportActivity;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.study.servicefile.ServiceRecordActivity;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.KeybordS;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.SoftKeyBoardListener;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.dialog.CommunityDialog;
import com.braviro.study.view.RoundImageView;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 小组详情页面
 */
public class CommunityDetailsActivity extends BaseActivity implements View.OnClickListener, CommunityDetailsAdapter.OnItemClickLitener {

    /**
     * 页面跳转请求code
     */
    public static final int CODE_ADD_COMMUNITY = 0, CODE_GO_COMMUNITY = 1;
    /**
     * Post id taken from the launching intent, defaulting to 0. It is sent as communityId when
     * loading and replying, and as relativeId with type 1 when liking the post.
     */
    private int id = 0;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_user_photo)
    RoundImageView ivUserPhoto;
    @BindView(R.id.iv_want_ask)
    ImageView ivWantAsk;
    @BindView(R.id.ll_want_ask)
    LinearLayout llWantAsk;
    @BindView(R.id.tv_want_ask)
    TextView tvWantAsk;
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_infor)
    TextView tvInfor;
    @BindView(R.id.list_photo_rv)
    RecyclerView listPhotoRv;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.view_publish)
    View viewPublish;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.et_edittext)
    ClearableEditTextToLogin etEdittext;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.ll_publish)
    LinearLayout llPublish;
    @BindView(R.id.rl_publish)
    RelativeLayout rlPublish;
    @BindView(R.id.wholeLl)
    RelativeLayout wholeLl;
    private CommunityDetailsAdapter mAdapter;
    private CommunityAdapterAdapter mPhotoAdapter;
    private BeanCommunityDetail bean;
    /**
     * 是否为回复
     */
    private boolean flag;
    /**
     * Target of a reply inside a thread. Item clicks set it, and communitySave sends it as
     * replyId.
     */
    int replyId;
    /**
     * Detail id of the nested reply being answered. It is 0 when a top-level reply was tapped, and
     * communitySave then leaves the key out of the request.
     */
    int parentDetailId;
    /**
     * Created with the no-argument constructor while the activity is built, so they are bound to
     * the main looper. Network callbacks post parsing and view updates through them.
     */
    private Handler handler = new Handler(), handler2 = new Handler(),
            handler3 = new Handler();

    /**
     * Image URLs sent with a reply when the list is not empty. A successful post replaces it with
     * a new empty list.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * True while the reply box or keyboard is considered open. answer() reads it to decide whether
     * to open or close the box.
     */
    private boolean isPublish = false;

    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * 软键盘监听
     */
    private void setSoftKeyBoardListener() {
        // Keeps isPublish in step with the real keyboard. Hiding the keyboard by other means makes
        // the next answer() call open the box again instead of closing it.
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isPublish = true;
            }

            @Override
            public void keyBoardHide(int height) {
                isPublish = false;
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_details);
        // Must run before setSoftKeyBoardListener and init, because init uses the bound views
        // right away.
        ButterKnife.bind(this);
        setSoftKeyBoardListener();
        init();
    }

    private void init() {
        //点击
        btnBack.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        ivWantAsk.setOnClickListener(this);
        tvWantAsk.setOnClickListener(this);
        llWantAsk.setOnClickListener(this);
        ivAnswer.setOnClickListener(this);
        tvAnswer.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        etEdittext.setOnClickListener(this);
        btnPublish.setOnClickListener(this);
        viewPublish.setOnClickListener(this);

        mAdapter = new CommunityDetailsAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
        // Click inside a nested reply. Any view except the avatar aims the reply box at that
        // nested item, using its replyId and detailId as parent, and sets flag so publishing goes
        // through communitySave. The avatar opens the student lookup dialog instead.
        mAdapter.setOnItemDataClickListener(new CommunityDetailsAdapter.OnItemDataClickListener<BeanCommunityDetail.DataBean.ReplyDtosBean.DetailDtosBean>() {
            @Override
            public void onItemClick(View view, int position, BeanCommunityDetail.DataBean.ReplyDtosBean.DetailDtosBean data) {
                if (view.getId() != R.id.iv_avater) {
                    answer();
                    etEdittext.setHint("回复" + data.getUserName());
                    replyId = data.getReplyId();
                    parentDetailId = data.getDetailId();
                    flag = true;
                } else {
                    showDialog(data.getUserId());
                }
            }
        });
        // Read before getCommunityDetail, because that request sends this id.
        id = getIntent().getIntExtra("id", 0);
        getCommunityDetail();
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the bottom reply bar stays
        // visible above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The gate needs a network, loaded user data and a user status of 0. auth 1 or data status
        // 0 means the user may not post, so the reply bar is hidden. If the outer condition fails,
        // neither branch runs and the bar keeps its layout visibility.
        if (Network.isNetworkConnected(mContext) && !CollectorUtils.isEmpty(PV.beanUserInfo.getData()) && PV.beanUserInfo.getStatus() == 0) {
            if (PV.beanUserInfo.getData().getAuth() == 1 || PV.beanUserInfo.getData().getStatus() == 0) {
                isPublish = false;
                rlPublish.setVisibility(View.GONE);
                KeybordS.closeKeybord(etEdittext, mContext);
            } else {
                etEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Next or Done on the keyboard only closes it. Returning false leaves the
                        // editor's default handling in place.
                        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                            isPublish = false;
                            KeybordS.closeKeybord(etEdittext, mContext);
                        }
                        return false;
                    }
                });
            }


        }
    }


    /**
     * 获取社群详情
     */
    private void getCommunityDetail() {
        // Progress dialog is shown here. ReqException.check runs on the callback thread; if it
        // passes, parsing and view updates are posted to handler. The dialog is closed right after
        // posting, so it can close before the views change.
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("communityId", id);
        GeneratorHy.creatRequest(mContext, "community/detail", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(() -> {
                        bean = JsonUtil.fromJson(response, BeanCommunityDetail.class);
                        if (bean.getStatus() == 0) {
                            // The avatar is loaded only for non-anonymous posts (anonymousFlag 0).
                            // It has no disk caching, and the load is skipped once the activity is
                            // destroyed, because Glide refuses to start a load for a destroyed
                            // activity.
                            if (bean.getData().getAnonymousFlag() == 0) {
                                RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.icon_head_portrait).
                                        error(R.drawable.icon_head_portrait).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE);
                                if (!mContext.isDestroyed()) {
                                    Glide.with(mContext).load(bean.getData().getPhotoUrl()).apply(requestOptions).into(ivUserPhoto);
                                }
                            }
                            // Stored for iv_edit and onEditClick, which pass it to
                            // CommunityDialog.
                            communityId = bean.getData().getCommunityId();
                            userName.setText(bean.getData().getUserName());
                            tvTime.setText(dealTime(bean.getData().getCreateDateUnix()));
                            tvInfor.setText(bean.getData().getComment());
                            tvWantAsk.setText(bean.getData().getLikeCount() + " 喜欢");
                            tvAnswer.setText(bean.getData().getReplyCount() + " 回答");

                            //处理图片
                            if (!CollectorUtils.isEmpty(bean.getData().getUrls())) {
                                mPhotoAdapter = new CommunityAdapterAdapter(mContext);
                                listPhotoRv.setLayoutManager(new GridLayoutManager(mContext, 3));
                                listPhotoRv.setItemAnimator(new DefaultItemAnimator());
                                listPhotoRv.setAdapter(mPhotoAdapter);
                                mPhotoAdapter.setDatas(bean.getData().getUrls());
                            }

                            //判断是否点赞
                            switch (bean.getData().getSelfFlag()) {
                                case 0:
                                    ivWantAsk.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_want_ask_nvl));
                                    break;
                                case 1:
                                    ivWantAsk.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_want_ask));
                                    break;
                            }


                            //头像是否可点击
                            if (PV.beanUserInfo.getData() != null && PV.beanUserInfo.getData().getAuth() > 3) {
                                ivUserPhoto.setOnClickListener(v -> {
                                    showDialog(bean.getData().getUserId());
                                });
                            }

                            //处理评论
                            if (!CollectorUtils.isEmpty(bean.getData().getReplyDtos())) {
                                mAdapter.setDatas(bean.getData().getReplyDtos());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.setDatas(new ArrayList<>());
                                mAdapter.notifyDataSetChanged();
                            }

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

    /**
     * 处理时间显示
     */
    private String dealTime(long creatTime) {
        long mTime = (System.currentTimeMillis() - creatTime) / 1000;
        if (mTime == 0) {
            return "刚刚";
        } else if (mTime < (60 * 60)) {
            return mTime / 60 + "分钟前";
        } else if (mTime < (60 * 60 * 24)) {
            return mTime / (60 * 60) + "小时前";
        } else if (mTime < (60 * 60 * 24 * 30)) {
            return mTime / (60 * 60 * 24) + "天前";
        } else if (mTime < (60 * 60 * 24 * 30 * 12)) {
            return mTime / (60 * 60 * 24 * 30) + "月前";
        } else {
            return mTime / (60 * 60 * 24 * 30 * 12) + "年前";
        }
    }

    /**
     * 评论社群
     */
    private void getCommunitySaveReply() {
        String content = etEdittext.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(mContext, "请输入你的回复");
            return;
        }
        KeybordS.closeKeybord(etEdittext, mContext);
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("communityId", id);
        if (!TextUtils.isEmpty(content)) {
            map.put("comment", content);
        }
        if (!CollectorUtils.isEmpty(urls)) {
            map.put("urls", urls);
        }
        GeneratorHy.creatRequest(mContext, "community/save/reply", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    // On status 0 it clears the text and images, closes the box, broadcasts
                    // "refresh" and reloads the detail so the new reply and count appear.
                    handler2.post(() -> {
                        BeanCommunitySaveReply bean = JsonUtil.fromJson(response, BeanCommunitySaveReply.class);
                        if (bean.getStatus() == 0) {
                            etEdittext.setText("");
                            urls = new ArrayList<>();
                            isPublish = false;
                            rlPublish.setVisibility(View.GONE);
                            EventBus.getDefault().post("refresh");
                            getCommunityDetail();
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

    /**
     * 楼中楼回复
     */
    private void communitySave() {
        String content = etEdittext.getText().toString().trim();
        if (TextUtils.isEmpty(content) && CollectorUtils.isEmpty(urls)) {
            ToastUtils.showToast(mContext, "请输入你的回复(图片或文字)");
            return;
        }
        KeybordS.closeKeybord(etEdittext, mContext);
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("replyId", replyId);
        if (!TextUtils.isEmpty(content)) {
            map.put("replyContent", content);
        }
        if (parentDetailId != 0) {
            map.put("parentDetailId", parentDetailId);
        }
        if (!CollectorUtils.isEmpty(urls)) {
            map.put("urls", urls);
        }
        GeneratorHy.creatRequest(mContext, "/community/save/play/detail", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String string) {
                mContext.closeProgressDialog();
                try {
                    ReqException.check(string, mContext);
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The progress dialog is closed before the check. The response is parsed on the
                // main looper only if the check passed. The server message is shown whether or not
                // status is 0.
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        CommentResponseBean responseBean = new Gson().fromJson(string, CommentResponseBean.class);
                        if (responseBean.getStatus() == 0) {
                            etEdittext.setText("");
                            urls = new ArrayList<>();
                            EventBus.getDefault().post("refresh");
                            isPublish = false;
                            rlPublish.setVisibility(View.GONE);
                            getCommunityDetail();
                        }
                        ToastUtil.toastShortMessage(responseBean.getMessage());
                    }
                });
            }

            @Override
            public void onError(String error) {
                mContext.closeProgressDialog();
            }
        });
    }


    /**
     * 社群点赞
     */
    private void getCommunityChangeLike(int relativeId, int relativeType) {
        mContext.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("relativeId", relativeId);
        map.put("relativeType", relativeType);
        GeneratorHy.creatRequest(mContext, "community/change/like", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    handler3.post(() -> {
                        BeanCommunityChangeLike bean = JsonUtil.fromJson(response, BeanCommunityChangeLike.class);
                        if (bean.getStatus() == 0) {
                            getCommunityDetail();
                            EventBus.getDefault().post("refresh");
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:         //退出
                KeybordS.closeKeybord(etEdittext, mContext);
                finish();
                break;
            case R.id.iv_want_ask:
            case R.id.tv_want_ask:      //点赞
            case R.id.ll_want_ask:
                if (Network.isNetworkConnected(mContext)) {
                    getCommunityChangeLike(id, 1);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            // Tapping the overlay closes the reply box only when it is visible; otherwise nothing
            // happens.
            case R.id.view_publish:     //收起发布框
                if (rlPublish.getVisibility() == View.VISIBLE) {
                    isPublish = false;
                    rlPublish.setVisibility(View.GONE);
                    KeybordS.closeKeybord(etEdittext, mContext);
                }
                break;
            case R.id.iv_add:       //添加
                // The inner test is the negation of the check used in answer() and btn_publish:
                // posting needs auth other than 1 and data status other than 0. When the outer
                // condition fails, the tap does nothing and shows no message.
                if (Network.isNetworkConnected(mContext) && !CollectorUtils.isEmpty(PV.beanUserInfo.getData()) && PV.beanUserInfo.getStatus() == 0) {
                    if (PV.beanUserInfo.getData().getAuth() != 1 && PV.beanUserInfo.getData().getStatus() != 0) {
                        if (Network.isNetworkConnected(mContext)) {
                            KeybordS.closeKeybord(etEdittext, mContext);
                            // Hands the draft text, hint, post id and reply target to the add
                            // screen; parentDetailId travels under the key "parentUserId". The
                            // result comes back in onActivityResult.
                            Intent intent = new Intent(mContext, CommunityDetailsAddActivity.class);
                            intent.putExtra("etEdittext", etEdittext.getText().toString());
                            intent.putExtra("hint", etEdittext.getHint().toString());
                            intent.putExtra("id", id);
                            intent.putExtra("flag", flag);
                            intent.putExtra("replyId", replyId);
                            intent.putExtra("parentUserId", parentDetailId);
                            startActivityForResult(intent, CODE_ADD_COMMUNITY);
                        } else {
                            ToastUtils.showToast(mContext, "请开启网络");
                        }
                    } else {
                        ToastUtils.showToast(mContext, "请联系课程顾问或线下老师进行咨询认证");
                    }
                }
                break;
            case R.id.et_edittext:      //弹出软键盘
                if (Network.isNetworkConnected(mContext) && !CollectorUtils.isEmpty(PV.beanUserInfo.getData()) && PV.beanUserInfo.getStatus() == 0) {
                    if (PV.beanUserInfo.getData().getAuth() != 1 && PV.beanUserInfo.getData().getStatus() != 0) {
                        // Closing and then opening the keyboard forces it up again even if the
                        // editor already had focus.
                        isPublish = true;
                        KeybordS.closeKeybord(etEdittext, mContext);
                        KeybordS.openKeybord(etEdittext, mContext);
                    } else {
                        ToastUtils.showToast(mContext, "请联系课程顾问或线下老师进行咨询认证");
                    }

                }
                break;
            case R.id.iv_edit:      //编辑评论
                // type false, so the dialog gets no "type" or "communityId" extras. It receives
                // the post's communityId as replyId, with relativeType 3.
                setEdit(false, communityId, 3);
                break;
            case R.id.iv_answer:
            case R.id.tv_answer:    //评论
                // flag is cleared after answer(), so the next publish goes to the top-level reply
                // endpoint rather than the nested one.
                etEdittext.setHint("回复");
                answer();
                flag = false;
                break;
            case R.id.btn_publish:
                if (Network.isNetworkConnected(mContext) && !CollectorUtils.isEmpty(PV.beanUserInfo.getData()) && PV.beanUserInfo.getStatus() == 0) {
                    if (PV.beanUserInfo.getData().getAuth() == 1 || PV.beanUserInfo.getData().getStatus() == 0) {
                        ToastUtils.showToast(mContext, "请联系课程顾问或线下老师进行咨询认证");
                        return;
                    }
                    if (Network.isNetworkConnected(mContext)) {
                        // flag decides the target. It is true after tapping a reply or nested
                        // reply, and false after the answer button.
                        if (flag) {
                            communitySave();
                        } else {
                            getCommunitySaveReply();
                        }
                    } else {
                        ToastUtils.showToast(mContext, "请开启网络");
                    }

                }
                break;
        }
    }

    /**
     * 展开或收起回复框
     */
    private void answer() {

        if (Network.isNetworkConnected(mContext) && !CollectorUtils.isEmpty(PV.beanUserInfo.getData()) && PV.beanUserInfo.getStatus() == 0) {
            if (PV.beanUserInfo.getData().getAuth() == 1 || PV.beanUserInfo.getData().getStatus() == 0) {
                ToastUtils.showToast(mContext, "请联系课程顾问或线下老师进行咨询认证");
                return;
            }
            if (!isPublish) {
                isPublish = true;
                rlPublish.setVisibility(View.VISIBLE);
                KeybordS.openKeybord(etEdittext, mContext);
            } else {
                isPublish = false;
                rlPublish.setVisibility(View.GONE);
                KeybordS.closeKeybord(etEdittext, mContext);
            }
        }
    }

    @Override
    public void onItemClick(View view, BeanCommunityDetail.DataBean.ReplyDtosBean data) {
        if (view.getId() != R.id.iv_user_photo) {
            answer();
            etEdittext.setHint("回复" + data.getReplayName());
            replyId = data.getReplyId();
            parentDetailId = 0;
            flag = true;
        } else {
            showDialog(data.getUserId());
        }
    }

    @Override
    public void onZanClick(BeanCommunityDetail.DataBean.ReplyDtosBean bean) {
        if (Network.isNetworkConnected(mContext)) {
            getCommunityChangeLike(bean.getReplyId(), 2);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    @Override
    public void onEditClick(BeanCommunityDetail.DataBean.ReplyDtosBean data) {
        // type is true only with network, user data and status 0, and with auth 4 or data status 5
        // to 8. Only then does the dialog also get the post's communityId. relativeType 4 marks a
        // reply.
        setEdit(Network.isNetworkConnected(mContext) && !CollectorUtils.isEmpty(PV.beanUserInfo.getData()) && PV.beanUserInfo.getStatus() == 0 &&
                (PV.beanUserInfo.getData().getAuth() == 4 || PV.beanUserInfo.getData().getStatus() == 5 || PV.beanUserInfo.getData().getStatus() == 6 || PV.beanUserInfo.getData().getStatus() == 7 || PV.beanUserInfo.getData().getStatus() == 8), data.getReplyId(), 4);
    }

    /**
     * Post id as returned by the server. It stays 0 until the first detail load succeeds.
     */
    private int communityId = 0;

    /**
     * 打开评论操作弹窗
     */
    private void setEdit(boolean type, int replayId, int relativeType) {
        if (Network.isNetworkConnected(mContext)) {
            KeybordS.closeKeybord(etEdittext, mContext);
            Intent intent = new Intent(mContext, CommunityDialog.class);
            if (type) {
                intent.putExtra("type", true);
                intent.putExtra("communityId", communityId);
            }
            intent.putExtra("replyId", replayId);
            intent.putExtra("relativeType", relativeType);
            startActivityForResult(intent, CODE_GO_COMMUNITY);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case CODE_ADD_COMMUNITY:
                String currentStName = data.getStringExtra("etEdittext");
                // A fixed marker value in "etEdittext" clears the box. Any other value is restored
                // as the draft, then the detail is reloaded.
                if (currentStName.equals("1234567890987654321")) {
                    etEdittext.setText("");
                } else {
                    etEdittext.setText(currentStName);
                }
                if (Network.isNetworkConnected(mContext)) {
                    getCommunityDetail();
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case CODE_GO_COMMUNITY:
                if (Network.isNetworkConnected(mContext)) {
                    getCommunityDetail();
                }
                break;
        }
    }


    /**
     * 出现弹窗
     */
    private void showDialog(String userId) {
        TDialog tDialog = new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.lookup_stu_dialog)
                .setScreenWidthAspect(mContext, 0.9f)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_today_words, R.id.tv_history_words)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_today_words:
                                lookupStu(userId, 0);
                                tDialog.dismiss();
                                break;
                            case R.id.tv_history_words:
                                lookupStu(userId, 1);
                                tDialog.dismiss();
                                break;
                        }
                    }
                }).create();
        tDialog.show();
    }

    /**
     * 功能说明: 查看学生
     */
    private void lookupStu(String userId, int type) {
        if (type == 0) {
            if (!TextUtils.isEmpty(PV.userId)) {
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, StudentsStudyReportActivity.class);
                    intent.putExtra("userId", userId);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
            } else {
                Intent intent = new Intent(mContext, UserLoginActivity.class);
                startActivity(intent);
            }
        } else {
            if (!TextUtils.isEmpty(PV.userId)) {
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, ServiceRecordActivity.class);
                    intent.putExtra("userId", userId);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
            } else {
                Intent intent = new Intent(mContext, UserLoginActivity.class);
                startActivity(intent);
            }
        }
    }
}
