/*
 * Shows a paged product list in a two-column staggered grid, narrowed by a keyword box and a
 * filter panel with three settings: course form, subject type and catalog entry. The host activity
 * sets activityType, and that value picks whether mContext1 or mContext2 serves as context,
 * progress-dialog owner and toast target in every branch. On creation the subject-type dictionary
 * is requested; its callback then requests the catalog for the chosen type, and each product-list
 * request is built from the current filter fields plus the page counter. Responses are parsed on a
 * Handler, and the footer state they set drives endless scrolling. Without a user id, each load
 * opens the login screen instead.
 */
package com.braviro.study.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.CourseCaTypeAdapter;
import com.braviro.study.adapter.CourseCatalogAdapter;
import com.braviro.study.adapter.ShopAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanCommonSubjects;
import com.braviro.study.javaBean.BeanProductProductList;
import com.braviro.study.javaBean.BeanUpGrad;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.user.UserLoginActivity;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.refresh.EndlessRecyclerOnScrollListener;
import com.braviro.study.util.refresh.LoadingFooter;
import com.braviro.study.view.ptr.MyPtrHandler;
import com.braviro.study.view.ptr.MyPtrRefresher;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements three item-click callbacks; the three onItemClick overloads are told apart only by
 * parameter types: catalog entries and subject types (both with a position) and products (bean
 * only).
 */
public class ShopFragment extends Fragment implements View.OnClickListener, CourseCatalogAdapter.OnItemClickLitener,
        ShopAdapter.OnItemClickLitener, CourseCaTypeAdapter.OnItemClickLitener {

    //顶部栏部分
    @BindView(R.id.btn_back)
    ImageView btnBack;
    /**
     * Every edit to this box reloads page 1 through the TextWatcher set up in init, without
     * closing the filter panel.
     */
    @BindView(R.id.et_screen)
    ClearableEditTextToLogin etScreen;
    @BindView(R.id.iv_magnifier)
    ImageView ivMagnifier;
    /**
     * This icon and tvScreen both toggle the filter panel through selectPage.
     */
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.tv_screen)
    TextView tvScreen;

    //课程
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.refresh_layout)
    PtrFrameLayout refreshLayout;
    /**
     * Holds the product list and the load-more footer; the footer state read from it decides
     * whether another page may be requested.
     */
    private ShopAdapter mAdapter;
    /**
     * Shown in place of listRv when page 1 comes back empty or with a nonzero status; a later page
     * 1 with data hides it again.
     */
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;

    //筛选部分（底部弹出层部分）
    @BindView(R.id.course_class_all_tv)
    TextView courseClassAllTv;
    /**
     * The three course-form labels mark the selection only by colour: the theme colour for the
     * chosen one and the 80% black colour for the rest.
     */
    @BindView(R.id.course_class_online_tv)
    TextView courseClassOnlineTv;
    @BindView(R.id.course_class_offline_tv)
    TextView courseClassOfflineTv;
    @BindView(R.id.course_class_ll)
    LinearLayout courseClassLl;
    /**
     * Horizontal list of subject types filled by getCommonDicts; its choice is tracked by value
     * string, not by position.
     */
    @BindView(R.id.list_course_type_rv)
    RecyclerView listCourseTypeRv;
    @BindView(R.id.course_type_ll)
    LinearLayout courseTypeLl;
    /**
     * Horizontal list of catalog entries filled by getCommonSubjects; its choice is tracked by
     * position, while courseCatalog holds the matching id.
     */
    @BindView(R.id.list_course_catalog_rv)
    RecyclerView listCourseCatalogRv;
    @BindView(R.id.course_catalog_ll)
    LinearLayout courseCatalogLl;
    @BindView(R.id.clear_btn)
    Button clearBtn;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    /**
     * Tapping this view or selectPopBg hides the panel; the visibility of selectPopBg is the
     * panel's only open or closed state.
     */
    @BindView(R.id.select_pop_empty_view)
    View selectPopEmptyView;
    @BindView(R.id.select_pop_bg)
    LinearLayout selectPopBg;

    /**
     * Set only when the host is ShopActivity; it stays null in the tab host.
     */
    private ShopActivity mContext2;
    /**
     * Set only when the host is MainActivity; it stays null in the ShopActivity host.
     */
    private MainActivity mContext1;
    /**
     * Most UI and callback code branches on 1 or 2, while the request calls use a ternary that
     * picks mContext2 for any value other than 1.
     */
    private int activityType = 0;//0代表只是Fragment，1代表是在tab主页Activity里，2代表是在课程Activity里

    /**
     * Page 1 replaces this reference with the server's list; later pages append to it.
     */
    private List<BeanProductProductList.DataBean.ProductListBean> mDatas = new ArrayList<>();
    //翻页
    private int page = 1;
    /**
     * Page size sent as pageSize; a page holding fewer items than this marks the list as finished.
     */
    private int rows = 10;

    /**
     * Created with the no-argument constructor, so each Handler binds to the looper of the thread
     * that builds the fragment, and posted runnables run there. handler serves product lists,
     * handler2 catalog subjects and handler3 the type dictionary.
     */
    private Handler handler = new Handler();
    private Handler handler2 = new Handler();
    private Handler handler3 = new Handler();

    //筛选（底部弹出层部分）
    private CourseCaTypeAdapter mTypeAdapter;
    private CourseCatalogAdapter mCatalogAdapter;
    /**
     * 0 leaves productType out of the request; the online and offline labels set 1 and 2.
     */
    private int courseClass = 0;//全部
    /**
     * Empty string means every subject type. It is always sent as subjectTypeId, and as type when
     * loading the catalog.
     */
    private String subjectType = "";
    /**
     * Catalog entry id; 0 is the prepended entry for all and leaves subjectId out of the product
     * request.
     */
    private int courseCatalog = 0;//全部

    /**
     * Last parsed product-list response; it is overwritten by each reply.
     */
    private BeanProductProductList bean;

    /**
     * The order matters: the host is detected first, because init and initAdapter branch on
     * activityType. Binding must come before init touches the views, and initAdapter must create
     * the adapters before cleanTheSelect calls setChoice on them. The dictionary and product
     * requests both run asynchronously, so the filter panel fills in independently of the first
     * product page.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_shop, container, false);

        // Only MainActivity and ShopActivity hosts are recognised; any other host leaves
        // activityType at 0 and both context fields null.
        if (getActivity() instanceof MainActivity) {
            mContext1 = (MainActivity) getActivity();
            activityType = 1;
        } else if (getActivity() instanceof ShopActivity) {
            mContext2 = (ShopActivity) getActivity();
            activityType = 2;
        }

        ButterKnife.bind(this, inflate);
        // Registered here and unregistered in onDestroyView, so the fragment receives
        // "refresh_info" messages only while its view exists.
        EventBus.getDefault().register(this);

        init();
        initAdapter();

        // The dictionary load is skipped quietly when offline; unlike the click handlers, no toast
        // is shown here.
        if (activityType == 1) {
            if (Network.isNetworkConnected(mContext1)) {
                getCommonDicts();
            }
        } else if (activityType == 2) {
            if (Network.isNetworkConnected(mContext2)) {
                getCommonDicts();
            }
        }

        // Resets all three filter fields and their highlights before the first product request, so
        // that request carries only the keyword (empty at this point) and paging.
        cleanTheSelect();

        // With no logged-in user, the first page is not requested and the login screen opens
        // instead; the list stays empty until something triggers another load.
        if (!TextUtils.isEmpty(PV.userId)) {
            if (activityType == 1) {
                if (Network.isNetworkConnected(mContext1)) {
                    getProductProductList(true);
                }
            } else if (activityType == 2) {
                if (Network.isNetworkConnected(mContext2)) {
                    getProductProductList(true);
                }
            }
        } else {
            Intent intent;
            if (activityType == 1) {
                intent = new Intent(mContext1, UserLoginActivity.class);
            } else {
                intent = new Intent(mContext2, UserLoginActivity.class);
            }
            startActivity(intent);
        }

        return inflate;
    }

    /**
     * Wires every clickable view to onClick, attaches the search TextWatcher, and shows the back
     * button only in the ShopActivity host.
     */
    private void init() {
        btnBack.setOnClickListener(this);
        ivScreen.setOnClickListener(this);
        tvScreen.setOnClickListener(this);
        courseClassAllTv.setOnClickListener(this);
        courseClassOfflineTv.setOnClickListener(this);
        courseClassOnlineTv.setOnClickListener(this);

        clearBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

        selectPopEmptyView.setOnClickListener(this);
        selectPopBg.setOnClickListener(this);
        ivMagnifier.setOnClickListener(this);

        // afterTextChanged fires on each insertion or deletion, so typing "abc" issues three
        // page-1 requests, one per character, each with the keyword as it stands at that moment.
        etScreen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (activityType == 1) {
                    if (Network.isNetworkConnected(mContext1)) {
                        confirmTheSelect(false);
                    } else {
                        ToastUtils.showToast(mContext1, "请开启网络");
                    }
                } else if (activityType == 2) {
                    if (Network.isNetworkConnected(mContext2)) {
                        confirmTheSelect(false);
                    } else {
                        ToastUtils.showToast(mContext2, "请开启网络");
                    }
                }
            }
        });

        // The back arrow is hidden in the tab host, where there is nothing to close; onClick's
        // back branch calls mContext2, which is set only in the ShopActivity host.
        if (activityType == 1) {
            btnBack.setVisibility(View.GONE);
        } else if (activityType == 2) {
            btnBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both branches build the same catalog, type and product lists, pull-to-refresh handler and
     * load-more listener; they differ only in which host reference is passed as context.
     */
    private void initAdapter() {
        if (activityType == 1) {
            //顶部课程目录适配器
            mCatalogAdapter = new CourseCatalogAdapter(mContext1);
            mCatalogAdapter.setOnItemClickLitener(this);
            listCourseCatalogRv.setLayoutManager(new LinearLayoutManager(mContext1, LinearLayoutManager.HORIZONTAL, false)); //设置orientation
            listCourseCatalogRv.setItemAnimator(new DefaultItemAnimator());
            listCourseCatalogRv.setAdapter(mCatalogAdapter);
            //课程类型adapter
            mTypeAdapter = new CourseCaTypeAdapter(mContext1);
            mTypeAdapter.setOnItemClickLitener(this);
            listCourseTypeRv.setLayoutManager(new LinearLayoutManager(mContext1, LinearLayoutManager.HORIZONTAL, false)); //设置orientation
            listCourseTypeRv.setItemAnimator(new DefaultItemAnimator());
            listCourseTypeRv.setAdapter(mTypeAdapter);

            //商城适配器
            mAdapter = new ShopAdapter(mContext1);
            mAdapter.setOnItemClickLitener(this);
            // Two vertical columns; the size-2 array below matches this span count.
            final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
            listRv.setLayoutManager(layoutManager);
            listRv.setItemAnimator(new DefaultItemAnimator());
            listRv.setAdapter(mAdapter);
            listRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Once scrolling settles with position 1 as the first fully visible item in
                    // either column, the spans are reassigned; other stop positions keep the
                    // current layout.
                    int[] firstPositions = new int[2];
                    layoutManager.findFirstCompletelyVisibleItemPositions(firstPositions);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && (firstPositions[0] == 1 || firstPositions[1] == 1)) {
                        //解决item顺序错乱的问题 调用invalidateSpanAssignments（）重新布局
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            });

            //refresh
            refreshLayout.setHeaderView(new MyPtrRefresher(mContext1));
            refreshLayout.addPtrUIHandler(new MyPtrHandler(mContext1, refreshLayout));
            refreshLayout.setPtrHandler(new PtrHandler() {

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
                    // Uses listRv instead of the passed content view, so a pull-down is allowed
                    // only when the product list is scrolled to its top.
                    return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, listRv, view2);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                    //下拉刷新监听
                    cleanTheSelect();

                    if (!TextUtils.isEmpty(PV.userId)) {
                        getProductProductList(true);
                    } else {
                        Intent intent;
                        if (activityType == 1) {
                            intent = new Intent(mContext1, UserLoginActivity.class);
                        } else {
                            intent = new Intent(mContext2, UserLoginActivity.class);
                        }
                        startActivity(intent);
                    }

                    refreshLayout.refreshComplete();
                }
            });

            // 上拉加载监听
            listRv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                @Override
                public void onLoadNextPage(View view) {
                    super.onLoadNextPage(view);
                    LoadingFooter.State state = mAdapter.getDefaultFooterStatus(mContext1);
                    if (state == LoadingFooter.State.TheEnd) {
                        return;
                    }
                    if (state == LoadingFooter.State.Loading) {
                        return;
                    }
                    mAdapter.setDefaultFooterStatus(mContext1, LoadingFooter.State.Loading);

                    if (!TextUtils.isEmpty(PV.userId)) {
                        getProductProductList(false);
                    } else {
                        Intent intent;
                        if (activityType == 1) {
                            intent = new Intent(mContext1, UserLoginActivity.class);
                        } else {
                            intent = new Intent(mContext2, UserLoginActivity.class);
                        }
                        startActivity(intent);
                    }
                }
            });

        } else if (activityType == 2) {
            //顶部课程目录适配器
            mCatalogAdapter = new CourseCatalogAdapter(mContext2);
            // Same setup as the tab-host branch above, with mContext2 as the context for every
            // adapter, refresher and footer call.
            mCatalogAdapter.setOnItemClickLitener(this);
            listCourseCatalogRv.setLayoutManager(new LinearLayoutManager(mContext2, LinearLayoutManager.HORIZONTAL, false)); //设置orientation
            listCourseCatalogRv.setItemAnimator(new DefaultItemAnimator());
            listCourseCatalogRv.setAdapter(mCatalogAdapter);
            //课程类型adapter
            mTypeAdapter = new CourseCaTypeAdapter(mContext2);
            mTypeAdapter.setOnItemClickLitener(this);
            listCourseTypeRv.setLayoutManager(new LinearLayoutManager(mContext2, LinearLayoutManager.HORIZONTAL, false)); //设置orientation
            listCourseTypeRv.setItemAnimator(new DefaultItemAnimator());
            listCourseTypeRv.setAdapter(mTypeAdapter);

            //商城适配器
            mAdapter = new ShopAdapter(mContext2);
            mAdapter.setOnItemClickLitener(this);
            final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
            listRv.setLayoutManager(layoutManager);
            listRv.setItemAnimator(new DefaultItemAnimator());
            listRv.setAdapter(mAdapter);
            listRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    int[] firstPositions = new int[2];
                    layoutManager.findFirstCompletelyVisibleItemPositions(firstPositions);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && (firstPositions[0] == 1 || firstPositions[1] == 1)) {
                        //解决item顺序错乱的问题 调用invalidateSpanAssignments（）重新布局
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            });

            //refresh
            refreshLayout.setHeaderView(new MyPtrRefresher(mContext2));
            refreshLayout.addPtrUIHandler(new MyPtrHandler(mContext2, refreshLayout));
            refreshLayout.setPtrHandler(new PtrHandler() {

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
                    return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, listRv, view2);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                    //下拉刷新监听
                    cleanTheSelect();

                    if (!TextUtils.isEmpty(PV.userId)) {
                        getProductProductList(true);
                    } else {
                        Intent intent;
                        if (activityType == 1) {
                            intent = new Intent(mContext1, UserLoginActivity.class);
                        } else {
                            intent = new Intent(mContext2, UserLoginActivity.class);
                        }
                        startActivity(intent);
                    }

                    refreshLayout.refreshComplete();
                }
            });

            // 上拉加载监听
            listRv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                @Override
                public void onLoadNextPage(View view) {
                    super.onLoadNextPage(view);
                    LoadingFooter.State state = mAdapter.getDefaultFooterStatus(mContext2);
                    if (state == LoadingFooter.State.TheEnd) {
                        return;
                    }
                    if (state == LoadingFooter.State.Loading) {
                        return;
                    }
                    mAdapter.setDefaultFooterStatus(mContext2, LoadingFooter.State.Loading);

                    if (!TextUtils.isEmpty(PV.userId)) {
                        getProductProductList(false);
                    } else {
                        Intent intent;
                        if (activityType == 1) {
                            intent = new Intent(mContext1, UserLoginActivity.class);
                        } else {
                            intent = new Intent(mContext2, UserLoginActivity.class);
                        }
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Requests one page of products with the current filters and paging; isRefresh chooses between
     * restarting at page 1 and fetching the next page. The response is checked, then parsed and
     * applied on handler: page 1 replaces the list, later pages append, and the page size decides
     * whether the footer shows Normal or TheEnd.
     */
    private void getProductProductList(final boolean isRefresh) {
        if (activityType == 1) {
            mContext1.showProgressDialog();
        } else if (activityType == 2) {
            mContext2.showProgressDialog();
        }
        // The page changes before the request is sent. After a refresh and two load-more scrolls,
        // page is 3; if that third request fails, onError puts it back to 2, so the next scroll
        // asks for page 3 again.
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        Map<String, Object> map = new HashMap<>();
        // userId is added only when present; every caller checks PV.userId first, so in practice
        // it is always sent.
        if (!TextUtils.isEmpty(PV.userId)) {
            map.put("userId", PV.userId);
        }
        map.put("pageNo", page);
        map.put("pageSize", rows);

        // The keyword is sent only when the box is non-empty; an empty box means no keyword
        // filter.
        if (!TextUtils.isEmpty(etScreen.getText().toString())) {
            map.put("keyWord", etScreen.getText().toString());
        }
        // A zero productType or subjectId means all, so the key is omitted instead of sent as 0.
        if (courseClass != 0) {
            map.put("productType", courseClass);
        }
        if (courseCatalog != 0) {
            map.put("subjectId", courseCatalog);
        }
        // Unlike the two numeric filters, subjectTypeId is always sent, as an empty string when no
        // type is chosen.
        map.put("subjectTypeId", subjectType);//subjectType value

        GeneratorHy.creatRequest(activityType == 1 ? mContext1 : mContext2, "product/productList", map, true,
                new CommonOkhttpReqListener() {

                    @Override
                    public void onSuccess(final String response) {
                        try {
                            if (activityType == 1) {
                                ReqException.check(response, mContext1);
                            } else if (activityType == 2) {
                                ReqException.check(response, mContext2);
                            }

                            // Parsing and view changes run later on handler's looper, while the
                            // progress dialog closes right after posting; the dialog may therefore
                            // close before the list updates.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    bean = JsonUtil.fromJson(response, BeanProductProductList.class);

                                    // A nonzero status is treated like an empty result: on page 1
                                    // the no-data image replaces the list, and on later pages the
                                    // footer shows TheEnd so scrolling stops requesting.
                                    if (bean.getStatus() != 0) {
                                        if (page == 1) {
                                            noDataIv.setVisibility(View.VISIBLE);
                                            listRv.setVisibility(View.GONE);
                                        } else {
                                            if (activityType == 1) {
                                                mAdapter.setDefaultFooterStatus(mContext1, LoadingFooter.State.TheEnd);
                                            } else if (activityType == 2) {
                                                mAdapter.setDefaultFooterStatus(mContext2, LoadingFooter.State.TheEnd);
                                            }
                                        }
                                    } else {
                                        if (CollectorUtils.isEmpty(bean.getData().getProductList())) {//全部加载完成（没有数据了）
                                            if (page == 1) {
                                                noDataIv.setVisibility(View.VISIBLE);
                                                listRv.setVisibility(View.GONE);
                                            } else {
                                                if (activityType == 1) {
                                                    mAdapter.setDefaultFooterStatus(mContext1, LoadingFooter.State.TheEnd);
                                                } else if (activityType == 2) {
                                                    mAdapter.setDefaultFooterStatus(mContext2, LoadingFooter.State.TheEnd);
                                                }
                                            }
                                        } else {//继续加载
                                            // Worked example with rows = 10: page 1 returns 10
                                            // items, replaces the list and leaves the footer
                                            // Normal. Page 2 returns 4 items, which are appended
                                            // for a total of 14, and since 4 < 10 the footer
                                            // becomes TheEnd.
                                            if (page == 1) {
                                                noDataIv.setVisibility(View.GONE);
                                                listRv.setVisibility(View.VISIBLE);

                                                mDatas.clear();
                                                mDatas = bean.getData().getProductList();
                                                mAdapter.setData(mDatas);
                                            } else {
                                                mDatas.addAll(bean.getData().getProductList());
                                                mAdapter.addData(mDatas);
                                            }
                                            mAdapter.notifyDataSetChanged();

                                            // A page of exactly rows items leaves the footer
                                            // Normal, so one more request is made; if that page
                                            // comes back empty, the branch above sets TheEnd.
                                            if (bean.getData().getProductList().size() < rows) {//全部加载完成（没有数据了）
                                                if (activityType == 1) {
                                                    mAdapter.setDefaultFooterStatus(mContext1, LoadingFooter.State.TheEnd);
                                                } else if (activityType == 2) {
                                                    mAdapter.setDefaultFooterStatus(mContext2, LoadingFooter.State.TheEnd);
                                                }
                                            } else {
                                                if (activityType == 1) {
                                                    mAdapter.setDefaultFooterStatus(mContext1, LoadingFooter.State.Normal);
                                                } else if (activityType == 2) {
                                                    mAdapter.setDefaultFooterStatus(mContext2, LoadingFooter.State.Normal);
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                            if (activityType == 1) {
                                mContext1.closeProgressDialog();
                            } else if (activityType == 2) {
                                mContext2.closeProgressDialog();
                            }
                        } catch (ReqException e) {
                            if (activityType == 1) {
                                mContext1.closeProgressDialog();
                                ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext1, "获取失败");
                            } else if (activityType == 2) {
                                mContext2.closeProgressDialog();
                                ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext2, "获取失败");
                            }
                        } catch (Exception e) {
                            if (activityType == 1) {
                                mContext1.closeProgressDialog();
                            } else if (activityType == 2) {
                                mContext2.closeProgressDialog();
                            }
                            e.printStackTrace();
                        }
                    }

                    // Transport failure. For a next-page load, the page counter and footer are
                    // rolled back on handler so the same page can be retried. For a refresh, only
                    // the dialog is closed.
                    @Override
                    public void onError(String msg) {
                        if (activityType == 1) {
                            mContext1.closeProgressDialog();
                        } else if (activityType == 2) {
                            mContext2.closeProgressDialog();
                        }
                        if (!isRefresh) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    page -= 1;
                                    if (activityType == 1) {
                                        mAdapter.setDefaultFooterStatus(mContext1, LoadingFooter.State.Normal);
                                    } else if (activityType == 2) {
                                        mAdapter.setDefaultFooterStatus(mContext2, LoadingFooter.State.Normal);
                                    }
                                }
                            });
                        }
                    }
                });

    }

    /**
     * Loads the subject-type dictionary (type SUBJECT_TYPE). On success it puts a synthetic entry
     * for all at the top, resets subjectType to match that entry, and then loads the catalog for
     * that type; a nonzero status shows the server message instead.
     */
    private void getCommonDicts() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "SUBJECT_TYPE");

        GeneratorHy.creatRequest(activityType == 1 ? mContext1 : mContext2, "common/dicts", map, true,
                new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            if (activityType == 1) {
                                ReqException.check(response, mContext1);
                            } else if (activityType == 2) {
                                ReqException.check(response, mContext2);
                            }

                            handler3.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanUpGrad bean = JsonUtil.fromJson(response, BeanUpGrad.class);

                                    if (bean.getStatus() == 0) {
                                        // The synthetic entry has id 0 and an empty value, so
                                        // setChoice("") below, and cleanTheSelect, both highlight
                                        // it; selecting it through onItemClick sets subjectType to
                                        // "".
                                        BeanUpGrad.DataBeanX.DataBean dd = new BeanUpGrad.DataBeanX.DataBean();
                                        dd.setId(0);
                                        dd.setName("全部");
                                        dd.setValue("");

                                        List<BeanUpGrad.DataBeanX.DataBean> beans = new ArrayList<>();
                                        beans.add(dd);
                                        beans.addAll(bean.getData().getData());

                                        // subjectType is reset before getCommonSubjects runs,
                                        // because that request reads it as its type parameter; the
                                        // catalog is therefore always loaded for all types here.
                                        subjectType = "";//默认
                                        mTypeAdapter.setDatas(beans);
                                        mTypeAdapter.setChoice("");

                                        getCommonSubjects();
                                    } else {
                                        if (activityType == 1) {
                                            ToastUtils.showToast(mContext1, bean.getMessage());
                                        } else if (activityType == 2) {
                                            ToastUtils.showToast(mContext2, bean.getMessage());
                                        }
                                    }
                                }
                            });
                            if (activityType == 1) {
                                mContext1.closeProgressDialog();
                            } else if (activityType == 2) {
                                mContext2.closeProgressDialog();
                            }
                        } catch (ReqException kre) {
                            // Logs the check failure under the "cj" tag before showing the error
                            // toast.
                            Log.i("cj", " kre = " + kre.getMessage());
                            if (activityType == 1) {
                                ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext1, "获取失败");
                                mContext1.closeProgressDialog();
                            } else if (activityType == 2) {
                                ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext2, "获取失败");
                                mContext2.closeProgressDialog();
                            }
                        } catch (Exception e) {
                            Log.i("cj", " e = " + e.getMessage());
                            if (activityType == 1) {
                                mContext1.closeProgressDialog();
                            } else if (activityType == 2) {
                                mContext2.closeProgressDialog();
                            }
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (activityType == 1) {
                            mContext1.closeProgressDialog();
                        } else if (activityType == 2) {
                            mContext2.closeProgressDialog();
                        }
                    }
                });
    }

    /**
     * Loads the catalog entries for the current subjectType and puts a synthetic entry with id 0
     * at the top. Each success resets the catalog choice to that entry, so a catalog pick made
     * under the previous type never carries over.
     */
    private void getCommonSubjects() {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(PV.userId)) {
            map.put("userId", PV.userId);
        }
        // An empty subjectType is sent as an empty type, matching the all entry in the type list.
        map.put("type", subjectType);

        GeneratorHy.creatRequest(activityType == 1 ? mContext1 : mContext2, "common/subjects", map, true,
                new CommonOkhttpReqListener() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            if (activityType == 1) {
                                ReqException.check(response, mContext1);
                            } else if (activityType == 2) {
                                ReqException.check(response, mContext2);
                            }

                            handler2.post(new Runnable() {
                                @Override
                                public void run() {
                                    BeanCommonSubjects bean = JsonUtil.fromJson(response, BeanCommonSubjects.class);

                                    if (bean.getStatus() == 0) {
                                        //全部
                                        BeanCommonSubjects.DataBeanX.DataBean dd = new BeanCommonSubjects.DataBeanX.DataBean();
                                        dd.setId(0);
                                        dd.setName("全部");
                                        dd.setType(0);
                                        dd.setSort(0);

                                        List<BeanCommonSubjects.DataBeanX.DataBean> beans = new ArrayList<>();
                                        beans.add(dd);

                                        // If the server returns no entries, the catalog shows only
                                        // the synthetic all entry.
                                        if (!CollectorUtils.isEmpty(bean.getData().getData())) {
                                            beans.addAll(bean.getData().getData());
                                        }

                                        mCatalogAdapter.setDatas(beans);

                                        // The catalog is shown on "全部", and courseCatalog is
                                        // reset to match.
                                        courseCatalog = 0;
                                        mCatalogAdapter.setChoice(0);
                                    } else {
                                        if (activityType == 1) {
                                            ToastUtils.showToast(mContext1, bean.getMessage());
                                        } else if (activityType == 2) {
                                            ToastUtils.showToast(mContext2, bean.getMessage());
                                        }
                                    }
                                }
                            });
                            if (activityType == 1) {
                                mContext1.closeProgressDialog();
                            } else if (activityType == 2) {
                                mContext2.closeProgressDialog();
                            }
                        } catch (ReqException kre) {
                            if (activityType == 1) {
                                mContext1.closeProgressDialog();
                                ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext1, "获取失败");
                            } else if (activityType == 2) {
                                mContext2.closeProgressDialog();
                                ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext2, "获取失败");
                            }
                        } catch (Exception e) {
                            if (activityType == 1) {
                                mContext1.closeProgressDialog();
                            } else if (activityType == 2) {
                                mContext2.closeProgressDialog();
                            }
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (activityType == 1) {
                            mContext1.closeProgressDialog();
                        } else if (activityType == 2) {
                            mContext2.closeProgressDialog();
                        }
                    }
                });
    }

    /* 点击确定 */
    private void confirmTheSelect(boolean isClosePop) {
        // isClosePop is true for the confirm button and the magnifier, and false for the text
        // watcher, so typing reloads results without closing the filter panel.
        if (isClosePop) {
            //收起筛选框
            hideTheSelectPop();
        }

        // Every reload restarts at page 1 with whatever filters are selected at that moment;
        // filter taps alone never trigger a request.
        if (!TextUtils.isEmpty(PV.userId)) {
            getProductProductList(true);
        } else {
            Intent intent;
            if (activityType == 1) {
                intent = new Intent(mContext1, UserLoginActivity.class);
            } else {
                intent = new Intent(mContext2, UserLoginActivity.class);
            }
            startActivity(intent);
        }
    }

    /* 清除全部筛选 */
    private void cleanTheSelect() {
        //1课程形式
        courseClass = 0;//默认
        // Only resets filter state and highlights; it makes no request. The clear button therefore
        // leaves the current results until confirm or search is pressed, while the pull-to-refresh
        // and onCreateView callers reload right after.
        courseClassAllTv.setTextColor(getResources().getColor(R.color.the_theme_color));
        courseClassOfflineTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
        courseClassOnlineTv.setTextColor(getResources().getColor(R.color.common_black_color_80));

        //2课程类型
        subjectType = "";//默认
        // The empty value matches the all entry prepended in getCommonDicts, so that entry shows
        // as selected.
        mTypeAdapter.setChoice("");
        mTypeAdapter.notifyDataSetChanged();
        //3课程目录
        courseCatalog = 0;//默认
        // Position 0 is the all entry prepended in getCommonSubjects, and courseCatalog 0 is its
        // id.
        mCatalogAdapter.setChoice(0);
        mCatalogAdapter.notifyDataSetChanged();
    }

    //是否显示逐个顶部筛选
    private void updateTheArrowStatus(boolean isShow) {
        // The panel is open exactly when selectPopBg is visible; selectPage reads that same
        // visibility to toggle it.
        if (isShow) {
            selectPopBg.setVisibility(View.VISIBLE);
        } else {
            selectPopBg.setVisibility(View.GONE);
        }
    }

    /*  底部弹出层部分  */
    private void hideTheSelectPop() {
        updateTheArrowStatus(false);
    }

    private void showTheSelectPop() {
        updateTheArrowStatus(true);
    }

    /**
     * Toggles the panel based on the visibility of selectPopBg, so repeated taps on the filter
     * icon or label open and close it in turn.
     */
    private void selectPage() {
        //筛选
        if (selectPopBg.getVisibility() == View.VISIBLE) {
            hideTheSelectPop();
        } else {
            showTheSelectPop();
        }
    }

    /**
     * Dispatches on view id. Course-form taps only change courseClass and its highlight; the
     * change takes effect on the next confirm, search or text edit.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Reached only in the ShopActivity host, since init hides this button in the tab
                // host.
                mContext2.finish();
                break;

            // Confirm and the magnifier both reload page 1 and close the panel, but only when the
            // network is connected; otherwise a toast is shown and the panel stays open.
            case R.id.confirm_btn:
            case R.id.iv_magnifier://search
                if (activityType == 1) {
                    if (Network.isNetworkConnected(mContext1)) {
                        confirmTheSelect(true);
                    } else {
                        ToastUtils.showToast(mContext1, "请开启网络");
                    }
                } else if (activityType == 2) {
                    if (Network.isNetworkConnected(mContext2)) {
                        confirmTheSelect(true);
                    } else {
                        ToastUtils.showToast(mContext2, "请开启网络");
                    }
                }
                break;
            case R.id.iv_screen://xiala
            case R.id.tv_screen://xiala
                selectPage();
                break;

            /* 底部弹出层部分  */
            case R.id.select_pop_empty_view:
            case R.id.select_pop_bg:
                hideTheSelectPop();
                break;

            /* 清除全部筛选 */
            case R.id.clear_btn:
                cleanTheSelect();
                break;

            //课程形式
            case R.id.course_class_all_tv:
                // 0 omits productType from the request; the two cases below set 1 and 2.
                courseClass = 0;//全部
                courseClassAllTv.setTextColor(getResources().getColor(R.color.the_theme_color));
                courseClassOfflineTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
                courseClassOnlineTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
                break;
            case R.id.course_class_online_tv:
                courseClass = 1;//线上
                courseClassAllTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
                courseClassOfflineTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
                courseClassOnlineTv.setTextColor(getResources().getColor(R.color.the_theme_color));
                break;
            case R.id.course_class_offline_tv:
                courseClass = 2;//线下
                courseClassAllTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
                courseClassOfflineTv.setTextColor(getResources().getColor(R.color.the_theme_color));
                courseClassOnlineTv.setTextColor(getResources().getColor(R.color.common_black_color_80));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so each new view registers exactly once.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Catalog pick: stores the position for highlighting and the entry id for subjectId, with no
     * reload. Picking the all entry gives id 0, which drops subjectId from the next request.
     */
    @Override
    public void onItemClick(BeanCommonSubjects.DataBeanX.DataBean bean, int position) {
        if (activityType == 1) {
            if (Network.isNetworkConnected(mContext1)) {
                mCatalogAdapter.setChoice(position);
                courseCatalog = bean.getId();//内容id
                mCatalogAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToast(mContext1, "请开启网络");
            }
        } else if (activityType == 2) {
            if (Network.isNetworkConnected(mContext2)) {
                mCatalogAdapter.setChoice(position);
                courseCatalog = bean.getId();//内容id
                mCatalogAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToast(mContext2, "请开启网络");
            }
        }
    }

    /**
     * Product tap: needs a logged-in user and a network connection, then opens ShopDetailsActivity
     * from the host activity with the product id in the productId extra.
     */
    @Override
    public void onItemClick(BeanProductProductList.DataBean.ProductListBean bean) {
        if (activityType == 1) {
            if (!TextUtils.isEmpty(PV.userId)) {
                if (Network.isNetworkConnected(mContext1)) {
                    Intent intentc = new Intent(mContext1, ShopDetailsActivity.class);
                    intentc.putExtra("productId", bean.getId());
                    mContext1.startActivity(intentc);

                } else {
                    ToastUtils.showToast(mContext1, "请开启网络");
                }
            } else {
                startActivity(new Intent(mContext1, UserLoginActivity.class));
            }

        } else if (activityType == 2) {
            if (!TextUtils.isEmpty(PV.userId)) {
                if (Network.isNetworkConnected(mContext2)) {
                    Intent intentc = new Intent(mContext2, ShopDetailsActivity.class);
                    intentc.putExtra("productId", bean.getId());
                    mContext2.startActivity(intentc);

                } else {
                    ToastUtils.showToast(mContext2, "请开启网络");
                }
            } else {
                startActivity(new Intent(mContext2, UserLoginActivity.class));
            }
        }
    }

    /**
     * Subject-type pick: highlights the entry by value, stores it as subjectType, and reloads the
     * catalog for that type. The catalog callback resets courseCatalog to 0 again, so the explicit
     * reset for the all entry only matters if that reload fails.
     */
    @Override
    public void onItemClick(BeanUpGrad.DataBeanX.DataBean bean, int position) {
        if (activityType == 1) {
            if (Network.isNetworkConnected(mContext1)) {
                mTypeAdapter.setChoice(bean.getValue());
                subjectType = bean.getValue();
                if (TextUtils.isEmpty(subjectType)) {//全部
                    courseCatalog = 0;
                }
                mTypeAdapter.notifyDataSetChanged();

                getCommonSubjects();//更换课程目录
            } else {
                ToastUtils.showToast(mContext1, "请开启网络");
            }
        } else if (activityType == 2) {
            if (Network.isNetworkConnected(mContext2)) {
                mTypeAdapter.setChoice(bean.getValue());
                subjectType = bean.getValue();
                if (TextUtils.isEmpty(subjectType)) {//全部
                    courseCatalog = 0;
                }
                mTypeAdapter.notifyDataSetChanged();

                getCommonSubjects();//更换课程目录
            } else {
                ToastUtils.showToast(mContext2, "请开启网络");
            }
        }
    }

    /**
     * Delivered on the main thread. Only "refresh_info" is handled, and any other string is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String msg) {
        if (msg.equals("refresh_info")) {//收到了信息
            // With a logged-in user, page 1 is reloaded when online, and the dictionary reload
            // runs even when offline, which chains into a catalog reload and resets both type and
            // catalog choices. Without a user id, only the login screen opens.
            if (!TextUtils.isEmpty(PV.userId)) {
                if (activityType == 1) {
                    if (Network.isNetworkConnected(mContext1)) {
                        getProductProductList(true);
                    }
                } else if (activityType == 2) {
                    if (Network.isNetworkConnected(mContext2)) {
                        getProductProductList(true);
                    }
                }
                getCommonDicts();

            } else {
                Intent intent;
                if (activityType == 1) {
                    intent = new Intent(mContext1, UserLoginActivity.class);
                } else {
                    intent = new Intent(mContext2, UserLoginActivity.class);
                }
                startActivity(intent);
            }
        }
    }
}
