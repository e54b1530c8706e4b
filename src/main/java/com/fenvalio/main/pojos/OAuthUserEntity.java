/*
 * Callers fill this user's registration body through setters, and Gson writes each field under its
 * annotated key, including a nested list of OAuthUsersModule. There are no getters, so
 * serialization is the only reader. Wire names come from the annotations, which is how a field
 * name can differ from its key.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * User block of the registration request. The key "logitude" is spelt as in OAuthDevicesEntity.
 */
public class OAuthUserEntity {

    /**
     * The caller's list reference is kept rather than copied, so edits to that list before
     * serialization are included. If never set, it stays null and is omitted.
     */
    @SerializedName("OAuthUsersModules")
    @Expose
    private List<OAuthUsersModule> oAuthUsersModules;
    /**
     * The terms and verification flags are Strings while isActive is a boolean, so their values
     * are sent as text exactly as set, not as JSON booleans.
     */
    @SerializedName("accepted_terms")
    @Expose
    private String acceptedTerms;
    /**
     * A primitive int, sent as 0 if never set.
     */
    @SerializedName("account_type")
    @Expose
    private int accountType;
    @SerializedName("cellphone")
    @Expose
    private String cellphone;
    @SerializedName("company_code")
    @Expose
    private String companyCode;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("created_on")
    @Expose
    private String createdOn;
    @SerializedName("email_address")
    @Expose
    private String emailAddress;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    /**
     * Defaults to false and is always written, so a user whose flag is never set goes out
     * inactive.
     */
    @SerializedName("is_active")
    @Expose
    private boolean isActive;
    @SerializedName("is_admin_verified")
    @Expose
    private String isAdminVerified;
    @SerializedName("is_email_verified")
    @Expose
    private String isEmailVerified;
    @SerializedName("is_sms_verified")
    @Expose
    private String isSmsVerified;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    /**
     * Changing this key to the usual spelling would change the field name sent to the server.
     */
    @SerializedName("logitude")
    @Expose
    private String longitude;
    @SerializedName("middle_name")
    @Expose
    private String middleName;
    /**
     * Stored as the exact string given and serialized under the password key; nothing here
     * transforms it.
     */
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("username")
    @Expose
    private String username;

    public void setOAuthUsersModules(List<OAuthUsersModule> oAuthUsersModules) {
        this.oAuthUsersModules = oAuthUsersModules;
    }

    public void setAcceptedTerms(String acceptedTerms) {
        this.acceptedTerms = acceptedTerms;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsAdminVerified(String isAdminVerified) {
        this.isAdminVerified = isAdminVerified;
    }

    public void setIsEmailVerified(String isEmailVerified) {
        this.isEmailVerified = isEmailVerified;
    }

    public void setIsSmsVerified(String isSmsVerified) {
        this.isSmsVerified = isSmsVerified;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
