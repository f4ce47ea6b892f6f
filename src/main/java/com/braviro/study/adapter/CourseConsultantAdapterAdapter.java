/*
 * Lists the suggested questions inside one consultant reply row. Each row shows a suggestion's
 * question text, and a tap anywhere on it passes that SuggestBean to the listener.
 * CourseConsultantAdapter creates one instance per bind and forwards these taps outward, so this
 * adapter knows only its own listener.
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
import com.braviro.study.javaBean.BeanCourseConsultant;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

public class CourseConsultantAdapterAdapter extends BaseRecyclerAdapter<BeanCourseConsultant.DataBean.SuggestBean> {

    private Context mContext;
    /**
     * Null until it is set; a tap with no listener does nothing.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public CourseConsultantAdapterAdapter(Context context) {
        //构造方法 初始化一些东西
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached, so the row's layout params come
        // from the parent and the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_adapter_course_consultant, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * 刷新
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holderr, int position, BeanCourseConsultant.DataBean.SuggestBean itemBean) {
        if (holderr instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) holderr;

            holder.tvTitle.setText(itemBean.getIssueContent());

            // The click listener is replaced on every bind, so a recycled row reports the
            // suggestion it shows now.
            holder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemContentClick(itemBean);
                    }
                }
            });
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 使用接口回调形式
     */
    public interface OnItemClickLitener {
        /**
         * The only callback; the outer adapter implements it to pass the tapped suggestion on.
         */
        void onItemContentClick(BeanCourseConsultant.DataBean.SuggestBean item);

    }

    /**
     * 对外暴露设置接口方法
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
