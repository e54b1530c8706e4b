/*
 * Lists delivery notes from the default Realm, highest id first, as order-style rows that show
 * tonnage and status, and filters them by order number as the user types in a search view.
 * onCreate opens the Realm and sets up the list and its tap handling. Every onResume rebuilds the
 * rows through queryDeliveries, which sums each note's lines with computeDeliveryTotals and maps
 * its status code with resolveStatus. Search text changes narrow the rows held in
 * mDeliveryNotesObjects, and tapping a row opens DeliveryActivity with that note's id. The Realm
 * opened in onCreate is closed in onDestroy.
 */
package com.fenvalio.main.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvalio.main.R;
import com.fenvalio.main.adapters.OrderItemsAdapter;
import com.fenvalio.main.db.DeliveryNote;
import com.fenvalio.main.db.DeliveryNoteLine;
import com.fenvalio.main.db.Product;
import com.fenvalio.main.helpers.DividerItemDecorator;
import com.fenvalio.main.helpers.RecyclerItemClickListener;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.models.OrderItemObject;
import com.fenvalio.main.ui.SalesLifeTextView;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class DeliveriesActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    // Binding views
    @BindView(R.id.recycler) RecyclerView mRecyclerView;
    @BindView(R.id.deliveries_title) SalesLifeTextView mTitle;
    @BindView(R.id.no_deliveries) SalesLifeTextView mNoDeliveries;
    @BindView(R.id.coordinatorLayout) CoordinatorLayout mCoordinatorLayout;

    /**
     * Opened in onCreate and used by every query here, so queries must not run before onCreate or
     * after onDestroy.
     */
    private Realm realm;
    /**
     * Full row list from the last query; filtering always starts from this list, so clearing or
     * widening a search brings rows back.
     */
    private List<OrderItemObject> mDeliveryNotesObjects;
    private OrderItemsAdapter ordersItemsAdapter;
    private RealmResults<DeliveryNote> mDeliveries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliveries);

        // Setup the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Valid only after setSupportActionBar above; before that call there is no support action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Binding all the views we need!
        ButterKnife.bind(this);

        realm = Realm.getDefaultInstance();

        // Use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setHasFixedSize(true);

        // Add a item divider
        RecyclerView.ItemDecoration divider = new DividerItemDecorator(this, LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(divider);

        /**
         * Assign a touch listener to the recycler view
         */
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(DeliveriesActivity.this, DeliveryActivity.class);
                // The id comes from the adapter's item at the tapped position, so it matches the
                // row shown on screen.
                intent.putExtra("deliveryId", ordersItemsAdapter.getItem(position).getId());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Initialise the adapter with the data we fetched
        queryDeliveries();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        // Expands the search field as soon as the menu is created, without the user tapping the
        // icon.
        MenuItemCompat.expandActionView(searchItem);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint(getString(R.string.search_deliveries));
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            case android.R.id.home:
                // Return to the menu and start again
                startActivity(new Intent(this, SalesLifeCore.class));
                return true;

            case R.id.action_search:
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Query the list of deliveries
     */
    private void queryDeliveries() {
        // A new list each call; the previous list and adapter are replaced, not updated.
        mDeliveryNotesObjects = new ArrayList<>();

        /**
         * Query the delivery notes
         */
        mDeliveries = realm
                .where(DeliveryNote.class)
                .findAllSorted(
                        "id",
                        Sort.DESCENDING);

        for (DeliveryNote deliveryNote : mDeliveries) {
            /**
             * Sum the products in this delivery order
             */
            RealmQuery<DeliveryNoteLine> deliveryNoteLineQuery = realm.where(DeliveryNoteLine.class);
            double[] totals = computeDeliveryTotals(deliveryNoteLineQuery, deliveryNote);
            double orderTotal = totals[0];
            double orderTonnage = totals[1];
            String formattedTotal = "";
            if (orderTotal != 0) {
                formattedTotal = Util.formatMoney("#,###", orderTotal);
            }

            String deliveryStatus = resolveStatus(deliveryNote);

            // Add the item to the list that looks like an order
            mDeliveryNotesObjects.add(
                    new OrderItemObject(
                            deliveryNote.getId(),
                            orderTonnage + " Tonnes",
                            deliveryNote.getOrder_date(),
                            deliveryStatus,
                            deliveryNote.getOrder_number(),
                            deliveryStatus, // status
                            deliveryNote.getAccount_id() // account id
                    ));
        }

        // Specify an adapter here
        ordersItemsAdapter = new OrderItemsAdapter(mDeliveryNotesObjects);

        // display the data on the recyclerview
        mRecyclerView.setAdapter(ordersItemsAdapter);
        ordersItemsAdapter.notifyDataSetChanged();

        // With zero rows the visibilities are not changed here, so whatever state the layout gives
        // the empty message and the list stays in effect.
        if (ordersItemsAdapter.getItemCount() != 0) {
            mNoDeliveries.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        mTitle.setText("Deliveries (" + ordersItemsAdapter.getItemCount() + ")");
    }

    // Sum up delivery totals
    private double[] computeDeliveryTotals(RealmQuery<DeliveryNoteLine> deliveryNoteLineQuery, DeliveryNote deliveryNote) {
        // The note's lines are those whose order_id equals the note's id.
        RealmResults<DeliveryNoteLine> deliveryNoteLines = deliveryNoteLineQuery.equalTo("order_id", deliveryNote.getId()).findAll();
        double deliveryTotal = 0.00;
        double deliveryTonnage = 0.00;
        if (!deliveryNoteLines.isEmpty()) {
            for (DeliveryNoteLine orderLine : deliveryNoteLines) {
                deliveryTotal += orderLine.getLine_total();

                // get the size of the item
                Product product = realm.where(Product.class).equalTo("item_id", orderLine.getItem_id()).findFirst();
                if (product != null) {
                    // product_size is parsed as a number, so a non-numeric size throws
                    // NumberFormatException and stops the whole list build.
                    deliveryTonnage += Double.parseDouble(product.getProduct_size()) * orderLine.getQuantity();
                }
            }
        }
        // Index 0 holds the money total and index 1 the tonnage; the caller reads them in that
        // order.
        double[] results = new double[2];
        results[0] = deliveryTotal;
        // Example: size 500 with quantity 3 gives 1500, divided by 1000 gives 1.5, rounded to
        // three decimals.
        results[1] = Util.round((deliveryTonnage / 1000), 3);
        return results;
    }

    /**
     * Resolve status of the delivery note by looking at the document_status_id field of the delivery note
     *
     * @param deliveryNote current delivery note
     * @return formatted status
     */
    private String resolveStatus(DeliveryNote deliveryNote) {
        String deliveryStatus;
        // Codes 1 and any unlisted value, including 0, both resolve to "Pending".
        switch (deliveryNote.getDocument_status_id()) {
            case 1:
                deliveryStatus = "Pending";
                break;

            case 2:
                deliveryStatus = "Dispatched";
                break;

            case 3:
                deliveryStatus = "Delivered";
                break;

            default:
                deliveryStatus = "Pending";
                break;
        }
        return deliveryStatus;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit action to the search view's default handling;
        // filtering happens only on text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Cleared text re-queries Realm instead of reusing the cached rows, so data changed since
        // the last query shows up.
        if (newText.equals("")) {
            // here the text is cleared so lets show all the items
            queryDeliveries();
        } else {
            // here the text is not cleared so lets show new the search results
            final List<OrderItemObject> filteredModelList = filter(mDeliveryNotesObjects, newText);
            ordersItemsAdapter.notifyDataSetChanged();
            mRecyclerView.setAdapter(ordersItemsAdapter);
            // animateTo moves the adapter's rows to the filtered list, and scrolling to 0 keeps
            // the first match visible.
            ordersItemsAdapter.animateTo(filteredModelList);
            mRecyclerView.scrollToPosition(0);
        }
        return true;
    }

    private List<OrderItemObject> filter(List<OrderItemObject> models, String query) {
        // Both sides are lowercased, so the match ignores case: "ab" matches the order number
        // "SO-AB12".
        query = query.toLowerCase();

        List<OrderItemObject> filteredModelList = new ArrayList<>();
        // For an empty query the cached list itself is returned, not a copy.
        if(query.equals("")) {
            // here the text is cleared so lets show all the items
            filteredModelList = mDeliveryNotesObjects;
        } else {
            for (OrderItemObject model : models) {
                final String text = model.getOrderNumber().toLowerCase();
                if (text.contains(query)) {
                    filteredModelList.add(model);
                }
            }
        }

        return filteredModelList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches Realm.getDefaultInstance() in onCreate.
        realm.close();
    }
}
