/*
 * Renders each consultation exchange as a row: the user's question on the right, and on the left
 * the reply with the question highlighted inside it. A row may also hold a nested list of
 * suggested questions and has two one-shot buttons. All user actions go out through the single
 * OnItemClickLitener. Taps on suggestions arrive from the nested adapter and are passed on as a
 * SuggestBean, while the two buttons report the whole DataBean. Button state is taken from the
 * bean's click flags on each bind, and a tap greys and disables its button at once.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.BeanCourseConsultant;
import com.braviro.study.util.CollectorUtils;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

public class CourseConsultantAdapter extends BaseRecyclerAdapter<BeanCourseConsultant.DataBean> {

    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Holds only the nested adapter built by the latest bind that had suggestions; each such bind
     * replaces it.
     */
    private CourseConsultantAdapterAdapter mAdapter;
    private String keyWord = "";

    public CourseConsultantAdapter(Context context) {
        //构造方法 初始化一些东西
        mContext = context;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_course_consultant, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * 刷新
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holderr, int position, BeanCourseConsultant.DataBean itemBean) {
        if (holderr instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) holderr;

            // The highlight starts at a fixed offset, 12 chars for the first reply form and 6 for
            // the second, and covers as many chars as the question has. For example, a 5-char
            // question in the first form is coloured from index 12 to 17. The reply must reach
            // that end index for setSpan to accept the span.
            if (itemBean.getIssueAnswer().contains("亲，这边已经给你找到关于")) {
                SpannableString temString = new SpannableString(itemBean.getIssueAnswer());
                // INCLUSIVE_EXCLUSIVE lets text inserted at the span's start take the colour,
                // while text added at its end does not.
                temString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_orange_color1)), 12, 12 + itemBean.getIssueContent().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvLeft.setText(temString);
            } else if (itemBean.getIssueAnswer().contains("暂时未匹配到")) {
                SpannableString temString = new SpannableString(itemBean.getIssueAnswer());
                temString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_orange_color1)), 6, 6 + itemBean.getIssueContent().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvLeft.setText(temString);

            } else {
                holder.tvLeft.setText(itemBean.getIssueAnswer());
            }

            // When CollectorUtils reports the suggestions empty, the nested list is hidden.
            // Otherwise each bind sets a new nested adapter, layout manager and animator, and its
            // listener forwards the tapped suggestion through the SuggestBean overload of
            // onItemClick.
            if (CollectorUtils.isEmpty(itemBean.getSuggest())) {
                holder.listRv.setVisibility(View.GONE);
            } else {
                holder.listRv.setVisibility(View.VISIBLE);
                mAdapter = new CourseConsultantAdapterAdapter(mContext);
                mAdapter.setOnItemClickLitener(new CourseConsultantAdapterAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemContentClick(BeanCourseConsultant.DataBean.SuggestBean bean) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onItemClick(bean);
                        }
                    }
                });
                holder.listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                holder.listRv.setItemAnimator(new DefaultItemAnimator());
                holder.listRv.setAdapter(mAdapter);
                mAdapter.setDatas(itemBean.getSuggest());
            }

            // Visibility is set again on each bind, so a reused holder shows the question text.
            holder.tvRight.setVisibility(View.VISIBLE);
            holder.tvRight.setText(itemBean.getIssueContent());

            // The flags decide each button's starting state: true shows it grey and disabled,
            // false shows it enabled in the theme colour. Both branches run so that a recycled
            // holder does not keep the previous row's state.
            if (itemBean.getClickFlag1()) {
                holder.btnResolved.setTextColor(mContext.getResources().getColor(R.color.common_black_color_80));
                holder.btnResolved.setEnabled(false);
            } else {
                holder.btnResolved.setTextColor(mContext.getResources().getColor(R.color.the_theme_color));
                holder.btnResolved.setEnabled(true);
            }

            if (itemBean.getClickFlag2()) {
                holder.btnService.setTextColor(mContext.getResources().getColor(R.color.common_black_color_80));
                holder.btnService.setEnabled(false);
            } else {
                holder.btnService.setTextColor(mContext.getResources().getColor(R.color.the_theme_color));
                holder.btnService.setEnabled(true);
            }


            //问题已解决
            holder.btnResolved.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button is greyed and disabled before the callback runs, and this change
                    // lives only in the view. The bean's flag is not touched here, so a later
                    // rebind sets the state from the flag again.
                    holder.btnResolved.setTextColor(mContext.getResources().getColor(R.color.common_black_color_80));
                    holder.btnResolved.setEnabled(false);
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onResolvedClick(itemBean);
                    }
                }
            });

            //转人工
            holder.btnService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Follows the same order as the resolved button, then reports through
                    // onServiceClick.
                    holder.btnService.setTextColor(mContext.getResources().getColor(R.color.common_black_color_80));
                    holder.btnService.setEnabled(false);
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onServiceClick(itemBean);
                    }
                }
            });
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_left)
        TextView tvLeft;
        @BindView(R.id.list_rv)
        RecyclerView listRv;
        @BindView(R.id.btn_resolved)
        TextView btnResolved;
        @BindView(R.id.btn_service)
        TextView btnService;
        @BindView(R.id.tv_right)
        TextView tvRight;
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
        void onItemClick(BeanCourseConsultant.DataBean item);

        void onResolvedClick(BeanCourseConsultant.DataBean item);

        void onServiceClick(BeanCourseConsultant.DataBean item);

        /**
         * This overload receives taps on suggestions relayed from the nested adapter.
         */
        void onItemClick(BeanCourseConsultant.DataBean.SuggestBean item);
    }

    /**
     * 对外暴露设置接口方法
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
