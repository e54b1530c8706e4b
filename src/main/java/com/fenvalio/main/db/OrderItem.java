/*
 * Holds one order line in Realm and routes every getter and setter through the realmGet$ and
 * realmSet$ accessors of OrderItemRealmProxyInterface. On a managed object, Realm's proxy subclass
 * overrides those accessors to read and write the database. On an unmanaged object, the overrides
 * here read and write the Java fields, so the same getter works in both cases. The constructor
 * attaches the Realm context only when the instance is such a proxy.
 */
package com.fenvalio.main.db;

import io.realm.OrderItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored line of an Order (order_id is the Order id). cartons is the quantity ordered and
 * total_cost the line amount.
 */
public class OrderItem extends RealmObject implements OrderItemRealmProxyInterface {

    /**
     * Primary key: Realm throws when a second item with the same id is inserted.
     */
    @PrimaryKey
    @Index
    private long id;
    private String description;
    private int item_id;
    private double total_cost;
    private long order_id;
    private String item_name;
    /**
     * cartons and pieces are ints, so a fractional quantity cannot be stored, while total_cost and
     * unit_cost are doubles.
     */
    private int cartons;
    private int pieces;
    private double unit_cost;

    public OrderItem() {
        // Managed proxies need their Realm context attached on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reading through realmGet$id rather than the field is what lets a managed proxy return the
     * stored value; reading the field directly would give its unset default.
     */
    public long getId() {
        return realmGet$id();
    }

    /**
     * Writing through realmSet$id lets a managed proxy apply the change to the database, and on a
     * managed object Realm allows that only inside a write transaction.
     */
    public void setId(long id) {
        realmSet$id(id);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public int getItem_id() {
        return realmGet$item_id();
    }

    public void setItem_id(int item_id) {
        realmSet$item_id(item_id);
    }

    /**
     * total_cost is returned as it was set; nothing here multiplies cartons by unit_cost, so
     * callers must keep the two in step.
     */
    public double getTotal_cost() {
        return realmGet$total_cost();
    }

    public void setTotal_cost(double total_cost) {
        realmSet$total_cost(total_cost);
    }

    public long getOrder_id() {
        return realmGet$order_id();
    }

    public void setOrder_id(long order_id) {
        realmSet$order_id(order_id);
    }

    public String getItem_name() {
        return realmGet$item_name();
    }

    public void setItem_name(String item_name) {
        realmSet$item_name(item_name);
    }

    public int getCartons() {
        return realmGet$cartons();
    }

    public void setCartons(int cartons) {
        realmSet$cartons(cartons);
    }

    public int getPieces() {
        return realmGet$pieces();
    }

    public void setPieces(int pieces) {
        realmSet$pieces(pieces);
    }

    public double getUnit_cost() {
        return realmGet$unit_cost();
    }

    public void setUnit_cost(double unit_cost) {
        realmSet$unit_cost(unit_cost);
    }

    /**
     * These accessors touch only the Java fields and serve unmanaged instances.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public int realmGet$item_id() {
        return item_id;
    }

    @Override
    public void realmSet$item_id(int item_id) {
        this.item_id = item_id;
    }

    @Override
    public double realmGet$total_cost() {
        return total_cost;
    }

    @Override
    public void realmSet$total_cost(double total_cost) {
        this.total_cost = total_cost;
    }

    @Override
    public long realmGet$order_id() {
        return order_id;
    }

    @Override
    public void realmSet$order_id(long order_id) {
        this.order_id = order_id;
    }

    @Override
    public String realmGet$item_name() {
        return item_name;
    }

    @Override
    public void realmSet$item_name(String item_name) {
        this.item_name = item_name;
    }

    @Override
    public int realmGet$cartons() {
        return cartons;
    }

    @Override
    public void realmSet$cartons(int cartons) {
        this.cartons = cartons;
    }

    @Override
    public int realmGet$pieces() {
        return pieces;
    }

    @Override
    public void realmSet$pieces(int pieces) {
        this.pieces = pieces;
    }

    @Override
    public double realmGet$unit_cost() {
        return unit_cost;
    }

    @Override
    public void realmSet$unit_cost(double unit_cost) {
        this.unit_cost = unit_cost;
    }
}
