/*
 * Lets a teacher tick class members and return the ticked user ids to the caller. onCreate binds
 * the views, registers with EventBus and requests class/detail for the classId extra. The reply
 * replaces the students list, whose check flags are the only record of the selection. The count,
 * the select-all toggle and the confirm button all rescan that list through getCheckedIds, and
 * EventBus events from the adapter keep the count and the select-all icon in step until onDestroy
 * unregisters.
 */
package com.braviro.study.my.classmanage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.StudentsAdapter;
import com.braviro.study.event.AllCheckedEvent;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanClassDetail;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  班主任 - 布置任务 - 选择学员：the class members with check marks; returns RESULT_OK with the
 *  chosen ids as the IntegerArrayList extra "userIds".
 */
public class AddStudentsActivity extends BaseActivity {
    private ImageView ivBack;
    private RecyclerView recyclerView;
    private ImageView noDataIv;
    private LinearLayout llAll;
    private ImageView ivAll;
    private TextView tvNum;
    private TextView tvSure;

    private StudentsAdapter adapter;
    /**
     * Starts empty so the count and select-all work before the load; the loaded list replaces it
     * as a whole and is then passed to the adapter.
     */
    private List<BeanClassDetail.DataBean.ClassDtoListBean> students = new ArrayList<>();
    /**
     * Mirrors the select-all icon: the ll_all click flips it and AllCheckedEvent overwrites it.
     */
    private boolean allChecked = false;
    /**
     * 0 when the extra is missing; sent unchanged to class/detail.
     */
    private int classId;
    /**
     * Created with the activity on the main thread, so runnables posted from network callbacks
     * update views on that thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_students);
        ivBack = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.recycler_view);
        noDataIv = findViewById(R.id.no_data_iv);
        llAll = findViewById(R.id.ll_all);
        ivAll = findViewById(R.id.iv_all);
        tvNum = findViewById(R.id.tv_num);
        tvSure = findViewById(R.id.tv_sure);
        ivBack.setOnClickListener(this::onViewClicked);
        llAll.setOnClickListener(this::onViewClicked);
        tvSure.setOnClickListener(this::onViewClicked);
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        // Registered before the list is shown so no adapter event is missed; it pairs with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        classId = getIntent().getIntExtra("classId", 0);
        adapter = new StudentsAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Shows 已选择0人 until the list arrives.
        showChecked();
        getClassDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The adapter posts "1" after each tap, so the chosen count follows every change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String s) {
        if (s.equals("1")) {
            showChecked();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AllCheckedEvent event) {
        // An empty list never counts as all checked, so with no students the icon stays a circle.
        allChecked = event.isAllChecked() && !students.isEmpty();
        ivAll.setImageResource(allChecked ? R.drawable.mark_selector : R.drawable.circle_selector);
    }

    private void showChecked() {
        // Example: three of five students checked gives 已选择3人.
        tvNum.setText("已选择" + getCheckedIds().size() + "人");
    }

    /**
     * Builds a new list on each call, in list order, with one id per checked entry.
     */
    private ArrayList<Integer> getCheckedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (BeanClassDetail.DataBean.ClassDtoListBean student : students) {
            if (student.isCheck()) {
                ids.add(student.getUserId());
            }
        }
        return ids;
    }

    /**
     * 获取班级成员
     */
    private void getClassDetail() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        GeneratorHy.creatRequest(mContext, "class/detail", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanClassDetail bean = JsonUtil.fromJson(response, BeanClassDetail.class);
                            // A failed status, missing data or an empty member list shows the
                            // no-data image and leaves students as it was.
                            if (bean.getStatus() == 0 && bean.getData() != null && !CollectorUtils.isEmpty(bean.getData().getClassDtoList())) {
                                students = bean.getData().getClassDtoList();
                                adapter.setDatas(students);
                                noDataIv.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataIv.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                            // Recounts after either branch because students may just have been
                            // replaced.
                            showChecked();
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException e) {
                    // The exception message goes to ToastUtils with 获取失败 as the default text.
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                closeProgressDialog();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_all:
                // Example: with 2 of 5 checked and allChecked false, a tap checks all 5 and the
                // count becomes 5; the next tap clears all of them.
                allChecked = !allChecked;
                for (BeanClassDetail.DataBean.ClassDtoListBean student : students) {
                    student.setCheck(allChecked);
                }
                // Redraws every row because every check flag may have changed.
                adapter.notifyDataSetChanged();
                ivAll.setImageResource(allChecked ? R.drawable.mark_selector : R.drawable.circle_selector);
                showChecked();
                break;
            case R.id.tv_sure:
                ArrayList<Integer> ids = getCheckedIds();
                // Confirming with nothing chosen keeps the screen open and sets no result.
                if (ids.isEmpty()) {
                    ToastUtils.showToast(mContext, "请选择学员");
                    return;
                }
                Intent intent = new Intent();
                intent.putIntegerArrayListExtra("userIds", ids);
                // Only this path returns a selection; back or iv_back finish with the default
                // canceled result.
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
