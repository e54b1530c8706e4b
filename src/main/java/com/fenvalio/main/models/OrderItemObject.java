/*
 * Holds an order's two ids and five preformatted strings. The constructor assigns all seven fields
 * and each getter returns one unchanged, so any reformatting must be done before construction.
 */
package com.fenvalio.main.models;

/**
 * Display row for one order or delivery note. Every field except the ids is formatted text.
 */
public class OrderItemObject {
    /**
     * This id is a long while customerAccountId is an int, so the two cannot be swapped without a
     * cast.
     */
    private long id;
    private String tonnage;
    private String orderDate;
    private String orderTotal;
    private String orderNumber;
    private String orderStatus;
    private int customerAccountId;

    /**
     * The five String parameters are positional, so swapping orderDate and orderTotal still
     * compiles but shows the wrong text.
     */
    public OrderItemObject(long id, String tonnage, String orderDate, String orderTotal, String orderNumber, String orderStatus, int customerAccountId) {
        this.id = id;
        this.tonnage = tonnage;
        this.orderDate = orderDate;
        this.orderTotal = orderTotal;
        this.orderNumber = orderNumber;
        this.orderStatus = orderStatus;
        this.customerAccountId = customerAccountId;
    }

    public long getId() {
        return id;
    }

    public String getTonnage() {
        return tonnage;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public int getCustomerAccountId() {
        return customerAccountId;
    }
}
