/*
 * Shows one class message passed in as a Serializable extra and lets the user delete it. onCreate
 * binds the views and reads the bean, closing at once if it is absent. setData fills in the title,
 * the formatted time, the text and a three-column picture grid. The delete button checks the
 * connection, then deleteMess posts the message id with deleteFlag 1 to /class/mess/change. On
 * status 0 it sets RESULT_CHANGED with key delete and closes.
 */
package com.braviro.study.my.classmanage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.MessagePhotoAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.MessageBean;
import com.braviro.study.javaBean.ResultBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 *  我的班级 - 班级消息 - 消息详情：one class message (the Serializable extra "MessageListBean"):
 *  title, time, text and pictures. Deleting it answers result code 1 with the extra "key", which
 *  makes the message list reload.
 */
public class MessageDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set only after a successful delete; leaving by back or iv_back returns the default canceled
     * result.
     */
    public static final int RESULT_CHANGED = 1;

    private ImageView ivBack;
    private TextView tvDelete;
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvContent;
    private RecyclerView recyclerView;

    /**
     * Set once in onCreate; setData and deleteMess read it without a null check, and the early
     * return below keeps setData from running when it is null.
     */
    private MessageBean.DataBean.MessageListBean bean;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ivBack = findViewById(R.id.iv_back);
        tvDelete = findViewById(R.id.tv_delete);
        tvTitle = findViewById(R.id.tv_title);
        tvTime = findViewById(R.id.tv_time);
        tvContent = findViewById(R.id.tv_content);
        recyclerView = findViewById(R.id.recycler_view);
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        ivBack.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        bean = (MessageBean.DataBean.MessageListBean) getIntent().getSerializableExtra("MessageListBean");
        if (bean == null) {
            finish();
            // The return is needed because finish does not end onCreate; without it setData would
            // read a null bean.
            return;
        }
        setData();
    }

    private void setData() {
        tvTitle.setText(bean.getMessTitle());
        try {
            // Epoch milliseconds, as the message list shows them.
            long time = Long.parseLong(String.valueOf(bean.getCreateTimeUnix()));
            // Formatted in the device time zone, to the minute.
            tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time)));
        } catch (NumberFormatException e) {
            tvTime.setText("");
        }
        tvContent.setText(bean.getMessContent());
        // Without pictures the grid is hidden and no adapter is attached.
        if (!CollectorUtils.isEmpty(bean.getFileUrls())) {
            MessagePhotoAdapter adapter = new MessagePhotoAdapter(mContext);
            // Three pictures per row.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(adapter);
            // The photo viewer needs an ArrayList.
            adapter.setDatas(new ArrayList<>(bean.getFileUrls()));
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 删除消息
     */
    private void deleteMess() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("id", bean.getId());
        // A status-0 reply to this id with deleteFlag 1 is taken as a completed delete.
        map.put("deleteFlag", 1);
        GeneratorHy.creatRequest(mContext, "/class/mess/change", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ResultBean result = JsonUtil.fromJson(response, ResultBean.class);
                            // On any other status the screen stays open and shows the server
                            // message.
                            if (result.getStatus() == 0) {
                                Intent data = new Intent();
                                data.putExtra("key", "delete");
                                setResult(RESULT_CHANGED, data);
                                finish();
                            } else {
                                ToastUtils.showToast(mContext, result.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException e) {
                    // The exception message goes to ToastUtils with 删除失败 as the default text.
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "删除失败");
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
                // Without a connection no request is sent and a toast asks the user to enable the
                // network.
                if (Network.isNetworkConnected(mContext)) {
                    deleteMess();
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            default:
                break;
        }
    }
}
