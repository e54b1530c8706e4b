// Stand-in for Realm's io.realm runtime: attributes a migration may give a new field.
package io.realm;

public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
