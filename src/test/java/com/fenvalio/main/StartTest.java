/*
 * Robolectric tests of the login flow. Launching the app shows the login screen. A user stored in
 * Realm can log in to the main menu and log out again. Empty fields or a wrong password keep the
 * login screen open and show an error. The launch, type, click, next and error helpers are
 * inherited from AppTestBase.
 */
package com.fenvalio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.fenvalio.main.activities.LoginActivity;
import com.fenvalio.main.activities.SalesLifeCore;
import com.fenvalio.main.db.User;

import io.realm.Realm;

import org.junit.Test;

/** Start, log in and log out. */
public class StartTest extends AppTestBase {

    /**
     * Writes user 700101 with password "password" to the default Realm. `copyToRealm` must run
     * inside a transaction, which is why the begin and commit calls wrap it. The login tests need
     * this row before they can accept that pair.
     */
    private static void storeUser() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        User user = new User();
        user.setUser_name("700101");
        user.setPassword("password");
        realm.copyToRealm(user);
        realm.commitTransaction();
    }

    @Test
    public void launcherShowsLoginScreen() throws Exception {
        assertTrue(app() instanceof SalesLifeApplication);
        Activity login = launch();
        assertTrue(login instanceof LoginActivity);
        assertTrue(login.findViewById(R.id.login_button).isShown());
    }

    @Test
    public void storedUserLogsInToSixTilesAndLogsOut() throws Exception {
        storeUser();
        Activity login = launch();
        type(login, R.id.user_name, "700101");
        type(login, R.id.password, "password");
        click(login, R.id.login_button);
        SalesLifeCore core = next(login);
        // Six is the number of tiles the main menu's recycler holds after a successful login.
        assertEquals(6, ((RecyclerView) core.findViewById(R.id.recycler)).getAdapter().getItemCount());

        shadowOf(core).clickMenuItem(R.id.action_logout);
        assertTrue(next(core) instanceof LoginActivity);
    }

    @Test
    public void emptyFieldsAndWrongPairStayWithErrors() throws Exception {
        storeUser();
        Activity login = launch();
        // With both fields empty, the warning appears on the user-name field. The password warning
        // is only checked once a user name has been typed.
        click(login, R.id.login_button);
        assertEquals(login.getString(R.string.empty_user_name_warning), error(login, R.id.user_name));

        type(login, R.id.user_name, "700101");
        click(login, R.id.login_button);
        assertEquals(login.getString(R.string.empty_password_warning), error(login, R.id.password));

        type(login, R.id.password, "wrong");
        click(login, R.id.login_button);
        assertEquals(login.getString(R.string.invalid_login_warning), error(login, R.id.password));
        // No next started activity means the wrong pair kept the user on the login screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
