/*
 * Maps a JSON envelope that pairs an action string with company, device and user objects, each
 * nested under the capitalised key in its @SerializedName.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OAuthCompaniesRootEntity
{
    @Expose
	@SerializedName("ActionType")
    private String ActionType;
    @Expose
	@SerializedName("OAuthCompaniesEntity")
    private OAuthCompaniesEntity OAuthCompaniesEntity;
    /**
     * The device object is the OAuthDevicesEntity with snake_case hardware and OS fields. A null
     * here is simply dropped from Gson's default output.
     */
    @Expose
	@SerializedName("OAuthDevicesEntity")
    private OAuthDevicesEntity OAuthDevicesEntity;
    @Expose
	@SerializedName("OAuthUserEntity")
    private OAuthUserEntity OAuthUserEntity;

    public String getActionType ()
    {
        return ActionType;
    }

    public void setActionType (String ActionType)
    {
        this.ActionType = ActionType;
    }

    public OAuthCompaniesEntity getOAuthCompaniesEntity ()
    {
        return OAuthCompaniesEntity;
    }

    public void setOAuthCompaniesEntity (OAuthCompaniesEntity OAuthCompaniesEntity)
    {
        this.OAuthCompaniesEntity = OAuthCompaniesEntity;
    }

    public OAuthDevicesEntity getOAuthDevicesEntity ()
    {
        return OAuthDevicesEntity;
    }

    public void setOAuthDevicesEntity (OAuthDevicesEntity OAuthDevicesEntity)
    {
        this.OAuthDevicesEntity = OAuthDevicesEntity;
    }

    public OAuthUserEntity getOAuthUserEntity ()
    {
        return OAuthUserEntity;
    }

    public void setOAuthUserEntity (OAuthUserEntity OAuthUserEntity)
    {
        this.OAuthUserEntity = OAuthUserEntity;
    }

}
