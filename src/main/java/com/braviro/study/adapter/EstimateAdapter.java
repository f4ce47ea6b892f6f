/*
 * Shows exam result sections in two row kinds, chosen by each item's inputFlag: 1 gives a row with
 * a score input, 0 a row with a six-column grid of per-question results. Scores typed into input
 * rows are kept in etTextAry, keyed by adapter position, so they outlast recycling and the caller
 * can read them back through getEtTextAry. One shared TextWatcher writes into that array at
 * etFocusPos, which the focus listener sets. Bind, attach and detach remove and re-add the watcher
 * around each input row.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.ExamResultDetailBean;
import com.braviro.study.util.ClearableEditTextToLogin;

import java.util.List;

public class EstimateAdapter extends BaseMutiAdapter<ExamResultDetailBean.DataBeanX.DataBean> {

    //输入法管理器
    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    /**
     * Saved score per adapter position; a missing key means the field is empty.
     */
    SparseArray<Integer> etTextAry = new SparseArray<>();
    /**
     * Position of the input that last gained focus, -1 before any has; the watcher writes to this
     * slot.
     */
    int etFocusPos = -1;

    /**
     * Replacing the array lets a caller restore earlier scores, which rows bound afterwards then
     * show.
     */
    public void setEtTextAry(SparseArray<Integer> etTextAry) {
        this.etTextAry = etTextAry;
    }

    public SparseArray<Integer> getEtTextAry() {
        return etTextAry;
    }

    public EstimateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's inputFlag is used directly as the view type, matched against the two holders
        // in create and bind.
        return mDatas.get(position).getInputFlag();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 1 ? new VH1(LayoutInflater.from(mContext).inflate(R.layout.item_estimate_1, parent, false)) :
                new VH(LayoutInflater.from(mContext).inflate(R.layout.item_estimate, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExamResultDetailBean.DataBeanX.DataBean dataBean = mDatas.get(position);
        if (getItemViewType(position) == 0) {//客观
            VH vH = (VH) holder;
            // For example, a chapter Reading with total 20 is shown as Reading(20) followed by the
            // score unit.
            vH.tvTitle.setText(dataBean.getChapTitle() + "(" + dataBean.getTotalScore() + ")分");
            // A new inner adapter and GridLayoutManager are made on every bind, so a recycled
            // holder never keeps another section's questions.
            InnerAnswerResultSheetAdapter adapter = new InnerAnswerResultSheetAdapter(mContext);
            adapter.setDatas(dataBean.getQuestionList()); //设置答题卡数据
            vH.tvTip.setText("客观题得分: "+ dataBean.getChapScore()+ "分");
            vH.rvAnswerSheet.setLayoutManager(new GridLayoutManager(mContext, 6));//设置答题卡布局管理器
            vH.rvAnswerSheet.setAdapter(adapter);
        } else {
            VH1 vh1 = (VH1) holder;
            vh1.tvTitle.setText(dataBean.getChapTitle() + "(" + dataBean.getTotalScore() + ")分");
            // When showFlag is 1, the tip shows the section score and the allowed range from 0 to
            // maxScore; otherwise the tip is hidden.
            if (dataBean.getShowFlag() == 1) {

                vh1.tvTip.setVisibility(View.VISIBLE);
                vh1.tvTip.setText("客观题得分: "+ dataBean.getChapScore()+"分，请输入主观题得分(0-"+dataBean.getMaxScore()+")");
            } else {
                vh1.tvTip.setVisibility(View.GONE);
            }
            // A saved score is restored, including 0, and a row without one starts empty.
            vh1.etScore.removeTextChangedListener(textWatcher);
            // The watcher was detached just above, so the setText calls here do not write into
            // etFocusPos, which may belong to another row.
            if (etTextAry.get(position) != null) {
                vh1.etScore.setText(etTextAry.get(position) + "");
            } else {
                vh1.etScore.setText("");
            }

            // Each bind replaces the previous focus listener, and the new one captures this bind's
            // position.
            vh1.etScore.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // Gaining focus points the shared watcher at this row's slot in etTextAry.
                        etFocusPos = position;
                    } else {
                        EditText ed = (EditText) v;
                        String text = ed.getText().toString();
                        // On losing focus the typed value is capped at maxScore. With maxScore
                        // 15.0, typing 20 caps at 15 and the field is rewritten to 15, while
                        // typing 12 is left as is. Text or a maxScore that fails to parse is
                        // caught, and nothing changes.
                        if (!TextUtils.isEmpty(text)) {
                          try {
                            int maxScore;
                            if(Integer.parseInt(text.toString()) >= Double.parseDouble(mDatas.get(etFocusPos).getMaxScore())) {
                                maxScore = (int) Double.parseDouble(mDatas.get(etFocusPos).getMaxScore());
                            } else {
                                maxScore = Integer.parseInt(text.toString());
                            }
                            if(Integer.valueOf(text) > maxScore) {
                                // Rewriting the text also runs the attached watcher, which stores
                                // the new value.
                                ed.setText("" + maxScore);
                            }
                          } catch (NumberFormatException e) {
                            e.printStackTrace();
                          }
                        }
                    }
                }
            });
            // The watcher is added back after the text is restored; the attach callback removes it
            // before adding, so it is registered only once.
            vh1.etScore.addTextChangedListener(textWatcher);
        }
    }

    //文本监听器
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Empty text removes the slot, and a number is stored capped at maxScore: with
                // 15.0, typing 20 stores 15 and typing 8 stores 8. A number that fails to parse
                // throws before put, so the previous entry stays.
                if (!TextUtils.isEmpty(s.toString())) {
                    int maxScore;
                    if(Integer.parseInt(s.toString()) >= Double.parseDouble(mDatas.get(etFocusPos).getMaxScore())) {
                        maxScore = (int) Double.parseDouble(mDatas.get(etFocusPos).getMaxScore());
                    } else {
                        maxScore = Integer.parseInt(s.toString());
                    }
                    etTextAry.put(etFocusPos, maxScore);
                } else {
                    etTextAry.remove(etFocusPos);
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }


    };

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // When an input row leaves the window its watcher is removed and its focus cleared. The
        // keyboard is hidden only if this row's position is the focused one.
        if (holder instanceof VH1) {
            VH1 vh1 = (VH1) holder;
            vh1.etScore.removeTextChangedListener(textWatcher);
            vh1.etScore.clearFocus();
            if (etFocusPos == holder.getAdapterPosition())
                inputMethodManager.hideSoftInputFromWindow(vh1.etScore.getWindowToken(), 0);
        }

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        //重新添加监听器
        super.onViewAttachedToWindow(holder);
        // Removing the watcher before adding it again keeps it registered once, even though bind
        // has usually added it already.
        if (holder instanceof VH1) {
            VH1 vh1 = (VH1) holder;
            vh1.etScore.removeTextChangedListener(textWatcher);
            vh1.etScore.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public void setDatas(List<ExamResultDetailBean.DataBeanX.DataBean> datas) {
        // A null list is ignored and the current data kept; any other list goes to the base class.
        if (datas == null) return;
        super.setDatas(datas);
    }


    /**
     * Grid row holding one section's per-question results.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_answer_sheet)
        RecyclerView rvAnswerSheet;
        @BindView(R.id.tv_tip)
        TextView tvTip;

        VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Score-entry row; etScore is the field that the watcher and focus listener act on.
     */
    static class VH1 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.et_score)
        ClearableEditTextToLogin etScore;
        @BindView(R.id.tv_tip)
        TextView tvTip;

        VH1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    private OnItemPosClickListener onItemPosClickListener;

    public void setOnItemPosClickListener(OnItemPosClickListener onItemPosClickListener) {
        this.onItemPosClickListener = onItemPosClickListener;
    }

    public interface OnItemPosClickListener {
        void onItemPosClick(View view, int itemPos, int pos);
    }


}
