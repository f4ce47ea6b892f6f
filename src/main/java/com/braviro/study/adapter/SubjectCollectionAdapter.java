/*
 * Lists saved favourite questions, one row per DataBean. Each row shows the question name and a
 * detail line built from a fixed prefix, the one-based position and the bean's English word. The
 * phonetic line is hidden on each bind. Taps on a row are handed, with that row's bean, to the
 * OnItemClickLitener last set.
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
import com.braviro.study.javaBean.BeanSubjectWordFavoritesList;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

public class SubjectCollectionAdapter extends BaseRecyclerAdapter<BeanSubjectWordFavoritesList.DataBeanX.DataBean> {
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;


    public SubjectCollectionAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_subjectcollection, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final BeanSubjectWordFavoritesList.DataBeanX.DataBean bean) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Hidden on every bind, so its text is never shown in this list.
            myViewHolder.tvPhoneticSymbols.setVisibility(View.GONE);
            myViewHolder.tvTitle.setText(bean.getQuestionName());
            // The number follows list order, not the bean: position 0 shows as 1, and position 4
            // as 5.
            myViewHolder.tvDetails.setText("单选题 第" + (position + 1) + "题 " + bean.getWordEn());
            myViewHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap is a no-op rather than a crash.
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

    /**
     * Reports the bean of the tapped row; the position is not passed.
     */
    public interface OnItemClickLitener {//监听item点击
        void onItemClick(BeanSubjectWordFavoritesList.DataBeanX.DataBean bean);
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

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
