/*
 * Renders one card per order: onCreate inflates the card layout, MyViewHolder binds its views, and
 * onBind fills the header, totals and action buttons from the order's status and order type, then
 * nests a list of the order's products. Every tap is routed to a single OnItemClickLitener. The
 * tvLis and btnGo handlers choose what to report by reading the label currently shown, so the
 * texts set in onBind double as the state the click handlers dispatch on. The listener field is
 * read at click time, so it may be set before or after rows are bound.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;
import com.braviro.study.javaBean.BeanOrderList;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

public class OrdersAdapter extends BaseRecyclerAdapter<BeanOrderList.DataBean.OrderDtoListBean> {

    private Context mContext;

    /**
     * Holds only the product adapter made by the latest onBind call. Each bind creates a new one
     * and stores it here, and each row's nested list keeps its own adapter through setAdapter.
     */
    private OrdersAdapterAdapter mAdapter;

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Callback for order card actions. Each method receives the order bean of the tapped row, and
     * the int in onLisClick and onGoClick is an action code that the click handlers in onBind
     * derive from the label on screen.
     */
    public interface OnItemClickLitener {
        void onItemClick(BeanOrderList.DataBean.OrderDtoListBean bean);

        void onDeliveryClick(BeanOrderList.DataBean.OrderDtoListBean bean);

        void onLisClick(BeanOrderList.DataBean.OrderDtoListBean bean, int potion);

        void onGoClick(BeanOrderList.DataBean.OrderDtoListBean bean, int potion);
    }

    public OrdersAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_orders, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, BeanOrderList.DataBean.OrderDtoListBean bean) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            // Sets the status text, which action buttons show, and what they read. A status with
            // no case here, such as 9, changes none of these views, so they keep what they held
            // for the row this holder showed before.
            switch (bean.getStatus()) {
                case 1:
                    myHolder.tvPaymentType.setText("等待买家付款");
                    myHolder.btnLis.setVisibility(View.VISIBLE);
                    myHolder.tvLis.setText("取消订单");
                    myHolder.btnGo.setText("去支付");
                    myHolder.btnGo.setVisibility(View.VISIBLE);
                    myHolder.btnDelivery.setVisibility(View.GONE);
                    break;
                case 2:
                    myHolder.tvPaymentType.setText("买家已付款");
                    myHolder.btnLis.setVisibility(View.GONE);
                    myHolder.tvLis.setText("查看详情");
                    myHolder.btnDelivery.setVisibility(View.VISIBLE);
                    // Only order type 1 offers the return action once paid. Other types hide
                    // btnGo, and a view set to GONE receives no taps, whatever label it still
                    // holds.
                    if (bean.getOrderType() == 1) {
                        myHolder.btnGo.setText("退货");
                        myHolder.btnGo.setVisibility(View.VISIBLE);
                    } else {
                        myHolder.btnGo.setVisibility(View.GONE);
                    }
                    break;
                // Statuses 3 to 6 show only the status text: btnLis, btnGo and btnDelivery are all
                // hidden, and the btnGo label set here is not visible.
                case 3:
                    myHolder.tvPaymentType.setText("交易失败");
                    myHolder.btnLis.setVisibility(View.GONE);
                    myHolder.btnGo.setText("重新购买");
                    myHolder.btnGo.setVisibility(View.GONE);
                    myHolder.btnDelivery.setVisibility(View.GONE);
                    break;
                case 4:
                    myHolder.tvPaymentType.setText("退款中");
                    myHolder.btnLis.setVisibility(View.GONE);
                    myHolder.btnGo.setText("正在退款");
                    myHolder.btnGo.setVisibility(View.GONE);
                    myHolder.btnDelivery.setVisibility(View.GONE);
                    break;
                case 5:
                    myHolder.tvPaymentType.setText("已退款");
                    myHolder.btnLis.setVisibility(View.GONE);
                    myHolder.btnGo.setText("重新购买");
                    myHolder.btnGo.setVisibility(View.GONE);
                    myHolder.btnDelivery.setVisibility(View.GONE);
                    break;
                case 6:
                    myHolder.tvPaymentType.setText("支付失败");
                    myHolder.btnLis.setVisibility(View.GONE);
                    myHolder.btnGo.setText("重新购买");
                    myHolder.btnGo.setVisibility(View.GONE);
                    myHolder.btnDelivery.setVisibility(View.GONE);
                    break;
                case 7:
                    myHolder.tvPaymentType.setText("配送中");
                    myHolder.btnLis.setVisibility(View.GONE);
                    myHolder.tvLis.setText("查看详情");
                    myHolder.btnGo.setText("确认收货");
                    myHolder.btnGo.setVisibility(View.VISIBLE);
                    myHolder.btnDelivery.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    myHolder.tvPaymentType.setText("已签收");
                    myHolder.btnLis.setVisibility(View.GONE);
                    myHolder.tvLis.setText("查看详情");
                    myHolder.btnGo.setVisibility(View.GONE);
                    myHolder.btnDelivery.setVisibility(View.VISIBLE);
                    break;
            }

            // The type branches run after the switch, so their texts and visibility override it.
            // For example, type 2 with status 8 first gets btnLis hidden and btnDelivery shown by
            // case 8; this block then shows btnLis reading 查看详情 and hides btnDelivery. Status 9
            // has no switch case and is handled only here.
            if (bean.getOrderType() == 2) {
                myHolder.tvOrderNumber.setText("订单号：" + bean.getOrderNo() + "（积分）");
                myHolder.tvPaymentInfor.setText("支付方式：全积分，优惠￥" + bean.getDiscountFee() + "，运费￥" + bean.getDeliveryFee());
                // Points orders show the points count in place of a money amount.
                myHolder.tvActualPayment.setText(bean.getPointCount() + "积分");

                if (bean.getStatus() == 9) {
                    myHolder.tvPaymentType.setText("待使用");
                    myHolder.btnLis.setVisibility(View.VISIBLE);
                    myHolder.tvLis.setText("取货码");
                    myHolder.btnGo.setVisibility(View.GONE);
                    myHolder.btnDelivery.setVisibility(View.GONE);
                } else if (bean.getStatus() == 8) {
                    myHolder.tvPaymentType.setText("已签收");
                    myHolder.btnLis.setVisibility(View.VISIBLE);
                    myHolder.tvLis.setText("查看详情");
                    myHolder.btnGo.setVisibility(View.GONE);
                    myHolder.btnDelivery.setVisibility(View.GONE);
                }
            } else if (bean.getOrderType() == 3) {
                myHolder.tvOrderNumber.setText("订单号：" + bean.getOrderNo() + "（盲盒奖品）");
                myHolder.tvPaymentInfor.setText("运费￥" + bean.getDeliveryFee());
                myHolder.tvActualPayment.setText("￥0");

                // Prize orders hide btnLis by default; only statuses 8 and 9 below show it again.
                myHolder.btnLis.setVisibility(View.GONE);

                if (bean.getStatus() == 9) {
                    myHolder.tvPaymentType.setText("待使用");
                    myHolder.btnLis.setVisibility(View.VISIBLE);
                    myHolder.tvLis.setText("取货码");
                    myHolder.btnGo.setVisibility(View.GONE);
                    myHolder.btnDelivery.setVisibility(View.GONE);
                } else if (bean.getStatus() == 8) {
                    myHolder.tvPaymentType.setText("已签收");
                    myHolder.btnLis.setVisibility(View.VISIBLE);
                    myHolder.tvLis.setText("查看详情");
                    myHolder.btnGo.setVisibility(View.GONE);
                    myHolder.btnDelivery.setVisibility(View.GONE);
                }
            } else {
                // Any other order type, including 1, shows the bare order number with totals from
                // the actual product fee, discount, delivery fee and actual paid fee.
                myHolder.tvOrderNumber.setText("订单号：" + bean.getOrderNo());
                myHolder.tvPaymentInfor.setText("总价￥" + bean.getActualProductFee() + "，优惠￥" + bean.getDiscountFee() + "，运费￥" + bean.getDeliveryFee());
                myHolder.tvActualPayment.setText("￥ " + bean.getActualFee());
            }

            // Builds a fresh product adapter on each bind. Its item callback carries no data, so
            // this anonymous listener supplies the row's order bean and reports the same
            // onItemClick as a tap on the whole card.
            mAdapter = new OrdersAdapterAdapter(mContext);
            mAdapter.setOnItemClickLitener(new OrdersAdapterAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick() {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });
            // Layout manager, animator and adapter are all set again on each bind, because the
            // holder may have been recycled from another order.
            myHolder.listRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            myHolder.listRv.setItemAnimator(new DefaultItemAnimator());
            myHolder.listRv.setAdapter(mAdapter);
            mAdapter.setDatas(bean.getProductDetailList());

            // The handlers are reassigned on every bind, so a recycled holder reports its current
            // bean rather than the one it was first bound to.
            myHolder.tvLis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dispatches on the label set above rather than on the bean's status. 取消订单
                    // gives code 0, 取货码 gives 5, 查看详情 picks a code from btnGo's label, and any
                    // other text reports nothing.
                    if (myHolder.tvLis.getText().equals("取消订单")) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onLisClick(bean, 0);
                        }
                    } else if (myHolder.tvLis.getText().equals("查看详情")) {
                        // Trace: if btnGo reads 退货, this test fails and the next one (not 重新购买)
                        // passes, giving code 3. With any other btnGo label, such as 确认收货 for
                        // status 7, this test passes and gives code 2.
                        if (!myHolder.btnGo.getText().equals("退货")) {
                            if (mOnItemClickLitener != null) {
                                mOnItemClickLitener.onLisClick(bean, 2);
                            }
                        } else if (!myHolder.btnGo.getText().equals("重新购买")) {
                            if (mOnItemClickLitener != null) {
                                mOnItemClickLitener.onLisClick(bean, 3);
                            }
                        } else if (!myHolder.btnGo.getText().equals("退款中")) {
                            if (mOnItemClickLitener != null) {
                                mOnItemClickLitener.onLisClick(bean, 4);
                            }
                        } else {
                            if (mOnItemClickLitener != null) {
                                mOnItemClickLitener.onLisClick(bean, 1);
                            }
                        }
                    } else if (myHolder.tvLis.getText().equals("取货码")) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onLisClick(bean, 5);
                        }
                    }
                }
            });

            // Same label-based dispatch for btnGo: 去支付 gives 0, 退货 gives 1, 重新购买 gives 2 and 确认收货
            // gives 5. Any other label, including 正在退款, reports nothing.
            myHolder.btnGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myHolder.btnGo.getText().equals("去支付")) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onGoClick(bean, 0);
                        }
                    } else if (myHolder.btnGo.getText().equals("退货")) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onGoClick(bean, 1);
                        }
                    } else if (myHolder.btnGo.getText().equals("重新购买")) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onGoClick(bean, 2);
                        }
                    } else if (myHolder.btnGo.getText().equals("确认收货")) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onGoClick(bean, 5);
                        }
                    }
                }
            });

            // The tvDelivery text and the btnDelivery container both report onDeliveryClick, so a
            // tap on either reaches the same callback.
            myHolder.tvDelivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onDeliveryClick(bean);
                    }
                }
            });

            myHolder.btnDelivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onDeliveryClick(bean);
                    }
                }
            });

            // A tap elsewhere on the card reports onItemClick with this order, the same call the
            // nested product rows make.
            myHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean);
                    }
                }
            });

        }
    }

    /**
     * Holds the card's views. Its constructor binds them by id, so the adapter_orders layout must
     * contain every annotated id with a matching view type, or binding throws.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_payment_type)
        TextView tvPaymentType;
        @BindView(R.id.list_rv)
        RecyclerView listRv;
        @BindView(R.id.tv_payment_infor)
        TextView tvPaymentInfor;
        @BindView(R.id.tv_actual_payment)
        TextView tvActualPayment;
        @BindView(R.id.tv_delivery)
        TextView tvDelivery;
        @BindView(R.id.btn_delivery)
        LinearLayout btnDelivery;
        @BindView(R.id.tv_lis)
        TextView tvLis;
        @BindView(R.id.btn_lis)
        LinearLayout btnLis;
        @BindView(R.id.btn_go)
        Button btnGo;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(MyViewHolder.this, itemView);
        }
    }

    /**
     * Replaces the single callback shared by all rows. Passing null makes every handler's null
     * check skip the call, so taps do nothing.
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }
}
