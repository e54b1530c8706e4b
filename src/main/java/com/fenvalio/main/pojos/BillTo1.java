/*
 * Callers fill the five fields with setters, and the Gson annotations give each field its JSON
 * key. There are no getters, so the values are read back only through serialization.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Structured address sent beside the plain text address of a document.
 */
public class BillTo1 {

    /**
     * A field whose setter is never called stays null, and Gson leaves it out of the output unless
     * null serialization is turned on.
     */
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("postal_code")
    @Expose
    private String postalCode;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;

    public void setStreet(String street) {
        this.street = street;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
