/*
 * Shows the community screen, a two-tab pager of RecommendFragment pages with a tab strip, a
 * history link and a post button. On view creation it binds the views, wires the pager to the tabs
 * and requests the current user's profile from "user/info". The reply is parsed on the main thread
 * into the shared PV.beanUserInfo, and an auth value of 1 hides the post button. The selected tab
 * sets formType, which the post button passes to ReleaseActivity both as an extra and as the
 * request code. The post flow does nothing until getUserInfo has stored a profile with data.
 */
package com.braviro.study.community;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanUserInfo;
import com.braviro.study.my.MyReleaseActivity;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.tuiKit.ConversationActivity;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.btn_put_question)
    ImageView btnPutQuestion;
    /**
     * Tab titles. Their count becomes the pager's page count through getCount, while getItem
     * builds pages only for positions 0 and 1.
     */
    public String[] title = new String[]{"最新论坛", "精品笔记"};
    /**
     * The tab currently showing: 1 for the first tab and 2 for the second. It starts at 1 because
     * the pager opens on page 0, and onPageSelected keeps it in step.
     */
    private int formType=1;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The host activity, set in onCreateView by a cast that throws ClassCastException if the
     * fragment sits in any other activity.
     */
    private MainActivity mContext;

    /**
     * Request code for the conversation screen, distinct from the formType codes 1 and 2 used when
     * posting.
     */
    private static final int REQUEST_MSG_CODE = 3;
    private MyPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community, container, false);
        mContext = (MainActivity) getActivity();
        // Binding has to come before init, because init uses the bound views at once.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        btnPutQuestion.setOnClickListener(this);
        tvHistory.setOnClickListener(this);
        // Uses the child fragment manager, so the page fragments belong to this fragment rather
        // than to the activity.
        adapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // The tabs take their labels from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Maps page 0 to formType 1 and any other page to 2. For example, swiping to 精品笔记 at
            // position 1 sets formType to 2.
            @Override
            public void onPageSelected(int position) {
                if (position == 0){
                    formType=1;
                }else {
                    formType=2;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs each time the view is created, so the post button's visibility is refreshed
        // whenever the view is rebuilt.
        getUserInfo();
    }

    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "user/info", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String message) {
                try {
                    // check throws ReqException for a reply it rejects, so the parsing below runs
                    // only after the reply passes.
                    ReqException.check(message, mContext);
                    // Posting to the main looper keeps the parse and the visibility change on the
                    // UI thread, whatever thread the listener runs on.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Replaces the shared profile that onClick reads before opening the
                            // post screen.
                            PV.beanUserInfo = JsonUtil.fromJson(message, BeanUserInfo.class);
                            // Status 0 counts as success here. For any other status the button
                            // keeps its current visibility.
                            if (PV.beanUserInfo.getStatus() == 0) {
                                if (PV.beanUserInfo.getData().getAuth() == 1){
                                    btnPutQuestion.setVisibility(View.GONE);
                                }else{
                                    btnPutQuestion.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Cuts list into consecutive runs of pageSize items, with a shorter final run. For example, 7
     * items with pageSize 3 give sizes 3, 3 and 1. Each run is a subList view backed by list, and
     * an empty list gives an empty result.
     */
    public static <T> List<List<T>> splitList(List<T> list, int pageSize) {
        List<List<T>> listArray = new ArrayList<List<T>>();
        int listSize = list.size();
        for (int i = 0; i < listSize; i += pageSize) {
            int fromIndex = i;
            int toIndex = i + pageSize;
            listArray.add(list.subList(fromIndex, Math.min(toIndex, listSize)));
        }
        return listArray;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_message://跳转到讨论群
                // With no user id, the login screen opens instead of the conversation.
                if (!TextUtils.isEmpty(PV.userId)) {
                    // When PV.iM is false, control goes to the host's getImImGetUserSig(true)
                    // instead of opening the conversation.
                    if (PV.iM) {
                        if (Network.isNetworkConnected(mContext)) {
                            Intent intent = new Intent(mContext, ConversationActivity.class);
                            startActivityForResult(intent, REQUEST_MSG_CODE);
                        } else {
                            ToastUtils.showToast(mContext, "请开启网络");
                        }
                    } else {
                        mContext.getImImGetUserSig(true);
                    }
                } else {
                    Intent intent = new Intent(mContext, UserLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.btn_put_question://论坛发问
                // Nothing happens until getUserInfo has stored a profile with data.
                if (PV.beanUserInfo == null || PV.beanUserInfo.getData() == null) {
                    break;
                }
                Log.d("cj","auth"+PV.beanUserInfo.getData().getAuth());
                if (Network.isNetworkConnected(mContext)) {
                    // Requires a non-empty data object and a profile status of 0. Otherwise the
                    // tap does nothing.
                    if (!CollectorUtils.isEmpty(PV.beanUserInfo.getData()) && PV.beanUserInfo.getStatus() == 0) {
                        // Users with auth 1, or with a data status of 0, get a toast asking them
                        // to contact an adviser for certification instead of reaching the post
                        // screen.
                        if (PV.beanUserInfo.getData().getAuth() == 1 || PV.beanUserInfo.getData().getStatus() == 0) {
                            ToastUtils.showToast(mContext, "请联系课程顾问或线下老师进行咨询认证");
                        } else {
                            if (!TextUtils.isEmpty(PV.userId)) {
                                // The network is checked a second time here, and both checks must
                                // pass for ReleaseActivity to open.
                                if (Network.isNetworkConnected(mContext)) {
                                    Intent intent1 = new Intent(mContext, ReleaseActivity.class);
                                    intent1.putExtra("formType",formType);
                                    // formType doubles as the request code, so the result comes
                                    // back as 1 or 2 depending on the tab.
                                    startActivityForResult(intent1, formType);
                                } else {
                                    ToastUtils.showToast(mContext, "请开启网络");
                                }
                            } else {
                                Intent intent = new Intent(mContext, UserLoginActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                }
                break;
            case R.id.tv_history:
                // History opens regardless of login or network state.
                startActivity(new Intent(mContext, MyReleaseActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Supplies the two pages: position 0 gets RecommendFragment.newInstance(2, 1) and position 1
     * gets RecommendFragment.newInstance(1, 3).
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads title by index. Positions are bounded by getCount, which is the array's
            // length.
            return title[position];
        }


        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return RecommendFragment.newInstance(2, 1);
            } else if (position == 1) {
                return RecommendFragment.newInstance(1, 3);
            }
            return null;
        }

        @Override
        public int getCount() {
            return title.length;
        }
    }
}
