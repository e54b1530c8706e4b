/*
 * Pairs an OAuthTokensEntity with a TransactionQuery under the PascalCase keys "OAuthTokensEntity"
 * and "TransactionQuery" for Gson. Both start null and are omitted from Gson's default output
 * until set.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuerySalesOrdersRoot {
    /**
     * The key begins with a capital letter while the field does not, so the annotation alone fixes
     * the JSON name.
     */
    @SerializedName("OAuthTokensEntity")
    @Expose
    private OAuthTokensEntity oAuthTokensEntity;
    @SerializedName("TransactionQuery")
    @Expose
    private TransactionQuery transactionQuery;

    public OAuthTokensEntity getOAuthTokensEntity() {
        return oAuthTokensEntity;
    }

    public void setOAuthTokensEntity(OAuthTokensEntity oAuthTokensEntity) {
        this.oAuthTokensEntity = oAuthTokensEntity;
    }

    public TransactionQuery getTransactionQuery() {
        return transactionQuery;
    }

    public void setTransactionQuery(TransactionQuery transactionQuery) {
        this.transactionQuery = transactionQuery;
    }
}
