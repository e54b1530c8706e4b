/*
 * Shows the profile of the first stored User and the balances of the first stored Customer, read
 * once from Realm in onCreate. The floating button opens CreateAccountActivity with the action
 * "EDIT". The Realm opened in onCreate stays open until onDestroy, so the user field stays
 * readable for the activity's whole life. The views are filled only in onCreate, so changes made
 * elsewhere appear only when the activity is created again. Email and phone each fill two views.
 */
package com.fenvalio.main.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvalio.main.R;
import com.fenvalio.main.db.Customer;
import com.fenvalio.main.db.User;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.ui.SalesLifeTextView;

import io.realm.Realm;

public class UserProfileActivity extends AppCompatActivity {

    @BindView(R.id.phone_number_1)
    SalesLifeTextView phoneNumberOne;
    @BindView(R.id.phone_number_2)
    SalesLifeTextView phoneNumberTwo;
    @BindView(R.id.email_address_one)
    SalesLifeTextView emailAddressOne;
    @BindView(R.id.email_address_two)
    SalesLifeTextView emailAddressTwo;
    @BindView(R.id.account_number_one)
    SalesLifeTextView accountNumberOne;
    @BindView(R.id.account_manager_one)
    SalesLifeTextView accountManager;
    @BindView(R.id.account_balance_one)
    SalesLifeTextView balanceOne;
    @BindView(R.id.account_balance_two)
    SalesLifeTextView balanceTwo;
    @BindView(R.id.profile_photo)
    ImageView profile;
    private Realm realm;
    /**
     * A record read from the Realm opened in onCreate; it is readable until onDestroy closes that
     * Realm.
     */
    private User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_profile);
        //  Top Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Must follow setContentView so the required views exist; the binding throws if any of
        // them is missing.
        ButterKnife.bind(this);

        realm = Realm.getDefaultInstance();
        // A stored User must exist here, because its fields are read without a null check; the
        // same holds for the Customer below.
        user = realm.where(User.class).findFirst();

        emailAddressOne.setText(user.getEmail());
        emailAddressTwo.setText(user.getEmail());
        phoneNumberOne.setText(user.getPhone());
        phoneNumberTwo.setText(user.getPhone());
        accountManager.setText(user.getFirst_name());
        accountNumberOne.setText(user.getUser_name());
        Customer customer = realm.where(Customer.class).findFirst();
        // balanceOne shows the opening balance and balanceTwo the credit limit, both formatted
        // with "#,###"; the empty-string prefix turns the result into text.
        balanceOne.setText("" + Util.formatMoney("#,###", customer.getOpening_balance()));
        balanceTwo.setText("" + Util.formatMoney("#,###", customer.getCredit_limit()));

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserProfileActivity.this, CreateAccountActivity.class);
                // The "EDIT" extra tells CreateAccountActivity to edit the existing account rather
                // than create one.
                intent.putExtra("action", "EDIT");
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // Up navigation starts SalesLifeCore as a new activity instead of finishing this one.
            case android.R.id.home:
                //  When we hit back, we go back to SalesLifeCore
                startActivity(new Intent(UserProfileActivity.this, SalesLifeCore.class));
                result = true;
                break;
            // Consumed without action; no other menu items are handled here.
            case R.id.action_search:
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the Realm opened in onCreate; the user field cannot be read after this.
        realm.close();
    }
}
