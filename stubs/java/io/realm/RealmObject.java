// Stand-in for Realm's io.realm runtime: the class every stored model extends.
package io.realm;

public abstract class RealmObject {
}
