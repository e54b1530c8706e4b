/*
 * Realm-stored invoice header holding customer, totals, addresses and organisational ids as flat
 * fields. Lombok generates every getter and setter. The field names keep underscores, so the
 * accessors carry them too.
 */
package com.fenvalio.main.db;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Invoice extends RealmObject {

    /**
     * Realm requires each stored invoice to have a distinct id.
     */
    @PrimaryKey
    @Index
    private long id;
    /**
     * Related records are referenced by plain int ids rather than Realm object links, so Realm
     * does not load or check them.
     */
    private int document_id;
    private int account_id;
    private int sales_person_id;
    private int payment_terms_id;
    private int delivery_method_id;
    private int document_status_id;
    private String document_no;
    private String ref_no;
    private String source_document_no;
    /**
     * All dates are plain strings, so any parsing or date comparison is left to callers.
     */
    private String transaction_date;
    private String document_date;
    private String due_date;
    private int user_id;
    private String memo;
    private String customer_message;
    private double sub_total;
    private double discount_total;
    private double bonus_total;
    private double total_vat;
    private double grand_total;
    private double amount_paid;
    private double balance;
    private String bill_to;
    private String ship_to;
    private String bill_to1;
    private String ship_to1;
    private int section_id;
    private int department_id;
    private int division_id;
    private int branch_id;
    private int country_id;
    private int currency_id;
    private String things_to_note;
}
