/*
 * Realm-stored item type with name, description, active flag and text timestamps, all with Lombok
 * accessors.
 */
package com.fenvalio.main.db;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ItemType extends RealmObject {
    private int item_type_id;
    private String item_type;
    private String description;
    private boolean is_active;
    private String created_at;
    private String updated_at;
}
