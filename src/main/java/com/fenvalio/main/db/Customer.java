/*
 * Defines one customer record as a Realm-persisted object, where every private field becomes a
 * database column of the same name and the getter/setter pairs are the only access path. Realm
 * generates a proxy subclass that overrides these accessors, so on a managed instance they read
 * and write the database, while on an unmanaged instance, such as one built with new, they only
 * touch the plain fields. Writes through setters on a managed instance must happen inside a write
 * transaction. Records are told apart solely by the long id.
 */
package com.fenvalio.main.db;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Extending RealmObject is what makes Realm create a table for this class and generate its proxy,
 * so the fields must stay private and be reached only through accessors; direct field access would
 * bypass the database on managed objects.
 */
public class Customer extends RealmObject {

    /**
     * The id must be unique across the table. A second object with an existing id makes
     * copyToRealm throw, while copyToRealmOrUpdate overwrites the stored row instead. A new object
     * left unset keeps the default id 0, so two such objects collide.
     */
    @Index
    @PrimaryKey
    private long id; //PK
    /**
     * String columns are nullable in Realm, so any of these text fields can come back null when
     * never set. The int and double columns cannot hold null and read as 0 when never set.
     */
    private String account;
    private int account_id;
    private String account_no;
    private String account_ref_no;
    private int account_type_id;
    private int assigned_to_user_id;
    private String billing_address_1;
    private int branch_id;
    private String business_no;
    private String campaigns;
    private int chart_of_account_id;
    private int country_id;
    /**
     * Timestamps are kept as text, not dates, so any query sort on this column compares strings
     * character by character.
     */
    private String created_at;
    private String created_by;
    private int credit_category_id;
    /**
     * Money amounts are stored as double, so values like 0.1 are approximations and sums can show
     * small rounding differences.
     */
    private double credit_limit;
    private int currency_id;
    private int department_id;
    private String description;
    private String email;
    private String fax;
    private int industry_id;
    private int number_of_acc_id;
    private int no_of_employees;
    private String office_phone;
    private double opening_balance;
    private String ownership;
    private int payment_terms_id;
    private String pin_number;
    private String rating;
    private int region_id;
    private int reviews_id;
    private int section_id;
    private String shipping_address_1;
    private String sic_code;
    private int status_id;
    private String teams;
    /**
     * Coordinates are text, so callers must parse them before doing any arithmetic, and a null or
     * malformed value fails at that parse rather than here.
     */
    private String latitude;
    private String longitude;
    private double temp_credit_limit;
    private String ticker_symbol;
    private int town_id;
    private String updated_at;
    private String updated_by;
    private String vat_no;
    private String website_url;

    //Contact person
    private String contact_person,alternative_phone;

    //Is Customer Active
    private String isCustomerActive;
    //Annual Revenue
    private int ann_rev_cur_id;
    /**
     * The revenue amount is meaningful only together with ann_rev_cur_id above; no conversion or
     * check between the two happens in this class.
     */
    private double ann_rev;

    /**
     * Persisted like every other field and false by default. Nothing in this class consults it, so
     * every setter still writes regardless of its value.
     */
    private boolean readOnly;

    /**
     * Realm needs a public no-argument constructor to instantiate objects when it reads query
     * results; removing it or adding only constructors with parameters breaks loading.
     */
    public Customer() {
    }

    public long getId() {
        return id;
    }

    /**
     * Changing the primary key of an already managed object makes Realm throw, so set the id only
     * before the object is first copied into the database.
     */
    public void setId(long id) {
        this.id = id;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Setting the flag only stores it and does not make the other setters refuse changes.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public String getAccount_no() {
        return account_no;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }

    public String getAccount_ref_no() {
        return account_ref_no;
    }

    public void setAccount_ref_no(String account_ref_no) {
        this.account_ref_no = account_ref_no;
    }

    public int getAccount_type_id() {
        return account_type_id;
    }

    public void setAccount_type_id(int account_type_id) {
        this.account_type_id = account_type_id;
    }

    /**
     * Returns the stored text unchanged, which may be null if the value was never set.
     */
    public String getIsCustomerActive() {
        return isCustomerActive;
    }

    public void setIsCustomerActive(String isCustomerActive) {
        this.isCustomerActive = isCustomerActive;
    }

    public String getAlternative_phone() {
        return alternative_phone;
    }

    public void setAlternative_phone(String alternative_phone) {
        this.alternative_phone = alternative_phone;
    }

    /**
     * Gives the raw amount with no currency applied; pair it with getAnn_rev_cur_id to interpret
     * it.
     */
    public double getAnn_rev() {
        return ann_rev;
    }

    public void setAnn_rev(double ann_rev) {
        this.ann_rev = ann_rev;
    }

    public int getAnn_rev_cur_id() {
        return ann_rev_cur_id;
    }

    public void setAnn_rev_cur_id(int ann_rev_cur_id) {
        this.ann_rev_cur_id = ann_rev_cur_id;
    }

    /**
     * The user id is a plain int with no link object, so an id that has no matching user is not
     * detected here.
     */
    public int getAssigned_to_user_id() {
        return assigned_to_user_id;
    }

    public void setAssigned_to_user_id(int assigned_to_user_id) {
        this.assigned_to_user_id = assigned_to_user_id;
    }

    public String getBilling_address_1() {
        return billing_address_1;
    }

    public void setBilling_address_1(String billing_address_1) {
        this.billing_address_1 = billing_address_1;
    }

    public int getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(int branch_id) {
        this.branch_id = branch_id;
    }

    public String getBusiness_no() {
        return business_no;
    }

    public void setBusiness_no(String business_no) {
        this.business_no = business_no;
    }

    public String getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(String campaigns) {
        this.campaigns = campaigns;
    }

    public int getChart_of_account_id() {
        return chart_of_account_id;
    }

    public void setChart_of_account_id(int chart_of_account_id) {
        this.chart_of_account_id = chart_of_account_id;
    }

    public String getContact_person() {
        return contact_person;
    }

    public void setContact_person(String contact_person) {
        this.contact_person = contact_person;
    }

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public int getCredit_category_id() {
        return credit_category_id;
    }

    public void setCredit_category_id(int credit_category_id) {
        this.credit_category_id = credit_category_id;
    }

    /**
     * Credit limit and temporary credit limit are independent columns; no rule here keeps one
     * below or above the other.
     */
    public double getCredit_limit() {
        return credit_limit;
    }

    public void setCredit_limit(double credit_limit) {
        this.credit_limit = credit_limit;
    }

    public int getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(int currency_id) {
        this.currency_id = currency_id;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public int getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(int industry_id) {
        this.industry_id = industry_id;
    }

    /**
     * Returns 0 when never set, which cannot be told apart from a deliberate 0.
     */
    public int getNumber_of_acc_id() {
        return number_of_acc_id;
    }

    public void setNumber_of_acc_id(int number_of_acc_id) {
        this.number_of_acc_id = number_of_acc_id;
    }

    public int getNo_of_employees() {
        return no_of_employees;
    }

    public void setNo_of_employees(int no_of_employees) {
        this.no_of_employees = no_of_employees;
    }

    public String getOffice_phone() {
        return office_phone;
    }

    public void setOffice_phone(String office_phone) {
        this.office_phone = office_phone;
    }

    /**
     * The opening balance is stored as given, negatives included; nothing here recomputes it from
     * other fields.
     */
    public double getOpening_balance() {
        return opening_balance;
    }

    public void setOpening_balance(double opening_balance) {
        this.opening_balance = opening_balance;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public int getPayment_terms_id() {
        return payment_terms_id;
    }

    public void setPayment_terms_id(int payment_terms_id) {
        this.payment_terms_id = payment_terms_id;
    }

    public String getPin_number() {
        return pin_number;
    }

    public void setPin_number(String pin_number) {
        this.pin_number = pin_number;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public int getReviews_id() {
        return reviews_id;
    }

    public void setReviews_id(int reviews_id) {
        this.reviews_id = reviews_id;
    }

    public int getSection_id() {
        return section_id;
    }

    public void setSection_id(int section_id) {
        this.section_id = section_id;
    }

    public String getShipping_address_1() {
        return shipping_address_1;
    }

    public void setShipping_address_1(String shipping_address_1) {
        this.shipping_address_1 = shipping_address_1;
    }

    public String getSic_code() {
        return sic_code;
    }

    public void setSic_code(String sic_code) {
        this.sic_code = sic_code;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    public String getTeams() {
        return teams;
    }

    public void setTeams(String teams) {
        this.teams = teams;
    }

    /**
     * Hands back the stored text as is, with no parsing or range check.
     */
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

    public double getTemp_credit_limit() {
        return temp_credit_limit;
    }

    /**
     * Writes only this column and leaves credit_limit untouched.
     */
    public void setTemp_credit_limit(double temp_credit_limit) {
        this.temp_credit_limit = temp_credit_limit;
    }

    public String getTicker_symbol() {
        return ticker_symbol;
    }

    public void setTicker_symbol(String ticker_symbol) {
        this.ticker_symbol = ticker_symbol;
    }

    public int getTown_id() {
        return town_id;
    }

    public void setTown_id(int town_id) {
        this.town_id = town_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    /**
     * Nothing in this class refreshes the update timestamp when other setters run; callers must
     * set it themselves with every change.
     */
    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public String getVat_no() {
        return vat_no;
    }

    public void setVat_no(String vat_no) {
        this.vat_no = vat_no;
    }

    public String getWebsite_url() {
        return website_url;
    }

    /**
     * As with every setter here, calling it on a managed instance outside a write transaction
     * makes Realm throw.
     */
    public void setWebsite_url(String website_url) {
        this.website_url = website_url;
    }
}
