/*
 * Drives the deliveries screens and their background services under Robolectric against the
 * in-memory ERP tables held in erp, then checks what ends up in Realm, on screen and back in those
 * tables. Helpers look up a stored note and its lines by document number, find the ERP's copy of a
 * note by document_no, and walk from the main menu to the list, a delivery and its confirmation.
 * Most tests begin with synced(), which logs in and waits until note 80001's single line is
 * stored. sentOrder() then adds note 80002 by storing a Processing order and letting the services
 * send it. Edits to erp are made inside synchronized(erp), the same lock erpNote takes, because
 * the services may read and write those tables while a test runs.
 */
package com.fenvalio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvalio.main.activities.ChatActivity;
import com.fenvalio.main.activities.DeliveriesActivity;
import com.fenvalio.main.activities.DeliveryActivity;
import com.fenvalio.main.activities.DeliveryConfirmationActivity;
import com.fenvalio.main.activities.SalesLifeCore;
import com.fenvalio.main.db.Customer;
import com.fenvalio.main.db.DeliveryNote;
import com.fenvalio.main.db.DeliveryNoteLine;
import com.fenvalio.main.db.Order;
import com.fenvalio.main.db.OrderItem;
import com.fenvalio.main.fragments.deliveries.DeliverySummaryFragment;
import com.fenvalio.main.services.DeliveriesService;
import com.fenvalio.main.services.DeliveryConfirmService;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Deliveries: sync, list, delivery, confirmation and its upload. */
public class DeliveriesTest extends AppTestBase {

    /**
     * Notes are looked up by their narration field, which holds the document number; findFirst
     * gives null when no such note is stored, which is how the test for 80000 shows a note was
     * left out.
     */
    private static DeliveryNote note(String number) {
        return Realm.getDefaultInstance().where(DeliveryNote.class).equalTo("narration", number).findFirst();
    }

    private static List<DeliveryNoteLine> lines(String number) {
        DeliveryNote n = note(number);
        // Lines are tied to a note through order_id equal to the note's id. With no note yet, the
        // query uses -1, so a missing note gives an empty list instead of throwing, and await can
        // poll lines(...).size() before the sync has stored anything.
        return Realm.getDefaultInstance().where(DeliveryNoteLine.class).equalTo("order_id", n == null ? -1L : n.getId()).findAll();
    }

    private JsonObject erpNote(String number) {
        // The list is scanned under the erp lock because a service may change it meanwhile; the
        // method returns null when no note has that document_no.
        synchronized (erp) {
            for (JsonObject n : erp.table("DeliveryNoteEntity")) if (number.equals(n.get("document_no").getAsString())) return n;
        }
        return null;
    }

    /** Logged in as 700101 after the first sync, which brings 80001 (Dispatched, 3 days old). */
    private SalesLifeCore synced() throws Exception {
        SalesLifeCore core = registerAndLogIn("700101");
        // The sync runs apart from the login, so the test waits until 80001's single line is
        // stored before it reads anything.
        await(() -> lines("80001").size() == 1);
        return core;
    }

    /** The main menu shown again: its onResume starts the services, which the host runs. */
    private static SalesLifeCore menuAgain() throws Exception {
        SalesLifeCore core = start(new Intent(app(), SalesLifeCore.class));
        runServices();
        return core;
    }

    /** The next pass of DeliveriesService alone, as the host runs it when asked to start it again. */
    private static void nextSync() {
        // startCommand(0, 1) passes flags 0 and start id 1, giving one onStartCommand call on a
        // freshly built service instance.
        Robolectric.buildService(DeliveriesService.class, new Intent(app(), DeliveriesService.class)).create().startCommand(0, 1);
    }

    /** Checkout's Processing order of 250 cartons of item 1001, sent, and its note 80002 synced. */
    private SalesLifeCore sentOrder() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        // This is the customer the first sync stored, so synced() must have run first; the order
        // is filed under its account name and id.
        Customer customer = realm.where(Customer.class).findFirst();
        Order order = new Order();
        order.setStatus("Processing");
        order.setCustomer_name(customer.getAccount());
        order.setCustomer_account_id(customer.getAccount_id());
        order.setOrder_number("512345");
        OrderItem item = new OrderItem();
        item.setItem_id(1001);
        item.setItem_name("Fry Mate 500g x 24");
        item.setDescription("Fry Mate 500g x 24");
        item.setCartons(250);
        item.setUnit_cost(2880.0);
        // 250 cartons × 2880 = 720000, the line_total later expected on note 80002's line.
        item.setTotal_cost(720000.0);
        realm.beginTransaction();
        // copyToRealm returns the managed object, so stored shows the status changes the service
        // commits, which the await below watches.
        final Order stored = realm.copyToRealm(order);
        realm.copyToRealm(item);
        realm.commitTransaction();
        // The first pass of the services picks up the Processing order; the test waits until it
        // reads Processed before the second pass.
        menuAgain();
        await(() -> "Processed".equals(stored.getStatus()));
        // A second pass is needed before the note for the sent order is stored, awaited here as
        // 80002 with its one line.
        SalesLifeCore core = menuAgain();
        await(() -> lines("80002").size() == 1);
        return core;
    }

    private static <T extends Activity> T deliveries(SalesLifeCore core) throws Exception {
        // Row 2 of the main menu's recycler opens the deliveries list; next returns the activity
        // that tap started, and the type parameter saves callers a cast.
        tap((RecyclerView) core.findViewById(R.id.recycler), 2, false);
        return next(core);
    }

    private static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recycler);
    }

    private static String rowText(Activity a, int position, int id) {
        // findViewByPosition only returns rows that are laid out, so a position off screen makes
        // this throw a NullPointerException.
        return ((TextView) list(a).getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    private static int icon(Activity a, int id) {
        // Gives the resource id the ImageView's drawable was created from, through Robolectric's
        // shadow, so it can be compared with an R.drawable id.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String snackbar(Activity a) {
        // The Snackbar text is found by the design library's id anywhere under the decor view;
        // with no Snackbar shown, t is null and the next line throws.
        TextView t = (TextView) a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return t.getText().toString();
    }

    /** The confirmation screen of the list's row, reached through the delivery screen. */
    private static DeliveryConfirmationActivity confirmation(DeliveriesActivity list, int row) throws Exception {
        // Each next(...) takes the activity the step before it started: the row tap opens the
        // delivery screen, and its confirm button opens the confirmation screen.
        tap(list(list), row, false);
        DeliveryActivity delivery = next(list);
        click(delivery, R.id.confirm);
        return next(delivery);
    }

    /** What the confirmation screen stores for a note whose code was right. */
    private static void confirmed(String number) {
        // Writes the same status and document_status_id 10 that a right code stores, so the
        // confirm-service tests can skip the screen.
        Realm realm = Realm.getDefaultInstance();
        DeliveryNote n = note(number);
        realm.beginTransaction();
        n.setStatus("Delivered");
        n.setDocument_status_id(10);
        // n is already managed, so copyToRealmOrUpdate keeps a single record under the note's id.
        realm.copyToRealmOrUpdate(n);
        realm.commitTransaction();
    }

    private static CharSequence codeError(Activity a) {
        // Null when no error is set on the code's TextInputLayout.
        return ((TextInputLayout) a.findViewById(R.id.secret_code_wrapper)).getError();
    }

    @Test
    public void syncStoresTheAccountsRecentNotesAndTheSentOrdersNote() throws Exception {
        synced();
        assertEquals("Dispatched", note("80001").getStatus());
        assertEquals("Baraka Supermarket", note("80001").getCustomer_name());
        // 28800 is 10 cartons at 2880; the summary fragment test shows that quantity as "10".
        assertEquals(28800.0, lines("80001").get(0).getLine_total(), 0);
        assertNull(note("80000")); // 45 days old

        sentOrder();
        DeliveryNote fromOrder = note("80002");
        assertEquals("Pending", fromOrder.getStatus());
        // A note raised from a sent order is stored as Pending with document_status_id 1.
        assertEquals(1, fromOrder.getDocument_status_id());
        DeliveryNoteLine line = lines("80002").get(0);
        assertEquals(1001, line.getItem_id());
        assertEquals(250.0, line.getQuantity(), 0);
        assertEquals(720000.0, line.getLine_total(), 0);
        // Exactly two notes exist, so the older 80000 was not brought in by the second sync
        // either.
        assertEquals(2, Realm.getDefaultInstance().where(DeliveryNote.class).findAll().size());
    }

    @Test
    public void syncStoresEachLinesVatIdAndRate() throws Exception {
        // The ERP's first line of 80001 is given a VAT id and rate before logging in, so the first
        // sync has to carry both onto the stored line.
        synchronized (erp) {
            JsonObject line = erpNote("80001").getAsJsonArray("DeliveryNoteLines").get(0).getAsJsonObject();
            line.addProperty("vat_id", 2);
            line.addProperty("vat_rate", 16.0);
        }
        synced();
        assertEquals(2, lines("80001").get(0).getVat_id());
        assertEquals(16.0, lines("80001").get(0).getVat_rate(), 0);
    }

    /**
     * The service is built directly, with no registerAndLogIn, so no customer exists when its loop
     * starts.
     */
    @Test
    public void syncWaitsForTheCustomerWithoutSpinningAndEndsWhenDestroyed() throws Exception {
        // No customer stored yet: the loop has to sleep between its looks, and stop when destroyed.
        destroyAndAwaitItsEnd(Robolectric.buildService(DeliveriesService.class).create().startCommand(0, 1), "DeliveriesService");
    }

    @Test
    public void listShowsNotesNewestFirstSearchesByNumberAndOpensOne() throws Exception {
        // 80001 comes from the first sync and 80002 from sentOrder, so the list holds two notes,
        // newest first.
        synced();
        DeliveriesActivity list = deliveries(sentOrder());
        assertEquals("Deliveries (2)", text(list, R.id.deliveries_title));
        assertEquals("#80002", rowText(list, 0, R.id.order_delivery_number));
        assertEquals(note("80002").getOrder_date(), rowText(list, 0, R.id.order_delivery_date));
        // 3.0 tonnes matches 250 cartons × 24 × 500 g = 3000 kg.
        assertEquals("3.0 Tonnes", rowText(list, 0, R.id.tonnage));
        assertEquals("Pending", rowText(list, 0, R.id.amount_or_status));
        assertEquals("#80001", rowText(list, 1, R.id.order_delivery_number));
        assertEquals("Dispatched", rowText(list, 1, R.id.amount_or_status));

        Toolbar toolbar = (Toolbar) list.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("80001", false);
        idle();
        assertEquals(1, list(list).getAdapter().getItemCount());
        assertEquals("#80001", rowText(list, 0, R.id.order_delivery_number));

        tap(list(list), 0, false);
        // Robolectric records the intent instead of launching it, so the target class and the
        // deliveryId extra can be checked directly.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(DeliveryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(note("80001").getId(), opened.getLongExtra("deliveryId", -1));
    }

    @Test
    @Config(qualifiers = "h640dp") // below the delivery's header the lines need a phone's height
    public void deliveryShowsLinesTonnageAndStatusAndLeadsToConfirmAndChat() throws Exception {
        synced();
        DeliveriesActivity list = deliveries(sentOrder());
        tap(list(list), 0, false);
        DeliveryActivity delivery = next(list);
        assertEquals("Delivery# 80002", text(delivery, R.id.delivery_title));
        assertEquals("Pending", text(delivery, R.id.order_status));
        // A Pending note's status icon is the pending drawable.
        assertEquals(R.drawable.pending, icon(delivery, R.id.item_status));
        assertEquals("3.0", text(delivery, R.id.tonnage_total));
        assertEquals(1, list(delivery).getAdapter().getItemCount());
        assertEquals("Fry Mate 500g x 24", rowText(delivery, 0, R.id.item_name));
        assertEquals("250", rowText(delivery, 0, R.id.quantity));

        tap(list(delivery), 0, false);
        // Tapping a line of this note reports its status in a Snackbar.
        assertEquals("This delivery is already Pending.", snackbar(delivery));

        click(delivery, R.id.confirm);
        Intent confirm = shadowOf(delivery).getNextStartedActivity();
        assertEquals(DeliveryConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        // The confirmation screen takes the note's id under the key "id", not "deliveryId" as
        // DeliveryActivity does.
        assertEquals(note("80002").getId(), confirm.getLongExtra("id", -1));
        click(delivery, R.id.chat);
        assertEquals(ChatActivity.class.getName(), shadowOf(delivery).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmationRefusesEmptyAndWrongCodesTakesTheNumberThenSaysDelivered() throws Exception {
        // Row 0 is 80001, the only note after synced().
        DeliveryConfirmationActivity screen = confirmation(deliveries(synced()), 0);
        assertEquals("Delivery# 80001", text(screen, R.id.delivery_number));
        click(screen, R.id.confirm);
        assertEquals(screen.getString(R.string.empty_secret_code_warning), codeError(screen));
        // A code matching a different note is refused and the status stays Dispatched; only the
        // note's own number, 80001, is accepted below.
        type(screen, R.id.secret_code, "80002");
        click(screen, R.id.confirm);
        assertEquals(screen.getString(R.string.invalid_secret_code), codeError(screen));
        assertEquals("Dispatched", note("80001").getStatus());

        type(screen, R.id.secret_code, "80001");
        click(screen, R.id.confirm);
        assertEquals("Delivered", note("80001").getStatus());
        assertEquals(10, note("80001").getDocument_status_id()); // what DeliveryConfirmService sends
        // After a right code the confirmation screen starts the deliveries list.
        Activity back = next(screen);
        assertEquals(DeliveriesActivity.class, back.getClass());

        // Opening the same note again after it is Delivered, confirm only shows the
        // delivery_confirmed Snackbar.
        DeliveryConfirmationActivity again = confirmation((DeliveriesActivity) back, 0);
        click(again, R.id.confirm);
        assertEquals(again.getString(R.string.delivery_confirmed), snackbar(again));
    }

    @Test
    public void confirmServiceSendsTheConfirmationAndTheNextSyncKeepsItDelivered() throws Exception {
        DeliveryConfirmationActivity screen = confirmation(deliveries(synced()), 0);
        type(screen, R.id.secret_code, "80001");
        click(screen, R.id.confirm);
        Activity list = next(screen);
        // Home from the list reaches the main menu, whose start sets off the services that
        // runServices then runs.
        shadowOf(list).clickMenuItem(android.R.id.home);
        next(list);
        runServices();
        // The service's own update and this round's sync may land in either order; the next sync settles it.
        await(() -> erpNote("80001").get("document_status_id").getAsInt() == 3);

        JsonObject raised = erpNote("80001").deepCopy(); // a note raised meanwhile shows the next sync ran
        raised.addProperty("document_no", "80009");
        raised.addProperty("document_status_id", 2);
        synchronized (erp) {
            erp.table("DeliveryNoteEntity").add(raised);
        }
        // The sync runs only after 80009 is added, so once 80009 appears this pass has finished
        // and its effect on 80001 can be checked.
        nextSync();
        await(() -> note("80009") != null);
        // After the sync the local note carries the server's 3 instead of the 10 the confirmation
        // stored, and its status stays Delivered.
        assertEquals(3, note("80001").getDocument_status_id());
        assertEquals("Delivered", note("80001").getStatus());
    }

    @Test
    public void confirmServiceLeavesANoteOfTheAccountsFormerNameAndSendsTheNext() throws Exception {
        synced();
        synchronized (erp) {
            // Renaming the account in the ERP means the stored customer takes the new name once
            // UpdateCustomerService runs, while 80001 stays filed under the old one.
            erp.table("CustomerEntity").get(0).addProperty("account", "Baraka Supermarket Ltd");
            JsonObject raised = erpNote("80001").deepCopy();
            raised.addProperty("document_no", "80009");
            erp.table("DeliveryNoteEntity").add(raised);
        }
        // Each poll wakes UpdateCustomerService and then checks whether the stored customer
        // already bears the new name.
        await(() -> {
            wake("UpdateCustomerService");
            Customer c = Realm.getDefaultInstance().where(Customer.class).findFirst();
            return c != null && "Baraka Supermarket Ltd".equals(c.getAccount());
        });
        nextSync();
        await(() -> lines("80009").size() == 1);
        confirmed("80001"); // synced under the former name, which no customer bears now
        confirmed("80009");
        // Both notes are confirmed locally, but only 80009, stored under the current name, reaches
        // 3 in the ERP; 80001 keeps its 2 there.
        app().startService(new Intent(app(), DeliveryConfirmService.class));
        runServices();
        await(() -> erpNote("80009").get("document_status_id").getAsInt() == 3);
        assertEquals(2, erpNote("80001").get("document_status_id").getAsInt());
    }

    @Test
    public void confirmServiceEndsItsLoopWhenDestroyed() throws Exception {
        synced();
        confirmed("80001");
        // With a confirmed note waiting, the service has work to send, and destroying it must
        // still end its loop.
        destroyAndAwaitItsEnd(Robolectric.buildService(DeliveryConfirmService.class).create().startCommand(0, 1), "DeliveryConfirmService");
    }

    @Test
    public void nextSyncTakesTheServersStatusForAHeldNoteWithoutDuplicating() throws Exception {
        synced();
        synchronized (erp) {
            // document_status_id 4 on the server is shown locally as Partially Dispatched after
            // the next sync; the counts prove the note and its line were updated in place, not
            // added again.
            erpNote("80001").addProperty("document_status_id", 4);
        }
        nextSync();
        await(() -> "Partially Dispatched".equals(note("80001").getStatus()));
        assertEquals(4, note("80001").getDocument_status_id());
        assertEquals(1, Realm.getDefaultInstance().where(DeliveryNote.class).findAll().size());
        assertEquals(1, lines("80001").size());
    }

    @Test
    public void summaryFragmentShowsTheDeliveryLinesAndTotal() throws Exception {
        synced();
        // A plain FragmentActivity hosts the fragment, so only the fragment's own views are on
        // screen; commitNow attaches it at once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeliverySummaryFragment fragment = new DeliverySummaryFragment();
        Bundle args = new Bundle();
        // The note's id goes in under deliveryId, the same key the list puts on DeliveryActivity's
        // intent.
        args.putLong("deliveryId", note("80001").getId());
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        assertEquals("DISPATCHED", text(host, R.id.order_status));
        assertEquals(1, list(host).getAdapter().getItemCount());
        assertEquals("10", rowText(host, 0, R.id.quantity));
        assertEquals("Delivery total", text(host, R.id.order_total_header));
        // The line total 28800, grouped with a comma.
        assertEquals("28,800", text(host, R.id.order_total));
        assertEquals(true, host.findViewById(R.id.order_total).isShown());
    }
}
