/*
 * This Gson model for a company is used in both directions: setters fill it for the registration
 * request, and getters read what Gson parsed from the reply. It nests a list of
 * CompanyModulesEntity, so one object serializes to a company with its modules inside. Every JSON
 * key comes from its annotation, so renaming a Java field leaves the wire format unchanged.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Company block of the registration request and response. The module list travels under
 * the "CompanyModulesEntity" key.
 */
public class OAuthCompaniesEntity {

    /**
     * Unlike the snake_case keys beside it, this JSON key is a class name. The list is null when
     * the key is missing from a reply, so check it before iterating.
     */
    @SerializedName("CompanyModulesEntity")
    @Expose
    private List<CompanyModulesEntity> companyModulesEntity;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("company_code")
    @Expose
    private String companyCode;
    /**
     * Stays 0 when company_id is missing from a reply.
     */
    @SerializedName("company_id")
    @Expose
    private int companyId;
    @SerializedName("domain")
    @Expose
    private String domain;
    @SerializedName("end_point")
    @Expose
    private String endPoint;
    /**
     * A reply without is_active leaves this false.
     */
    @SerializedName("is_active")
    @Expose
    private boolean isActive;
    @SerializedName("logo")
    @Expose
    private String logo;
    /**
     * Defaults to 0 when no_of_users is absent.
     */
    @SerializedName("no_of_users")
    @Expose
    private int noOfUsers;
    @SerializedName("support_email")
    @Expose
    private String supportEmail;
    @SerializedName("support_phone")
    @Expose
    private String supportPhone;

    public List<CompanyModulesEntity> getCompanyModulesEntity() {
        return companyModulesEntity;
    }

    /**
     * The caller's list is stored by reference, so changes made to it before serialization appear
     * in the output.
     */
    public void setCompanyModulesEntity(List<CompanyModulesEntity> companyModulesEntity) {
        this.companyModulesEntity = companyModulesEntity;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getNoOfUsers() {
        return noOfUsers;
    }

    public void setNoOfUsers(int noOfUsers) {
        this.noOfUsers = noOfUsers;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public String getSupportPhone() {
        return supportPhone;
    }

    public void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }
}
