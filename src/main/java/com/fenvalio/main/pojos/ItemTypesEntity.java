/*
 * Gson fills this item type from JSON through the annotated keys, and the app can only read it
 * through the getters.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item type from the CRMItemsTypes response.
 */
public class ItemTypesEntity {

    /**
     * Stays 0 if item_type_id is absent from the response.
     */
    @SerializedName("item_type_id")
    @Expose
    private int itemTypeId;
    @SerializedName("item_type")
    @Expose
    private String itemType;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * An absent active key leaves false, the same as an inactive type.
     */
    @SerializedName("active")
    @Expose
    private boolean active;
    /**
     * Kept as the server's string and never parsed.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public int getItemTypeId() {
        return itemTypeId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getDescription() {
        return description;
    }

    public boolean isActive() {
        return active;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
