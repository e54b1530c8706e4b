/*
 * Callers fill this object through setters and Gson serializes the annotated fields. With no
 * getters, nothing in the app reads it back.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Identity block sent with every CRM request. The token fields carry the text "null".
 */
public class OAuthTokensEntity {

    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("client_id")
    @Expose
    private String clientId;
    /**
     * Stored as a String rather than a time type, so whatever text is set is sent as is.
     */
    @SerializedName("expires")
    @Expose
    private String expires;
    @SerializedName("scope")
    @Expose
    private String scope;
    @SerializedName("location_address")
    @Expose
    private String locationAddress;
    /**
     * A primitive int, so it is always written, as 0 if never set.
     */
    @SerializedName("token_type")
    @Expose
    private int tokenType;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * The coordinates go out as strings, in whatever format the caller sets.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;

    /**
     * A Java null here is left out by default Gson output, but any string value is sent, including
     * literal text.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
