/*
 * Base fragment that inflates layoutID(), binds it with ButterKnife and calls initView. It then
 * runs initData once per view lifetime, at the first moment the view exists, the user-visible hint
 * is true and the fragment isn't hidden. setUserVisibleHint, onHiddenChanged, onResume and
 * onViewCreated each retry that check, and onDestroyView resets both flags and unbinds.
 */
package com.braviro.study.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 懒加载的 Fragment：视图建好并绑定后调用 initView，第一次可见时才调用 initData
 */
public abstract class BaseLazyFragment extends Fragment {
    /**
     * Host activity, set in onAttach; null before the fragment is attached.
     */
    protected Activity mContext;
    private Unbinder unbinder;
    private boolean viewCreated;
    private boolean dataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewCreated is set before the check, since the hint can arrive before the view exists;
        // in a pager, a page built with the hint false loads only when setUserVisibleHint(true)
        // arrives.
        viewCreated = true;
        initView();
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadIfVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfVisible();
    }

    /**
     * Runs initData once, the first time the view exists and the page is the one shown.
     */
    private void loadIfVisible() {
        if (viewCreated && !dataLoaded && getUserVisibleHint() && !isHidden()) {
            dataLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Clearing dataLoaded makes a rebuilt view load its data again.
        dataLoaded = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Sets up the views; they are bound by then.
     */
    protected abstract void initView();

    /**
     * Loads the data, once, when the page is first shown.
     */
    protected abstract void initData();

    public abstract int layoutID();
}
