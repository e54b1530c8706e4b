// Stand-in for Realm's io.realm runtime: the untyped Realm that migrations get.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class DynamicRealm extends BaseRealm {

    DynamicRealm(MemoryStore store) {
        super(store);
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(MemoryStore.open(configuration, false));
    }

    /** Stored objects whose simple class name is className. */
    public RealmQuery<DynamicRealmObject> where(final String className) {
        return new RealmQuery<>(this, () -> {
            List<DynamicRealmObject> out = new ArrayList<>();
            for (RealmObject row : store.select(row -> row.getClass().getSimpleName().equals(className))) {
                out.add(new DynamicRealmObject(row));
            }
            return out;
        });
    }
}
