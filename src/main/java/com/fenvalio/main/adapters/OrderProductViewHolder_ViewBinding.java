/*
 * Binder for one order line row. It assigns the holder's three text fields from the row view and
 * releases them once on unbind.
 */
package com.fenvalio.main.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalio.main.R;

/**
 * Sets and clears the name, quantity and total of one order line row. Each lookup requires the
 * view to exist with the given type.
 */
public class OrderProductViewHolder_ViewBinding implements Unbinder {
    private OrderProductViewHolder target;

    /**
     * Only the two-argument form exists, since a row has no window to search; source is the
     * inflated row.
     */
    @UiThread
    public OrderProductViewHolder_ViewBinding(OrderProductViewHolder target, View source) {
        this.target = target;

        target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
        target.mQuantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'mQuantity'", TextView.class);
        // mItemTotal is read from the view with id totals.
        target.mItemTotal = Utils.findRequiredViewAsType(source, R.id.totals, "field 'mItemTotal'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderProductViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind finds target null and throws.
        this.target = null;

        target.mItemName = null;
        target.mQuantity = null;
        target.mItemTotal = null;
    }
}
