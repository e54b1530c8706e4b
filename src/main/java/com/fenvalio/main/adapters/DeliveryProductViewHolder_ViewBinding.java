package com.fenvalio.main.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalio.main.R;

/**
 * Sets and clears the name and quantity of one delivery line row. Each lookup requires the view
 * to exist with the given type.
 */
public class DeliveryProductViewHolder_ViewBinding implements Unbinder {
    private DeliveryProductViewHolder target;

    @UiThread
    public DeliveryProductViewHolder_ViewBinding(DeliveryProductViewHolder target, View source) {
        this.target = target;

        target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
        target.mQuantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'mQuantity'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DeliveryProductViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemName = null;
        target.mQuantity = null;
    }
}
