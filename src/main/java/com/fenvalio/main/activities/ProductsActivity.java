/*
 * Lists the products of one item type for one order, shows each product's quantity already in that
 * order, filters the list by name from the search box, and saves nonzero quantities as OrderItem
 * rows. onCreate reads the item_type_id and orderId extras and loads the order and item type
 * through one Realm instance that stays open until onDestroy. onResume rebuilds the list with
 * queryProducts each time, so quantities changed on the details screen appear on return. The cart
 * menu item and the shop button both go through saveAll, which writes each row with store and then
 * opens the order summary.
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
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvalio.main.R;
import com.fenvalio.main.adapters.ProductItemsAdapter;
import com.fenvalio.main.db.Company;
import com.fenvalio.main.db.ItemType;
import com.fenvalio.main.db.Order;
import com.fenvalio.main.db.OrderItem;
import com.fenvalio.main.db.Product;
import com.fenvalio.main.db.User;
import com.fenvalio.main.helpers.NetworkResolver;
import com.fenvalio.main.helpers.OnItemClickListener;
import com.fenvalio.main.helpers.RecyclerItemClickListener;
import com.fenvalio.main.helpers.RecyclerViewItemDecorator;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.models.ProductItemObject;
import com.fenvalio.main.ui.SalesLifeTextView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class ProductsActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.products_title)
    SalesLifeTextView mTitle;

    @BindView(R.id.no_products)
    SalesLifeTextView mNoProducts;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;

    private User mUser;
    /**
     * Full, unfiltered row list rebuilt by queryProducts; filter() always searches this list, not
     * the adapter's current contents.
     */
    private List<ProductItemObject> mProductItemObjects;
    private ProductItemsAdapter productsItemsAdapter;
    /**
     * Opened in onCreate and closed in onDestroy; order, itemType and every query result here are
     * only usable while it is open.
     */
    private Realm realm;

    /**
     * prefLatitude, prefLongitude and prefLocationName are reread from shared preferences on every
     * resume.
     */
    private String prefLatitude;


    private String prefLongitude;


    private String prefLocationName;


    private int itemTypeId;


    private ItemType itemType;


    private NetworkResolver detector;


    private String originatingActivity;


    /**
     * Managed Order found by orderId; onShop reads its status to decide whether the order can
     * still change.
     */
    private Order order;


    /**
     * Forwarded to every screen this activity opens, and used as the order_id key when finding or
     * creating OrderItem rows.
     */
    private long orderId;


    private OnItemClickListener.OnItemClickCallback onItemClickCallback = new OnItemClickListener.OnItemClickCallback() {
        @Override
        public void onItemClicked(View view, int position) {

        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ButterKnife.bind(this);

        //obtain values from intent extras
        Intent intent = getIntent();
        // getInt and getLong return 0 when a key is absent, so a missing extra selects the records
        // whose id is 0.
        itemTypeId = intent.getExtras().getInt("item_type_id");
        orderId = intent.getExtras().getLong("orderId");

        //initiate the network resolver class
        detector = new NetworkResolver(this);

        //realm init
        realm = Realm.getDefaultInstance();

        //retrieve order
        order = realm.where(Order.class).equalTo("id", orderId).findFirst();

        //retrieve item type
        itemType = realm.where(ItemType.class).equalTo("item_type_id", itemTypeId).findFirst();

        //Initialize recycler view
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Row count changes do not resize the RecyclerView itself, which lets it skip relayout of
        // its own bounds.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.addItemDecoration(new RecyclerViewItemDecorator(this, LinearLayoutManager.VERTICAL));
        // The tapped position is resolved through the adapter, not mProductItemObjects, so it
        // follows whatever list the adapter is showing after a filter.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ProductsActivity.this, ProductDetailsActivity.class);
                // The id is the product's item_id that queryProducts put into the row, the same
                // key store() uses to find the Product.
                intent.putExtra("itemId", productsItemsAdapter.getItem(position).getId());
                intent.putExtra("item_type_id", itemTypeId);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

    }

    private void hideKeyboard(){
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN asks the window to keep the soft keyboard hidden when it
        // gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onResume() {
        // Running queryProducts here instead of in onCreate means each return from
        // ProductDetailsActivity shows the cartons saved there.
        super.onResume();
        //query products
        queryProducts();

        //hide the keyboard
        hideKeyboard();

        //obtain the latitude, longitude and location name
        prefLatitude = Util.getValueFromSharedPrefs("LATITUDE", this);
        prefLongitude = Util.getValueFromSharedPrefs("LONGITUDE", this);
        prefLocationName = Util.getValueFromSharedPrefs("LOCATION_NAME", this);
    }

    /**
     * Builds one row per product of itemTypeId in ascending id order, then replaces the adapter.
     * Cost is rounded to two decimals: 12.345 becomes Math.round(1234.5) = 1235, then 12.35.
     * Quantity is the cartons of this order's existing OrderItem for the product, or 0 if there is
     * none.
     */
    private void queryProducts(){
        mProductItemObjects = new ArrayList<>();

        //get all products of this item type
        RealmResults<Product> products = realm.where(Product.class)
                .equalTo("item_type_id", itemTypeId)
                .findAllSorted("id", Sort.ASCENDING);
        assert originatingActivity != null;

        //set the header information
            mTitle.setText(itemType.getItem_type() + " (" + products.size() + ")");
            if(products.size() > 0){
                for (Product product : products){
                    double cost = (double) Math.round(product.getCost_price() * 100) / 100;
                    // Uses the first Company stored in Realm; its code is needed for the image
                    // address.
                    Company company = realm.where(Company.class).findFirst();
                    // The image address combines the company code, which appears twice, with the
                    // product number.
                    String imageUrl = "http://" + company.getCompany_code() + ".productcatalog.example/" + company.getCompany_code() + "Images/ProductImages/" + product.getProduct_no() + ".png";
                    OrderItem orderItem = realm.where(OrderItem.class).equalTo("order_id", orderId).equalTo("item_id", product.getItem_id()).findFirst();
                    int itemQuantity = 0 ;
                    if(orderItem != null){
                        itemQuantity = orderItem.getCartons();
                    }
                    mProductItemObjects.add(new ProductItemObject(product.getItem_id(), product.getItem_name(), imageUrl, cost + "", product.getProduct_no(), itemQuantity));
                }
            }
        // A new adapter is created on every call, so any filtered view is replaced by the full
        // list.
        productsItemsAdapter = new ProductItemsAdapter(mProductItemObjects, this, onItemClickCallback);
        mRecyclerView.setAdapter(productsItemsAdapter);
        productsItemsAdapter.notifyDataSetChanged();

        // With zero items, mNoProducts and the recycler keep their current visibility; they are
        // only switched here when the list has rows.
        if(productsItemsAdapter.getItemCount() != 0){
            mNoProducts.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_products, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);

        // Expanding the action view opens the search field as soon as the menu is shown.
        MenuItemCompat.expandActionView(searchItem);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint(getString(R.string.search_orders));
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The three handled ids return true: cart saves, search is consumed with no action, and
        // home opens SalesLifeCore as a new screen instead of finishing this one.
        switch (id){
            case R.id.action_cart:
                saveAll();
                break;
            case R.id.action_search:
                break;
            case android.R.id.home:

                startActivity(new Intent(this, SalesLifeCore.class));
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    @OnClick(R.id.chat)
    public void onChat(){
        startActivity(new Intent(this, ChatActivity.class));
    }
    @OnClick(R.id.shop)
    public void onShop(){
        // Orders with status "Processed" or "Processing" only get a snackbar and are not changed;
        // any other status saves and moves on to brand selection.
        if (order.getStatus().equals("Processed")|| order.getStatus().equals("Processing")){
            Util.showSnackBar(this, mCoordinatorLayout, String.format("This order is already %s", order.getStatus()));
        }else {
            // If saveAll stored anything, it has already started OrderSummaryActivity before the
            // brands intent below is sent.
            saveAll();
            Intent intent = new Intent(this, ProductsBrandsActivity.class);
            intent.putExtra("id", orderId);
            startActivity(intent);
        }

    }

    /**
     * Only rows with a quantity above 0 are stored, so setting a row to 0 leaves any existing
     * OrderItem unchanged. The summary screen opens only if at least one row was stored.
     */
    private void saveAll(){
        //get items from the adapter
        List<ProductItemObject> items = productsItemsAdapter.getProducts();

        //retrieve the items and save
        boolean saved = false;
        for (ProductItemObject itemObject : items){
            if (itemObject.getQuantity() > 0){
                //save the item
                store(itemObject);
                saved = true;
            }

        }
        if (saved){
            //launch the overview activity for this order
            Intent intent = new Intent(this, OrderSummaryActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
    }

    //saving items to db
    private void store(ProductItemObject itemObject){
        //retrieve the item with that id from realm
        Product product = realm.where(Product.class).equalTo("item_id", itemObject.getId()).findFirst();
        //before adding, check whether it exists
        OrderItem orderItem = realm.where(OrderItem.class).equalTo("order_id", orderId).equalTo("item_id", product.getItem_id()).findFirst();
        // An existing OrderItem for this order and product is updated in place. Example: 3 cartons
        // at 12.345 gives 37.035, times 100 is 3703.5, rounded to 3704, divided by 100D gives
        // 37.04.
        if(orderItem != null){
            //update this entry instead
            realm.beginTransaction();
            orderItem.setCartons(itemObject.getQuantity());
            orderItem.setTotal_cost(Math.round(itemObject.getQuantity() * product.getCost_price() * 100) / 100D);
            realm.copyToRealmOrUpdate(orderItem);
            realm.commitTransaction();
        }else {

            //item does not exist, so we add a new record
            OrderItem item = new OrderItem();

            //set its id to 0 if empty table
            RealmResults<OrderItem> orderItems = realm.where(OrderItem.class).findAllSorted("id", Sort.ASCENDING);
            // New ids are the highest OrderItem id across all orders plus one, or 0 for an empty
            // table: with ids 0, 1 and 4 stored, the new row gets 5.
            if(orderItems.isEmpty()){
                item.setId(0);
            }else {
                //increment last orderitem id with one
                long lastId = orderItems.last().getId();
                item.setId(lastId + 1);
            }

            //set its item_id
            item.setItem_id(product.getItem_id());

            //set its order
            item.setOrder_id(orderId);

            //set its name
            item.setItem_name(product.getItem_name());

            //set its cost
            item.setUnit_cost(product.getCost_price());

            //set its description
            item.setDescription(product.getDescription());

            //set its total cost
            item.setTotal_cost(Math.round(itemObject.getQuantity() * product.getCost_price() * 100) / 100D);

            //set its cartons
            item.setCartons(itemObject.getQuantity());

            //set its pieces
            item.setPieces(0);

            //add to realm
            realm.beginTransaction();
            // copyToRealm must run inside the transaction; it stores a copy of the unmanaged item
            // built above.
            realm.copyToRealm(item);
            realm.commitTransaction();


        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; filtering happens as the text
        // changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the search reloads the full list from Realm, which also gives the RecyclerView
        // a fresh adapter.
        if (newText.equals("")){
            //reload the full list
            queryProducts();
        }else {
            // Filters the full list, then animates the adapter to the matches and scrolls back to
            // the top.
            final List<ProductItemObject> filteredModelList = filter(mProductItemObjects, newText);
            productsItemsAdapter.notifyDataSetChanged();
            mRecyclerView.setAdapter(productsItemsAdapter);
            productsItemsAdapter.animateTo(filteredModelList);
            mRecyclerView.scrollToPosition(0);
        }

        return true;
    }
    /**
     * Case-insensitive substring match on the product name: "cola" matches "Diet Cola". An empty
     * query returns mProductItemObjects itself, not a copy.
     */
    private List<ProductItemObject> filter(List<ProductItemObject> models, String query) {
        query = query.toLowerCase();
        String text;

        List<ProductItemObject> filteredModelList = new ArrayList<>();


        if(query.equals("")){
            //load original set
            filteredModelList = mProductItemObjects;

        }else{
            for (ProductItemObject model : models) {
                //match against the model's name
                text = model.getName().toLowerCase();
                //compare it with search string
                if (text.contains(query)) {
                    //fill the collection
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
