/*
 * Connects a StatementViewHolder to the views of one statement row and later releases them. The
 * constructor looks up each of the five views by id inside the given root view and casts it to the
 * field's type. unbind then nulls the same five fields, and it may run only once per binding.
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

public class StatementViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private StatementViewHolder target;

  @UiThread
  public StatementViewHolder_ViewBinding(StatementViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field, so a missing or wrongly typed view can be reported against
    // it.
    target.mStatementType = Utils.findRequiredViewAsType(source, R.id.statement_icon, "field 'mStatementType'", ImageView.class);
    target.mStatementRefNumber = Utils.findRequiredViewAsType(source, R.id.statement_ref_number, "field 'mStatementRefNumber'", TextView.class);
    target.mStatementDate = Utils.findRequiredViewAsType(source, R.id.statement_date, "field 'mStatementDate'", SalesLifeTextView.class);
    target.mStatementDescription = Utils.findRequiredViewAsType(source, R.id.statement_description, "field 'mStatementDescription'", TextView.class);
    target.mStatementAmount = Utils.findRequiredViewAsType(source, R.id.statement_amount, "field 'mStatementAmount'", SalesLifeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatementType = null;
    target.mStatementRefNumber = null;
    target.mStatementDate = null;
    target.mStatementDescription = null;
    target.mStatementAmount = null;
  }
}
