/*
 * Shows one editable row per daily study plan (word count, minutes, remark, start and end times)
 * and sends a row's plan to the "user/task/save" endpoint. onBindViewHolder fills the row from
 * mDatas, locks rows dated before today and wires the buttons. The save and completion buttons
 * validate the fields, build a task map with userTask, wrap it with copyTask under an operFlag,
 * and post it through userTaskSave; a status-0 reply shows its message and calls the registered
 * RefreshListener. Reminder on/off state lives in remindDays, keyed by each row's dayUnix.
 * mContext is cast to Activity for the time picker and to CreateStudyProjectActivity for the
 * progress dialog, so the adapter only works inside that activity.
 */
package com.braviro.study.adapter;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.braviro.study.study.servicefile.AlarmReceiver;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.timearea.TimeUtil;
import com.braviro.study.view.LastInputEditText;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class StudyProjectAdapter extends BaseAdapter<StudyProjectBean.DataBean.RetListBean, StudyProjectAdapter.VH> {

    /** Days (dayUnix) whose row shows its reminder on; each row keeps its own state. */
    private final Set<Long> remindDays = new HashSet<>();

    /**
     * Called after a save whose reply has status 0 so the host can reload the list; while null, a
     * successful save only shows the toast.
     */
    private RefreshListener refreshListener;


    public StudyProjectAdapter(Context ctx) {
        super(ctx);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row its layout params while leaving
        // attachment to RecyclerView.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_study_project, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        StudyProjectBean.DataBean.RetListBean retListBean = mDatas.get(position);

        // Appending "" turns the value into text so setText receives a CharSequence, not an int
        // that TextView would read as a resource id.
        holder.etStudyWords.setText(retListBean.getGlobalWordCount() + "");
        holder.etStudyTime.setText(retListBean.getGlobalCourseMin() + "");
        holder.etRemarks.setText(retListBean.getRemark());
        holder.tvStartTime.setText(retListBean.getPlanStartRemind());
        holder.tvEndTime.setText(retListBean.getPlanEndRemind());
        // Holders are recycled, so the reminder label and icon are recomputed from remindDays on
        // every bind rather than kept in the view.
        boolean reminding = remindDays.contains(retListBean.getDayUnix());
        holder.tvRemind.setText(reminding ? "关闭提醒" : "开启提醒");
        holder.ivRemind.setImageResource(reminding ? R.drawable.ic_on : R.drawable.ic_off);

        // A row stays editable when its dayUnix is at or after the zero-clock timestamp TimeUtil
        // gives for now. Earlier days get their fields disabled and their save, completion and tip
        // views hidden, so only today and later can be submitted.
        if (TimeUtil.getZeroClockTimestamp(System.currentTimeMillis())<=retListBean.getDayUnix()){
            holder.tvCompletion.setVisibility(View.VISIBLE);
            holder.tvSaveProject.setVisibility(View.VISIBLE);
            holder.IvTip.setVisibility(View.VISIBLE);
            holder.etStudyWords.setEnabled(true);
            holder.etStudyTime.setEnabled(true);
            holder.etRemarks.setEnabled(true);
            holder.tvStartTime.setEnabled(true);
            holder.tvEndTime.setEnabled(true);
        }else {
            holder.tvCompletion.setVisibility(View.GONE);
            holder.tvSaveProject.setVisibility(View.GONE);
            holder.IvTip.setVisibility(View.GONE);
            holder.etStudyWords.setEnabled(false);
            holder.etStudyTime.setEnabled(false);
            holder.etRemarks.setEnabled(false);
            holder.tvStartTime.setEnabled(false);
            holder.tvEndTime.setEnabled(false);
        }

        // The picker opens preset to 08:00 for the start time and 20:00 for the end time, whatever
        // the field already holds.
        holder.tvStartTime.setOnClickListener((v) -> showTimePicker(holder.tvStartTime, 8));

        holder.tvEndTime.setOnClickListener(v -> showTimePicker(holder.tvEndTime, 20));

        // The toggle changes only remindDays and this row's label and icon; it does not call
        // startRemind or stopRemind.
        holder.llRemind.setOnClickListener(v -> {
            long day = retListBean.getDayUnix();
            if (!remindDays.contains(day)) {
                remindDays.add(day);
                holder.tvRemind.setText("关闭提醒");
                holder.ivRemind.setImageResource(R.drawable.ic_on);
            } else {
                remindDays.remove(day);
                holder.tvRemind.setText("开启提醒");
                holder.ivRemind.setImageResource(R.drawable.ic_off);
            }
        });


        holder.tvSaveProject.setOnClickListener(v -> {
            // Minutes are checked before words. Both are non-empty when parseInt runs, and the
            // plan is rejected only when both parse to 0.
            if (TextUtils.isEmpty(getValue(holder.etStudyTime))) {
                ToastUtil.toastShortMessage("请输入当日学习时长");
                return;
            }
            if (TextUtils.isEmpty(getValue(holder.etStudyWords))) {
                ToastUtil.toastShortMessage("请输入当日学习单词数");
                return;
            }

            if (Integer.parseInt(getValue(holder.etStudyTime))==0 && Integer.parseInt(getValue(holder.etStudyWords))==0){
                ToastUtil.toastShortMessage("当日学习时长或者当日学习单词数不能同时为零");
                return;
            }

            List<View> viewList=new ArrayList<>();
            viewList.add(holder.etStudyTime);
            viewList.add(holder.etStudyWords);
            viewList.add(holder.tvStartTime);
            viewList.add(holder.tvEndTime);
            viewList.add(holder.etRemarks);

            // checkInput succeeds as soon as any one of these five views holds non-blank text.
            if (!checkInput(viewList)) {
                ToastUtil.toastShortMessage("请输入当日计划再保存");
                return;
            }


            String globalWordCount=getValue(holder.etStudyWords);
            String globalCourseMin=getValue(holder.etStudyTime);
            String remark=getValue(holder.etRemarks);
            String planStartRemind=getValue(holder.tvStartTime);
            String planEndRemind=getValue(holder.tvEndTime);

            // The order check runs when at least one time is filled, so compareTime can receive ""
            // for the other one.
            if ((!TextUtils.isEmpty(planStartRemind)||!TextUtils.isEmpty(planEndRemind))){
                if (!TimeUtil.compareTime(planEndRemind,planStartRemind)){
                    ToastUtil.toastShortMessage("结束学习时间须大于开始学习时间");
                    return;
                }
            }

            long dayUnix=retListBean.getDayUnix();

            // operFlag 3 sends the row's own dayUnix both as the task's remindDateUnix and as
            // nowDayUnix.
            copyTask(3, userTask(globalWordCount, globalCourseMin, remark, planStartRemind, planEndRemind, dayUnix),dayUnix);

        });

        holder.tvCompletion.setOnClickListener(v -> {

            if (TextUtils.isEmpty(getValue(holder.etStudyTime))) {
                ToastUtil.toastShortMessage("请输入当日学习时长");
                return;
            }
            if (TextUtils.isEmpty(getValue(holder.etStudyWords))) {
                ToastUtil.toastShortMessage("请输入当日学习单词数");
                return;
            }

            if (Integer.parseInt(getValue(holder.etStudyTime))==0 && Integer.parseInt(getValue(holder.etStudyWords))==0){
                ToastUtil.toastShortMessage("当日学习时长或者当日学习单词数不能同时为零");
                return;
            }


            List<View> viewList=new ArrayList<>();
            viewList.add(holder.etStudyTime);
            viewList.add(holder.etStudyWords);
            viewList.add(holder.tvStartTime);
            viewList.add(holder.tvEndTime);
            viewList.add(holder.etRemarks);
            if (!checkInput(viewList)) {
                ToastUtil.toastShortMessage("请输入当日计划再补齐计划");
                return;
            }

            String globalWordCount=getValue(holder.etStudyWords);
            String globalCourseMin=getValue(holder.etStudyTime);
            String remark=getValue(holder.etRemarks);
            String planStartRemind=getValue(holder.tvStartTime);
            String planEndRemind=getValue(holder.tvEndTime);
            if ((!TextUtils.isEmpty(planStartRemind)||!TextUtils.isEmpty(planEndRemind))){
                if (!TimeUtil.compareTime(planEndRemind,planStartRemind)){
                    ToastUtil.toastShortMessage("结束学习时间须大于开始学习时间");
                    return;
                }
            }

            // operFlag 2 dates the task at today's zero-clock timestamp while nowDayUnix carries
            // the row's day, so the two values differ for any future row.
            copyTask(2, userTask(globalWordCount, globalCourseMin, remark, planStartRemind, planEndRemind, TimeUtil.getZeroClockTimestamp(System.currentTimeMillis())),retListBean.getDayUnix());

        });

        holder.IvTip.setOnClickListener(v -> {

            ToastUtil.toastShortMessage("根据当前制定计划，自动补齐计划，补齐范围：本周接下面几天未制定计划的天数。");

        });

    }

    /**
     * Builds the task payload that copyTask nests under "userTask".
     */
    private HashMap<String,Object> userTask(String globalWordCount,String globalCourseMin,String remark,String planStartRemind,String planEndRemind,long dayUnix){
        // The counts stay as the trimmed strings read from the fields, while remindDateUnix is the
        // long passed in.
        HashMap<String,Object> userTask=new HashMap<>();

        userTask.put("globalWordCount",globalWordCount);
        userTask.put("globalCourseMin",globalCourseMin);
        userTask.put("remark",remark);
        userTask.put("planStartRemind",planStartRemind);
        userTask.put("planEndRemind",planEndRemind);
        userTask.put("remindDateUnix",dayUnix);
        return userTask;
    }

    /**
     * ButterKnife fills these fields in the constructor, so every bound id must exist in
     * item_study_project.
     */
    static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.et_study_time)
        LastInputEditText etStudyTime;
        @BindView(R.id.et_study_words)
        LastInputEditText etStudyWords;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.et_remarks)
        EditText etRemarks;
        @BindView(R.id.tv_remind)
        TextView tvRemind;
        @BindView(R.id.iv_remind)
        ImageView ivRemind;
        @BindView(R.id.ll_remind)
        LinearLayout llRemind;
        @BindView(R.id.tv_save_project)
        TextView tvSaveProject;
        @BindView(R.id.tv_completion)
        TextView tvCompletion;
        @BindView(R.id.iv_tip)
        ImageView IvTip;




        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * EditText is tested first because it is a subclass of TextView. Any other view, or blank
     * text, yields "" instead of null, which keeps the TextUtils.isEmpty checks in the click
     * handlers working.
     */
    private String getValue(View view){
        if (view instanceof EditText){
            EditText editText=(EditText) view;
            if (!TextUtils.isEmpty(editText.getText().toString().trim())){
                return editText.getText().toString().trim();
            }
        }else if (view instanceof TextView){
            TextView textView=(TextView) view;
            if (!TextUtils.isEmpty(textView.getText().toString().trim())){
                return textView.getText().toString().trim();
            }
        }
        return "";
    }

    /**
     * Stops at the first view with non-blank trimmed text; an empty list or all-blank views give
     * false. EditText is tested before TextView for the same subclass reason as in getValue.
     */
    private boolean checkInput(List<View> list){

        boolean hasInput=false;

        for (View view : list) {
            if (view instanceof EditText){
                EditText editText=(EditText) view;
                if (!TextUtils.isEmpty(editText.getText().toString().trim())){
                    hasInput=true;
                    break;
                }
            }else if (view instanceof TextView){
                TextView textView=(TextView) view;
                if (!TextUtils.isEmpty(textView.getText().toString().trim())){
                    hasInput=true;
                    break;
                }
            }

        }
        return hasInput;
    }

    /**
     * Puts the cursor after the last character, and only when the editable text is Spannable.
     */
    private void setSelection(EditText editText){
        Editable editable = editText.getText();
        if (editable instanceof Spannable) {
            Selection.setSelection((Spannable) editable, editable.length());
        }
    }

    private void showTimePicker(TextView tvTime, int hour) {
        // mContext is cast to Activity, so a non-Activity context fails here at runtime.
        TimePicker picker = new TimePicker((Activity) mContext, 3);
        picker.setSelectedItem(hour, 0);
        picker.setTopLineVisible(false);
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // Writes the picked hour and minute strings joined by ":" straight into the field
                // that opened the picker; getValue later reads this text back for the request.
                tvTime.setText(hour + ":" + minute);
            }
        });

        picker.show();
    }

    private void copyTask(int operFlag, HashMap<String,Object> userTask,long nowDayUnix) {
        // Request body: operFlag picks the server operation, userId comes from PV.userId, and
        // userTask is nested as a map.
        Map<String,Object> map=new HashMap<>();

        map.put("operFlag", operFlag);
        map.put("userId", PV.userId);
        map.put("nowDayUnix",nowDayUnix);
        map.put("userTask", userTask);

        userTaskSave(map);

    }

    private void userTaskSave(Map<String,Object> map){

        ((CreateStudyProjectActivity) mContext).showProgressDialog();
        // Shows the progress dialog before the request, and every path out of onSuccess or onError
        // closes it.
        GeneratorHy.creatRequest(mContext, "user/task/save", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // ReqException.check throws for an error reply. That path closes the dialog
                    // and shows the message with "获取失败" as the fallback; any other exception only
                    // closes the dialog and prints the stack trace.
                    ReqException.check(response, mContext);
                    ((CreateStudyProjectActivity) mContext).closeProgressDialog();

                    // Parsing, the toast and the refresh callback run on the main thread via a
                    // main-looper Handler. A status other than 0 gives no message and no refresh.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {

                            ResultBean resultBean = JsonUtil.fromJson(response, ResultBean.class);

                            //请求操作成功标志是0
                            if (resultBean.getStatus() == 0) {

                                ToastUtil.toastShortMessage(resultBean.getData().getMsg());

                                if (refreshListener != null) {
                                    refreshListener.onFresh();
                                }

                            }
                        }
                    });

                } catch (ReqException e) {
                    ((CreateStudyProjectActivity) mContext).closeProgressDialog();
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    ((CreateStudyProjectActivity) mContext).closeProgressDialog();
                    e.printStackTrace();
                }
            }

            // A transport failure only closes the dialog; no message is shown.
            @Override
            public void onError(String error) {
                ((CreateStudyProjectActivity) mContext).closeProgressDialog();
            }
        });
    }


    /**
     * Implemented by the host to reload the plans after a successful save.
     */
    public interface RefreshListener {
        void onFresh();
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Targets 19:10:00 in GMT+8. If that time has passed today, it moves to the next day: at 20:00
     * GMT+8 the alarm is set for 19:10 tomorrow. The alarm then repeats every INTERVAL_DAY as a
     * broadcast to AlarmReceiver.
     */
    private void startRemind() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());

        // The current time is captured once and compared against the adjusted calendar value.
        long sys = System.currentTimeMillis();
        c.setTimeInMillis(System.currentTimeMillis());
        // The zone is set before the hour and minute fields, so 19 and 10 are read as GMT+8
        // wall-clock time, not device-local time.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        c.set(Calendar.HOUR_OF_DAY, 19);                //时
        c.set(Calendar.MINUTE, 10);             //分
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        if (sys > c.getTimeInMillis()) {
            // 如果当前时间大于设置的时间，那么就从第二天的设定时间开始
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        Intent intent = new Intent(mContext, AlarmReceiver.class);
        // Request code 0 and an explicit AlarmReceiver intent; stopRemind builds the same pair so
        // its cancel matches this PendingIntent.
        PendingIntent pIntent = PendingIntent.getBroadcast(mContext, 0,intent, 0);
        AlarmManager alarm = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // 设置闹钟（只触发一次，没有重复），以执行第一次的闹钟事件
        alarm.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pIntent);
        // 每天定点提醒
        alarm.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pIntent);
    }

    // 停止提醒
    private void stopRemind() {
        Intent intent = new Intent(mContext, AlarmReceiver.class);
        // This PendingIntent matches startRemind's (same receiver intent, request code 0), which
        // is what lets AlarmManager.cancel remove the scheduled alarm.
        PendingIntent pIntent = PendingIntent.getBroadcast(mContext, 0,
                intent, 0);
        AlarmManager alarm = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(pIntent);
    }

}
