/*
 * A horizontal row inflated from view_input_text_msg, holding a text field and a send button. The
 * button and the keyboard's send action both go through sendText, which hands the trimmed text to
 * the registered listener. A listener must be set through setmOnTextSendListener before any send
 * reaches code outside this view.
 */
package com.braviro.study.home.live.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.study.R;

/**
 * 直播聊天输入框：输入文字后点发送（或键盘的发送键），把文字交给设置的监听，发出后清空输入框
 */
public class TCInputTextMsgDialog extends LinearLayout {

    private EditText etMsgInput;
    private Button btnMsgSend;
    private OnTextSendListener mOnTextSendListener;

    public TCInputTextMsgDialog(Context context) {
        this(context, null);
    }

    public TCInputTextMsgDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // attachToRoot true places the inflated views under this row, so the findViewById calls
        // below search them.
        LayoutInflater.from(context).inflate(R.layout.view_input_text_msg, this, true);
        etMsgInput = findViewById(R.id.et_msg_input);
        btnMsgSend = findViewById(R.id.btn_msg_send);
        btnMsgSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        etMsgInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is consumed. Returning false for other actions lets the
                // editor's default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendText();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 发送：文字交给监听（弹幕开关不在此处，固定为 false）；有内容时发出后清空
     */
    private void sendText() {
        // Trimmed, so input made only of spaces becomes an empty string.
        String msg = etMsgInput.getText().toString().trim();
        // The listener is called even for empty text, so it must handle an empty message itself.
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg, false);
        }
        // The field is kept when the trimmed text is empty. For example, input of two spaces
        // leaves those spaces in place.
        if (msg.length() > 0) {
            etMsgInput.setText("");
        }
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean tanmuOpen);
    }
}
