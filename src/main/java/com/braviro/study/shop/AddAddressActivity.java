/*
 * Form for creating or editing a shipping address. init reads the type extra; for edits it fills
 * in the fields and keeps id and defaultFlag. Tapping the default row toggles defaultFlag and
 * redraws its tick. Saving checks the four fields in order, then the network, then posts them with
 * the current defaultFlag. A status of 0 sets RESULT_OK and closes the form; any other status
 * shows the server's message.
 */
package com.braviro.study.shop;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanUserAddressChange;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增/编辑收货地址. Extra type 0 adds an address; type 1 edits the one whose fields AddressActivity
 * passes (id, recieveName, recievePhone, address, detail, defaultFlag, deleteFlag). Saving sends
 * user/address/change and returns RESULT_OK so the list reloads.
 */
public class AddAddressActivity extends BaseActivity implements View.OnClickListener {

    private ImageView btnBack;
    private TextView tvTitle;
    private ClearableEditTextToLogin etName;
    private ClearableEditTextToLogin etPhone;
    private ClearableEditTextToLogin etAddress;
    private ClearableEditTextToLogin etDetail;
    private LinearLayout llDefault;
    private ImageView ivDefault;
    private Button btnSave;

    /**
     * 0 添加, 1 修改.
     */
    private int type;
    /**
     * Read only in edit mode, where it is sent as the id of the address being changed; it is 0 if
     * the extra is missing.
     */
    private int id;
    /**
     * showDefault treats only 1 as default. A toggle turns 1 into 0 and any other value into 1.
     */
    private int defaultFlag;
    /**
     * Created during construction on the main thread, so it is tied to the main looper and its
     * runnables run there.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        init();
    }

    private void init() {
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etAddress = findViewById(R.id.et_address);
        etDetail = findViewById(R.id.et_detail);
        llDefault = findViewById(R.id.ll_default);
        ivDefault = findViewById(R.id.iv_default);
        btnSave = findViewById(R.id.btn_save);
        btnBack.setOnClickListener(this);
        llDefault.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        // Any type other than 1, including a missing extra, is treated as adding.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            tvTitle.setText("编辑收货地址");
            id = getIntent().getIntExtra("id", 0);
            defaultFlag = getIntent().getIntExtra("defaultFlag", 0);
            etName.setText(getIntent().getStringExtra("recieveName"));
            etPhone.setText(getIntent().getStringExtra("recievePhone"));
            etAddress.setText(getIntent().getStringExtra("address"));
            etDetail.setText(getIntent().getStringExtra("detail"));
        } else {
            tvTitle.setText("新增收货地址");
        }
        // The tick is drawn once here so it matches the prefilled flag when editing, or 0 for a
        // new address.
        showDefault();
    }

    private void showDefault() {
        ivDefault.setImageDrawable(getResources().getDrawable(defaultFlag == 1 ? R.drawable.icon_gx : R.drawable.icon_gx_nvl));
    }

    private void saveAddress(String name, String phone, String address, String detail) {
        showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", PV.userId);
        // id is included only in edit mode; a new address is sent without one.
        if (type == 1) {
            params.put("id", id);
        }
        params.put("recieveName", name);
        params.put("recievePhone", phone);
        params.put("address", address);
        params.put("detail", detail);
        params.put("defaultFlag", defaultFlag);
        // deleteFlag is fixed at 0 for both adding and editing.
        params.put("deleteFlag", 0);
        GeneratorHy.creatRequest(mContext, "user/address/change", params, true,
                new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            ReqException.check(response, mContext);
                            // Parsing and the result run on the main thread. setResult comes
                            // before finish so that the result is delivered when the form closes.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanUserAddressChange beanUserAddressChange = JsonUtil.fromJson(response, BeanUserAddressChange.class);
                                    if (beanUserAddressChange.getStatus() == 0) {
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        ToastUtils.showToast(mContext, beanUserAddressChange.getMessage());
                                    }
                                }
                            });
                            // The dialog closes once the runnable is queued, before the response
                            // is parsed.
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
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_default:
                defaultFlag = defaultFlag == 1 ? 0 : 1;
                showDefault();
                break;
            case R.id.btn_save:
                // Values are trimmed, so a field that holds only spaces counts as empty.
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                String detail = etDetail.getText().toString().trim();
                // Checks run in form order and stop at the first empty field. With name and phone
                // both blank, only 请输入收货人姓名 is shown.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(mContext, "请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(mContext, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast(mContext, "请输入所在地区");
                    return;
                }
                if (TextUtils.isEmpty(detail)) {
                    ToastUtils.showToast(mContext, "请输入详细地址");
                    return;
                }
                // The network check comes after validation, so missing fields are reported even
                // when offline.
                if (Network.isNetworkConnected(mContext)) {
                    saveAddress(name, phone, address, detail);
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
        }
    }
}
