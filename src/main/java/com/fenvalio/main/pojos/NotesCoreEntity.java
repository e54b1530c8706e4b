/*
 * Maps the JSON envelope that carries an action string, a notes object and OAuth token data. Each
 * sits under a capitalised key that matches its field name exactly.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotesCoreEntity {
    @SerializedName("ActionType")
    @Expose
    private String ActionType;
    /**
     * The field shares its name with its type. Inside this class, a bare NotesEntity in an
     * expression means the field, while in a declaration it means the type, so the getter returns
     * the stored value.
     */
    @SerializedName("NotesEntity")
    @Expose
    private NotesEntity NotesEntity;
    /**
     * Left null, this key is dropped from Gson's default output instead of being written as null.
     */
    @SerializedName("OAuthTokensEntity")
    @Expose
    private OAuthTokensEntity OAuthTokensEntity;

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
     *     The NotesEntity
     */
    public NotesEntity getNotesEntity() {
        return NotesEntity;
    }

    /**
     * 
     * @param NotesEntity
     *     The NotesEntity
     */
    public void setNotesEntity(NotesEntity NotesEntity) {
        this.NotesEntity = NotesEntity;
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
        this.OAuthTokensEntity = OAuthTokensEntity;
    }
}
