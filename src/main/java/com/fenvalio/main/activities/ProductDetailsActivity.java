/*
 * Shows one product for a given order and lets the user choose how many cartons of it go on that
 * order. The item id, item type id and order id arrive as intent extras; an existing OrderItem for
 * the same order and product supplies the starting count and total, and the total is recomputed
 * whenever the count changes. store() writes the count to Realm, updating that OrderItem or
 * creating a new one, and runs only from the shop button or the cart menu item before they move on
 * to another screen. One Realm instance opened in onCreate serves every query until onDestroy
 * closes it.
 */
package com.fenvalio.main.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvalio.main.R;
import com.fenvalio.main.db.Order;
import com.fenvalio.main.db.OrderItem;
import com.fenvalio.main.db.Product;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.ui.SalesLifeEditText;
import com.fenvalio.main.ui.SalesLifeTextView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class ProductDetailsActivity extends AppCompatActivity {

    @BindView(R.id.product_image) CircleImageView circleImageView;
    @BindView(R.id.units) SalesLifeEditText mUnits;
    @BindView(R.id.product_name) SalesLifeTextView mName;
    @BindView(R.id.price) SalesLifeTextView mPrice;
    @BindView(R.id.sku) SalesLifeTextView mSku;

    /**
     * These views sit in the toolbar layout, so onCreate looks them up from the toolbar instead of
     * binding them with ButterKnife.
     */
    private SalesLifeTextView mTitle, mAmount;

    private Realm realm;

    private int itemId;
    private int itemTypeId;
    private long orderId;


    /**
     * Set only when store() creates a new OrderItem.
     */
    private OrderItem orderItem;
    /**
     * Found by item_id in onCreate and null when no product matches; the text watcher and store()
     * read its cost price.
     */
    private Product product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mAmount = toolbar.findViewById(R.id.total_amount);
        mTitle = toolbar.findViewById(R.id.title);

        ButterKnife.bind(this);

        mUnits.clearFocus();

        // Keeps the keyboard hidden when the screen opens, even though the count field is
        // editable.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        realm = Realm.getDefaultInstance();

        Intent intent = getIntent();

        // getExtras() returns null when the activity starts without extras, so callers must pass
        // them; getInt and getLong give 0 for a missing key.
        itemId = intent.getExtras().getInt("itemId");
        itemTypeId = intent.getExtras().getInt("item_type_id");
        orderId = intent.getExtras().getLong("orderId");

        Order order = realm.where(Order.class).equalTo("id", orderId).findFirst();
        if(order != null){
            mTitle.setText("ORDER# " + order.getOrder_number());
        }

        // An existing item for this order and product sets the starting count and total; otherwise
        // the count starts at 0 and the total text is left as it is.
        OrderItem savedItem = realm.where(OrderItem.class).equalTo("order_id", orderId)
                .equalTo("item_id", itemId).findFirst();
        if(savedItem != null){
            mAmount.setText(""+ Util.formatMoney("#,###", savedItem.getTotal_cost()));
            mUnits.setText(""+savedItem.getCartons());
        }else {
            mUnits.setText("0");
        }

        product = realm.where(Product.class).equalTo("item_id", itemId).findFirst();
        if(product != null){
            mSku.setText(product.getProduct_no());
            mName.setText(product.getItem_name());
            // Rounding to two decimals is for display only; for example 12.3456 becomes 12.35.
            final double roundedPrice = Math.round(product.getCost_price() * 100D) / 100D;
            mPrice.setText("Kes " +roundedPrice);
            String link = "http://tenant.catalog.example/tenantImages/ProductImages/"+product.getItem_id()+".png";
            // A placeholder shows while loading and a fallback image on failure; the image is
            // resized to 100 by 100 and center-cropped.
            Picasso.with(this)
                    .load(link)
                    .placeholder(R.drawable.fry_mate_cooking)
                    .centerCrop()
                    .resize(100, 100)
                    .error(R.drawable.product_sample)
                    .into(circleImageView);
        }
        // The watcher is attached after the initial setText calls above, so those do not recompute
        // the total.
        mUnits.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-blank change sets the total to count times cost price; a blank field
                // keeps the previous total. Non-numeric text makes Integer.parseInt throw.
                if(!mUnits.getText().toString().trim().equals("")){
                    mAmount.setText(""+Util.formatMoney("#,###",(Integer.parseInt(mUnits.getText().toString().trim())
                            * product.getCost_price())));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick (R.id.minus)
    public void onMinus() {
        String theUnits = mUnits.getText().toString().trim();
        int units = 0;
        if(!theUnits.equals("")){
            units = Integer.parseInt(theUnits);
        }
        // The count is clamped at zero, and an empty field counts as 0, so minus from empty gives
        // 0 and plus from empty gives 1.
        int newUnits = units  - 1;
        if (newUnits < 0) {
            mUnits.setText("0");
        } else {
            mUnits.setText(""+ newUnits);
        }
    }

    @OnClick (R.id.add)
    public void onAdd() {
        String theUnits = mUnits.getText().toString().trim();
        int units = 0;
        if(!theUnits.equals("")){
            units = Integer.parseInt(theUnits);
        }
        mUnits.setText(""+ (units + 1));
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.cart_menu, menu);
        return true;
    }

    @OnClick (R.id.start_shopping)
    public void onShop() {
        // Only a non-blank, non-zero count is stored, so a zero count leaves any existing
        // OrderItem unchanged; the user still moves to ProductsBrandsActivity for the same order.
        if(mUnits.getText() != null && !mUnits.getText().toString().trim().equals("") &&
                Integer.parseInt(mUnits.getText().toString().trim()) != 0) {
            store();
        }
        Intent intent = new Intent(this, ProductsBrandsActivity.class);
        intent.putExtra("id", orderId);
        startActivity(intent);
    }

    @OnClick (R.id.live_chat)
    public void onChat(){
        startActivity(new Intent(this, ChatActivity.class));
    }


    private void store() {
        final int theCartons = Integer.parseInt(mUnits.getText().toString().trim());
        if(theCartons != 0) {
            // Looks up by the product's item_id, which equals itemId because product was found by
            // that id.
            OrderItem existingItem = realm.where(OrderItem.class)
                    .equalTo("order_id", orderId).equalTo("item_id", product.getItem_id()).findFirst();
            if (existingItem != null) {
                //Update the existing record
                realm.beginTransaction();
                // existingItem is already managed by Realm, so its setters must run inside the
                // open transaction.
                existingItem.setCartons(theCartons);
                // The total is rounded to cents. For example, 3 cartons at 12.25 gives 36.75.
                existingItem.setTotal_cost(Math.round(theCartons * product.getCost_price() * 100) / 100D);
                realm.copyToRealmOrUpdate(existingItem);
                realm.commitTransaction();
            } else {
                orderItem = new OrderItem();
                // A new id is one past the highest stored OrderItem id across all orders, or 0
                // when none exist; with ids 0 to 7 stored the new item gets 8.
                RealmResults<OrderItem> orderItems = realm.where(OrderItem.class).findAllSorted("id", Sort.ASCENDING);
                if (orderItems.isEmpty()) {
                    orderItem.setId(0);
                } else {
                    long lastOrderItemId = orderItems.last().getId();
                    orderItem.setId(lastOrderItemId + 1);
                }

                orderItem.setItem_id(itemId);
                orderItem.setOrder_id(orderId);
                orderItem.setItem_name(product.getItem_name());
                orderItem.setUnit_cost(product.getCost_price());
                orderItem.setDescription(product.getDescription());
                orderItem.setTotal_cost(Math.round(theCartons * product.getCost_price() * 100) / 100D);
                orderItem.setCartons(theCartons);
                orderItem.setPieces(0);
                realm.beginTransaction();
                realm.copyToRealm(orderItem);
                realm.commitTransaction();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        switch (id){
            // Same storing rule as onShop, after which the order summary for this order opens.
            case R.id.action_cart :
                if(mUnits.getText() != null && !mUnits.getText().toString().trim().equals("") &&
                        Integer.parseInt(mUnits.getText().toString().trim()) != 0) {
                    store();
                }
                Intent intent = new Intent(this, OrderSummaryActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case android.R.id.home:
                // Up closes this screen and returns to the one beneath it.
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches Realm.getDefaultInstance() in onCreate.
        realm.close();
    }
}
