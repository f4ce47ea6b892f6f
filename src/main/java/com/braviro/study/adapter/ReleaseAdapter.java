/*
 * Lists subject names as tappable chips and draws one position as chosen, with a filled background
 * and white text. The chosen position lives in isChoice, which starts at 0 and changes only
 * through setChoice; taps do not change it. A tap restyles the tapped chip straight away and hands
 * the bean and its position to the listener. Moving the selection for later binds takes a
 * setChoice call and a refresh from outside.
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
import com.braviro.study.javaBean.BeanCommonSubjects;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

public class ReleaseAdapter extends BaseRecyclerAdapter<BeanCommonSubjects.DataBeanX.DataBean> {
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;
    /**
     * Compared with each bound row's position; it is 0 by default, so the first row starts chosen.
     */
    private int isChoice=0;
    public ReleaseAdapter(Context context) {
        this.mContext = context;
    }
    /**
     * Only stores the position; the list shows it after the next bind, such as after
     * notifyDataSetChanged.
     */
    public void setChoice(int pos){
        isChoice=pos;
    }
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_release, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int RealPosition, final BeanCommonSubjects.DataBeanX.DataBean bean) {
        if (viewHolder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) viewHolder;

            holder.tvTitle.setText(bean.getName());

            // Both branches set background and text colour because holders are reused, and a
            // recycled chosen holder would otherwise keep its look.
            if (RealPosition==isChoice){
                holder.tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.tip_rouns37_nvl_bg));
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_white));
            }else {
                holder.tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.tip_rouns37_lll_bg));
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.common_black_color_9));
            }
            holder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only this holder changes here; other rows keep their look until they are
                    // bound again.
                    holder.tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.tip_rouns16_nvl_bg));
                    holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_white));
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean, RealPosition);
                    }
                }
            });
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(BeanCommonSubjects.DataBeanX.DataBean bean, int RealPosition);
    }

    /**
     * Both views must exist in adapter_release, or the bind call in the constructor throws.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
