/*
 * Holds the four views of one customer card so CustomersItemsAdapter can fill them on each bind
 * without looking them up again. ButterKnife.bind fills the @BindView fields from the inflated
 * item view. The fields are package-private so CustomersViewHolder_ViewBinding in the same package
 * can assign them.
 */
package com.fenvalio.main.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

public class CustomersViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_icon)
    ImageView mIcon;
    @BindView(R.id.account_name)
    SalesLifeTextView mAccountName;
    @BindView(R.id.account_no)
    SalesLifeTextView mAccountNumber;
    @BindView(R.id.office_phone)
    SalesLifeTextView mOfficePhone;


    CustomersViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
