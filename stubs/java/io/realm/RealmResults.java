// Stand-in for Realm's io.realm runtime: query results, a snapshot list of the stored objects.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> {

    private final BaseRealm realm;

    RealmResults(BaseRealm realm, List<E> rows) {
        super(rows);
        this.realm = realm;
    }

    public E last() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(size() - 1);
    }

    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        realm.store.remove(this);
        clear();
        return true;
    }
}
