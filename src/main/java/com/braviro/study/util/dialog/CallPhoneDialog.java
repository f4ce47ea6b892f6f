/*
 * Shows a confirmation dialog before a phone call, with an optional title, a content text and
 * cancel and OK buttons. The setters only store values, and onCreateView reads them once when it
 * builds the view, so they must be called before the dialog is shown. Each button closes the
 * dialog first and then tells the listener, if one is set, which button was pressed. onStart then
 * sizes the window to a share of the screen width.
 */
package com.braviro.study.util.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.braviro.study.R;

/**
 * 拨打电话前的确认 Dialog：标题、内容，取消和确定
 */
public class CallPhoneDialog extends DialogFragment {
    /**
     * First argument of the listener calls: which button was pressed.
     */
    public static final int BUTTON_CANCEL = 0;
    public static final int BUTTON_OK = 1;

    private String title;
    private String content;
    private CommonDialogListener listener;

    /**
     * Both calls get the button (BUTTON_OK or BUTTON_CANCEL) and 0; the dialog is already closed.
     */
    public interface CommonDialogListener {
        void commonDialogBtnOkListener(int button, int value);

        void commonDialogBtnCancelListener(int button, int value);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the platform's own dialog title, so the layout's title view is the
        // only one.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_common_dialog_title);
        TextView tvContent = view.findViewById(R.id.tv_common_dialog_content);
        // With no title set, the title view keeps whatever visibility the layout gives it.
        if (title != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvContent.setText(content);
        view.findViewById(R.id.tv_common_dialog_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, and dismissAllowingStateLoss
                // does not throw if the click comes after the host has saved its state.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.commonDialogBtnCancelListener(BUTTON_CANCEL, 0);
                }
            }
        });
        view.findViewById(R.id.tv_common_dialog_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.commonDialogBtnOkListener(BUTTON_OK, 0);
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window's layout params only take effect once the dialog exists, which is why this
        // runs in onStart. For example, a 1080 px wide screen gives a 864 px wide dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(params);
        }
    }
}
