/*
 * Holds one customer account record as Gson maps it to and from JSON. Each field carries
 * @SerializedName, which gives its snake_case JSON key, and @Expose, which keeps it when Gson is
 * built to include only exposed fields. The class has no logic: getters return fields as stored
 * and setters overwrite them without checks. Number fields are primitives, so a key that is
 * missing or JSON null leaves an int at 0 and a double at 0.0. Text fields and the two nested
 * address objects stay null in that case.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists, so Gson creates an empty instance and then
 * sets each field whose JSON key matches. Fields with no matching key keep their Java defaults, so
 * a freshly parsed Customer can be partly filled.
 */
public class Customer {

    /**
     * Filled only from the "account" key and unrelated in code to accountId or accountNo. Each of
     * the three is set independently, so they can disagree.
     */
    @SerializedName("account")
    @Expose
    private String account;
    /**
     * Being a primitive, 0 here means either that the JSON sent 0 or that the key was absent. The
     * class cannot tell the two apart. A fractional or out-of-int-range JSON number makes Gson's
     * parse fail rather than truncate.
     */
    @SerializedName("account_id")
    @Expose
    private int accountId;
    @SerializedName("account_no")
    @Expose
    private String accountNo;
    @SerializedName("account_ref_no")
    @Expose
    private String accountRefNo;
    @SerializedName("account_type_id")
    @Expose
    private int accountTypeId;
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("alternative_phone")
    @Expose
    private String alternativePhone;
    /**
     * Annual revenue is kept as a binary double, so decimal amounts are approximations. Nothing
     * here links it to annRevCurId below; pairing the amount with its currency id is left to
     * callers.
     */
    @SerializedName("ann_rev")
    @Expose
    private double annRev;
    @SerializedName("ann_rev_cur_id")
    @Expose
    private int annRevCurId;
    @SerializedName("assigned_to_user_id")
    @Expose
    private int assignedToUserId;
    /**
     * This nested object comes from the "billing_address" key and is separate from
     * billingAddress1, which reads the plain string key "billing_address_1". Setting one never
     * changes the other.
     */
    @SerializedName("billing_address")
    @Expose
    private BillingAddress billingAddress;
    @SerializedName("billing_address_1")
    @Expose
    private String billingAddress1;
    @SerializedName("branch_id")
    @Expose
    private int branchId;
    @SerializedName("business_no")
    @Expose
    private String businessNo;
    @SerializedName("campaigns")
    @Expose
    private String campaigns;
    @SerializedName("chart_of_account_id")
    @Expose
    private int chartOfAccountId;
    @SerializedName("contact_person")
    @Expose
    private String contactPerson;
    @SerializedName("country_id")
    @Expose
    private int countryId;
    /**
     * Timestamps here and in updatedAt are kept as raw text with no parsing or format check. Any
     * ordering done on them is string ordering unless a caller parses them first.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    @SerializedName("credit_category_id")
    @Expose
    private int creditCategoryId;
    /**
     * Kept apart from tempCreditLimit. This class never compares, adds or chooses between the two
     * limits, and it accepts negative values as well.
     */
    @SerializedName("credit_limit")
    @Expose
    private double creditLimit;
    @SerializedName("currency_id")
    @Expose
    private int currencyId;
    @SerializedName("department_id")
    @Expose
    private int departmentId;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * A single String holds whatever the "emails" key carries. No splitting or address validation
     * happens in this class.
     */
    @SerializedName("emails")
    @Expose
    private String emails;
    @SerializedName("fax")
    @Expose
    private String fax;
    @SerializedName("industry_id")
    @Expose
    private int industryId;
    /**
     * Latitude and longitude are strings, not numbers. A caller needing coordinates must parse
     * them, which fails on empty or non-numeric text and throws on null.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("member_of_acc_id")
    @Expose
    private int memberOfAccId;
    @SerializedName("no_of_employees")
    @Expose
    private int noOfEmployees;
    @SerializedName("office_phone")
    @Expose
    private String officePhone;
    @SerializedName("opening_balance")
    @Expose
    private double openingBalance;
    @SerializedName("ownership")
    @Expose
    private String ownership;
    @SerializedName("payment_terms_id")
    @Expose
    private int paymentTermsId;
    @SerializedName("pin_number")
    @Expose
    private String pinNumber;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("region_id")
    @Expose
    private int regionId;
    @SerializedName("reviews_id")
    @Expose
    private int reviewsId;
    @SerializedName("section_id")
    @Expose
    private int sectionId;
    /**
     * Mirrors billingAddress: an object read from "shipping_address", separate from the string key
     * "shipping_address_1" held in shippingAddress1.
     */
    @SerializedName("shipping_address")
    @Expose
    private ShippingAddress shippingAddress;
    @SerializedName("shipping_address_1")
    @Expose
    private String shippingAddress1;
    @SerializedName("sic_code")
    @Expose
    private String sicCode;
    @SerializedName("status_id")
    @Expose
    private int statusId;
    @SerializedName("teams")
    @Expose
    private String teams;
    /**
     * A second limit independent of creditLimit. A missing key leaves it at 0.0, the same value as
     * an explicit zero limit.
     */
    @SerializedName("temp_credit_limit")
    @Expose
    private double tempCreditLimit;
    @SerializedName("ticker_symbol")
    @Expose
    private String tickerSymbol;
    @SerializedName("town_id")
    @Expose
    private int townId;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("updated_by")
    @Expose
    private String updatedBy;
    @SerializedName("vat_no")
    @Expose
    private String vatNo;
    @SerializedName("website_url")
    @Expose
    private String websiteUrl;

    /**
     * Returns the stored reference unchanged, which is null when the "account" key was absent.
     */
    public String getAccount() {
        return account;
    }

    /**
     * Stores the argument as given, including null or an empty string. Gson does not call setters
     * when parsing, so logic added here would not run on deserialised objects.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountRefNo() {
        return accountRefNo;
    }

    public void setAccountRefNo(String accountRefNo) {
        this.accountRefNo = accountRefNo;
    }

    public int getAccountTypeId() {
        return accountTypeId;
    }

    public void setAccountTypeId(int accountTypeId) {
        this.accountTypeId = accountTypeId;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getAlternativePhone() {
        return alternativePhone;
    }

    public void setAlternativePhone(String alternativePhone) {
        this.alternativePhone = alternativePhone;
    }

    public double getAnnRev() {
        return annRev;
    }

    public void setAnnRev(double annRev) {
        this.annRev = annRev;
    }

    public int getAnnRevCurId() {
        return annRevCurId;
    }

    public void setAnnRevCurId(int annRevCurId) {
        this.annRevCurId = annRevCurId;
    }

    public int getAssignedToUserId() {
        return assignedToUserId;
    }

    public void setAssignedToUserId(int assignedToUserId) {
        this.assignedToUserId = assignedToUserId;
    }

    /**
     * Returns the same BillingAddress instance this Customer holds, not a separate one. Changes
     * made through it are therefore visible here, and the result is null when the key was missing.
     */
    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that object also show in
     * this Customer. Passing null clears the nested address without touching billingAddress1.
     */
    public void setBillingAddress(BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getBillingAddress1() {
        return billingAddress1;
    }

    public void setBillingAddress1(String billingAddress1) {
        this.billingAddress1 = billingAddress1;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public String getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(String campaigns) {
        this.campaigns = campaigns;
    }

    public int getChartOfAccountId() {
        return chartOfAccountId;
    }

    public void setChartOfAccountId(int chartOfAccountId) {
        this.chartOfAccountId = chartOfAccountId;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public int getCreditCategoryId() {
        return creditCategoryId;
    }

    public void setCreditCategoryId(int creditCategoryId) {
        this.creditCategoryId = creditCategoryId;
    }

    public double getCreditLimit() {
        return creditLimit;
    }

    /**
     * No range or sign check is made: any double, including negative values or NaN, is stored as
     * is.
     */
    public void setCreditLimit(double creditLimit) {
        this.creditLimit = creditLimit;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmails() {
        return emails;
    }

    public void setEmails(String emails) {
        this.emails = emails;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Accepts any text. Whether it holds a valid coordinate is only found out when a caller parses
     * it.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getMemberOfAccId() {
        return memberOfAccId;
    }

    public void setMemberOfAccId(int memberOfAccId) {
        this.memberOfAccId = memberOfAccId;
    }

    public int getNoOfEmployees() {
        return noOfEmployees;
    }

    public void setNoOfEmployees(int noOfEmployees) {
        this.noOfEmployees = noOfEmployees;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    public double getOpeningBalance() {
        return openingBalance;
    }

    public void setOpeningBalance(double openingBalance) {
        this.openingBalance = openingBalance;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public int getPaymentTermsId() {
        return paymentTermsId;
    }

    public void setPaymentTermsId(int paymentTermsId) {
        this.paymentTermsId = paymentTermsId;
    }

    public String getPinNumber() {
        return pinNumber;
    }

    public void setPinNumber(String pinNumber) {
        this.pinNumber = pinNumber;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getReviewsId() {
        return reviewsId;
    }

    public void setReviewsId(int reviewsId) {
        this.reviewsId = reviewsId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * Like getBillingAddress, returns the held instance itself, or null when "shipping_address"
     * was absent.
     */
    public ShippingAddress getShippingAddress() {
        return shippingAddress;
    }

    /**
     * Stores the reference only; shippingAddress1 is left as it was.
     */
    public void setShippingAddress(ShippingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getShippingAddress1() {
        return shippingAddress1;
    }

    public void setShippingAddress1(String shippingAddress1) {
        this.shippingAddress1 = shippingAddress1;
    }

    public String getSicCode() {
        return sicCode;
    }

    public void setSicCode(String sicCode) {
        this.sicCode = sicCode;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getTeams() {
        return teams;
    }

    public void setTeams(String teams) {
        this.teams = teams;
    }

    public double getTempCreditLimit() {
        return tempCreditLimit;
    }

    public void setTempCreditLimit(double tempCreditLimit) {
        this.tempCreditLimit = tempCreditLimit;
    }

    public String getTickerSymbol() {
        return tickerSymbol;
    }

    public void setTickerSymbol(String tickerSymbol) {
        this.tickerSymbol = tickerSymbol;
    }

    public int getTownId() {
        return townId;
    }

    public void setTownId(int townId) {
        this.townId = townId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getVatNo() {
        return vatNo;
    }

    public void setVatNo(String vatNo) {
        this.vatNo = vatNo;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    /**
     * Stores the string as given; nothing checks that it is a well-formed URL.
     */
    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }
}
