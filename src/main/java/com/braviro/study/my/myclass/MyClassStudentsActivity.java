/*
 * Lists the classes of the signed-in user. onCreate binds the views and then init wires the back
 * button, sets up a vertical RecyclerView with its adapter, and requests "user/class/info" with
 * the user id. A successful response is parsed on the activity's handler and shows either the
 * class list or the empty image with the server's message. The progress dialog shown before the
 * request is closed on every path, whether success, rejected response, parse error or network
 * error.
 */
package com.braviro.study.my.myclass;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.MyClassStudentsAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanUserClassInfo;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MyClassStudentsActivity extends BaseActivity implements View.OnClickListener, MyClassStudentsAdapter.OnItemClickLitener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    private MyClassStudentsAdapter mAdapter;
    /**
     * Created with the constructing thread's looper, which is the main thread for an activity, so
     * work posted to it can touch views.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_class_students);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        initAdapter();
        getUserClassInfo();
    }

    private void initAdapter() {
        // mContext is inherited from BaseActivity.
        mAdapter = new MyClassStudentsAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
    }

    private void getUserClassInfo() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        // The user id comes from the shared PV value.
        map.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "user/class/info", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Throws ReqException for a response it rejects, so the list is not updated in
                    // that case.
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUserClassInfo classInfo = JsonUtil.fromJson(response, BeanUserClassInfo.class);
                            // The list is shown only when status is 0 and classFlag is 1; any
                            // other pair shows the empty image and the response's message as a
                            // toast.
                            if (classInfo.getStatus() == 0 && classInfo.getData().getClassFlag() == 1) {
                                noDataIv.setVisibility(View.GONE);
                                listRv.setVisibility(View.VISIBLE);
                                mAdapter.setDatas(classInfo.getData().getClassDtoList());
                            } else {
                                noDataIv.setVisibility(View.VISIBLE);
                                listRv.setVisibility(View.GONE);
                                ToastUtils.showToast(mContext, classInfo.getMessage());
                            }
                        }
                    });
                    // Runs right after posting, so the dialog can close before the posted runnable
                    // has filled the list.
                    closeProgressDialog();
                } catch (ReqException e) {
                    // Shows the exception's message, with "获取失败" passed as the fallback text.
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errMsg) {
                closeProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener, and it closes the screen.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BeanUserClassInfo.DataBean.ClassDtoListBean classData) {
    }
}
