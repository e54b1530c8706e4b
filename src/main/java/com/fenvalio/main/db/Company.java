/*
 * Realm model holding one company's settings as ten persisted fields with plain getters and
 * setters. Realm names each column after its Java field, so queries use the underscore names such
 * as company_code.
 */
package com.fenvalio.main.db;

import io.realm.RealmObject;

/**
 * Realm-stored company record written at registration. end_point is the CRM base address
 * without the scheme, e.g. 590590.crm.example/590590/CRM3.svc.
 */
public class Company extends RealmObject {
    /**
     * Plain string fields default to null until set.
     */
    private String company;
    private String company_code;
    private String company_id;
    private String domain;
    /**
     * Stored as given; this class adds no scheme and does no validation.
     */
    private String end_point;
    /**
     * Defaults to false until setIs_active is called.
     */
    private boolean is_active;
    private String logo;
    /**
     * An int, so it reads 0 when never set.
     */
    private int number_of_users;
    private String support_email;
    private String support_phone;

    /**
     * Realm requires a public no-argument constructor to create instances when reading records.
     */
    public Company() {}

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompany_code() {
        return company_code;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getEnd_point() {
        return end_point;
    }

    public void setEnd_point(String end_point) {
        this.end_point = end_point;
    }

    /**
     * This getter keeps the field's name, unlike the get-prefixed accessors around it.
     */
    public boolean is_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getNumber_of_users() {
        return number_of_users;
    }

    public void setNumber_of_users(int number_of_users) {
        this.number_of_users = number_of_users;
    }

    public String getSupport_email() {
        return support_email;
    }

    public void setSupport_email(String support_email) {
        this.support_email = support_email;
    }

    public String getSupport_phone() {
        return support_phone;
    }

    public void setSupport_phone(String support_phone) {
        this.support_phone = support_phone;
    }
}
