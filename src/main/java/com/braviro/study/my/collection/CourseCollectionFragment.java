/*
 * Shows the user's collected courses as a vertical list and opens the video player when one is
 * tapped. When the view is created, the fragment binds its views, builds the adapter with itself
 * as the click listener, and requests "course/getCourseList" once. The network callback validates
 * the reply, then posts the parsing and list update to the fragment's Handler. Only this posted
 * step touches views. Control returns through onItemClick, which checks connectivity and starts
 * AliyunPlayerActivity with the tapped item's fields. The host must be MyCollectionActivity,
 * because the progress dialog calls go through it.
 */
package com.braviro.study.my.collection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.adapter.CourseCollectionAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.home.videoplay.AliyunPlayerActivity;
import com.braviro.study.javaBean.BeanCcourseGetCourseList;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的收藏 -----------课程
 */
public class CourseCollectionFragment extends Fragment implements CourseCollectionAdapter.OnItemClickLitener {

    /**
     * Host activity, cast in onCreateView. If the fragment is attached to any other activity type,
     * the cast throws ClassCastException.
     */
    private MyCollectionActivity mContext;

    /**
     * The three view fields are null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.refresh_layout)
    PtrFrameLayout refreshLayout;

    private CourseCollectionAdapter mAdapter;

    /**
     * A Handler built without a Looper uses the Looper of the thread that constructs the fragment.
     * Posting to it moves view updates off whatever thread runs the network callback.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coursecollection, container, false);
        // mContext must be set before initAdapter and the request, since both use it.
        mContext = (MyCollectionActivity) getActivity();

        // Binding must come before initAdapter, which dereferences listRv.
        ButterKnife.bind(this, view);

        initAdapter();

        // The list is fetched again each time the fragment's view is created.
        getCourseGetCourseList();

        return view;
    }

    private void initAdapter() {
        mAdapter = new CourseCollectionAdapter(mContext);

        mAdapter.setOnItemClickLitener(this);

        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listRv.setItemAnimator(new DefaultItemAnimator());
        listRv.setAdapter(mAdapter);
    }

    /**
     * Sends the course-list request and fills the adapter on success. The progress dialog is
     * opened here and closed on every callback path.
     */
    private void getCourseGetCourseList() {
        mContext.showProgressDialog();

        Map<String, Object> mMap = new HashMap<>();
        // The userId parameter is left out of the request when PV.userId is null or empty.
        if (!TextUtils.isEmpty(PV.userId)) {
            mMap.put("userId", PV.userId);
        }
        mMap.put("sortType", 3);

        GeneratorHy.creatRequest(mContext, "course/getCourseList", mMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // check throws ReqException for a rejected reply. In that case the post below
                    // is skipped and the catch reports the error.
                    ReqException.check(response, mContext);

                    // JSON parsing and view changes happen inside the posted Runnable, on the
                    // Handler's thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            final BeanCcourseGetCourseList mCcourseGetCourseList = JsonUtil.fromJson(response, BeanCcourseGetCourseList.class);

                            // Rows are shown only when status is 0 and the nested data list is
                            // non-empty. Any other reply shows the no-data image and leaves the
                            // adapter's current rows in place.
                            if (mCcourseGetCourseList.getStatus() == 0 && !CollectorUtils.isEmpty(mCcourseGetCourseList.getData().getData())) {
                                noDataIv.setVisibility(View.GONE);
                                mAdapter.setDatas(mCcourseGetCourseList.getData().getData());

                            } else {
                                noDataIv.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    // The dialog is closed right after posting, so it may close before the
                    // Runnable has run.
                    mContext.closeProgressDialog();
                } catch (ReqException e) {
                    // A failed check is reported through ToastUtils with "获取失败" passed as the
                    // fallback text.
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");

                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    // Any other exception thrown before the post is only printed; the list is left
                    // unchanged.
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                // A transport error only closes the dialog and leaves the list as it was.
                mContext.closeProgressDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called by the adapter with the tapped row. Nothing launches while the device is offline.
     */
    @Override
    public void onItemClick(BeanCcourseGetCourseList.DataBeanX.DataBean mData) {
        if (Network.isNetworkConnected(mContext)) {
            PV.PlayAuth = "";

            Intent mIntent = new Intent(mContext, AliyunPlayerActivity.class);
            mIntent.putExtra("courseId", mData.getCourseId());
            mIntent.putExtra("courseName", mData.getCourseName());
            mIntent.putExtra("url", mData.getUrl());
            // Extras tell the player that the launch comes from the collection. Type 2 is the
            // value the code labels as a course.
            mIntent.putExtra("collection", true);
            mIntent.putExtra("type", 2);    //课程
            startActivity(mIntent);
        } else {
            // Offline taps only show a toast asking the user to turn on the network.
            ToastUtils.showToast(mContext, "请开启网络");
        }
    }

}
