/*
 * Binds the main-menu tiles. Each tile's name and icon come from its MainItemObject. On every bind
 * it opens the default Realm, counts all orders and delivery notes, and sums their line totals.
 * The tile's getIndex value then picks which sections are shown and filled. The Realm is closed at
 * the end of each bind, so none of the query results are used afterwards.
 */
package com.fenvalio.main.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvalio.main.R;
import com.fenvalio.main.db.Customer;
import com.fenvalio.main.db.DeliveryNote;
import com.fenvalio.main.db.DeliveryNoteLine;
import com.fenvalio.main.db.Order;
import com.fenvalio.main.db.OrderItem;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.models.MainItemObject;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class MainItemsAdapter extends RecyclerView.Adapter<MainItemViewHolder> {

    private Context mContext;
    private List<MainItemObject> items;

    public MainItemsAdapter(Context context, List<MainItemObject> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public MainItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_menu_tile, parent, false);
        return new MainItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MainItemViewHolder holder, int position) {
        holder.mName.setText(items.get(position).getName());
        holder.mIcon.setImageDrawable(ContextCompat.getDrawable(mContext, items.get(position).getResId()));


        // A new Realm instance is opened for each bind. It must be closed below, after the last
        // read of any RealmResults.
        Realm realm = Realm.getDefaultInstance();


        Customer customer = realm.where(Customer.class).findFirst();

        RealmResults<Order> orders = realm.where(Order.class).findAll();
        RealmResults<DeliveryNote> deliveryNotes = realm.where(DeliveryNote.class).findAll();
        // Used only to relabel tile 5 when at least one order has status "Draft".
        RealmResults<Order> draftOrders = realm.where(Order.class).equalTo("status", "Draft").findAll();

        double orderSum = 0;
        double deliverySum = 0;

        // Totals are recomputed over all orders and notes on every bind, even for tiles that do
        // not show them. With no rows, the sums stay 0.
        for (Order order : orders) {
            orderSum += computeOrderTotals(order, realm);
        }

        for (DeliveryNote note : deliveryNotes) {
            deliverySum += computeDeliveryTotals(note, realm);
        }


            // The switch uses the model's index, not the adapter position. An index outside 0–5
            // leaves the visibility a recycled holder had from an earlier bind.
            switch (items.get(position).getIndex()) {
                case 0:
                    holder.mNumbers.setVisibility(View.INVISIBLE);
                    holder.mLowerSection.setVisibility(View.VISIBLE);
                    holder.mTitle.setVisibility(View.INVISIBLE);
                    holder.mUpperSection.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    holder.mUpperSection.setVisibility(View.INVISIBLE);
                    holder.mLowerSection.setVisibility(View.VISIBLE);
                    holder.mNumbers.setVisibility(View.INVISIBLE);
                    holder.mTitle.setVisibility(View.GONE);
                    break;
                // The "Continue Shopping" label replaces the name set above only while draft
                // orders exist. Otherwise the name from the model remains.
                case 5:
                    if (!draftOrders.isEmpty()) {
                        holder.mName.setText("Continue Shopping");
                    }
                    holder.mUpperSection.setVisibility(View.INVISIBLE);
                    holder.mLowerSection.setVisibility(View.VISIBLE);
                    holder.mNumbers.setVisibility(View.INVISIBLE);
                    holder.mTitle.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.mLowerSection.setVisibility(View.VISIBLE);
                    holder.mNumbers.setVisibility(View.INVISIBLE);
                    holder.mNumbers.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimaryText));
                    holder.mUpperSection.setVisibility(View.INVISIBLE);
                    holder.mTitle.setVisibility(View.GONE);
                    break;
                case 2:
                    // Tiles 2 and 4 show a count in the upper section and a money sum below. For
                    // example, 3 delivery notes show "3", and their summed line totals appear
                    // after "Kes " in the "#,###" pattern.
                    holder.mUpperSection.setText(deliveryNotes.size() + "");
                    holder.mUpperSection.setVisibility(View.VISIBLE);
                    holder.mLowerSection.setVisibility(View.VISIBLE);
                    holder.mNumbers.setVisibility(View.VISIBLE);
                    holder.mNumbers.setText("Kes " + Util.formatMoney("#,###", deliverySum));
                    holder.mTitle.setVisibility(View.GONE);
                    break;
                case 4:
                    holder.mUpperSection.setText(orders.size() + "");
                    holder.mUpperSection.setVisibility(View.VISIBLE);
                    holder.mLowerSection.setVisibility(View.VISIBLE);
                    holder.mNumbers.setVisibility(View.VISIBLE);
                    holder.mNumbers.setText("Kes " + Util.formatMoney("#,###", orderSum));
                    holder.mTitle.setVisibility(View.GONE);
                    break;
            }

        // Closing here invalidates orders, deliveryNotes and draftOrders, so all their uses must
        // stay above.
        realm.close();
    }

    /**
     * Adds getTotal_cost of every OrderItem whose order_id equals the order's id. Returns 0.0 when
     * there are none.
     */
    private double computeOrderTotals(Order order, Realm realm) {
        RealmQuery<OrderItem> query = realm.where(OrderItem.class);
        RealmResults<OrderItem> results = query.equalTo("order_id", order.getId()).findAll();

        double orderTotal = 0.0;

        if (results.size() != 0) {
            for (OrderItem orderItem : results) {
                double total = orderItem.getTotal_cost();
                orderTotal = orderTotal + total;
            }
        }
        return orderTotal;
    }

    private double computeDeliveryTotals(DeliveryNote note, Realm realm) {
        RealmQuery<DeliveryNoteLine> query = realm.where(DeliveryNoteLine.class);
        // Lines are matched by an "order_id" field against the note's id. The function adds
        // getLine_total over the matches and returns 0.0 when none are found.
        RealmResults<DeliveryNoteLine> results = query.equalTo("order_id", note.getId()).findAll();

        double delTotals = 0.0;

        if (results.size() != 0) {
            for (DeliveryNoteLine line : results) {

                double total = line.getLine_total();
                delTotals = delTotals + total;
            }
        }
        return delTotals;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
