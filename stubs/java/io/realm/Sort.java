// Stand-in for Realm's io.realm runtime: sort order for findAllSorted.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
