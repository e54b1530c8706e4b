/*
 * Realm-stored record of one user account, with each private field kept as a column and reached
 * only through its getter and setter. On a managed instance these accessors read and write the
 * stored row directly, so setters must run inside a Realm write transaction. On an unmanaged
 * instance they change only the Java object until it is copied into Realm. Names, contact details,
 * verification flags, location and creation time are all plain strings, so no parsing or checking
 * happens here.
 */
package com.fenvalio.main.db;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class User extends RealmObject {
    /**
     * id is the primary key, so no two stored User rows can share a value; an object whose id was
     * never set carries 0.
     */
    @PrimaryKey
    @Index
    private long id;
    private String user_name;
    private String password;
    private String first_name;
    private String middle_name;
    private String last_name;
    private String email;
    private String phone;
    /**
     * accepted_terms, created_on and the three verification flags below are raw strings with no
     * format enforced, and they stay null until set.
     */
    private String accepted_terms;
    /**
     * account_type defaults to 0 on a new object, and nothing here limits its range.
     */
    private int account_type;
    private String company_code;
    private String country;
    private String created_on;
    /**
     * is_active is the only boolean flag; it defaults to false, whereas the string flags default
     * to null.
     */
    private boolean is_active;
    private String is_admin_verified;
    private String is_email_verified;
    private String is_sms_verified;
    /**
     * Latitude and longitude are strings, so callers holding numeric coordinates must convert them
     * before storing and parse them after reading.
     */
    private String latitude;
    private String longitude;
    private String title;

    /**
     * Realm needs a public no-argument constructor to create instances when it materialises rows.
     */
    public User() {}

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getMiddle_name() {
        return middle_name;
    }

    public void setMiddle_name(String middle_name) {
        this.middle_name = middle_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAccepted_terms() {
        return accepted_terms;
    }

    public void setAccepted_terms(String accepted_terms) {
        this.accepted_terms = accepted_terms;
    }

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public String getCompany_code() {
        return company_code;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCreated_on() {
        return created_on;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    /**
     * The getter is named is_active() rather than following the get prefix, so callers must use
     * this exact name.
     */
    public boolean is_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public String getIs_admin_verified() {
        return is_admin_verified;
    }

    public void setIs_admin_verified(String is_admin_verified) {
        this.is_admin_verified = is_admin_verified;
    }

    public String getIs_email_verified() {
        return is_email_verified;
    }

    public void setIs_email_verified(String is_email_verified) {
        this.is_email_verified = is_email_verified;
    }

    public String getIs_sms_verified() {
        return is_sms_verified;
    }

    public void setIs_sms_verified(String is_sms_verified) {
        this.is_sms_verified = is_sms_verified;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
