/*
 * Holds one product record as flat fields that Gson fills from, and writes to, a JSON object keyed
 * by the snake_case names in each @SerializedName. Gson reads and writes the fields directly by
 * reflection, so the getters and setters serve Java callers only, and any logic added to them is
 * bypassed while parsing. Every field carries @Expose, so the mapping stays the same whether or
 * not the Gson instance is built to skip unexposed fields. No field is checked against another,
 * and no call order is required.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * With no declared constructor, Gson builds instances through the implicit no-argument one. A new
 * Product therefore starts with every number at 0, every boolean false and every String null, and
 * a JSON key that is absent leaves its field at that default.
 */
public class Product {

    /**
     * A plain boolean, so a product parsed from JSON without "active" reads as inactive rather
     * than unknown, and Gson always writes it back as true or false.
     */
    @SerializedName("active")
    @Expose
    private boolean active;
    /**
     * Only a stored flag. Nothing in this class applies it to costPrice or sellPrice, so any split
     * of those amounts into net and VAT parts is left to callers.
     */
    @SerializedName("amount_inclusive_vat")
    @Expose
    private boolean amountInclusiveVat;
    /**
     * Account ids are primitive ints, so "no account" cannot be told apart from an id of 0. On
     * output an unset id is written as 0, never omitted.
     */
    @SerializedName("asset_chart_of_account_id")
    @Expose
    private int assetChartOfAccountId;
    /**
     * String fields such as this one default to null, and with Gson's default settings a null
     * field is left out of the written JSON.
     */
    @SerializedName("bar_code")
    @Expose
    private String barCode;
    @SerializedName("cost_of_good_chart_of_account_id")
    @Expose
    private int costOfGoodChartOfAccountId;
    /**
     * Prices and quantities here are float, so Gson parses the JSON number into single precision.
     * For example, 19.99 is held as the nearest float value, which is close to but not exactly
     * 19.99.
     */
    @SerializedName("cost_price")
    @Expose
    private float costPrice;
    /**
     * Timestamps are kept as raw text with no parsing or format check, so whatever string the JSON
     * carries is stored and returned unchanged.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("default_price_levels_id")
    @Expose
    private int defaultPriceLevelsId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("income_chart_of_account_id")
    @Expose
    private int incomeChartOfAccountId;
    @SerializedName("item_group_id")
    @Expose
    private int itemGroupId;
    /**
     * No uniqueness or range check is made. Two Product objects may carry the same itemId, and a
     * missing key yields 0.
     */
    @SerializedName("item_id")
    @Expose
    private int itemId;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    @SerializedName("item_type_id")
    @Expose
    private int itemTypeId;
    /**
     * Nothing enforces minimumQuantity <= maximumQuantity or any relation to reOrderLevel or
     * stockLevel. Each value is stored exactly as received or set.
     */
    @SerializedName("maximum_quantity")
    @Expose
    private float maximumQuantity;
    @SerializedName("mfg_part_no")
    @Expose
    private String mfgPartNo;
    @SerializedName("minimum_quantity")
    @Expose
    private float minimumQuantity;
    @SerializedName("preferred_supplier_id")
    @Expose
    private int preferredSupplierId;
    @SerializedName("product_no")
    @Expose
    private String productNo;
    @SerializedName("product_size")
    @Expose
    private String productSize;
    @SerializedName("purchase_description")
    @Expose
    private String purchaseDescription;
    /**
     * The purchase and sales VAT codes are separate ints, and neither is derived from the other or
     * from amountInclusiveVat.
     */
    @SerializedName("purchase_vat_code")
    @Expose
    private int purchaseVatCode;
    @SerializedName("re_order_level")
    @Expose
    private float reOrderLevel;
    @SerializedName("re_order_quantity")
    @Expose
    private float reOrderQuantity;
    @SerializedName("sales_description")
    @Expose
    private String salesDescription;
    @SerializedName("sales_vat_code")
    @Expose
    private int salesVatCode;
    @SerializedName("sell_price")
    @Expose
    private float sellPrice;
    /**
     * Unlike the float quantity fields, the stock level is an int. Gson's int reading rejects a
     * fractional JSON value such as 2.5 with a JsonSyntaxException instead of rounding it.
     */
    @SerializedName("stock_level")
    @Expose
    private int stockLevel;
    /**
     * Unlike the other *_id fields, uom_id is held as a String. Gson's String reading also accepts
     * a JSON number token and stores its text.
     */
    @SerializedName("uom_id")
    @Expose
    private String uomId;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * 
     * @return
     *     The active
     */
    public boolean isActive() {
        // Returns the stored value as is; Gson's parsing never goes through this accessor.
        return active;
    }

    /**
     * 
     * @param active
     *     The active
     */
    public void setActive(boolean active) {
        // Assigns without validation. The change is seen by Java callers and by any later Gson
        // serialization of this object.
        this.active = active;
    }

    /**
     * 
     * @return
     *     The amountInclusiveVat
     */
    public boolean isAmountInclusiveVat() {
        return amountInclusiveVat;
    }

    /**
     * 
     * @param amountInclusiveVat
     *     The amount_inclusive_vat
     */
    public void setAmountInclusiveVat(boolean amountInclusiveVat) {
        this.amountInclusiveVat = amountInclusiveVat;
    }

    /**
     * 
     * @return
     *     The assetChartOfAccountId
     */
    public int getAssetChartOfAccountId() {
        return assetChartOfAccountId;
    }

    /**
     * 
     * @param assetChartOfAccountId
     *     The asset_chart_of_account_id
     */
    public void setAssetChartOfAccountId(int assetChartOfAccountId) {
        this.assetChartOfAccountId = assetChartOfAccountId;
    }

    /**
     * 
     * @return
     *     The barCode
     */
    public String getBarCode() {
        // Returns the stored reference, which is null when the key was absent from the parsed
        // JSON.
        return barCode;
    }

    /**
     * 
     * @param barCode
     *     The bar_code
     */
    public void setBarCode(String barCode) {
        // Accepts null or an empty string alike. A null value drops the key from Gson's default
        // output, while an empty string is still written.
        this.barCode = barCode;
    }

    /**
     * 
     * @return
     *     The costOfGoodChartOfAccountId
     */
    public int getCostOfGoodChartOfAccountId() {
        return costOfGoodChartOfAccountId;
    }

    /**
     * 
     * @param costOfGoodChartOfAccountId
     *     The cost_of_good_chart_of_account_id
     */
    public void setCostOfGoodChartOfAccountId(int costOfGoodChartOfAccountId) {
        this.costOfGoodChartOfAccountId = costOfGoodChartOfAccountId;
    }

    /**
     * 
     * @return
     *     The costPrice
     */
    public float getCostPrice() {
        // Returns the single-precision value exactly as parsed or last set, with no rounding
        // applied here.
        return costPrice;
    }

    /**
     * 
     * @param costPrice
     *     The cost_price
     */
    public void setCostPrice(float costPrice) {
        // Any float is stored, including negative, NaN or infinite values. Gson by default refuses
        // to serialize NaN or infinity and throws an IllegalArgumentException at write time.
        this.costPrice = costPrice;
    }

    /**
     * 
     * @return
     *     The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * 
     * @param createdAt
     *     The created_at
     */
    public void setCreatedAt(String createdAt) {
        // Free text is stored. Nothing here compares createdAt with updatedAt.
        this.createdAt = createdAt;
    }

    /**
     * 
     * @return
     *     The defaultPriceLevelsId
     */
    public int getDefaultPriceLevelsId() {
        return defaultPriceLevelsId;
    }

    /**
     * 
     * @param defaultPriceLevelsId
     *     The default_price_levels_id
     */
    public void setDefaultPriceLevelsId(int defaultPriceLevelsId) {
        this.defaultPriceLevelsId = defaultPriceLevelsId;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     The incomeChartOfAccountId
     */
    public int getIncomeChartOfAccountId() {
        return incomeChartOfAccountId;
    }

    /**
     * 
     * @param incomeChartOfAccountId
     *     The income_chart_of_account_id
     */
    public void setIncomeChartOfAccountId(int incomeChartOfAccountId) {
        this.incomeChartOfAccountId = incomeChartOfAccountId;
    }

    /**
     * 
     * @return
     *     The itemGroupId
     */
    public int getItemGroupId() {
        return itemGroupId;
    }

    /**
     * 
     * @param itemGroupId
     *     The item_group_id
     */
    public void setItemGroupId(int itemGroupId) {
        this.itemGroupId = itemGroupId;
    }

    /**
     * 
     * @return
     *     The itemId
     */
    public int getItemId() {
        return itemId;
    }

    /**
     * 
     * @param itemId
     *     The item_id
     */
    public void setItemId(int itemId) {
        // Replaces the id with no check, so after this call the object may describe a different
        // item than the one it was read as.
        this.itemId = itemId;
    }

    /**
     * 
     * @return
     *     The itemName
     */
    public String getItemName() {
        return itemName;
    }

    /**
     * 
     * @param itemName
     *     The item_name
     */
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * 
     * @return
     *     The itemTypeId
     */
    public int getItemTypeId() {
        return itemTypeId;
    }

    /**
     * 
     * @param itemTypeId
     *     The item_type_id
     */
    public void setItemTypeId(int itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    /**
     * 
     * @return
     *     The maximumQuantity
     */
    public float getMaximumQuantity() {
        return maximumQuantity;
    }

    /**
     * 
     * @param maximumQuantity
     *     The maximum_quantity
     */
    public void setMaximumQuantity(float maximumQuantity) {
        // Stored independently of minimumQuantity, so setting a maximum below the minimum is
        // accepted.
        this.maximumQuantity = maximumQuantity;
    }

    /**
     * 
     * @return
     *     The mfgPartNo
     */
    public String getMfgPartNo() {
        return mfgPartNo;
    }

    /**
     * 
     * @param mfgPartNo
     *     The mfg_part_no
     */
    public void setMfgPartNo(String mfgPartNo) {
        this.mfgPartNo = mfgPartNo;
    }

    /**
     * 
     * @return
     *     The minimumQuantity
     */
    public float getMinimumQuantity() {
        return minimumQuantity;
    }

    /**
     * 
     * @param minimumQuantity
     *     The minimum_quantity
     */
    public void setMinimumQuantity(float minimumQuantity) {
        // No bound check against maximumQuantity or stockLevel is made here.
        this.minimumQuantity = minimumQuantity;
    }

    /**
     * 
     * @return
     *     The preferredSupplierId
     */
    public int getPreferredSupplierId() {
        return preferredSupplierId;
    }

    /**
     * 
     * @param preferredSupplierId
     *     The preferred_supplier_id
     */
    public void setPreferredSupplierId(int preferredSupplierId) {
        this.preferredSupplierId = preferredSupplierId;
    }

    /**
     * 
     * @return
     *     The productNo
     */
    public String getProductNo() {
        return productNo;
    }

    /**
     * 
     * @param productNo
     *     The product_no
     */
    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    /**
     * 
     * @return
     *     The productSize
     */
    public String getProductSize() {
        return productSize;
    }

    /**
     * 
     * @param productSize
     *     The product_size
     */
    public void setProductSize(String productSize) {
        this.productSize = productSize;
    }

    /**
     * 
     * @return
     *     The purchaseDescription
     */
    public String getPurchaseDescription() {
        return purchaseDescription;
    }

    /**
     * 
     * @param purchaseDescription
     *     The purchase_description
     */
    public void setPurchaseDescription(String purchaseDescription) {
        this.purchaseDescription = purchaseDescription;
    }

    /**
     * 
     * @return
     *     The purchaseVatCode
     */
    public int getPurchaseVatCode() {
        return purchaseVatCode;
    }

    /**
     * 
     * @param purchaseVatCode
     *     The purchase_vat_code
     */
    public void setPurchaseVatCode(int purchaseVatCode) {
        this.purchaseVatCode = purchaseVatCode;
    }

    /**
     * 
     * @return
     *     The reOrderLevel
     */
    public float getReOrderLevel() {
        return reOrderLevel;
    }

    /**
     * 
     * @param reOrderLevel
     *     The re_order_level
     */
    public void setReOrderLevel(float reOrderLevel) {
        // Re-order values are only stored. Nothing in this class compares stockLevel against
        // reOrderLevel or triggers a re-order.
        this.reOrderLevel = reOrderLevel;
    }

    /**
     * 
     * @return
     *     The reOrderQuantity
     */
    public float getReOrderQuantity() {
        return reOrderQuantity;
    }

    /**
     * 
     * @param reOrderQuantity
     *     The re_order_quantity
     */
    public void setReOrderQuantity(float reOrderQuantity) {
        this.reOrderQuantity = reOrderQuantity;
    }

    /**
     * 
     * @return
     *     The salesDescription
     */
    public String getSalesDescription() {
        return salesDescription;
    }

    /**
     * 
     * @param salesDescription
     *     The sales_description
     */
    public void setSalesDescription(String salesDescription) {
        this.salesDescription = salesDescription;
    }

    /**
     * 
     * @return
     *     The salesVatCode
     */
    public int getSalesVatCode() {
        return salesVatCode;
    }

    /**
     * 
     * @param salesVatCode
     *     The sales_vat_code
     */
    public void setSalesVatCode(int salesVatCode) {
        this.salesVatCode = salesVatCode;
    }

    /**
     * 
     * @return
     *     The sellPrice
     */
    public float getSellPrice() {
        return sellPrice;
    }

    /**
     * 
     * @param sellPrice
     *     The sell_price
     */
    public void setSellPrice(float sellPrice) {
        // Same float storage as setCostPrice. Nothing here keeps sellPrice above costPrice or ties
        // it to the VAT flag.
        this.sellPrice = sellPrice;
    }

    /**
     * 
     * @return
     *     The stockLevel
     */
    public int getStockLevel() {
        return stockLevel;
    }

    /**
     * 
     * @param stockLevel
     *     The stock_level
     */
    public void setStockLevel(int stockLevel) {
        // Accepts any int, including negative values, with no link to the re-order fields.
        this.stockLevel = stockLevel;
    }

    /**
     * 
     * @return
     *     The uomId
     */
    public String getUomId() {
        return uomId;
    }

    /**
     * 
     * @param uomId
     *     The uom_id
     */
    public void setUomId(String uomId) {
        // Stores the text as given, so a numeric unit id must be passed as its string form, for
        // example "3".
        this.uomId = uomId;
    }

    /**
     * 
     * @return
     *     The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * 
     * @param updatedAt
     *     The updated_at
     */
    public void setUpdatedAt(String updatedAt) {
        // Stored as raw text. No ordering against createdAt is enforced.
        this.updatedAt = updatedAt;
    }

}
