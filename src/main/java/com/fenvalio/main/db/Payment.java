/*
 * Defines a Realm-persisted payment record: each public getter or setter calls the matching
 * realmGet$ or realmSet$ accessor instead of using the field directly. In a plain instance those
 * accessors read and write the private fields below. In an instance that Realm manages, its
 * generated proxy subclass overrides them to read and write the database row. The constructor
 * attaches the Realm context when the object is such a proxy. Setters on a managed instance must
 * therefore run inside a Realm write transaction, while an unmanaged instance can be filled freely
 * and then copied into Realm.
 */
package com.fenvalio.main.db;

import io.realm.PaymentRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class Payment extends RealmObject implements PaymentRealmProxyInterface {

    /**
     * Primary key of the stored payment, so one Realm holds at most one Payment per id. It is a
     * primitive long, so an instance that never had setId called carries 0, and a second such
     * object copied in collides on that same key.
     */
    @PrimaryKey
    @Index
    private long id;
    private int accountId;
    private String orderNo;
    /**
     * The amount is a binary double, so decimal amounts are approximations: for example 0.1 plus
     * 0.2 gives 0.30000000000000004 rather than 0.3 when several payments are summed.
     */
    private double amount;
    private int documentId;
    private String documentNo;
    private String externalRefNo;
    private String narration;
    /**
     * Date and time are kept as free-form strings with no parsing or validation here. Any sorting
     * or comparing on them is lexical, so "10" sorts before "9" unless the stored format is
     * zero-padded.
     */
    private String paymentDate;
    private String paymentGateway;
    private int paymentGatewayId;
    /**
     * A separate int field from the long id key; nothing in this class links the two values or
     * keeps them equal.
     */
    private int paymentId;
    private int paymentMethodId;
    private String paymentRefNo;
    private String paymentTime;
    private String businessShortCode;
    private String msisdn;

    /**
     * Realm instantiates model classes through a public no-argument constructor, so this
     * constructor must stay.
     */
    public Payment() {
        // Managed proxies need their Realm context attached on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The getters go through realmGet$ rather than returning the field, so a managed proxy's
     * override is used; reading the field directly on a managed object would return the Java
     * default (0 or null) instead of the stored value.
     */
    public long getId() {
        return realmGet$id();
    }

    /**
     * Like every setter here, this only assigns the field on an unmanaged instance; on a managed
     * one the proxy writes through to Realm, which requires an open write transaction.
     */
    public void setId(long id) {
        realmSet$id(id);
    }

    public int getAccountId() {
        return realmGet$accountId();
    }

    public void setAccountId(int accountId) {
        realmSet$accountId(accountId);
    }

    public String getOrderNo() {
        return realmGet$orderNo();
    }

    public void setOrderNo(String orderNo) {
        realmSet$orderNo(orderNo);
    }

    public double getAmount() {
        return realmGet$amount();
    }

    public void setAmount(double amount) {
        realmSet$amount(amount);
    }

    public int getDocumentId() {
        return realmGet$documentId();
    }

    public void setDocumentId(int documentId) {
        realmSet$documentId(documentId);
    }

    public String getDocumentNo() {
        return realmGet$documentNo();
    }

    public void setDocumentNo(String documentNo) {
        realmSet$documentNo(documentNo);
    }

    public String getExternalRefNo() {
        return realmGet$externalRefNo();
    }

    public void setExternalRefNo(String externalRefNo) {
        realmSet$externalRefNo(externalRefNo);
    }

    public String getNarration() {
        return realmGet$narration();
    }

    public void setNarration(String narration) {
        realmSet$narration(narration);
    }

    public String getPaymentDate() {
        return realmGet$paymentDate();
    }

    public void setPaymentDate(String paymentDate) {
        realmSet$paymentDate(paymentDate);
    }

    public String getPaymentGateway() {
        return realmGet$paymentGateway();
    }

    public void setPaymentGateway(String paymentGateway) {
        realmSet$paymentGateway(paymentGateway);
    }

    public int getPaymentGatewayId() {
        return realmGet$paymentGatewayId();
    }

    public void setPaymentGatewayId(int paymentGatewayId) {
        realmSet$paymentGatewayId(paymentGatewayId);
    }

    public int getPaymentId() {
        return realmGet$paymentId();
    }

    public void setPaymentId(int paymentId) {
        realmSet$paymentId(paymentId);
    }

    public int getPaymentMethodId() {
        return realmGet$paymentMethodId();
    }

    public void setPaymentMethodId(int paymentMethodId) {
        realmSet$paymentMethodId(paymentMethodId);
    }

    public String getPaymentRefNo() {
        return realmGet$paymentRefNo();
    }

    public void setPaymentRefNo(String paymentRefNo) {
        realmSet$paymentRefNo(paymentRefNo);
    }

    public String getPaymentTime() {
        return realmGet$paymentTime();
    }

    public void setPaymentTime(String paymentTime) {
        realmSet$paymentTime(paymentTime);
    }

    public String getBusinessShortCode() {
        return realmGet$businessShortCode();
    }

    public void setBusinessShortCode(String businessShortCode) {
        realmSet$businessShortCode(businessShortCode);
    }

    public String getMsisdn() {
        return realmGet$msisdn();
    }

    public void setMsisdn(String msisdn) {
        realmSet$msisdn(msisdn);
    }

    /**
     * These overrides are the plain-object implementation of the proxy interface: they return the
     * backing field unchanged, with no null handling, so an unset String reads as null and an
     * unset number as 0.
     */
    @Override
    public int realmGet$accountId() {
        return accountId;
    }

    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public String realmGet$businessShortCode() {
        return businessShortCode;
    }

    @Override
    public int realmGet$documentId() {
        return documentId;
    }

    @Override
    public String realmGet$documentNo() {
        return documentNo;
    }

    @Override
    public String realmGet$externalRefNo() {
        return externalRefNo;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$msisdn() {
        return msisdn;
    }

    @Override
    public String realmGet$narration() {
        return narration;
    }

    @Override
    public String realmGet$orderNo() {
        return orderNo;
    }

    @Override
    public String realmGet$paymentDate() {
        return paymentDate;
    }

    @Override
    public String realmGet$paymentGateway() {
        return paymentGateway;
    }

    @Override
    public int realmGet$paymentGatewayId() {
        return paymentGatewayId;
    }

    @Override
    public int realmGet$paymentId() {
        return paymentId;
    }

    @Override
    public int realmGet$paymentMethodId() {
        return paymentMethodId;
    }

    @Override
    public String realmGet$paymentRefNo() {
        return paymentRefNo;
    }

    @Override
    public String realmGet$paymentTime() {
        return paymentTime;
    }

    /**
     * The setters assign the argument as given, with no checks: nulls, empty strings and negative
     * or zero amounts are all stored unchanged.
     */
    @Override
    public void realmSet$accountId(int accountId) {
        this.accountId = accountId;
    }

    @Override
    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$businessShortCode(String businessShortCode) {
        this.businessShortCode = businessShortCode;
    }

    @Override
    public void realmSet$documentId(int documentId) {
        this.documentId = documentId;
    }

    @Override
    public void realmSet$documentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    @Override
    public void realmSet$externalRefNo(String externalRefNo) {
        this.externalRefNo = externalRefNo;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$msisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    @Override
    public void realmSet$narration(String narration) {
        this.narration = narration;
    }

    @Override
    public void realmSet$orderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public void realmSet$paymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    @Override
    public void realmSet$paymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    @Override
    public void realmSet$paymentGatewayId(int paymentGatewayId) {
        this.paymentGatewayId = paymentGatewayId;
    }

    @Override
    public void realmSet$paymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    @Override
    public void realmSet$paymentMethodId(int paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    @Override
    public void realmSet$paymentRefNo(String paymentRefNo) {
        this.paymentRefNo = paymentRefNo;
    }

    @Override
    public void realmSet$paymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }
}
