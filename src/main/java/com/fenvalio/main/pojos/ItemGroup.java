/*
 * Gson fills the fields from JSON through the annotated keys, and the getters return them. With no
 * setters, the app can only read this object.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item group from the CRMItemGroups response.
 */
public class ItemGroup {

    @SerializedName("item_group_id")
    @Expose
    private int itemGroupId;
    @SerializedName("item_group")
    @Expose
    private String itemGroup;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * A missing active key leaves false, so callers cannot tell an absent flag from an inactive
     * group.
     */
    @SerializedName("active")
    @Expose
    private boolean active;
    /**
     * Timestamps stay as the raw strings from the response, so any date handling must parse them
     * first.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public int getItemGroupId() {
        return itemGroupId;
    }

    public String getItemGroup() {
        return itemGroup;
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
