/*
 * Lists practice records, with a type set through setType choosing the direction of each row. Type
 * 1 shows the English word as the title and the Chinese as the details, and type 2 swaps them;
 * both hide the phonetic view. A tap on a row hands its bean and the adapter's type to the
 * listener.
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

public class WordSummaryAdapter extends BaseRecyclerAdapter<BeanPracticeRecordErrorResult.DataBeanX.DataBean> {

    private Context mContext;
    /**
     * Defaults to 0 until setType is called. setType only stores the value, so only rows bound
     * afterwards use it.
     */
    private int mType;
    private OnItemClickLitener mOnItemClickLitener;

    public WordSummaryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_wordsummary, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final BeanPracticeRecordErrorResult.DataBeanX.DataBean bean) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            // Any other value sets nothing, so the views keep what the inflated layout or a
            // recycled row left in them.
            switch (mType) {
                case 1:
                    myHolder.tvPhoneticSymbols.setVisibility(View.GONE);
                    myHolder.tvTitle.setText(bean.getWordEn());
                    myHolder.tvDetails.setText(bean.getWordCh());
                    break;
                case 2:
                    myHolder.tvPhoneticSymbols.setVisibility(View.GONE);
                    myHolder.tvTitle.setText(bean.getWordCh());
                    myHolder.tvDetails.setText(bean.getWordEn());
                    break;
            }
            myHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        // mType is read when the tap happens, not when the row was bound, so a
                        // later setType changes what is reported.
                        mOnItemClickLitener.onItemClick(bean, mType);
                    }
                }
            });
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_phonetic_symbols)
        TextView tvPhoneticSymbols;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(MyViewHolder.this, itemView);
        }
    }

    //回调函数
    public interface OnItemClickLitener {
        void onItemClick(BeanPracticeRecordErrorResult.DataBeanX.DataBean bean, int type);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


}
