/*
 * Shows one stored order: its number, status, line items, money total and summed weight, plus
 * contact details taken from the first stored User. onCreate loads the order named by the
 * "orderId" extra and wires row taps. onResume calls queryItems, which rebuilds the list and
 * totals from the local Realm database each time the screen returns to the front. Rows of a
 * "Draft" order can be deleted or have their carton count edited through dialogs. Every change is
 * written in a Realm transaction and then shown by calling queryItems again. The Realm instance
 * opened in onCreate is shared by all methods and closed in onDestroy.
 */
package com.fenvalio.main.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvalio.main.R;
import com.fenvalio.main.adapters.OrderProductsAdapter;
import com.fenvalio.main.db.Order;
import com.fenvalio.main.db.OrderItem;
import com.fenvalio.main.db.Product;
import com.fenvalio.main.db.User;
import com.fenvalio.main.helpers.DividerItemDecorator;
import com.fenvalio.main.helpers.RecyclerItemClickListener;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.models.ItemObject;
import com.fenvalio.main.ui.SalesLifeEditText;
import com.fenvalio.main.ui.SalesLifeTextView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotated view fields are filled by ButterKnife.bind in onCreate, so they are null before
 * that call.
 */
public class OrderSummaryActivity extends AppCompatActivity {

    @BindView(R.id.order_title)
    SalesLifeTextView mTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.no_items)
    TextView mNoSaleItems;
    @BindView(R.id.order_total)
    SalesLifeTextView mTotals;
    @BindView(R.id.order_status)
    SalesLifeTextView mStatus;
    @BindView(R.id.item_status)
    ImageView mStatusIcon;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.tonnage_weight)
    SalesLifeTextView mWeight;
    @BindView(R.id.customer_name)
    SalesLifeTextView mCustomerName;
    @BindView(R.id.customer_location)
    SalesLifeTextView mLocation;
    @BindView(R.id.customer_phone)
    SalesLifeTextView mPhone;
    @BindView(R.id.customer_email)
    SalesLifeTextView mEmail;
    /**
     * Opened in onCreate and closed in onDestroy; the Order, User and OrderItem objects read
     * through it are only usable while it is open.
     */
    private Realm realm;
    /**
     * Primary key of the shown order, read from the launching intent and passed on as the "id"
     * extra to checkout and shopping screens.
     */
    private long orderId;
    /**
     * Replaced by a new adapter on every queryItems call, so row positions passed to the click
     * listener index the newest list.
     */
    private OrderProductsAdapter adapter;
    private List<ItemObject> allItems;
    private Order order;
    /**
     * Inputs of whichever edit or callback dialog was built last; stored as fields so the button
     * listeners can read and mark them.
     */
    private SalesLifeEditText cartonsReference, phoneNumber;
    private TextInputLayout cartonsWrapper, phoneNumberWrapper;
    /**
     * First stored User; showRequestCallback reads its phone number to prefill the dialog.
     */
    private User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has just installed
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Must run after setContentView so the annotated fields can be looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        realm = Realm.getDefaultInstance();
        user = realm.where(User.class).findFirst();
        Intent intent = getIntent();
        User user = realm.where(User.class).findFirst();
        mCustomerName.setText(user.getTitle());
        mLocation.setText(user.getLatitude());
        mPhone.setText(user.getPhone());
        mEmail.setText(user.getEmail());
        // The caller must supply a long "orderId" extra; getExtras would be null without any
        // extras at all.
        orderId = intent.getExtras().getLong("orderId");

        // Expects an Order with this id to exist, since its fields are read right away.
        order = realm.where(Order.class).equalTo("id", orderId).findFirst();
        mTitle.setText("Order# " + order.getOrder_number());

        String status = order.getStatus();

        // "Draft" and "Pending" share the pending icon, and any status other than the three
        // listed, such as "Processed", gets the complete icon.
        switch (status) {
            case  "Draft":
            case "Pending":
                mStatusIcon.setImageResource(R.drawable.pending);
                break;
            case "Processing":
                mStatusIcon.setImageResource(R.drawable.processing);
                break;
            default:
                mStatusIcon.setImageResource(R.drawable.complete);
                break;
        }
        mStatus.setText(order.getStatus());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        // Tells the RecyclerView that content changes will not resize it, which lets it skip some
        // layout passes.
        mRecycler.setHasFixedSize(true);

        mRecycler.addItemDecoration(
                new DividerItemDecorator(this, LinearLayoutManager.VERTICAL));

        mRecycler.addOnItemTouchListener(
                new RecyclerItemClickListener(OrderSummaryActivity.this, mRecycler, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        // The status is read at tap time, so only rows of an order still in
                        // "Draft" open the delete or edit menu; any other status gives a snackbar
                        // naming it.
                        if( order.getStatus().equals("Draft") ) {
                            pickAction(adapter.getSalesItem(position).getId(), position);
                        }else{
                            Util.showSnackBar(OrderSummaryActivity.this, mCoordinatorLayout, String.format("This order is already %s.", order.getStatus()));
                        }
                    }

                    @Override public void onItemLongClick(View view, int position) {
                    }
                })
        );

    }

    @Override
    protected void onResume(){
        super.onResume();
        // Runs on first display and again after returning from another screen, so items added or
        // changed elsewhere show up here.
        queryItems();
    }

    /**
     * Builds one ItemObject per OrderItem of this order, sorted by id descending. It also sums
     * cost and weight, then swaps in a new adapter and toggles the empty message. The money total
     * is formatted with "#,###".
     */
    private void queryItems(){
        allItems = new ArrayList<>();

        RealmResults<OrderItem> results = realm.where(OrderItem.class).equalTo("order_id", order.getId()).findAllSorted("id", Sort.DESCENDING);
        double totals = 0, tonnage = 0;

        if( !results.isEmpty()){

            for (OrderItem orderItem : results) {

                String formattedTotal = Util.formatMoney("#,###", orderItem.getTotal_cost());
                // The pieces label is always "Pieces: 0", and the unit cost is shown unformatted
                // after "@".
                allItems.add(new ItemObject(orderItem.getId(), orderItem.getItem_name(), ""+formattedTotal, "Cartons: "+orderItem.getCartons(), "Pieces: 0", "@"+orderItem.getUnit_cost()));

                Product product = realm.where(Product.class).equalTo("item_id", orderItem.getItem_id()).findFirst();
                // Weight is the product's size string parsed as a double times the carton count.
                // For example, size "500" with 4 cartons adds 2000. Double.parseDouble throws if
                // the size is not numeric.
                tonnage += Double.parseDouble(product.getProduct_size()) * orderItem.getCartons();

                totals += orderItem.getTotal_cost();
            }
        }

        // Dividing by 1000 and rounding to 3 places turns a summed 2350 into "2.35" in the weight
        // field.
        double tonnes = tonnage / 1000;
        mWeight.setText(""+Util.round(tonnes, 3));

        // A new adapter is built instead of updating the old one, so the notifyDataSetChanged that
        // follows only repeats what setAdapter already triggers.
        adapter = new OrderProductsAdapter(allItems);
        mRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The empty-list message shows only when there is no row, e.g. after the last one is deleted.
        if( adapter.getItemCount() != 0 ) {
            mNoSaleItems.setVisibility(View.GONE);
            mRecycler.setVisibility(View.VISIBLE);
        }else {
            mNoSaleItems.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.GONE);
        }

        mTotals.setText(""+Util.formatMoney("#,###", totals));
    }

    /**
     * Reads the order again before checking it, so a status stored elsewhere is seen. Only
     * "Processed" blocks checkout.
     */
    @OnClick(R.id.checkout)
    public void onCheckout(){

        Order order = realm.where(Order.class).equalTo("id", orderId).findFirst();
        if( order.getStatus().equals("Processed")){
            Util.showSnackBar(this, mCoordinatorLayout, "This order is already processed!");
        }else {
            Intent intent = new Intent(OrderSummaryActivity.this, OrderCheckoutActivity.class);
            intent.putExtra("id", orderId);
            startActivity(intent);
        }

    }

    @OnClick(R.id.chat)
    public void onChat(){
        startActivity(new Intent(this, ChatActivity.class));
    }

    @OnClick(R.id.shop)
    public void onShop(){
        // Adding products is refused for both "Processed" and "Processing" orders, unlike
        // checkout, which refuses only "Processed".
        if( !order.getStatus().equals("Processed") && !order.getStatus().equals("Processing")) {
            Intent intent = new Intent(OrderSummaryActivity.this, ProductsBrandsActivity.class);
            intent.putExtra("id", orderId);
            startActivity(intent);
        }else {
            Util.showSnackBar(this, mCoordinatorLayout,String.format("This order is already %s", order.getStatus()));
        }
    }
    /**
     * Shows a list dialog whose choice is matched by comparing the chosen label with the same
     * string resources. id is the OrderItem primary key and position is the tapped row.
     */
    private void pickAction(final long id, final int position) {

        final CharSequence[] items = new CharSequence[]{getString(R.string.delete_item), getString(R.string.edit_item), getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.pick_action));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (items[which].equals(getString(R.string.delete_item))) {

                    RealmResults<OrderItem> results = realm.where(OrderItem.class).equalTo("id", id).findAll();
                    // Reading index 0 assumes the tapped item still exists; get(0) on an empty
                    // result would throw.
                    int itemId = results.get(0).getItem_id();

                    confirmDeleteAction(results, position, itemId);



                } else if (items[which].equals(getString(R.string.edit_item))) {

                    showEditDialog(id);

                }else if (items[which].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
    /**
     * The dialog is not cancelable, so it closes only through DELETE or NO. Deleting removes every
     * OrderItem in results inside one transaction.
     */
    private void confirmDeleteAction(final RealmResults<OrderItem> results, final int position, final int itemId) {

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.delete_order_title))
                .setMessage(getString(R.string.order_item_delete_confirm))
                .setCancelable(false)
                .setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        realm.beginTransaction();
                        results.deleteAllFromRealm();

                        realm.commitTransaction();
                        adapter.notifyItemRemoved(position);
                        adapter.notifyDataSetChanged();

                        // queryItems replaces the adapter, so the list, weight, total and empty
                        // message all match the database after the delete.
                        queryItems();

                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }
    /**
     * Uses the same dialog pattern as showRequestCallback. The positive button gets an empty
     * listener at build time and is overridden after show(). That way a failed check leaves the
     * dialog open instead of auto-dismissing it.
     */
    private void showEditDialog(long id) {

        final OrderItem item = realm.where(OrderItem.class).equalTo("id", id).findFirst();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View customTitle = inflater.inflate(R.layout.custom_title, null);
        SalesLifeTextView title = customTitle.findViewById(R.id.title);
        title.setText(getString(R.string.edit_sale_item));

        View dialogView = inflater.inflate(R.layout.edit_cartons, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCustomTitle(customTitle);

        cartonsReference = dialogView.findViewById(R.id.cartons);
        // Prefills the current carton count so the user edits rather than retypes it.
        cartonsReference.setText(""+item.getCartons());

        cartonsWrapper = dialogView.findViewById(R.id.cartons_wrapper);

        dialogBuilder.setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        dialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        // getButton returns the button only after show() has been called, so this must follow
        // alertDialog.show().
        Button updateButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        updateButton.setOnClickListener(new ItemEditClickListener(alertDialog, item));
    }
    /**
     * Holds the dialog and the managed OrderItem being edited. The input views are read from the
     * activity fields set by showEditDialog.
     */
    private class ItemEditClickListener implements View.OnClickListener {

        private final Dialog dialog;
        private final OrderItem item;

        ItemEditClickListener(Dialog dialog, OrderItem item) {
            this.dialog = dialog;
            this.item = item;
        }
        @Override
        public void onClick(View v) {

            String cartons = cartonsReference.getText().toString().trim();

            // An empty entry sets an error on the wrapper and returns without closing the dialog,
            // so the user can correct it.
            if (cartons.equals("")) {
                cartonsWrapper.setError(getString(R.string.cartons_empty_warning));
                cartonsWrapper.setErrorEnabled(true);
                return;
            }
            // Integer.parseInt throws NumberFormatException on text that is not a whole number.
            int cartonCount = Integer.parseInt(cartons);

            dialog.dismiss();

            final Product product = realm.where(Product.class).equalTo("item_id", item.getItem_id()).findFirst();

            realm.beginTransaction();
            item.setCartons(cartonCount);

            // The new total comes from the product's cost price, not the item's stored unit cost,
            // rounded to cents. For example, 3 cartons at 12.345 gives 37.035, and round(3703.5) /
            // 100 is 37.04.
            double totals = Math.round(cartonCount * product.getCost_price() * 100) / 100D;
            item.setTotal_cost(totals);
            realm.commitTransaction();

            // Refreshes the list, weight and total so the edited row shows its new figures.
            queryItems();

        }
    }
    private void updateUi() {
        queryItems();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.chatting_menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up starts SalesLifeCore as a new activity instead of finishing this one.
                startActivity(new Intent(OrderSummaryActivity.this, SalesLifeCore.class));
                res = true;
                break;
            case R.id.action_call:
                showRequestCallback();
                res = true;
                break;
            default:
                res = super.onOptionsItemSelected(item);
                break;
        }
        return res;
    }
    /**
     * Prefills the stored user's phone number. Like showEditDialog, it overrides the positive
     * button after show() so that validation can keep the dialog open.
     */
    private void showRequestCallback() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View customTitle = inflater.inflate(R.layout.custom_title, null);
        SalesLifeTextView title = customTitle.findViewById(R.id.title);
        title.setText(getString(R.string.request_call));

        View dialogView = inflater.inflate(R.layout.request_call_layout, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCustomTitle(customTitle);

        phoneNumber = dialogView.findViewById(R.id.phone_number);
        phoneNumber.setText(""+user.getPhone());

        phoneNumberWrapper = dialogView.findViewById(R.id.phone_number_wrapper);

        dialogBuilder.setPositiveButton(getString(R.string.request), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        dialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        Button requestButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        requestButton.setOnClickListener(new CallBackEditListener(alertDialog));
    }
    private class CallBackEditListener implements View.OnClickListener {

        private final Dialog dialog;

        CallBackEditListener(Dialog dialog) {
            this.dialog = dialog;
        }
        @Override
        public void onClick(View v) {

            String phone = phoneNumber.getText().toString().trim();

            // Empty input and input shorter than 6 characters each set their own error and keep
            // the dialog open. Only a number of 6 or more characters dismisses it and shows the
            // snackbar.
            if (phone.equals("")) {
                phoneNumberWrapper.setError(getString(R.string.empty_phone_warning));
                phoneNumberWrapper.setErrorEnabled(true);
                return;
            }else if( phone.length() < 6){
                phoneNumberWrapper.setError(getString(R.string.invalid_phone_warning));
                phoneNumberWrapper.setErrorEnabled(true);
                return;
            }

            dialog.dismiss();
            Util.showSnackBar(OrderSummaryActivity.this, mCoordinatorLayout, "Phone call requested successfully!");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing here invalidates order and user, so no callback may touch them after
        // destruction.
        realm.close();
    }
}
