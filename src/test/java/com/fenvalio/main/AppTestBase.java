package com.fenvalio.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvalio.erp.ErpServer;
import com.fenvalio.main.activities.SalesLifeCore;
import com.fenvalio.main.db.Customer;
import com.fenvalio.main.db.ItemType;
import com.fenvalio.main.db.Product;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Runs the app as the device would: the manifest's launcher through the application class, with
 * the ERP stand-in behind the app's fixed http addresses (JVM proxy setting).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ErpServer erp;
    private static final List<Service> services = new ArrayList<>();

    @Before
    public void startErp() {
        erp = ErpServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + erp.port());
    }

    @After
    public void stopAll() {
        endServices();
        // An idle service HandlerThread would outlive the test: quit its looper.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof HandlerThread && t.getName().endsWith("HandlerThread")) ((HandlerThread) t).quit();
        }
        erp.stop();
    }

    /**
     * Ends the services' loops as stopping them would: each loop runs while its isRunning holds, and
     * an interrupt cuts its sleep short. True while some thread is still inside a service's loop.
     */
    protected static boolean endServices() {
        for (Service s : services) {
            try {
                s.getClass().getField("isRunning").setBoolean(s, false);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        services.clear();
        boolean busy = false;
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            boolean inService = false;
            for (StackTraceElement f : e.getValue()) inService |= f.getClassName().startsWith("com.fenvalio.main.services.");
            // Only a sleeping thread is interrupted: one interrupted while printing closes the output channel.
            if (inService && e.getKey().getState() == Thread.State.TIMED_WAITING) e.getKey().interrupt();
            busy |= inService;
        }
        return busy;
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activity that the manifest names as launcher, started as the home screen would. */
    protected Activity launch() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the activity that {@code from} asked for last. */
    protected static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started from " + from);
        return start(intent);
    }

    /** Does the host's part for every service the app asked to start. */
    protected static void runServices() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                services.add(Robolectric.buildService(cls, intent).create().startCommand(0, 1).get());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Destroys the service, as the system may while its loop sleeps, and waits for its HandlerThread to end. */
    protected static void destroyAndAwaitItsEnd(ServiceController<?> service, String name) throws Exception {
        java.lang.reflect.Field field = service.get().getClass().getDeclaredField("mHandlerThread");
        field.setAccessible(true);
        final Thread loop = (Thread) field.get(service.get());
        await(() -> loop.getState() == Thread.State.TIMED_WAITING);
        service.destroy();
        await(() -> {
            wake(name);
            return !loop.isAlive();
        });
    }

    /** Cuts short the sleep between a service's steps (its loop goes on after the interrupt). */
    protected static void wake(String service) {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals(service + ".HandlerThread") && t.getState() == Thread.State.TIMED_WAITING) t.interrupt();
        }
    }

    /** True while that service's thread sleeps between two passes of its loop. */
    protected static boolean sleeping(String service) {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (!e.getKey().getName().equals(service + ".HandlerThread")) continue;
            for (StackTraceElement f : e.getValue()) if (f.getClassName().equals("java.lang.Thread") && f.getMethodName().startsWith("sleep")) return true;
        }
        return false;
    }

    /** True while that service's thread lives. */
    protected static boolean alive(String service) {
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().equals(service + ".HandlerThread")) return true;
        return false;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, running the main looper, until the condition holds. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            Thread.sleep(25);
        }
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static CharSequence error(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getError();
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Fills the create-account form, reached from the login screen's link, for that account. */
    protected Activity registrationForm(String account) throws Exception {
        Activity login = launch();
        click(login, R.id.create_account);
        Activity form = next(login);
        type(form, R.id.contact_person, "Amina Otieno");
        type(form, R.id.user_name, account);
        type(form, R.id.company_name, "Baraka Stores");
        type(form, R.id.email_address, "amina@example.com");
        type(form, R.id.phone_number, "0712345678");
        type(form, R.id.location_name, "Nairobi");
        ((CheckBox) form.findViewById(R.id.accept_terms)).setChecked(true);
        return form;
    }

    /** Registers the account against the ERP stand-in and logs in: the main menu, synced. */
    protected SalesLifeCore registerAndLogIn(final String account) throws Exception {
        final Activity form = registrationForm(account);
        click(form, R.id.register);
        // The phone state permission request may come first; wait for the screen registration opens.
        await(() -> shadowOf(form).peekNextStartedActivity() != null && shadowOf(form).peekNextStartedActivity().getComponent() != null);
        Activity login = next(form);
        type(login, R.id.user_name, account);
        type(login, R.id.password, "password");
        click(login, R.id.login_button);
        SalesLifeCore core = next(login);
        runServices();
        await(() -> {
            wake("InitialSetupService");
            Realm realm = Realm.getDefaultInstance();
            return realm.where(Customer.class).findFirst() != null && realm.where(ItemType.class).findFirst() != null
                    && realm.where(Product.class).findFirst() != null;
        });
        return core;
    }

    /** A tap on a list row, as RecyclerItemClickListener's gesture detector sees one. */
    protected static void tap(RecyclerView list, int position, boolean longPress) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + (longPress ? 1000 : 50), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
