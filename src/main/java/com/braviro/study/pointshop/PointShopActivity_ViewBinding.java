/*
 * Connects PointShopActivity's annotated fields and click handler to the views under a given root.
 * The constructor looks up each required view by id, casts it and stores it in the activity. For
 * the seven clickable views it also keeps a reference here and installs a debouncing listener that
 * forwards to onViewClicked. unbind reverses all of this once: it clears the activity's fields and
 * removes every listener, and a second call throws.
 */
package com.braviro.study.pointshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.RoundImageView;

public class PointShopActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private PointShopActivity target;

    /**
     * Kept only so unbind can detach the click listeners. The activity has no field for tv_more,
     * so viewMore is the only handle to that view.
     */
    private View viewGoBack;
    private View viewLevel;
    private View viewGetPoints;
    private View viewCanExchange;
    private View viewCustomerService;
    private View viewPointsDetail;
    private View viewMore;

    /**
     * Uses the window's decor view as the lookup root, so it finds the views only after
     * setContentView has installed the layout.
     */
    public PointShopActivity_ViewBinding(PointShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PointShopActivity_ViewBinding(final PointShopActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // Clickable views are found and cast in separate steps so the same View can both fill the
        // field and receive the listener.
        view = Utils.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'onViewClicked'");
        target.ivGoBack = Utils.castView(view, R.id.iv_go_back, "field 'ivGoBack'", ImageView.class);
        viewGoBack = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_level, "field 'llLevel' and method 'onViewClicked'");
        target.llLevel = Utils.castView(view, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
        viewLevel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_level_1, "field 'tvLevel1'", TextView.class);
        target.tvLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_level_2, "field 'tvLevel2'", TextView.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        target.rvExchangeGoods = Utils.findRequiredViewAsType(source, R.id.rv_exchange_goods, "field 'rvExchangeGoods'", RecyclerView.class);
        target.tvLevelText = Utils.findRequiredViewAsType(source, R.id.tv_level_text, "field 'tvLevelText'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_get_points, "field 'llGetPoints' and method 'onViewClicked'");
        target.llGetPoints = Utils.castView(view, R.id.ll_get_points, "field 'llGetPoints'", LinearLayout.class);
        viewGetPoints = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_can_exchange, "field 'llCanExchange' and method 'onViewClicked'");
        target.llCanExchange = Utils.castView(view, R.id.ll_can_exchange, "field 'llCanExchange'", LinearLayout.class);
        viewCanExchange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_customer_service, "field 'llCustomerService' and method 'onViewClicked'");
        target.llCustomerService = Utils.castView(view, R.id.ll_customer_service, "field 'llCustomerService'", LinearLayout.class);
        viewCustomerService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_points_detail, "field 'llPointsDetail' and method 'onViewClicked'");
        target.llPointsDetail = Utils.castView(view, R.id.ll_points_detail, "field 'llPointsDetail'", LinearLayout.class);
        viewPointsDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_more has a click handler but no field, so only its listener is wired.
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PointShopActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so the check above catches any later call.
        this.target = null;

        // Nulling these drops the activity's references to the view tree.
        target.progressBar = null;
        target.ivGoBack = null;
        target.tvTitle = null;
        target.ivAvater = null;
        target.tvName = null;
        target.tvPoints = null;
        target.llLevel = null;
        target.ivLevel = null;
        target.tvLevel = null;
        target.tvLevel1 = null;
        target.tvLevel2 = null;
        target.llProgress = null;
        target.rvExchangeGoods = null;
        target.tvLevelText = null;
        target.tvTip = null;
        target.tvStatus = null;
        target.llGetPoints = null;
        target.llCanExchange = null;
        target.llCustomerService = null;
        target.llPointsDetail = null;

        // Each listener captures the activity as target, so they are removed; otherwise the views
        // would keep the activity reachable.
        viewGoBack.setOnClickListener(null);
        viewGoBack = null;
        viewLevel.setOnClickListener(null);
        viewLevel = null;
        viewGetPoints.setOnClickListener(null);
        viewGetPoints = null;
        viewCanExchange.setOnClickListener(null);
        viewCanExchange = null;
        viewCustomerService.setOnClickListener(null);
        viewCustomerService = null;
        viewPointsDetail.setOnClickListener(null);
        viewPointsDetail = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
    }
}
