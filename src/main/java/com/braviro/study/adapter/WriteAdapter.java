/*
 * Holds practice question items for a list. onBind fills no views; it only records the latest bean
 * and holder, and testLook toggles both answer views of that holder. single locks the four choices
 * of a holder and builds the correct-answer text. It colours the user's answer green or orange
 * depending on whether it matches, then reports a correct or wrong count to the listener. The
 * listener interface also declares onItemClick, which this adapter does not call.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.BeanTestList;
import com.braviro.study.javaBean.ExerciseGetBean;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;
import com.braviro.study.util.strings.StringUtil;

public class WriteAdapter extends BaseRecyclerAdapter<BeanTestList.DataBean.PracticeDtosBean> {

    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    private BeanTestList.DataBean.PracticeDtosBean mQuestionBean;
    /**
     * Holds the holder from the most recent onBind, which may belong to any row. testLook needs at
     * least one bind first, or it throws.
     */
    private MyViewHolder mMyViewHolder;

    public WriteAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_write, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final BeanTestList.DataBean.PracticeDtosBean questionBean) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            mQuestionBean = questionBean;
            mMyViewHolder = myHolder;
            Log.d("cj", "onBind: RealPosition "+position);
        }
    }

    public void testLook(){
        // Only tvYourAnswer's visibility decides the toggle, and both views are always set to the
        // same state.
        if (mMyViewHolder.tvYourAnswer.getVisibility()==View.VISIBLE){
            mMyViewHolder.tvYourAnswer.setVisibility(View.GONE);
            mMyViewHolder.tvSystemAnswer.setVisibility(View.GONE);
        }else {
            mMyViewHolder.tvYourAnswer.setVisibility(View.VISIBLE);
            mMyViewHolder.tvSystemAnswer.setVisibility(View.VISIBLE);
        }
    }

    private void single(MyViewHolder myHolder, int realPosition, ExerciseGetBean.DataBean.QuestionsBean questionBean, String answer) {
        myHolder.singleRb1.setEnabled(false);
        myHolder.singleRb2.setEnabled(false);
        myHolder.singleRb3.setEnabled(false);
        myHolder.singleRb4.setEnabled(false);
        String systemAnswer = "";
        // Joins the correct answers with "、": ["A", "C"] gives "A、C", and an empty list leaves
        // systemAnswer empty.
        for (int i = 0; i < questionBean.getCorrectAnswer().size(); i++) {
            if (i == questionBean.getCorrectAnswer().size() - 1) {
                systemAnswer = systemAnswer + questionBean.getCorrectAnswer().get(i);
            } else {
                systemAnswer = systemAnswer + questionBean.getCorrectAnswer().get(i) + "、";
            }
        }
        myHolder.tvYourAnswer.setVisibility(View.VISIBLE);
        myHolder.tvSystemAnswer.setVisibility(View.VISIBLE);
        myHolder.tvYourAnswer.setText("您的答案：" + answer);
        // The analysis is appended only when StringUtil.isEmptyString reports it as non-empty.
        if (!StringUtil.isEmptyString(questionBean.getAnalysis())) {
            myHolder.tvSystemAnswer.setText("正确答案：" + systemAnswer + "  答案解析：" + questionBean.getAnalysis());
        } else {
            myHolder.tvSystemAnswer.setText("正确答案：" + systemAnswer);
        }
        // An exact string comparison with getAnswer(); a null answer throws here.
        if (answer.equals(questionBean.getAnswer())) {
            myHolder.tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
        } else {
            myHolder.tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.color_orange));
        }
        if (mOnItemClickLitener != null) {
            Log.d("cj", "item "+realPosition);
            if (answer.equals(questionBean.getAnswer())) {
                // A correct answer reports counts (1, 0) and a wrong one (0, 1), along with the
                // answer text and realPosition.
                mOnItemClickLitener.onBtnClick(questionBean, 1, 0, answer, realPosition);
            } else {
                mOnItemClickLitener.onBtnClick(questionBean, 0, 1, answer, realPosition);
            }
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.single_subject)
        TextView singleSubject;
        @BindView(R.id.single_rb1)
        RadioButton singleRb1;
        @BindView(R.id.single_rb2)
        RadioButton singleRb2;
        @BindView(R.id.single_rb3)
        RadioButton singleRb3;
        @BindView(R.id.single_rb4)
        RadioButton singleRb4;
        @BindView(R.id.single_rg)
        RadioGroup singleRg;
        @BindView(R.id.tv_your_answer)
        TextView tvYourAnswer;
        @BindView(R.id.tv_system_answer)
        TextView tvSystemAnswer;
        @BindView(R.id.single_Ll)
        LinearLayout singleLl;
        @BindView(R.id.wholeLl)
        ScrollView wholeLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(MyViewHolder.this, itemView);
        }
    }

    //回调函数
    public interface OnItemClickLitener {

        /**
         * correctCount and wrongCount are each 0 or 1 as sent by single, and answerIndex carries
         * the answer string as given.
         */
        void onBtnClick(ExerciseGetBean.DataBean.QuestionsBean questionBean, int correctCount, int wrongCount, String answerIndex,int position);

        void onItemClick(ExerciseGetBean.DataBean.QuestionsBean questionBean, int realPosition, String answerIndex);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


}
