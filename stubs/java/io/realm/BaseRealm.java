// Stand-in for Realm's io.realm runtime: what Realm and DynamicRealm share (transactions, schema).
package io.realm;

import java.io.Closeable;
import java.util.List;

public abstract class BaseRealm implements Closeable {

    final MemoryStore store;
    // The store's rows when the write transaction began, or null outside one
    private List<RealmObject> before;

    BaseRealm(MemoryStore store) {
        this.store = store;
    }

    public void beginTransaction() {
        if (before != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        // One write transaction at a time per store, as in Realm: another thread's begin waits
        store.writeLock.lock();
        before = store.select(row -> true);
    }

    public void commitTransaction() {
        checkInTransaction();
        before = null;
        store.writeLock.unlock();
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.restore(before);
        before = null;
        store.writeLock.unlock();
    }

    public boolean isInTransaction() {
        return before != null;
    }

    void checkInTransaction() {
        if (before == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public RealmSchema getSchema() {
        return store.schema;
    }

    @Override
    public void close() {
    }
}
