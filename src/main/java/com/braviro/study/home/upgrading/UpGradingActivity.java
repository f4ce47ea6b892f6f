/*
 * Builds a tabbed screen whose tabs come from a server dictionary request. On create it binds the
 * views, wires the back button and requests the UP_GRADE_TYPE entries. On success the entries are
 * filtered by the user's auth level into two parallel lists, title and valueId, and only then is
 * the pager adapter attached, so tab i shows title i and opens a fragment for valueId i. The
 * response is handled inside a Runnable posted to a Handler made on the main thread, where the
 * views are touched.
 */
package com.braviro.study.home.upgrading;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanUpGrad;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpGradingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Created along with the activity on the main thread, so runnables posted from the network
     * callback run on that thread's looper.
     */
    private Handler handler = new Handler();
    private Toolbar supportActionBar;
    /**
     * title and valueId are filled together and must stay the same length, since the adapter reads
     * both at the same position.
     */
    public List<String> title = new ArrayList<>();
    private List<String> valueId = new ArrayList<>();
    private MyPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_grading);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        getCommonDicts();
    }


    private void getCommonDicts() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "UP_GRADE_TYPE");
        GeneratorHy.creatRequest(mContext, "common/dicts", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // Throws ReqException for a failed response, which skips the post and goes to
                    // the first catch.
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Parsing happens inside the posted runnable, so a parse error here is
                            // not caught by the surrounding try.
                            BeanUpGrad bean = JsonUtil.fromJson(response, BeanUpGrad.class);
                            if (bean.getStatus() == 0) {
                                for (int i = 0; i < bean.getData().getData().size(); i++) {
                                    // Entries with readOnly 0 are always added; entries with
                                    // readOnly 1 are added only when the logged-in user's auth is
                                    // above 1, and any other readOnly value is skipped. Example:
                                    // with auth 2 both kinds appear, while with auth 1 or no user
                                    // info only the readOnly 0 entries do.
                                    if (bean.getData().getData().get(i).getReadOnly() == 0) {
                                        title.add(bean.getData().getData().get(i).getName());
                                        valueId.add(bean.getData().getData().get(i).getValue());
                                    }
                                    if (PV.beanUserInfo != null && PV.beanUserInfo.getData() != null && PV.beanUserInfo.getData().getAuth() > 1) {
                                        if (bean.getData().getData().get(i).getReadOnly() == 1) {
                                            title.add(bean.getData().getData().get(i).getName());
                                            valueId.add(bean.getData().getData().get(i).getValue());
                                        }
                                    }
                                }
                                setSupportActionBar(toolBar);
                                // The adapter is attached after both lists are filled, because
                                // getCount reads title.size() at that moment.
                                adapter = new MyPagerAdapter(getSupportFragmentManager());
                                viewPager.setAdapter(adapter);
                                // Keeps up to four pages on each side of the current one alive.
                                viewPager.setOffscreenPageLimit(4);
                                tabLayout.setupWithViewPager(viewPager);
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    // Runs right after posting, so the dialog may close before the tabs are built.
                    closeProgressDialog();
                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                    Log.i("cj", " kre = " + kre.getMessage());
                    closeProgressDialog();
                } catch (Exception e) {
                    Log.i("cj", " e = " + e.getMessage());
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // Network errors only close the progress dialog; no tabs are created and the lists
                // stay empty.
                closeProgressDialog();
            }
        });
    }


    /**
     * viewpager适配器
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title.get(position);
        }

        /**
         * Each call builds a new fragment and passes the dictionary value for that tab in its
         * arguments under "valueId".
         */
        @Override
        public Fragment getItem(int position) {
            UpGradingFragment fragment = new UpGradingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("valueId", valueId.get(position));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return title.size();
        }
    }

    /**
     * Only remembers the toolbar in supportActionBar; it does not install it as the action bar.
     */
    public void setSupportActionBar(Toolbar toolBar) {
        supportActionBar = toolBar;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: // 返回
                finish();
                break;
        }
    }
}
