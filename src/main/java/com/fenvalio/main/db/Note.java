/*
 * Stores one note in Realm with the account and user it concerns, the module and element it is
 * attached to, its text and description, timestamps and a status. The class only holds fields with
 * their getters and setters. created_at and updated_at are plain strings, so no format or time
 * zone is checked.
 */
package com.fenvalio.main.db;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored note waiting to be sent by NotesService while its status is "Draft".
 */
public class Note extends RealmObject {
    /**
     * Primary key: inserting a second note with the same id throws, so each id must be unique
     * before the write.
     */
    @PrimaryKey
    @Index
    private long id;
    private int account_id;
    /**
     * assigned_to_user_id is an int, so a note that was never assigned carries 0.
     */
    private int assigned_to_user_id;
    private String created_at;
    private String description;
    private int module_element_id;
    private int module_id;
    /**
     * note and description are separate text fields, and neither is checked here for length or
     * null.
     */
    private String note;
    private String status;
    private String updated_at;

    public Note() {}

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public int getAssigned_to_user_id() {
        return assigned_to_user_id;
    }

    public void setAssigned_to_user_id(int assigned_to_user_id) {
        this.assigned_to_user_id = assigned_to_user_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getModule_element_id() {
        return module_element_id;
    }

    public void setModule_element_id(int module_element_id) {
        this.module_element_id = module_element_id;
    }

    public int getModule_id() {
        return module_id;
    }

    public void setModule_id(int module_id) {
        this.module_id = module_id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
