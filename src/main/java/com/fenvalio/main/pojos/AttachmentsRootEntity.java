/*
 * Groups three values for Gson under the JSON keys "ActionType", "AttachmentsEntity" and
 * "OAuthTokensEntity". Each key matches its field name exactly, capitals included.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttachmentsRootEntity {

    @SerializedName("ActionType")
    @Expose
    private String ActionType;
    /**
     * The field shares its name with its type; Java still resolves the type in the declaration,
     * and in the setter the parameter hides the field, so this.AttachmentsEntity is required.
     */
    @SerializedName("AttachmentsEntity")
    @Expose
    private AttachmentsEntity AttachmentsEntity;
    @SerializedName("OAuthTokensEntity")
    @Expose
    private OAuthTokensEntity OAuthTokensEntity;

    public String getActionType() {
        return ActionType;
    }

    public void setActionType(String ActionType) {
        this.ActionType = ActionType;
    }

    public AttachmentsEntity getAttachmentsEntity() {
        return AttachmentsEntity;
    }

    public void setAttachmentsEntity(AttachmentsEntity AttachmentsEntity) {
        this.AttachmentsEntity = AttachmentsEntity;
    }

    public OAuthTokensEntity getOAuthTokensEntity() {
        return OAuthTokensEntity;
    }

    public void setOAuthTokensEntity(OAuthTokensEntity OAuthTokensEntity) {
        this.OAuthTokensEntity = OAuthTokensEntity;
    }

}
