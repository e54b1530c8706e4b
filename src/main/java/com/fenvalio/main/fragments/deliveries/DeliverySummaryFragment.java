/*
 * Shows one delivery note: its status, a list of its lines and a formatted grand total, plus a
 * menu action that opens the delivery confirmation screen. onAttach reads the delivery id from the
 * arguments, opens a Realm and loads the note. onCreateView binds the views and fills the status.
 * onViewCreated then queries the note's lines, builds display rows and installs the adapter. The
 * Realm opened in onAttach is shared by every step until onDetach closes it, so all reads must
 * happen between those two calls.
 */
package com.fenvalio.main.fragments.deliveries;

import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvalio.main.R;
import com.fenvalio.main.activities.DeliveryConfirmationActivity;
import com.fenvalio.main.adapters.DeliveryProductsAdapter;
import com.fenvalio.main.db.DeliveryNote;
import com.fenvalio.main.db.DeliveryNoteLine;
import com.fenvalio.main.db.User;
import com.fenvalio.main.helpers.RecyclerItemClickListener;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.models.OrderProductObject;
import com.fenvalio.main.ui.SalesLifeTextView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class DeliverySummaryFragment extends Fragment {
    /**
     * Taken from the fragment arguments in onAttach and used only to look up the delivery note.
     */
    private long deliveryId;
    private Realm realm;
    private DeliveryNote delivery;
    private User user;
    private DeliveryProductsAdapter adapter;
    /**
     * Rebuilt from scratch on every queryItems call, so stale rows never carry over.
     */
    private List<OrderProductObject> allItems;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.no_items)
    TextView mNoSaleItems;
    @BindView(R.id.order_total)
    SalesLifeTextView mTotals;
    @BindView(R.id.order_status)
    SalesLifeTextView mStatus;
    @BindView(R.id.order_total_header)
    SalesLifeTextView mTotalsHeader;
    @BindView(R.id.horizontal_line)
    View mHorizontalDivider;
    @BindView(R.id.total_section)
    LinearLayout mTotalSection;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The caller must attach a Bundle holding a long under "deliveryId" before the fragment is
        // attached, since newInstance sets none; a missing key reads as 0.
        deliveryId = getArguments().getLong("deliveryId");
        // The Realm opened here stays open until onDetach. delivery and user are live objects
        // bound to it, so read them only on this thread while it is open.
        realm = Realm.getDefaultInstance();
        // findFirst returns null when no note has this id, and onCreateView dereferences delivery
        // without a check, so the id must name an existing row.
        delivery = realm.where(DeliveryNote.class)
                .equalTo("id", deliveryId)
                .findFirst();
        user = realm.where(User.class).findFirst();
    }

    /**
     * Returns a fragment with no arguments; setArguments with the delivery id is still required
     * before use.
     */
    public static DeliverySummaryFragment newInstance() {
        return new DeliverySummaryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_summary, container, false);
        ButterKnife.bind(this, view);
        // The shared order-summary layout's divider and total section are hidden on this screen.
        mHorizontalDivider.setVisibility(View.GONE);
        mTotalSection.setVisibility(View.GONE);
        // The status is shown upper-cased, so a null status here would throw.
        mStatus.setText(delivery.getStatus().toUpperCase());
        
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setHasFixedSize(true);
        mRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mRecycler, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The query runs here, not in onCreateView, so every bound view is already set when
        // queryItems writes to it.
        queryItems();
    }

    private void queryItems() {
        allItems = new ArrayList<>();
        // Selects the lines whose order_id equals this note's id, highest line id first, which
        // fixes the list order.
        RealmResults<DeliveryNoteLine> results = realm.where(DeliveryNoteLine.class)
                .equalTo("order_id", delivery.getId())
                .findAllSorted("id", Sort.DESCENDING);
        // Starting at 0 means a delivery with no lines still shows a formatted zero total.
        double totals = 0;
        if (results.size() > 0) {
            for (DeliveryNoteLine line : results) {
                String formattedTotal = Util.formatMoney("#,###", line.getLine_total());
                OrderProductObject productObject = new OrderProductObject(line.getId(), line.getItem(),
                        formattedTotal, ((int)line.getQuantity()) + "");
                allItems.add(productObject);
                // Raw line totals are summed before formatting, so rounding in formatMoney happens
                // only once: lines of 1200.5 and 300 give 1500.5, which is then formatted with
                // "#,###".
                totals += line.getLine_total();
            }
        }
        mTotals.setText(Util.formatMoney("#,###", totals));
        mTotalsHeader.setText(R.string.delivery_total_header);
        // set up the adapter
        adapter = new DeliveryProductsAdapter(allItems);
        mRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The empty-state text is hidden only when there are rows; with none, the visibility set
        // by the layout stays as it is.
        if (adapter.getItemCount() != 0) {
            mNoSaleItems.setVisibility(View.GONE);
            mRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items the host activity added, so only the delivery_confirm
        // entries remain.
        menu.clear();
        inflater.inflate(R.menu.delivery_confirm, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.action_confirm:
                Intent intent = new Intent(getActivity(), DeliveryConfirmationActivity.class);
                startActivity(intent);
                handled = true;
                break;
            default:
                // Any item other than confirm falls through to the default handling, which reports
                // it as not handled.
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Matches Realm.getDefaultInstance() in onAttach.
        realm.close();
    }
}
