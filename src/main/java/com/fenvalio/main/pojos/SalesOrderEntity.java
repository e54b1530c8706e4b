/*
 * Holds one sales order document as Gson-mapped fields: header ids, dates as raw strings, monetary
 * totals as doubles, two nested address objects, a list of document records and a list of order
 * lines. The totals are stored independently. Nothing here computes subTotal, totalVat, grandTotal
 * or balance from the lines or from each other, so callers that change lines must set the totals
 * themselves. Gson fills and writes the fields directly by reflection, bypassing the accessors.
 * Both lists start empty and are passed in and out by reference, so the order and its callers
 * share the same list objects.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson builds instances through the implicit no-argument constructor, which runs the list
 * initializers. A JSON object without the list keys therefore yields empty lists, not null.
 */
public class SalesOrderEntity {

    /**
     * Primitive int, so an absent key reads as 0 and an unset id is written as 0, never omitted.
     */
    @SerializedName("account_id")
    @Expose
    private int accountId;
    /**
     * Stored as received. For example, amount_paid 40 with grand_total 100 does not make balance
     * 60 unless the JSON or a caller sets it that way.
     */
    @SerializedName("amount_paid")
    @Expose
    private double amountPaid;
    @SerializedName("balance")
    @Expose
    private double balance;
    /**
     * bill_to is kept as a string, while bill_to_1 below maps to a nested BillTo1 object. They are
     * separate keys, and neither is filled from the other.
     */
    @SerializedName("bill_to")
    @Expose
    private String billTo;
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
    /**
     * Held alongside the line discounts, not summed from them.
     */
    @SerializedName("discount_total")
    @Expose
    private double discountTotal;
    @SerializedName("division_id")
    @Expose
    private int divisionId;
    /**
     * Dates stay raw strings with no parsing or format check. documentDate, dueDate and
     * transactionDate are never compared with one another.
     */
    @SerializedName("document_date")
    @Expose
    private String documentDate;
    /**
     * Both the numeric document_id and the text document_no are kept, and nothing here ties one to
     * the other.
     */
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
     * Totals are doubles, so a caller summing 0.1 and 0.2 gets 0.30000000000000004 rather than
     * 0.3. Exact equality tests against these values can fail for that reason.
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
     * A nested object that stays null when the key is missing, so callers reading its contents
     * must handle null.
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
    /**
     * Unlike the other ids, user_id is a String, so a missing key yields null rather than 0.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * The empty initial list covers a missing key only. An explicit JSON null replaces it with
     * null, so readers cannot assume the list is non-null.
     */
    @SerializedName("DocsDocumentEntity")
    @Expose
    private List<DocsDocumentEntity> DocsDocumentEntity = new ArrayList<DocsDocumentEntity>();
    /**
     * Lines keep the order of the JSON array. Nothing keeps them consistent with the header
     * totals.
     */
    @SerializedName("SalesOrderLinesEntity")
    @Expose
    private List<SalesOrderLinesEntity> SalesOrderLinesEntity = new ArrayList<SalesOrderLinesEntity>();

    /**
     * 
     * @return
     *     The DocsDocumentEntity
     */
    public List<DocsDocumentEntity> getDocsDocumentEntity() {
        // Returns the live list with no copy, so adding or removing entries through the result
        // changes this order directly.
        return DocsDocumentEntity;
    }

    /**
     * 
     * @param DocsDocumentEntity
     *     The DocsDocumentEntity
     */
    public void setDocsDocumentEntity(List<DocsDocumentEntity> DocsDocumentEntity) {
        // Stores the given reference, including null. After a null is set, the getter returns null
        // and Gson's default output omits the key.
        this.DocsDocumentEntity = DocsDocumentEntity;
    }

    /**
     * 
     * @return
     *     The SalesOrderLinesEntity
     */
    public List<SalesOrderLinesEntity> getSalesOrderLinesEntity() {
        // Same live-list sharing as the document list. Adding a line here does not update
        // subTotal, totalVat or grandTotal.
        return SalesOrderLinesEntity;
    }

    /**
     * 
     * @param SalesOrderLinesEntity
     *     The SalesOrderLinesEntity
     */
    public void setSalesOrderLinesEntity(List<SalesOrderLinesEntity> SalesOrderLinesEntity) {
        // Stores the caller's list itself, so later edits to that list also change this order's
        // lines.
        this.SalesOrderLinesEntity = SalesOrderLinesEntity;
    }

    /**
     * 
     * @return
     *     The accountId
     */
    public int getAccountId() {
        // Returns 0 both when the id was never set and when the JSON gave 0.
        return accountId;
    }

    /**
     * 
     * @param accountId
     *     The account_id
     */
    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    /**
     * 
     * @return
     *     The amountPaid
     */
    public double getAmountPaid() {
        return amountPaid;
    }

    /**
     * 
     * @param amountPaid
     *     The amount_paid
     */
    public void setAmountPaid(double amountPaid) {
        // Changes amountPaid only; balance keeps its old value until set separately.
        this.amountPaid = amountPaid;
    }

    /**
     * 
     * @return
     *     The balance
     */
    public double getBalance() {
        return balance;
    }

    /**
     * 
     * @param balance
     *     The balance
     */
    public void setBalance(double balance) {
        // Any double is accepted, including a negative balance.
        this.balance = balance;
    }

    /**
     * 
     * @return
     *     The billTo
     */
    public String getBillTo() {
        return billTo;
    }

    /**
     * 
     * @param billTo
     *     The bill_to
     */
    public void setBillTo(String billTo) {
        this.billTo = billTo;
    }

    /**
     * 
     * @return
     *     The billTo1
     */
    public BillTo1 getBillTo1() {
        return billTo1;
    }

    /**
     * 
     * @param billTo1
     *     The bill_to_1
     */
    public void setBillTo1(BillTo1 billTo1) {
        // Stores the object itself, so edits made to it afterwards appear when this order is
        // serialized.
        this.billTo1 = billTo1;
    }

    /**
     * 
     * @return
     *     The bonusTotal
     */
    public double getBonusTotal() {
        return bonusTotal;
    }

    /**
     * 
     * @param bonusTotal
     *     The bonus_total
     */
    public void setBonusTotal(double bonusTotal) {
        this.bonusTotal = bonusTotal;
    }

    /**
     * 
     * @return
     *     The branchId
     */
    public int getBranchId() {
        return branchId;
    }

    /**
     * 
     * @param branchId
     *     The branch_id
     */
    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    /**
     * 
     * @return
     *     The countryId
     */
    public int getCountryId() {
        return countryId;
    }

    /**
     * 
     * @param countryId
     *     The country_id
     */
    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    /**
     * 
     * @return
     *     The currencyId
     */
    public int getCurrencyId() {
        return currencyId;
    }

    /**
     * 
     * @param currencyId
     *     The currency_id
     */
    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    /**
     * 
     * @return
     *     The customerMessage
     */
    public String getCustomerMessage() {
        return customerMessage;
    }

    /**
     * 
     * @param customerMessage
     *     The customer_message
     */
    public void setCustomerMessage(String customerMessage) {
        this.customerMessage = customerMessage;
    }

    /**
     * 
     * @return
     *     The deliveryMethodId
     */
    public int getDeliveryMethodId() {
        return deliveryMethodId;
    }

    /**
     * 
     * @param deliveryMethodId
     *     The delivery_method_id
     */
    public void setDeliveryMethodId(int deliveryMethodId) {
        this.deliveryMethodId = deliveryMethodId;
    }

    /**
     * 
     * @return
     *     The departmentId
     */
    public int getDepartmentId() {
        return departmentId;
    }

    /**
     * 
     * @param departmentId
     *     The department_id
     */
    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    /**
     * 
     * @return
     *     The discountTotal
     */
    public double getDiscountTotal() {
        return discountTotal;
    }

    /**
     * 
     * @param discountTotal
     *     The discount_total
     */
    public void setDiscountTotal(double discountTotal) {
        this.discountTotal = discountTotal;
    }

    /**
     * 
     * @return
     *     The divisionId
     */
    public int getDivisionId() {
        return divisionId;
    }

    /**
     * 
     * @param divisionId
     *     The division_id
     */
    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    /**
     * 
     * @return
     *     The documentDate
     */
    public String getDocumentDate() {
        return documentDate;
    }

    /**
     * 
     * @param documentDate
     *     The document_date
     */
    public void setDocumentDate(String documentDate) {
        // Any text is accepted, including null or an empty string.
        this.documentDate = documentDate;
    }

    /**
     * 
     * @return
     *     The documentId
     */
    public int getDocumentId() {
        return documentId;
    }

    /**
     * 
     * @param documentId
     *     The document_id
     */
    public void setDocumentId(int documentId) {
        this.documentId = documentId;
    }

    /**
     * 
     * @return
     *     The documentNo
     */
    public String getDocumentNo() {
        return documentNo;
    }

    /**
     * 
     * @param documentNo
     *     The document_no
     */
    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    /**
     * 
     * @return
     *     The documentStatusId
     */
    public int getDocumentStatusId() {
        return documentStatusId;
    }

    /**
     * 
     * @param documentStatusId
     *     The document_status_id
     */
    public void setDocumentStatusId(int documentStatusId) {
        this.documentStatusId = documentStatusId;
    }

    /**
     * 
     * @return
     *     The dueDate
     */
    public String getDueDate() {
        return dueDate;
    }

    /**
     * 
     * @param dueDate
     *     The due_date
     */
    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * 
     * @return
     *     The grandTotal
     */
    public double getGrandTotal() {
        return grandTotal;
    }

    /**
     * 
     * @param grandTotal
     *     The grand_total
     */
    public void setGrandTotal(double grandTotal) {
        // A double here may be NaN or infinite. Gson by default throws an IllegalArgumentException
        // when asked to serialize such a value.
        this.grandTotal = grandTotal;
    }

    /**
     * 
     * @return
     *     The memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * 
     * @param memo
     *     The memo
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * 
     * @return
     *     The paymentTermsId
     */
    public int getPaymentTermsId() {
        return paymentTermsId;
    }

    /**
     * 
     * @param paymentTermsId
     *     The payment_terms_id
     */
    public void setPaymentTermsId(int paymentTermsId) {
        this.paymentTermsId = paymentTermsId;
    }

    /**
     * 
     * @return
     *     The refNo
     */
    public String getRefNo() {
        return refNo;
    }

    /**
     * 
     * @param refNo
     *     The ref_no
     */
    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    /**
     * 
     * @return
     *     The salesPersonId
     */
    public int getSalesPersonId() {
        return salesPersonId;
    }

    /**
     * 
     * @param salesPersonId
     *     The sales_person_id
     */
    public void setSalesPersonId(int salesPersonId) {
        this.salesPersonId = salesPersonId;
    }

    /**
     * 
     * @return
     *     The sectionId
     */
    public int getSectionId() {
        return sectionId;
    }

    /**
     * 
     * @param sectionId
     *     The section_id
     */
    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * 
     * @return
     *     The shipTo
     */
    public String getShipTo() {
        return shipTo;
    }

    /**
     * 
     * @param shipTo
     *     The ship_to
     */
    public void setShipTo(String shipTo) {
        this.shipTo = shipTo;
    }

    /**
     * 
     * @return
     *     The shipTo1
     */
    public ShipTo1 getShipTo1() {
        return shipTo1;
    }

    /**
     * 
     * @param shipTo1
     *     The ship_to_1
     */
    public void setShipTo1(ShipTo1 shipTo1) {
        // Same reference storage as setBillTo1. A null drops "ship_to_1" from Gson's default
        // output.
        this.shipTo1 = shipTo1;
    }

    /**
     * 
     * @return
     *     The sourceDocumentNo
     */
    public String getSourceDocumentNo() {
        return sourceDocumentNo;
    }

    /**
     * 
     * @param sourceDocumentNo
     *     The source_document_no
     */
    public void setSourceDocumentNo(String sourceDocumentNo) {
        this.sourceDocumentNo = sourceDocumentNo;
    }

    /**
     * 
     * @return
     *     The subTotal
     */
    public double getSubTotal() {
        return subTotal;
    }

    /**
     * 
     * @param subTotal
     *     The sub_total
     */
    public void setSubTotal(double subTotal) {
        // Sets only this value; the totals that would depend on it are not recomputed.
        this.subTotal = subTotal;
    }

    /**
     * 
     * @return
     *     The thingsToNote
     */
    public String getThingsToNote() {
        return thingsToNote;
    }

    /**
     * 
     * @param thingsToNote
     *     The things_to_note
     */
    public void setThingsToNote(String thingsToNote) {
        this.thingsToNote = thingsToNote;
    }

    /**
     * 
     * @return
     *     The totalVat
     */
    public double getTotalVat() {
        return totalVat;
    }

    /**
     * 
     * @param totalVat
     *     The total_vat
     */
    public void setTotalVat(double totalVat) {
        // Not checked against the lines' VAT amounts or against grandTotal.
        this.totalVat = totalVat;
    }

    /**
     * 
     * @return
     *     The transactionDate
     */
    public String getTransactionDate() {
        return transactionDate;
    }

    /**
     * 
     * @param transactionDate
     *     The transaction_date
     */
    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 
     * @param userId
     *     The user_id
     */
    public void setUserId(String userId) {
        // Stored as given with no format check.
        this.userId = userId;
    }

}
