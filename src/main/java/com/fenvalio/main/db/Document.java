/*
 * Records an image file queued for upload in Realm: the module and element it belongs to, its
 * name, its path on the device and its status text. Only the path is stored, not the file, so the
 * file must still exist at that path when the upload runs.
 */
package com.fenvalio.main.db;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored image waiting to be uploaded by ImageService while its status is "Draft".
 */
public class Document extends RealmObject {
    /**
     * Realm throws if two documents are inserted with the same id.
     */
    @PrimaryKey
    @Index
    private long id;
    private int module_id;
    private int module_element_id;
    private String file_name;
    private String file_path;
    private String status;

    public Document() {}

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getModule_id() {
        return module_id;
    }

    public void setModule_id(int module_id) {
        this.module_id = module_id;
    }

    public int getModule_element_id() {
        return module_element_id;
    }

    public void setModule_element_id(int module_element_id) {
        this.module_element_id = module_element_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
