// Stand-in for Realm's io.realm runtime: the typed Realm, one cached instance per thread and store.
package io.realm;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {

    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };

    private Realm(MemoryStore store) {
        super(store);
    }

    /** Starts a new app life: every store is dropped. */
    public static synchronized void init(Context context) {
        // The context is ignored, so a null one is accepted here, while Realm throws
        // IllegalArgumentException.
        MemoryStore.clear();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        MemoryStore store = MemoryStore.open(configuration, true);
        Realm realm = INSTANCES.get().get(configuration.name);
        if (realm == null || realm.store != store) {
            realm = new Realm(store);
            INSTANCES.get().put(configuration.name, realm);
        }
        return realm;
    }


    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(final Class<E> clazz) {
        return new RealmQuery<>(this, () -> (List<E>) (List<?>) store.select(row -> row.getClass() == clazz));
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        return store.put(object, false);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        return store.put(object, true);
    }

    public void executeTransaction(Transaction transaction) {
        // A null transaction fails here with NullPointerException inside the begun transaction,
        // which is then cancelled, while Realm throws IllegalArgumentException before beginning.
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
