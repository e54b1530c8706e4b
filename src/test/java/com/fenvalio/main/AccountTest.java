package com.fenvalio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvalio.main.activities.AccountSummaryActivity;
import com.fenvalio.main.activities.ChatActivity;
import com.fenvalio.main.activities.CreateAccountActivity;
import com.fenvalio.main.activities.DeliveriesActivity;
import com.fenvalio.main.activities.LoginActivity;
import com.fenvalio.main.activities.OrdersActivity;
import com.fenvalio.main.activities.ProductsBrandsActivity;
import com.fenvalio.main.activities.SalesLifeCore;
import com.fenvalio.main.activities.StatementsActivity;
import com.fenvalio.main.activities.UserProfileActivity;
import com.fenvalio.main.db.Company;
import com.fenvalio.main.db.CompanyModule;
import com.fenvalio.main.db.Customer;
import com.fenvalio.main.db.DeliveryNote;
import com.fenvalio.main.db.ItemGroup;
import com.fenvalio.main.db.ItemType;
import com.fenvalio.main.db.Order;
import com.fenvalio.main.db.Product;
import com.fenvalio.main.db.User;
import com.fenvalio.main.services.InitialSetupService;
import com.fenvalio.main.services.UpdateCustomerService;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import io.realm.Realm;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Register, sync, main menu, profile, chat and call-back. */
public class AccountTest extends AppTestBase {

    /**
     * Each call fetches the default Realm, the same database the app's screens and services write,
     * so assertions see what the app stored.
     */
    private static Realm realm() {
        return Realm.getDefaultInstance();
    }

    /**
     * Searches the whole window for the support library's snackbar text view and returns null when
     * no snackbar is showing.
     */
    private static String snackbar(Activity a) {
        TextView t = a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /** The app screen started last, if any (the phone state permission request is no screen). */
    private static Intent screenStarted(Activity a) {
        // getNextStartedActivity pops the intent from the shadow's queue, so a later next(a) will
        // not see it. Only intents that name a component are returned.
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent;
    }

    /**
     * The registration checks put their messages on the TextInputLayout around each field. The
     * terms check box error is read with error() on the box itself.
     */
    private static CharSequence wrapperError(Activity a, int id) {
        return ((TextInputLayout) a.findViewById(id)).getError();
    }

    /**
     * Marks the shadow of the active network as DISCONNECTED, so the app's connectivity checks
     * fail for the rest of the test. An active NetworkInfo must exist.
     */
    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
    }

    /**
     * Every account is logged in with the password "password". next throws if the login screen
     * started nothing, and a screen other than SalesLifeCore fails the cast on return.
     */
    private static SalesLifeCore logIn(Activity login, String account) throws Exception {
        type(login, R.id.user_name, account);
        type(login, R.id.password, "password");
        click(login, R.id.login_button);
        return next(login);
    }

    /**
     * findViewByPosition returns null for a row that is not laid out, so callers scroll and idle
     * before reading a tile.
     */
    private static String tile(RecyclerView list, int position, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    /**
     * Collects the stored ids of one of three entity classes into a TreeSet, so toString gives a
     * stable ascending list such as [1001, 1002, 1003, 2001, 2002]. Any other class yields an
     * empty set.
     */
    private Set<Integer> ids(Class<?> cls) {
        Set<Integer> out = new TreeSet<>();
        if (cls == Product.class) for (Product p : realm().where(Product.class).findAll()) out.add(p.getItem_id());
        if (cls == ItemGroup.class) for (ItemGroup g : realm().where(ItemGroup.class).findAll()) out.add(g.getItem_group_id());
        if (cls == ItemType.class) for (ItemType t : realm().where(ItemType.class).findAll()) out.add(t.getItem_type_id());
        return out;
    }

    @Test
    public void registrationStoresCompanyAndUserThenTheUserLogsIn() throws Exception {
        final Activity form = registrationForm("700101");
        type(form, R.id.contact_person, "Zoë Akinyi");
        type(form, R.id.company_name, "Café Baraka");
        click(form, R.id.register);
        // peek leaves the intent queued, so next(form) below can still start it.
        await(() -> shadowOf(form).peekNextStartedActivity() != null);

        synchronized (erp) {
            assertEquals("700101", erp.table("OAuthUserEntity").get(0).get("username").getAsString());
            assertEquals("Zoë Akinyi", erp.table("OAuthUserEntity").get(0).get("first_name").getAsString());
            assertEquals("Café Baraka", erp.table("OAuthCompaniesEntity").get(0).get("company").getAsString());
        }
        Company company = realm().where(Company.class).findFirst();
        assertEquals("590590.crm.example/590590/CRM3.svc", company.getEnd_point());
        assertEquals("Fenvalio Foods Ltd", company.getCompany());
        assertEquals(4, realm().where(CompanyModule.class).findAll().size());
        User user = realm().where(User.class).findFirst();
        assertEquals("Zoë Akinyi", user.getFirst_name());

        Activity login = next(form);
        assertTrue(login instanceof LoginActivity);
        assertTrue(logIn(login, "700101") instanceof SalesLifeCore);
    }

    @Test
    public void syncStoresTheUsersCustomerAndItsPriceLevelAndRefreshes() throws Exception {
        registerAndLogIn("700102");
        // Waits for all three counts at once, because registerAndLogIn only waited for one row of
        // each table.
        await(() -> ids(Product.class).size() == 5 && ids(ItemGroup.class).size() == 2 && ids(ItemType.class).size() == 2);
        Customer customer = realm().where(Customer.class).findFirst();
        assertEquals("700102", customer.getAccount_no());
        assertEquals(342750.0, customer.getOpening_balance(), 0);
        assertEquals("[1001, 1002, 1003, 2001, 2002]", ids(Product.class).toString());
        assertEquals("[1, 2]", ids(ItemGroup.class).toString());
        assertEquals("[1, 2]", ids(ItemType.class).toString());
        // The refresh below changes only the "2" entry of item 1001's prices and expects 2800.0,
        // which shows cost_price is taken from that price level.
        assertEquals(2740.0, realm().where(Product.class).equalTo("item_id", 1001).findFirst().getCost_price(), 0);

        synchronized (erp) {
            for (JsonObject c : erp.table("CustomerEntity")) {
                if (c.get("account_no").getAsString().equals("700102")) c.addProperty("opening_balance", 400000.0);
            }
            for (JsonObject i : erp.table("ItemsEntity")) {
                if (i.get("item_id").getAsInt() == 1001) i.getAsJsonObject("prices").addProperty("2", 2800.0);
            }
        }
        // Each poll interrupts both services' sleeps, so their next pass fetches the edited rows
        // instead of the test depending on the services' own delay.
        await(() -> {
            wake("UpdateCustomerService");
            wake("ProductsService");
            Customer c = realm().where(Customer.class).findFirst();
            Product p = realm().where(Product.class).equalTo("item_id", 1001).findFirst();
            return c != null && c.getOpening_balance() == 400000.0 && p != null && p.getCost_price() == 2800.0;
        });
    }

    @Test
    public void offlineSyncWaitsBetweenTriesAndEndsWhenDestroyed() throws Exception {
        // A user is written directly, with no registration or login, and the network is marked
        // offline before the service is built.
        realm().beginTransaction();
        User user = new User();
        user.setUser_name("700101");
        realm().copyToRealm(user);
        realm().commitTransaction();
        offline();
        // startCommand(0, 1) passes flags 0 and start id 1. The helper waits for the loop thread
        // to sleep, destroys the service, then requires that thread to end.
        destroyAndAwaitItsEnd(Robolectric.buildService(InitialSetupService.class).create().startCommand(0, 1), "InitialSetupService");
    }

    @Test
    public void refreshAnsweredWithoutTheCustomerListKeepsTheStoredCustomer() throws Exception {
        registerAndLogIn("700101");
        // The handler runs on the server's thread, not the test's, so the request count is kept in
        // an atomic.
        final AtomicInteger asked = new AtomicInteger();
        // Port 0 lets the system pick a free port, and backlog 0 uses the default.
        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        busy.createContext("/", ex -> {
            if (ex.getRequestURI().getPath().endsWith("/CRMCustomers")) asked.incrementAndGet();
            // Every path gets the same answer: a Response with code 0 and a message, and no
            // customer list.
            byte[] body = "{\"Response\":{\"Code\":\"0\",\"Type\":\"0\",\"Message\":\"Service busy\"}}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        busy.start();
        System.setProperty("http.proxyPort", "" + busy.getAddress().getPort());
        try {
            // a second request shows the refresh handled the first answer
            await(() -> {
                wake("UpdateCustomerService");
                return asked.get() >= 2;
            });
        } finally {
            // Stopped in finally, so a timed-out await does not leave the server running.
            busy.stop(0);
        }
        // The customer stored during registerAndLogIn must survive two busy answers. A missing row
        // becomes null, so the failure message shows it.
        Customer kept = realm().where(Customer.class).findFirst();
        assertEquals("700101", kept == null ? null : kept.getAccount_no());
    }

    @Test
    public void customerRefreshEndsWhenTheServiceIsDestroyed() throws Exception {
        registerAndLogIn("700101");
        // Builds its own UpdateCustomerService instance, and the helper watches the mHandlerThread
        // of that instance only.
        destroyAndAwaitItsEnd(Robolectric.buildService(UpdateCustomerService.class).create().startCommand(0, 1), "UpdateCustomerService");
    }

    @Test
    public void mainMenuTilesShowCountsAndOpenTheirScreens() throws Exception {
        SalesLifeCore core = registerAndLogIn("700101");
        RecyclerView list = core.findViewById(R.id.recycler);
        // Parallel arrays: for tile i, its label, the screen class it starts, and its "type"
        // extra, which is null where none is set.
        String[] names = {"My Summary", "My Statement", "My Pending Orders", "My Payments", "Order History", "Start Shopping"};
        Class<?>[] screens = {AccountSummaryActivity.class, StatementsActivity.class, DeliveriesActivity.class,
                StatementsActivity.class, OrdersActivity.class, ProductsBrandsActivity.class};
        String[] types = {null, "ALL", null, "PAYMENTS", null, null};
        for (int i = 0; i < 6; i++) {
            // Scrolls and idles before each read, because tile() can only find rows that are laid
            // out.
            list.scrollToPosition(i);
            idle();
            assertEquals(names[i], tile(list, i, R.id.name));
            // A short tap on each tile. getNextStartedActivity then pops the intent that the tile
            // started, leaving the queue empty for the next one.
            tap(list, i, false);
            Intent intent = shadowOf(core).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("type"));
        }
        // Tapping Start Shopping left a draft order behind. The later Continue Shopping tap must
        // reopen this same row.
        Order draft = realm().where(Order.class).equalTo("status", "Draft").findFirst();
        assertEquals(101, draft.getCustomer_account_id());

        // Waits for a delivery note to be synced, then logs out and back in, so the menu is built
        // again from the stored data.
        await(() -> realm().where(DeliveryNote.class).findFirst() != null);
        shadowOf(core).clickMenuItem(R.id.action_logout);
        core = logIn(next(core), "700101");
        list = core.findViewById(R.id.recycler);
        // Counts and totals are read after relogin, and amounts show a Kes prefix and a thousands
        // separator, as in Kes 28,800.
        assertEquals("1", tile(list, 2, R.id.upper_section));
        assertEquals("Kes 28,800", tile(list, 2, R.id.stats_numbers));
        list.scrollToPosition(5);
        idle();
        assertEquals("1", tile(list, 4, R.id.upper_section));
        assertEquals("Kes 0", tile(list, 4, R.id.stats_numbers));
        // With a draft stored, the last tile reads Continue Shopping, and tapping it passes the
        // draft's id as the long extra "id".
        assertEquals("Continue Shopping", tile(list, 5, R.id.name));
        tap(list, 5, false);
        assertEquals(draft.getId(), shadowOf(core).getNextStartedActivity().getLongExtra("id", -1));
        // Still one order: continuing reuses the draft instead of creating another.
        assertEquals(1, realm().where(Order.class).findAll().size());
    }

    @Test
    public void profileShowsUserAndSyncedCustomer() throws Exception {
        SalesLifeCore core = registerAndLogIn("700101");
        shadowOf(core).clickMenuItem(R.id.action_account);
        Activity profile = next(core);
        assertTrue(profile instanceof UserProfileActivity);
        // The name, e-mail and phone match what registrationForm typed. The two balances come from
        // the synced customer and are shown with thousands separators.
        assertEquals("700101", text(profile, R.id.account_number_one));
        assertEquals("Amina Otieno", text(profile, R.id.account_manager_one));
        assertEquals("amina@example.com", text(profile, R.id.email_address_two));
        assertEquals("0712345678", text(profile, R.id.phone_number_1));
        assertEquals("125,400", text(profile, R.id.account_balance_one));
        assertEquals("500,000", text(profile, R.id.account_balance_two));
    }

    @Test
    public void editedProfileIsCheckedSavedAndShown() throws Exception {
        SalesLifeCore core = registerAndLogIn("700103");
        shadowOf(core).clickMenuItem(R.id.action_account);
        Activity profile = next(core);
        click(profile, R.id.fab);
        Activity form = next(profile);
        assertTrue(form instanceof CreateAccountActivity);
        // The edit form opens filled with the stored user's details.
        assertEquals("Amina Otieno", text(form, R.id.contact_person));
        assertEquals("700103", text(form, R.id.user_name));
        assertEquals("Baraka Stores", text(form, R.id.company_name));
        assertEquals("Nairobi", text(form, R.id.location_name));

        type(form, R.id.contact_person, "Amina Hassan");
        type(form, R.id.email_address, "kilele@mail.example");
        type(form, R.id.phone_number, "+254722100103");
        type(form, R.id.location_name, "Mombasa");
        // The terms box is not ticked when the form opens for editing, so the first submit stops
        // at that check and starts no screen.
        click(form, R.id.register);
        assertEquals(form.getString(R.string.unchecked_check_box), error(form, R.id.accept_terms));
        assertNull(screenStarted(form));

        ((CheckBox) form.findViewById(R.id.accept_terms)).setChecked(true);
        click(form, R.id.register);
        // Saving opens a fresh profile screen that shows the edited values.
        Activity shown = next(form);
        assertTrue(shown instanceof UserProfileActivity);
        assertEquals("Amina Hassan", text(shown, R.id.account_manager_one));
        assertEquals("kilele@mail.example", text(shown, R.id.email_address_one));
        assertEquals("+254722100103", text(shown, R.id.phone_number_2));
        // The location typed in the form is stored in the user's latitude field.
        assertEquals("Mombasa", realm().where(User.class).findFirst().getLatitude());
        synchronized (erp) {
            assertEquals(1, erp.table("OAuthUserEntity").size());
        }
    }

    @Test
    public void chatLoadsTheChatAddress() throws Exception {
        SalesLifeCore core = registerAndLogIn("700101");
        shadowOf(core).clickMenuItem(R.id.action_chat);
        Activity chat = next(core);
        assertTrue(chat instanceof ChatActivity);
        WebView web = chat.findViewById(R.id.webView);
        // Read from the WebView shadow's last loaded URL, since nothing is rendered.
        assertEquals("http://chat.vendor.example:8080/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void callBackChecksThePhoneThenConfirms() throws Exception {
        SalesLifeCore core = registerAndLogIn("700101");
        shadowOf(core).clickMenuItem(R.id.action_chat);
        Activity chat = next(core);
        shadowOf(chat).clickMenuItem(R.id.action_call);
        // The call-back dialog is the latest dialog shown, and its phone field starts with the
        // number typed at registration.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView phone = dialog.findViewById(R.id.phone_number);
        TextInputLayout wrapper = dialog.findViewById(R.id.phone_number_wrapper);
        assertEquals("0712345678", phone.getText().toString());

        // An empty number and the five-digit 07123 each keep the dialog open with their own
        // warning on the wrapper. 0733555111 passes and closes it.
        phone.setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(chat.getString(R.string.empty_phone_warning), wrapper.getError());
        phone.setText("07123");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(chat.getString(R.string.invalid_phone_warning), wrapper.getError());
        assertTrue(dialog.isShowing());

        phone.setText("0733555111");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs queued main-thread work, so the dismissal and the snackbar have taken effect before
        // they are checked.
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("Phone call requested successfully!", snackbar(chat));
    }

    @Test
    public void eachRegistrationCheckInOrderStopsTheForm() throws Exception {
        Activity login = launch();
        click(login, R.id.create_account);
        Activity form = next(login);
        // Parallel arrays, one entry per field in the order the form checks them: the field, its
        // wrapper, a value that fails, a value that passes and the expected message.
        int[] fields = {R.id.contact_person, R.id.user_name, R.id.company_name, R.id.email_address, R.id.phone_number, R.id.location_name};
        int[] wrappers = {R.id.contact_person_wrapper, R.id.user_name_wrapper, R.id.company_name_wrapper,
                R.id.email_address_wrapper, R.id.phone_number_wrapper, R.id.location_wrapper};
        String[] bad = {"Am", " ", "B", "amina@example", "07123", "N"};
        String[] good = {"Amina Otieno", "700101", "Baraka Stores", "amina@example.com", "0712345678", "Nairobi"};
        String[] messages = {form.getString(R.string.contact_field_required), "Username field is required!",
                form.getString(R.string.company_field_required), form.getString(R.string.invalid_email_warning),
                form.getString(R.string.invalid_phone_warning), form.getString(R.string.location_required_warning)};
        // Each field gets its bad value while the earlier fields already hold good ones. The error
        // must appear on its own wrapper and not on the next, which shows the checks stop at the
        // first failure.
        for (int i = 0; i < fields.length; i++) {
            type(form, fields[i], bad[i]);
            click(form, R.id.register);
            assertEquals(messages[i], String.valueOf(wrapperError(form, wrappers[i])));
            // Skipped for the last field, which has no next wrapper.
            if (i + 1 < fields.length) assertNull(wrapperError(form, wrappers[i + 1]));
            type(form, fields[i], good[i]);
        }
        // All six fields now pass, but the form was opened from the login link without ticking the
        // terms box, so that check fails next.
        click(form, R.id.register);
        assertEquals(form.getString(R.string.unchecked_check_box), error(form, R.id.accept_terms));

        ((CheckBox) form.findViewById(R.id.accept_terms)).setChecked(true);
        // Going offline after ticking the box leaves connectivity as the only failing check, and
        // it is reported by a snackbar.
        offline();
        click(form, R.id.register);
        assertEquals(form.getString(R.string.registration_requires_internet), snackbar(form));

        // No progress dialog, no screen and no stored user after the offline refusal.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(screenStarted(form));
        assertNull(realm().where(User.class).findFirst());
    }

    @Test
    public void refusedRegistrationShowsFailureAndStoresNothingThenCorrectedOneGoesThrough() throws Exception {
        // Both usernames in the loop must be refused. 700102 is refused because a user with that
        // name is added here.
        synchronized (erp) {
            JsonObject registered = new JsonObject();
            registered.addProperty("username", "700102");
            erp.table("OAuthUserEntity").add(registered);
        }
        final Activity form = registrationForm("700999");
        for (String refused : new String[]{"700999", "700102"}) {
            type(form, R.id.user_name, refused);
            click(form, R.id.register);
            // Each submit shows a ProgressDialog, and once it has closed the refusal has been
            // handled.
            final ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
            await(() -> !progress.isShowing());
            assertEquals("Registration failed. Please contact ExampleCo support for help!", snackbar(form));
            assertNull(screenStarted(form));
            assertNull(realm().where(User.class).findFirst());
            assertNull(realm().where(Company.class).findFirst());
            // A transaction left open by the failed path would make the next beginTransaction on
            // this thread throw.
            assertFalse(realm().isInTransaction());
        }
        // The same form, corrected to 700101, then registers and opens the login screen.
        type(form, R.id.user_name, "700101");
        click(form, R.id.register);
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertTrue(next(form) instanceof LoginActivity);
        assertEquals("700101", realm().where(User.class).findFirst().getUser_name());
    }

    @Test
    public void offlineMenuStartsNoServiceAndChatShowsItsSnackbar() throws Exception {
        // Registers and syncs online first, then goes offline and logs in again from a fresh
        // launch.
        registerAndLogIn("700101");
        offline();
        Activity login = launch();
        SalesLifeCore core = logIn(login, "700101");
        // Nothing is queued on this login: the services started earlier were already popped by
        // runServices.
        assertNull(shadowOf(app()).getNextStartedService());
        shadowOf(core).clickMenuItem(R.id.action_chat);
        Activity chat = next(core);
        // Offline, the chat screen loads no URL and shows the data-connection snackbar instead.
        assertNull(shadowOf((WebView) chat.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("Switch ON your data bundles or connect to Wi-Fi", snackbar(chat));
    }
}
