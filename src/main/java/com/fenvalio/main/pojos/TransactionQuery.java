/*
 * Holds the filter values of a transaction query as plain strings and lets Gson turn them into a
 * JSON object whose keys come from each field's @SerializedName rather than the Java field name.
 * Its only behaviour is one getter and setter pair per field. Nothing validates or converts
 * values, so amounts, dates and ids all travel as text. DeliveriesService fills one instance in
 * getDeliveries, attaches it to a QuerySalesOrdersRoot and serializes that root as the request
 * body.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A new instance has every field null, and a default Gson omits null fields when writing, so a
 * field the caller never sets is absent from the JSON rather than sent as an empty string.
 */
public class TransactionQuery {

    @SerializedName("account_id")
    @Expose
    private String accountId;
    @SerializedName("document_date")
    @Expose
    private String documentDate;
    @SerializedName("document_no")
    @Expose
    private String documentNo;
    @SerializedName("document_status_id")
    @Expose
    private String documentStatusId;
    @SerializedName("due_date")
    @Expose
    private String dueDate;
    @SerializedName("ref_no")
    @Expose
    private String refNo;
    @SerializedName("sales_person_id")
    @Expose
    private String salesPersonId;
    /**
     * Kept as a String rather than a number, so callers pass text; getDeliveries sends an empty
     * string here, which Gson writes as "" instead of dropping the key.
     */
    @SerializedName("transaction_amount")
    @Expose
    private String transactionAmount;
    @SerializedName("transaction_businessshortcode")
    @Expose
    private String transactionBusinessshortcode;
    /**
     * The from and to dates bound the query range; getDeliveries fills them from Util.last30Days
     * and Util.getCurrentDateFormatted, in whatever text format those helpers return.
     */
    @SerializedName("transaction_from_date")
    @Expose
    private String transactionFromDate;
    @SerializedName("transaction_msisdn")
    @Expose
    private String transactionMsisdn;
    @SerializedName("transaction_to_date")
    @Expose
    private String transactionToDate;
    /**
     * getDeliveries never sets this field, so with a default Gson it stays null and the
     * transaction_type key is left out of the request.
     */
    @SerializedName("transaction_type")
    @Expose
    private String transactionType;

    /**
     * 
     * @return
     *     The accountId
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * 
     * @param accountId
     *     The account_id
     */
    public void setAccountId(String accountId) {
        // Setters store the value as given, with no trimming or null check; setting null removes
        // the key from default Gson output again.
        this.accountId = accountId;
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
        this.documentDate = documentDate;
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
    public String getDocumentStatusId() {
        return documentStatusId;
    }

    /**
     * 
     * @param documentStatusId
     *     The document_status_id
     */
    public void setDocumentStatusId(String documentStatusId) {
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
    public String getSalesPersonId() {
        return salesPersonId;
    }

    /**
     * 
     * @param salesPersonId
     *     The sales_person_id
     */
    public void setSalesPersonId(String salesPersonId) {
        this.salesPersonId = salesPersonId;
    }

    /**
     * 
     * @return
     *     The transactionAmount
     */
    public String getTransactionAmount() {
        return transactionAmount;
    }

    /**
     * 
     * @param transactionAmount
     *     The transaction_amount
     */
    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    /**
     * 
     * @return
     *     The transactionBusinessshortcode
     */
    public String getTransactionBusinessshortcode() {
        return transactionBusinessshortcode;
    }

    /**
     * 
     * @param transactionBusinessshortcode
     *     The transaction_businessshortcode
     */
    public void setTransactionBusinessshortcode(String transactionBusinessshortcode) {
        this.transactionBusinessshortcode = transactionBusinessshortcode;
    }

    /**
     * 
     * @return
     *     The transactionFromDate
     */
    public String getTransactionFromDate() {
        return transactionFromDate;
    }

    /**
     * 
     * @param transactionFromDate
     *     The transaction_from_date
     */
    public void setTransactionFromDate(String transactionFromDate) {
        this.transactionFromDate = transactionFromDate;
    }

    /**
     * 
     * @return
     *     The transactionMsisdn
     */
    public String getTransactionMsisdn() {
        return transactionMsisdn;
    }

    /**
     * 
     * @param transactionMsisdn
     *     The transaction_msisdn
     */
    public void setTransactionMsisdn(String transactionMsisdn) {
        this.transactionMsisdn = transactionMsisdn;
    }

    /**
     * 
     * @return
     *     The transactionToDate
     */
    public String getTransactionToDate() {
        return transactionToDate;
    }

    /**
     * 
     * @param transactionToDate
     *     The transaction_to_date
     */
    public void setTransactionToDate(String transactionToDate) {
        this.transactionToDate = transactionToDate;
    }

    /**
     * 
     * @return
     *     The transactionType
     */
    public String getTransactionType() {
        return transactionType;
    }

    /**
     * 
     * @param transactionType
     *     The transaction_type
     */
    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

}
