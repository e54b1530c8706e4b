/*
 * Shows a customer account summary read from the local Realm database and lets the user open an
 * external payment app. onCreate binds the views and opens a Realm instance. It fills credit
 * limit, balance and available balance from the first Customer record, counts invoice
 * transactions, and sums line totals of pending delivery notes through computeDeliveryTotals
 * before closing the Realm. The pay button launches the payment app when it is installed and
 * otherwise opens its store listing; the menu offers back navigation and the user profile.
 */
package com.fenvalio.main.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvalio.main.R;
import com.fenvalio.main.db.Customer;
import com.fenvalio.main.db.DeliveryNote;
import com.fenvalio.main.db.DeliveryNoteLine;
import com.fenvalio.main.db.Order;
import com.fenvalio.main.db.OrderItem;
import com.fenvalio.main.db.Transaction;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.ui.SalesLifeTextView;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class AccountSummaryActivity extends AppCompatActivity {

    @BindView(R.id.dot)
    TextView mDot;

    @BindView(R.id.overdue_invoices)
    SalesLifeTextView mTotalOverdueInvoices;

    @BindView(R.id.total_invoices)
    SalesLifeTextView mTotalInvoices;

    @BindView(R.id.credit_limit)
    SalesLifeTextView mCreditLimit;

    @BindView(R.id.account_balance)
    SalesLifeTextView mAccountBalance;

    @BindView(R.id.pending_orders)
    SalesLifeTextView mPendingOrders;

    @BindView(R.id.available_balance)
    SalesLifeTextView mAvailableBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_summary);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the support action bar first, so the up-button settings below apply
        // to it.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Binding must come after setContentView, since the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);

        mDot.setText("\u25BA");

        // One Realm instance serves every query here and is closed at the end of onCreate, after
        // the last object read from it has been used.
        Realm realm = Realm.getDefaultInstance();

        Customer customer = realm.where(Customer.class).findFirst();

        if (customer != null) {

            double creditLimit = customer.getCredit_limit();
            double balance = customer.getOpening_balance();

            mCreditLimit.setText("" + Util.formatMoney("#,###", creditLimit));
            mAccountBalance.setText("" + Util.formatMoney("#,###", balance));
            // Available balance is the limit minus the opening balance, e.g. 50000 minus 12000
            // gives 38000. With no Customer, these three views keep their layout text.
            mAvailableBalance.setText(Util.formatMoney("#,###", creditLimit - balance));
        }

        RealmResults<Order> orders = realm.where(Order.class).findAll();
        double orderSum = 0.0;

        for (Order order : orders) {

            double orderTotals = computeOrderTotals(order, realm);

            orderSum += orderTotals;
        }

        mTotalOverdueInvoices.setText(" 0 OVERDUE");


        // Only notes whose status is exactly "Pending" feed the pending total shown below;
        // invoices are Transactions of type "INV", and only their count is displayed.
        RealmResults<DeliveryNote> pendingNotes = realm.where(DeliveryNote.class).equalTo("status", "Pending").findAllSorted("id");
        RealmResults<DeliveryNote> all = realm.where(DeliveryNote.class).findAllSorted("id");
        RealmResults<Transaction> invoices = realm.where(Transaction.class).equalTo("transactionType", "INV").findAllSorted("id");

        double pendingDeliveriesTotal = 0.0;
        double allDeliveries = 0.0;

        for (DeliveryNote delivery : pendingNotes) {
            double delTotals = computeDeliveryTotals(delivery, realm);

            pendingDeliveriesTotal += delTotals;
        }

        for (DeliveryNote delivery : all) {
            double delSum = computeDeliveryTotals(delivery, realm);

            allDeliveries += delSum;
        }

        mTotalInvoices.setText(invoices.size() + " TOTAL");
        mPendingOrders.setText(Util.formatMoney("#,###", pendingDeliveriesTotal));
        realm.close();
    }


    /**
     * Sums total_cost over the OrderItems whose order_id equals the order's id; an order with no
     * items yields 0.
     */
    private double computeOrderTotals(Order order, Realm realm) {

        RealmQuery<OrderItem> query = realm.where(OrderItem.class);
        RealmResults<OrderItem> results = query.equalTo("order_id", order.getId()).findAll();

        double orderTotal = 0;

        if (results.size() != 0) {
            for (OrderItem orderItem : results) {

                orderTotal += orderItem.getTotal_cost();
            }
        }

        return orderTotal;
    }


    /**
     * Lines are matched by their order_id field against the note's own id, so a note with id 7
     * sums line_total of every line whose order_id is 7, and yields 0.0 when none match.
     */
    private double computeDeliveryTotals(DeliveryNote note, Realm realm) {

        RealmQuery<DeliveryNoteLine> query = realm.where(DeliveryNoteLine.class);
        RealmResults<DeliveryNoteLine> results = query.equalTo("order_id", note.getId()).findAll();

        double delTotals = 0.0;

        if (results.size() > 0) {

            for (DeliveryNoteLine line : results) {
                delTotals += line.getLine_total();
            }
        }

        return delTotals;
    }


    /**
     * Checks for the payment app by package name first, so an absent app leads to its store
     * listing instead of a launch attempt.
     */
    @OnClick(R.id.fab)
    public void onPay() {
        String packageName = "ke.co.softwareuniverse.cbamobile.cbamobile.cbamobile";

        if (isAppInstalled(packageName)) {
            Intent launchIntent = getPackageManager()
                    .getLaunchIntentForPackage("ke.co.softwareuniverse.cbamobile.cbamobile.cbamobile");
            startActivity(launchIntent);
        } else {
            downloadCBAapp();
        }
    }


    /**
     * Tries the store app's market scheme first; if no activity handles it, the
     * ActivityNotFoundException falls back to the same listing on the Play Store website.
     */
    private void downloadCBAapp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ke.co.softwareuniverse.cbamobile.cbamobile.cbamobile")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ke.co.softwareuniverse.cbamobile.cbamobile.cbamobile")));
        }
    }


    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, which
     * is the only case reported as false.
     */
    public boolean isAppInstalled(String packageName) {
        boolean found = true;

        try {
            getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }

        return found;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.account_menu, menu);
        return true;
    }

    /**
     * Up navigation finishes this activity, the account item opens the user profile, and any other
     * item goes to the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // Handle item selection
        int id = item.getItemId();

        if (id == android.R.id.home) {
            this.finish();
        } else if (id == R.id.action_account) {

            Intent i = new Intent(this, UserProfileActivity.class);
            startActivity(i);

        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }
}
