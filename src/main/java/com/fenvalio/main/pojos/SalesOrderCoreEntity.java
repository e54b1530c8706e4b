/*
 * Bundles an action string, an OAuthTokensEntity and a SalesOrderEntity into one Gson-mapped JSON
 * object keyed ActionType, OAuthTokensEntity and SalesOrderEntity. The three fields are
 * independent references with no checks between them. Any field left null is dropped from Gson's
 * default output, so callers fill each one they need before serializing.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalesOrderCoreEntity {

    /**
     * Stored as free text; this class places no restriction on its values.
     */
    @SerializedName("ActionType")
    @Expose
    private String ActionType;
    @SerializedName("OAuthTokensEntity")
    @Expose
    private OAuthTokensEntity OAuthTokensEntity;
    @SerializedName("SalesOrderEntity")
    @Expose
    private SalesOrderEntity SalesOrderEntity;

    /**
     * 
     * @return
     *     The ActionType
     */
    public String getActionType() {
        return ActionType;
    }

    /**
     * 
     * @param ActionType
     *     The ActionType
     */
    public void setActionType(String ActionType) {
        this.ActionType = ActionType;
    }

    /**
     * 
     * @return
     *     The OAuthTokensEntity
     */
    public OAuthTokensEntity getOAuthTokensEntity() {
        return OAuthTokensEntity;
    }

    /**
     * 
     * @param OAuthTokensEntity
     *     The OAuthTokensEntity
     */
    public void setOAuthTokensEntity(OAuthTokensEntity OAuthTokensEntity) {
        // Keeps the caller's object itself, not a copy, so later changes to that object show up
        // when this wrapper is serialized.
        this.OAuthTokensEntity = OAuthTokensEntity;
    }

    /**
     * 
     * @return
     *     The SalesOrderEntity
     */
    public SalesOrderEntity getSalesOrderEntity() {
        return SalesOrderEntity;
    }

    /**
     * 
     * @param SalesOrderEntity
     *     The SalesOrderEntity
     */
    public void setSalesOrderEntity(SalesOrderEntity SalesOrderEntity) {
        // Same reference sharing as the other setter: edits to the passed order after this call
        // are visible through this wrapper.
        this.SalesOrderEntity = SalesOrderEntity;
    }

}
