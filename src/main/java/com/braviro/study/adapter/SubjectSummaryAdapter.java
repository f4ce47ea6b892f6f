/*
 * Lists practice-record questions the user got wrong, one row per BeanPracticeRecordErrorResult
 * DataBean. Binding mirrors the favourites list: the phonetic line is hidden, the title is the
 * question name, and the detail line joins a fixed prefix, the one-based row number and the
 * English word. Row taps go, with the bean, to the listener set through setOnItemClickLitener.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.BeanPracticeRecordErrorResult;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

/**
 * onBind receives the row's bean directly as a parameter, so this class only creates and fills the
 * holders.
 */
public class SubjectSummaryAdapter extends BaseRecyclerAdapter<BeanPracticeRecordErrorResult.DataBeanX.DataBean> {
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;



    public SubjectSummaryAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_subjectsummary, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final BeanPracticeRecordErrorResult.DataBeanX.DataBean bean) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.tvPhoneticSymbols.setVisibility(View.GONE);
            myViewHolder.tvTitle.setText(bean.getQuestionName());
            // For the third row, position 2, the number shown is 3. Because it comes from list
            // order, it shifts when earlier rows are removed and the list rebinds.
            myViewHolder.tvDetails.setText( "单选题 第"+(position+1)+"题 "+bean.getWordEn());
            // The handler closes over this bind's bean, so each rebind replaces it with the
            // current row's bean.
            myViewHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at tap time, so the listener can be set before or after rows are
                    // bound.
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });

        }
    }



    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    public interface OnItemClickLitener {//监听item点击
        void onItemClick(BeanPracticeRecordErrorResult.DataBeanX.DataBean bean);
    }
    /**
     * Inner, non-static holder; ButterKnife.bind on itemView fills the four fields by id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_phonetic_symbols)
        TextView tvPhoneticSymbols;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

    }
}
