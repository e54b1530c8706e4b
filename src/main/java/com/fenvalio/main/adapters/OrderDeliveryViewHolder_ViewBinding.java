/*
 * Assigns the five views of an order or delivery row to an OrderDeliveryViewHolder by id. unbind
 * clears them. One instance serves one holder and can be unbound only once.
 */
package com.fenvalio.main.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

public class OrderDeliveryViewHolder_ViewBinding implements Unbinder {
    private OrderDeliveryViewHolder target;

    @UiThread
    public OrderDeliveryViewHolder_ViewBinding(OrderDeliveryViewHolder target, View source) {
        this.target = target;

        // Throws at bind time if the layout lacks order_delivery_number or it is not a TextView.
        // The same holds for each lookup below with its own id and type.
        target.mOrderDeliveryNumber = Utils.findRequiredViewAsType(source, R.id.order_delivery_number, "field 'mOrderDeliveryNumber'", TextView.class);
        target.mOrderDeliveryDate = Utils.findRequiredViewAsType(source, R.id.order_delivery_date, "field 'mOrderDeliveryDate'", SalesLifeTextView.class);
        target.mAmountOrStatus = Utils.findRequiredViewAsType(source, R.id.amount_or_status, "field 'mAmountOrStatus'", SalesLifeTextView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", ImageView.class);
        target.mTonnage = Utils.findRequiredViewAsType(source, R.id.tonnage, "field 'mTonnage'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderDeliveryViewHolder target = this.target;
        // Calling unbind twice throws, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOrderDeliveryNumber = null;
        target.mOrderDeliveryDate = null;
        target.mAmountOrStatus = null;
        target.mStatus = null;
        target.mTonnage = null;
    }
}
