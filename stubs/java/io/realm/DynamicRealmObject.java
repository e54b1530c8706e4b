// Stand-in for Realm's io.realm runtime: a stored object seen by field name.
package io.realm;

public class DynamicRealmObject extends RealmObject {

    final RealmObject target;

    DynamicRealmObject(RealmObject target) {
        this.target = target;
    }

    public void setLong(String fieldName, long value) {
        MemoryStore.set(target, fieldName, value);
    }
}
