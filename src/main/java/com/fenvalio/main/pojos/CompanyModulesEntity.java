/*
 * This Gson model works in both directions: setters fill it for the outgoing registration body,
 * and getters read the fields Gson parsed from the reply. Each JSON key comes from its annotation,
 * not from the Java field name.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One company module, sent at registration and read back from its response.
 */
public class CompanyModulesEntity {

    @SerializedName("company_code")
    @Expose
    private String companyCode;
    /**
     * The int ids stay 0 when their key is missing from a reply, which looks the same as a real id
     * of 0.
     */
    @SerializedName("company_id")
    @Expose
    private int companyId;
    @SerializedName("company_module_id")
    @Expose
    private int companyModuleId;
    /**
     * When is_active is missing from a response, Gson leaves this false, so an absent flag reads
     * as an inactive module.
     */
    @SerializedName("is_active")
    @Expose
    private boolean isActive;
    @SerializedName("module")
    @Expose
    private String module;
    @SerializedName("module_id")
    @Expose
    private int moduleId;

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

    public int getCompanyModuleId() {
        return companyModuleId;
    }

    public void setCompanyModuleId(int companyModuleId) {
        this.companyModuleId = companyModuleId;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * The setter is named setIsActive while the getter is isActive. Gson reads the field itself,
     * so these method names do not affect the JSON key.
     */
    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }
}
