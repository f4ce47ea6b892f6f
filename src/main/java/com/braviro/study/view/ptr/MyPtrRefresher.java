package com.braviro.study.view.ptr;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.braviro.study.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 下拉刷新的头部视图：图标和提示文字。
 * 文字和图标由 MyPtrHandler 更新，它在 PtrFrameLayout 中按 id 找到这里的视图。
 */
public class MyPtrRefresher extends FrameLayout implements PtrUIHandler {

    /**
     * There is only a Context constructor, so the header is created in code, not inflated from
     * XML.
     */
    public MyPtrRefresher(Context context) {
        super(context);
        // The layout is added as a child of this view, so the views MyPtrHandler looks up by id
        // are found inside the PtrFrameLayout.
        LayoutInflater.from(context).inflate(R.layout.view_ptrrefresher, this);
    }

    /*
     * The header's states are shown by the MyPtrHandler each screen registers next to it, which
     * works on this header's views; registered here as well, this header would repeat that work,
     * so its own callbacks leave the views alone.
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
    }
}
