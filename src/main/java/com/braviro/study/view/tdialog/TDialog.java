/*
 * A DialogFragment whose content is a layout resource, set up through the nested Builder, which
 * copies its settings into the fragment's fields in create(). onCreateView inflates the layout,
 * wires the listed view ids to the click listener and hands the root to the bind listener through
 * a BindViewHolder. onStart then applies outside-touch cancel, the key listener, size, gravity and
 * dimming to the window. The settings live only in fields, so a fragment recreated by the system
 * has none and closes itself. show() does nothing once the host has saved state, while dismiss()
 * goes ahead with state loss allowed.
 */
package com.braviro.study.view.tdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnBindViewListener;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;

/**
 * 用布局资源构建的对话框。由 TDialog.Builder 设置布局、尺寸、位置和监听，show() 显示。
 */
public class TDialog extends DialogFragment {
    /**
     * The tag under which show() adds the fragment; every TDialog uses the same one.
     */
    private static final String TAG = "TDialog";

    /**
     * Set only by Builder.create(). A TDialog made directly with new has none, so show() does
     * nothing.
     */
    private FragmentManager fragmentManager;
    private int layoutRes;
    /**
     * Window size in pixels; 0 leaves the size to the layout (wrap content).
     */
    private int width;
    /**
     * Same rule as width: 0 or below means WRAP_CONTENT.
     */
    private int height;
    private int gravity = Gravity.CENTER;
    /**
     * Below 0 the theme's dim amount is kept.
     */
    private float dimAmount = -1f;
    private boolean cancelableOutside = true;
    /**
     * Ids are looked up in the inflated layout, and ids missing from it are skipped. Nothing is
     * wired unless onViewClickListener is set as well.
     */
    private int[] clickIds;
    private OnBindViewListener onBindViewListener;
    private OnViewClickListener onViewClickListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private DialogInterface.OnKeyListener onKeyListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the window's title area so the layout fills the window; theme 0
        // keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog restored by the system has lost its builder settings and is closed in onStart.
        if (layoutRes == 0) {
            // A null view leaves the dialog with no content; onStart then dismisses it.
            return null;
        }
        View view = inflater.inflate(layoutRes, container, false);
        // One holder per inflation, shared by the bind listener and every click callback.
        final BindViewHolder viewHolder = new BindViewHolder(view, this);
        if (clickIds != null && onViewClickListener != null) {
            for (int id : clickIds) {
                View child = view.findViewById(id);
                if (child != null) {
                    child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // TDialog.this is the fragment, passed so the listener can dismiss it.
                            onViewClickListener.onViewClick(viewHolder, v, TDialog.this);
                        }
                    });
                }
            }
        }
        if (onBindViewListener != null) {
            // Binding runs after the click wiring, so a bind listener can replace the click
            // listener of a listed view.
            onBindViewListener.bindView(viewHolder);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (layoutRes == 0) {
            // Allowing state loss keeps this dismissal from throwing when the host's state is
            // already saved.
            dismissAllowingStateLoss();
            return;
        }
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(cancelableOutside);
        if (onKeyListener != null) {
            getDialog().setOnKeyListener(onKeyListener);
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // The layout draws its own background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // E.g. 0.9 of a 1080 px screen gives 972 px; a width of 0 falls back to WRAP_CONTENT.
        params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
        if (dimAmount >= 0) {
            // FLAG_DIM_BEHIND is what makes the window apply dimAmount.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            params.dimAmount = dimAmount;
        }
        // Changes to the attributes object reach the window only through setAttributes.
        window.setAttributes(params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The super call lets DialogFragment remove the fragment. The user listener runs after it
        // on every dismissal, including one by outside touch.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Shows the dialog. Showing one that is already shown brings its window back if hidden;
     * after the host saved its state nothing is shown.
     */
    public TDialog show() {
        // isAdded catches a dialog that was already shown once, which cannot be added to a manager
        // again.
        if (isAdded()) {
            if (getDialog() != null && !getDialog().isShowing()) {
                getDialog().show();
            }
            return this;
        }
        // Without a manager, or once state is saved (where a commit would throw), the call returns
        // with nothing shown.
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return this;
        }
        show(fragmentManager, TAG);
        return this;
    }

    /**
     * Closes the dialog, also when called from a callback after the host saved its state. A dialog
     * that was never shown has nothing to close.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Collects settings through chained setters. create() copies every value into a new TDialog,
     * so one builder can make several dialogs, which share the same clickIds array and listeners.
     */
    public static class Builder {
        private final FragmentManager fragmentManager;
        private int layoutRes;
        private int width;
        private int height;
        private int gravity = Gravity.CENTER;
        private float dimAmount = -1f;
        private boolean cancelableOutside = true;
        private int[] clickIds;
        private OnBindViewListener onBindViewListener;
        private OnViewClickListener onViewClickListener;
        private DialogInterface.OnDismissListener onDismissListener;
        private DialogInterface.OnKeyListener onKeyListener;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * Width as a share of the screen width, e.g. 0.9f.
         */
        public Builder setScreenWidthAspect(Context context, float widthAspect) {
            // Uses the context's widthPixels at call time, and the cast truncates: 1080 * 0.9f
            // gives 972 px. A later rotation does not resize the dialog.
            this.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthAspect);
            return this;
        }

        /**
         * Height as a share of the screen height.
         */
        public Builder setScreenHeightAspect(Context context, float heightAspect) {
            // Truncated like the width, e.g. 1920 * 0.5f gives 960 px.
            this.height = (int) (context.getResources().getDisplayMetrics().heightPixels * heightAspect);
            return this;
        }

        /**
         * Height in pixels.
         */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelableOutside(boolean cancelableOutside) {
            this.cancelableOutside = cancelableOutside;
            return this;
        }

        /**
         * How dark the screen behind the dialog gets, 0 (clear) to 1 (black).
         */
        public Builder setDimAmount(float dimAmount) {
            // Not range-checked here; the value goes to the window unchanged in onStart.
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            this.onBindViewListener = listener;
            return this;
        }

        /**
         * Views whose clicks go to the OnViewClickListener.
         */
        public Builder addOnClickListener(int... ids) {
            // Replaces any ids given earlier rather than adding to them, so list every view in one
            // call.
            this.clickIds = ids;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            this.onViewClickListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            this.onKeyListener = listener;
            return this;
        }

        public TDialog create() {
            TDialog dialog = new TDialog();
            dialog.fragmentManager = fragmentManager;
            dialog.layoutRes = layoutRes;
            dialog.width = width;
            dialog.height = height;
            dialog.gravity = gravity;
            dialog.dimAmount = dimAmount;
            dialog.cancelableOutside = cancelableOutside;
            dialog.clickIds = clickIds;
            dialog.onBindViewListener = onBindViewListener;
            dialog.onViewClickListener = onViewClickListener;
            dialog.onDismissListener = onDismissListener;
            dialog.onKeyListener = onKeyListener;
            return dialog;
        }

        /**
         * Creates the dialog, as create().
         */
        public TDialog createD() {
            return create();
        }
    }
}
