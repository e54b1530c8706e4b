/*
 * Realm-stored feedback template with a text active flag and description; Lombok generates every
 * getter and setter.
 */
package com.fenvalio.main.db;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class FeedbackTemplate extends RealmObject {
    private String active;
    private String description;
    private String feedbackTemplate;

    /**
     * Realm requires each stored template to have a distinct id.
     */
    @PrimaryKey
    @Index
    private long id;

    private String feedbackTemplatedId;


}
