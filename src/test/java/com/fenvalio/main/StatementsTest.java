/*
 * Robolectric tests of the statements, payments and account-summary screens, run against the ERP
 * held in `erp`. `synced()` logs in user 700101 and waits until Realm holds the data these screens
 * show. `tile()` then opens a screen by its position in the menu; these tests use 0 for the
 * summary, 1 for statements and 3 for payments. `rows()` renders every list row as text so that
 * whole lists can be compared. `query`, `dateRange`, `pick` and `send` drive the search view and
 * the date-range dialog, and each ends with `idle()` so that posted work has run before the next
 * assertion.
 */
package com.fenvalio.main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvalio.main.activities.SalesLifeCore;
import com.fenvalio.main.activities.StatementsActivity;
import com.fenvalio.main.db.Customer;
import com.fenvalio.main.db.DeliveryNote;
import com.fenvalio.main.db.Transaction;
import com.fenvalio.main.services.TransactionsService;
import com.google.gson.JsonParser;

import io.realm.Realm;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Statements, payments, a date range and the account summary. */
public class StatementsTest extends AppTestBase {

    /**
     * The pay button targets this package. Before the test registers a launcher activity for it,
     * the button opens the package's store page; after that, it starts the registered activity.
     */
    private static final String PAY_APP = "ke.co.softwareuniverse.cbamobile.cbamobile.cbamobile";
    /**
     * The three payment rows as `rows()` renders them, newest first. Both payments tests use this
     * list.
     */
    private static final List<String> PAYMENTS = asList("PMT-24-0297 2024-03-01 KES 25,000 payments",
            "PMT-21-1904 2021-09-20 KES 70,000 payments", "PMT-18-0877 2018-04-02 KES 96,500 payments");

    /**
     * Registers 700101 and comes back to the main menu, whose services store the account's
     * transactions (from 5/5/2017) and delivery notes; then ends the services.
     */
    private SalesLifeCore synced() throws Exception {
        // `registerAndLogIn` serves as the intent's context here, and `SalesLifeCore` is then
        // started by an explicit intent.
        SalesLifeCore core = start(new Intent(registerAndLogIn("700101"), SalesLifeCore.class));
        runServices();
        // The wait covers both tables, six transactions and at least one delivery note, because
        // each kind of data is stored separately. Reading the screens earlier could show partial
        // data.
        await(() -> Realm.getDefaultInstance().where(Transaction.class).findAll().size() == 6
                && Realm.getDefaultInstance().where(DeliveryNote.class).findFirst() != null);
        // Repeats `endServices` until it returns false, so that the services are done before the
        // caller reads any screen.
        await(() -> !endServices());
        return core;
    }

    /**
     * Taps the menu tile at `position` and returns the activity that the tap starts.
     */
    private static Activity tile(SalesLifeCore core, int position) throws Exception {
        tap((RecyclerView) core.findViewById(R.id.recycler), position, false);
        return next(core);
    }

    /** Each row as shown: number, date, amount and the icon's name. */
    private static List<String> rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycler);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creates and binds a new holder for every position rather than reading the on-screen
            // children. This way rows that are not laid out are included too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            // The icon is identified by the resource its drawable was created from. Its entry
            // name, such as payments or statement, ends each row string.
            int icon = shadowOf(((ImageView) row.findViewById(R.id.statement_icon)).getDrawable()).getCreatedFromResId();
            out.add(((TextView) row.findViewById(R.id.statement_ref_number)).getText() + " "
                    + ((TextView) row.findViewById(R.id.statement_date)).getText() + " "
                    + ((TextView) row.findViewById(R.id.statement_amount)).getText() + " " + a.getResources().getResourceEntryName(icon));
        }
        return out;
    }

    /**
     * Searches the view tree depth-first and returns the first SearchView it finds, or null if
     * there is none. The tests reach the search field this way instead of by an id.
     */
    private static SearchView search(View v) {
        if (v instanceof SearchView) return (SearchView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            SearchView found = search(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static void query(Activity a, String text) {
        // Passing false sets the text without submitting it, so the list is filtered by the text
        // change alone. `idle()` lets the filtered list reach the adapter.
        search(a.getWindow().getDecorView()).setQuery(text, false);
        idle();
    }

    private static AlertDialog dateRange(Activity a) {
        shadowOf(a).clickMenuItem(R.id.action_date_range);
        idle();
        // The date-range menu item is expected to show an AlertDialog, and `getLatestDialog`
        // returns the dialog shown last.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps a date field of the dialog and sets that date in the picker it opens. */
    private static void pick(AlertDialog dialog, int field, int year, int month, int day) {
        // Clicking the field opens a DatePickerDialog. `updateDate` takes a zero-based month, so
        // `month` 0 means January.
        dialog.findViewById(field).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void send(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The validation errors are set on the TextInputLayout wrappers, not on the text fields inside
     * them.
     */
    private static CharSequence wrapperError(AlertDialog dialog, int id) {
        return ((TextInputLayout) dialog.findViewById(id)).getError();
    }

    @Test
    public void mainMenuReplacesStoredTransactionsWithTheAccountsFromTheErp() throws Exception {
        // A stale transaction is stored before syncing. Because INV-OLD is missing from the list
        // afterwards, the sync must replace the stored transactions rather than add to them.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Transaction stale = new Transaction();
        stale.setTrxNumber("INV-OLD");
        realm.copyToRealm(stale);
        realm.commitTransaction();

        synced();
        List<String> stored = new ArrayList<>();
        // Sorting by id, ascending, gives newest first, which shows that the transactions were
        // stored in that order.
        for (Transaction t : realm.where(Transaction.class).findAllSorted("id")) {
            stored.add(t.getTransactionType() + " " + t.getTrxNumber() + " " + t.getTrxDate() + " " + t.getAmountDueOriginal()
                    + " " + t.getInvoiceCurrencyCode() + " " + t.getAccountNo());
        }
        // Amounts are stored with two decimals, as in 25000.00, while the screen shows the same
        // value as "KES 25,000".
        assertEquals(asList("PMT PMT-24-0297 2024-03-01 25000.00 KES 700101", "INV INV-24-0318 2024-02-05 88150.00 KES 700101",
                "PMT PMT-21-1904 2021-09-20 70000.00 KES 700101", "INV INV-21-2210 2021-08-17 132400.00 KES 700101",
                "PMT PMT-18-0877 2018-04-02 96500.00 KES 700101", "INV INV-18-1033 2018-03-09 96500.00 KES 700101"), stored);
    }

    @Test
    public void offlineStatementsServiceWaitsBetweenTriesAndEndsWhenDestroyed() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Customer customer = new Customer();
        customer.setAccount_id(101);
        realm.copyToRealm(customer);
        realm.commitTransaction();
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the active network as disconnected, so the service's tries cannot succeed and it
        // waits between them. `destroyAndAwaitItsEnd` then checks that destroying the service ends
        // its TransactionsService thread.
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        destroyAndAwaitItsEnd(Robolectric.buildService(TransactionsService.class).create().startCommand(0, 1), "TransactionsService");
    }

    @Test
    public void statementTileListsEveryTransactionAndSearchFiltersByType() throws Exception {
        Activity statements = tile(synced(), 1);
        // The title counts the listed rows, here all six transactions. The fab is hidden on
        // statements, while the payments screen shows it.
        assertEquals("Statements (6)", text(statements, R.id.statements_title));
        assertEquals(View.GONE, statements.findViewById(R.id.fab).getVisibility());
        List<String> all = asList("PMT-24-0297 2024-03-01 KES 25,000 payments", "INV-24-0318 2024-02-05 KES 88,150 statement",
                "PMT-21-1904 2021-09-20 KES 70,000 payments", "INV-21-2210 2021-08-17 KES 132,400 statement",
                "PMT-18-0877 2018-04-02 KES 96,500 payments", "INV-18-1033 2018-03-09 KES 96,500 statement");
        assertEquals(all, rows(statements));

        // Matching ignores case: "Inv" keeps the three INV rows (positions 1, 3 and 5), and an
        // empty query brings all six back.
        query(statements, "Inv");
        assertEquals(asList(all.get(1), all.get(3), all.get(5)), rows(statements));
        query(statements, "");
        assertEquals(all, rows(statements));
    }

    @Test
    public void paymentsTileListsPaymentsAndPayOpensThePaymentAppOrItsStorePage() throws Exception {
        Activity payments = tile(synced(), 3);
        assertEquals("Payments (3)", text(payments, R.id.statements_title));
        assertEquals(PAYMENTS, rows(payments));

        click(payments, R.id.fab);
        assertEquals("market://details?id=" + PAY_APP, shadowOf(payments).getNextStartedActivity().getDataString());

        // Registers an activity for the package with a MAIN/LAUNCHER intent filter. The package
        // manager can then give a launch intent for it, so the second click starts that activity
        // instead of the store page.
        ComponentName launcher = new ComponentName(PAY_APP, PAY_APP + ".MainActivity");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(launcher, filter);
        click(payments, R.id.fab);
        assertEquals(launcher, shadowOf(payments).getNextStartedActivity().getComponent());
    }

    @Test
    public void dateRangeReloadsTheListWithThatRangesTransactions() throws Exception {
        StatementsActivity statements = (StatementsActivity) tile(synced(), 1);
        AlertDialog dialog = dateRange(statements);
        // The months are zero-based: 0 is January and 11 is December. The fields show dates as
        // M/d/yyyy, which gives "1/1/2016" and "12/31/2017".
        pick(dialog, R.id.start_date, 2016, 0, 1);
        pick(dialog, R.id.end_date, 2017, 11, 31);
        assertEquals("1/1/2016", ((TextView) dialog.findViewById(R.id.start_date)).getText().toString());
        assertEquals("12/31/2017", ((TextView) dialog.findViewById(R.id.end_date)).getText().toString());

        send(dialog);
        assertFalse(dialog.isShowing());
        // The list reloads asynchronously, so the test waits for the title. Only INV-16-0412 falls
        // within 2016–2017 for this account.
        await(() -> text(statements, R.id.statements_title).equals("Statements (1)"));
        assertEquals(asList("INV-16-0412 2016-12-14 KES 48,200 statement"), rows(statements));
    }

    @Test
    public void accountSummaryShowsCreditInvoicesAndPendingDeliveries() throws Exception {
        // The delivery note is dated now and has two lines, 5,760 and 6,240. Their sum, 12,000, is
        // the pending_orders figure checked below. The server's table is only touched inside
        // `synchronized (erp)`.
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        synchronized (erp) {
            erp.table("DeliveryNoteEntity").add(JsonParser.parseString("{'account_id':101,'document_no':'80005','document_status_id':1,"
                    + "'transaction_date':'" + now + "','DeliveryNoteLines':[{'item_id':1001,'item':'Fry Mate 500g x 24','quantity':2.0,"
                    + "'line_total':5760.0},{'item_id':2001,'item':'Golden Drop 1L x 12','quantity':2.0,'line_total':6240.0}]}").getAsJsonObject());
        }
        Activity summary = tile(synced(), 0);
        // The available balance is derived from the two figures above it: 500,000 − 125,400 =
        // 374,600.
        assertEquals("500,000", text(summary, R.id.credit_limit));
        assertEquals("125,400", text(summary, R.id.account_balance));
        assertEquals("374,600", text(summary, R.id.available_balance));
        // Three of the six synced transactions are invoices.
        assertEquals("3 TOTAL", text(summary, R.id.total_invoices));
        assertEquals("12,000", text(summary, R.id.pending_orders));

        click(summary, R.id.fab);
        assertEquals("market://details?id=" + PAY_APP, shadowOf(summary).getNextStartedActivity().getDataString());
    }

    @Test
    public void dateRangeKeepsTheDialogUntilBothDatesArePicked() throws Exception {
        // Starts StatementsActivity directly with type ALL and without syncing, because only the
        // dialog's checks are tested here.
        Activity statements = start(new Intent(app(), StatementsActivity.class).putExtra("type", "ALL"));
        AlertDialog dialog = dateRange(statements);
        // Sending with no dates sets the start-date error and keeps the dialog open. The end-date
        // error is checked only once a start date has been picked.
        send(dialog);
        assertEquals(statements.getString(R.string.start_date_required), wrapperError(dialog, R.id.start_date_wrapper));
        assertTrue(dialog.isShowing());

        pick(dialog, R.id.start_date, 2016, 0, 1);
        send(dialog);
        assertEquals(statements.getString(R.string.end_date_required), wrapperError(dialog, R.id.end_date_wrapper));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void paymentsSearchStaysWithinThePayments() throws Exception {
        Activity payments = tile(synced(), 3);
        // The payments list holds no INV rows, so "inv" leaves nothing. "pm" keeps all three
        // payments, and an empty query restores the same three, never the invoices.
        query(payments, "inv");
        assertEquals(0, rows(payments).size());
        query(payments, "pm");
        assertEquals(PAYMENTS, rows(payments));
        query(payments, "");
        assertEquals(PAYMENTS, rows(payments));
    }
}
