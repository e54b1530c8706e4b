package com.fenvalio.main.pojos;

/**
 * Structured billing address of a customer. The app reads no member of it, so the server may omit
 * it; if sent it must be a JSON object.
 */
public class BillingAddress {
}
