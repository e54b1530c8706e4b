/*
 * Binds UserProfileActivity's nine annotated view fields to views found under a root view, and
 * unbind sets them all back to null. The one-argument constructor uses the activity window's decor
 * view as that root. Each lookup is required, so a missing id or a view of the wrong type throws
 * at bind time, and the message names the field involved. No click listeners are bound, so unbind
 * only clears fields and touches no view. The target reference is cleared first, which makes a
 * second unbind call throw IllegalStateException instead of nulling the fields again.
 */
package com.fenvalio.main.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

public class UserProfileActivity_ViewBinding implements Unbinder {
  private UserProfileActivity target;

  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
    // The target is kept only so unbind can later clear the same activity's fields.
    this.target = target;

    target.phoneNumberOne = Utils.findRequiredViewAsType(source, R.id.phone_number_1, "field 'phoneNumberOne'", SalesLifeTextView.class);
    target.phoneNumberTwo = Utils.findRequiredViewAsType(source, R.id.phone_number_2, "field 'phoneNumberTwo'", SalesLifeTextView.class);
    target.emailAddressOne = Utils.findRequiredViewAsType(source, R.id.email_address_one, "field 'emailAddressOne'", SalesLifeTextView.class);
    target.emailAddressTwo = Utils.findRequiredViewAsType(source, R.id.email_address_two, "field 'emailAddressTwo'", SalesLifeTextView.class);
    target.accountNumberOne = Utils.findRequiredViewAsType(source, R.id.account_number_one, "field 'accountNumberOne'", SalesLifeTextView.class);
    target.accountManager = Utils.findRequiredViewAsType(source, R.id.account_manager_one, "field 'accountManager'", SalesLifeTextView.class);
    target.balanceOne = Utils.findRequiredViewAsType(source, R.id.account_balance_one, "field 'balanceOne'", SalesLifeTextView.class);
    target.balanceTwo = Utils.findRequiredViewAsType(source, R.id.account_balance_two, "field 'balanceTwo'", SalesLifeTextView.class);
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile_photo, "field 'profile'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields marks this binding as used, so a repeated unbind
    // fails at the check above.
    this.target = null;

    target.phoneNumberOne = null;
    target.phoneNumberTwo = null;
    target.emailAddressOne = null;
    target.emailAddressTwo = null;
    target.accountNumberOne = null;
    target.accountManager = null;
    target.balanceOne = null;
    target.balanceTwo = null;
    target.profile = null;
  }
}
