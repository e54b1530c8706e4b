/*
 * Setters fill this module grant and serialization reads the annotated fields, since there are no
 * getters.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One module granted to the registering user.
 */
public class OAuthUsersModule {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("is_active")
    @Expose
    private boolean isActive;
    @SerializedName("module")
    @Expose
    private String module;
    /**
     * module_id and user_id are primitive ints, so each is sent as 0 when not set rather than left
     * out.
     */
    @SerializedName("module_id")
    @Expose
    private int moduleId;
    @SerializedName("user_id")
    @Expose
    private int userId;

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
