/*
 * The constructor sets each field once. itemTotal is stored but, unlike the other fields, has no
 * getter.
 */
package com.fenvalio.main.models;

/**
 * Display row for one delivery line.
 */
public class OrderProductObject {
    private long id;
    private String itemName;
    private String itemTotal;
    /**
     * Quantity is text rather than a number, so any arithmetic must parse it first.
     */
    private String quantity;

    public OrderProductObject(long id, String itemName, String itemTotal, String quantity) {
        this.id = id;
        this.itemName = itemName;
        this.itemTotal = itemTotal;
        this.quantity = quantity;
    }

    public long getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getQuantity() {
        return quantity;
    }
}
