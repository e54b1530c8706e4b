/*
 * Declares how a payment record held in Realm is read and written. Each stored value is reached
 * through a getter and setter named after it, with a realmGet$ or realmSet$ prefix.
 */
package io.realm;

/**
 * Each field of db.Payment has a matching realmGet$/realmSet$ pair with the same value type.
 */
public interface PaymentRealmProxyInterface {
    public int realmGet$accountId();
    public void realmSet$accountId(int value);
    /**
     * amount is the only floating-point value, held as a double.
     */
    public double realmGet$amount();
    public void realmSet$amount(double value);
    public String realmGet$businessShortCode();
    public void realmSet$businessShortCode(String value);
    public int realmGet$documentId();
    public void realmSet$documentId(int value);
    public String realmGet$documentNo();
    public void realmSet$documentNo(String value);
    public String realmGet$externalRefNo();
    public void realmSet$externalRefNo(String value);
    /**
     * id is the only long-valued pair. The other identifiers, such as paymentId, documentId,
     * accountId, paymentGatewayId and paymentMethodId, are int.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$msisdn();
    public void realmSet$msisdn(String value);
    public String realmGet$narration();
    public void realmSet$narration(String value);
    public String realmGet$orderNo();
    public void realmSet$orderNo(String value);
    /**
     * Payment date and payment time are separate strings, not one date-time value.
     */
    public String realmGet$paymentDate();
    public void realmSet$paymentDate(String value);
    public String realmGet$paymentGateway();
    public void realmSet$paymentGateway(String value);
    public int realmGet$paymentGatewayId();
    public void realmSet$paymentGatewayId(int value);
    public int realmGet$paymentId();
    public void realmSet$paymentId(int value);
    public int realmGet$paymentMethodId();
    public void realmSet$paymentMethodId(int value);
    public String realmGet$paymentRefNo();
    public void realmSet$paymentRefNo(String value);
    public String realmGet$paymentTime();
    public void realmSet$paymentTime(String value);
}
