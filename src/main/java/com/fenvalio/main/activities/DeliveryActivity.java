/*
 * Shows one delivery note with the user's contact details, a status icon, the note's product lines
 * and their total weight in tonnes, and lets lines be edited while the note is a Draft. onCreate
 * opens a Realm instance kept for the activity's life, loads the first stored User and the
 * DeliveryNote whose id comes from the "deliveryId" extra, and wires up the list. queryItems
 * rebuilds the lines and weight on every onResume and after each saved edit, so writes made
 * through the same Realm show at once. Tapping a row leads through pickAction to showEditDialog,
 * whose positive button is handled by ItemEditClickListener, which writes the new quantity and
 * then calls updateUi.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvalio.main.R;
import com.fenvalio.main.adapters.DeliveryProductsAdapter;
import com.fenvalio.main.db.DeliveryNote;
import com.fenvalio.main.db.DeliveryNoteLine;
import com.fenvalio.main.db.Product;
import com.fenvalio.main.db.User;
import com.fenvalio.main.helpers.DividerItemDecorator;
import com.fenvalio.main.helpers.RecyclerItemClickListener;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.models.OrderProductObject;
import com.fenvalio.main.ui.SalesLifeEditText;
import com.fenvalio.main.ui.SalesLifeTextView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class DeliveryActivity extends AppCompatActivity {
    @BindView(R.id.delivery_title)
    SalesLifeTextView mTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.no_items)
    TextView mNoSaleItems;
    @BindView(R.id.order_status)
    SalesLifeTextView mStatus;
    @BindView(R.id.tonnage_total)
    SalesLifeTextView mTotalsTonnes;
    @BindView(R.id.horizontal_line)
    View mHorizontalDivider;
    @BindView(R.id.tonnage_section)
    LinearLayout mTotalSection;
    @BindView(R.id.item_status)
    ImageView mStatusIcon;
    @BindView(R.id.customer_name)
    SalesLifeTextView mCustomerName;
    @BindView(R.id.customer_location)
    SalesLifeTextView mLocation;
    @BindView(R.id.customer_phone)
    SalesLifeTextView mPhone;
    @BindView(R.id.customer_email)
    SalesLifeTextView mEmail;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;

    /**
     * Opened in onCreate and closed in onDestroy; every query and write here goes through it, so
     * the managed note and line objects are only valid between those two calls.
     */
    private Realm realm;
    private long deliveryId;
    private DeliveryNote deliveryNote;
    private DeliveryProductsAdapter adapter;
    private List<OrderProductObject> allItems;
    /**
     * Set by showEditDialog each time it opens a dialog and read by ItemEditClickListener, so
     * these two fields always point at the views of the most recently shown edit dialog.
     */
    private SalesLifeEditText cartonsReference;
    private TextInputLayout cartonsWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        Intent intent = getIntent();

        User user = realm.where(User.class).findFirst();
        //Set user info : name, phone, location; email is hidden
        mCustomerName.setText(user.getTitle());
        // The location line displays the user's latitude value.
        mLocation.setText(user.getLatitude());
        mPhone.setText(user.getPhone());
        mEmail.setVisibility(View.GONE);
        // The id arrives under the "deliveryId" key; Bundle.getLong gives 0 if that key is
        // missing.
        deliveryId = intent.getExtras().getLong("deliveryId");
        deliveryNote = realm.where(DeliveryNote.class).equalTo("id", deliveryId).findFirst();
        mTitle.setText("Delivery# " + deliveryNote.getOrder_number());
        // Picks the icon from the status string: "Pending" gets the pending icon, "Processing" and
        // "Dispatched" share the processing icon, and every other value, "Draft" included, falls
        // through to the complete icon.
        switch (deliveryNote.getStatus()) {
            case "Pending":
                mStatusIcon.setImageResource(R.drawable.pending);
                break;
            case "Processing":
            case "Dispatched":
                mStatusIcon.setImageResource(R.drawable.processing);
                break;
            default:
                mStatusIcon.setImageResource(R.drawable.complete);
        }
        mStatus.setText(deliveryNote.getStatus());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setHasFixedSize(true);
        mRecycler.addItemDecoration(new DividerItemDecorator(this, LinearLayoutManager.VERTICAL));
        mRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, mRecycler, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows react only while the status is exactly "Draft"; for any other status a
                // snackbar names it, for example "This delivery is already Pending.".
                if (deliveryNote.getStatus().equals("Draft")) {
                    // The line id is taken from the adapter's item at the tapped position, so it
                    // matches the list that queryItems built.
                    pickAction(adapter.getSalesItem(position).getId(), position);
                } else {
                    Util.showSnackBar(DeliveryActivity.this, mCoordinatorLayout, String.format("This delivery is already %s.", deliveryNote.getStatus()));
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Hands this note's id to the confirmation screen under the "id" key, which
     * DeliveryConfirmationActivity reads back with getLong.
     */
    @OnClick(R.id.confirm)
    public void onConfirm() {
        Intent intent = new Intent(this, DeliveryConfirmationActivity.class);
        intent.putExtra("id", deliveryId);
        startActivity(intent);
    }

    @OnClick(R.id.chat)
    public void onChat() {
        startActivity(new Intent(this, ChatActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-querying here refreshes the lines and weight whenever the activity comes back to the
        // front, such as after returning from the confirmation screen.
        queryItems();
    }

    /**
     * Rebuilds allItems from the DeliveryNoteLine rows whose order_id equals this note's id,
     * highest id first, and sums their weight. Each call installs a fresh adapter instead of
     * updating the old one.
     */
    private void queryItems() {
        allItems = new ArrayList<>();
        RealmResults<DeliveryNoteLine> results = realm.where(DeliveryNoteLine.class).equalTo("order_id", deliveryNote.getId()).findAllSorted("id", Sort.DESCENDING);
        double totals = 0.00;
        double tonnage = 0.00;
        if (results.size() > 0) {
            for (DeliveryNoteLine item : results) {
                // The Product is matched on item_id and its product_size string is parsed as a
                // number; each line adds size times quantity, so size "250" with quantity 8 adds
                // 2000 to tonnage.
                Product product = realm.where(Product.class).equalTo("item_id", item.getItem_id()).findFirst();
                String formattedTotal = Util.formatMoney("#,###", item.getLine_total());
                // Quantity is cast to int for display, so 8.0 shows as "8"; the line total is
                // formatted with the "#,###" pattern through Util.formatMoney.
                allItems.add(new OrderProductObject(item.getId(), item.getItem(), "" + formattedTotal, "" + (int) item.getQuantity()));
                totals += item.getLine_total();
                tonnage += (Double.parseDouble(product.getProduct_size()) * item.getQuantity());
            }
        }
        // Divides the summed weight by 1000 and shows it through Util.round with 3 places; in the
        // example above, 2000 becomes 2.0.
        double tonnes = tonnage / 1000;
        mTotalsTonnes.setText("" + Util.round(tonnes, 3));
        adapter = new DeliveryProductsAdapter(allItems);
        mRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Only a non-empty list hides the empty message and shows the recycler; an empty result
        // leaves both views as they were.
        if (adapter.getItemCount() != 0) {
            mNoSaleItems.setVisibility(View.GONE);
            mRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are added to the menu; returning true still lets the menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The up arrow starts DeliveriesActivity as a new activity instead of finishing
                // this one.
                startActivity(new Intent(this, DeliveriesActivity.class));
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Offers edit and cancel; the click handler decides what to do by comparing the chosen label's
     * text with string resources, so it relies on those labels being distinct.
     */
    private void pickAction(long id, int position) {
        final CharSequence[] items = {getString(R.string.edit_item), getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.pick_action));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items[which].equals(getString(R.string.delete_item))) {
                    RealmResults<DeliveryNoteLine> results = realm.where(DeliveryNoteLine.class).equalTo("id", id).findAll();
                    long itemId = results.get(0).getId();
                    confirmDeleteAction(results, position, itemId);
                } else if (items[which].equals(getString(R.string.edit_item))) {
                    showEditDialog(id);
                } else if (items[which].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void confirmDeleteAction(final RealmResults<DeliveryNoteLine> results, final int position, final long itemId) {
        new AlertDialog.Builder(DeliveryActivity.this)
                .setTitle(getString(R.string.delete_delivery_item))
                .setMessage(getString(R.string.delete_delivery_item_warning))
                .setCancelable(false)
                .setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        realm.beginTransaction();
                        results.deleteAllFromRealm();
                        realm.commitTransaction();
                        adapter.notifyItemRemoved(position);
                        adapter.notifyDataSetChanged();
                        updateUi();
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Loads the line by id and prefills the cartons field with its quantity as an integer. The
     * positive button can only be fetched with getButton after show(), which is why
     * ItemEditClickListener is attached last.
     */
    private void showEditDialog(long id) {
        final DeliveryNoteLine item = realm.where(DeliveryNoteLine.class).equalTo("id", id).findFirst();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(DeliveryActivity.this);
        dialogBuilder.setTitle(getString(R.string.edit_delivery_item));
        View dialogView = getLayoutInflater().inflate(R.layout.edit_cartons, null);
        dialogBuilder.setView(dialogView);
        cartonsReference = dialogView.findViewById(R.id.cartons);
        cartonsReference.setText("" + (int) item.getQuantity());
        cartonsWrapper = dialogView.findViewById(R.id.cartons_wrapper);
        dialogBuilder.setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Replaced after show() so the dialog stays open on invalid input
            }
        });
        dialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        Button saveNote = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        saveNote.setOnClickListener(new ItemEditClickListener(alertDialog, item));
    }

    /**
     * Validates and saves the cartons entry for one line. Because it replaces the positive
     * button's own listener, the dialog closes only when this class calls dismiss.
     */
    private class ItemEditClickListener implements View.OnClickListener {
        private final Dialog dialog;
        private final DeliveryNoteLine item;

        ItemEditClickListener(Dialog dialog, DeliveryNoteLine item) {
            this.dialog = dialog;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            String cartons = cartonsReference.getText().toString().trim();
            // Trimming means a blank or whitespace-only entry counts as empty; that sets an error
            // on the wrapper and keeps the dialog open.
            if (cartons.equals("")) {
                cartonsWrapper.setError(getString(R.string.cartons_empty_warning));
                cartonsWrapper.setErrorEnabled(true);
            } else {
                final int cartonCount = Integer.parseInt(cartons);
                dialog.dismiss();
                // Changing the managed line must happen inside a Realm transaction; updateUi then
                // re-runs queryItems, so going from 8 to 10 cartons of size 250 adds 500 to the
                // weight sum.
                realm.beginTransaction();
                item.setQuantity(cartonCount);
                realm.commitTransaction();
                updateUi();
            }
        }
    }

    /**
     * A full refresh through queryItems; rows are rebuilt, not compared.
     */
    private void updateUi() {
        queryItems();
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm opened in onCreate; managed objects held in fields cannot be read after
        // this.
        super.onDestroy();
        realm.close();
    }
}
