/*
 * Lookups run against a root view, which is the window's decor view by default, so binding must
 * come after setContentView. The button views are stored in fields so that unbind can remove the
 * listeners that capture the activity. Once unbound, the binder cannot be reused.
 */
package com.fenvalio.main.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalio.main.R;

/**
 * Binds LoginActivity's two fields and its login and create account clicks. unbind() clears the
 * fields and detaches both listeners.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginView;

  private View createAccountView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the two anonymous listeners can call back into it.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onLogin'");
    loginView = view;
    // The listener is debounced: further clicks are ignored until its posted reset runs, so a
    // double tap does not run two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_account, "method 'onCreateAccount'");
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into the exception above.
    this.target = null;

    target.mUserName = null;
    target.mPassword = null;

    // Removing the listeners drops their captured reference to the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    createAccountView.setOnClickListener(null);
    createAccountView = null;
  }
}
