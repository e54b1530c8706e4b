/*
 * Maps one JSON envelope that pairs a delivery note with OAuth token data and two action strings,
 * so Gson can read or write it as a unit. Each field binds to the capitalised key in its
 * @SerializedName, not to its Java name. Renaming a field is harmless, but changing a key string
 * changes the wire format.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryNoteRoot {

	@SerializedName("ActionType")
	@Expose
	private String		actionType;
	@SerializedName("ActionTypeField")
	@Expose
	private String		actionTypeField;
	/**
	 * Holds the nested object by reference, since the setter keeps the caller's instance. Edits
	 * made to it after setting still show up when the root is serialised.
	 */
	@SerializedName("DeliveryNoteEntity")
	@Expose
	private DeliveryNoteEntity	deliveryNoteEntity;
	@SerializedName("OAuthTokensEntity")
	@Expose
	private OAuthTokensEntity		oAuthTokensEntity;

	/**
	 * 
	 * @return The actionType
	 */
	public String getActionType() {
		return actionType;
	}

	/**
	 * 
	 * @param actionType
	 *            The ActionType
	 */
	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	/**
	 * 
	 * @return The actionTypeField
	 */
	public String getActionTypeField() {
		return actionTypeField;
	}

	/**
	 * 
	 * @param actionTypeField
	 *            The ActionTypeField
	 */
	public void setActionTypeField(String actionTypeField) {
		this.actionTypeField = actionTypeField;
	}

	/**
	 * 
	 * @return The deliveryNoteEntity
	 */
	public DeliveryNoteEntity getDeliveryNoteEntity() {
		return deliveryNoteEntity;
	}

	/**
	 * 
	 * @param deliveryNoteEntity
	 *            The DeliveryNoteEntity
	 */
	public void setDeliveryNoteEntity(DeliveryNoteEntity deliveryNoteEntity) {
		this.deliveryNoteEntity = deliveryNoteEntity;
	}

	/**
	 * 
	 * @return The oAuthTokensEntity
	 */
	public OAuthTokensEntity getOAuthTokensEntity() {
		return oAuthTokensEntity;
	}

	/**
	 * 
	 * @param oAuthTokensEntity
	 *            The OAuthTokensEntity
	 */
	public void setOAuthTokensEntity(OAuthTokensEntity oAuthTokensEntity) {
		this.oAuthTokensEntity = oAuthTokensEntity;
	}

}
