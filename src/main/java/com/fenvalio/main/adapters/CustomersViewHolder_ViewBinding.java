/*
 * Looks up the customer card's icon and three text views by id and stores them in a
 * CustomersViewHolder. unbind clears those fields again. Each instance binds one target once and
 * can be unbound once.
 */
package com.fenvalio.main.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

public class CustomersViewHolder_ViewBinding implements Unbinder {
    private CustomersViewHolder target;

    @UiThread
    public CustomersViewHolder_ViewBinding(CustomersViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type. The quoted field name appears in that error.
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'mIcon'", ImageView.class);
        target.mAccountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'mAccountName'", SalesLifeTextView.class);
        target.mAccountNumber = Utils.findRequiredViewAsType(source, R.id.account_no, "field 'mAccountNumber'", SalesLifeTextView.class);
        target.mOfficePhone = Utils.findRequiredViewAsType(source, R.id.office_phone, "field 'mOfficePhone'", SalesLifeTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomersViewHolder target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIcon = null;
        target.mAccountName = null;
        target.mAccountNumber = null;
        target.mOfficePhone = null;
    }
}
