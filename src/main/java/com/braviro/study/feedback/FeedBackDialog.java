/*
 * Shows a star-rating and comment dialog and collects what the user enters. ifShowFeedBackDialog
 * checks a flag on the DemoApplication instance and, after a random roll, calls
 * showFeedBackDialog. That method builds a TDialog from dialog_feed_back. Its confirm button
 * passes the star rating and the trimmed text to feedBack. Its close icon dismisses the dialog and
 * finishes the host activity.
 */
package com.braviro.study.feedback;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.braviro.study.BaseActivity1;
import com.braviro.study.R;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;
import com.braviro.study.view.tdialog.listener.OnBindViewListener;
import com.braviro.study.view.tdialog.listener.OnViewClickListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class FeedBackDialog {
    interface CallBack{
        void callBack();
    }

    /**
     * Rolls nextInt(10), which gives 0 to 9. Only 0 skips the dialog, so about nine calls in ten
     * show it. The flag is set only after showing, so a roll of 0 leaves it false and the next
     * call rolls again. Once it is true, later calls do nothing.
     */
    public static void ifShowFeedBackDialog(int functionFlag, AppCompatActivity context){
        if(!DemoApplication.instance().feedBackShow){
            int num = new Random().nextInt(10);
            Log.d("FeedBackDialog", "ifShowFeedBackDialog: "+num);
            if(num > 0){
               showFeedBackDialog(functionFlag,context);
               DemoApplication.instance().feedBackShow = true;
            }
        }
    }


    /**
     * Context must also be a BaseActivity1, because the confirm click casts it to one and would
     * otherwise throw ClassCastException.
     */
    public static void showFeedBackDialog(int functionFlag, AppCompatActivity context){
        new TDialog.Builder(context.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_feed_back)
                .setScreenWidthAspect(context, 0.85f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)
                .setDimAmount(0.6f)//灰度深浅
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        EditText etContent = viewHolder.itemView.findViewById(R.id.et_content);
                        TextView tvSure = viewHolder.itemView.findViewById(R.id.tv_sure);
                        AppCompatRatingBar ratingBar = viewHolder.itemView.findViewById(R.id.ratingbar);
                        // The rating and text are read on each tap, not when the views are bound,
                        // so they reflect what the user entered at submit time.
                        tvSure.setOnClickListener(view -> {
                            String content = etContent.getText().toString().trim();
                            feedBack((BaseActivity1) context,functionFlag,ratingBar.getRating(),content,viewHolder.getDialog());
                        });
                    }

                })
                .addOnClickListener(R.id.iv_close)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                      // Only iv_close is registered through addOnClickListener, so it is the only
                      // view routed here. Besides dismissing, it finishes the whole host activity.
                      if(view.getId() == R.id.iv_close){
                          tDialog.dismiss();
                          context.finish();
                      }
                    }
                })
                .createD()
                .show();

    }

    //    添加反馈建议和评分
    private static void feedBack(BaseActivity1 context, int functionFlag, float functionScore, String feedback, TDialog dialog) {
        context.showProgressDialog();
        // Collects the submission under fixed keys. suType is always 3, and the score is the
        // rating bar's float, for example 3.5.
        Map map = new HashMap();
        map.put("userId", PV.userId);
        map.put("suType", 3);//反馈类型
        map.put("functionFlag", functionFlag);//功能标识
        map.put("functionScore", functionScore);
        // The caller trims the text, so a blank or whitespace-only comment becomes empty and the
        // feedback key is left out entirely.
        if(!TextUtils.isEmpty(feedback)){
            map.put("feedback", feedback);
        }
        // Toasts the raw score as text, so a rating of 4.5 shows as "4.5".
        ToastUtils.showToast(context,functionScore+"");
        // Dismisses only while the TDialog still holds a showing dialog, so a tap after it has
        // closed skips the dismiss.
        if(dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()){
            dialog.dismiss();
        }
        context.closeProgressDialog();
    }

}
