/*
 * Walks the shopping flow under Robolectric with native graphics on a 360×800 dp screen: the main
 * menu's shopping tile, brands, products, the order summary, checkout, the OrdersService upload
 * into the erp tables, and the orders list. Helpers scroll a recycler row into view before reading
 * or tapping it, drive the latest AlertDialog by list item or button, and read or write Order and
 * OrderItem records in the default Realm. order() returns the order with the highest id, so each
 * test works on the most recently created order. Some tests store users and orders directly and
 * build OrdersService themselves to check its waiting loop, its end on destroy and how it handles
 * a resend.
 */
package com.fenvalio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvalio.main.activities.OrderCheckoutActivity;
import com.fenvalio.main.activities.OrderSummaryActivity;
import com.fenvalio.main.activities.OrdersActivity;
import com.fenvalio.main.activities.ProductDetailsActivity;
import com.fenvalio.main.activities.ProductsBrandsActivity;
import com.fenvalio.main.activities.SalesLifeCore;
import com.fenvalio.main.db.Company;
import com.fenvalio.main.db.Customer;
import com.fenvalio.main.db.Order;
import com.fenvalio.main.db.OrderItem;
import com.fenvalio.main.db.Product;
import com.fenvalio.main.db.User;
import com.fenvalio.main.fragments.order.OrderSummaryFragment;
import com.fenvalio.main.services.OrdersService;
import com.google.gson.JsonObject;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** Shopping, order summary, checkout, upload and the orders list. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class ShoppingTest extends AppTestBase {

    private static Realm realm() {
        return Realm.getDefaultInstance();
    }

    private static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recycler);
    }

    private static View row(Activity a, int position) {
        // Scrolling and then idling lets a layout pass bind the row; findViewByPosition gives null
        // for rows that are not laid out.
        list(a).scrollToPosition(position);
        idle();
        return list(a).getLayoutManager().findViewByPosition(position);
    }

    private static String cell(Activity a, int position, int id) {
        return ((TextView) row(a, position).findViewById(id)).getText().toString();
    }

    private static void tapRow(Activity a, int position, boolean longPress) {
        // The row is brought into view first so the tap lands on a laid-out child.
        row(a, position);
        tap(list(a), position, longPress);
    }

    private static void menu(Activity a, int id) {
        // The click goes through the activity's options item handler; idle then runs any work
        // posted from it.
        shadowOf(a).clickMenuItem(id);
        idle();
    }

    private static String snackbar(Activity a) {
        TextView t = (TextView) a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        // Null instead of throwing when no Snackbar text view is present.
        return t == null ? null : t.getText().toString();
    }

    private static void search(Activity a, String query) {
        Toolbar toolbar = (Toolbar) a.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
        idle();
    }

    private static AlertDialog dialog() {
        // Robolectric keeps the most recently shown dialog; the cast expects it to be a support
        // AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void pick(int position) {
        ListView items = dialog().getListView();
        // performItemClick needs a view for the item, so one is built from the adapter; position
        // also serves as the item id.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        idle();
    }

    private static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    private static Order order() {
        // Sorted by id ascending, last() is the order with the highest id.
        return realm().where(Order.class).findAllSorted("id", Sort.ASCENDING).last();
    }

    private static RealmResults<OrderItem> items(long orderId) {
        // Items belong to an order through order_id; sorting by id gives a steady order for
        // index-based checks.
        return realm().where(OrderItem.class).equalTo("order_id", orderId).findAllSorted("id", Sort.ASCENDING);
    }

    private static void setStatus(String status) {
        realm().beginTransaction();
        // order() is queried again inside the transaction, and the change is only allowed there.
        order().setStatus(status);
        realm().commitTransaction();
    }

    /** Stores an order with a line of Fry Mate 500g (2880 a carton) for each carton count. */
    private static void store(long id, String number, String status, int... cartons) {
        realm().beginTransaction();
        Order order = new Order();
        order.setId(id);
        order.setOrder_number(number);
        order.setStatus(status);
        realm().copyToRealm(order);
        for (int c : cartons) {
            OrderItem item = new OrderItem();
            // Each new item takes the current item count as its id, so ids run 0, 1, 2 across all
            // stored items as long as none were deleted; the transaction's own inserts are
            // counted.
            item.setId(realm().where(OrderItem.class).findAll().size());
            item.setOrder_id(id);
            item.setItem_id(1001);
            item.setItem_name("Fry Mate 500g x 24");
            item.setCartons(c);
            // Cartons × 2880: 10 cartons give 28800, and cartons 2 and 3 give 5760 and 8640, 14400
            // together.
            item.setTotal_cost(c * 2880);
            realm().copyToRealm(item);
        }
        realm().commitTransaction();
    }

    /** Baraka Supermarket's Processing order 400123, whose line's item 1001 is not in the stored catalogue. */
    private static void processingOrderWithoutItsProduct() {
        realm().beginTransaction();
        User user = new User();
        user.setUser_name("700101");
        realm().copyToRealm(user);
        Company company = new Company();
        company.setEnd_point("590590.crm.example/590590/CRM3.svc");
        realm().copyToRealm(company);
        Customer customer = new Customer();
        customer.setAccount("Baraka Supermarket");
        customer.setAccount_no("700101");
        customer.setAccount_id(101);
        realm().copyToRealm(customer);
        realm().commitTransaction();
        // Order 0 with a single 2-carton line; store leaves the customer name unset, so it is set
        // afterwards.
        store(0, "400123", "Processing", 2);
        realm().beginTransaction();
        order().setCustomer_name("Baraka Supermarket");
        realm().commitTransaction();
    }

    /** The main menu after logging in as a stored user, with no sync. */
    private Activity loggedIn() throws Exception {
        // The user is stored with a password beforehand, so the login below uses credentials
        // already in Realm.
        realm().beginTransaction();
        User user = new User();
        user.setUser_name("700101");
        user.setPassword("password");
        realm().copyToRealm(user);
        realm().commitTransaction();
        Activity login = launch();
        type(login, R.id.user_name, "700101");
        type(login, R.id.password, "password");
        click(login, R.id.login_button);
        return next(login);
    }

    /** Registers and logs in, then the main menu's last tile and the first brand (Cooking Fat). */
    private Activity products() throws Exception {
        SalesLifeCore core = registerAndLogIn("700101");
        tapRow(core, 5, false);
        Activity brands = next(core);
        tapRow(brands, 0, false);
        Activity products = next(brands);
        while (shadowOf(products).getNextStartedActivity() != null) continue;
        return products;
    }

    /** Types a quantity into each product row, then the cart: the order summary. */
    private static Activity cart(Activity products, String... quantities) throws Exception {
        for (int i = 0; i < quantities.length; i++) {
            ((TextView) row(products, i).findViewById(R.id.quantity)).setText(quantities[i]);
        }
        // The cart item saves the typed quantities, as the item checks after it show, and opens
        // the order summary.
        menu(products, R.id.action_cart);
        return next(products);
    }

    @Test
    public void startShoppingListsBrandsAndProductsAndSavesQuantities() throws Exception {
        SalesLifeCore core = registerAndLogIn("700101");
        tapRow(core, 5, false);
        Activity brands = next(core);
        // Tapping the shopping tile has created a Draft order for the logged-in customer, whose id
        // reaches the brands screen as the id extra.
        Order draft = order();
        assertEquals("Draft", draft.getStatus());
        assertEquals(101, draft.getCustomer_account_id());
        assertEquals(draft.getId(), brands.getIntent().getLongExtra("id", -1));
        assertEquals(3, list(brands).getAdapter().getItemCount());

        tapRow(brands, 0, false);
        final Activity products = next(brands);
        assertEquals("Cooking Fat (2)", text(products, R.id.products_title));
        assertEquals("FM500", cell(products, 0, R.id.sku));
        assertEquals("Kes 2880.0", cell(products, 0, R.id.price));
        // The product image arrives asynchronously, so the test polls until the bitmap's centre
        // pixel has the expected colour.
        await(() -> {
            Drawable image = ((ImageView) row(products, 0).findViewById(R.id.product_image)).getDrawable();
            Bitmap bitmap = image instanceof BitmapDrawable ? ((BitmapDrawable) image).getBitmap() : null;
            return bitmap != null && bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == 0xFFE8B923;
        });

        // "fry mate 5" leaves one product and "fry mate" both, so the match is on the name
        // regardless of case.
        search(products, "fry mate 5");
        assertEquals(1, list(products).getAdapter().getItemCount());
        search(products, "fry mate");
        assertEquals(2, list(products).getAdapter().getItemCount());

        assertTrue(cart(products, "100", "50") instanceof OrderSummaryActivity);
        assertEquals(2, items(draft.getId()).size());
        // 100 cartons at 2880 give 288000.
        assertEquals(288000, items(draft.getId()).get(0).getTotal_cost(), 0);
        // Only the first row is retyped, to 120; that item is updated and the second keeps its
        // line, so the count stays 2.
        cart(products, "120");
        assertEquals(2, items(draft.getId()).size());
        assertEquals(120, items(draft.getId()).get(0).getCartons());

        click(products, R.id.shop);
        assertTrue(next(products) instanceof ProductsBrandsActivity);
        // Reopening the tile reuses the same draft instead of creating a second order.
        tapRow(core, 5, false);
        assertEquals(draft.getId(), next(core).getIntent().getLongExtra("id", -1));
        assertEquals(1, realm().where(Order.class).findAll().size());
    }

    @Test
    public void noDraftAndNoCustomerStartsNothing() throws Exception {
        Activity core = loggedIn();
        // With no customer stored, neither the shopping tile nor the orders screen's fab starts
        // anything or creates an order.
        tapRow(core, 5, false);
        tapRow(core, 4, false);
        Activity orders = next(core);
        click(orders, R.id.fab);
        assertNull(shadowOf(core).getNextStartedActivity());
        assertNull(shadowOf(orders).getNextStartedActivity());
        assertEquals(0, realm().where(Order.class).findAll().size());
    }

    @Test
    public void productDetailsShowAndSaveTheOrderQuantity() throws Exception {
        Activity products = products();
        // A first cart of 3 creates the order and its line, which the details screen then shows as
        // its units.
        cart(products, "3");
        long orderId = order().getId();
        tapRow(products, 0, false);
        Activity details = next(products);
        assertTrue(details instanceof ProductDetailsActivity);
        assertEquals("ORDER# " + order().getOrder_number(), text(details, R.id.title));
        assertEquals("Fry Mate 500g x 24", text(details, R.id.product_name));
        assertEquals("Kes 2880.0", text(details, R.id.price));
        assertEquals("3", text(details, R.id.units));

        // add raises the units to 4, which shop saves: 4 × 2880 = 11520.
        click(details, R.id.add);
        click(details, R.id.shop);
        assertTrue(next(details) instanceof ProductsBrandsActivity);
        assertEquals(4, items(orderId).get(0).getCartons());
        assertEquals(11520, items(orderId).get(0).getTotal_cost(), 0);

        // Neither 0 nor an empty value is saved: the line keeps 4 cartons and the cart still
        // opens.
        type(details, R.id.units, "0");
        click(details, R.id.shop);
        type(details, R.id.units, "");
        menu(details, R.id.action_cart);
        assertEquals(4, items(orderId).get(0).getCartons());
        assertTrue(next(details) instanceof OrderSummaryActivity);
    }

    @Test
    public void itemTotalsKeepTheCentsOfTheCostPrice() throws Exception {
        Activity products = products();
        realm().beginTransaction();
        // With a cost price of 12.25 totals keep their cents: 3 × 12.25 = 36.75 and 5 × 12.25 =
        // 61.25.
        realm().where(Product.class).equalTo("item_id", 1001).findFirst().setCost_price(12.25);
        realm().commitTransaction();
        cart(products, "3");
        long orderId = order().getId();
        assertEquals(36.75, items(orderId).get(0).getTotal_cost(), 0);
        Activity summary = cart(products, "5");
        assertEquals(61.25, items(orderId).get(0).getTotal_cost(), 0);

        tapRow(summary, 0, false);
        // Item 1 of the row's dialog edits the line through a second dialog with a cartons field:
        // 7 × 12.25 = 85.75.
        pick(1);
        ((TextView) dialog().findViewById(R.id.cartons)).setText("7");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(85.75, items(orderId).get(0).getTotal_cost(), 0);

        tapRow(products, 0, false);
        Activity details = next(products);
        // Two adds on the details screen take 7 cartons to 9: 9 × 12.25 = 110.25.
        click(details, R.id.add);
        click(details, R.id.add);
        click(details, R.id.shop);
        assertEquals(110.25, items(orderId).get(0).getTotal_cost(), 0);
    }

    @Test
    public void summaryEditsAndDeletesItemsThenChecksOut() throws Exception {
        Activity summary = cart(products(), "100", "50");
        assertEquals("Fry Mate 1kg x 12", cell(summary, 0, R.id.item_name));
        // The summary lists the 1 kg item first; 100 × 2880 = 288000 for the 500 g line plus
        // 138000 for 50 of the other gives 426,000, and 100 × 24 × 0.5 kg + 50 × 12 × 1 kg = 1800
        // kg gives 1.8.
        assertEquals("426,000", text(summary, R.id.order_total));
        assertEquals("1.8", text(summary, R.id.tonnage_weight));

        tapRow(summary, 1, false);
        pick(1);
        TextView cartons = (TextView) dialog().findViewById(R.id.cartons);
        cartons.setText("");
        // An empty carton count sets the cartons_empty_warning error and keeps the dialog open.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(summary.getString(R.string.cartons_empty_warning),
                ((TextInputLayout) dialog().findViewById(R.id.cartons_wrapper)).getError());
        assertTrue(dialog().isShowing());
        cartons.setText("20");
        press(AlertDialog.BUTTON_POSITIVE);
        // Row 1 is the 500 g line, now 20 × 2880 = 57600, plus 138000 gives 195,600.
        assertEquals("195,600", text(summary, R.id.order_total));

        tapRow(summary, 0, false);
        // Item 0 of the row's dialog deletes the line after the positive button, leaving only
        // 57,600.
        pick(0);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, list(summary).getAdapter().getItemCount());
        assertEquals("57,600", text(summary, R.id.order_total));

        click(summary, R.id.checkout);
        Activity checkout = next(summary);
        assertTrue(checkout instanceof OrderCheckoutActivity);
        assertEquals(order().getId(), checkout.getIntent().getLongExtra("id", -1));
    }

    @Test
    public void confirmedOrderIsSentAndMarkedProcessed() throws Exception {
        Activity summary = cart(products(), "100", "50");
        String number = order().getOrder_number();
        click(summary, R.id.checkout);
        Activity checkout = next(summary);
        assertEquals("500,000", text(checkout, R.id.credit_limit));
        assertEquals("374,600", text(checkout, R.id.available_balance));

        // Confirming marks the order Processing and opens the orders list; runServices lets
        // OrdersService send it, after which it reads Processed and carries number 40002.
        click(checkout, R.id.confirm);
        assertEquals("Processing", order().getStatus());
        assertTrue(next(checkout) instanceof OrdersActivity);
        runServices();
        await(() -> "Processed".equals(order().getStatus()));
        assertEquals("40002", order().getOrder_number());
        // The ERP keeps the app's own order number as source_document_no, with one line for each
        // item.
        JsonObject sent = erp.table("SalesOrderEntity").get(0);
        assertEquals(number, sent.get("source_document_no").getAsString());
        assertEquals(2, sent.getAsJsonArray("SalesOrderLinesEntity").size());
    }

    @Test
    public void orderWithAnItemMissingFromTheCatalogueWaitsThenIsSentAsWritten() throws Exception {
        // The catalogue lacks item 1001, so OrdersService holds the order; the line's name is
        // given non-ASCII characters to check that they reach the ERP unchanged.
        processingOrderWithoutItsProduct();
        realm().beginTransaction();
        items(0).get(0).setItem_name("Kimbo Cr\u00e8me 500g \u00d7 24");
        realm().commitTransaction();
        Robolectric.buildService(OrdersService.class).create().startCommand(0, 1);
        // Waits until OrdersService is sleeping with the order still unsent.
        await(() -> sleeping("OrdersService"));

        realm().beginTransaction();
        Product product = new Product();
        product.setItem_id(1001);
        // Once a Product with item_id 1001 is stored the order is sent, and the line keeps its own
        // name, since this product has none.
        realm().copyToRealm(product);
        realm().commitTransaction();
        await(() -> "Processed".equals(order().getStatus()));
        synchronized (erp) {
            JsonObject line = erp.table("SalesOrderEntity").get(0).getAsJsonArray("SalesOrderLinesEntity").get(0).getAsJsonObject();
            assertEquals("Kimbo Cr\u00e8me 500g \u00d7 24", line.get("item").getAsString());
        }
    }

    @Test
    public void destroyedOrdersServiceEndsItsLoop() throws Exception {
        processingOrderWithoutItsProduct();
        ServiceController<OrdersService> service = Robolectric.buildService(OrdersService.class).create().startCommand(0, 1);
        await(() -> sleeping("OrdersService"));
        // The service is destroyed while sleeping; the wait passes only once its loop has ended.
        service.destroy();
        await(() -> !alive("OrdersService"));
    }

    @Test
    public void closedAndEmptyOrdersAreRefused() throws Exception {
        Activity products = products();
        Activity summary = cart(products, "2");
        // With the order Processing, shop on the products screen is refused with a Snackbar and
        // starts nothing.
        setStatus("Processing");
        click(products, R.id.shop);
        assertEquals("This order is already Processing", snackbar(products));
        assertNull(shadowOf(products).getNextStartedActivity());

        // Processed refuses checkout, row taps and the checkout screen's confirm, each with its
        // own wording.
        setStatus("Processed");
        click(summary, R.id.checkout);
        assertEquals("This order is already processed!", snackbar(summary));
        tapRow(summary, 0, false);
        assertEquals("This order is already Processed.", snackbar(summary));
        assertNull(shadowOf(summary).getNextStartedActivity());
        // The checkout screen is started directly because the summary refused to open it.
        Activity checkout = start(new Intent(app(), OrderCheckoutActivity.class).putExtra("id", order().getId()));
        click(checkout, R.id.confirm);
        assertEquals("This order is already processed!", snackbar(checkout));

        // Back to Draft but with no items, confirm is refused and the status stays Draft.
        setStatus("Draft");
        realm().beginTransaction();
        items(order().getId()).deleteAllFromRealm();
        realm().commitTransaction();
        click(checkout, R.id.confirm);
        assertEquals("Cannot confirm an empty order!!", snackbar(checkout));
        assertEquals("Draft", order().getStatus());
        assertNull(shadowOf(checkout).getNextStartedActivity());
    }

    @Test
    public void resentOrderKeepsItsFirstNumber() throws Exception {
        cart(products(), "2");
        String number = order().getOrder_number();
        // Two passes send the same order under the same local number; the ERP ends with a single
        // sales order, and each pass gives the order 40002.
        for (int pass = 0; pass < 2; pass++) {
            realm().beginTransaction();
            order().setStatus("Processing");
            order().setOrder_number(number);
            realm().commitTransaction();
            Robolectric.buildService(OrdersService.class).create().startCommand(0, 1);
            await(() -> "Processed".equals(order().getStatus()));
            assertEquals("40002", order().getOrder_number());
        }
        assertEquals(1, erp.table("SalesOrderEntity").size());
        assertEquals(3, erp.table("DeliveryNoteEntity").size());
    }

    @Test
    public void ordersListSearchesOpensAndDeletesOnlyEmptyOrders() throws Exception {
        Activity core = loggedIn();
        // Order 0 is Processed with one 10-carton line worth 28800 and order 1 is an empty Draft;
        // the higher id comes first in the list.
        store(0, "400123", "Processed", 10);
        store(1, "400456", "Draft");
        tapRow(core, 4, false);
        Activity orders = next(core);
        assertEquals("Orders (2)", text(orders, R.id.orders_title));
        assertEquals("#400456", cell(orders, 0, R.id.order_delivery_number));
        assertEquals("28,800", cell(orders, 1, R.id.amount_or_status));
        // "4001" matches only 400123, while "400" matches both.
        search(orders, "4001");
        assertEquals(1, list(orders).getAdapter().getItemCount());
        search(orders, "400");
        assertEquals(2, list(orders).getAdapter().getItemCount());

        tapRow(orders, 1, false);
        Intent summary = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderSummaryActivity.class.getName(), summary.getComponent().getClassName());
        // Row 1 opens the summary of order 0 under orderId, while the fab carries the draft's id 1
        // under id, reusing that draft.
        assertEquals(0, summary.getLongExtra("orderId", -1));
        click(orders, R.id.fab);
        assertEquals(1, shadowOf(orders).getNextStartedActivity().getLongExtra("id", -1));

        // A long press selects an order; deleting one with items is refused, while the empty draft
        // is removed after the dialog's positive button.
        tapRow(orders, 1, true);
        click(orders, R.id.action_delete);
        assertEquals(orders.getString(R.string.cannot_delete_order_with_items), snackbar(orders));
        tapRow(orders, 0, true);
        click(orders, R.id.action_delete);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, realm().where(Order.class).findAll().size());
        assertEquals("Orders ( 1 )", text(orders, R.id.orders_title));
    }

    @Test
    public void orderSummaryFragmentShowsItemsAndTotal() throws Exception {
        // Order 7 with lines of 2 and 3 cartons: 5760 + 8640 = 14,400.
        store(7, "400789", "Draft", 2, 3);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderSummaryFragment fragment = OrderSummaryFragment.newInstance();
        Bundle args = new Bundle();
        args.putLong("orderId", 7);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("DRAFT", text(host, R.id.order_status));
        assertEquals("14,400", text(host, R.id.order_total));
        assertEquals(2, list(host).getAdapter().getItemCount());
        // Row 0 is the 3-carton line, the one stored second.
        assertEquals("Cartons: 3", cell(host, 0, R.id.cartons));
    }
}
