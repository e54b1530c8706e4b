/*
 * Keeps one row per company module in Realm, holding the module's ids, its name and whether it is
 * active, each read and written through a plain getter and setter. No field is marked as primary
 * key or index, so a lookup by id scans the table and Realm accepts repeated ids.
 */
package com.fenvalio.main.db;

import io.realm.RealmObject;

/**
 * Realm-stored module enabled for the company, as returned at registration.
 */
public class CompanyModule extends RealmObject {
    private long id;
    private String company_code;
    private int company_id;
    private int company_module_id;
    private boolean is_active;
    private String module;
    private int module_id;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads rows.
     */
    public CompanyModule() {}

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCompany_code() {
        return company_code;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getCompany_module_id() {
        return company_module_id;
    }

    public void setCompany_module_id(int company_module_id) {
        this.company_module_id = company_module_id;
    }

    /**
     * Reads is_active; unlike the other getters it has no get or is prefix, and callers must use
     * this exact name.
     */
    public boolean is_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public int getModule_id() {
        return module_id;
    }

    public void setModule_id(int module_id) {
        this.module_id = module_id;
    }
}
