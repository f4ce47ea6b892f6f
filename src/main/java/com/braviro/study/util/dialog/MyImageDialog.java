/*
 * Plain Dialog, not an Activity, that shows an image URL in a PhotoView sized to PV's display
 * width and height. The constructors only store the context and URL; setContentView, binding and
 * the Glide load happen in onCreate, which the framework runs on the first show. Tapping the image
 * dismisses the dialog, and show also enables dismissal by touching outside.
 */
package com.braviro.study.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.util.PV;

public class MyImageDialog extends Dialog {
    @BindView(R.id.imageview_head_big)
    PhotoView imageviewHeadBig;
    @BindView(R.id.wholeLl)
    LinearLayout wholeLl;

    private String imageUrl;
    /**
     * Glide.with is called with this context, so the load follows that context's lifecycle.
     */
    private Context mContext;
    /**
     * This constructor does not set the URL, so init passes a null URL to Glide.
     */
    public MyImageDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * The URL may be null; nothing loads until the dialog is first shown.
     */
    public MyImageDialog(Context context, String imageUrl) {
        super(context);
        this.imageUrl = imageUrl;
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagedialogview);
        // Must follow setContentView, because binding a Dialog looks up views in its window.
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        // The cast requires the PhotoView's parent in imagedialogview to be a LinearLayout. Width
        // and height are set to PV.DisplayWidth and PV.DisplayHeight so the view spans the
        // display.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageviewHeadBig.getLayoutParams();
        params.width = PV.DisplayWidth;
        params.height = PV.DisplayHeight;
        imageviewHeadBig.setLayoutParams(params);
        imageviewHeadBig.enable();
        // FIT_CENTER matches the fitCenter Glide option, so the view and the decoded image scale
        // the same way.
        imageviewHeadBig.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.icon_seat)
                .error(R.drawable.icon_seat)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(imageUrl).apply(options).into(imageviewHeadBig);
        imageviewHeadBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the animation toward the view's own image info, then dismisses
                // immediately without waiting for the callback.
                imageviewHeadBig.animaTo(PhotoView.getImageViewInfo(imageviewHeadBig), new Runnable() {
                    @Override
                    public void run() {
                        imageviewHeadBig.setVisibility(View.VISIBLE);
                    }
                });
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Set on every show, so a caller's earlier setCanceledOnTouchOutside(false) is overridden.
        setCanceledOnTouchOutside(true);
        super.show();
    }

    @Override
    public void dismiss() {
        // Only forwards to Dialog.dismiss; the image click listener goes through here.
        super.dismiss();
    }
}
