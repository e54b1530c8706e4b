package com.fenvalio.main.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvalio.main.R;
import com.fenvalio.main.adapters.MainItemsAdapter;
import com.fenvalio.main.db.Customer;
import com.fenvalio.main.db.Order;
import com.fenvalio.main.helpers.NetworkResolver;
import com.fenvalio.main.helpers.RecyclerItemClickListener;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.models.MainItemObject;
import com.fenvalio.main.services.DeliveriesService;
import com.fenvalio.main.services.DeliveryConfirmService;
import com.fenvalio.main.services.ImageService;
import com.fenvalio.main.services.InitialSetupService;
import com.fenvalio.main.services.NotesService;
import com.fenvalio.main.services.OrdersService;
import com.fenvalio.main.services.ProductsService;
import com.fenvalio.main.services.TransactionsService;
import com.fenvalio.main.services.UpdateCustomerService;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the main screen of the user part of this application.
 * It houses the main components that will be needed by the user
 */

public class SalesLifeCore extends AppCompatActivity {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * These three arrays run in parallel and must stay in the same order. Each index is a grid
     * position handled by the switch in onItemClick, and icons and colors need at least as many
     * entries as items.
     */
    private String[] items = {"My Summary", "My Statement", "My Pending Orders", "My Payments", "Order History", "Start Shopping"};

    private int[] icons = {R.drawable.summary, R.drawable.statement, R.drawable.delivery, R.drawable.payments, R.drawable.history, R.drawable.main_cart};

    private int[] colors = {R.color.bg_screen1, R.color.login_upper, R.color.login_upper, R.color.bg_screen1, R.color.bg_screen3, R.color.bg_screen2};

    private MainItemsAdapter adapter;
    private List<MainItemObject> objects;

    private Realm realm;

    private NetworkResolver resolver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_life_core);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ButterKnife.bind(this);
        //initialize realm
        realm = Realm.getDefaultInstance();

        mRecycler.setHasFixedSize(true);
        // Two-column grid of menu tiles.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecycler.setLayoutManager(layoutManager);

        setup();

        /* Register the click listener */
        mRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, mRecycler, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions 0 to 5 follow the order of the items array. Reordering that array
                // means changing these cases too.
                switch (position){
                    case 0:
                        Intent intent = new Intent(SalesLifeCore.this, AccountSummaryActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        //All statements
                        Intent statementsIntent = new Intent(SalesLifeCore.this, StatementsActivity.class);
                        // The "type" extra lets the same StatementsActivity show either all
                        // statements or only payments.
                        statementsIntent.putExtra("type", "ALL");
                        startActivity(statementsIntent);
                        break;
                    case 2:
                        //Pending Deliveries
                        Intent deliveriesIntent = new Intent(SalesLifeCore.this, DeliveriesActivity.class);
                        startActivity(deliveriesIntent);
                        break;
                    case 3:
                        //Payments
                        Intent payments = new Intent(SalesLifeCore.this, StatementsActivity.class);
                        payments.putExtra("type", "PAYMENTS");
                        startActivity(payments);
                        break;
                    case 4:
                        //Processed
                        Intent ordersIntent = new Intent(SalesLifeCore.this, OrdersActivity.class);
                        startActivity(ordersIntent);
                        break;
                    case 5:

                        initOrderOrContinueShopping();
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }


    @Override
    protected void onResume() {
        // Runs on every resume, so each return to this screen requests another refresh while
        // online.
        super.onResume();
        //checkconnectivity
        resolver = new NetworkResolver(this);

        //this is where service will be called
        if(resolver.isConnected()){

            /* We start the service to refresh the tables */
            //1. InitialSetupService should start to refresh customer info and all other refreshable parent tables
            Intent initialSetupService = new Intent(this, InitialSetupService.class);
            // startService returns without waiting, so these requests go out back to back. The
            // numbering does not make one service wait for another to finish.
            startService(initialSetupService);

            //2. OrdersService should start
            Intent orderService = new Intent(this, OrdersService.class);
            startService(orderService);

            //3. ProductsService should start
            Intent productsService = new Intent(this, ProductsService.class);
            startService(productsService);


            //4. DeliveryConfirmService should start
             Intent confirmService = new Intent(this, DeliveryConfirmService.class);
            startService(confirmService);

            //5. DeliveryService should start
            Intent deliveriesService = new Intent(this, DeliveriesService.class);
            startService(deliveriesService);


            //6. Transactions Service should start

            Intent transactionsService = new Intent(this, TransactionsService.class);
             startService(transactionsService);


            //7. Note Service should start
            Intent notesService = new Intent(this, NotesService.class);
            startService(notesService);


            //8. UpdateCustomer service should start
            Intent updateCustomerService = new Intent(this, UpdateCustomerService.class);
            startService(updateCustomerService);

            //9. ImageService should start
            startService(new Intent(this, ImageService.class));

        }
    }

    /**
     * Builds one tile per entry in items, using the index as the tile id.
     */
    private void setup(){
        objects = new ArrayList<>();
        for(int i = 0; i < items.length; i++){
            objects.add(new MainItemObject(i, icons[i], colors[i], items[i]));
        }

        adapter = new MainItemsAdapter(this, objects);
        mRecycler.setAdapter(adapter);
    }

    /**
     * Reuses the Draft order with the highest id if there is one. Otherwise a new Draft is created
     * for the first Customer row. With no draft and no customer, nothing happens.
     */
    private void initOrderOrContinueShopping(){
        //get the customer
        Customer customer = realm.where(Customer.class).findFirst();

        //check if a draft order still exists and its status, create a new one if applicable
        RealmResults<Order> orderRealmResults = realm.where(Order.class).equalTo("status", "Draft").findAllSorted("id", Sort.ASCENDING);

        // With an ascending sort, last() is the Draft with the highest id.
        if (! orderRealmResults.isEmpty()){
            //take the user to the last order if draft
            Intent intent = new Intent(this, ProductsBrandsActivity.class);
            intent.putExtra("id", orderRealmResults.last().getId());
            startActivity(intent);
        }else if (customer != null) {
            //we create the order
            Order order = new Order();

            //check if this is the very first order, if not, just increase the last id by one
            RealmResults<Order> orderResults = realm.where(Order.class).findAllSorted("id");
            // New order ids continue from the highest id across all orders of any status. For
            // example, orders 0, 1 and 2 lead to 3, and an empty table starts at 0.
            if (orderResults.isEmpty()){
                //this is the first order, so we start counting from zero.
                order.setId(0);
            }else {
                //this is not the first order, find the last order id and increment it by one
                long lastOrderId = orderResults.last().getId();
                order.setId(lastOrderId + 1);
            }
            //set its status to Draft initially
            order.setStatus("Draft");

            //set its customer name
            order.setCustomer_name(customer.getAccount());

            //set its customer account id
            order.setCustomer_account_id(customer.getAccount_id());

            //set initially lpo ref no to 1
            order.setLpo_ref_no("1");

            //set its order number
            order.setOrder_number("" + Util.generateSixDigitNumber());

            //set its order date
            order.setOrder_date(Util.getCurrentDate());

            //set current balance to 0
            order.setCurrent_balance(0.0);

            //set its credit limit to 0
            order.setCredit_limit(0.0);

            //set its narration to be none
            order.setNarration("none");

            realm.beginTransaction();
            // copyToRealm returns the managed copy, and its id is the one passed to the next
            // screen.
            Order managedOrder = realm.copyToRealm(order);
            realm.commitTransaction();

            //create an intent to the brands activity with this order's id
            Intent intent = new Intent(this, ProductsBrandsActivity.class);
            intent.putExtra("id", managedOrder.getId());
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.user_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();



        // Chat and logout are consumed here. Account opens the profile but still passes the item
        // on to the superclass.
        if(id == R.id.action_chat){
            startActivity(new Intent(this, ChatActivity.class));
        }
        else if(id == R.id.action_logout){
            startActivity(new Intent(this, LoginActivity.class));
        }
        else {
            if (id == R.id.action_account){
                startActivity(new Intent(this, UserProfileActivity.class));
            }
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
