/*
 * Keeps a private working list that animateTo edits in place to match a new list. It sends one
 * notify call per removal, insertion and move so RecyclerView can animate each change. Rows are
 * inflated from the statement card layout and filled from the item at their position.
 */
package com.fenvalio.main.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvalio.main.R;
import com.fenvalio.main.models.StatementObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows statement and payment rows on the statement_card layout. Payments ("PMT") get the
 * payments icon, every other type the statement icon. The constructor copies the caller's list.
 */
public class StatementsAdapter extends RecyclerView.Adapter<StatementViewHolder> {

    private List<StatementObject> mStatementObjects;

    public StatementsAdapter(List<StatementObject> statementObjects) {
        this.mStatementObjects = new ArrayList<>(statementObjects);
    }

    @Override public StatementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.statement_card, parent, false);
        return new StatementViewHolder(view);
    }

    @Override public void onBindViewHolder(StatementViewHolder holder, int position) {
        StatementObject statement = mStatementObjects.get(position);
        holder.mStatementRefNumber.setText(statement.getRefNumber());
        holder.mStatementDate.setText(statement.getDate());
        holder.mStatementDescription.setText(statement.getDescription());
        holder.mStatementAmount.setText(statement.getAmount());
        // equals is called on the constant, so a null type shows the statement icon instead of
        // throwing.
        holder.mStatementType.setImageResource("PMT".equals(statement.getType()) ? R.drawable.payments : R.drawable.statement);
    }

    @Override public int getItemCount() {
        return mStatementObjects.size();
    }

    /**
     * Removals first, then additions at their target index, then moves, with items matched by
     * equals.
     */
    public void animateTo(List<StatementObject> models) {
        // The order matters. After removals every remaining item is in models, so additions can
        // insert at model index i, and the moves pass then only reorders. Example: [A,B,C] to
        // [C,A,D] removes B at 1, inserts D at 2 giving [A,C,D], then moves A from 0 to 1 giving
        // [C,A,D].
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<StatementObject> newModels) {
        // Walking backward keeps the indices below i valid after each remove.
        for (int i = mStatementObjects.size() - 1; i >= 0; i--) {
            if (!newModels.contains(mStatementObjects.get(i))) {
                mStatementObjects.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<StatementObject> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final StatementObject model = newModels.get(i);
            if (!mStatementObjects.contains(model)) {
                // Inserting at i is in range because every earlier model of newModels is already
                // present by this step.
                mStatementObjects.add(i, model);
                notifyItemInserted(i);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<StatementObject> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final int fromPosition = mStatementObjects.indexOf(newModels.get(toPosition));
            // A fromPosition of -1 means the model is absent, so it is skipped; an equal index
            // needs no move.
            if (fromPosition >= 0 && fromPosition != toPosition) {
                mStatementObjects.add(toPosition, mStatementObjects.remove(fromPosition));
                notifyItemMoved(fromPosition, toPosition);
            }
        }
    }
}
