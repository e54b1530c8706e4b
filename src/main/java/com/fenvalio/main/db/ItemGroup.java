/*
 * Realm-stored item group with name, description, active flag and timestamps.
 */
package com.fenvalio.main.db;

import io.realm.RealmObject;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ItemGroup extends RealmObject {
    private int item_group_id;
    private String item_group;
    private String description;
    /**
     * Lombok's getter is turned off here, but its setter is still generated.
     */
    @Getter(AccessLevel.NONE)
    private boolean is_active;
    private String created_at;
    private String updated_at;

    /**
     * The active flag is read through this hand-written getter.
     */
    public boolean is_active() {
        return is_active;
    }
}
