/*
 * Shows favorited words in one of several layouts chosen by mType, which setType supplies from
 * outside. onBind decides per row which text goes in the title and details and whether the
 * phonetic line is visible. Tapping a row passes the bean and the current type to the optional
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
import com.braviro.study.javaBean.BeanWordWordFavoritesList;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

/**
 * 备注:词汇收藏
 */

public class WordCollectionAdapter extends BaseRecyclerAdapter<BeanWordWordFavoritesList.DataBeanX.DataBean> {
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;
    /**
     * Holds 0 until setType is called. Only 1, 2 and 4 change what a row shows.
     */
    private int mType;


    public WordCollectionAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Changes only rows bound afterwards. Rows already on screen keep their old layout until they
     * are rebound.
     */
    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_wordcollection, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int postion, BeanWordWordFavoritesList.DataBeanX.DataBean bean) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Example: with type 1 a row shows its English word as title and its Chinese word as
            // details. Type 2 swaps them, and type 4 adds the word description as a visible
            // phonetic line.
            switch (mType) {
                case 1:
                    // Cases 1 and 2 hide the phonetic line so a recycled row from type 4 does not
                    // keep showing it.
                    myViewHolder.tvPhoneticSymbols.setVisibility(View.GONE);
                    myViewHolder.tvTitle.setText(bean.getWordEn());
                    myViewHolder.tvDetails.setText(bean.getWordCh());
                    break;
                case 2:
                    myViewHolder.tvPhoneticSymbols.setVisibility(View.GONE);
                    myViewHolder.tvTitle.setText(bean.getWordCh());
                    myViewHolder.tvDetails.setText(bean.getWordEn());
                    break;
                case 4:
                    myViewHolder.tvPhoneticSymbols.setVisibility(View.VISIBLE);
                    myViewHolder.tvPhoneticSymbols.setText(bean.getWordDesc());
                    myViewHolder.tvTitle.setText(bean.getWordEn());
                    myViewHolder.tvDetails.setText(bean.getWordCh());
                    break;
                // Any other type, including the initial 0, sets no text or visibility. The row
                // keeps what the layout or an earlier bind put there.
                default:
                    break;
            }
            myViewHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        // mType is read at tap time, so the listener receives the type in effect
                        // then, not the one at bind time.
                        mOnItemClickLitener.onItemClick(bean, mType);
                    }
                }
            });
        }
    }

    /**
     * ButterKnife fills these package-private fields through the matching binding class.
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

    public interface OnItemClickLitener {
        void onItemClick(BeanWordWordFavoritesList.DataBeanX.DataBean bean, int type);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
