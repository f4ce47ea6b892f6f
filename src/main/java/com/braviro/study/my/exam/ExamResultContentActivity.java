/*
 * Shows the per-chapter answers and results of a finished exam and lets the student submit an
 * estimated score. The detail request fills datas and builds one result fragment per chapter,
 * chosen by chapter type, and FragmentAdapter hands these to the pager; datas and fragments are
 * shared by index with the navigation code and both dialogs. The previous and next buttons, swipes
 * and the answer sheet move inside a chapter's own child pager first and only then across
 * chapters, with dealPos and dealPlusPos placing the newly shown chapter on its last or first
 * question. The estimate dialog collects extra points per chapter, builds the score items and the
 * submission list, asks for confirmation and posts them before opening the estimate result screen.
 */
package com.braviro.study.my.exam;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.adapter.AnswerResultSheetAdapter;
import com.braviro.study.adapter.EstimateAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.ExamResultDetailBean;
import com.braviro.study.javaBean.ResultBean;
import com.braviro.study.javaBean.ScoreItem;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.view.MaxHeightRecyclerView;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnBindViewListener;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;
import com.jaeger.library.StatusBarUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 成绩详情
 * */
public class ExamResultContentActivity extends BaseActivity1 {

    private static final String TAG = "ExamResultContentActivi";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back_1)
    ImageView ivBack1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.rl_question_type)
    RelativeLayout rlQuestionType;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.tv_prev)
    TextView tvPrev;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.answer_sheet)
    TextView answerSheet;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_estimate_score)
    TextView tvEstimateScore;
    /**
     * Chapter pages in the same order as datas. They are built once the detail response arrives,
     * and the adapter, the navigation methods and the answer sheet all read them by position.
     */
    List<Fragment> fragments = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    /**
     * Chapters from the detail response. This stays null until the response arrives, so the page
     * callbacks and dialogs that read it assume the load has finished.
     */
    private List<ExamResultDetailBean.DataBeanX.DataBean> datas;
    /**
     * Swipe direction taken from onPageScrolled: isLeft is set while the pixel offset grows, which
     * means moving toward a higher page, and isRight while it shrinks. Exactly one of the two is
     * true at any time, and onPageSelected reads them to decide which end of the chapter to land
     * on.
     */
    boolean isLeft = true;
    boolean isRight = false;
    /**
     * Pixel offset from the previous onPageScrolled call. It starts at -1, so the first nonzero
     * offset counts as growing.
     */
    private int lastValue = -1;//记录上一次的位移
    private EstimateAdapter estimateAdapter;
    /**
     * tDialog is the answer sheet and tDialog1 is the estimate dialog. Each is built on first use
     * and reused afterwards.
     */
    private TDialog tDialog, tDialog1;
    /**
     * Confirm button of the estimate dialog, kept so the confirmation dialog can clear its focus
     * on cancel.
     */
    private TextView tvSure;
    /**
     * Extra points per chapter index, saved from the estimate adapter when its dialog is
     * dismissed, so that a later bind starts with the earlier entries.
     */
    private SparseArray<Integer> etTextAry1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result_content);
        // Views must be bound before initView, which uses viewPager, and before initData, which
        // sets text and visibility on bound views.
        ButterKnife.bind(this);
        // Gives a white status bar with dark icons.
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        // initView attaches the pager before initData starts the load that fills it.
        initView();
        initData();
    }

    /**
     * Attaches the adapter while fragments is still empty; examResultDetail fills the list later
     * and notifies the adapter.
     */
    private void initView() {
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        // Keeps up to ten pages on each side alive, so chapters near the current one keep the
        // views and child pagers that dealPos and dealPlusPos reach into.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(fragmentAdapter);
        //滑动监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //positionOffset  偏移百分比
                //positionOffsetPixels  偏移的像素
                if (positionOffset != 0) {
                    // Direction only updates while the page sits between positions; at rest the
                    // offset is 0 and the last direction stands. For example, offsets of 120 and
                    // then 80 give lastValue 120 >= 80, so the swipe counts as moving back
                    // (isRight).
                    if (lastValue >= positionOffsetPixels) {
                        isLeft = false;
                        isRight = true;
                    } else if (lastValue < positionOffsetPixels) {
                        isLeft = true;
                        isRight = false;
                    }
                }
                // Stored on every call, including offset 0, so the next comparison starts from the
                // latest position.
                lastValue = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                // The subtitle shows the selected chapter's title, read from datas, so datas and
                // fragments must stay aligned by index.
                tvSubtitle.setText(datas.get(position).getChapTitle());
                // When moving back, dealPos(position + 1) acts on the selected chapter itself and
                // shows its last question.
                if (!isLeft && isRight) {
                    dealPos(position + 1);
                }
                // When moving forward, dealPlusPos(position - 1) acts on the selected chapter
                // itself and shows its first question.
                if (isLeft && !isRight) {
                    dealPlusPos(position - 1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        // The estimate button shows only when stuScore is not above 0 and joinFlag is nonzero. For
        // example, stuScore 0 with joinFlag 1 shows it, while stuScore 85 hides it whatever
        // joinFlag is. Missing extras default to 0, which hides it.
        if (!(getIntent().getDoubleExtra("stuScore", 0) > 0) && getIntent().getIntExtra("joinFlag", 0) != 0) {
            tvEstimateScore.setVisibility(View.VISIBLE);
        } else {
            tvEstimateScore.setVisibility(View.GONE);
        }
        tvTitle.setText(getIntent().getStringExtra("title"));
        // examId falls back to 0 when the extra is absent.
        examResultDetail(getIntent().getIntExtra("examId", 0));
    }

    private void examResultDetail(int examIdVal) {
        // Loads the exam detail for the given exam and the current user. The progress dialog
        // opened here is closed on every path of both callbacks.
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("examId", examIdVal);
        map.put("userId", PV.userId);
        GeneratorHy.creatRequest(mContext, "exam/result/log/detail", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // When check throws ReqException, the UI work is skipped and the server
                    // message is toasted with the fallback text.
                    ReqException.check(response, mContext);
                    // Parsing and fragment building touch views and the adapter, so posting keeps
                    // them on the main thread whichever thread the callback runs on.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ExamResultDetailBean bean = new Gson().fromJson(response, ExamResultDetailBean.class);
                            // Only status 0 fills the pages; any other status leaves the screen
                            // empty with no message.
                            if (bean.getStatus() == 0) {
                                datas = bean.getData().getData();
                                if (datas != null && datas.size() > 0) {
                                    for (int i = 0; i < datas.size(); i++) {
                                        // One fragment per chapter by chapType: 2 or 3 gives text
                                        // results, 1 single choice, 4 or 5 written, and 6 multiple
                                        // choice. A chapter of any other type adds no page, which
                                        // would shift fragments out of line with datas.
                                        if (datas.get(i).getChapType() == 2 || datas.get(i).getChapType() == 3) {
                                            QuestionTextResultFragment questionTextFragment = new QuestionTextResultFragment();
                                            // Text and written pages get the whole chapter bean,
                                            // while choice pages get only its question list plus
                                            // the type.
                                            questionTextFragment.setData(datas.get(i));
                                            fragments.add(questionTextFragment);
                                        } else if (datas.get(i).getChapType() == 1) {
                                            QuestionChoiceResultFragment questionChoiceFragment = new QuestionChoiceResultFragment();
                                            questionChoiceFragment.setData(datas.get(i).getQuestionList());
                                            questionChoiceFragment.ChapType(datas.get(i).getChapType());
                                            fragments.add(questionChoiceFragment);
                                        } else if (datas.get(i).getChapType() == 4 || datas.get(i).getChapType() == 5) {
                                            QuestionWriteResultFragment questionWriteFragment = new QuestionWriteResultFragment();
                                            questionWriteFragment.setData(datas.get(i));
                                            fragments.add(questionWriteFragment);
                                        } else if (datas.get(i).getChapType() == 6) {
                                            MultipleChoiceResultFragment m = new MultipleChoiceResultFragment();
                                            m.setData(datas.get(i).getQuestionList());
                                            m.ChapType(datas.get(i).getChapType());
                                            fragments.add(m);
                                        }
                                    }
                                    // The first chapter's title is set here because onPageSelected
                                    // does not fire for the initial page.
                                    tvSubtitle.setText(datas.get(0).getChapTitle());
                                    // Tells the pager the list has grown so it creates the chapter
                                    // pages.
                                    fragmentAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                    // Runs right after posting, so it usually closes the dialog before the posted
                    // parsing has run.
                    closeProgressDialog();
                } catch (ReqException kre) {
                    Log.i("cj", " kre = " + kre.getMessage());
                    closeProgressDialog();
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    Log.i("cj", " e = " + e.getMessage());
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                // A failed request only closes the progress dialog; no message is shown.
                closeProgressDialog();
            }
        });
    }

    // 评分提交
    private void examAssesFenshu(int examIdVal, List<Map> assesList) {
        // Submits the estimated score per chapter. assesList, built in showEstimate, holds one map
        // per chapter with chapId and a formatted score string.
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("examId", examIdVal);
        map.put("userId", PV.userId);
        map.put("assesList", assesList);
        GeneratorHy.creatRequest(mContext, "exam/asses/fenshu", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    ReqException.check(response, mContext);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The estimate dialog is closed whatever the status.
                            if (tDialog1 != null) {
                                tDialog1.dismiss();
                            }
                            ResultBean bean = new Gson().fromJson(response, ResultBean.class);
                            // On status 0, the scores built for this submission go to the estimate
                            // result screen and this screen finishes. The server message is
                            // toasted in either case.
                            if (bean.getStatus() == 0) {
                                Intent intent = new Intent(mContext, EstimateResultActivity.class);
                                Bundle bundle = new Bundle();
                                // scores is an ArrayList, so the cast to Serializable holds.
                                bundle.putSerializable("scores", (Serializable) scores);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                finish();
                            }
                            ToastUtil.toastShortMessage(bean.getMessage());
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException kre) {
                    Log.i("cj", " kre = " + kre.getMessage());
                    closeProgressDialog();
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    Log.i("cj", " e = " + e.getMessage());
                    closeProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                closeProgressDialog();
            }
        });
    }

    /**
     * Butter Knife wires these five views to this handler, so only their ids reach the switch.
     */
    @OnClick({R.id.iv_back, R.id.tv_prev, R.id.tv_next, R.id.answer_sheet, R.id.tv_estimate_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_prev:
                prev();
                break;
            case R.id.tv_next:
                next();
                break;
            case R.id.answer_sheet:
                showAnswerSheet();
                break;
            case R.id.tv_estimate_score:
                showEstimate();
                break;
            default:
                break;
        }
    }

    /**
     * Serves pages from the shared fragments list; the instances stay referenced in that list even
     * when the pager drops their views.
     */
    class FragmentAdapter extends FragmentStatePagerAdapter {

        public FragmentAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Builds the estimate dialog once and shows it again on later calls. Each bind creates a fresh
     * EstimateAdapter over datas.
     */
    private void showEstimate() {
        if (tDialog1 == null) {
            tDialog1 = new TDialog.Builder(getSupportFragmentManager())
                    .setLayoutRes(R.layout.estimate_dialog)
                    .setScreenWidthAspect(this, 1.0f)
                    .setGravity(Gravity.BOTTOM)
                    .setCancelableOutside(true)
                    .setDimAmount(0.7f)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            if (estimateAdapter != null) {
                                // Saves the entries on dismiss because a later bind replaces
                                // estimateAdapter with a new, empty one.
                                etTextAry1 = estimateAdapter.getEtTextAry();
                            }
                        }
                    })
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                            MaxHeightRecyclerView recyclerView = viewHolder.itemView.findViewById(R.id.recycler_view);
                            ImageView ivDown = viewHolder.itemView.findViewById(R.id.iv_down);
                            tvSure = viewHolder.itemView.findViewById(R.id.tv_sure);
                            LinearLayout llAssesScore = viewHolder.itemView.findViewById(R.id.ll_asses_score);
                            TextView tvAssesScore = viewHolder.itemView.findViewById(R.id.tv_asses_score);
                            // A previous estimate above 0 is shown with the points unit, and the
                            // confirm button's text switches to re-estimate.
                            if (getIntent().getDoubleExtra("assesScore", 0) > 0) {
                                llAssesScore.setVisibility(View.VISIBLE);
                                tvAssesScore.setText(getIntent().getDoubleExtra("assesScore", 0) + "(分)");
                                tvSure.setText("重新估分");
                            } else {
                                llAssesScore.setVisibility(View.GONE);
                            }
                            ivDown.setOnClickListener(v -> {
                                tDialog1.dismiss();
                            });
                            // Saved entries are restored only when at least one exists; otherwise
                            // the new adapter starts empty.
                            estimateAdapter = new EstimateAdapter(mContext);
                            if (etTextAry1 != null && etTextAry1.size() > 0) {
                                estimateAdapter.setEtTextAry(etTextAry1);
                            }
                            tvSure.setOnClickListener(v -> {
                            });
                            // 提交估分在获得焦点时触发
                            tvSure.setOnFocusChangeListener((v, hasFocus) -> {
                                // Nothing is built until datas has loaded.
                                if (hasFocus && datas != null) {
                                    SparseArray<Integer> etTextAry = estimateAdapter.getEtTextAry();
                                    List<Map> assesList = new ArrayList<>();
                                    // Cleared so that a second submission replaces the earlier
                                    // items instead of adding to them.
                                    scores.clear();
                                    for (int i = 0; i < datas.size(); i++) {
                                        int chapId = datas.get(i).getChapId();
                                        String chapTitle = datas.get(i).getChapTitle();
                                        double score = 0;
                                        // Entry keys are chapter indices, and a missing, zero or
                                        // negative entry leaves the chapter score unchanged. For
                                        // example, chapScore 12.5 with entry 3 gives 15.5, sent as
                                        // "15.5", while chapScore 8 with no entry gives "8".
                                        if (etTextAry.get(i) != null && etTextAry.get(i) > 0) {
                                            score = datas.get(i).getChapScore() + etTextAry.get(i);
                                        } else {
                                            score = datas.get(i).getChapScore();
                                        }
                                        // The displayed items and the submitted maps use the same
                                        // formatted value, so the two always agree.
                                        ScoreItem s = new ScoreItem(chapTitle, parseDouble(score));
                                        scores.add(s);
                                        Map map = new HashMap();
                                        map.put("chapId", chapId);
                                        map.put("score", parseDouble(score));
                                        assesList.add(map);
                                    }
                                    // Nothing is sent yet; the confirmation dialog decides.
                                    showSureDialog(assesList);
                                }
                            });
                            // Caps the list at 65% of the screen height; for example, a 2000 px
                            // screen gives 1300 px.
                            recyclerView.setMaxHeight((int) (ScreenUtil.getScreenHeight(mContext) * 0.65));
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            recyclerView.setAdapter(estimateAdapter);
                            estimateAdapter.setDatas(datas);
                        }
                    })
                    .addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            // Both buttons only dismiss here; submission goes through tvSure's
                            // focus listener.
                            switch (view.getId()) {
                                case R.id.tv_cancel:
                                    tDialog.dismiss();
                                    break;
                                case R.id.tv_sure:
                                    tDialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .create();
        }
        // Reuses the built dialog, so the builder and its listeners are set up only on the first
        // call.
        tDialog1.show();
    }

    /**
     * Score items for the estimate result screen. They are rebuilt from datas each time tvSure
     * gains focus and passed on after a successful submission.
     */
    List<ScoreItem> scores = new ArrayList<>();

    private String parseDouble(double value) {
        // Keeps at most one decimal place and drops a trailing zero. DecimalFormat rounds
        // half-even by default, so 15.0 gives "15" and 7.25 gives "7.2".
        return new DecimalFormat("0.#").format(value);
    }

    private void showSureDialog(List<Map> maps) {
        // The confirmation dialog is built fresh on each call and cannot be dismissed by tapping
        // outside it.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.sure_tip_dialog)
                .setScreenWidthAspect(mContext, 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .setDimAmount(0.6f)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                // Dropping focus lets the next focus gain on tvSure fire the
                                // submit listener again.
                                tvSure.clearFocus();
                                tDialog.dismiss();
                                break;
                            case R.id.tv_sure:
                                // examId is read from the intent again, matching the value used to
                                // load the detail.
                                examAssesFenshu(getIntent().getIntExtra("examId", 0), maps);
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create().show();
    }

    private void showAnswerSheet() {
        // Builds the answer sheet once; tapping an item jumps to that chapter and question.
        if (tDialog == null) {
            tDialog = new TDialog.Builder(getSupportFragmentManager())
                    .setLayoutRes(R.layout.answer_result_sheet)
                    .setScreenWidthAspect(this, 1.0f)
                    .setGravity(Gravity.BOTTOM)
                    .setCancelableOutside(true)
                    .setDimAmount(0.7f)
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                            MaxHeightRecyclerView recyclerView = viewHolder.itemView.findViewById(R.id.recycler_view);
                            ImageView ivDown = viewHolder.itemView.findViewById(R.id.iv_down);
                            ivDown.setOnClickListener(v -> {
                                tDialog.dismiss();
                            });
                            recyclerView.setMaxHeight((int) (ScreenUtil.getScreenHeight(mContext) * 0.65));
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            AnswerResultSheetAdapter answerSheetAdapter = new AnswerResultSheetAdapter(mContext);
                            answerSheetAdapter.setOnItemPosClickListener(new AnswerResultSheetAdapter.OnItemPosClickListener() {
                                @Override
                                public void onItemPosClick(View view, int position, int pos) {
                                    // onPageSelected still runs for this jump and may move the
                                    // chapter to its first or last question based on the last
                                    // swipe direction. The child jump below runs afterwards and
                                    // sets the chosen question.
                                    viewPager.setCurrentItem(position, false);
                                    // The cast is chosen by chapType and matches the fragment type
                                    // examResultDetail built for that type. Text chapters expose
                                    // viewPagerItem, the others viewPager.
                                    if (datas.get(position).getChapType() == 1) {
                                        ((QuestionChoiceResultFragment) fragments.get(position)).viewPager.setCurrentItem(pos, false);
                                    } else if (datas.get(position).getChapType() == 4 || datas.get(position).getChapType() == 5) {
                                        ((QuestionWriteResultFragment) fragments.get(position)).viewPager.setCurrentItem(pos, false);
                                    } else if (datas.get(position).getChapType() == 2 || datas.get(position).getChapType() == 3) {
                                        ((QuestionTextResultFragment) fragments.get(position)).viewPagerItem.setCurrentItem(pos, false);
                                    } else if (datas.get(position).getChapType() == 6) {
                                        ((MultipleChoiceResultFragment) fragments.get(position)).viewPager.setCurrentItem(pos, false);
                                    }
                                    tDialog.dismiss();
                                }
                            });
                            recyclerView.setAdapter(answerSheetAdapter);
                            answerSheetAdapter.setDatas(datas);
                        }
                    })
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Any key event on the open sheet closes it; returning false leaves
                            // the event unconsumed.
                            dialog.dismiss();
                            return false;
                        }
                    })
                    .addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            // Both registered buttons only dismiss the sheet.
                            switch (view.getId()) {
                                case R.id.tv_cancel:
                                    tDialog.dismiss();
                                    break;
                                case R.id.tv_sure:
                                    tDialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .create();
        }
        tDialog.show();
    }

    private void next() {
        // Steps forward one question and crosses to the next chapter only from a chapter's last
        // question. An empty pager does nothing.
        if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
            return;
        }
        int currentItem = viewPager.getCurrentItem();
        // Each branch casts to the concrete fragment to reach its child pager; text chapters use
        // viewPagerItem instead of viewPager.
        if (fragments.get(currentItem) instanceof QuestionChoiceResultFragment) {
            int itemChildCurrentItem = ((QuestionChoiceResultFragment) fragments.get(currentItem)).viewPager.getCurrentItem();
            QuestionChoiceResultFragment fragment = ((QuestionChoiceResultFragment) fragments.get(currentItem));
            // At the last question (for example, index 4 of 5), the outer pager moves to the next
            // chapter and dealPlusPos sets that chapter to its first question. Otherwise the child
            // pager advances by one.
            if (itemChildCurrentItem == fragment.viewPager.getAdapter().getItemCount() - 1) {
                viewPager.setCurrentItem(currentItem + 1);
                // dealPlusPos(currentItem) acts on currentItem + 1 and does nothing when
                // currentItem is the last chapter.
                dealPlusPos(currentItem);
            } else {
                ((QuestionChoiceResultFragment) fragments.get(currentItem)).viewPager.setCurrentItem(itemChildCurrentItem + 1);
            }
        } else if (fragments.get(currentItem) instanceof MultipleChoiceResultFragment) {
            int itemChildCurrentItem = ((MultipleChoiceResultFragment) fragments.get(currentItem)).viewPager.getCurrentItem();
            MultipleChoiceResultFragment fragment = ((MultipleChoiceResultFragment) fragments.get(currentItem));
            if (itemChildCurrentItem == fragment.viewPager.getAdapter().getItemCount() - 1) {
                viewPager.setCurrentItem(currentItem + 1);
                dealPlusPos(currentItem);
            } else {
                ((MultipleChoiceResultFragment) fragments.get(currentItem)).viewPager.setCurrentItem(itemChildCurrentItem + 1);
            }
        } else if (fragments.get(currentItem) instanceof QuestionTextResultFragment) {
            int itemChildCurrentItem = ((QuestionTextResultFragment) fragments.get(currentItem)).viewPagerItem.getCurrentItem();
            QuestionTextResultFragment fragment = ((QuestionTextResultFragment) fragments.get(currentItem));
            if (itemChildCurrentItem == fragment.viewPagerItem.getAdapter().getItemCount() - 1) {
                viewPager.setCurrentItem(currentItem + 1);
                dealPlusPos(currentItem);
            } else {
                ((QuestionTextResultFragment) fragments.get(currentItem)).viewPagerItem.setCurrentItem(itemChildCurrentItem + 1);
            }
        } else if (fragments.get(currentItem) instanceof QuestionWriteResultFragment) {
            int itemChildCurrentItem = ((QuestionWriteResultFragment) fragments.get(currentItem)).viewPager.getCurrentItem();
            QuestionWriteResultFragment fragment = ((QuestionWriteResultFragment) fragments.get(currentItem));
            if (itemChildCurrentItem == fragment.viewPager.getAdapter().getItemCount() - 1) {
                viewPager.setCurrentItem(currentItem + 1);
                dealPlusPos(currentItem);
            } else {
                ((QuestionWriteResultFragment) fragments.get(currentItem)).viewPager.setCurrentItem(itemChildCurrentItem + 1);
            }
        } else {
            // Pages of any other type move straight to the next chapter.
            viewPager.setCurrentItem(currentItem + 1);
            dealPlusPos(currentItem);
        }
    }

    public void dealPos(int position) {
        // Sets the chapter at position - 1 to its last question without animation, and ignores
        // position 0. Callers therefore pass the index of the chapter after the one to change.
        if (position - 1 > -1) {
            //前一章节跳到其最后一题
            if (fragments.get(position - 1) instanceof QuestionChoiceResultFragment) {
                ((QuestionChoiceResultFragment) fragments.get(position - 1)).viewPager.setCurrentItem(((QuestionChoiceResultFragment) fragments.get(position - 1)).viewPager.getAdapter().getItemCount() - 1, false);
            } else if (fragments.get(position - 1) instanceof QuestionTextResultFragment) {
                ((QuestionTextResultFragment) fragments.get(position - 1)).viewPagerItem.setCurrentItem(((QuestionTextResultFragment) fragments.get(position - 1)).viewPagerItem.getAdapter().getItemCount() - 1, false);
            } else if (fragments.get(position - 1) instanceof QuestionWriteResultFragment) {
                ((QuestionWriteResultFragment) fragments.get(position - 1)).viewPager.setCurrentItem(((QuestionWriteResultFragment) fragments.get(position - 1)).viewPager.getAdapter().getItemCount() - 1, false);
            } else if (fragments.get(position - 1) instanceof MultipleChoiceResultFragment) {
                ((MultipleChoiceResultFragment) fragments.get(position - 1)).viewPager.setCurrentItem(((MultipleChoiceResultFragment) fragments.get(position - 1)).viewPager.getAdapter().getItemCount() - 1, false);
            }
        }
    }

    public void dealPlusPos(int position) {
        // Sets the chapter at position + 1 to its first question without animation, and does
        // nothing past the last chapter in datas. Callers therefore pass the index of the chapter
        // before the one to change.
        if (position + 1 < datas.size()) {
            //后一章节跳到其第一题
            if (fragments.get(position + 1) instanceof QuestionChoiceResultFragment) {
                ((QuestionChoiceResultFragment) fragments.get(position + 1)).viewPager.setCurrentItem(0, false);
            } else if (fragments.get(position + 1) instanceof QuestionTextResultFragment) {
                ((QuestionTextResultFragment) fragments.get(position + 1)).viewPagerItem.setCurrentItem(0, false);
            } else if (fragments.get(position + 1) instanceof QuestionWriteResultFragment) {
                ((QuestionWriteResultFragment) fragments.get(position + 1)).viewPager.setCurrentItem(0, false);
            } else if (fragments.get(position + 1) instanceof MultipleChoiceResultFragment) {
                ((MultipleChoiceResultFragment) fragments.get(position + 1)).viewPager.setCurrentItem(0, false);
            }
        }
    }

    private void prev() {
        // Mirrors next(): steps back one question and crosses to the previous chapter only from a
        // chapter's first question.
        if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
            return;
        }
        int currentItem = viewPager.getCurrentItem();
        if (fragments.get(currentItem) instanceof QuestionChoiceResultFragment) {
            int itemChildCurrentItem = ((QuestionChoiceResultFragment) fragments.get(currentItem)).viewPager.getCurrentItem();
            if (itemChildCurrentItem == 0) {
                // From chapter 0 the pager stays at 0, because ViewPager clamps negative items to
                // 0, and dealPos(0) does nothing.
                viewPager.setCurrentItem(currentItem - 1);
                // dealPos(currentItem) acts on currentItem - 1, placing the previous chapter on
                // its last question.
                dealPos(currentItem);
            } else {
                ((QuestionChoiceResultFragment) fragments.get(currentItem)).viewPager.setCurrentItem(itemChildCurrentItem - 1);
            }
        } else if (fragments.get(currentItem) instanceof MultipleChoiceResultFragment) {
            int itemChildCurrentItem = ((MultipleChoiceResultFragment) fragments.get(currentItem)).viewPager.getCurrentItem();
            if (itemChildCurrentItem == 0) {
                viewPager.setCurrentItem(currentItem - 1);
                dealPos(currentItem);
            } else {
                ((MultipleChoiceResultFragment) fragments.get(currentItem)).viewPager.setCurrentItem(itemChildCurrentItem - 1);
            }
        } else if (fragments.get(currentItem) instanceof QuestionTextResultFragment) {
            int itemChildCurrentItem = ((QuestionTextResultFragment) fragments.get(currentItem)).viewPagerItem.getCurrentItem();
            if (itemChildCurrentItem == 0) {
                viewPager.setCurrentItem(currentItem - 1);
                dealPos(currentItem);
            } else {
                ((QuestionTextResultFragment) fragments.get(currentItem)).viewPagerItem.setCurrentItem(itemChildCurrentItem - 1);
            }
        } else if (fragments.get(currentItem) instanceof QuestionWriteResultFragment) {
            int itemChildCurrentItem = ((QuestionWriteResultFragment) fragments.get(currentItem)).viewPager.getCurrentItem();
            if (itemChildCurrentItem == 0) {
                viewPager.setCurrentItem(currentItem - 1);
                dealPos(currentItem);
            } else {
                ((QuestionWriteResultFragment) fragments.get(currentItem)).viewPager.setCurrentItem(itemChildCurrentItem - 1);
            }
        } else {
            // Pages of any other type move straight to the previous chapter and show its last
            // question.
            viewPager.setCurrentItem(currentItem - 1);
            dealPos(currentItem);
        }
    }

}
