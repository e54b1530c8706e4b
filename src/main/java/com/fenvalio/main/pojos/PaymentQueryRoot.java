/*
 * Maps a payment query request made of OAuth token data and a TransactionQuery object, each
 * serialised by Gson under the key named in its @SerializedName.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentQueryRoot {

	@SerializedName("OAuthTokensEntity")
	@Expose
	private OAuthTokensEntity	oAuthTokensEntity;
	/**
	 * The query object is held by reference, so a caller that keeps it and changes it after
	 * setting alters what this root later serialises.
	 */
	@SerializedName("TransactionQuery")
	@Expose
	private TransactionQuery	transactionQuery;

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

	/**
	 * 
	 * @return The transactionQuery
	 */
	public TransactionQuery getTransactionQuery() {
		return transactionQuery;
	}

	/**
	 * 
	 * @param transactionQuery
	 *            The TransactionQuery
	 */
	public void setTransactionQuery(TransactionQuery transactionQuery) {
		this.transactionQuery = transactionQuery;
	}

}
