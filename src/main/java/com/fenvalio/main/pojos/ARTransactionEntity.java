/*
 * Carries one transaction record between JSON and Java through Gson. Each field is tied to a
 * snake_case JSON key by @SerializedName and flagged with @Expose, and the class adds only plain
 * getters and setters. Every field is a String, so amounts, ids and dates stay as text, and any
 * parsing or arithmetic is left to the caller.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the private fields directly by reflection, so parsing does not go through the
 * setters.
 */
public class ARTransactionEntity {

    @SerializedName("account_id")
    @Expose
    private String accountId;
    @SerializedName("account_no")
    @Expose
    private String accountNo;
    /**
     * Amount fields are strings, so a value such as "1500.25" must be parsed before any
     * arithmetic.
     */
    @SerializedName("acctd_amount_due_remaining")
    @Expose
    private String acctdAmountDueRemaining;
    @SerializedName("amount_applied")
    @Expose
    private String amountApplied;
    @SerializedName("amount_due_original")
    @Expose
    private String amountDueOriginal;
    @SerializedName("amount_line_items_original")
    @Expose
    private String amountLineItemsOriginal;
    @SerializedName("amount_line_items_remaining")
    @Expose
    private String amountLineItemsRemaining;
    @SerializedName("cash_receipt_id")
    @Expose
    private String cashReceiptId;
    /**
     * The key is "creation_on", spelled differently from the field name; the mapping, not the
     * field name, decides which JSON key is read.
     */
    @SerializedName("creation_on")
    @Expose
    private String creationOn;
    @SerializedName("cust_trx_type_id")
    @Expose
    private String custTrxTypeId;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("customer_site_use_id")
    @Expose
    private String customerSiteUseId;
    /**
     * Dates are kept as raw text with no format imposed here, so ordering or comparing them needs
     * parsing first.
     */
    @SerializedName("due_date")
    @Expose
    private String dueDate;
    @SerializedName("invoice_currency_code")
    @Expose
    private String invoiceCurrencyCode;
    @SerializedName("last_update_date")
    @Expose
    private String lastUpdateDate;
    @SerializedName("org_id")
    @Expose
    private String orgId;
    /**
     * The status is stored exactly as received, and no set of allowed values is enforced here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The tax amounts follow the same rule as the other amounts: they are text until the caller
     * parses them.
     */
    @SerializedName("tax_original")
    @Expose
    private String taxOriginal;
    @SerializedName("tax_remaining")
    @Expose
    private String taxRemaining;
    /**
     * transaction_id and trx_number are separate keys, and each is kept as its own string.
     */
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("transaction_type")
    @Expose
    private String transactionType;
    @SerializedName("trx_date")
    @Expose
    private String trxDate;
    @SerializedName("trx_number")
    @Expose
    private String trxNumber;

    /**
     * Getters return the stored value unchanged, which is null when the JSON lacked that key.
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * Setters store the value as given, with no checks, and the next serialization writes it under
     * the mapped key.
     */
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

    /**
     * Like every getter here, this returns text and never a parsed number.
     */
    public String getTrxNumber() {
        return trxNumber;
    }

    public void setTrxNumber(String trxNumber) {
        this.trxNumber = trxNumber;
    }

}
