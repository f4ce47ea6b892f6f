/*
 * Builds a custom title bar for a picker wheel from the inflated view handed to customLayout.
 * Submit and cancel clicks and the search key of a text field go to one callback, and each edit of
 * that field is trimmed and sent to a second callback. Button text colour, size and bar background
 * come from a default options object made in the constructor. setOnBindCallBack must run before
 * the user types or presses search, because those two paths call the callback directly.
 */
package com.braviro.study.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.braviro.study.R;

/**
 * 自定Title滚轮
 */
public class WheelCustomListener implements CustomListener, View.OnClickListener {
    /**
     * Both buttons share this class as click listener, so these tags are the only thing on the
     * clicked view that separates submit from cancel.
     */
    public final static String TAG_SUBMIT = "submit";
    public final static String TAG_CANCEL = "cancel";
    private OnBindCallBack onBindCallBack;
    private PickerOptions mPickerOptions;

    public WheelCustomListener() {
        // Only read in customLayout, for default colours and text size; nothing outside can change
        // these options.
        mPickerOptions = new PickerOptions(1);
    }

    public void setOnBindCallBack(OnBindCallBack onBindCallBack) {
        this.onBindCallBack = onBindCallBack;
    }

    @Override
    public void customLayout(final View view) {
        Button btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        RelativeLayout rvTopBar = (RelativeLayout) view.findViewById(R.id.rv_topbar);
        final EditText mEtSearch = (EditText) view.findViewById(R.id.et_search);

        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Only the search action is handled here; Enter or other IME actions fall through.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Passes the whole root view rather than the edit text, so the receiver
                        // can find any child, including the query field.
                        onBindCallBack.callBack(view);
                        // Returning true consumes the search action; any other action returns
                        // false and keeps its default handling.
                        return true;
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including clearing the field: "  ab " arrives as "ab",
                // and an emptied field as "".
                String value = s.toString().trim();
                onBindCallBack.callTextChange(value);
            }
        });

        // 初始化自定义属性 按钮和文字颜色、大小、背景
        btnSubmit.setText("确定");
        btnCancel.setText("取消");
        btnSubmit.setTextColor(mPickerOptions.textColorConfirm);
        btnCancel.setTextColor(mPickerOptions.textColorCancel);
        rvTopBar.setBackgroundColor(mPickerOptions.bgColorTitle);
        btnSubmit.setTextSize(mPickerOptions.textSizeSubmitCancel);
        btnCancel.setTextSize(mPickerOptions.textSizeSubmitCancel);
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a callback is set are ignored.
        if (onBindCallBack != null) {
            onBindCallBack.callBack(v);
        }
    }

    public interface OnBindCallBack {
        void callBack(View v);
        void callTextChange(String value);
    }
}
