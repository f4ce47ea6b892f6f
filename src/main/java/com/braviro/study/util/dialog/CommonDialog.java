package com.braviro.study.util.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.braviro.study.R;

/**
 * 公共的确认 Dialog：一段内容，左边取消、右边确定
 */
public class CommonDialog extends DialogFragment {
    public static final String TAG = "CommonDialog";

    /**
     * First argument of the listener calls: which button was pressed.
     */
    public static final int BUTTON_CANCEL = 0;
    public static final int BUTTON_OK = 1;

    /**
     * These are plain fields set before show() and are not kept in the arguments, so a dialog the
     * system recreates comes back with them null or 0.
     */
    private String content;
    private String leftBtnText;
    private String rightBtnText;
    /**
     * The two colour fields only act as on/off flags. The colour drawn comes from resources, never
     * from these values.
     */
    private int leftBtnBackgroundColor;
    private int rightBackgroundColor;
    private CommonDialogListener listener;

    /**
     * Both calls get the button (BUTTON_OK or BUTTON_CANCEL) and 0; the dialog is already closed.
     */
    public interface CommonDialogListener {
        void commonDialogBtnOkListener(int button, int value);

        void commonDialogBtnCancelListener(int button, int value);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
    }

    public void setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
    }

    /**
     * Picks the look of the left (cancel) button: 0 leaves it plain, any other value fills it.
     */
    public void setLeftBtnBackgroundColor(int leftBtnBackgroundColor) {
        this.leftBtnBackgroundColor = leftBtnBackgroundColor;
    }

    /**
     * Picks the look of the right (OK) button: 0 leaves it plain, any other value fills it with the
     * theme colour.
     */
    public void setRightBackgroundColor(int rightBackgroundColor) {
        this.rightBackgroundColor = rightBackgroundColor;
    }

    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window draws no title bar. This dialog has no title view of its own.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs first, before the layout is inflated, so a subclass can set up the bars ahead of
        // the view.
        initSystemBar();
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        TextView tvContent = view.findViewById(R.id.tv_common_dialog_content);
        TextView tvLeft = view.findViewById(R.id.tv_common_dialog_left);
        TextView tvRight = view.findViewById(R.id.tv_common_dialog_right);
        tvContent.setText(content);
        // Null keeps the button text the layout gives.
        if (leftBtnText != null) {
            tvLeft.setText(leftBtnText);
        }
        if (rightBtnText != null) {
            tvRight.setText(rightBtnText);
        }
        // Any non-zero value, whatever it is, gives the same fixed fill.
        if (leftBtnBackgroundColor != 0) {
            tvLeft.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.common_black_color_F6));
        }
        if (rightBackgroundColor != 0) {
            tvRight.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.the_theme_color));
            // White text keeps the label readable on the theme fill.
            tvRight.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_white));
        }
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener may open
                // another dialog. Allowing state loss keeps a click after the host saved its state
                // from throwing.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.commonDialogBtnCancelListener(BUTTON_CANCEL, 0);
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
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
        // 80% of the screen width.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // The cast truncates: 1080 px gives 864, and 1081 px gives 864 too (864.8).
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(params);
        }
    }

    /**
     * System bar set-up for the host screen, run when the dialog builds its view. The plain dialog
     * leaves the bars as they are; CommonDialogFullScreen extends the screen under them.
     */
    protected void initSystemBar() {
    }
}
