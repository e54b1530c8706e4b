/*
 * Holds one delivery note document as Gson maps it to and from JSON. It carries header ids and
 * dates, money totals, nested bill-to and ship-to objects, and two lists read from capitalised
 * keys. No code ties the fields together: the totals, amount paid and balance are stored as sent
 * and never recomputed from each other or from the lines. Missing numeric keys leave 0 or 0.0,
 * while missing text, nested and list keys leave null.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson builds this through the implicit no-argument constructor, so the explicit null initialisers
 * on the two lists run before parsing and are kept when their keys are absent.
 */
public class DeliveryNoteEntity {

    @SerializedName("account_id")
    @Expose
    private int accountId;
    @SerializedName("amount_paid")
    @Expose
    private double amountPaid;
    /**
     * Not derived from grandTotal and amountPaid. For example, with grandTotal 100 and amountPaid
     * 40, balance still holds whatever value the JSON supplied, or 0.0 if the key is missing.
     */
    @SerializedName("balance")
    @Expose
    private double balance;
    @SerializedName("bill_to")
    @Expose
    private String billTo;
    /**
     * The object read from "bill_to_1" is independent of the plain billTo string. Either can be
     * set or null without affecting the other.
     */
    @SerializedName("bill_to_1")
    @Expose
    private BillTo1 billTo1;
    @SerializedName("bonus_total")
    @Expose
    private double bonusTotal;
    @SerializedName("branch_id")
    @Expose
    private int branchId;
    @SerializedName("country_id")
    @Expose
    private int countryId;
    @SerializedName("currency_id")
    @Expose
    private int currencyId;
    @SerializedName("customer_message")
    @Expose
    private String customerMessage;
    @SerializedName("delivery_method_id")
    @Expose
    private int deliveryMethodId;
    @SerializedName("department_id")
    @Expose
    private int departmentId;
    @SerializedName("discount_total")
    @Expose
    private double discountTotal;
    @SerializedName("division_id")
    @Expose
    private int divisionId;
    /**
     * Document, due and transaction dates are raw strings. No parsing or ordering check, such as
     * due date after document date, happens here.
     */
    @SerializedName("document_date")
    @Expose
    private String documentDate;
    @SerializedName("document_id")
    @Expose
    private int documentId;
    @SerializedName("document_no")
    @Expose
    private String documentNo;
    @SerializedName("document_status_id")
    @Expose
    private int documentStatusId;
    @SerializedName("due_date")
    @Expose
    private String dueDate;
    /**
     * Stored as sent, not summed from subTotal, totalVat or discountTotal. As a double it is a
     * binary approximation of decimal money values.
     */
    @SerializedName("grand_total")
    @Expose
    private double grandTotal;
    @SerializedName("memo")
    @Expose
    private String memo;
    @SerializedName("payment_terms_id")
    @Expose
    private int paymentTermsId;
    @SerializedName("ref_no")
    @Expose
    private String refNo;
    @SerializedName("sales_person_id")
    @Expose
    private int salesPersonId;
    @SerializedName("section_id")
    @Expose
    private int sectionId;
    @SerializedName("ship_to")
    @Expose
    private String shipTo;
    /**
     * Same pattern as billTo1: the nested object comes from "ship_to_1", while shipTo holds the
     * plain string from "ship_to".
     */
    @SerializedName("ship_to_1")
    @Expose
    private ShipTo1 shipTo1;
    @SerializedName("source_document_no")
    @Expose
    private String sourceDocumentNo;
    @SerializedName("sub_total")
    @Expose
    private double subTotal;
    @SerializedName("things_to_note")
    @Expose
    private String thingsToNote;
    @SerializedName("total_vat")
    @Expose
    private double totalVat;
    @SerializedName("transaction_date")
    @Expose
    private String transactionDate;
    @SerializedName("user_id")
    @Expose
    private int userId;
    /**
     * Gson matches JSON keys case-sensitively, so only the exact key "DeliveryNoteLines" fills
     * this list. When it is absent the list stays null rather than empty, so callers must check
     * for null before iterating.
     */
    @SerializedName("DeliveryNoteLines")
    @Expose
    private List<DeliveryNoteLine> deliveryNoteLines = null;
    /**
     * Read only from the exact key "DocsDocumentEntity" and, like the lines list, left null rather
     * than empty when that key is missing.
     */
    @SerializedName("DocsDocumentEntity")
    @Expose
    private List<DocsDocumentEntity> docsDocumentEntity = null;

    /**
     * Returns the list object itself, so adding or removing items through the result changes this
     * entity's lines.
     */
    public List<DeliveryNoteLine> getDeliveryNoteLines() {
        return deliveryNoteLines;
    }

    /**
     * Keeps the caller's list reference without copying it. Later changes to that list by the
     * caller appear here, and null is accepted.
     */
    public void setDeliveryNoteLines(List<DeliveryNoteLine> deliveryNoteLines) {
        this.deliveryNoteLines = deliveryNoteLines;
    }

    public List<DocsDocumentEntity> getDocsDocumentEntity() {
        return docsDocumentEntity;
    }

    public void setDocsDocumentEntity(List<DocsDocumentEntity> docsDocumentEntity) {
        this.docsDocumentEntity = docsDocumentEntity;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public double getAmountPaid() {
        return amountPaid;
    }

    /**
     * Updates only amountPaid; balance keeps its old value until set separately.
     */
    public void setAmountPaid(double amountPaid) {
        this.amountPaid = amountPaid;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getBillTo() {
        return billTo;
    }

    public void setBillTo(String billTo) {
        this.billTo = billTo;
    }

    public BillTo1 getBillTo1() {
        return billTo1;
    }

    public void setBillTo1(BillTo1 billTo1) {
        this.billTo1 = billTo1;
    }

    public double getBonusTotal() {
        return bonusTotal;
    }

    public void setBonusTotal(double bonusTotal) {
        this.bonusTotal = bonusTotal;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public String getCustomerMessage() {
        return customerMessage;
    }

    public void setCustomerMessage(String customerMessage) {
        this.customerMessage = customerMessage;
    }

    public int getDeliveryMethodId() {
        return deliveryMethodId;
    }

    public void setDeliveryMethodId(int deliveryMethodId) {
        this.deliveryMethodId = deliveryMethodId;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public double getDiscountTotal() {
        return discountTotal;
    }

    public void setDiscountTotal(double discountTotal) {
        this.discountTotal = discountTotal;
    }

    public int getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(String documentDate) {
        this.documentDate = documentDate;
    }

    public int getDocumentId() {
        return documentId;
    }

    public void setDocumentId(int documentId) {
        this.documentId = documentId;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public int getDocumentStatusId() {
        return documentStatusId;
    }

    public void setDocumentStatusId(int documentStatusId) {
        this.documentStatusId = documentStatusId;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    /**
     * Changes only grandTotal; subTotal, totalVat and discountTotal are left untouched.
     */
    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getPaymentTermsId() {
        return paymentTermsId;
    }

    public void setPaymentTermsId(int paymentTermsId) {
        this.paymentTermsId = paymentTermsId;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public int getSalesPersonId() {
        return salesPersonId;
    }

    public void setSalesPersonId(int salesPersonId) {
        this.salesPersonId = salesPersonId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getShipTo() {
        return shipTo;
    }

    public void setShipTo(String shipTo) {
        this.shipTo = shipTo;
    }

    public ShipTo1 getShipTo1() {
        return shipTo1;
    }

    public void setShipTo1(ShipTo1 shipTo1) {
        this.shipTo1 = shipTo1;
    }

    public String getSourceDocumentNo() {
        return sourceDocumentNo;
    }

    public void setSourceDocumentNo(String sourceDocumentNo) {
        this.sourceDocumentNo = sourceDocumentNo;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public String getThingsToNote() {
        return thingsToNote;
    }

    public void setThingsToNote(String thingsToNote) {
        this.thingsToNote = thingsToNote;
    }

    public double getTotalVat() {
        return totalVat;
    }

    public void setTotalVat(double totalVat) {
        this.totalVat = totalVat;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Stores the id as given with no check; 0 is indistinguishable from an id that was never set.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

}
