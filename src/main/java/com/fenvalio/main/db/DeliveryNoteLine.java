/*
 * Stores one line of a delivery note in Realm: the item, its description, quantities, VAT id and
 * rate, unit price and line total. order_id links the line to its parent note. Because it is a
 * plain long rather than a Realm link, deleting a note leaves its lines in place unless they are
 * removed by a query on order_id.
 */
package com.fenvalio.main.db;

import io.realm.RealmObject;
import io.realm.annotations.Index;

/**
 * Realm-stored line of a delivery note; order_id is the DeliveryNote id.
 */
public class DeliveryNoteLine extends RealmObject {
    /**
     * id is indexed but is not a primary key, so Realm lets several lines share an id, and only
     * the caller can tell them apart.
     */
    @Index
    private long id;
    private long order_id;
    private int item_id;
    private String item;
    private String description;
    private double quantity;
    private double quantity_1;
    private int vat_id;
    private double vat_rate;
    /**
     * line_total is stored, not computed from quantity and unit_price, so a change to either must
     * set it as well.
     */
    private double line_total;
    private double unit_price;

    public DeliveryNoteLine() {}

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getQuantity_1() {
        return quantity_1;
    }

    public void setQuantity_1(double quantity_1) {
        this.quantity_1 = quantity_1;
    }

    public int getVat_id() {
        return vat_id;
    }

    public void setVat_id(int vat_id) {
        this.vat_id = vat_id;
    }

    public double getVat_rate() {
        return vat_rate;
    }

    public void setVat_rate(double vat_rate) {
        this.vat_rate = vat_rate;
    }

    public double getLine_total() {
        return line_total;
    }

    public void setLine_total(double line_total) {
        this.line_total = line_total;
    }

    public double getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(double unit_price) {
        this.unit_price = unit_price;
    }
}
