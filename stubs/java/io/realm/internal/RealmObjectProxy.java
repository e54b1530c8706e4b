// Stand-in for Realm's io.realm runtime: the interface of Realm's generated proxies (none exist here).
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
