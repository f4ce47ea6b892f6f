/*
 * Shows one campus scenery tab. onCreateView inflates the layout, binds its views and hands mDatas
 * to a vertical list. It then shows either the list or the empty image, depending on whether
 * mDatas has entries. Nothing in this class adds to mDatas, and onDestroyView releases the
 * bindings.
 */
package com.braviro.study.home.scenery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braviro.study.R;
import com.braviro.study.adapter.CampusSceneryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园风采的一个标签页：CampusSceneryAdapter 的条目列表，没有条目时显示空白图。
 * No server action serves campus scenery entries, so the list starts empty.
 */
public class CampusSceneryFragment extends Fragment {

    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;

    private Unbinder unbinder;
    private CampusSceneryAdapter mAdapter;
    /**
     * Handed to the adapter in init(); it is also the list that init() tests for emptiness.
     */
    private List<String> mDatas = new ArrayList<>();

    public static CampusSceneryFragment newInstance() {
        return new CampusSceneryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_campus_scenery, container, false);
        // Binding must come before init(), which reads listRv and noDataIv; the Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        mAdapter = new CampusSceneryAdapter(getContext());
        listRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        listRv.setAdapter(mAdapter);
        mAdapter.setDatas(mDatas);
        // Both visibilities come from the same test, so exactly one of the empty image and the
        // list is shown.
        noDataIv.setVisibility(mDatas.isEmpty() ? View.VISIBLE : View.GONE);
        listRv.setVisibility(mDatas.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null until the next onCreateView binds them again.
        unbinder.unbind();
    }
}
