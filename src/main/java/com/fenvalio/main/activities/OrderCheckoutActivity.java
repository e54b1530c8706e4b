/*
 * Shows a checkout summary for one order and lets the user confirm it, add more products, open
 * chat, open or fetch a payment app, and request a callback. onCreate opens a Realm instance that
 * stays in a field until onDestroy closes it. It loads the order whose id arrives as the "id"
 * intent extra and fills the views with customer credit figures, the order's summed cost and its
 * weight in tonnes. The click handlers then reuse that cached order, and its status string decides
 * whether confirming or shopping is allowed.
 */
package com.fenvalio.main.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvalio.main.R;
import com.fenvalio.main.db.Customer;
import com.fenvalio.main.db.Order;
import com.fenvalio.main.db.OrderItem;
import com.fenvalio.main.db.Product;
import com.fenvalio.main.db.User;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.ui.SalesLifeEditText;
import com.fenvalio.main.ui.SalesLifeTextView;

import io.realm.Realm;
import io.realm.RealmResults;

public class OrderCheckoutActivity extends AppCompatActivity {
    /**
     * Every query here and the status write in onConfirm go through this instance, so it must stay
     * open for the life of the activity.
     */
    private Realm realm;
    /**
     * Read once from the launching intent; it keys both the Order lookup and the OrderItem queries
     * on "order_id".
     */
    private long orderId;
    private Order order;
    private User user;
    /**
     * Set each time the callback dialog is built and read later by CallBackEditListener to check
     * the input and show errors on the wrapper.
     */
    private SalesLifeEditText phoneNumber;
    private TextInputLayout phoneNumberWrapper;

    @BindView(R.id.status) SalesLifeTextView mStatus;
    @BindView(R.id.coordinatorLayout) CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.totals) SalesLifeTextView mTotals;
    @BindView(R.id.tonnage) SalesLifeTextView mTonnage;
    @BindView(R.id.credit_limit) SalesLifeTextView mCreditLimit;
    @BindView(R.id.available_balance) SalesLifeTextView mAvailableBalance;
    @BindView(R.id.customer_name) SalesLifeTextView mCustomerName;
    @BindView(R.id.customer_location) SalesLifeTextView mLocation;
    @BindView(R.id.customer_phone) SalesLifeTextView mPhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_checkout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Binding must happen before any of the annotated text views below are given text.
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        user =  realm.where(User.class).findFirst();

        Intent intent = getIntent();
        User user = realm.where(User.class).findFirst();
        mCustomerName.setText(user.getTitle());
        mLocation.setText(user.getLatitude());
        mPhone.setText(user.getPhone());
        // getLong returns 0 when the "id" key is absent, and that 0 is then used as the order id.
        orderId = intent.getExtras().getLong("id");
        order = realm.where(Order.class).equalTo("id", orderId).findFirst();
        mStatus.setText(order.getStatus());

        // Only the first Customer record is read, and without one the credit views keep their
        // layout text. Available balance is credit limit minus opening balance, so 50000 and 12000
        // give 38000, formatted with the "#,###" pattern.
        Customer customer = realm.where(Customer.class).findFirst();
        if(customer != null){
            double creditLimit = customer.getCredit_limit();
            double balance = customer.getOpening_balance();
            mCreditLimit.setText("" + Util.formatMoney("#,###", creditLimit));
            mAvailableBalance.setText(Util.formatMoney("#,###", creditLimit - balance));
        }

        // The items are fetched once and feed both the cost total and the weight loop.
        RealmResults<OrderItem> items = realm.where(OrderItem.class).equalTo("order_id", orderId).findAll();
        double totals = computeSum(items);

        // Each item weighs its product's size string parsed as a number times its carton count.
        // The sum is divided by 1000 and rounded to three places, so 4 cartons of "500" plus 2 of
        // "250" give 2500, shown as 2.5.
        double tonnage = 0;
        for(OrderItem orderItem: items){
            Product product = realm.where(Product.class).equalTo("item_id", orderItem.getItem_id()).findFirst();
            tonnage += Double.parseDouble(product.getProduct_size()) * orderItem.getCartons();
        }

        mTotals.setText(Util.formatMoney("#,###", totals));
        double tonnes = tonnage / 1000;
        mTonnage.setText("" + Util.round(tonnes, 3));
    }


    /**
     * Adds each item's total cost; an empty result gives 0, so an order without items shows a
     * total of 0.
     */
    private double computeSum(RealmResults<OrderItem> items){
        double sum = 0;
        if (!items.isEmpty()){
            for (OrderItem item: items) {
                sum += item.getTotal_cost();
            }
        }
        return sum;
    }


    /**
     * Opens the payment app's store page through the market: scheme, and falls back to the https
     * store page when no activity can handle that scheme.
     */
    private void downloadCBAapp(){
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "ke.co.softwareuniverse.cbamobile.cbamobile.cbamobile")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "ke.co.softwareuniverse.cbamobile.cbamobile.cbamobile")));
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, which
     * leaves the flag false.
     */
    public boolean isAppInstalled(String packageName) {
        boolean isInstalled = false;
        try {
            getPackageManager().getApplicationInfo(packageName, 0);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return isInstalled;
    }


    @OnClick(R.id.confirm)
    public void onConfirm(){
        // The items are queried again here so that products added after onCreate count toward the
        // empty-order check.
        RealmResults<OrderItem> items = realm.where(OrderItem.class).equalTo("order_id", orderId).findAllSorted("id");

        // Only "Processed" is refused, so an order already "Processing" passes and is written
        // again with the same status.
        if(order.getStatus().equals("Processed")) {
            Util.showSnackBar(this, mCoordinatorLayout, "This order is already processed!");

        } else {
            if (!items.isEmpty()){
                // The status change must sit inside a Realm write transaction, and it is committed
                // before OrdersActivity opens so that screen sees the new status.
                realm.beginTransaction();
                order.setStatus("Processing");
                realm.copyToRealmOrUpdate(order);
                realm.commitTransaction();
                startActivity(new Intent(this, OrdersActivity.class));

            } else {
                Util.showSnackBar(this, mCoordinatorLayout, "Cannot confirm an empty order!!");
            }
        }
    }

    /**
     * Opens the installed payment app through its launch intent, or sends the user to its store
     * page when the package is missing.
     */
    @OnClick(R.id.fab)
    public void onPay(){
        String packageName = "ke.co.softwareuniverse.cbamobile.cbamobile.cbamobile";
        if(isAppInstalled(packageName)){
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("ke.co.softwareuniverse.cbamobile.cbamobile.cbamobile");
            startActivity(launchIntent);
        } else{
            downloadCBAapp();
        }
    }

    @OnClick(R.id.chat)
    public void onChat(){
        startActivity(new Intent(this, ChatActivity.class));
    }

    @OnClick(R.id.shop)
    public void onShop(){
        // Once an order is "Processed" or "Processing" no more products can be added, and the
        // message names the current status.
        if(order.getStatus().equals("Processed") || order.getStatus().equals("Processing")){
            Util.showSnackBar(this, mCoordinatorLayout, String.format("This order is already %s", order.getStatus()));

        } else {
            Intent intent = new Intent(this, ProductsBrandsActivity.class);
            // Passing the same order id lets the product screens attach new picks to this order.
            intent.putExtra("id", orderId);
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.chatting_menu, menu);
        return true;
    }

    /**
     * Up navigation starts SalesLifeCore instead of finishing, the call action opens the callback
     * dialog, and any other item goes to the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(this, SalesLifeCore.class));
                break;
            case R.id.action_call:
                showRequestCallback();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    /**
     * Builds a dialog with a custom title and a phone field prefilled from the stored user's
     * phone.
     */
    private void showRequestCallback(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View customTitle =  getLayoutInflater().inflate(R.layout.custom_title, null);
        SalesLifeTextView title = customTitle.findViewById(R.id.title);
        title.setText(getString(R.string.request_call));

        View view = getLayoutInflater().inflate(R.layout.request_call_layout, null);
        builder.setView(view);
        builder.setCustomTitle(customTitle);

        phoneNumber = view.findViewById(R.id.phone_number);
        phoneNumber.setText("" + user.getPhone());
        phoneNumberWrapper = view.findViewById(R.id.phone_number_wrapper);

        // This empty listener only makes the button appear; the handler that does the work is
        // attached after show().
        builder.setPositiveButton(getString(R.string.request), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //do nothing
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

        // getButton returns the button only once the dialog is shown. Replacing its listener stops
        // the dialog from closing on its own, so bad input keeps it open with an error.
        Button requestButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        requestButton.setOnClickListener(new CallBackEditListener(dialog));
    }


    /**
     * Checks the trimmed phone: an empty value gets the empty warning, and fewer than six
     * characters, as in "12345", gets the invalid warning. Any other value dismisses the dialog
     * and shows a confirmation snackbar.
     */
    private class CallBackEditListener implements View.OnClickListener{
        private final Dialog dialog;

        CallBackEditListener(Dialog dialog){
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            String phone = phoneNumber.getText().toString().trim();
            if(phone.equals("")){
                phoneNumberWrapper.setError(getString(R.string.empty_phone_warning));
                phoneNumberWrapper.setErrorEnabled(true);

            } else if(phone.length() < 6){
                phoneNumberWrapper.setError(getString(R.string.invalid_phone_warning));
                phoneNumberWrapper.setErrorEnabled(true);

            } else {
                dialog.dismiss();
                Util.showSnackBar(OrderCheckoutActivity.this, mCoordinatorLayout, "Phone call requested successfully!");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cached order and user are Realm-managed objects and cannot be read once the instance
        // is closed.
        realm.close();
    }
}
