/*
 * Holds one delivery note header in Realm: customer, order number and date, amounts paid and
 * outstanding, and status, each exposed through a getter and setter. The primary key id ties the
 * header to its lines, so code that loads the lines queries DeliveryNoteLine by order_id equal to
 * this id. Dates and status are kept as text, so ordering or comparing them follows string rules,
 * not date rules.
 */
package com.fenvalio.main.db;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored delivery note synced from the server. narration holds the server document_no;
 * its lines are the DeliveryNoteLine rows with order_id == id.
 */
public class DeliveryNote extends RealmObject {
    /**
     * Realm throws when a second object is inserted with an id already in the table, so an update
     * must reuse or replace the existing row.
     */
    @PrimaryKey
    @Index
    private long id;
    private int account_id;
    /**
     * amount_paid and balance are doubles, so a sum over many notes can carry binary rounding
     * error.
     */
    private double amount_paid;
    private double balance;
    private String customer_name;
    private String order_number;
    private String order_date;
    private String narration;
    private String ref_no;
    private String status;
    /**
     * document_status_id sits beside the text status, and nothing here keeps the two in step.
     */
    private int document_status_id;

    public DeliveryNote() {}

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public double getAmount_paid() {
        return amount_paid;
    }

    public void setAmount_paid(double amount_paid) {
        this.amount_paid = amount_paid;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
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

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public String getRef_no() {
        return ref_no;
    }

    public void setRef_no(String ref_no) {
        this.ref_no = ref_no;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getDocument_status_id() {
        return document_status_id;
    }

    public void setDocument_status_id(int document_status_id) {
        this.document_status_id = document_status_id;
    }
}
