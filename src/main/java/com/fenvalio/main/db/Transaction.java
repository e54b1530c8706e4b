/*
 * Keeps one customer statement line in Realm: account and customer ids, original and remaining
 * amounts and tax, amount applied, receipt id, currency, dates, status, type and number. Every
 * value except id is a String, including amounts and dates, so any arithmetic, sorting or date
 * comparison has to parse them first. Whatever does that parsing must also handle null or
 * non-numeric text. The class holds no logic; each field has a plain getter and setter.
 */
package com.fenvalio.main.db;

import io.realm.RealmObject;
import io.realm.annotations.Index;

/**
 * Realm-stored AR transaction (statement line). The schema matches the one Migration creates:
 * an indexed id and String fields only. transactionType is "INV" or "PMT".
 */
public class Transaction extends RealmObject {
    /**
     * id is indexed but is not a primary key, so Realm accepts several rows with the same id and
     * does not replace an existing one on insert; the caller must remove duplicates.
     */
    @Index
    private long id;
    private String accountId;
    private String accountNo;
    /**
     * Amount fields are text, so a value such as "1250.50" must be parsed with Double.parseDouble
     * or BigDecimal before it can be summed, and a blank or missing value has to be handled before
     * parsing.
     */
    private String acctdAmountDueRemaining;
    /**
     * amountApplied is text too and needs the same parsing.
     */
    private String amountApplied;
    private String amountDueOriginal;
    private String amountLineItemsOriginal;
    private String amountLineItemsRemaining;
    /**
     * cashReceiptId is text like the other ids, so an absent receipt can be null rather than 0.
     */
    private String cashReceiptId;
    private String creationOn;
    private String custTrxTypeId;
    private String customerId;
    private String customerSiteUseId;
    /**
     * Dates are text, so sorting by dueDate or trxDate compares characters; "10/1" sorts before
     * "9/1" unless the format puts the year first.
     */
    private String dueDate;
    private String invoiceCurrencyCode;
    private String lastUpdateDate;
    private String orgId;
    private String status;
    private String taxOriginal;
    private String taxRemaining;
    /**
     * transactionId is a text value separate from the numeric id, and nothing here links or checks
     * the two.
     */
    private String transactionId;
    /**
     * Because transactionType is text, it must be compared with equals rather than == to match a
     * value such as "INV".
     */
    private String transactionType;
    private String trxDate;
    private String trxNumber;

    /**
     * Realm requires this public no-argument constructor.
     */
    public Transaction() {}

    /**
     * Returns 0 for a row whose id was never set, since long fields default to 0.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAcctdAmountDueRemaining() {
        return acctdAmountDueRemaining;
    }

    public void setAcctdAmountDueRemaining(String acctdAmountDueRemaining) {
        this.acctdAmountDueRemaining = acctdAmountDueRemaining;
    }

    public String getAmountApplied() {
        return amountApplied;
    }

    public void setAmountApplied(String amountApplied) {
        this.amountApplied = amountApplied;
    }

    public String getAmountDueOriginal() {
        return amountDueOriginal;
    }

    public void setAmountDueOriginal(String amountDueOriginal) {
        this.amountDueOriginal = amountDueOriginal;
    }

    public String getAmountLineItemsOriginal() {
        return amountLineItemsOriginal;
    }

    public void setAmountLineItemsOriginal(String amountLineItemsOriginal) {
        this.amountLineItemsOriginal = amountLineItemsOriginal;
    }

    public String getAmountLineItemsRemaining() {
        return amountLineItemsRemaining;
    }

    public void setAmountLineItemsRemaining(String amountLineItemsRemaining) {
        this.amountLineItemsRemaining = amountLineItemsRemaining;
    }

    public String getCashReceiptId() {
        return cashReceiptId;
    }

    public void setCashReceiptId(String cashReceiptId) {
        this.cashReceiptId = cashReceiptId;
    }

    public String getCreationOn() {
        return creationOn;
    }

    public void setCreationOn(String creationOn) {
        this.creationOn = creationOn;
    }

    public String getCustTrxTypeId() {
        return custTrxTypeId;
    }

    public void setCustTrxTypeId(String custTrxTypeId) {
        this.custTrxTypeId = custTrxTypeId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerSiteUseId() {
        return customerSiteUseId;
    }

    public void setCustomerSiteUseId(String customerSiteUseId) {
        this.customerSiteUseId = customerSiteUseId;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getInvoiceCurrencyCode() {
        return invoiceCurrencyCode;
    }

    public void setInvoiceCurrencyCode(String invoiceCurrencyCode) {
        this.invoiceCurrencyCode = invoiceCurrencyCode;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTaxOriginal() {
        return taxOriginal;
    }

    public void setTaxOriginal(String taxOriginal) {
        this.taxOriginal = taxOriginal;
    }

    public String getTaxRemaining() {
        return taxRemaining;
    }

    public void setTaxRemaining(String taxRemaining) {
        this.taxRemaining = taxRemaining;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTrxDate() {
        return trxDate;
    }

    public void setTrxDate(String trxDate) {
        this.trxDate = trxDate;
    }

    public String getTrxNumber() {
        return trxNumber;
    }

    public void setTrxNumber(String trxNumber) {
        this.trxNumber = trxNumber;
    }
}
