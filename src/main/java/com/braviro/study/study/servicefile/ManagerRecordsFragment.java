/*
 * Shows the list of management-record categories fetched from the common/dicts endpoint and opens
 * a detail screen for the tapped category. initData sends the request. The success callback checks
 * the response, then posts Gson parsing and the adapter update to the main looper so the adapter
 * is touched on the UI thread. The fragment relies on its host being a ServiceRecordActivity: it
 * reads that activity's userId for the detail screen and calls its closeProgressDialog on every
 * outcome.
 */
package com.braviro.study.study.servicefile;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.ManagerTypeAdapter;
import com.braviro.study.base.BaseLazyFragment;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanUpGrad;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理记录
 */

public class ManagerRecordsFragment extends BaseLazyFragment {
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ManagerTypeAdapter adapter;

    @Override
    protected void initView() {
        adapter = new ManagerTypeAdapter(mContext);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The tapped category's name becomes the "type" extra, which the detail screen shows as
        // its title and sends as subType. The host's userId is passed along; when it is empty, the
        // detail screen falls back to PV.userId.
        adapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<BeanUpGrad.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(View view, int currentPosition, BeanUpGrad.DataBeanX.DataBean data1) {
                Intent intent = new Intent(mContext, ManagerRecordsInfoActivity.class);
                intent.putExtra("type",data1.getName());
                intent.putExtra("userId",((ServiceRecordActivity)mContext).userId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        getCommonDicts();
    }

    private void getCommonDicts() {
        Map<String, Object> map = new HashMap<>();
        // Dictionary type sent to the endpoint; the names of the returned entries are what the
        // detail screen later filters by.
        map.put("type", "ARCH_MANAGER_RECORD");
        GeneratorHy.creatRequest(mContext, "common/dicts", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // The check runs before any parsing. When it throws, the catch shows its
                    // message with a default failure text, and the list stays as it was.
                    ReqException.check(response, mContext);
                    Handler handler = new Handler(mContext.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ((ServiceRecordActivity)mContext).closeProgressDialog();
                            Gson gson = new Gson();
                            BeanUpGrad beans = gson.fromJson(response, BeanUpGrad.class);
                            // Only status 0 fills the list; any other status leaves the adapter
                            // unchanged and shows no message.
                            if (beans.getStatus() == 0) {
                                List<BeanUpGrad.DataBeanX.DataBean> dataList = beans.getData().getData();
                                adapter.setDatas(dataList);
                            }
                        }
                    });
                    ((ServiceRecordActivity)mContext).closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    ((ServiceRecordActivity)mContext).closeProgressDialog();
                } catch (Exception e) {
                    ((ServiceRecordActivity)mContext).closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                ((ServiceRecordActivity)mContext).closeProgressDialog();
            }
        });
    }

    @Override
    public int layoutID() {
        return R.layout.fragment_manager_records;
    }
}
