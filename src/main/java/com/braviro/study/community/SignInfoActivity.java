/*
 * Shows one topic's detail screen. initView reads hotId from the launching intent and builds two
 * TopicInfoFragment pages with tabs, then getHotInfo requests "community/hot/info" and fills the
 * header views on the main thread. Any "refresh" string posted on EventBus reruns that request.
 * The ask button opens TopicReleaseActivity with a request code taken from the selected tab, and
 * onActivityResult passes each result on to every fragment held by the fragment manager. initView
 * must run before getHotInfo, because the request reads hotId.
 */
package com.braviro.study.community;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.FragmentAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.HotInfoBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignInfoActivity extends BaseActivity1 {

    @BindView(R.id.iv_go_back)
    ImageView ivGoBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_topic_info)
    TextView tvTopicInfo;
    @BindView(R.id.tv_likes)
    TextView tvLikes;
    @BindView(R.id.tv_talks)
    TextView tvTalks;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.btn_put_question)
    LinearLayout btnPutQuestion;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;

    /**
     * Defaults to 0 when the intent has no "hotId" extra; it is sent with the info request and
     * handed on to TopicReleaseActivity.
     */
    public  int hotId;
    /**
     * Parallel with titles: index 0 is "最新" with newInstance(2), index 1 is "热门" with
     * newInstance(1).
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    List<String> titles = new ArrayList<String>();;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_info);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so Event receives posted strings for the
        // activity's whole lifetime.
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(SignInfoActivity.this, getResources().getColor(R.color.green_1), 0);
        StatusBarUtil.setLightMode(SignInfoActivity.this);
        initView();
        getHotInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); // 解注册
    }

    /**
     * Every String event posted on the bus arrives here on the main thread; only "refresh"
     * triggers a refetch and any other text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String msg){
        if (msg.equals("refresh")){
            getHotInfo();
        }
    }

    private void initView() {

        hotId = getIntent().getIntExtra("hotId",0);
        initFragments();
    }

    /**
     * 获取话题详情
     */
    private void getHotInfo() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("hotId", hotId);
        // The view updates are posted to the main looper so they run on the UI thread whichever
        // thread delivers onSuccess.
        GeneratorHy.creatRequest(mContext, "community/hot/info", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // If check throws ReqException, its message goes to ToastUtils with "获取失败" as
                    // the default text, and the dialog is closed.
                    ReqException.check(response, mContext);
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            closeProgressDialog();
                            HotInfoBean hotInfoBean = new Gson().fromJson(response, HotInfoBean.class);
                            // Nothing on screen changes unless the response status is 0. The ask
                            // button is hidden when the user's auth is 1, shown for any other
                            // auth, and left as it is when the user info status is not 0.
                            if (hotInfoBean.getStatus() == 0) {
                                if (PV.beanUserInfo.getStatus() == 0) {
                                    if (PV.beanUserInfo.getData().getAuth() == 1) {
                                        btnPutQuestion.setVisibility(View.GONE);
                                    }else {
                                        btnPutQuestion.setVisibility(View.VISIBLE);
                                    }
                                }
                                tvTitle.setText(hotInfoBean.getData().getName());
                                // For example, description "abc" with 12 likes and 3 discussions
                                // shows "#abc#", "点赞12" and "讨论3".
                                tvTopicInfo.setText("#" + hotInfoBean.getData().getDescription() + "#");
                                tvLikes.setText("点赞" + hotInfoBean.getData().getLikeCount());
                                tvTalks.setText("讨论" + hotInfoBean.getData().getCommunityCount());
                            }
                        }
                    });
                    // The dialog is closed right after posting and again inside the runnable, so
                    // it is already gone before the views are filled.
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
            public void onError(String error) {
                closeProgressDialog();
            }
        });
    }

    /**
     * Tracks the selected tab: 2 for page 0, 1 for page 1. It starts at 2 to match the initial
     * page and is used as the request code for TopicReleaseActivity.
     */
    private int formType = 2;
    private void initFragments() {

        titles.add("最新");
        titles.add("热门");

        fragments.add(TopicInfoFragment.newInstance(2));
        fragments.add(TopicInfoFragment.newInstance(1));

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count keeps both pages alive, so both fragments stay in the
        // fragment manager and receive forwarded results.
        viewPager.setOffscreenPageLimit(fragments.size());

        // Tab labels come from the adapter, which was given titles.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    formType = 2;
                } else {
                    formType = 1;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_go_back, R.id.btn_put_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_go_back:
                this.finish();
                break;
            case R.id.btn_put_question:
            // Nothing happens unless user info exists, has data and has status 0. Auth 1 or a data
            // status of 0 gets the consult toast; otherwise an empty userId opens login, no
            // network gets a toast, and only then is the release screen started.
            if (PV.beanUserInfo != null && !CollectorUtils.isEmpty(PV.beanUserInfo.getData()) && PV.beanUserInfo.getStatus() == 0) {

                if (PV.beanUserInfo.getData().getAuth() == 1 || PV.beanUserInfo.getData().getStatus() == 0) {
                    ToastUtils.showToast(mContext, "请联系课程顾问或线下老师进行咨询认证");
                }else {
                    if (!TextUtils.isEmpty(PV.userId)) {
                        if (Network.isNetworkConnected(mContext)) {
                            Intent intent = new Intent(mContext, TopicReleaseActivity.class);
                            intent.putExtra("hotId",hotId);
                            // Selecting the second tab before tapping sends request code 1;
                            // staying on the first sends 2.
                            startActivityForResult(intent,formType);
                        } else {
                            ToastUtils.showToast(mContext, "请开启网络");
                        }
                    } else {
                        startActivity(new Intent(mContext, UserLoginActivity.class));
                    }
                }
            }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each fragment gets every result whatever its request code; with no fragments nothing is
        // forwarded.
        List<Fragment> fragmentList= getSupportFragmentManager().getFragments();
        if(fragmentList.size()>0)
        {
            for(Fragment fragment:fragmentList)
            {
                fragment.onActivityResult(requestCode,resultCode,data);
            }
        }
    }
}
