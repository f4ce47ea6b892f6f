/*
 * Runs a live text chat in one class's IM group for as long as this screen exists. onCreate builds
 * the group ID from the classId extra, registers msgListener with the IM manager and then asks to
 * join. The join callback sets joined, which gates both sending and quitting. Incoming text for
 * this group and outgoing text the server accepted both go through addMessage, which keeps the
 * messages list and the adapter in step. onDestroy removes the listener and leaves the group only
 * if the join succeeded.
 */
package com.braviro.study.my.classmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.MessageAdapter;
import com.braviro.study.javaBean.LiveMsgBean;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *  班主任 - 班级管理 - 群聊：the class's IM group ("class_" + classId). The screen joins the group
 *  while it is open, shows what members send and sends text to all of them; the headmaster
 *  (manId) can also be reached in a one-to-one chat.
 */
public class GroupImActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivBack;
    private TextView tvChatHeadmaster;
    private RecyclerView recyclerView;
    private EditText etMessage;
    private TextView tvSend;

    private int classId;
    private int manId;
    private String groupId;
    /**
     * Set only by a successful join. While it is false, sends are refused and onDestroy skips
     * quitGroup.
     */
    private boolean joined = false;
    private MessageAdapter adapter;
    /**
     * Grows for the life of the screen, and the adapter is handed this whole list on every new
     * message.
     */
    private List<LiveMsgBean> messages = new ArrayList<>();

    /**
     * Added to V2TIMManager in onCreate and removed in onDestroy. It stays one final instance so
     * that the removal matches the registration.
     */
    private final V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            // The listener hears text from every group the user is in, and only messages for this
            // class's group get past this check. groupId is assigned in onCreate before the
            // listener is registered, so it is set by the time this runs.
            if (!groupId.equals(groupID)) {
                return;
            }
            // The message list and RecyclerView are changed only on the UI thread, so the update
            // is posted there from the IM callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addMessage(senderName(sender), text);
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_im);
        ivBack = findViewById(R.id.iv_back);
        tvChatHeadmaster = findViewById(R.id.tv_chat_headmaster);
        recyclerView = findViewById(R.id.recycler_view);
        etMessage = findViewById(R.id.et_message);
        tvSend = findViewById(R.id.tv_send);
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        classId = getIntent().getIntExtra("classId", 0);
        // 0 stands for a missing manId extra and hides the headmaster button below.
        manId = getIntent().getIntExtra("manId", 0);
        // For example, classId 42 gives "class_42". A missing classId gives "class_0", which
        // joinGroup refuses to join.
        groupId = "class_" + classId;
        ivBack.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        tvChatHeadmaster.setOnClickListener(this);
        // The headmaster needs no private chat with themselves, and without a manId there is no one
        // to reach.
        tvChatHeadmaster.setVisibility(manId == 0 || String.valueOf(manId).equals(PV.userId) ? View.GONE : View.VISIBLE);
        etMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMessage();
                    return true;
                }
                return false;
            }
        });
        adapter = new MessageAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The listener is registered before the join request, so it is already in place when the
        // join succeeds.
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
        joinGroup();
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
        if (joined) {
            // With a null callback, a failed quit is not reported.
            V2TIMManager.getInstance().quitGroup(groupId, null);
        }
        super.onDestroy();
    }

    private void joinGroup() {
        // classId 0 means the extra was missing. joined then stays false, so sending is refused
        // and onDestroy does not quit the group.
        if (classId == 0) {
            ToastUtils.showToast(mContext, "班级信息加载中，请稍后再试");
            return;
        }
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // No view is touched here, so the flag is written straight from the callback
                // without posting to the UI thread.
                joined = true;
            }

            @Override
            public void onError(int code, String desc) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "加入群聊失败：" + desc);
                    }
                });
            }
        });
    }

    /**
     * With manId 7, a sender whose user ID is "7" shows as 班主任. Any other sender shows its
     * nickname, or its user ID when the nickname is empty. A null sender gives an empty name.
     */
    private String senderName(V2TIMGroupMemberInfo sender) {
        if (sender == null) {
            return "";
        }
        if (String.valueOf(manId).equals(sender.getUserID())) {
            return "班主任";
        }
        return !TextUtils.isEmpty(sender.getNickName()) ? sender.getNickName() : sender.getUserID();
    }

    private void addMessage(String sender, String text) {
        messages.add(new LiveMsgBean(sender, text));
        adapter.setDatas(messages);
        // The list always holds at least the entry just added, so size minus one is a valid index,
        // and scrolling there keeps the newest line in view.
        recyclerView.scrollToPosition(messages.size() - 1);
    }

    private void sendMessage() {
        // Input made only of whitespace trims to empty and is dropped without a toast.
        final String text = etMessage.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!joined) {
            ToastUtils.showToast(mContext, "尚未加入群聊");
            return;
        }
        // The 0 is the default message priority.
        V2TIMManager.getInstance().sendGroupTextMessage(text, groupId, 0, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A sender never receives its own group message, so it is shown here.
                        etMessage.setText("");
                        addMessage("我", text);
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "发送失败：" + desc);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                sendMessage();
                break;
            case R.id.tv_chat_headmaster:
                ChatInfo info = new ChatInfo();
                info.setType(V2TIMConversation.V2TIM_C2C);
                info.setChatName("班主任");
                // The visibility check in onCreate hides this button when manId is 0 or the
                // current user, so a click here always opens a chat with someone else.
                info.setId(String.valueOf(manId));
                Intent chatIntent = new Intent(DemoApplication.instance(), TUIC2CChatActivity.class);
                chatIntent.putExtra("chatInfo", info);
                chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DemoApplication.instance().startActivity(chatIntent);
                break;
            default:
                break;
        }
    }
}
