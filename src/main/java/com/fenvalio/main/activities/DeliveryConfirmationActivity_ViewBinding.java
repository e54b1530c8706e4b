/*
 * Attaches DeliveryConfirmationActivity's nine views and three click handlers to the inflated
 * layout. Each button view is kept in its own field so that unbind can detach its listener. Unbind
 * nulls the activity fields first, then the listeners, and a second unbind throws. Every lookup is
 * required, so a missing id or a wrong view type stops binding with an exception.
 */
package com.fenvalio.main.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeEditText;
import com.fenvalio.main.ui.SalesLifeTextView;

/**
 * Binds DeliveryConfirmationActivity's views and its confirm, chat and download clicks. unbind()
 * clears the fields and detaches the three listeners.
 */
public class DeliveryConfirmationActivity_ViewBinding implements Unbinder {
  private DeliveryConfirmationActivity target;

  /**
   * Held only so that unbind can remove the confirm listener; it is null after unbind.
   */
  private View confirmView;

  private View chatView;

  private View downloadView;

  @UiThread
  public DeliveryConfirmationActivity_ViewBinding(DeliveryConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryConfirmationActivity_ViewBinding(final DeliveryConfirmationActivity target, View source) {
    this.target = target;

    // Reused as a scratch holder for each clickable view before it is stored in its own field.
    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'mName'", SalesLifeTextView.class);
    target.mDeliveryNumber = Utils.findRequiredViewAsType(source, R.id.delivery_number, "field 'mDeliveryNumber'", SalesLifeTextView.class);
    target.mDeliveryDate = Utils.findRequiredViewAsType(source, R.id.delivery_date, "field 'mDeliveryDate'", SalesLifeTextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", SalesLifeTextView.class);
    target.mCommentsWrapper = Utils.findRequiredViewAsType(source, R.id.comments_wrapper, "field 'mCommentsWrapper'", TextInputLayout.class);
    target.mComments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'mComments'", SalesLifeEditText.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mSecretCodeWrapper = Utils.findRequiredViewAsType(source, R.id.secret_code_wrapper, "field 'mSecretCodeWrapper'", TextInputLayout.class);
    target.mSecretCode = Utils.findRequiredViewAsType(source, R.id.secret_code, "field 'mSecretCode'", SalesLifeEditText.class);
    // The description string names the handler method, so a missing confirm button reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onConfirm'");
    confirmView = view;
    // DebouncingOnClickListener ignores further clicks until the reset it posts to the main thread
    // runs, so a quick double tap calls onConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat, "method 'onChat'");
    chatView = view;
    // The same debouncing applies here. Its enabled flag is shared by all such listeners, so a tap
    // on chat in the same frame as confirm is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "method 'onDownload'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat call throws above instead of nulling the
    // fields twice.
    this.target = null;

    target.mName = null;
    target.mDeliveryNumber = null;
    target.mDeliveryDate = null;
    target.mStatus = null;
    target.mCommentsWrapper = null;
    target.mComments = null;
    target.mCoordinatorLayout = null;
    target.mSecretCodeWrapper = null;
    target.mSecretCode = null;

    // Detaching the listeners drops the references to the activity that the views would otherwise
    // keep holding.
    confirmView.setOnClickListener(null);
    confirmView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
