/*
 * Holds the header of a sales order in Realm: customer name and account, LPO reference, order
 * number and date, the customer's balance and credit limit, narration and status. All state lives
 * in fields that are read and written through getters and setters. The id primary key is the value
 * that OrderItem rows point to through order_id.
 */
package com.fenvalio.main.db;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored sales order. status moves from "Draft" to "Processing" (confirmed locally) to
 * "Processed" (accepted by the server). Its items are the OrderItem rows with order_id == id.
 */
public class Order extends RealmObject {
    /**
     * Realm throws when an order is inserted with an id that already exists, so each new order
     * needs a fresh id.
     */
    @PrimaryKey
    @Index
    private long id;
    private String status;
    private String customer_name;
    /**
     * customer_account_id stays 0 for an order whose customer was never set.
     */
    private int customer_account_id;
    private String lpo_ref_no;
    private String order_number;
    private String order_date;
    /**
     * current_balance and credit_limit are stored on the order itself, so they keep the values
     * written here until they are set again.
     */
    private double current_balance;
    private double credit_limit;
    private String narration;

    public Order() {}

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public int getCustomer_account_id() {
        return customer_account_id;
    }

    public void setCustomer_account_id(int customer_account_id) {
        this.customer_account_id = customer_account_id;
    }

    public String getLpo_ref_no() {
        return lpo_ref_no;
    }

    public void setLpo_ref_no(String lpo_ref_no) {
        this.lpo_ref_no = lpo_ref_no;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public double getCurrent_balance() {
        return current_balance;
    }

    public void setCurrent_balance(double current_balance) {
        this.current_balance = current_balance;
    }

    public double getCredit_limit() {
        return credit_limit;
    }

    public void setCredit_limit(double credit_limit) {
        this.credit_limit = credit_limit;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }
}
