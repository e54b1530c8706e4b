package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request envelope that pairs the query filters with the OAuth tokens in one JSON object.
 */
public class EntityQueryFiltersRoot {
	
	@SerializedName("EntityQueryFilters")
	@Expose
	private EntityQueryFilters	entityQueryFilters;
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
	 * @param EntityQueryFilters
	 * The EntityQueryFilters
	 */
	public void setEntityQueryFilters(EntityQueryFilters EntityQueryFilters) {
		// Inside this method the parameter shares its name with the class, so EntityQueryFilters
		// here means the parameter.
		this.entityQueryFilters = EntityQueryFilters;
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
	 * @param OAuthTokensEntity
	 * The OAuthTokensEntity
	 */
	public void setOAuthTokensEntity(OAuthTokensEntity OAuthTokensEntity) {
		this.oAuthTokensEntity = OAuthTokensEntity;
	}

}
