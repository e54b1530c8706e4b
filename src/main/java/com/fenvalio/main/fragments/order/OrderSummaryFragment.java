/*
 * Shows the lines and money total of one stored order, read from Realm, in a list with a status
 * header and a checkout menu. onAttach opens a Realm instance and loads the Order and the User.
 * onCreateView binds the views and shows the status, and onViewCreated then calls queryItems to
 * fill the list and the total. onDetach closes the Realm. The order of calls matters, because
 * queryItems needs both the Realm from onAttach and the views bound in onCreateView.
 */
package com.fenvalio.main.fragments.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvalio.main.R;
import com.fenvalio.main.adapters.OrderProductsAdapter;
import com.fenvalio.main.db.Order;
import com.fenvalio.main.db.OrderItem;
import com.fenvalio.main.db.User;
import com.fenvalio.main.helpers.RecyclerItemClickListener;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.models.ItemObject;
import com.fenvalio.main.ui.SalesLifeTextView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class OrderSummaryFragment extends Fragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.no_items)
    TextView mNoSaleItems;
    @BindView(R.id.order_status)
    SalesLifeTextView mStatus;
    @BindView(R.id.order_total)
    SalesLifeTextView mTotals;
    private OrderProductsAdapter adapter;
    /**
     * Rebuilt from scratch on each queryItems call, with one entry per OrderItem of this order.
     */
    private List<ItemObject> allItems;
    private long orderId;
    private Realm realm;
    private User user;
    private Order order;

    public static OrderSummaryFragment newInstance() {
        return new OrderSummaryFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The arguments Bundle must be set before attach and must carry the order's id as a long
        // under "orderId"; a missing key reads as 0.
        orderId = getArguments().getLong("orderId");
        // This Realm instance is held until onDetach, and queryItems runs its queries on it.
        realm = Realm.getDefaultInstance();
        // findFirst returns null when no Order has this id, and onCreateView then reads its
        // status, so the id must match a stored order.
        order = realm.where(Order.class).equalTo("id", orderId).findFirst();
        user = realm.where(User.class).findFirst();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_order_summary, container, false);
        ButterKnife.bind(this, rootView);
        // Needs the order loaded in onAttach; the status text is shown upper-cased.
        mStatus.setText(order.getStatus().toUpperCase());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setHasFixedSize(true);
        mRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mRecycler,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        queryItems();
    }

    private void queryItems() {
        allItems = new ArrayList<>();

        // Items are matched on the loaded order's own id and listed with the highest id first.
        RealmResults<OrderItem> results = realm.where(OrderItem.class)
                .equalTo("order_id", order.getId())
                .findAllSorted("id", Sort.DESCENDING);
        double totals = 0.0;
        if (results.size() > 0) {
            for (OrderItem orderItem : results) {
                // Each row holds preformatted strings: the line total from Util.formatMoney,
                // "Cartons: n", a fixed "Pieces: 0" and the unit cost prefixed with "@".
                String formattedTotal = Util.formatMoney("#,###", orderItem.getTotal_cost());
                allItems.add(new ItemObject(orderItem.getId(), orderItem.getItem_name(), formattedTotal,
                        "Cartons: " + orderItem.getCartons(),
                        "Pieces: 0",
                        "@" + orderItem.getUnit_cost()));
                // The grand total sums the raw double total_cost values, not the formatted
                // strings; for example, lines of 1200.0 and 350.5 give 1550.5, and with no items
                // it stays 0.0.
                totals =
                        totals + (orderItem.getTotal_cost());
            }
        }

        mTotals.setText(Util.formatMoney("#,###", totals));


        // Each call replaces any earlier adapter with a new one built on the fresh list.
        adapter = new OrderProductsAdapter(allItems);
        mRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // The empty-state text is hidden and the list shown only when there is at least one row;
        // with none, both keep the visibility the layout gives them.
        if (adapter.getItemCount() != 0) {
            mNoSaleItems.setVisibility(View.GONE);
            mRecycler.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu is never called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items that the host activity or other fragments already added, so
        // only the confirm-order menu shows.
        menu.clear();
        inflater.inflate(R.menu.confirm_order_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;

        switch (item.getItemId()) {
            // Checkout is consumed here by returning true, and every other item goes to the
            // default handling.
            case R.id.action_checkout:
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;
    }

    /**
     * order and user are objects of the Realm closed here, so nothing may read them after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Matches Realm.getDefaultInstance() in onAttach.
        realm.close();
    }
}
