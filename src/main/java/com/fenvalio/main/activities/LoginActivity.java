/*
 * Checks a user name and password typed on the login screen against the stored User records in the
 * default Realm. The Realm is opened in onCreate and closed in onDestroy. Success starts
 * SalesLifeCore without finishing this activity, so back returns here.
 */
package com.fenvalio.main.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvalio.main.R;
import com.fenvalio.main.db.User;

import io.realm.Realm;

/**
 * The launcher. A user name and password matching the stored User open SalesLifeCore; the
 * create account link opens a blank registration form.
 */
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.user_name)
    EditText mUserName;
    @BindView(R.id.password)
    EditText mPassword;

    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Binding must follow setContentView so the fields exist before onLogin can read them.
        ButterKnife.bind(this);

        realm = Realm.getDefaultInstance();
    }

    @OnClick(R.id.login_button)
    public void onLogin() {
        // Only the name is trimmed; the password is compared exactly as typed.
        String name = mUserName.getText().toString().trim();
        String password = mPassword.getText().toString();
        // The checks run in order and show one error at a time: empty name, then empty password,
        // then no matching record.
        if (name.isEmpty()) {
            mUserName.setError(getString(R.string.empty_user_name_warning));
        } else if (password.isEmpty()) {
            mPassword.setError(getString(R.string.empty_password_warning));
        } else if (realm.where(User.class).equalTo("user_name", name).equalTo("password", password).findFirst() == null) {
            mPassword.setError(getString(R.string.invalid_login_warning));
        } else {
            startActivity(new Intent(this, SalesLifeCore.class));
        }
    }

    @OnClick(R.id.create_account)
    public void onCreateAccount() {
        Intent intent = new Intent(this, CreateAccountActivity.class);
        // CreateAccountActivity reads this extra; anything but "EDIT" gives a blank form.
        intent.putExtra("action", "CREATE");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
