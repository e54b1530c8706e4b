/*
 * Shows a chat page in a WebView, with a toolbar menu that opens a call-back request dialog
 * prefilled from the first stored User record. onCreate loads the page only when NetworkResolver
 * reports a connection, and otherwise shows a snackbar. It then opens the Realm instance that
 * onDestroy closes. The package-private socket, username and typing/added flags are state shared
 * with this package's listener and runnable classes. Phone validation runs in
 * CallBackEditListener, which is attached to the positive button after the dialog is shown.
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
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.nkzawa.socketio.client.Socket;
import com.fenvalio.main.R;
import com.fenvalio.main.db.User;
import com.fenvalio.main.helpers.NetworkResolver;
import com.fenvalio.main.helpers.Util;
import com.fenvalio.main.ui.SalesLifeEditText;
import com.fenvalio.main.ui.SalesLifeTextView;

import io.realm.Realm;

public class ChatActivity extends AppCompatActivity {

    /**
     * Reassigned each time the request dialog is built, so CallBackEditListener always reads the
     * views of the latest dialog.
     */
    private SalesLifeEditText phoneNumber;
    private TextInputLayout phoneNumberWrapper;
    /**
     * Opened in onCreate and closed in onDestroy, so user must not be read after onDestroy.
     */
    private Realm realm;
    /**
     * First User in Realm, or null when none is stored; showRequestCallback reads its phone.
     */
    private User user;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;

    /**
     * Package-private so the socket listener and runnable classes can emit through mSocket and
     * read mUsername.
     */
    Socket mSocket;
    String mUsername;
    /**
     * Cleared by StopTypingTask at the moment it emits stop typing.
     */
    boolean isTyping;
    /**
     * Guards the add user emit: ConnectRunnable and AddUserRunnable set it, and DisconnectRunnable
     * clears it so a later run emits again.
     */
    boolean addedUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the toolbar up arrow, whose clicks reach onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Binding must follow setContentView so that mCoordinatorLayout resolves, because the
        // offline snackbar below needs it.
        ButterKnife.bind(this);

        WebView myWebView = findViewById(R.id.webView);

        // JavaScript is enabled before loading so that the chat page's scripts run.
        myWebView.getSettings().setJavaScriptEnabled(true);
        NetworkResolver resolver = new NetworkResolver(this);
        // When there is no connection the page is not loaded at all, and the user is told only by
        // the snackbar.
        if (resolver.isConnected()) {
            myWebView.loadUrl("http://chat.vendor.example:8080/");
            myWebView.setHorizontalScrollBarEnabled(false);
        } else {
            Util.showSnackBar(ChatActivity.this, mCoordinatorLayout, "Switch ON your data bundles or connect to Wi-Fi");
        }

        // Realm opens after the network check whatever its outcome, so the menu dialog can read
        // user either way.
        realm = Realm.getDefaultInstance();
        user = realm.where(User.class).findFirst();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.chatting_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled ids return true; any other id returns whatever the superclass returns.
        boolean result = true;
        int id = item.getItemId();
        switch (id) {
            case R.id.action_call:
                showRequestCallback();
                break;
            case android.R.id.home:
                // Up navigation starts SalesLifeCore as a new activity and does not finish this
                // one.
                startActivity(new Intent(ChatActivity.this, SalesLifeCore.class));
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Builds and shows the call-back dialog with a custom title and the phone field prefilled from
     * the stored user, then swaps in its own handling for the positive button.
     */
    private void showRequestCallback() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View titleView = inflater.inflate(R.layout.custom_title, null);
        SalesLifeTextView tv = titleView.findViewById(R.id.title);
        tv.setText(getString(R.string.request_call));
        View dialogView = inflater.inflate(R.layout.request_call_layout, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCustomTitle(titleView);
        phoneNumber = dialogView.findViewById(R.id.phone_number);
        // Concatenation turns the phone value into text; user must be non-null here or this call
        // throws.
        phoneNumber.setText("" + user.getPhone());
        phoneNumberWrapper = dialogView.findViewById(R.id.phone_number_wrapper);
        // A listener is needed for the builder to create the positive button; its clicks are taken
        // over by the handler set after show.
        dialogBuilder.setPositiveButton(getString(R.string.request), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        // getButton returns the button only once the dialog is shown, so this must follow show.
        // The replacement listener keeps the dialog open on invalid input and dismisses it itself
        // only on success.
        Button requestButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        requestButton.setOnClickListener(new CallBackEditListener(alertDialog));
    }

    void attemptSend() {
    }

    void removeTyping(String username) {
    }

    void addMessage(String username, String message) {
    }

    void addParticipantsMessage(String username) {
    }

    /**
     * Closes the Realm instance opened in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * Validates the entered phone when the positive button is pressed. An empty value, or one
     * shorter than six characters, sets an error on the wrapper and keeps the dialog open.
     * Anything else dismisses the dialog and shows a confirmation snackbar.
     */
    private class CallBackEditListener implements View.OnClickListener {
        private final Dialog dialog;

        CallBackEditListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // The value is trimmed first, so a value of only spaces counts as empty; for example "
            // 12345 " trims to 5 characters and fails the length check.
            String phone = phoneNumber.getText().toString().trim();
            if (phone.equals("")) {
                phoneNumberWrapper.setError(getString(R.string.empty_phone_warning));
                phoneNumberWrapper.setErrorEnabled(true);
            } else if (phone.length()<6) {
                phoneNumberWrapper.setError(getString(R.string.invalid_phone_warning));
                phoneNumberWrapper.setErrorEnabled(true);
            } else {
                dialog.dismiss();
                Util.showSnackBar(ChatActivity.this, mCoordinatorLayout, "Phone call requested successfully!");
            }
        }
    }


}
