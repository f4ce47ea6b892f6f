/*
 * Renders shopping-cart rows and keeps each row's quantity and check mark in step with the server
 * and with a listener. BaseRecyclerAdapter calls onCreate to inflate a row and onBind to fill it
 * from a cart item bean. onBind attaches click handlers that keep the quantity between 1 and 99,
 * write it into the bean and send it to the cart-change endpoint. For chosen items these handlers
 * also report the new quantity through onChangeClick. Tapping the check icon or the whole row
 * flips the mark and reports the item and its shown count through onItemClick. Server replies are
 * handled through a Handler, and failures only produce a toast.
 */
package com.braviro.study.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.R;
import com.braviro.study.exceptions.ReqException;
import com.braviro.study.javaBean.BeanProductShoppingCartChange;
import com.braviro.study.javaBean.BeanProductShoppingList;
import com.braviro.study.network.GeneratorHy;
import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.util.JsonUtil;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.refresh.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductShoppingListAdapter extends BaseRecyclerAdapter<BeanProductShoppingList.DataBeanX.DataBean> {
    private Context mContext;
    /**
     * The no-argument constructor ties this Handler to the Looper of the thread that builds the
     * adapter, so the adapter must be built on a thread with a Looper, normally the main thread;
     * network callbacks are posted back to that thread.
     */
    private Handler handler = new Handler();
    private boolean isChoice = false;
    private List<Map<Integer, Map<Integer, Boolean>>> listMap = new ArrayList<>();
    private BeanProductShoppingList.DataBeanX.DataBean dataBean;

    /**
     * The context is used for drawables, Glide loads, toasts and the cart request.
     */
    public ProductShoppingListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_productshoppinglist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, final BeanProductShoppingList.DataBeanX.DataBean bean) {
        // Holders of any other type are left untouched.
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            dataBean = bean;
            // The tag records the mark: "2" means checked and "1" means unchecked. The click
            // handlers read this tag, not the bean, to decide which way to flip.
            if (bean.getisChoice()) {
                myHolder.ivGx.setTag("2");
                myHolder.ivGx.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_gx));
            } else {
                myHolder.ivGx.setTag("1");
                myHolder.ivGx.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_gx_nvl));
            }
            // The placeholder shows while loading and on failure. Images are not cached on disk.
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.drawable.icon_seat)
                    .error(R.drawable.icon_seat)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide
                    .with(mContext)
                    .load(bean.getUrl())
                    .apply(options)
                    .into(myHolder.ivVideo);
            myHolder.tvTitle.setText(bean.getProductName());
            myHolder.tvTeacher.setText(bean.getProductAuthor());
            // The fee is appended as returned, after a yuan sign.
            myHolder.tvPrice.setText("￥" + bean.getProductFee());
            // Appending "" makes a String; setText with a plain int would treat the number as a
            // string resource id.
            myHolder.tvNumber.setText(bean.getBuyCount() + "");

            myHolder.ivPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count is read from the text view, not the bean. For example, with 99
                    // shown, 99 + 1 = 100 > 99, so only the toast appears; with 98 shown, the
                    // count becomes 99.
                    if ((Integer.parseInt(myHolder.tvNumber.getText().toString()) + 1) > 99) {
                        ToastUtils.showToast(mContext, "商品数量不能多于99");
                    } else {
                        int count = Integer.parseInt(myHolder.tvNumber.getText().toString()) + 1;
                        myHolder.tvNumber.setText(count + "");
                        // The bean is updated whether or not the request can be sent, so a rebind
                        // shows the new count.
                        bean.setBuyCount(count);
                        // When offline, the local count still changes but the server is not told;
                        // the toast asks the user to turn on the network.
                        if (Network.isNetworkConnected(mContext)) {
                            getProductShoppingCartChange(bean.getProductId(), count);
                        } else {
                            ToastUtils.showToast(mContext, "请开启网络");
                        }
                        // Only items whose bean is marked chosen report the new count to the
                        // listener.
                        if (bean.getisChoice()) {
                            if (mOnItemClickLitener != null) {
                                mOnItemClickLitener.onChangeClick(bean, count);
                            }
                        }
                    }
                }
            });

            myHolder.ivReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The minimum is 1: with 1 shown, 1 - 1 = 0 <= 0, so only the toast appears.
                    if ((Integer.parseInt(myHolder.tvNumber.getText().toString()) - 1) <= 0) {
                        ToastUtils.showToast(mContext, "商品数量不能小于1");
                    } else {
                        int count = Integer.parseInt(myHolder.tvNumber.getText().toString()) - 1;
                        myHolder.tvNumber.setText(count + "");
                        bean.setBuyCount(count);
                        if (Network.isNetworkConnected(mContext)) {
                            getProductShoppingCartChange(bean.getProductId(), count);
                        } else {
                            ToastUtils.showToast(mContext, "请开启网络");
                        }
                        if (bean.getisChoice()) {
                            if (mOnItemClickLitener != null) {
                                mOnItemClickLitener.onChangeClick(bean, count);
                            }
                        }
                    }
                }
            });

            // This flips only the icon and its tag; the bean's choice flag is not changed here.
            // The listener gets the item and the count currently shown.
            myHolder.ivGx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (myHolder.ivGx.getTag().toString().equals("2")) {
                        myHolder.ivGx.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_gx_nvl));
                        myHolder.ivGx.setTag("1");
                    } else {
                        myHolder.ivGx.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_gx));
                        myHolder.ivGx.setTag("2");
                    }
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean, Integer.parseInt(myHolder.tvNumber.getText().toString()));
                    }
                }
            });

            // A tap anywhere on the row behaves exactly like a tap on the check icon.
            myHolder.wholeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (myHolder.ivGx.getTag().toString().equals("2")) {
                        myHolder.ivGx.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_gx_nvl));
                        myHolder.ivGx.setTag("1");
                    } else {
                        myHolder.ivGx.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_gx));
                        myHolder.ivGx.setTag("2");
                    }
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(bean, Integer.parseInt(myHolder.tvNumber.getText().toString()));
                    }
                }
            });

        }
    }


    /**
     * The fields are package-private so the generated binding class can assign them. The holder is
     * an inner class, so it keeps a reference to the adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_gx)
        ImageView ivGx;
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_reduce)
        ImageView ivReduce;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.iv_plus)
        ImageView ivPlus;
        @BindView(R.id.wholeLl)
        LinearLayout wholeLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Finds the generated binding for this class and fills the annotated fields; the
            // returned Unbinder is discarded.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * @param productId 商品ID
     * @param buyCount  商品数量
     */
    private void getProductShoppingCartChange(int productId, int buyCount) {
        // The body carries the user id from PV, a type of 2, the product and the new absolute
        // count.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PV.userId);
        map.put("type", 2);
        map.put("productId", productId);
        map.put("buyCount", buyCount);
        GeneratorHy.creatRequest(mContext, "product/shopping/cart/change", map, true, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // A ReqException thrown here skips the parse and is shown by
                    // getDefaultErrorMsg, with "获取失败" as the fallback text.
                    ReqException.check(response, mContext);
                    // Parsing and the toast run on the handler's thread. A status of 0 is silent;
                    // any other status shows the server's message.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BeanProductShoppingCartChange beanProductShoppingCartChange = JsonUtil.fromJson(response, BeanProductShoppingCartChange.class);
                            if (beanProductShoppingCartChange.getStatus() != 0) {
                                ToastUtils.showToast(mContext, beanProductShoppingCartChange.getMessage());
                            }
                        }
                    });
                } catch (ReqException e) {
                    ToastUtils.getDefaultErrorMsg(e.getMessage(), mContext, "获取失败");
                } catch (Exception e) {
                    // Any other failure, including one from the check above, is only logged.
                    e.printStackTrace();
                }
            }

            // Network errors are shown to the user, but the local count is not rolled back, so a
            // failed update leaves the local count ahead of the server.
            @Override
            public void onError(final String errorMsg) {
                // Posted to the handler's thread, like the success path.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.getDefaultErrorMsg(errorMsg, mContext, "获取失败");
                    }
                });
            }
        });

    }

    /**
     * onItemClick fires on every check toggle with the shown count. onChangeClick fires after a
     * quantity change, only for items marked chosen.
     */
    public interface OnItemClickLitener {

        void onItemClick(BeanProductShoppingList.DataBeanX.DataBean bean, int count);

        void onChangeClick(BeanProductShoppingList.DataBeanX.DataBean bean, int count);
    }

    /**
     * Null until set; every use checks for null first.
     */
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Handlers already attached see the new listener, because they read this field at click time.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
