/*
 * The constructor assigns all six fields once and the getters return them unchanged, with no
 * parsing or validation of the formatted strings.
 */
package com.fenvalio.main.models;

/**
 * Display row for one statement or payment. The amount is already formatted with its currency.
 */
public class StatementObject {
    private long id;
    private String type;
    private String refNumber;
    private String date;
    private String description;
    private String amount;

    /**
     * Parameter order matters: refNumber, date, description and amount are all Strings, so a
     * swapped argument compiles and lands in the wrong column.
     */
    public StatementObject(long id, String type, String refNumber, String date, String description, String amount) {
        this.id = id;
        this.type = type;
        this.refNumber = refNumber;
        this.date = date;
        this.description = description;
        this.amount = amount;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }
}
