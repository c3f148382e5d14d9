/*
 * Assigns ProductDetailActivity's view fields from the views under a root view and sends clicks on
 * the shopping, contact and delivery views to its onViewClicked. The constructor must run after
 * the activity's layout exists, because every lookup requires its view to be present. unbind then
 * clears the fields and those three click listeners, and it may run only once.
 */
package com.pelritec.cooking.ui.mall;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which is how a second unbind is detected.
     */
    private ProductDetailActivity target;

    /**
     * Kept because unbind still needs the clickable views after the target's own fields have been
     * nulled.
     */
    private View tvShoppingView;
    private View tvContactSalerView;
    private View tvDeliveryInfoView;

    public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an error quoting the description string when the id is
        // missing or the view is not of the stated class.
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvStockLeft = Utils.findRequiredViewAsType(source, R.id.tv_stock_left, "field 'tvStockLeft'", TextView.class);
        // Found as a plain view first because the same view gets both the field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_shopping, "field 'tvShopping' and method 'onViewClicked'");
        target.tvShopping = Utils.castView(view, R.id.tv_shopping, "field 'tvShopping'", TextView.class);
        tvShoppingView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled; the activity adds its own DoubleUtils check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.webProduct = Utils.findRequiredViewAsType(source, R.id.web_product, "field 'webProduct'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_contact_saler, "field 'tvContactSaler' and method 'onViewClicked'");
        target.tvContactSaler = Utils.castView(view, R.id.tv_contact_saler, "field 'tvContactSaler'", TextView.class);
        tvContactSalerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
        target.tvCarAmount = Utils.findRequiredViewAsType(source, R.id.tv_car_amount, "field 'tvCarAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delivery_info, "field 'tvDeliveryInfo' and method 'onViewClicked'");
        target.tvDeliveryInfo = Utils.castView(view, R.id.tv_delivery_info, "field 'tvDeliveryInfo'", TextView.class);
        tvDeliveryInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProductDetailActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding stops holding the activity.
        this.target = null;

        target.tvProductName = null;
        target.tvStockLeft = null;
        target.tvShopping = null;
        target.tvSpec = null;
        target.tvBrand = null;
        target.tvUnit = null;
        target.webProduct = null;
        target.tvContactSaler = null;
        target.tvProductCount = null;
        target.tvCarAmount = null;
        target.tvDeliveryInfo = null;
        target.titleBar = null;
        target.ivProduct = null;

        // Removing each listener releases the anonymous listener object, which holds a reference
        // to the target.
        tvShoppingView.setOnClickListener(null);
        tvShoppingView = null;
        tvContactSalerView.setOnClickListener(null);
        tvContactSalerView = null;
        tvDeliveryInfoView.setOnClickListener(null);
        tvDeliveryInfoView = null;
    }
}
