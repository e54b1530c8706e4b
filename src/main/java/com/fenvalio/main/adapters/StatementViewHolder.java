/*
 * Holds the five views of one statement row. ButterKnife finds them once per holder so
 * StatementsAdapter can set them on each bind.
 */
package com.fenvalio.main.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

public class StatementViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.statement_icon)
    ImageView mStatementType;

    @BindView(R.id.statement_ref_number)
    TextView mStatementRefNumber;

    @BindView(R.id.statement_date)
    SalesLifeTextView mStatementDate;

    @BindView(R.id.statement_description)
    TextView mStatementDescription;

    @BindView(R.id.statement_amount)
    SalesLifeTextView mStatementAmount;

    /**
     * The constructor is package-private, so only code in this package creates holders. Binding
     * throws if the row lacks any of the five ids.
     */
    StatementViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
