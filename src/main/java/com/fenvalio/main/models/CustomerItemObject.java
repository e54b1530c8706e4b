/*
 * Holds three strings that are set once in the constructor and exposed only through getters, so
 * changing an account means building a new object.
 */
package com.fenvalio.main.models;

/**
 * Display row for one customer account.
 */
public class CustomerItemObject {
    private String accountName;
    private String accountNumber;
    private String officePhone;

    /**
     * Arguments are stored without checks, so a null reaches the getters unchanged.
     */
    public CustomerItemObject(String accountName, String accountNumber, String officePhone) {
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.officePhone = officePhone;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getOfficePhone() {
        return officePhone;
    }
}
