/*
 * Carries the outcome of a payment check: a validity flag plus an accompanying string, both set at
 * construction and replaceable through the setters.
 */
package com.fenvalio.main.events;

public class TransactionVerifiedEvent {
    private boolean isPaymentValid;
    /**
     * value is stored exactly as passed, including null.
     */
    private String value;

    public TransactionVerifiedEvent(boolean isPaymentValid, String value) {
        this.isPaymentValid = isPaymentValid;
        this.value = value;
    }

    public boolean isPaymentValid() {
        return isPaymentValid;
    }

    public void setPaymentValid(boolean paymentValid) {
        isPaymentValid = paymentValid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
