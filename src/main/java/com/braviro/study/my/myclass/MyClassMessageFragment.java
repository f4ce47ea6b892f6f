/*
 * Shows one type of class message as a searchable, paged list inside MyClassMessageActivity. Each
 * load goes through messList, which posts the class id, message type, page number and keyword to
 * "/class/mess/list" and appends the returned items to dataList on the main thread. Page, keyword
 * and dataList are shared state: search, pull-to-refresh and a result from the detail screen reset
 * page to 1 and clear the list first, while load-more only increments page. Tapping an item opens
 * a detail or web screen depending on its detail type. The host activity supplies the class id and
 * the progress dialog, so this fragment works only inside that activity.
 */
package com.braviro.study.my.myclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.MsgListAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.MessageBean;
import com.braviro.study.my.classmanage.MessageDetailActivity;
import com.braviro.study.my.classmanage.MessageWebViewActivity;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.view.CommItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MyClassMessageFragment extends Fragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.ed_search)
    ClearableEditTextToLogin edSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    private MsgListAdapter adapter;
    /**
     * Message type sent to the server; replaced by the "messType" argument in onCreateView,
     * otherwise it stays 1.
     */
    private int messType = 1;
    /**
     * 1-based page number. Reset to 1 whenever dataList is cleared, and raised by one for each
     * load-more.
     */
    private int page = 1;
    /**
     * Holds every page loaded since the last reset; the adapter is given this whole list after
     * each page is appended.
     */
    private List<MessageBean.DataBean.MessageListBean> dataList = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * Null until a search is made, and sent as the "keyword" parameter in either case.
     */
    private String keyword;
    /**
     * Cast to MyClassMessageActivity to show and close the progress dialog, which requires that
     * activity as the host.
     */
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Stores the type in the arguments so it can be read again when the view is created.
     */
    public static MyClassMessageFragment newInstance(int messType) {
        Bundle args = new Bundle();
        args.putInt("messType", messType);
        MyClassMessageFragment fragment = new MyClassMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The type is read before initData so the first request already uses it.
        if (getArguments() != null) {
            messType = getArguments().getInt("messType");
        }
        initView();
        initData();
        return view;
    }

    private void initView() {
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Adds a divider between list rows, drawn in the F6 colour with a size value of 10.
        CommItemDecoration decoration = new CommItemDecoration(getContext(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.common_black_color_F6), 10);
        recycleView.addItemDecoration(decoration);
        adapter = new MsgListAdapter(getActivity());
        recycleView.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(this);
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search; other actions return false
                // and are handled as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    InputMethodManager imm = (InputMethodManager) edSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard using the activity window's token, so results are not
                    // covered by the keyboard.
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    keyword = edSearch.getText().toString();
                    // Resets to page 1 and empties the list before loading, so the search results
                    // replace the old rows instead of being appended to them.
                    page = 1;
                    dataList.clear();
                    messList();
                    return true;

                }
                return false;
            }
        });

        adapter.setOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<MessageBean.DataBean.MessageListBean>() {
            @Override
            public void onItemClick(View v, int position, MessageBean.DataBean.MessageListBean data) {
                // Type 1 opens the detail screen and waits for a result (request code 1); type 2
                // opens a web view with no result; any other type does nothing.
                if (data.getDetailType() == 1) {
                    Intent intent = new Intent(getContext(), MessageDetailActivity.class);
                    intent.putExtra("MessageListBean", data);
                    startActivityForResult(intent, 1);
                } else if (data.getDetailType() == 2) {
                    Intent intent = new Intent(getContext(), MessageWebViewActivity.class);
                    intent.putExtra("MessageListBean", data);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from the detail screen reloads the list from page 1.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            String key = data.getStringExtra("key");
            page = 1;
            dataList.clear();
            messList();
        }
    }

    private void initData() {
        messList();
    }

    private void messList() {
        // Re-enables load-more in case an earlier empty page turned it off.
        refresh.setNoMoreData(false);
        ((MyClassMessageActivity) mContext).showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        // The class id is taken from the host activity each time a request is built.
        params.put("classId", ((MyClassMessageActivity) getActivity()).classId + "");
        params.put("messType", messType + "");
        params.put("pageNo", page + "");
        params.put("keyword", keyword);
        GeneratorHy.creatRequest(getContext(), "/class/mess/list", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    ReqException.check(result, getContext());
                    // The UI work is posted to the main looper, so the callback's thread does not
                    // matter; a response rejected by ReqException.check goes to the catch block
                    // instead.
                    Handler handler = new Handler(Looper.getMainLooper());
                    //在主线程中执行
                    handler.post(() -> {
                        ((MyClassMessageActivity) mContext).closeProgressDialog();
                        if (refresh != null) {
                            refresh.finishRefresh();
                            refresh.finishLoadMore();
                        }
                        MessageBean messageBean = new Gson().fromJson(result, MessageBean.class);
                        if (messageBean.getStatus() == 0) {
                            // Stops if the host is finishing or the view has been unbound, because
                            // refresh and the other views are nulled by unbind.
                            if (((MyClassMessageActivity) mContext).isFinishing() || refresh == null) {
                                return;
                            }
                            // The list stays visible if rows are already loaded or the new page
                            // has any. For example, page 2 returning an empty list with 10 rows
                            // loaded keeps the 10 rows and adds nothing; only a first load with no
                            // rows shows the empty image.
                            if ((dataList != null && dataList.size() > 0) || (messageBean.getData().getMessageList() != null && messageBean.getData().getMessageList().size() > 0)) {
                                noDataIv.setVisibility(View.GONE);
                                recycleView.setVisibility(View.VISIBLE);
                                // A null message list is what marks the end of the data; an empty
                                // list only finishes the load-more without turning it off.
                                if (messageBean.getData().getMessageList() != null) {
                                    refresh.finishLoadMore();
                                    dataList.addAll(messageBean.getData().getMessageList());
                                    adapter.setDatas(dataList);
                                } else {
                                    refresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                noDataIv.setVisibility(View.VISIBLE);
                                recycleView.setVisibility(View.GONE);
                            }
                        }
                    });
                } catch (ReqException | JSONException e) {
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(() -> {
                        ((MyClassMessageActivity) mContext).closeProgressDialog();
                        if (refresh != null) {
                            refresh.finishRefresh();
                            refresh.finishLoadMore();
                        }
                    });
                }
            }

            @Override
            public void onError(String msg) {
                // On error the dialog and the refresh and load-more indicators are reset, and a
                // page raised by onLoadMore is stepped back.
                Handler handler = new Handler(Looper.getMainLooper());
                //在主线程中执行
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((MyClassMessageActivity) mContext).closeProgressDialog();
                        // Keeps page at 1 or more, so a failed first page or refresh is not
                        // stepped back to 0.
                        if (page > 1) {
                            page--;
                        }
                        if (refresh != null) {
                            refresh.finishRefresh();
                            refresh.finishLoadMore();
                        }
                    }
                });
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; any later callback sees them as null, which the null checks on
        // refresh guard against.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Same reset-and-reload steps as the keyboard's search action.
        keyword = edSearch.getText().toString();
        page = 1;
        dataList.clear();
        messList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raises the page before the request; onError lowers it again if the request fails.
        page++;
        messList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts over from page 1 with an empty list, keeping the current keyword.
        page = 1;
        dataList.clear();
        messList();
    }
}
