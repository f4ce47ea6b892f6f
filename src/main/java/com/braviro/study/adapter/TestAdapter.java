/*
 * Shows a list of four-choice vocabulary questions and reports each answer. onCreate inflates a
 * row and onBind fills it: the prompt word (English or Chinese, by mType), four option labels and
 * an example sentence with highlighted areas. onBind then resets the recycled row and attaches a
 * check listener to each option. When an option becomes checked, setCheckedChanged locks the row,
 * colours the right option green and a wrong pick red, and calls setTrueFlag to show the answer
 * panel. It then builds a JSON result in the shared object field and passes it to the registered
 * listener.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.BeanTestList;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every bean must hold at least four practices, since indices 0 to 3 are read with no size check
 * and fewer would throw IndexOutOfBoundsException.
 */
public class TestAdapter extends BaseRecyclerAdapter<BeanTestList.DataBean.PracticeDtosBean> {
    /**
     * Used only to resolve colour resources.
     */
    private Context mContext;
    /**
     * Chooses the prompt language: 1 and 3 show the English word, 2 the Chinese.
     */
    private int mType;
    /**
     * May be null; answers are then still shown on screen but reported to no one.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public TestAdapter(Context mContext, int mType) {
        this.mContext = mContext;
        this.mType = mType;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_test, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final BeanTestList.DataBean.PracticeDtosBean bean) {
        // Holders of any other type are left untouched.
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) holder;

            // Any other mType has no case, so tvWord keeps whatever text the recycled holder last
            // showed.
            switch (mType) {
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
            // Each label is the order number, a full-width colon, then the option text; the list
            // order fixes which button shows which option.
            myHolder.btnA.setText(bean.getPractices().get(0).getOrderNum() + "：" + bean.getPractices().get(0).getText());
            myHolder.btnB.setText(bean.getPractices().get(1).getOrderNum() + "：" + bean.getPractices().get(1).getText());
            myHolder.btnC.setText(bean.getPractices().get(2).getOrderNum() + "：" + bean.getPractices().get(2).getText());
            myHolder.btnD.setText(bean.getPractices().get(3).getOrderNum() + "：" + bean.getPractices().get(3).getText());
            // Only one or two highlight areas are drawn; with zero or more than two, tvExample
            // shows the word text without highlighting. Start and end must lie within
            // the word text or setSpan throws.
            switch (bean.getWord().getAreas().size()) {
                case 1:
                    SpannableString greenSpan = new SpannableString(bean.getWord().getWordText());
                    greenSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_green_color)),
                            bean.getWord().getAreas().get(0).getStart(),
                            bean.getWord().getAreas().get(0).getEnd(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    myHolder.tvExample.setText(greenSpan);
                    break;
                case 2:
                    SpannableString greenSpan1 = new SpannableString(bean.getWord().getWordText());
                    // A second ForegroundColorSpan is created below because calling setSpan again
                    // with the same span object only moves it, which would leave just one area
                    // highlighted.
                    ForegroundColorSpan greenColor = new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_green_color));
                    greenSpan1.setSpan(greenColor,
                            bean.getWord().getAreas().get(0).getStart(),
                            bean.getWord().getAreas().get(0).getEnd(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    greenSpan1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_green_color)),
                            bean.getWord().getAreas().get(1).getStart(),
                            bean.getWord().getAreas().get(1).getEnd(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    myHolder.tvExample.setText(greenSpan1);
                    break;
                default:
                    myHolder.tvExample.setText(bean.getWord().getWordText());
                    break;
            }
            // Colours are reset because a recycled holder may still show green or red from an
            // answer given in another row.
            myHolder.btnA.setTextColor(mContext.getResources().getColor(R.color.common_black_color_36));
            myHolder.btnB.setTextColor(mContext.getResources().getColor(R.color.common_black_color_36));
            myHolder.btnC.setTextColor(mContext.getResources().getColor(R.color.common_black_color_36));
            myHolder.btnD.setTextColor(mContext.getResources().getColor(R.color.common_black_color_36));
            // Hides the answer panel that setTrueFlag showed for a previous answer.
            myHolder.llAnswer.setVisibility(View.GONE);
            // Unchecks the buttons while the previous bind's listeners are still attached. Those
            // listeners act only when isChecked is true, so unchecking here reports nothing.
            myHolder.radioGroup.clearCheck();
            if (myHolder.btnA.isChecked()) {
                myHolder.btnA.setChecked(false);
            }
            if (myHolder.btnB.isChecked()) {
                myHolder.btnB.setChecked(false);
            }
            if (myHolder.btnC.isChecked()) {
                myHolder.btnC.setChecked(false);
            }
            if (myHolder.btnD.isChecked()) {
                myHolder.btnD.setChecked(false);
            }
            // Re-enables the buttons, which setCheckedChanged disabled after a previous answer.
            if (!myHolder.btnA.isEnabled()) {
                myHolder.btnA.setEnabled(true);
            }
            if (!myHolder.btnB.isEnabled()) {
                myHolder.btnB.setEnabled(true);
            }
            if (!myHolder.btnC.isEnabled()) {
                myHolder.btnC.setEnabled(true);
            }
            if (!myHolder.btnD.isEnabled()) {
                myHolder.btnD.setEnabled(true);
            }
            // Listeners are attached only after the reset, so the unchecking above cannot trigger
            // this bean's handlers. Replacing the listener also stops the old one from acting on a
            // stale bean and position.
            myHolder.btnA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each listener runs only on becoming checked. When setCheckedChanged unchecks
                    // the other three buttons, their listeners receive false and return.
                    Log.d("cj", "onCheckedChanged: btnA" + isChecked);
                    if (isChecked) {
                        setCheckedChanged(myHolder.btnA, myHolder.btnB, myHolder.btnC, myHolder.btnD, bean,
                                buttonView.getId(), RealPosition, myHolder.tvAnswer, myHolder.llAnswer);
                    }
                }
            });
            myHolder.btnB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Log.d("cj", "onCheckedChanged: btnB" + isChecked);
                    if (isChecked) {
                        setCheckedChanged(myHolder.btnA, myHolder.btnB, myHolder.btnC, myHolder.btnD, bean,
                                buttonView.getId(), RealPosition, myHolder.tvAnswer, myHolder.llAnswer);
                    }
                }
            });
            myHolder.btnC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Log.d("cj", "onCheckedChanged: btnC" + isChecked);
                    if (isChecked) {
                        setCheckedChanged(myHolder.btnA, myHolder.btnB, myHolder.btnC, myHolder.btnD, bean,
                                buttonView.getId(), RealPosition, myHolder.tvAnswer, myHolder.llAnswer);
                    }
                }
            });
            myHolder.btnD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Log.d("cj", "onCheckedChanged: btnD" + isChecked);
                    if (isChecked) {
                        setCheckedChanged(myHolder.btnA, myHolder.btnB, myHolder.btnC, myHolder.btnD, bean,
                                buttonView.getId(), RealPosition, myHolder.tvAnswer, myHolder.llAnswer);
                    }
                }
            });

        }
    }

    /**
     * Public and replaced on every answer, so it holds the JSON of the most recent answer in any
     * row; it is the same instance passed to the listener.
     */
    public JSONObject object;

    /**
     * id is the checked button's view id and picks which of the four options counts as chosen. The
     * other parameters belong to the same row's holder.
     */
    private void setCheckedChanged(RadioButton btnA, RadioButton btnB, RadioButton btnC, RadioButton btnD, final BeanTestList.DataBean.PracticeDtosBean bean,
                                   int id, int RealPosition, TextView tvAnswer, LinearLayout llAnswer) {
        // A fresh object per answer keeps keys from an earlier answer out of this one.
        object = new JSONObject();
        try {
            object.put("relativeId", bean.getWord().getId());
            // resultId is the id of the first option in order A to D whose trueFlag is 1; if none
            // is flagged, the key is left out.
            if ( bean.getPractices().get(0).getTrueFlag() == 1) {
                object.put("resultId", bean.getPractices().get(0).getId());
            } else if (bean.getPractices().get(1).getTrueFlag() == 1) {
                object.put("resultId", bean.getPractices().get(1).getId());

            }else if (bean.getPractices().get(2).getTrueFlag() == 1) {
                object.put("resultId", bean.getPractices().get(2).getId());

            }else if (bean.getPractices().get(3).getTrueFlag() == 1) {
                object.put("resultId", bean.getPractices().get(3).getId());

            }
            // An id matching none of the four buttons falls to default, leaving a partly filled
            // object and firing no callback.
            switch (id) {
                case R.id.btn_A:
                    // Sets the checked state of all four explicitly, then disables them, so the
                    // answer cannot change until the row is bound again.
                    btnA.setChecked(true);
                    btnB.setChecked(false);
                    btnC.setChecked(false);
                    btnD.setChecked(false);
                    btnA.setEnabled(false);
                    btnB.setEnabled(false);
                    btnC.setEnabled(false);
                    btnD.setEnabled(false);
                    // Shows the correct-answer panel before the option colours are set.
                    setTrueFlag(bean, tvAnswer, llAnswer);
                    object.put("chooseAnswer", bean.getPractices().get(0).getId());
                    // flag is 1 when the chosen option is correct and 0 when its trueFlag is 0;
                    // any other trueFlag value omits flag and leaves the option black.
                    if (bean.getPractices().get(0).getTrueFlag() == 1) {
                        object.put("flag", 1);
                        btnA.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
                    } else if(bean.getPractices().get(0).getTrueFlag() == 0) {
                        object.put("flag", 0);

                        btnA.setTextColor(mContext.getResources().getColor(R.color.color_red));
                    }
                    // The other options turn green only if correct, so the right answer stays
                    // visible after a wrong pick.
                    if (bean.getPractices().get(1).getTrueFlag() == 1) {
                        btnB.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
                    }
                    if (bean.getPractices().get(2).getTrueFlag() == 1) {
                        btnC.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
                    }

                    if (bean.getPractices().get(3).getTrueFlag() == 1) {
                        btnD.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
                    }
                    // Reports the JSON, the word id and the adapter position to the listener.
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(object, bean.getWord().getId(), RealPosition);
                    }

                    break;
                // Same steps as btn_A, with option index 1 as the choice.
                case R.id.btn_B:
                    btnA.setChecked(false);
                    btnB.setChecked(true);
                    btnC.setChecked(false);
                    btnD.setChecked(false);
                    btnA.setEnabled(false);
                    btnB.setEnabled(false);
                    btnC.setEnabled(false);
                    btnD.setEnabled(false);
                    setTrueFlag(bean, tvAnswer, llAnswer);
                    // chooseAnswer is the id of option B, the second practice.
                    object.put("chooseAnswer", bean.getPractices().get(1).getId());

                    if (bean.getPractices().get(0).getTrueFlag() == 1) {
                        btnA.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
                    }

                    if (bean.getPractices().get(1).getTrueFlag() == 1) {
                        object.put("flag", 1);
                        btnB.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
                    } else if(bean.getPractices().get(1).getTrueFlag() == 0) {
                        object.put("flag", 0);

                        btnB.setTextColor(mContext.getResources().getColor(R.color.color_red));
                    }
                    if (bean.getPractices().get(2).getTrueFlag() == 1) {
                        btnC.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
                    }
                    if (bean.getPractices().get(3).getTrueFlag() == 1) {
                        btnD.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
                    }
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(object, bean.getWord().getId(), RealPosition);
                    }
                    break;
                // Same steps as btn_A, with option index 2 as the choice.
                case R.id.btn_C:
                    btnA.setChecked(false);
                    btnB.setChecked(false);
                    btnC.setChecked(true);
                    btnD.setChecked(false);
                    btnA.setEnabled(false);
                    btnB.setEnabled(false);
                    btnC.setEnabled(false);
                    btnD.setEnabled(false);
                    setTrueFlag(bean, tvAnswer, llAnswer);
                    object.put("chooseAnswer", bean.getPractices().get(2).getId());

                    if (bean.getPractices().get(0).getTrueFlag() == 1) {
                        btnA.setTextColor(mContext.getResources().getColor(R.color.common_green_color));

                    }
                    if (bean.getPractices().get(1).getTrueFlag() == 1) {
                        btnB.setTextColor(mContext.getResources().getColor(R.color.common_green_color));

                    }
                    if (bean.getPractices().get(2).getTrueFlag() == 1) {
                        object.put("flag", 1);
                        btnC.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
                    } else if(bean.getPractices().get(2).getTrueFlag() == 0) {
                        object.put("flag", 0);

                        btnC.setTextColor(mContext.getResources().getColor(R.color.color_red));
                    }

                    if (bean.getPractices().get(3).getTrueFlag() == 1) {
                        btnD.setTextColor(mContext.getResources().getColor(R.color.common_green_color));

                    }
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(object, bean.getWord().getId(), RealPosition);

                    }
                    break;
                // Same steps as btn_A, with option index 3 as the choice.
                case R.id.btn_D:
                    btnA.setChecked(false);
                    btnB.setChecked(false);
                    btnC.setChecked(false);
                    btnD.setChecked(true);
                    btnA.setEnabled(false);
                    btnB.setEnabled(false);
                    btnC.setEnabled(false);
                    btnD.setEnabled(false);
                    setTrueFlag(bean, tvAnswer, llAnswer);
                    object.put("chooseAnswer", bean.getPractices().get(3).getId());

                    if (bean.getPractices().get(0).getTrueFlag() == 1) {
                        btnA.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
                    }
                    if (bean.getPractices().get(1).getTrueFlag() == 1) {
                        btnB.setTextColor(mContext.getResources().getColor(R.color.common_green_color));

                    }
                    if (bean.getPractices().get(2).getTrueFlag() == 1) {
                        btnC.setTextColor(mContext.getResources().getColor(R.color.common_green_color));

                    }
                    // Only the chosen option D can turn red; the others change colour only when
                    // correct.
                    if (bean.getPractices().get(3).getTrueFlag() == 1) {
                        object.put("flag", 1);
                        btnD.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
                    } else if(bean.getPractices().get(3).getTrueFlag() == 0) {
                        object.put("flag", 0);

                        btnD.setTextColor(mContext.getResources().getColor(R.color.color_red));
                    }
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(object, bean.getWord().getId(), RealPosition);

                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Each later option overrides the earlier ones, so the label names the last flagged option.
     * For example, with B and D both flagged, sD ends up as the D label. With none flagged, sD is
     * empty and no span is set.
     */
    private void setTrueFlag(BeanTestList.DataBean.PracticeDtosBean bean, TextView tvAnswer, LinearLayout llAnswer) {
        String sA = bean.getPractices().get(0).getTrueFlag() == 1 ? "正确答案【A】" : "";
        String sB = bean.getPractices().get(1).getTrueFlag() == 1 ? "正确答案【B】" : sA;
        String sC = bean.getPractices().get(2).getTrueFlag() == 1 ? "正确答案【C】" : sB;
        String sD = bean.getPractices().get(3).getTrueFlag() == 1 ? "正确答案【D】" : sC;
        SpannableString spannableString = new SpannableString(sD);
        // colours the answer letter inside the brackets
        if (!sD.isEmpty()) {
            // The label's first four characters are followed by the opening bracket at index 4, so
            // the letter sits at index 5 and the span covers 5 up to 6 exclusive.
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_green_color)),
                    5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvAnswer.setText(spannableString);
        // The panel is shown even when the text is empty, that is, when no option is flagged.
        llAnswer.setVisibility(View.VISIBLE);
    }


    /**
     * Replaces any earlier listener; passing null stops answers from being reported.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        /**
         * object is the adapter's shared object field, id is the word id, and RealPosition is the
         * position given to onBind.
         */
        void onItemClick(JSONObject object, int id, int RealPosition);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.btn_A)
        RadioButton btnA;
        @BindView(R.id.btn_B)
        RadioButton btnB;
        @BindView(R.id.btn_C)
        RadioButton btnC;
        @BindView(R.id.btn_D)
        RadioButton btnD;
        @BindView(R.id.radio_group)
        RadioGroup radioGroup;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.tv_example)
        TextView tvExample;
        @BindView(R.id.ll_answer)
        LinearLayout llAnswer;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field through the TestAdapter$MyViewHolder_ViewBinding
            // lookups. The returned Unbinder is not kept, so unbind is never called from here.
            ButterKnife.bind(this, itemView);
        }
    }

}
