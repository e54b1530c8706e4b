/*
 * Wraps a set of query filters and OAuth token data as the two top-level JSON objects that Gson
 * reads or writes under the keys EntityQueryFilters and OAuthTokensEntity.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntityQueryFiltersRoot {
	
	@SerializedName("EntityQueryFilters")
	@Expose
	private EntityQueryFilters	entityQueryFilters;
	/**
	 * When this stays null, Gson's default settings leave the OAuthTokensEntity key out of the
	 * output rather than writing null.
	 */
	@SerializedName("OAuthTokensEntity")
	@Expose
	private OAuthTokensEntity		oAuthTokensEntity;
	
	/**
	 * 
	 * @return
	 * The entityQueryFilters
	 */
	public EntityQueryFilters getEntityQueryFilters() {
		return entityQueryFilters;
	}
	
	/**
	 * 
	 * @param entityQueryFilters
	 * The EntityQueryFilters
	 */
	public void setEntityQueryFilters(EntityQueryFilters entityQueryFilters) {
		this.entityQueryFilters = entityQueryFilters;
	}
	
	/**
	 * 
	 * @return
	 * The oAuthTokensEntity
	 */
	public OAuthTokensEntity getOAuthTokensEntity() {
		return oAuthTokensEntity;
	}
	
	/**
	 * 
	 * @param oAuthTokensEntity
	 * The OAuthTokensEntity
	 */
	public void setOAuthTokensEntity(OAuthTokensEntity oAuthTokensEntity) {
		this.oAuthTokensEntity = oAuthTokensEntity;
	}

}
