// Stand-in for Realm's io.realm runtime: moves a store from an older schema version to a newer one.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
