/*
 * Shows every ItemType from the default Realm in a vertical list and opens ProductsActivity for
 * the tapped one, forwarding the order id received at launch. The Realm opened in onCreate backs
 * the adapter's query results and is closed in onDestroy. The toolbar's up arrow just finishes the
 * activity.
 */
package com.fenvalio.main.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvalio.main.R;
import com.fenvalio.main.adapters.ProductGroupsAdapter;
import com.fenvalio.main.db.ItemType;
import com.fenvalio.main.helpers.RecyclerItemClickListener;

import io.realm.Realm;

/**
 * Lists the stored item types (brands) for the order passed as the long "id" extra. A tap opens
 * ProductsActivity for that item type and order.
 */
public class ProductsBrandsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    private Realm realm;
    private ProductGroupsAdapter adapter;
    /**
     * Read once from the launch intent and passed on unchanged with each tap.
     */
    private long orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products_brands);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.brands_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // getExtras() is null when the intent carries no extras, which throws here. With extras
        // but no "id", getLong returns 0.
        orderId = getIntent().getExtras().getLong("id");

        realm = Realm.getDefaultInstance();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The query result is passed in directly, not copied, so getItem(position) reads the same
        // list the rows were drawn from.
        adapter = new ProductGroupsAdapter(realm.where(ItemType.class).findAll());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // ProductsActivity reads an int "item_type_id" and a long "orderId".
                Intent intent = new Intent(ProductsBrandsActivity.this, ProductsActivity.class);
                intent.putExtra("item_type_id", adapter.getItem(position).getItem_type_id());
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled above. Finishing returns to the previous
        // screen instead of starting a new one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Results from this Realm are unusable once it is closed.
        realm.close();
    }
}
