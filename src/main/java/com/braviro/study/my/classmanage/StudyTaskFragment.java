/*
 * Collects a class study task (chosen students plus word, study-time and question targets) and
 * posts it to the server. The host must be a PublishStudyTaskActivity: its classId goes into both
 * the student picker and the request, and its progress dialog wraps the upload. Students are
 * picked through startActivityForResult with taskType as the request code. onActivityResult stores
 * the returned ids in userIds, which the submit checks and the request both read. A save with
 * status 0 opens PublishSuccessActivity and finishes the host.
 */
package com.braviro.study.my.classmanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.ResultBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StudyTaskFragment extends Fragment {


    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are usable only
     * between those two calls.
     */
    private Unbinder unbinder;
    @BindView(R.id.tv_students)
    TextView tvStudents;
    @BindView(R.id.rl_students)
    RelativeLayout rlStudents;
    @BindView(R.id.et_word_num)
    EditText etWordNum;
    @BindView(R.id.rl_vocabulary)
    RelativeLayout rlVocabulary;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.et_task_num)
    EditText etTaskNum;
    @BindView(R.id.ll_)
    LinearLayout ll;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * The host activity, cast once in onCreateView; a host of any other type makes that cast throw
     * ClassCastException.
     */
    private PublishStudyTaskActivity mContext;
    /**
     * Defaults to 1 when no arguments are set; it is sent as the task type and is also the request
     * code that onActivityResult checks.
     */
    private int taskType = 1;
    /**
     * Starts empty and is replaced as a whole by the picker's result; while empty it blocks
     * submission and onResume shows the prompt label.
     */
    private ArrayList<Integer> userIds = new ArrayList<>();

    public StudyTaskFragment() {
    }

    /**
     * Stores the type under the key that onCreateView reads back, so it survives fragment
     * recreation through the arguments bundle.
     */
    public static StudyTaskFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("taskType", type);
        StudyTaskFragment fragment = new StudyTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_study_task, container, false);
        unbinder = ButterKnife.bind(this, v);
        mContext = (PublishStudyTaskActivity) getActivity();
        // Without arguments, taskType keeps its default of 1.
        if (getArguments() != null) {
            taskType = getArguments().getInt("taskType");
        }
        initView();
        return v;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Restores the prompt whenever no students are chosen, for example after a cancelled
        // picker; a chosen list keeps the count text set in onActivityResult.
        if (userIds == null || userIds.size() == 0){
            tvStudents.setText("请选择学员");
        }
    }

    private void initView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.rl_students, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_students:
                if (getActivity() == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), AddStudentsActivity.class);
                intent.putExtra("classId", ((PublishStudyTaskActivity) getActivity()).classId);
                // taskType doubles as the request code, and onActivityResult ignores results that
                // carry any other code.
                startActivityForResult(intent, taskType);
                break;
            case R.id.tv_sure:
                // The checks run in this order and stop at the first failure with a toast:
                // students, word count, study minutes, question count. Only emptiness is checked,
                // and the text is sent as typed.
                if (userIds == null || userIds.size() == 0) {
                    ToastUtils.showToast(getContext(), "请选择发送学生");
                    return;
                }
                if (TextUtils.isEmpty(etWordNum.getText().toString())) {
                    ToastUtils.showToast(getContext(), "请输入单词量(个)");
                    return;
                }
                if (TextUtils.isEmpty(etTime.getText().toString())) {
                    ToastUtils.showToast(getContext(), "请输入学习时长(min)");
                    return;
                }
                if (TextUtils.isEmpty(etTaskNum.getText().toString())) {
                    ToastUtils.showToast(getContext(), "请输入看题数(题)");
                    return;
                }
                publish();
                break;
        }
    }

    private void publish() {
        // Every exit path of the callbacks below closes this dialog again.
        mContext.showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        // classId and taskType go out as strings, userIds as the list itself, and the targets as
        // raw field text; for example, class 12, students [3, 5] and type 1 give classId "12",
        // userIds [3, 5], taskType "1".
        params.put("classId", "" + (((PublishStudyTaskActivity) getActivity()).classId));
        params.put("userIds", userIds);
        params.put("taskType", "" + taskType);
        params.put("wordTask", etWordNum.getText().toString());
        params.put("courseTask", etTime.getText().toString());
        params.put("questionTask", etTaskNum.getText().toString());
        GeneratorHy.creatRequest(getContext(), "/class/task/save", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // A ReqException from this check skips the parsing below, and the catch only
                    // closes the dialog.
                    ReqException.check(response, getContext());
                    // Parsing and navigation are posted to the main looper, so starting the next
                    // screen and finishing the host run on the UI thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson = new Gson();
                            ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                            // Only status 0 leaves the screen, if the user has not left it
                            // already. Any other status leaves the form filled in.
                            if (resultBean.getStatus() == 0 && isAdded()) {
                                startActivity(new Intent(getContext(), PublishSuccessActivity.class));
                                getActivity().finish();
                            }
                        }
                    });
                    // Runs right after posting, so the dialog closes before the posted result is
                    // handled.
                    mContext.closeProgressDialog();
                } catch (ReqException e) {
                    mContext.closeProgressDialog();
                } catch (Exception e) {
                    mContext.closeProgressDialog();
                    e.printStackTrace();
                }
            }


            // A network error only closes the dialog and leaves the form as filled in.
            @Override
            public void onError(final String msg) {
                mContext.closeProgressDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to this fragment's own request code is taken; a cancel keeps the
        // previous selection.
        if (resultCode == Activity.RESULT_OK && requestCode == taskType) {
            if (data == null) {
                return;
            }
            // Replaces the previous selection rather than merging with it; three returned ids make
            // the label show a count of 3.
            userIds = data.getIntegerArrayListExtra("userIds");
            tvStudents.setText("已选择" + userIds.size() + "位学员");
        }
    }
}
