/*
 * Shows the current user's delivery addresses in a vertical list and lets them add, edit, delete
 * or mark one as default, or, when opened with type 1, pick one and return it to the caller.
 * getUserAddresss fetches the list and fills the adapter, while getUserAddressChange sends a
 * delete or set-default change and reloads the list only after a delete. Adding and editing open
 * AddAddressActivity for a result, and any RESULT_OK from it triggers a reload. Views are bound
 * before init sets listeners, and the adapter is built in onCreate before any posted response can
 * run on the main thread.
 */
package com.braviro.study.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.AddressAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanUserAddressChange;
import com.braviro.study.javaBean.BeanUserAddresss;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

//收货地址
public class AddressActivity extends BaseActivity implements View.OnClickListener, AddressAdapter.OnItemClickLitener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.btn_add_address)
    Button btnAddAddress;
    /**
     * Both handlers are created with the activity on the main thread, so the runnables posted from
     * the network callbacks run on the main thread.
     */
    private Handler handler = new Handler();
    private Handler handler1 = new Handler();
    /**
     * Read from the "type" extra; 1 makes an item click return the address to the caller, and any
     * other value makes an item click do nothing beyond the network check.
     */
    private int type = 0;// 1 下单界面选择地址进入

    private AddressAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        // Must come before init, which sets click listeners on the bound views.
        ButterKnife.bind(this);
        init();
        initAdapter();
    }

    private void init() {
        // Defaults to 0 when the caller passes no "type" extra.
        type = getIntent().getIntExtra("type", 0);
        btnBack.setOnClickListener(this);
        btnAddAddress.setOnClickListener(this);
        getUserAddresss();
    }

    private void initAdapter() {
        mAdapter = new AddressAdapter(mContext);
        mAdapter.setOnItemClickLitener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        listRv.setLayoutManager(layoutManager);
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
    }

    //获取地址列表
    private void getUserAddresss() {
        // The dialog is closed on every path: success, a ReqException, any other exception, or
        // onError.
        showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "user/addresss", params, true,
                new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            //预检异常
                            ReqException.check(response, mContext);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanUserAddresss beanUserAddresss = JsonUtil.fromJson(response, BeanUserAddresss.class);
                                    if(beanUserAddresss.getStatus() == 0){

                                        if(!CollectorUtils.isEmpty(beanUserAddresss.getData().getData())){
                                            listRv.setVisibility(View.VISIBLE);
                                            noDataIv.setVisibility(View.GONE);
                                            // The default id is the last entry whose defaultFlag
                                            // is 1; with rows 5 (flag 0) and 8 (flag 1) the choice
                                            // becomes 8, and with no flagged row it stays 0.
                                            int id = 0;
                                            for(BeanUserAddresss.DataBeanX.DataBean dataBean : beanUserAddresss.getData().getData()){
                                                if(dataBean.getDefaultFlag() == 1){
                                                    id = dataBean.getId();
                                                }
                                            }
                                            mAdapter.setDatas(beanUserAddresss.getData().getData());
                                            mAdapter.setChoice(id);
                                            mAdapter.notifyDataSetChanged();
                                        }else{
                                            // An empty result hides the list and shows the no-data
                                            // image instead.
                                            listRv.setVisibility(View.GONE);
                                            noDataIv.setVisibility(View.VISIBLE);
                                        }

                                    }else{
                                        // A non-zero status shows the server's message and leaves
                                        // the current list as it was.
                                        ToastUtils.showToast(mContext, beanUserAddresss.getMessage());
                                    }
                                }
                            });
                            // Runs right after posting, so the dialog can close before the posted
                            // runnable has updated the list.
                            closeProgressDialog();
                        } catch (ReqException e) {
                            ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                            closeProgressDialog();
                        } catch (Exception e) {
                            closeProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * flag true deletes the address while sending its current defaultFlag; flag false makes it the
     * default with deleteFlag 0. Example: deleting row 12 with defaultFlag 0 sends id 12,
     * deleteFlag 1, defaultFlag 0.
     */
    private void getUserAddressChange(BeanUserAddresss.DataBeanX.DataBean dataBean ,final boolean flag) {
        showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        params.put("id", dataBean.getId());
        if(flag){
            params.put("deleteFlag", 1);
            params.put("defaultFlag", dataBean.getDefaultFlag());
        }else{
            params.put("deleteFlag", 0);
            params.put("defaultFlag", 1);
        }
        GeneratorHy.creatRequest(mContext, "user/address/change", params, true,
                new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            //预检异常
                            ReqException.check(response, mContext);
                            handler1.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanUserAddressChange beanUserAddressChange = JsonUtil.fromJson(response, BeanUserAddressChange.class);
                                    // Only deletions reload the list; a new default is already
                                    // shown through the choice set in onAddressClick.
                                    if(flag){
                                        getUserAddresss();
                                    }
                                }
                            });
                            closeProgressDialog();
                        } catch (ReqException e) {
                            ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                            closeProgressDialog();
                        } catch (Exception e) {
                            closeProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        closeProgressDialog();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_address://添加地址
                if (Network.isNetworkConnected(mContext)) {
                    Intent intent = new Intent(mContext, AddAddressActivity.class);
                    intent.putExtra("type", 0);// 0添加
                    // Request code 0 is also used for editing; onActivityResult ignores it and
                    // reloads on any RESULT_OK.
                    startActivityForResult(intent, 0);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add or edit returns another result code and leaves the list unchanged.
        if(resultCode == RESULT_OK){
            getUserAddresss();
        }
    }

    @Override
    public void onItemClick(BeanUserAddresss.DataBeanX.DataBean dataBean) {
        if (Network.isNetworkConnected(mContext)) {
            // In selection mode it returns address plus detail joined as "result", the id as
            // "addressId", and name plus phone joined as "name", then closes.
            if(type == 1){
                Intent intent = new Intent();
                intent.putExtra("result", dataBean.getAddress() + dataBean.getDetail());
                intent.putExtra("addressId", dataBean.getId());
                intent.putExtra("name", dataBean.getRecieveName() + dataBean.getRecievePhone());
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    @Override
    public void onAddressClick(BeanUserAddresss.DataBeanX.DataBean dataBean) {
        if (Network.isNetworkConnected(mContext)) {
            // Highlights the new default before the server answers; if the request fails, the
            // highlight stays as set here.
            mAdapter.setChoice(dataBean.getId());
            mAdapter.notifyDataSetChanged();
            getUserAddressChange(dataBean,false);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    @Override
    public void onEditClick(BeanUserAddresss.DataBeanX.DataBean dataBean) {
        if (Network.isNetworkConnected(mContext)) {
            Intent intent = new Intent(mContext, AddAddressActivity.class);
            // Every field of the row is passed so the editor can prefill and resubmit it; "type" 1
            // means edit, while 0 means add.
            intent.putExtra("type", 1);// 1 修改地址
            intent.putExtra("deleteFlag", dataBean.getDeleteFlag());
            intent.putExtra("address", dataBean.getAddress());
            intent.putExtra("defaultFlag", dataBean.getDefaultFlag());
            intent.putExtra("recievePhone", dataBean.getRecievePhone());
            intent.putExtra("id", dataBean.getId());
            intent.putExtra("detail", dataBean.getDetail());
            intent.putExtra("userId", dataBean.getUserId());
            intent.putExtra("recieveName", dataBean.getRecieveName());
            intent.putExtra("createDate", dataBean.getCreateDate());
            startActivityForResult(intent, 0);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

    @Override
    public void onDeleteClick(BeanUserAddresss.DataBeanX.DataBean dataBean) {
        if (Network.isNetworkConnected(mContext)) {
            // The delete request is sent straight away, with no confirmation step.
            getUserAddressChange(dataBean,true);
        } else {
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }
}
