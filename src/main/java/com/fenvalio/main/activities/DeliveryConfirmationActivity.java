/*
 * Lets the user confirm a delivery by entering a code. onCreate opens Realm, reads the note id
 * from the "id" extra that DeliveryActivity passes, and shows the first stored User's name with
 * the note's number, date and status. onConfirm does one of three things: it reports a note that
 * is already delivered, it sets a field error, or it marks the note Delivered in a transaction and
 * opens DeliveriesActivity. The Realm instance stays open from onCreate to onDestroy, and
 * deliveryNote is a managed object read and written through it.
 */
package com.fenvalio.main.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvalio.main.R;
import com.fenvalio.main.db.DeliveryNote;
import com.fenvalio.main.db.User;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.ui.SalesLifeEditText;
import com.fenvalio.main.ui.SalesLifeTextView;

import io.realm.Realm;

public class DeliveryConfirmationActivity extends AppCompatActivity {
    @BindView(R.id.customer_name)
    SalesLifeTextView mName;
    @BindView(R.id.delivery_number)
    SalesLifeTextView mDeliveryNumber;
    @BindView(R.id.delivery_date)
    SalesLifeTextView mDeliveryDate;
    @BindView(R.id.status)
    SalesLifeTextView mStatus;
    @BindView(R.id.comments_wrapper)
    TextInputLayout mCommentsWrapper;
    @BindView(R.id.comments)
    SalesLifeEditText mComments;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.secret_code_wrapper)
    TextInputLayout mSecretCodeWrapper;
    @BindView(R.id.secret_code)
    SalesLifeEditText mSecretCode;

    private Realm realm;
    private long deliveryId;
    private DeliveryNote deliveryNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_confirmation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        Intent intent = getIntent();
        User user = realm.where(User.class).findFirst();
        deliveryId = intent.getExtras().getLong("id");
        deliveryNote = realm.where(DeliveryNote.class).equalTo("id", deliveryId).findFirst();
        mName.setText(user.getTitle());
        mDeliveryNumber.setText("Delivery# " + deliveryNote.getOrder_number());
        mDeliveryDate.setText("Delivery Date : " + deliveryNote.getOrder_date());
        mStatus.setText(deliveryNote.getStatus());
    }

    @OnClick(R.id.confirm)
    public void onConfirm() {
        // A note that is already "Delivered" only gets a snackbar; the entered code is not
        // checked.
        if (deliveryNote.getStatus().equals("Delivered")) {
            Util.showSnackBar(this, mCoordinatorLayout, getString(R.string.delivery_confirmed));
        } else {
            // The trimmed code must be non-empty and exactly equal to the note's order number;
            // whitespace alone counts as empty, and either failure sets an error on the wrapper
            // without saving anything.
            String code = mSecretCode.getText().toString().trim();
            if (code.equals("")) {
                mSecretCodeWrapper.setError(getString(R.string.empty_secret_code_warning));
                mSecretCodeWrapper.setEnabled(true);
            } else if (!code.equals(deliveryNote.getOrder_number())) {
                mSecretCodeWrapper.setError(getString(R.string.invalid_secret_code));
                mSecretCodeWrapper.setEnabled(true);
            } else {
                // The status and document status id are set on the managed note inside the
                // transaction. The new status sends later confirm taps to the snackbar branch, and
                // DeliveryActivity accepts row edits only for "Draft".
                realm.beginTransaction();
                deliveryNote.setStatus("Delivered");
                deliveryNote.setDocument_status_id(10);
                realm.copyToRealmOrUpdate(deliveryNote);
                realm.commitTransaction();
                // DeliveriesActivity is started as a new activity; this screen is not finished
                // here.
                startActivity(new Intent(this, DeliveriesActivity.class));
            }
        }
    }

    @OnClick(R.id.chat)
    public void onChat() {
        startActivity(new Intent(this, ChatActivity.class));
    }

    @OnClick(R.id.download)
    public void onDownload() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The toolbar actions come from the confirmation_actions menu resource.
        getMenuInflater().inflate(R.menu.confirmation_actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Up finishes this screen and returns to whatever started it, while DeliveryActivity's
            // up arrow starts DeliveriesActivity instead.
            finish();
            return true;
        } else if (id == R.id.action_download) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate; deliveryNote cannot be read after this.
        realm.close();
    }
}
