/*
 * Shows one answered practice question and lets the user add it to or remove it from the
 * favourites. The intent extras are read once in init, the question is then fetched from
 * practice/record/info, and setData fills the question text, the analysis, the option list and the
 * right-answer label. Tapping the favourite icon calls user/favorites/change, and on success the
 * local favoritesFlag is flipped. Both network callbacks parse and update views inside a Runnable
 * posted to the activity's Handler, while the progress dialog is closed straight from the
 * callback.
 */
package com.braviro.study.my.collection;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.adapter.TestCollectionAdapter;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanPracticeRecordInfo;
import com.braviro.study.javaBean.BeanUserFavoritesChange;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 错题详情：one answered practice question (extras "id" the question, "title", "type" 1 Chinese,
 * 2 English, 3 questions, "flag" 1 when answered right, "chooseAnswer" the option picked), with the
 * right and the chosen option marked, the analysis, and the favourite switch.
 */
public class TestCollectionActivity extends BaseActivity implements View.OnClickListener {
    private ImageView btnBack;
    private TextView tvTitle;
    private ImageView ivCollection;
    private TextView tvResult;
    private TextView tvQuestion;
    private RecyclerView recyclerView;
    private TextView tvAnswer;
    private TextView tvAnalysis;

    private TestCollectionAdapter adapter;
    /**
     * Filled from intent extras in init; any missing extra defaults to 0, and id and type are then
     * sent to both endpoints.
     */
    private int id;
    private int type;
    private int flag;
    private int chooseAnswer;
    /**
     * 1 while the question is among the favourites.
     */
    private int favoritesFlag = 0;
    /**
     * Created when the activity is constructed, so it is bound to the main looper; network
     * callbacks post their view updates through it.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_collection);
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        ivCollection = findViewById(R.id.iv_collection);
        tvResult = findViewById(R.id.tv_result);
        tvQuestion = findViewById(R.id.tv_question);
        recyclerView = findViewById(R.id.recycler_view);
        tvAnswer = findViewById(R.id.tv_answer);
        tvAnalysis = findViewById(R.id.tv_analysis);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        init();
    }

    private void init() {
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        flag = getIntent().getIntExtra("flag", 0);
        chooseAnswer = getIntent().getIntExtra("chooseAnswer", 0);
        String title = getIntent().getStringExtra("title");
        // With no title extra the layout's own title text stays.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        btnBack.setOnClickListener(this);
        ivCollection.setOnClickListener(this);
        // Any value other than 1, including a missing extra (0), shows the wrong-answer text in
        // red.
        if (flag == 1) {
            tvResult.setText("回答正确");
            tvResult.setTextColor(0xff2ec99d);
        } else {
            tvResult.setText("回答错误");
            tvResult.setTextColor(0xffff655e);
        }
        adapter = new TestCollectionAdapter(mContext);
        // The chosen option is handed to the adapter before any data arrives, so the rows can be
        // marked as soon as setDatas fills them.
        adapter.setAnswer(chooseAnswer);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The record is fetched only here, at creation, and is not reloaded on resume.
        getPracticeRecordInfo();
    }

    /**
     * 获取题目详情
     */
    private void getPracticeRecordInfo() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("relativeId", id);
        map.put("type", type);
        GeneratorHy.creatRequest(mContext, "practice/record/info", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // Throws ReqException for an error response, so nothing is posted in that case
                    // and the catch shows a default error message.
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Parsing happens inside the posted Runnable, so a JSON failure is
                            // thrown on the main thread, not caught by the catch blocks below.
                            BeanPracticeRecordInfo bean = JsonUtil.fromJson(response, BeanPracticeRecordInfo.class);
                            BeanPracticeRecordInfo.DataBean data = bean.getData();
                            // Both status 0 and a non-null data block are needed; otherwise the
                            // server's message is shown and the screen keeps its current contents.
                            if (bean.getStatus() == 0 && data != null) {
                                setData(data);
                            } else {
                                ToastUtils.showToast(mContext, bean.getMessage());
                            }
                        }
                    });
                    // Runs right after posting, so the dialog may close before setData has run.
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

    private void setData(BeanPracticeRecordInfo.DataBean data) {
        // With no word block the question, the analysis and the icon are left unchanged, and
        // favoritesFlag stays 0.
        if (data.getWord() != null) {
            tvQuestion.setText(data.getWord().getWordEn());
            tvAnalysis.setText(data.getWord().getWordText());
            setFavorites(data.getWord().getFavoritesFlag());
        }
        List<BeanPracticeRecordInfo.DataBean.PracticesBean> practices = data.getPractices();
        // A null list is replaced with an empty one, so the adapter is cleared and the answer
        // label keeps its layout text.
        if (practices == null) {
            practices = new ArrayList<>();
        }
        adapter.setDatas(practices);
        // The first option with trueFlag 1 wins; for example, an option with orderNum 3 gives
        // "正确答案：3" and later right options are ignored.
        for (BeanPracticeRecordInfo.DataBean.PracticesBean practice : practices) {
            if (practice.getTrueFlag() == 1) {
                tvAnswer.setText("正确答案：" + practice.getOrderNum());
                break;
            }
        }
    }

    /**
     * Keeps the field in step with the icon; any value other than 1 is shown as not favourited.
     */
    private void setFavorites(int favoritesFlag) {
        this.favoritesFlag = favoritesFlag;
        ivCollection.setImageResource(favoritesFlag == 1 ? R.drawable.icon_collection : R.drawable.icon_collection_nvl);
    }

    /**
     * 收藏/取消收藏：the same call toggles the favourite either way.
     */
    private void changeFavorites() {
        showProgressDialog();
        // The endpoint takes a list of ids; here it holds only this question.
        List<Integer> list = new ArrayList<>();
        list.add(id);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("type", type);
        map.put("relativeIds", list);
        GeneratorHy.creatRequest(mContext, "user/favorites/change", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ReqException.check(response, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanUserFavoritesChange change = JsonUtil.fromJson(response, BeanUserFavoritesChange.class);
                            if (change.getStatus() == 0) {
                                // The new state is derived by flipping the local flag, not read
                                // from the response; for example, 0 becomes 1 and the toast then
                                // reads the new value, "收藏成功".
                                setFavorites(favoritesFlag == 1 ? 0 : 1);
                                ToastUtils.showToast(mContext, favoritesFlag == 1 ? "收藏成功" : "已取消收藏");
                            } else {
                                ToastUtils.showToast(mContext, change.getMessage());
                            }
                        }
                    });
                    closeProgressDialog();
                } catch (ReqException kre) {
                    ToastUtils.getDefaultErrorMsg(kre.getMessage(), mContext, "获取失败");
                    closeProgressDialog();
                } catch (Exception e) {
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_collection:
                // No request is made while offline; the user only gets a toast.
                if (Network.isNetworkConnected(mContext)) {
                    changeFavorites();
                } else {
                    ToastUtils.showToast(mContext, "请开启网络");
                }
                break;
            default:
                break;
        }
    }
}
