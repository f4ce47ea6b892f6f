/*
 * Shows the session's title, description, teacher and time in the introduce tab. The text is
 * copied from fields of the host LivePlayActivity, gated by lazyLoad, once the tab is both visible
 * and bound.
 */
package com.braviro.study.home.live;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;

/**
 * 介绍TAB
 */
public class LiveIntroduceFragment extends Fragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private LivePlayActivity activity;
    private boolean prepared;       //判断是否初始化
    private boolean loaded;         //判断是否加载过数据
    private boolean isShow;         //判断是否显示该fragment


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (LivePlayActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_introduce, container, false);
        ButterKnife.bind(this,view);
        // lazyLoad does nothing until this flag is set.
        prepared = true;
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isShow = isVisibleToUser;
        // This hint can arrive before onCreateView; prepared is then false, so nothing is filled
        // until a later visible call.
        lazyLoad();
    }

    public void lazyLoad(){
        // Nothing here sets loaded, so the fields are copied again each time the tab turns
        // visible. Nothing is copied once the host activity is destroyed.
        if (!loaded && isShow && prepared && !activity.isDestroyed()){
            tvTitle.setText(activity.liveTitle);
            tvContent.setText(activity.liveContent);
            tvTeacher.setText(activity.teacherName);
            tvTime.setText(activity.timeStr);
        }
    }
}
