/*
 * Shows one four-option vocabulary quiz question per RecyclerView row and reports each answer to
 * an optional listener. onCreate inflates a row, and MyViewHolder binds its views and saves the
 * default option icons. onBind fills the row: it picks the prompt text and font sizes from mType,
 * adds the image and example grid for type 3, writes the option labels, highlights the blanked
 * ranges of the example sentence, resets the answer state and wires the click handlers. A tap goes
 * to setCheckedChanged. That method locks all options, colours the chosen and correct ones, shows
 * the correct letter through setTrueFlag, and passes a new JSON payload to the listener.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.javaBean.BeanTestList;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.dialog.ImageDialog;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class Test1Adapter extends BaseRecyclerAdapter<BeanTestList.DataBean.PracticeDtosBean> {


    /**
     * Used for resource lookups, for Glide loads and for starting the image screen, so it must be
     * able to start activities.
     */
    private Context mContext;
    /**
     * Replaced by a fresh object on every tap. It holds the most recent answer payload, and that
     * same instance is handed to the listener.
     */
    public JSONObject object;
    /**
     * Optional. While it is null, taps still update the row but nothing is reported.
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Set to a new example-grid adapter on each type-3 bind that has examples, so it only refers
     * to the most recently bound row's grid.
     */
    private TestAdapterAdapter mAdapter;
    /**
     * Valid values are 1, 2 and 3. Any other value skips both the prompt and the font-size
     * switches, so a recycled row keeps its old prompt text.
     */
    private int mType; // 练习类型

    public Test1Adapter(Context context, int type) {
        mContext = context;
        mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every view type uses the same row layout. attachToRoot is false because the RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_test1, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, BeanTestList.DataBean.PracticeDtosBean bean) {
        // Holders of any other class are left untouched.
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            //根据练习模式分别设置题干
            switch (mType){
                // Types 1 and 3 show the English word as the prompt, and type 2 shows the Chinese
                // word.
                case 1:
                    myHolder.tvWord.setText(bean.getWord().getWordEn());
                    break;
                case 2:
                    myHolder.tvWord.setText(bean.getWord().getWordCh());
                    break;
                case 3:
                    myHolder.tvWord.setText(bean.getWord().getWordEn());
                    break;
            }

            //根据练习模式分别设置字号大小
            switch (mType){
                // Types 1 and 2 share this branch. tvWord is set to 25 and then to 16 further
                // down, and the later call wins, so these types end with 16 sp for the prompt and
                // all four options. Type 3 uses 14 sp throughout.
                case 1:
                case 2:
                    myHolder.tvWord.setTextSize(25.0f);
                    myHolder.btnA.setTextSize(16.0f);
                    myHolder.btnB.setTextSize(16.0f);
                    myHolder.btnC.setTextSize(16.0f);
                    myHolder.btnD.setTextSize(16.0f);
                    myHolder.tvWord.setTextSize(16.0f);
                    break;
                case 3:
                    myHolder.tvWord.setTextSize(14.0f);
                    myHolder.btnA.setTextSize(14.0f);
                    myHolder.btnB.setTextSize(14.0f);
                    myHolder.btnC.setTextSize(14.0f);
                    myHolder.btnD.setTextSize(14.0f);
                    myHolder.tvWord.setTextSize(14.0f);
                    break;
            }

            //如果是阅读，这里要写点逻辑
            if (mType==3){
                //设置图片
                if (!TextUtils.isEmpty(bean.getWord().getUrl())){
                    // The image shows only when the word has a non-empty URL. Otherwise it is set
                    // to GONE, so a recycled row never shows the previous question's picture.
                    myHolder.ivWord.setVisibility(View.VISIBLE);
                    // The same placeholder drawable covers both loading and failure.
                    // DiskCacheStrategy.NONE keeps the image out of Glide's disk cache, so every
                    // bind fetches it again.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.icon_seat)               //占位图
                            .error(R.drawable.icon_seat)                     //错误显示的图
                            .priority(Priority.HIGH)                                 //优先级设置
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(mContext)
                            .load(bean.getWord().getUrl())
                            .apply(options)
                            .into(myHolder.ivWord);
                    // Tapping the picture opens ImageDialog and passes the URL as the imgUrl
                    // extra.
                    myHolder.ivWord.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent =new Intent(mContext, ImageDialog.class);
                            intent.putExtra("imgUrl",bean.getWord().getUrl());
                            mContext.startActivity(intent);
                        }
                    });
                }else {
                    myHolder.ivWord.setVisibility(View.GONE);
                }
                // Example entries are laid out in a two-column grid. An empty list, as
                // CollectorUtils.isEmpty judges it, hides the grid instead.
                if (!CollectorUtils.isEmpty(bean.getWord().getWordTextUrl())){
                    myHolder.listExampleRv.setVisibility(View.VISIBLE);
                    // A new adapter, layout manager and animator are created on every bind of a
                    // type-3 row with examples; nothing is reused from the recycled holder.
                    mAdapter = new TestAdapterAdapter(mContext);
                    myHolder.listExampleRv.setLayoutManager(new GridLayoutManager(mContext,2) );
                    myHolder.listExampleRv.setItemAnimator(new DefaultItemAnimator());
                    myHolder.listExampleRv.setAdapter(mAdapter);
                    mAdapter.setDatas(bean.getWord().getWordTextUrl());
                }else {
                    myHolder.listExampleRv.setVisibility(View.GONE);
                }
            }else {
                // Types other than 3 hide both the picture and the example grid that a recycled
                // type-3 row may have shown.
                myHolder.ivWord.setVisibility(View.GONE);
                myHolder.listExampleRv.setVisibility(View.GONE);
            }

            //设置文字
            myHolder.btnA.setText(bean.getPractices().get(0).getOrderNum() + "：" + bean.getPractices().get(0).getText());
            // Each option label is orderNum, a full-width colon, then the option text; for
            // example, orderNum A and text apple give "A：apple". practices must hold at least four
            // entries, or get throws IndexOutOfBoundsException.
            myHolder.btnB.setText(bean.getPractices().get(1).getOrderNum() + "：" + bean.getPractices().get(1).getText());
            myHolder.btnC.setText(bean.getPractices().get(2).getOrderNum() + "：" + bean.getPractices().get(2).getText());
            myHolder.btnD.setText(bean.getPractices().get(3).getOrderNum() + "：" + bean.getPractices().get(3).getText());
            // 设置文字颜色,挖空部位
            switch (bean.getWord().getAreas().size()){
                case 1:
                    SpannableString stringSpan = new SpannableString(bean.getWord().getWordText());
                    ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_green_color));
                    stringSpan.setSpan(span, bean.getWord().getAreas().get(0).getStart(), bean.getWord().getAreas().get(0).getEnd(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    myHolder.tvExample.setText(stringSpan);
                    break;
                case 2:
                    SpannableString stringSpans = new SpannableString(bean.getWord().getWordText());
                    ForegroundColorSpan spans = new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_green_color));
                    stringSpans.setSpan(spans, bean.getWord().getAreas().get(0).getStart(), bean.getWord().getAreas().get(0).getEnd(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // A second span object is needed here. Setting the same span instance again
                    // would only move it to the new range, leaving the first area uncoloured.
                    stringSpans.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_green_color)), bean.getWord().getAreas().get(1).getStart(), bean.getWord().getAreas().get(1).getEnd(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    myHolder.tvExample.setText(stringSpans);
                    break;
                default:
                    myHolder.tvExample.setText(bean.getWord().getWordText());
                    break;
            }

            // Resets option colours, icons and the enabled state for recycled rows.
            myHolder.ivA.setImageDrawable(myHolder.iconA);
            // iconA to iconD are the drawables the layout supplied when the holder was created.
            // Restoring them removes the radio_check or radio_no icons left by an answer given on
            // an earlier question.
            myHolder.ivB.setImageDrawable(myHolder.iconB);
            myHolder.ivC.setImageDrawable(myHolder.iconC);
            myHolder.ivD.setImageDrawable(myHolder.iconD);
            // Re-enabling reverses the lock that setCheckedChanged applies. Without it, a recycled
            // row from an answered question would ignore every tap.
            myHolder.ivA.setEnabled(true);
            myHolder.ivB.setEnabled(true);
            myHolder.ivC.setEnabled(true);
            myHolder.ivD.setEnabled(true);
            myHolder.btnA.setEnabled(true);
            myHolder.btnB.setEnabled(true);
            myHolder.btnC.setEnabled(true);
            myHolder.btnD.setEnabled(true);
            // Option text returns to the neutral colour, dropping the green or red from a previous
            // answer.
            myHolder.btnA.setTextColor(mContext.getResources().getColor(R.color.common_black_color_36));
            myHolder.btnB.setTextColor(mContext.getResources().getColor(R.color.common_black_color_36));
            myHolder.btnC.setTextColor(mContext.getResources().getColor(R.color.common_black_color_36));
            myHolder.btnD.setTextColor(mContext.getResources().getColor(R.color.common_black_color_36));
            // The correct-answer line stays hidden until the user picks an option.
            myHolder.llAnswer.setVisibility(View.GONE);

            // The icon and the button of each option share one handler, numbered 1 to 4 for A to
            // D. Each handler captures this bind's bean and RealPosition, and rebinding the row
            // replaces them.
            myHolder.ivA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCheckedChanged(myHolder.btnA, myHolder.btnB, myHolder.btnC, myHolder.btnD, myHolder.ivA, myHolder.ivB, myHolder.ivC, myHolder.ivD, bean, 1,RealPosition, myHolder.tvAnswer, myHolder.llAnswer);
                }
            });
            myHolder.btnA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCheckedChanged(myHolder.btnA, myHolder.btnB, myHolder.btnC, myHolder.btnD, myHolder.ivA, myHolder.ivB, myHolder.ivC, myHolder.ivD, bean, 1,RealPosition, myHolder.tvAnswer, myHolder.llAnswer);
                }
            });
            myHolder.ivB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCheckedChanged(myHolder.btnA, myHolder.btnB, myHolder.btnC, myHolder.btnD, myHolder.ivA, myHolder.ivB, myHolder.ivC, myHolder.ivD, bean, 2,RealPosition, myHolder.tvAnswer, myHolder.llAnswer);
                }
            });
            myHolder.btnB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCheckedChanged(myHolder.btnA, myHolder.btnB, myHolder.btnC, myHolder.btnD, myHolder.ivA, myHolder.ivB, myHolder.ivC, myHolder.ivD, bean, 2,RealPosition, myHolder.tvAnswer, myHolder.llAnswer);
                }
            });
            myHolder.ivC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCheckedChanged(myHolder.btnA, myHolder.btnB, myHolder.btnC, myHolder.btnD, myHolder.ivA, myHolder.ivB, myHolder.ivC, myHolder.ivD, bean, 3,RealPosition, myHolder.tvAnswer, myHolder.llAnswer);
                }
            });
            myHolder.btnC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCheckedChanged(myHolder.btnA, myHolder.btnB, myHolder.btnC, myHolder.btnD, myHolder.ivA, myHolder.ivB, myHolder.ivC, myHolder.ivD, bean, 3,RealPosition, myHolder.tvAnswer, myHolder.llAnswer);
                }
            });
            myHolder.ivD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCheckedChanged(myHolder.btnA, myHolder.btnB, myHolder.btnC, myHolder.btnD, myHolder.ivA, myHolder.ivB, myHolder.ivC, myHolder.ivD, bean, 4,RealPosition, myHolder.tvAnswer, myHolder.llAnswer);
                }
            });
            myHolder.btnD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCheckedChanged(myHolder.btnA, myHolder.btnB, myHolder.btnC, myHolder.btnD, myHolder.ivA, myHolder.ivB, myHolder.ivC, myHolder.ivD, bean, 4,RealPosition, myHolder.tvAnswer, myHolder.llAnswer);
                }
            });
        }
    }


    /**
     * 点击答案
     */
    private void setCheckedChanged(Button btnA, Button btnB, Button btnC, Button btnD, ImageView ivA, ImageView ivB, ImageView ivC, ImageView ivD
            , BeanTestList.DataBean.PracticeDtosBean bean, int i,int RealPosition, TextView tvAnswer, LinearLayout llAnswer) {
        // The payload keys are relativeId (the word id), resultId (the correct option),
        // chooseAnswer (the picked option) and flag (1 right, 0 wrong).
        object = new JSONObject();
        try {
            // resultId takes the id of the first option whose trueFlag is 1, checked in order A to
            // D. If no option is flagged 1, resultId is never added.
            object.put("relativeId",bean.getWord().getId());//试题id

            // 找出正确的答案id
            if (bean.getPractices().get(0).getTrueFlag() == 1) {
                object.put("resultId", bean.getPractices().get(0).getId());
            } else if (bean.getPractices().get(1).getTrueFlag() == 1) {
                object.put("resultId", bean.getPractices().get(1).getId());

            }else if (bean.getPractices().get(2).getTrueFlag() == 1) {
                object.put("resultId", bean.getPractices().get(2).getId());
            }else if (bean.getPractices().get(3).getTrueFlag() == 1) {
                object.put("resultId", bean.getPractices().get(3).getId());
            }

            //关闭单选监听
            ivA.setEnabled(false);
            // Locking happens before any JSON work, so the row accepts one answer until onBind
            // runs for it again.
            ivB.setEnabled(false);
            ivC.setEnabled(false);
            ivD.setEnabled(false);
            btnA.setEnabled(false);
            btnB.setEnabled(false);
            btnC.setEnabled(false);
            btnD.setEnabled(false);
            // i is the 1-based option index, where 1 means A. Any other value matches no case: the
            // views stay disabled, and no chooseAnswer, flag or callback follows.
            switch (i) {
                // All four cases follow the same steps: show the answer line, record the picked
                // id, colour the picked option by its trueFlag, colour every other correct option
                // green, then notify the listener.
                case 1:
                    // 设置正确答案
                    setTrueFlag(bean, tvAnswer, llAnswer);

                    // chooseAnswer is the id of option A, the one the user picked.
                    object.put("chooseAnswer", bean.getPractices().get(0).getId());
                    //根据用户单选正确还是错误选择相应的题目
                    if (bean.getPractices().get(0).getTrueFlag() == 1) {// 正确答案为是
                        // If A is picked with trueFlag 0 and C has trueFlag 1, then A turns red
                        // with radio_no, C turns green with radio_check, and flag is 0. A trueFlag
                        // other than 0 or 1 adds no flag and leaves A's icon unchanged.
                        object.put("flag", 1);
                        ivA.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                        btnA.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
                    } else if (bean.getPractices().get(0).getTrueFlag() == 0) {// 正确答案为否
                        object.put("flag", 0);
                        ivA.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_no));
                        btnA.setTextColor(mContext.getResources().getColor(R.color.color_red));
                    }
                    // Other options whose trueFlag is 1 are marked green whatever the user picked,
                    // so the right answer is always visible after a wrong pick.
                    if (bean.getPractices().get(1).getTrueFlag()==1){
                        ivB.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                        btnB.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
                    }
                    if (bean.getPractices().get(2).getTrueFlag()==1){
                        ivC.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                        btnC.setTextColor(mContext.getResources().getColor(R.color.common_green_color));

                    }if (bean.getPractices().get(3).getTrueFlag()==1){

                        ivD.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                        btnD.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
                    }
                    // The listener receives the shared payload, the word id and the position
                    // captured when the row was bound.
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(object, bean.getWord().getId(),RealPosition  );
                    }
                    break;

                case 2:
                    // 设置正确答案
                    setTrueFlag(bean, tvAnswer, llAnswer);

                    // Same steps as option A, but the pick is option B at index 1.
                    object.put("chooseAnswer", bean.getPractices().get(1).getId());
                    if (bean.getPractices().get(0).getTrueFlag()==1){
                        ivA.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                        btnA.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
                    }
                    // B's own trueFlag decides both the flag value and whether B shows green or
                    // red.
                    if (bean.getPractices().get(1).getTrueFlag() == 1) {// 正确答案为是
                        object.put("flag", 1);
                        ivB.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                        btnB.setTextColor(mContext.getResources().getColor(R.color.common_green_color));

                    } else if (bean.getPractices().get(1).getTrueFlag() == 0) {// 正确答案为否
                        object.put("flag", 0);
                        ivB.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_no));
                        btnB.setTextColor(mContext.getResources().getColor(R.color.color_red));

                    }
                    if (bean.getPractices().get(2).getTrueFlag()==1){
                        ivC.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                        btnC.setTextColor(mContext.getResources().getColor(R.color.common_green_color));

                    }if (bean.getPractices().get(3).getTrueFlag()==1){
                        ivD.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                        btnD.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
                    }
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(object, bean.getWord().getId(),RealPosition );
                    }
                    break;


                case 3:
                    // 设置正确答案
                    setTrueFlag(bean, tvAnswer, llAnswer);
                    // The pick is option C at index 2. A, B and D are marked green only when their
                    // trueFlag is 1.
                    object.put("chooseAnswer", bean.getPractices().get(2).getId());
                    if (bean.getPractices().get(0).getTrueFlag()==1){
                        ivA.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                        btnA.setTextColor(mContext.getResources().getColor(R.color.common_green_color));

                    }
                    if (bean.getPractices().get(1).getTrueFlag()==1){
                        ivB.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                        btnB.setTextColor(mContext.getResources().getColor(R.color.common_green_color));

                    }
                    if (bean.getPractices().get(2).getTrueFlag() == 1) {// 正确答案为是
                        object.put("flag", 1);
                        ivC.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                        btnC.setTextColor(mContext.getResources().getColor(R.color.common_green_color));

                    } else if (bean.getPractices().get(2).getTrueFlag() == 0) {// 正确答案为否
                        object.put("flag", 0);
                        ivC.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_no));
                        btnC.setTextColor(mContext.getResources().getColor(R.color.color_red));

                    }
                    if (bean.getPractices().get(3).getTrueFlag()==1){
                        ivD.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                        btnD.setTextColor(mContext.getResources().getColor(R.color.common_green_color));

                    }

                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(object, bean.getWord().getId(),RealPosition  );

                    }
                    break;


                case 4:
                    // 设置正确答案
                    setTrueFlag(bean, tvAnswer, llAnswer);
                    // The pick is option D at index 3, the last entry that practices must contain.
                    object.put("chooseAnswer", bean.getPractices().get(3).getId());
                    if (bean.getPractices().get(0).getTrueFlag()==1){
                        ivA.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                        btnA.setTextColor(mContext.getResources().getColor(R.color.common_green_color));

                    }
                    if (bean.getPractices().get(1).getTrueFlag()==1){
                        ivB.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                        btnB.setTextColor(mContext.getResources().getColor(R.color.common_green_color));

                    }
                    if (bean.getPractices().get(2).getTrueFlag()==1){
                        ivC.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                        btnC.setTextColor(mContext.getResources().getColor(R.color.common_green_color));

                    }
                    if (bean.getPractices().get(3).getTrueFlag() == 1) {// 正确答案为是
                        object.put("flag", 1);
                        ivD.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_check));
                        btnD.setTextColor(mContext.getResources().getColor(R.color.common_green_color));

                    } else if (bean.getPractices().get(3).getTrueFlag() == 0) {// 正确答案为否
                        object.put("flag", 0);
                        ivD.setImageDrawable(mContext.getResources().getDrawable(R.drawable.radio_no));
                        btnD.setTextColor(mContext.getResources().getColor(R.color.color_red));

                    }
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(object, bean.getWord().getId(),RealPosition );

                    }
                    break;

            }
        } catch (JSONException e) {
            // The failure is only printed. Any icon or colour changes made before the exception
            // stay, and the listener is not called.
            e.printStackTrace();
        }
    }

    /**
     * 设置选择后的答案提示
     */

    private void setTrueFlag(BeanTestList.DataBean.PracticeDtosBean bean, TextView tvAnswer, LinearLayout llAnswer) {
        // Stays empty when no option has trueFlag 1. The answer line then shows blank text but is
        // still made visible.
        String trueFlag = "";
        // 依次判断，最后一个正确选项生效
        if (bean.getPractices().get(0).getTrueFlag() == 1) {
            trueFlag = "正确答案【A】";
        }
        // For example, if both B and D are flagged, B's text is overwritten by D's, so D is shown.
        if (bean.getPractices().get(1).getTrueFlag() == 1) {
            trueFlag = "正确答案【B】";
        }
        if (bean.getPractices().get(2).getTrueFlag() == 1) {
            trueFlag = "正确答案【C】";
        }
        if (bean.getPractices().get(3).getTrueFlag() == 1) {
            trueFlag = "正确答案【D】";
        }
        // The span uses the same green as the highlighted example words.
        SpannableString spannableString = new SpannableString(trueFlag);
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_green_color));
        // Offsets 5 to 6 colour the single option letter inside the brackets. This fits only the
        // fixed prefix used above. Changing that text without moving the offsets colours the wrong
        // character; with no correct option the text is empty and no span is set.
        if (!trueFlag.isEmpty()) {
            spannableString.setSpan(span, 5, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Replaces any text left from an earlier question on this recycled row.
        tvAnswer.setText(spannableString);
        // Shown on every answer, whether it was right or wrong, and hidden again by onBind.
        llAnswer.setVisibility(View.VISIBLE);
    }

    /**
     * Row holder for one question. The annotated fields are filled by ButterKnife.bind. The four
     * icon fields keep each option's default drawable so that onBind can restore it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_A)
        Button btnA;
        @BindView(R.id.iv_A)
        ImageView ivA;

        @BindView(R.id.btn_B)
        Button btnB;
        @BindView(R.id.iv_B)
        ImageView ivB;

        @BindView(R.id.btn_C)
        Button btnC;
        @BindView(R.id.iv_C)
        ImageView ivC;

        @BindView(R.id.btn_D)
        Button btnD;
        @BindView(R.id.iv_D)
        ImageView ivD;

        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.ll_answer)
        LinearLayout llAnswer;
        @BindView(R.id.tv_example)
        TextView tvExample;

        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;
        @BindView(R.id.iv_word)
        ImageView ivWord;
        @BindView(R.id.list_example_rv)
        RecyclerView listExampleRv;

        Drawable iconA;
        Drawable iconB;
        Drawable iconC;
        Drawable iconD;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Must run before the drawable reads below, because ivA to ivD are null until binding
            // assigns them.
            ButterKnife.bind(this, itemView);
            // Records the drawable the layout set when the row was inflated, before any answer
            // changes it.
            iconA = ivA.getDrawable();
            iconB = ivB.getDrawable();
            iconC = ivC.getDrawable();
            iconD = ivD.getDrawable();
        }
    }

    /**
     * Can be called at any time; taps that happen afterwards use the new listener. Passing null
     * stops reporting.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Receives one callback per answered row. json is the adapter's current object field, with
     * relativeId, chooseAnswer and usually resultId and flag.
     */
    public interface OnItemClickLitener {
        /**
         * id is the question word's id. position is the RealPosition captured at bind time, not
         * re-read when the tap happens.
         */
        void onItemClick(JSONObject json, int id,int position);
    }
}
