/*
 * Stand-in for TUIKit's TUIC2CChatActivity (com.tencent.qcloud.tuikit.tuichat.ui.page): the
 * one-to-one chat screen, built in code (no XML). It shows the chat named by the ChatInfo extra
 * "chatInfo": a title bar with the chat name, the messages (the signed-in user's on the right) and
 * an input with a send button. Messages go through the IM stand-in (com.tencent.imsdk.v2), which
 * keeps them on the device; while the screen is in front the chat's unread count is cleared.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ChatNames;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TUIC2CChatActivity extends BaseLightActivity {
    /**
     * Up to 1000 messages are fetched in one call, and on every change or send the whole list is
     * fetched again, unlike TUIKit's chat, which loads history in small pages as the user scrolls
     * up.
     */
    private static final int HISTORY_COUNT = 1000;

    private ChatInfo chatInfo;
    private final List<V2TIMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private ListView messageList;
    private EditText input;
    private boolean resumed;

    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            onConversationChanged(conversationList);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            for (V2TIMConversation conversation : conversationList) {
                if (chatInfo.getId().equals(conversation.getUserID())) {
                    loadMessages();
                    if (resumed) {
                        markRead();
                    }
                    return;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            ToastUtil.toastShortMessage("会话信息为空");
            finish();
            return;
        }
        ChatNames.put(this, chatInfo.getId(), chatInfo.getChatName());
        setContentView(buildViews(this));
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
        loadMessages();
    }

    private View buildViews(Context context) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(0xF2, 0xF3, 0xF5));

        TitleBarLayout titleBar = new TitleBarLayout(context);
        String name = !TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getChatName() : chatInfo.getId();
        titleBar.setTitle(name, ITitleBarLayout.Position.MIDDLE);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        messageList = new ListView(context);
        messageList.setDivider(null);
        messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new MessageAdapter();
        messageList.setAdapter(adapter);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // The input bar has only a text field and a send button, unlike TUIKit's chat input, which
        // also offers voice, emoji and more actions.
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setBackgroundColor(Color.WHITE);
        int padding = (int) (8 * density);
        inputBar.setPadding(padding, padding, padding, padding);
        input = new EditText(context);
        input.setHint("请输入消息");
        input.setMaxLines(4);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
        inputBar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (chatInfo != null) {
            markRead();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        super.onDestroy();
    }

    private void markRead() {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
    }

    private void loadMessages() {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), HISTORY_COUNT, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> newestFirst) {
                        messages.clear();
                        messages.addAll(newestFirst);
                        Collections.reverse(messages);
                        adapter.notifyDataSetChanged();
                        if (!messages.isEmpty()) {
                            messageList.setSelection(messages.size() - 1);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        messages.clear();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void sendMessage() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        V2TIMManager.getInstance().sendC2CTextMessage(text, chatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                input.setText("");
                loadMessages();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("发送失败: " + desc);
            }
        });
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public V2TIMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            V2TIMMessage message = getItem(position);
            LinearLayout row = new LinearLayout(context);
            int padding = (int) (8 * density);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setGravity(message.isSelf() ? Gravity.END : Gravity.START);
            TextView bubble = new TextView(context);
            // Any message without a text element shows a fixed placeholder, unlike TUIKit, which
            // draws image, sound, video and file messages with their own views.
            bubble.setText(message.getTextElem() != null ? message.getTextElem().getText() : "[自定义消息]");
            bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            bubble.setTextColor(Color.BLACK);
            bubble.setPadding(padding * 3 / 2, padding, padding * 3 / 2, padding);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(6 * density);
            background.setColor(message.isSelf() ? Color.rgb(0xC5, 0xE8, 0xA8) : Color.WHITE);
            bubble.setBackground(background);
            bubble.setMaxWidth((int) (260 * density));
            row.addView(bubble, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return row;
        }
    }
}
