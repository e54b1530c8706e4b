/*
 * Lists every stored order, newest id first, with a money total and a tonnage worked out from each
 * order's order items, and lets the user open, search, delete or start an order. onResume rebuilds
 * the list through queryOrders, which turns each Order into an OrderItemObject row and attaches a
 * new adapter, then starts OrdersService when NetworkResolver reports a connection. A long-press
 * stores the row position and view in fields that the action-mode callback later reads for delete
 * and resets when the mode closes. One Realm instance, opened in onCreate and closed in onDestroy,
 * serves every query and write.
 */
package com.fenvalio.main.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvalio.main.R;
import com.fenvalio.main.adapters.OrderItemsAdapter;
import com.fenvalio.main.db.Customer;
import com.fenvalio.main.db.Order;
import com.fenvalio.main.db.OrderItem;
import com.fenvalio.main.db.Product;
import com.fenvalio.main.helpers.DividerItemDecorator;
import com.fenvalio.main.helpers.NetworkResolver;
import com.fenvalio.main.helpers.RecyclerItemClickListener;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.models.OrderItemObject;
import com.fenvalio.main.services.OrdersService;
import com.fenvalio.main.ui.SalesLifeTextView;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * This class handles the display of a listview of available orders
 * and an FAB which allows user to create a new Order
 *
 * OrderItemsAdapter - shows the list of orders
 * RecyclerItemClickListener - navigates the user to an order summary when an
 * Individual Order is selected
 * FloatingActionButton - Create a New order
 */
public class OrdersActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.recycler) RecyclerView mRecyclerView;

    @BindView(R.id.orders_title) SalesLifeTextView mTitle;

    @BindView(R.id.no_orders) SalesLifeTextView mNoOrders;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;

    /**
     * All orders sorted by descending id, replaced on each queryOrders call.
     */
    private RealmResults<Order> mOrders;

    private Realm realm;

    /**
     * Full list of display rows built by queryOrders; search filtering always starts from this
     * list rather than from the adapter.
     */
    private List<OrderItemObject> mOrderItemObjects;

    /**
     * Replaced on every queryOrders call and attached to the RecyclerView there.
     */
    private OrderItemsAdapter ordersItemsAdapter;

    /**
     * Non-null while the contextual action bar opened by a long-press is showing;
     * onDestroyActionMode sets it back to null.
     */
    private ActionMode currentActionMode;

    /**
     * Adapter position captured at long-press time and read by the delete action.
     */
    private int selectedItemPosition;

    /**
     * Row highlighted on long-press; onDestroyActionMode restores its background.
     */
    private LinearLayout selectedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Fills the @BindView fields from the inflated layout, so it must run after
        // setContentView; the fields are null before it.
        ButterKnife.bind(this);

        // Every query and transaction in this activity runs on this instance, on the main thread.
        realm = Realm.getDefaultInstance();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecorator(this, LinearLayoutManager.VERTICAL));
        //Handle the navigation to the selected item order details
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,
                mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(OrdersActivity.this, OrderSummaryActivity.class);
                // The adapter item's id is the order's Realm id, which OrderSummaryActivity
                // receives under the orderId extra.
                intent.putExtra("orderId", ordersItemsAdapter.getItem(position).getId());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // The position, the highlight and the action mode are set only when no action mode
                // is active, so a long-press during an open mode keeps the highlighted row as the
                // one a delete targets.
                if (currentActionMode == null){
                    selectedItemPosition = position;
                    // The cast requires the row's root view to be a LinearLayout; any other root
                    // type throws ClassCastException here.
                    selectedView = (LinearLayout) view;
                    selectedView.setBackgroundColor(ContextCompat.getColor(OrdersActivity.this,
                            R.color.cyan));
                    currentActionMode = startSupportActionMode(modeCallBack);
                    view.setSelected(true);
                }
            }

        }));


        //FAB actions
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first stored Customer, or null when none is stored; with no draft and no
                // customer the click does nothing.
                Customer customer = realm.where(Customer.class).findFirst();
                //Only a single draft should be allowed
                RealmResults<Order> orders = realm.where(Order.class).equalTo("status", "Draft")
                        .findAllSorted("id", Sort.ASCENDING);
                // With one or more drafts present, the draft with the highest id is reopened
                // instead of creating another order.
                if(!orders.isEmpty()){
                    Intent intent = new Intent(OrdersActivity.this, ProductsBrandsActivity.class);
                    intent.putExtra("id", orders.last().getId());
                    startActivity(intent);
                }else{
                    if(customer != null){
                        Order order = new Order();
                        // The new id is one past the highest stored order id, or 0 for the first
                        // order; for example, with ids 0, 1 and 4 stored the new order gets 5.
                        RealmResults<Order> allOrders = realm.where(Order.class).findAllSorted("id");
                        if (allOrders.isEmpty()) {
                            order.setId(0);
                        } else {
                            long lastOrderId = allOrders.last().getId();
                            order.setId(lastOrderId + 1);
                        }
                        order.setStatus("Draft");
                        order.setCustomer_name(customer.getAccount());
                        order.setCustomer_account_id(customer.getAccount_id());
                        order.setLpo_ref_no("1");
                        order.setOrder_number(""+ Util.generateSixDigitNumber());
                        order.setOrder_date(Util.getCurrentDate());
                        order.setCurrent_balance(0);
                        order.setCredit_limit(0);
                        order.setNarration("none");
                        // copyToRealm must run inside a transaction; the managed copy it returns
                        // supplies the id passed to ProductsBrandsActivity.
                        realm.beginTransaction();
                        Order managedOrder = realm.copyToRealm(order);
                        realm.commitTransaction();
                        Intent intent = new Intent(OrdersActivity.this, ProductsBrandsActivity.class);
                        intent.putExtra("id", managedOrder.getId());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void onResume (){
        super.onResume();
        // Rebuilding on every resume makes orders created or changed on other screens appear when
        // the user returns here.
        queryOrders();
        //Call our sync service only if we have an internet connection
        NetworkResolver networkResolver = new NetworkResolver(this);
        // OrdersService is started only when a connection is reported; offline the list shows
        // local data only.
        if(networkResolver.isConnected()){
            Intent intent = new Intent(this, OrdersService.class);
            startService(intent);
        }
    }

    /**
     * Drives the contextual action bar opened by a long-press; only the delete item acts on the
     * stored row, while feedback and edit just close the mode.
     */
    private ActionMode.Callback modeCallBack = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.setTitle(getResources().getString(R.string.actions));
            mode.getMenuInflater().inflate(R.menu.actions_menu, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()){
                case R.id.action_feedback:
                    mode.finish();
                    break;
                case R.id.action_edit:
                    mode.finish();
                    break;
                case R.id.action_delete:
                    // After the delete, finish triggers onDestroyActionMode, which clears
                    // currentActionMode and the highlight so the next long-press can open a new
                    // mode.
                    handleDelete(selectedItemPosition);
                    mode.finish();
                    break;
                default:
                    // Unknown items return false so the click is treated as unhandled.
                    return false;
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            currentActionMode = null;
            if(selectedView != null){
                selectedView.setBackgroundColor(ContextCompat.getColor(OrdersActivity.this, R.color.main_background));
            }
        }
    };

    /**
     * Only an order with no order items can be deleted; otherwise a snackbar explains why. For an
     * empty order the matching Order rows are fetched by id and passed to the confirmation dialog,
     * which does the delete.
     */
    private void handleDelete(int selectedItemPosition) {
        long orderId = ordersItemsAdapter.getItem(selectedItemPosition).getId();
        RealmQuery<OrderItem> query = realm.where(OrderItem.class).equalTo("order_id", orderId);
        RealmResults<OrderItem> results = query.findAll();
        if(results.size() == 0){
            final RealmResults<Order> orders = realm.where(Order.class).equalTo("id", orderId).findAll();
            if(orders != null) {
                confirmDeleteAction(orders, selectedItemPosition);
            }
        }else{
            Util.showSnackBar(this, mCoordinatorLayout, getString(R.string.cannot_delete_order_with_items));
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so the user must choose DELETE or
     * NO.
     */
    private void confirmDeleteAction(final RealmResults<Order> orders, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.confirm_delete_order));
        builder.setMessage(getString(R.string.delete_order_desc));
        builder.setCancelable(false);
        builder.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which ) {
                // The Realm delete commits first; the row at the same position is then removed
                // from the adapter and animated out with notifyItemRemoved.
                realm.beginTransaction();
                orders.deleteAllFromRealm();
                realm.commitTransaction();
                ordersItemsAdapter.remove(position);
                ordersItemsAdapter.notifyItemRemoved(position);
                // When the last row is gone the activity finishes and restarts with its own intent
                // instead of updating the views in place.
                if(ordersItemsAdapter.getItemCount() == 0){
                    finish();
                    startActivity(getIntent());
                }
                // The count comes from the adapter after the removal, so 5 rows become "( 4 )".
                mTitle.setText(getString(R.string.title_activity_orders) + " ( " + ordersItemsAdapter.getItemCount() + " )");
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which ) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search, menu);

        // The search field opens as soon as the menu is built, and its text changes go to
        // onQueryTextChange in this activity.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        MenuItemCompat.expandActionView(searchItem);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint(getString(R.string.search_orders));
        searchView.setOnQueryTextListener( this );
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                // Up starts SalesLifeCore as a new activity instead of finishing this one.
                startActivity(new Intent(this, SalesLifeCore.class));
                break;
            // The SearchView handles its own input, so the item click is just consumed.
            case R.id.action_search:
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Builds one display row per order, newest id first, formats the money total with thousands
     * separators and the tonnage as text, then sets a new adapter and updates the title count.
     */
    private void queryOrders(){
        mOrderItemObjects = new ArrayList<>();
        mOrders = realm.where(Order.class).findAllSorted("id", Sort.DESCENDING);
        for (Order order : mOrders){
            // A fresh query per order is needed because computeOrderTotals adds an equalTo filter
            // to the query it receives; reusing one query would stack the filters of earlier
            // orders.
            RealmQuery<OrderItem> query = realm.where(OrderItem.class);
            double[] values = computeOrderTotals(query, order);
            double orderTotal = values[0];
            double tonnage = values[1];
            // A zero total shows as "0.0" without going through formatMoney.
            String theAmount = "0.0";
            if(orderTotal != 0) {
                theAmount = Util.formatMoney("#,###", orderTotal);
            }
            // Tonnage is shown as the raw double, so 1.25 gives "1.25 Tonnes".
            String theTonnage = tonnage+ " Tonnes";
            OrderItemObject object = new OrderItemObject(order.getId(),
                    theTonnage,
                    order.getOrder_date(), theAmount, order.getOrder_number(), order.getStatus(), order.getCustomer_account_id());
            mOrderItemObjects.add(object);
        }

        ordersItemsAdapter = new OrderItemsAdapter(mOrderItemObjects);
        mRecyclerView.setAdapter(ordersItemsAdapter);
        ordersItemsAdapter.notifyDataSetChanged();

        //Show the list instead of the empty message when there are orders
        if(ordersItemsAdapter.getItemCount() != 0){
            mNoOrders.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        //update title count
        mTitle.setText("Orders" +" (" +ordersItemsAdapter.getItemCount()+")");
    }

    /**
     * Sums total_cost over the order's items and, for each item whose Product is found by item_id,
     * adds product size times cartons to the tonnage; an item with no matching product adds money
     * but no weight. product_size must hold a numeric string, or Double.parseDouble throws
     * NumberFormatException. Returns money total at index 0 and tonnage at index 1.
     */
    private double[] computeOrderTotals(RealmQuery<OrderItem> query, Order order){
        final RealmResults<OrderItem> results = query.equalTo("order_id", order.getId()).findAll();
        double orderTotal = 0;
        double tonnage = 0;
        double[] values = new double[2];
        if(!results.isEmpty()){
            for(OrderItem orderItem : results){
                orderTotal += orderItem.getTotal_cost();
                Product product = realm.where(Product.class)
                        .equalTo("item_id", orderItem.getItem_id())
                        .findFirst();
                if(product != null) {
                    tonnage += Double.parseDouble(product.getProduct_size()) * orderItem.getCartons();
                }
            }
        }

        values[0] = orderTotal;
        // Tonnage is divided by 1000 and rounded to three places; for example sizes 0.5 and 2 with
        // 100 and 250 cartons give 50 + 500 = 550, stored as 0.55.
        values[1] = Util.round(tonnage / 1000, 3);

        return values;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText ) {
        // Clearing the text rebuilds the full list from Realm through queryOrders, which also
        // replaces the adapter.
        if (newText.equals("")) {
            queryOrders();
        }else {
            // The matching rows are passed to the adapter through animateTo, and the list scrolls
            // back to the top.
            final List<OrderItemObject> filteredModelList = filter(mOrderItemObjects, newText);
            ordersItemsAdapter.notifyDataSetChanged();
            mRecyclerView.setAdapter(ordersItemsAdapter);
            ordersItemsAdapter.animateTo(filteredModelList);
            mRecyclerView.scrollToPosition(0);
        }
        return true;
    }

    /**
     * Case-insensitive substring match on the order number only; for example the query "12" keeps
     * 481234 and 120000 but drops 345678. An empty query returns mOrderItemObjects itself,
     * whatever list was passed in.
     */
    private List<OrderItemObject> filter(List<OrderItemObject> models, String query) {
        query = query.toLowerCase();
        final List<OrderItemObject> filteredModelList = new ArrayList<>();
        if(query.equals("")){
            return mOrderItemObjects;
        }else {
            for (OrderItemObject model : models) {
                final String text = model.getOrderNumber().toLowerCase();
                if (text.contains(query)) {
                    filteredModelList.add(model);
                }
            }
            return filteredModelList;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches Realm.getDefaultInstance() in onCreate.
        realm.close();
    }
}
