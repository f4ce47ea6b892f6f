/*
 * RecyclerView adapter that shows study project entries (RetListBean) as item_study_project2 rows.
 * onBindViewHolder fills each row's texts from its entry, enables the copy action only for saved
 * entries whose day has started, and wires the edit and copy clicks. copyTask wraps a map built by
 * userTask with the user and day and hands it to userTaskSave. userTaskSave shows a progress
 * dialog, posts to "user/task/save", and toasts the server message when status is 0. Edit clicks
 * cast mContext to StudyProjectActivity and saves cast it to CreateStudyProjectActivity, so each
 * path works only when the context is that activity.
 */
package com.braviro.study.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.TimePicker;

import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.ResultBean;
import com.braviro.study.javaBean.StudyProjectBean;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.study.project.CreateStudyProjectActivity;
import com.braviro.study.study.project.StudyProjectActivity;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.timearea.TimeUtil;
import com.braviro.study.view.GridViewInScrollView;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyProjectAdapter2 extends BaseAdapter<StudyProjectBean.DataBean.RetListBean, StudyProjectAdapter2.VH> {
    private boolean remindFlag;
    private QuestionWriteAdapter.OnBindCallListener mOnBindCallListener;

    public StudyProjectAdapter2(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent is used only for layout params and RecyclerView
        // attaches the row itself.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_study_project2, parent, false));
    }

    @Override
    public void onBindViewHolder(StudyProjectAdapter2.VH holder, int position) {
        // Stores the bind-time adapter position on the row view as its tag.
        holder.itemView.setTag(position);


        StudyProjectBean.DataBean.RetListBean taskBean = mDatas.get(position);

        // Concatenating an empty string renders the number as text; for example, a count of 30
        // shows as "30".
        holder.etStudyWords.setText(taskBean.getGlobalWordCount() + "");
        holder.etStudyTime.setText(taskBean.getGlobalCourseMin() + "");
        holder.etRemarks.setText(taskBean.getRemark());
        holder.tvStartTime.setText(taskBean.getPlanStartRemind());
        holder.tvEndTime.setText(taskBean.getPlanEndRemind());


        // Copy is enabled only for an entry with a nonzero id whose day value is at or before the
        // start-of-today value from TimeUtil. An entry for today or an earlier day is enabled, a
        // later day is disabled, and id 0 is disabled whatever its day.
        if (taskBean.getId() != 0 && TimeUtil.getZeroClockTimestamp(System.currentTimeMillis()) >= taskBean.getDayUnix()) {
            holder.tvCopyProject.setEnabled(true);
        } else {
            holder.tvCopyProject.setEnabled(false);
        }

        // Opens CreateStudyProjectActivity for a result with request code 101, so the reply
        // arrives in the hosting activity's onActivityResult.
        holder.llEdit.setOnClickListener(v -> {
            //移动到新建项目页面
            ((StudyProjectActivity) mContext).startActivityForResult(new Intent(mContext, CreateStudyProjectActivity.class), 101);
        });
        // Uses the position captured at bind time and forwards that entry to the inherited item
        // listener only when one is set.
        holder.tvCopyProject.setOnClickListener(v -> {
            if (mOnItemDataClickListener != null)
                mOnItemDataClickListener.onItemClick(v, position, mDatas.get(position));
        });
    }

    /**
     * Builds the task body for the save request. Counts and remind times go in as strings and
     * remindDateUnix as the given long.
     */
    private HashMap<String, Object> userTask(String globalWordCount, String globalCourseMin, String remark, String startRemind, String endRemind, long mDayUnix) {
        HashMap<String, Object> userTask = new HashMap<>();
        userTask.put("globalWordCount", globalWordCount);
        userTask.put("globalCourseMin", globalCourseMin);
        userTask.put("remark", remark);
        userTask.put("planStartRemind", startRemind);
        userTask.put("planEndRemind", endRemind);
        userTask.put("remindDateUnix", mDayUnix);
        return userTask;
    }

    /**
     * Returns the trimmed text of a TextView or EditText. It returns "" when the text is blank
     * (for example "   ") or the view is neither type.
     */
    private String getValue(View view) {
        String ss = "";
        if (view instanceof EditText) {
            if (!TextUtils.isEmpty(((EditText) view).getText().toString().trim())) {
                ss = ((EditText) view).getText().toString().trim();
            }
        } else if (view instanceof TextView) {

            if (!TextUtils.isEmpty(((TextView) view).getText().toString().trim())) {
                ss = ((TextView) view).getText().toString().trim();
            }
        }
        return ss;
    }

    /**
     * Returns true at the first view whose trimmed text is non-empty. Views of other types are
     * skipped, and an empty list or all-blank views give false.
     */
    private boolean checkInput(List<View> view) {
        boolean isValue = false;
        for (View v : view) {
            if (v instanceof EditText) {
                if (!TextUtils.isEmpty(((EditText) v).getText().toString().trim())) {
                    isValue = true;
                    break;
                }
            } else if (v instanceof TextView) {
                if (!TextUtils.isEmpty(((TextView) v).getText().toString().trim())) {
                    isValue = true;
                    break;
                }
            }
        }
        return isValue;
    }

    private void showTimePicker(TextView tvTime) {
        // The picked hour and minute strings are joined with a colon into tvTime; for example,
        // "08" and "30" become "08:30".
        TimePicker picker = new TimePicker(((Activity) mContext), 3);
        picker.setTopLineVisible(false);
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                tvTime.setText(hour + ":" + minute);
            }
        });
        picker.show();
    }

    /**
     * Wraps the task map in the request: taskId goes under "operFlag", the user id comes from
     * PV.userId, and the day is sent as "nowDayUnix".
     */
    private void copyTask(int taskId, HashMap<String, Object> userTask, long mDayUnix) {
        Map<String, Object> params = new HashMap<>();
        params.put("operFlag", taskId);
        params.put("userId", PV.userId);//用户ID
        params.put("nowDayUnix", mDayUnix);

        params.put("userTask", userTask);
        userTaskSave(params);

    }


    /**
     * The progress dialog opened here is closed on every outcome: after a passing check, in both
     * catch blocks, and in onError.
     */
    private void userTaskSave(Map<String, Object> params) {

        ((CreateStudyProjectActivity) mContext).showProgressDialog();

        GeneratorHy.creatRequest(mContext, "user/task/save", params, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // check throws ReqException for an error response. That jumps to the catch,
                    // which shows the exception message with "获取失败" as the fallback text.
                    ReqException.check(response, mContext);
                    ((CreateStudyProjectActivity) mContext).closeProgressDialog();
                    // Parsing and the toast are posted to the main looper, so they run on the UI
                    // thread whichever thread delivered the response.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ResultBean resultBean = JsonUtil.fromJson(response, ResultBean.class);
                            // Only status 0 produces a toast; any other status passes silently.
                            if (resultBean.getStatus() == 0) {
                                ToastUtil.toastShortMessage(resultBean.getData().getMsg());
                            }
                        }
                    });

                } catch (ReqException rex) {
                    ((CreateStudyProjectActivity) mContext).closeProgressDialog();
                    ToastUtils.getDefaultErrorMsg(rex.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    ((CreateStudyProjectActivity) mContext).closeProgressDialog();
                    e.printStackTrace();
                }
            }

            // A transport error only closes the dialog and shows no message.
            @Override
            public void onError(String e) {
                ((CreateStudyProjectActivity) mContext).closeProgressDialog();
            }
        });
    }

    public void setOnBindCallListener(QuestionWriteAdapter.OnBindCallListener onBindCallListener) {
        this.mOnBindCallListener = onBindCallListener;
    }

    public interface OnBindCallListener<T> {
        void onBindCall(GridViewInScrollView view, int position, T object);

    }

    /**
     * Row holder. ButterKnife.bind fills its package-private fields from the row view in the
     * constructor, and they must be bound before onBindViewHolder reads them.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.et_study_time)
        TextView etStudyTime;
        @BindView(R.id.et_study_words)
        TextView etStudyWords;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.et_remarks)
        TextView etRemarks;
        @BindView(R.id.ll_edit)
        LinearLayout llEdit;
        @BindView(R.id.et_answer)
        EditText etAnswer;
        @BindView(R.id.gridView)
        GridViewInScrollView gridView;
        @BindView(R.id.tv_project_tip)
        TextView tvProjectTip;
        @BindView(R.id.tv_copy_project)
        TextView tvCopyProject;
        @BindView(R.id.ll_upload)
        LinearLayout llUpload;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.list_rv)
        RecyclerView listRv;
        @BindView(R.id.tv_answer_content)
        TextView tvAnswerContent;
        @BindView(R.id.ll_answer)
        LinearLayout llAnswer;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_tip)
        TextView tvTip;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
