/*
 * Callers set the fields through setters and Gson writes them under the annotated keys. There are
 * no getters, so serialization is the only reader. Ints and strings behave differently when left
 * unset.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Note block sent to CRMNotesManager.
 */
public class NotesEntity {

    /**
     * The int fields are primitives, so one that is never set is sent as 0 rather than left out.
     */
    @SerializedName("account_id")
    @Expose
    private int accountId;
    @SerializedName("assigned_to_user_id")
    @Expose
    private int assignedToUserId;
    /**
     * A String field that is never set stays null and is dropped from the JSON unless null
     * serialization is enabled.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("module_element_id")
    @Expose
    private int moduleElementId;
    @SerializedName("module_id")
    @Expose
    private int moduleId;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("note_id")
    @Expose
    private int noteId;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAssignedToUserId(int assignedToUserId) {
        this.assignedToUserId = assignedToUserId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setModuleElementId(int moduleElementId) {
        this.moduleElementId = moduleElementId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
