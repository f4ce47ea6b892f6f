/*
 * Loads the sign-in totals once when the view is created, and the daily records of one month each
 * time the shown month changes. The shown month starts at the current month and moves through
 * onViewClicked, with year and month kept together, and showMonth redraws the title, hides the
 * next arrow on the current month and requests that month's log. Both requests check the response
 * with ReqException.check on the callback thread, then parse and draw on the main thread, skipping
 * the draw once the views are unbound.
 */
package com.braviro.study.home.englishstudy;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanWordPunchCal;
import com.braviro.study.javaBean.BeanWordPunchLog;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 单词打卡记录：累计和连续打卡天数(word/punch/cal)，以及按月翻看的打卡记录(word/punch/log)。
 * A tab of englishstudy.WordClockActivity, whose progress dialog it uses.
 */
public class WordSignInFragment extends Fragment {

    @BindView(R.id.tv_total_signin)
    TextView tvTotalSignin;
    @BindView(R.id.tv_continuous_signin)
    TextView tvContinuousSignin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.iv_next)
    ImageView ivNext;

    /**
     * Set in onAttach; the cast throws if the fragment is placed in any other activity.
     */
    private WordClockActivity mContext;
    private Unbinder unbinder;
    private SignInAdapter mAdapter;
    /**
     * The month shown; it never goes past the current month.
     */
    private int year;
    /**
     * Held as 1 to 12, not Calendar's 0 to 11.
     */
    private int month;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (WordClockActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_sign_in, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar counts months from 0, so January is stored as 1.
        month = calendar.get(Calendar.MONTH) + 1;
        mAdapter = new SignInAdapter();
        listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listRv.setAdapter(mAdapter);
        // Totals are fetched only here; the month's log is fetched by showMonth.
        getWordPunchCal();
        showMonth();
    }

    /**
     * From month 1 of year Y the previous arrow gives month 12 of year Y-1; from month 12 the next
     * arrow gives month 1 of the following year.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pre:
                month--;
                if (month < 1) {
                    month = 12;
                    year--;
                }
                showMonth();
                break;
            case R.id.iv_next:
                // Next does nothing on the current month, which keeps the shown month from passing
                // it.
                if (isCurrentMonth()) {
                    return;
                }
                month++;
                if (month > 12) {
                    month = 1;
                    year++;
                }
                showMonth();
                break;
        }
    }

    private boolean isCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Reads a fresh Calendar on each call, so it follows the clock when a new month begins
        // while the page is open.
        return year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH) + 1;
    }

    private void showMonth() {
        // Two-digit month, so month 3 appears as 03 after the year.
        tvTitle.setText(String.format(Locale.CHINA, "%d年%02d月", year, month));
        // Hides the next arrow in the same case that onViewClicked refuses to move forward.
        ivNext.setVisibility(isCurrentMonth() ? View.INVISIBLE : View.VISIBLE);
        getWordPunchLog();
    }

    //打卡统计
    private void getWordPunchCal() {
        // No request before attach or after detach, since the callbacks rely on mContext.
        if (!isAdded() || mContext == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // userId is sent only when non-empty; otherwise the request carries no userId at all.
        if (!TextUtils.isEmpty(PV.userId)) {
            params.put("userId", PV.userId);
        }
        GeneratorHy.creatRequest(mContext, "word/punch/cal", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // Throws only for a non-JSON response or a lost login; any other non-zero
                    // status passes here and is shown as a toast from the bean's message below.
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The answer can arrive after onDestroyView has nulled the bound
                            // views; a null view means the page is gone, so nothing is drawn.
                            if (tvTotalSignin == null) {
                                return;
                            }
                            BeanWordPunchCal bean = JsonUtil.fromJson(response, BeanWordPunchCal.class);
                            if (bean.getStatus() == 0 && bean.getData() != null) {
                                tvTotalSignin.setText(String.valueOf(bean.getData().getTotalCount()));
                                tvContinuousSignin.setText(String.valueOf(bean.getData().getContinueCount()));
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network error leaves the totals as they were.
            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    //当月打卡记录
    private void getWordPunchLog() {
        if (!isAdded() || mContext == null) {
            return;
        }
        // Each month change opens the dialog; every path of the callback below closes it.
        mContext.showProgressDialog();
        // Captured so the answer can be matched against the month shown when it arrives.
        final int askedYear = year;
        final int askedMonth = month;
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(PV.userId)) {
            params.put("userId", PV.userId);
        }
        params.put("year", year);
        params.put("month", month);
        GeneratorHy.creatRequest(mContext, "word/punch/log", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // A month left before its answer came is not shown.
                            if (listRv == null || askedYear != year || askedMonth != month) {
                                return;
                            }
                            BeanWordPunchLog bean = JsonUtil.fromJson(response, BeanWordPunchLog.class);
                            if (bean.getStatus() != 0) {
                                ToastUtils.showToast(mContext, bean.getMessage());
                                return;
                            }
                            // A missing data object and an empty list are treated alike: the
                            // adapter is emptied and the no-data image and tip are shown.
                            List<BeanWordPunchLog.DataBeanX.DataBean> list = bean.getData() == null ? null : bean.getData().getData();
                            if (CollectorUtils.isEmpty(list)) {
                                mAdapter.setDatas(new ArrayList<>());
                                listRv.setVisibility(View.GONE);
                                noDataIv.setVisibility(View.VISIBLE);
                                tvTip.setVisibility(View.VISIBLE);
                            } else {
                                mAdapter.setDatas(list);
                                listRv.setVisibility(View.VISIBLE);
                                noDataIv.setVisibility(View.GONE);
                                tvTip.setVisibility(View.GONE);
                            }
                        }
                    });
                    // Closed as soon as the draw is posted, before it has run.
                    mContext.closeProgressDialog();
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                mContext.closeProgressDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the pending callbacks test before drawing.
        unbinder.unbind();
    }

    /**
     * One row per day signed in: the date and the words learned that day.
     */
    static class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.VH> {
        /**
         * Starts empty so getItemCount works before the first answer; setDatas swaps in the given
         * list itself.
         */
        private List<BeanWordPunchLog.DataBeanX.DataBean> mDatas = new ArrayList<>();

        void setDatas(List<BeanWordPunchLog.DataBeanX.DataBean> datas) {
            mDatas = datas;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word_sign_in, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            BeanWordPunchLog.DataBeanX.DataBean bean = mDatas.get(position);
            holder.tvDate.setText(bean.getPunchDate());
            // The day's word count is placed inside a fixed label.
            holder.tvCount.setText("学习单词 " + bean.getWordCount() + " 个");
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        static class VH extends RecyclerView.ViewHolder {
            TextView tvDate;
            TextView tvCount;

            VH(View itemView) {
                super(itemView);
                tvDate = itemView.findViewById(R.id.tv_date);
                tvCount = itemView.findViewById(R.id.tv_count);
            }
        }
    }
}
