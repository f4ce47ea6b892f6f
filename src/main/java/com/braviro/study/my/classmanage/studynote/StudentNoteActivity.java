/*
 * Shows one class's student notes as a paged, filterable list and lets the user reply to a note or
 * mark it as boutique with a level. Every load goes through user_task_note_class_list. It builds
 * the request from the classId extra, the page counter, the reply and boutique flags, the date
 * bounds and the search keyword, then appends the returned page to dataList, which the adapter
 * displays. Search, refresh and the filter and date confirm buttons restart from page 1 with an
 * empty list, while load-more advances the page and appends. Row button taps from the adapter
 * arrive in onItemClick. A reply tap stores the chosen note's id in the id field, and the publish
 * button and onActivityResult later read that field. Successful reply and boutique requests, and a
 * returned new note, patch the matching entries of dataList in place and redraw only those rows,
 * instead of reloading the list.
 */
package com.braviro.study.my.classmanage.studynote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.BaseAdapter;
import com.braviro.study.adapter.ClassStuNoteAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanUserInfo;
import com.braviro.study.javaBean.ClassNoteBean;
import com.braviro.study.javaBean.ResultBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.KeybordS;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.timearea.TimeUtil;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's item-click listener so row buttons report back here, and the refresh
 * layout's listener so pull-to-refresh and load-more gestures drive paging.
 */
public class StudentNoteActivity extends BaseActivity1 implements BaseAdapter.OnItemDataClickListener, OnRefreshLoadMoreListener {

    /**
     * Both codes are compared against the result code in onActivityResult, and CODE_ADD_NOTE is
     * also the request code used when starting the add-note screen.
     */
    public static final int CODE_ADD_NOTE = 0;//新增笔记/回复
    public static final int CODE_CANCLE_NOTE = 1;//取消新增笔记/回复

    @BindView(R.id.iv_go_back)
    ImageView ivGoBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_search)
    ClearableEditTextToLogin etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_magnifier)
    ImageView ivMagnifier;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;//学员列表
    @BindView(R.id.select_pop_empty_view)
    View selectPopEmptyView;
    @BindView(R.id.select_pop_bg)
    LinearLayout selectPopBg;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_publish)
    LinearLayout llPublish;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.view_publish)
    View viewPublish;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private boolean isLoad = false;//是否正在加载数据
    private ClassStuNoteAdapter adapter;
    /**
     * True while the reply panel rlPublish is shown; onItemClick uses it to decide whether a reply
     * tap opens or closes the panel, and every path that hides the panel resets it.
     */
    private boolean isPublish = false;

    //筛选相关
    @BindView(R.id.tv_nomal)
    TextView tvNomal;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_answered)
    TextView tvAnswered;
    @BindView(R.id.tv_no_answer)
    TextView tvNoAnswer;
    @BindView(R.id.tv_all_answer)
    TextView tvAllAnswer;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.course_class_ll)
    LinearLayout courseClassLl;
    @BindView(R.id.clear_btn)
    Button clearBtn;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Id of the note the reply panel targets, taken from the last reply tap in onItemClick; 0
     * means no note has been chosen, and the publish button then sends nothing.
     */
    private int id;
    /**
     * One-based page number sent as pageNo; reset to 1 by every search-style reload and
     * incremented by onLoadMore.
     */
    private int page = 1;
    /**
     * Boxed so that null can mean the "all" option is chosen; the filter taps set these, and they
     * only reach the server on the next list request.
     */
    private Integer replyFlag;
    private Integer boutiqueFlag;
    /**
     * Date the picker opens on, captured once in initView and not updated by later picks.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * A value of 0 means the bound is not set and it is left out of the request; both are set only
     * when the date confirm button is pressed.
     */
    private long startDateUnix;
    private long endDateUnix;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.et_edittext)
    ClearableEditTextToLogin etEdittext;
    /**
     * Rows accumulated across every loaded page; the same list is handed to the adapter and is
     * patched in place after replies and boutique changes.
     */
    List<ClassNoteBean.DataBeanX> dataList = new ArrayList<>();
    @BindView(R.id.rl_publish)
    RelativeLayout rlPublish;
    /**
     * Trimmed search text; an empty value leaves the keyword parameter out of the request.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_note);
        // Must run after setContentView so the @BindView fields resolve before initView touches
        // them.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.green_1), 0);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    private void initView() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); //获取当前年份
        // Calendar.MONTH counts from 0, so adding 1 turns March (2) into 3 for the picker.
        mMonth = c.get(Calendar.MONTH) + 1;//获取当前月份
        // The picker's initial day is one below today's day of the month, so on the 15th it
        // preselects 14.
        mDay = c.get(Calendar.DAY_OF_MONTH) - 1;//获取当前月份的日期号码
        adapter = new ClassStuNoteAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemDataClickListener(this);
        // Both date labels start at today, but startDateUnix and endDateUnix stay 0 until the date
        // confirm button is pressed, so the first load is not limited by date.
        String observationTimeStr = TimeUtil.longToTime(System.currentTimeMillis(), "yyyy-MM-dd");
        tvStartTime.setText(observationTimeStr);
        tvEndTime.setText(observationTimeStr);
        refresh.setOnRefreshLoadMoreListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled: the soft keyboard is hidden, a
                // fresh search runs, and true consumes the action; other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including deleting the text, so each keystroke starts a
                // new first-page request with the current keyword.
                search();
            }
        });
        // The first load passes false, but page is already 1 and dataList is empty, so it behaves
        // like a fresh search.
        user_task_note_class_list(false);
    }

    /**
     * Reads the box at call time, so an IME search right after typing repeats the request that the
     * text watcher already sent.
     */
    private void search() {
        keyword = etSearch.getText().toString().trim();
        user_task_note_class_list(true);
    }

    //获取笔记
    private void user_task_note_class_list(boolean isSearch) {
        // A search-style call restarts at page 1 and drops the accumulated rows so the results
        // replace the list; false keeps the rows so the next page is appended.
        if (isSearch) {
            page = 1;
            dataList.clear();
        }
        showProgressDialog();
        Map<String, Object> pramMap = new HashMap<>();
        // The class comes from the launching intent's classId extra, defaulting to 0 when absent.
        pramMap.put("classId", getIntent().getIntExtra("classId", 0));
        pramMap.put("pageNo", page);
        // Pages are fixed at 10 rows; load-more only advances the page number.
        pramMap.put("pageSize", 10);
        if (startDateUnix != 0) {
            pramMap.put("startDateUnix", startDateUnix);
        }
        if (endDateUnix != 0) {
            pramMap.put("endDateUnix", endDateUnix);
        }
        // Unlike the dates and the keyword, both flags are added even when they are null.
        pramMap.put("replyFlag", replyFlag);//答疑状态筛选   1:已回复 0:无回复
        pramMap.put("boutiqueFlag", boutiqueFlag);//精华状态筛选 1:已精选 0:无精选
        if (!TextUtils.isEmpty(keyword)) {
            pramMap.put("keyword", keyword);//关键字搜索
        }
        GeneratorHy.creatRequest(mContext, "user/task/note/class/list", pramMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // If the check throws ReqException, the catch below closes the dialog and
                    // shows the error text with a default message; no list state is touched.
                    ReqException.check(response, mContext);
                    closeProgressDialog();
                    // UI changes are posted to the main looper so the views are updated on the UI
                    // thread whichever thread delivers the response.
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ClassNoteBean classNoteBean = new Gson().fromJson(response, ClassNoteBean.class);
                            // Only a status of 0 changes the list or the refresh indicators.
                            if (classNoteBean.getStatus() == 0) {
                                if (refresh != null) {
                                    refresh.finishRefresh();
                                }
                                // The list stays visible if earlier rows exist or the new page has
                                // rows. For example, page 3 returning 0 rows while 20 are loaded
                                // keeps those 20 on screen; an empty first page shows the no-data
                                // image instead.
                                if (((dataList != null && dataList.size() > 0) || (classNoteBean.getData().getData() != null && classNoteBean.getData().getData().size() > 0))) {
                                    noDataIv.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    if (classNoteBean.getData().getData() != null && classNoteBean.getData().getData().size() > 0) {
                                        // The new page is appended, then the same list is passed
                                        // to the adapter so it shows every page loaded so far.
                                        dataList.addAll(classNoteBean.getData().getData());
                                        adapter.setDatas(dataList);
                                    }
                                } else {
                                    noDataIv.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                                if (refresh != null) {
                                    // A non-empty page ends the load-more normally so another pull
                                    // is possible; an empty page marks that no more data exists. A
                                    // short last page of, say, 4 rows still allows one more pull,
                                    // which returns empty and stops further loading.
                                    if (classNoteBean.getData().getData() != null && classNoteBean.getData().getData().size() > 0) {
                                        refresh.finishLoadMore();
                                    } else {
                                        refresh.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            }
                        }
                    });
                } catch (ReqException e) {
                    closeProgressDialog();
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errMsg) {
                closeProgressDialog();
                // On failure the spinners are stopped on the main thread and the loaded rows and
                // page counter are left as they were.
                new Handler(getMainLooper()).post(() -> {
                    if (refresh != null) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
            }
        });
    }

    //提交回复
    private void user_task_note_apply_reply(final int id, final String noteReply) {
        // Sends the reply text for one note id; the id and text are final because the success
        // callback uses them to patch the local row.
        showProgressDialog();
        Map<String, Object> pramMap = new HashMap<>();
        pramMap.put("id", id);
        pramMap.put("noteReply", noteReply);
        GeneratorHy.creatRequest(mContext, "user/task/note/apply/reply", pramMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    closeProgressDialog();
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ResultBean resultBeanComment = new Gson().fromJson(response, ResultBean.class);
                            if (resultBeanComment.getStatus() == 0) {
                                ToastUtil.toastShortMessage(resultBeanComment.getData().getMsg());
                                // The reply panel is hidden on success, and the keyboard is closed
                                // 200 ms later through a separate handler.
                                if (rlPublish.getVisibility() == View.VISIBLE) {
                                    isPublish = false;
                                    rlPublish.setVisibility(View.GONE);
                                    new Handler().postDelayed(() -> KeybordS.closeKeybord(etEdittext, mContext), 200);
                                }
                                // Instead of reloading, each row whose note id matches is marked
                                // as replied and given the new text, and notifyItemRangeChanged(i,
                                // 1) redraws only that row.
                                if (id != 0) {
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if (dataList.get(i).getUserTaskNoteDto() != null
                                                && dataList.get(i).getUserTaskNoteDto().getId() == id) {
                                            dataList.get(i).setReplyFlag(1);
                                            dataList.get(i).getUserTaskNoteDto().setNoteReply(noteReply);
                                            adapter.notifyItemRangeChanged(i, 1);
                                        }
                                    }
                                }
                            }
                        }
                    });
                } catch (ReqException e) {
                    closeProgressDialog();
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errMsg) {
                closeProgressDialog();
            }
        });
    }

    //提交优等生
    private void user_task_boutique_set(int noteid, int boutiqueFlag, String noteLevel) {
        // A boutiqueFlag of 1 comes from the level picker with a letter; 0 comes from onItemClick
        // with an empty level to clear the mark.
        showProgressDialog();
        Map<String, Object> pramMap = new HashMap<>();
        pramMap.put("id", noteid);
        pramMap.put("boutiqueFlag", boutiqueFlag);
        pramMap.put("noteLevel", noteLevel);
        GeneratorHy.creatRequest(mContext, "user/task/boutique/set", pramMap, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    closeProgressDialog();
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ResultBean resultBeanComment = new Gson().fromJson(response, ResultBean.class);
                            if (resultBeanComment.getStatus() == 0) {
                                ToastUtil.toastShortMessage(resultBeanComment.getData().getMsg());
                                if (noteid != 0) {
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if (dataList.get(i).getUserTaskNoteDto() != null
                                                && dataList.get(i).getUserTaskNoteDto().getId() == noteid) {
                                            // The local row's flag is flipped from its current
                                            // value rather than copied from the requested flag,
                                            // and the level is written only when turning the mark
                                            // on.
                                            if (dataList.get(i).getUserTaskNoteDto().getBoutiqueFlag() == 1) {
                                                dataList.get(i).getUserTaskNoteDto().setBoutiqueFlag(0);
                                            } else {
                                                dataList.get(i).getUserTaskNoteDto().setBoutiqueFlag(1);
                                                dataList.get(i).getUserTaskNoteDto().setNoteLevel(noteLevel);
                                            }
                                            adapter.notifyItemRangeChanged(i, 1);
                                        }
                                    }
                                }
                            }
                        }
                    });
                } catch (ReqException e) {
                    closeProgressDialog();
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errMsg) {
                closeProgressDialog();
            }
        });
    }

    /**
     * The level picker offers the letters A to D, preselects index 0 (A), and cannot be dismissed
     * by tapping outside it.
     */
    private void showNoteLevelPickerView(int noteid) {
        List<String> listNoteLevelData = new ArrayList<>();
        listNoteLevelData.add("A");
        listNoteLevelData.add("B");
        listNoteLevelData.add("C");
        listNoteLevelData.add("D");
        OptionsPickerView noteLevelPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index of the chosen row, so picking the third entry sends level
                // C with boutiqueFlag 1 for this note.
                user_task_boutique_set(noteid, 1, listNoteLevelData.get(options1));
            }
        })
                .setSelectOptions(0)//默认选中项
                .setOutSideCancelable(false)
                .build();
        noteLevelPickerView.setPicker(listNoteLevelData);//添加数据源
        noteLevelPickerView.show();
    }

    @OnClick({R.id.iv_go_back, R.id.tv_screen, R.id.tv_nomal, R.id.tv_good, R.id.tv_all, R.id.tv_all_answer, R.id.tv_answered, R.id.tv_no_answer, R.id.select_pop_empty_view, R.id.tv_start_time, R.id.tv_end_time, R.id.clear_btn, R.id.confirm_btn, R.id.iv_add, R.id.tv_sure, R.id.btn_publish, R.id.view_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add://添加笔记
                // Adding a note requires a network connection, non-empty user data and a user-info
                // status of 0. An auth value of 1 or a data status of 0 shows a consult message
                // instead of opening the add screen.
                if (Network.isNetworkConnected(mContext) && !CollectorUtils.isEmpty(new BeanUserInfo.DataBean[]{PV.beanUserInfo.getData()}) && PV.beanUserInfo.getStatus() == 0) {
                    if (PV.beanUserInfo.getData().getAuth() == 1 || PV.beanUserInfo.getData().getStatus() == 0) {
                        ToastUtils.showToast(mContext, "请联系课程顾问或线下老师进行咨询认证");
                    } else {
                        if (Network.isNetworkConnected(mContext)) {
                            KeybordS.closeKeybord(etEdittext, mContext);
                            // The add screen receives the current draft text, the hint and the
                            // selected note id, and returns its outcome to onActivityResult.
                            Intent intent = new Intent(mContext, StudentNoteAddActivity.class);
                            intent.putExtra("etEdittext", etEdittext.getText().toString());
                            intent.putExtra("hint", etEdittext.getHint().toString());
                            intent.putExtra("id", id);
                            startActivityForResult(intent, CODE_ADD_NOTE);
                        } else {
                            ToastUtils.showToast(mContext, "请开启网络");
                        }
                    }
                }

                break;
            case R.id.iv_go_back:
                finish();
                break;
            case R.id.tv_screen://筛选
                selectPage();
                break;
            case R.id.tv_nomal://普通学员
                tvNomal.setTextColor(getResources().getColor(R.color.the_theme_color));
                tvGood.setTextColor(getResources().getColor(R.color.common_black_color_80));
                tvAll.setTextColor(getResources().getColor(R.color.common_black_color_80));
                // The filter options only recolour the labels and set the flag; nothing is
                // requested until the confirm button is pressed.
                boutiqueFlag = 0;
                break;
            case R.id.tv_good://优等生
                tvAll.setTextColor(getResources().getColor(R.color.common_black_color_80));
                tvNomal.setTextColor(getResources().getColor(R.color.common_black_color_80));
                tvGood.setTextColor(getResources().getColor(R.color.the_theme_color));
                boutiqueFlag = 1;
                break;
            case R.id.tv_all://全部学员
                tvGood.setTextColor(getResources().getColor(R.color.common_black_color_80));
                tvNomal.setTextColor(getResources().getColor(R.color.common_black_color_80));
                tvAll.setTextColor(getResources().getColor(R.color.the_theme_color));
                boutiqueFlag = null;
                break;
            case R.id.tv_answered://已回复
                tvNoAnswer.setTextColor(getResources().getColor(R.color.common_black_color_80));
                tvAllAnswer.setTextColor(getResources().getColor(R.color.common_black_color_80));
                tvAnswered.setTextColor(getResources().getColor(R.color.the_theme_color));
                replyFlag = 1;
                break;
            case R.id.tv_no_answer://未回复
                tvAllAnswer.setTextColor(getResources().getColor(R.color.common_black_color_80));
                tvAnswered.setTextColor(getResources().getColor(R.color.common_black_color_80));
                tvNoAnswer.setTextColor(getResources().getColor(R.color.the_theme_color));
                replyFlag = 0;
                break;
            case R.id.tv_all_answer://全部答疑
                tvAnswered.setTextColor(getResources().getColor(R.color.common_black_color_80));
                tvNoAnswer.setTextColor(getResources().getColor(R.color.common_black_color_80));
                tvAllAnswer.setTextColor(getResources().getColor(R.color.the_theme_color));
                replyFlag = null;
                break;
            case R.id.tv_start_time:
                showTimePicker(tvStartTime);
                break;
            case R.id.tv_end_time:
                showTimePicker(tvEndTime);
                break;
            case R.id.tv_sure:
                String startTime = tvStartTime.getText().toString().trim();
                String endTime = tvEndTime.getText().toString().trim();
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    ToastUtil.toastShortMessage("请输入查询时间");
                    return;
                }
                // Both labels are parsed with the yyyy-MM-dd pattern; 86,400,000 ms is 24 hours
                // added to the end label's parsed value, so notes from the whole end day fall
                // inside the range.
                startDateUnix = TimeUtil.timeToLong(startTime, "yyyy-MM-dd");
                endDateUnix = TimeUtil.timeToLong(endTime, "yyyy-MM-dd") + 86400000;
                page = 1;
                dataList.clear();
                // Load-more is turned back on before the reload, since an earlier empty page may
                // have marked the list as having no more data.
                refresh.setEnableLoadMore(true);
                user_task_note_class_list(true);
                break;
            case R.id.btn_publish://确定发布
                if (TextUtils.isEmpty(etEdittext.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请输入回复内容");
                    return;
                }
                // With no note chosen through a reply tap there is no target, so the typed text
                // stays in the box and nothing is sent.
                if (id == 0) {
                    return;
                }
                user_task_note_apply_reply(id, etEdittext.getText().toString().trim());
                break;
            case R.id.view_publish://隐藏

                // Tapping the overlay hides the reply panel and keyboard but keeps both the typed
                // text and the selected id.
                if (rlPublish.getVisibility() == View.VISIBLE) {
                    isPublish = false;
                    rlPublish.setVisibility(View.GONE);
                    KeybordS.closeKeybord(etEdittext, mContext);

                }
                break;
            case R.id.clear_btn://清除选项
                cleanTheSelect();
                break;
            case R.id.confirm_btn://提交选项
                // Confirming hides the filter pane and reloads from page 1 with the current flags,
                // keeping the keyword and the date bounds.
                confirmTheSelect(true);
                break;
            case R.id.select_pop_empty_view:
                hideTheSelectPop();
                break;
        }
    }

    private void confirmTheSelect(boolean isChangeStatus) {
        if (isChangeStatus) {
            hideTheSelectPop();
        }
        user_task_note_class_list(true);
    }

    /**
     * Clearing resets both flags to null but does not reload; the next confirm or search sends the
     * cleared filters.
     */
    private void cleanTheSelect() {
        tvAll.setTextColor(getResources().getColor(R.color.the_theme_color));
        tvAllAnswer.setTextColor(getResources().getColor(R.color.common_black_color_80));
        boutiqueFlag = null;
        replyFlag = null;

    }

    /**
     * The filter pane is toggled by its current visibility, so one button both opens and closes
     * it.
     */
    private void selectPage() {
        if (selectPopBg.getVisibility() == View.VISIBLE) {
            hideTheSelectPop();
        } else {
            showTheSelectPop();
        }
    }

    private void hideTheSelectPop() {
        updateTheArrowStatus(false);
    }

    private void showTheSelectPop() {
        updateTheArrowStatus(true);
    }

    /**
     * True shows the filter pane and false hides it with GONE.
     */
    private void updateTheArrowStatus(boolean isSelected) {
        if (isSelected) {
            selectPopBg.setVisibility(View.VISIBLE);
        } else {
            selectPopBg.setVisibility(View.GONE);
        }
    }

    //选择时间
    private void showTimePicker(final TextView tvTime) {
        // The picker is limited to the year range passed to setRange and opens on the date
        // captured in initView.
        DatePicker picker = new DatePicker(this);
        picker.setRange(2019, 2030);//年份范围
        picker.setSelectedItem(mYear, mMonth, mDay);//选中的时间
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The label is written as year, month and day joined by '-', the same field order
                // as the yyyy-MM-dd pattern that the date confirm button parses.
                tvTime.setText(year + '-' + month + '-' + day);
            }
        });
        picker.show();
    }

    @Override
    public void onItemClick(View view, int position, Object itemData) {
        // The cast relies on the adapter passing the row's ClassNoteBean.DataBeanX as itemData.
        ClassNoteBean.DataBeanX noteBean = (ClassNoteBean.DataBeanX) itemData;
        // A reply tap records the note id and sets the hint to the note's user name before
        // toggling the panel. A tap on another row while the panel is open closes it, but id has
        // already moved to that row.
        if (view.getId() == R.id.tv_answer) {
            if (noteBean.getUserTaskNoteDto() != null) {
                id = noteBean.getUserTaskNoteDto().getId();
                etEdittext.setHint("回复" + noteBean.getUserName());
                if (!isPublish) {
                    isPublish = true;
                    rlPublish.setVisibility(View.VISIBLE);
                    KeybordS.openKeybord(etEdittext, mContext);
                } else {
                    isPublish = false;
                    rlPublish.setVisibility(View.GONE);
                    KeybordS.closeKeybord(etEdittext, mContext);
                }
            }
            //设置为优等生/取消
        } else if (view.getId() == R.id.tv_set_good && noteBean.getUserTaskNoteDto() != null) {
            // This local id shadows the field, so setting or clearing the boutique mark never
            // changes which note the reply panel targets.
            int id = noteBean.getUserTaskNoteDto().getId();
            // An unmarked note opens the level picker, and any other flag value clears the mark
            // with an empty level.
            if (noteBean.getUserTaskNoteDto().getBoutiqueFlag() == 0) {
                showNoteLevelPickerView(id);
            } else {
                user_task_boutique_set(id, 0, "");
            }

        }
    }

    /**
     * 监听当前 Activity 消息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by the result code, so the add screen must return CODE_ADD_NOTE or
        // CODE_CANCLE_NOTE through its result code. Without a network only a toast is shown, and
        // the returned text is not restored.
        if (resultCode == CODE_ADD_NOTE) {//新增笔记/回复
            if (Network.isNetworkConnected(mContext)) {
                String replyText = data.getStringExtra("etEdittext");
                // After a note is added the draft is cleared, and each row matching the selected
                // id is marked as replied with the returned text. Images are replaced only when a
                // non-empty list comes back.
                etEdittext.setText("");
                ArrayList<String> imgs = data.getStringArrayListExtra("imgs");
                if (id != 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getUserTaskNoteDto() != null
                                && dataList.get(i).getUserTaskNoteDto().getId() == id) {
                            dataList.get(i).setReplyFlag(1);
                            dataList.get(i).getUserTaskNoteDto().setNoteReply(replyText);
                            if (!CollectorUtils.isEmpty(imgs)) {
                                dataList.get(i).getUserTaskNoteDto().setFileReplyUrls(imgs);
                            }
                            adapter.notifyItemRangeChanged(i, 1);
                        }
                    }
                }
            } else {
                ToastUtils.showToast(mContext, "请开启网络");
            }

        } else if (resultCode == CODE_CANCLE_NOTE) {//取消新增笔记/回复
            // On cancel the add screen's draft text is put back into the reply box so it is not
            // lost.
            String replyText = data.getStringExtra("etEdittext");
            etEdittext.setText(replyText);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page counter advances before the call, and the false argument makes the result
        // append to the rows already loaded.
        page++;
        user_task_note_class_list(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh re-enables load-more and reloads page 1 with the current filters and
        // keyword, replacing the accumulated rows.
        refresh.setEnableLoadMore(true);
        user_task_note_class_list(true);
    }
}
