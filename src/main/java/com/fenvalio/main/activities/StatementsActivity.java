/*
 * Shows locally stored Realm Transaction records as statement rows and lets the user filter them,
 * request statements for a date range, and open an external payment app. The "type" intent extra
 * decides the rows: "PAYMENTS" keeps only transactions of type "PMT", and any other value keeps
 * all of them. onResume opens the Realm and calls queryStatements, which rebuilds statementObjects
 * and a new adapter, and onPause closes that Realm again. The date-range flow runs from
 * dateRangeDialog through DatePickerFragment and updateUI into the shared startDate and endDate
 * fields. DateRangeSendListener then validates them and initApiRequest sends a JSON query through
 * CustomStatementsAsync; a StatementsAcquiredEvent reloads the list.
 */
package com.fenvalio.main.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenvalio.main.R;
import com.fenvalio.main.asyncs.CustomStatementsAsync;
import com.fenvalio.main.adapters.StatementsAdapter;
import com.fenvalio.main.db.Company;
import com.fenvalio.main.db.Customer;
import com.fenvalio.main.db.Transaction;
import com.fenvalio.main.db.User;
import com.fenvalio.main.events.StatementsAcquiredEvent;
import com.fenvalio.main.helpers.RecyclerViewItemDecorator;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.models.StatementObject;
import com.fenvalio.main.pojos.OAuthTokensEntity;
import com.fenvalio.main.pojos.QuerySalesOrdersRoot;
import com.fenvalio.main.pojos.TransactionQuery;
import com.fenvalio.main.ui.SalesLifeEditText;
import com.fenvalio.main.ui.SalesLifeTextView;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.dimorinny.floatingtextbutton.FloatingTextButton;

/**
 * Listens to its own SearchView, so every change of the search text runs onQueryTextChange.
 */
public class StatementsActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_statements)
    SalesLifeTextView mNoStatements;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.statements_title)
    SalesLifeTextView mTitle;
    @BindView(R.id.fab)
    FloatingTextButton pay;
    /**
     * Replaced by a new instance on every queryStatements call, which also drops any filter
     * applied through animateTo.
     */
    private StatementsAdapter statementsAdapter;
    /**
     * Opened in onResume and closed in onPause, so queryStatements may only run while the activity
     * is resumed.
     */
    private Realm realm;
    /**
     * updateUI, called from DatePickerFragment through its activity, reaches these. They hold the
     * fields of the most recently built date-range dialog.
     */
    private SalesLifeEditText startDate;
    private SalesLifeEditText endDate;
    /**
     * Show the validation errors set by DateRangeSendListener; they are overwritten by each
     * dateRangeDialog call, like startDate and endDate.
     */
    private TextInputLayout startDateWrapper, endDateWrapper;
    /**
     * Rebuilt from Realm by each queryStatements call; onQueryTextChange filters this list, and
     * filter returns it as is for an empty query.
     */
    private List<StatementObject> statementObjects;
    /**
     * Read from the intent on every resume; "PAYMENTS" selects payments only, and any other value
     * selects all transactions.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_statements);
        //  Top Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Must follow setContentView, because the binding looks up the required views in the
        // layout that is already set, and a missing view makes it throw.
        ButterKnife.bind(this);

        //  Set up RecyclerView with its LayoutManager & item decoration
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new RecyclerViewItemDecorator(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Realm is opened here and not in onCreate because onPause closes it; each return to
        // the screen reopens it and reloads the list with current data.
        realm = Realm.getDefaultInstance();
        type = getIntent().getStringExtra("type");
        queryStatements(type);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches Realm.getDefaultInstance() in onResume, which opens it again.
        realm.close();
    }

    /**
     * Loads matching transactions sorted by ascending id into new StatementObject rows, then
     * installs a new adapter and updates the title. For example, with type "PAYMENTS" and stored
     * types PMT, INV, PMT, two rows remain and the title reads "Payments (2)".
     */
    private void queryStatements(String type) {

        statementObjects = new ArrayList<>();

        //  Query DB for the Transactions
        RealmQuery<Transaction> query = realm.where(Transaction.class);

        RealmResults<Transaction> allTransactions;
        if (type.equals("PAYMENTS")) {
            allTransactions = query.equalTo("transactionType", "PMT").findAllSorted("id", Sort.ASCENDING);
        } else {
            // The pay button is hidden only for the all-transactions view; the payments view keeps
            // the visibility set by the layout.
            pay.setVisibility(View.GONE);
            allTransactions = query.findAllSorted("id", Sort.ASCENDING);
        }

        //  For every item in the db, retrieve, add to list
        if (!allTransactions.isEmpty()) {
            for (Transaction transaction : allTransactions) {
                // The date column keeps only the text before the first space of trxDate. The
                // amount is the currency code, a space, and amountDueOriginal formatted with
                // "#,###", which requires amountDueOriginal to parse as a double.
                statementObjects.add(new StatementObject(transaction.getId(),
                        transaction.getTransactionType(),
                        transaction.getTrxNumber(),
                        transaction.getTrxDate().split(" ")[0],
                        transaction.getTrxNumber(),
                        transaction.getInvoiceCurrencyCode() + " " + Util.formatMoney("#,###", Double.parseDouble(transaction.getAmountDueOriginal()))));
            }
        }

        statementsAdapter = new StatementsAdapter(statementObjects);
        mRecyclerView.setAdapter(statementsAdapter);
        statementsAdapter.notifyDataSetChanged();

        // Visibility changes only when there are rows; an empty result leaves the views as the
        // layout or an earlier call set them.
        if (statementsAdapter.getItemCount() != 0) {
            mNoStatements.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        if (type.equals("PAYMENTS")) {
            mTitle.setText("Payments (" + statementsAdapter.getItemCount() + ")");
        } else {
            mTitle.setText("Statements" + " (" + statementsAdapter.getItemCount() + ")");
        }
    }

    @OnClick(R.id.fab)
    public void onPay() {
        String packageName = "ke.co.softwareuniverse.cbamobile.cbamobile.cbamobile";
        if (isAppInstalled(packageName)){
            Intent launchIntent = getPackageManager()
                        .getLaunchIntentForPackage("ke.co.softwareuniverse.cbamobile.cbamobile.cbamobile");
                startActivity(launchIntent);
        } else {
            downloadCBAapp();
        }
    }

    private void downloadCBAapp() {
        try {
            // The market: scheme is tried first. If no activity handles it,
            // ActivityNotFoundException leads to the same listing as a web URL, and that second
            // call is not caught.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ke.co.softwareuniverse.cbamobile.cbamobile.cbamobile")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ke.co.softwareuniverse.cbamobile.cbamobile.cbamobile")));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu
        getMenuInflater().inflate(R.menu.search_statements, menu);

        // Set up the SearchView
        MenuItem item = menu.findItem(R.id.action_search);
        // Expanding the action view opens the search field at once, so typing starts filtering
        // without first tapping the icon.
        MenuItemCompat.expandActionView(item);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);

        searchView.setQueryHint(getString(R.string.search_orders));
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // Up navigation starts SalesLifeCore as a new activity instead of finishing this one.
            case android.R.id.home:
                //  When we hit back, we go back to SalesLifeCore
                startActivity(new Intent(StatementsActivity.this, SalesLifeCore.class));
                result = true;
                break;
            case R.id.action_date_range:
                //  Show a dialog to capture the Date Range
                dateRangeDialog();
                result = true;
                break;
            // Consumed without action, because the SearchView itself handles the input.
            case R.id.action_search:
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    //  Show the date picker dialog
    private void showDatePickerDialog(boolean isStart) {
        //  Hide the keyboard first
        hideKeyboard();
        //  Show the Dialog
        DialogFragment newFragment = new DatePickerFragment();
        // isStart travels in the fragment's argument bundle rather than a field, so it survives
        // re-creation of the fragment; DatePickerFragment reads it in onCreate.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isStart", isStart);
        newFragment.setArguments(bundle);
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Updates the start or end date field with the string passed to it
     *
     * @param date - String of Date returned from DatePickerFragment class
     * @param isStart - true to update the start date, false for the end date
     */
    public void updateUI(String date, boolean isStart) {
        // startDate and endDate are set by dateRangeDialog. The text goes to the dialog built last;
        // an activity recreated under a restored picker has no dialog, so the date has no field.
        if (startDate == null) return;
        if (isStart) startDate.setText(date);
        else endDate.setText(date);
    }


    //   DatePickerFragment class to show the Dialog
    //   and capture what is set
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        /**
         * Says which field the picked date goes to; it is restored from the arguments each time
         * the fragment is created.
         */
        private boolean isStart;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The arguments are set by showDatePickerDialog before show, so getArguments is
            // expected to be non-null here.
            this.isStart = getArguments().getBoolean("isStart");
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            Calendar c = Calendar.getInstance();
            // The picker opens on today's date in the device's default time zone.
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        /**
         * Calendar months are zero-based, so month is incremented before building an unpadded
         * M/D/YYYY string; month index 2 and day 5 give "3/5/" followed by the year. The cast
         * requires the host activity to be StatementsActivity.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Format the date chosen by the user
            String datePicked = (++month) + "/" + day + "/" + year;

            ((StatementsActivity) getActivity()).updateUI(datePicked, this.isStart);
        }
    }

    private void hideKeyboard() {
        // Check if a view has focus:
        View view = this.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Each call inflates new fields and overwrites startDate, endDate and both wrappers. That is
     * how updateUI and DateRangeSendListener reach the dialog shown last.
     */
    private void dateRangeDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View customTitle = getLayoutInflater().inflate(R.layout.custom_title, null);
        ((SalesLifeTextView) customTitle.findViewById(R.id.title)).setText(R.string.select_date_range);

        dialogBuilder.setCustomTitle(customTitle);
        View dialogView = getLayoutInflater().inflate(R.layout.date_picker_layout, null);
        dialogBuilder.setView(dialogView);

        startDate = dialogView.findViewById(R.id.start_date);
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(true);
            }
        });
        startDateWrapper = dialogView.findViewById(R.id.start_date_wrapper);

        endDate = dialogView.findViewById(R.id.end_date);
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(false);
            }
        });
        endDateWrapper = dialogView.findViewById(R.id.end_date_wrapper);

        dialogBuilder.setPositiveButton(getString(R.string.send), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //  We assign Blank Click Listeners now and then override to prevent the
                //  dialog from closing each time in case of an error
            }
        });

        dialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // getButton returns the positive button only after show, so the listener is replaced after
        // this call; that listener then decides when the dialog closes.
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        //  Override the Positive Button so the Dialog is only dismissed after validation
        Button sendButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        sendButton.setOnClickListener(new DateRangeSendListener(alertDialog));
    }

    /**
     * Replaces the positive button's own click handling, so the dialog stays open until both dates
     * are non-empty. The start date is checked first, so with both fields empty only the start
     * error appears.
     */
    private class DateRangeSendListener implements View.OnClickListener {

        private final Dialog dialog;

        DateRangeSendListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            //  Check that both the Start and End Date have been set
            String start = startDate.getText().toString();
            String end = endDate.getText().toString();

            if (start.equals("")) {
                startDateWrapper.setError(getString(R.string.start_date_required));
                startDateWrapper.setErrorEnabled(true);
            } else if (end.equals("")) {
                endDateWrapper.setErrorEnabled(true);
                endDateWrapper.setError(getString(R.string.end_date_required));
            } else {
                // The dialog is dismissed before the request starts, and the fields remain in this
                // activity until the next dateRangeDialog call.
                dialog.dismiss();
                initApiRequest(start, end);
            }
        }
    }

    /**
     * Opens a separate Realm instance for this lookup and starts a request only when a Customer is
     * stored. The snackbar is shown whether or not a request was started.
     */
    private void initApiRequest(String start, String end) {
        Realm realm = Realm.getDefaultInstance();
        User user = realm.where(User.class).findFirst();
        Company company = realm.where(Company.class).findFirst();
        Customer customer = realm.where(Customer.class).findFirst();
        if (customer != null) {
            //  Build Json and fetch the statements for that range
            new CustomStatementsAsync(this).execute(generateTransactionJson(customer, start, end));
        }
        // The JSON string, including the customer's account id, is built before this close, which
        // ends access to the objects read from this instance.
        realm.close();

        Util.showSnackBar(this, mCoordinatorLayout, "Statements will be emailed shortly!");
    }

    /**
     * Builds a QuerySalesOrdersRoot with tokens from Util.getOAuthTokensEntity and a
     * TransactionQuery for the customer's account. The query holds the from and to dates in the
     * M/D/YYYY form from DatePickerFragment, the shortcode "B2B", documentDate "1", and fixed
     * values in the other fields.
     */
    private String generateTransactionJson(Customer customer, String start, String end) {
        QuerySalesOrdersRoot rootObject = new QuerySalesOrdersRoot();
        OAuthTokensEntity tokens = Util.getOAuthTokensEntity("", "", "", "");
        rootObject.setOAuthTokensEntity(tokens);
        TransactionQuery query = new TransactionQuery();
        // Concatenating with the empty string turns the account id into the String the setter
        // takes.
        query.setAccountId("" + customer.getAccount_id());
        query.setDocumentDate("1");
        query.setDocumentNo("");
        query.setDocumentStatusId("");
        query.setDueDate("");
        query.setRefNo("");
        query.setSalesPersonId("");
        query.setTransactionAmount("");
        query.setTransactionBusinessshortcode("B2B");
        query.setTransactionFromDate(start);
        query.setTransactionMsisdn("");
        query.setTransactionToDate(end);

        rootObject.setTransactionQuery(query);

        // Gson serializes the root twice: once for the pretty-printed log and once for the
        // returned request body.
        Util.prettyPrintJson(new Gson().toJson(rootObject));

        return new Gson().toJson(rootObject);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StatementsAcquiredEvent event) {
        if (event.isCompleted()) {
            if (type.equals("PAYMENTS")) queryStatements(type);
            else queryStatements(type);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here and removal in onStop mean events are delivered only while the
        // activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (type.equals("PAYMENTS")) queryStatements("PAYMENTS");
        else queryStatements("ALL");
        if (!newText.equals("")) {
            final List<StatementObject> filteredModelList = filter(statementObjects, newText);
            statementsAdapter.notifyDataSetChanged();
            mRecyclerView.setAdapter(statementsAdapter);
            statementsAdapter.animateTo(filteredModelList);
            mRecyclerView.scrollToPosition(0);
        }
        return true;
    }

    /**
     * Matches the query as a case-insensitive substring of each row's type only. An empty query
     * returns the activity's statementObjects field itself, not the list passed in.
     */
    private List<StatementObject> filter(List<StatementObject> statementObjects, String query) {
        query = query.toLowerCase();

        List<StatementObject> filteredModelList = new ArrayList<>();
        if (query.equals("")) {
            filteredModelList = this.statementObjects;
        } else {
            for (StatementObject model : statementObjects) {
                final String text = model.getType().toLowerCase();
                if (text.contains(query)) {
                    filteredModelList.add(model);
                }
            }
        }
        return filteredModelList;
    }

    public boolean isAppInstalled(String packageName) {
        // getApplicationInfo throws NameNotFoundException when the package is absent, and that
        // exception is the only path to false.
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try{
            pm.getApplicationInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e){
            installed = false;
        }
        return installed;
    }
}
