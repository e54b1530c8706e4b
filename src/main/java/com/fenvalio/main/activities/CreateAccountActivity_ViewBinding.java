/*
 * Binds the create-account screen's views to fields on CreateAccountActivity and wires its
 * register and login buttons to the activity's handlers. The constructor looks up each view by id
 * in the given root, casts it, and assigns it to the activity, keeping the two clickable views so
 * their listeners can be removed later. unbind reverses this by nulling every bound field and
 * detaching both listeners. It may run only once per binding; a second call throws.
 */
package com.fenvalio.main.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeEditText;
import com.fenvalio.main.ui.SalesLifeTextView;

public class CreateAccountActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null here is how unbind detects that the bindings were
   * already cleared.
   */
  private CreateAccountActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed on this view.
   */
  private View registerView;
  private View loginView;

  @UiThread
  public CreateAccountActivity_ViewBinding(CreateAccountActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAccountActivity_ViewBinding(final CreateAccountActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails with an error naming the field when the id is missing
    // or the view has a different type, so a layout change shows up here at bind time.
    target.termsOfUse = Utils.findRequiredViewAsType(source, R.id.accept_terms, "field 'termsOfUse'", CheckBox.class);
    target.mContactPerson = Utils.findRequiredViewAsType(source, R.id.contact_person, "field 'mContactPerson'", SalesLifeEditText.class);
    target.mContactPersonWrapper = Utils.findRequiredViewAsType(source, R.id.contact_person_wrapper, "field 'mContactPersonWrapper'", TextInputLayout.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", SalesLifeEditText.class);
    target.mUserNameWrapper = Utils.findRequiredViewAsType(source, R.id.user_name_wrapper, "field 'mUserNameWrapper'", TextInputLayout.class);
    target.mEmailAddress = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'mEmailAddress'", SalesLifeEditText.class);
    target.mEmailWrapper = Utils.findRequiredViewAsType(source, R.id.email_address_wrapper, "field 'mEmailWrapper'", TextInputLayout.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", SalesLifeEditText.class);
    target.mPhoneWrapper = Utils.findRequiredViewAsType(source, R.id.phone_number_wrapper, "field 'mPhoneWrapper'", TextInputLayout.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", SalesLifeEditText.class);
    target.mCompanyNameWrapper = Utils.findRequiredViewAsType(source, R.id.company_name_wrapper, "field 'mCompanyNameWrapper'", TextInputLayout.class);
    target.mLocationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'mLocationName'", SalesLifeEditText.class);
    target.mLocationWrapper = Utils.findRequiredViewAsType(source, R.id.location_wrapper, "field 'mLocationWrapper'", TextInputLayout.class);
    target.mTermsUrl = Utils.findRequiredViewAsType(source, R.id.terms_url, "field 'mTermsUrl'", SalesLifeTextView.class);
    // The register view is looked up once and serves both the mRegister field and the click
    // handler, which is why the description names both.
    View view = Utils.findRequiredView(source, R.id.register, "field 'mRegister' and method 'onRegisterButtonClick'");
    target.mRegister = Utils.castView(view, R.id.register, "field 'mRegister'", FloatingActionButton.class);
    registerView = view;
    // The debouncing listener ignores repeat clicks that arrive before its reset runs, so one
    // rapid double tap calls onRegisterButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterButtonClick();
      }
    });
    target.mContentView = Utils.findRequiredView(source, R.id.fullscreen_content, "field 'mContentView'");
    // Login has no field on the activity; only its click handler is bound, so the view is kept
    // just in loginView.
    view = Utils.findRequiredView(source, R.id.login, "method 'onLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later unbind call hits the guard above.
    this.target = null;

    target.termsOfUse = null;
    target.mContactPerson = null;
    target.mContactPersonWrapper = null;
    target.mUserName = null;
    target.mUserNameWrapper = null;
    target.mEmailAddress = null;
    target.mEmailWrapper = null;
    target.mPhoneNumber = null;
    target.mPhoneWrapper = null;
    target.mCompanyName = null;
    target.mCompanyNameWrapper = null;
    target.mLocationName = null;
    target.mLocationWrapper = null;
    target.mTermsUrl = null;
    target.mRegister = null;
    target.mContentView = null;

    // Detaching the anonymous listeners drops their captured reference to the activity along with
    // the views.
    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
