package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryNoteLine {

	/**
	 * Integer fields stay 0 when the key is absent or null, so 0 cannot be told apart from "not
	 * sent". A JSON value with a fraction, such as 3.5, fails to parse into an int and aborts the
	 * whole read.
	 */
	@SerializedName("account_id")
	@Expose
	private int accountId;
	@SerializedName("bonus")
	@Expose
	private double bonus;
	@SerializedName("description")
	@Expose
	private String description;
	@SerializedName("discount")
	@Expose
	private double discount;
	@SerializedName("document_id")
	@Expose
	private int documentId;
	@SerializedName("document_line_id")
	@Expose
	private int documentLineId;
	@SerializedName("document_no")
	@Expose
	private String documentNo;
	/**
	 * lineTotal, vatAmount and grandTotal are stored exactly as received. Nothing here recomputes
	 * them from quantity, unitPrice, discount, bonus or vatRate, so changing one through its
	 * setter leaves the others unchanged.
	 */
	@SerializedName("grand_total")
	@Expose
	private double grandTotal;
	@SerializedName("item")
	@Expose
	private String item;
	@SerializedName("item_group_id")
	@Expose
	private int itemGroupId;
	@SerializedName("item_id")
	@Expose
	private int itemId;
	@SerializedName("item_no")
	@Expose
	private int itemNo;
	@SerializedName("item_type_id")
	@Expose
	private int itemTypeId;
	@SerializedName("line_total")
	@Expose
	private double lineTotal;
	@SerializedName("quantity")
	@Expose
	private double quantity;
	/**
	 * quantity1 and uomId1 are independent of quantity and uomId. Setting one pair never updates
	 * the other.
	 */
	@SerializedName("quantity_1")
	@Expose
	private double quantity1;
	@SerializedName("unit_price")
	@Expose
	private double unitPrice;
	@SerializedName("uom_id")
	@Expose
	private int uomId;
	@SerializedName("uom_id_1")
	@Expose
	private int uomId1;
	/**
	 * Gson reads vat from a JSON boolean. A string reads as true only when it equals "true"
	 * ignoring case, and anything else becomes false. An absent key also leaves it false.
	 */
	@SerializedName("vat")
	@Expose
	private boolean vat;
	@SerializedName("vat_amount")
	@Expose
	private double vatAmount;
	@SerializedName("vat_id")
	@Expose
	private int vatId;
	@SerializedName("vat_rate")
	@Expose
	private double vatRate;

	/**
	 * 
	 * @return The accountId
	 */
	public int getAccountId() {
		return accountId;
	}

	/**
	 * 
	 * @param accountId
	 *            The account_id
	 */
	public void setAccountId(int accountId) {
		this.accountId = accountId;
	}

	/**
	 * 
	 * @return The bonus
	 */
	public double getBonus() {
		return bonus;
	}

	/**
	 * 
	 * @param bonus
	 *            The bonus
	 */
	public void setBonus(double bonus) {
		this.bonus = bonus;
	}

	/**
	 * 
	 * @return The description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * 
	 * @param description
	 *            The description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * 
	 * @return The discount
	 */
	public double getDiscount() {
		return discount;
	}

	/**
	 * 
	 * @param discount
	 *            The discount
	 */
	public void setDiscount(double discount) {
		this.discount = discount;
	}

	/**
	 * 
	 * @return The documentId
	 */
	public int getDocumentId() {
		return documentId;
	}

	/**
	 * 
	 * @param documentId
	 *            The document_id
	 */
	public void setDocumentId(int documentId) {
		this.documentId = documentId;
	}

	/**
	 * 
	 * @return The documentLineId
	 */
	public int getDocumentLineId() {
		return documentLineId;
	}

	/**
	 * 
	 * @param documentLineId
	 *            The document_line_id
	 */
	public void setDocumentLineId(int documentLineId) {
		this.documentLineId = documentLineId;
	}

	/**
	 * 
	 * @return The documentNo
	 */
	public String getDocumentNo() {
		return documentNo;
	}

	/**
	 * 
	 * @param documentNo
	 *            The document_no
	 */
	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}

	/**
	 * 
	 * @return The grandTotal
	 */
	public double getGrandTotal() {
		return grandTotal;
	}

	/**
	 * 
	 * @param grandTotal
	 *            The grand_total
	 */
	public void setGrandTotal(double grandTotal) {
		this.grandTotal = grandTotal;
	}

	/**
	 * 
	 * @return The item
	 */
	public String getItem() {
		return item;
	}

	/**
	 * 
	 * @param item
	 *            The item
	 */
	public void setItem(String item) {
		this.item = item;
	}

	/**
	 * 
	 * @return The itemGroupId
	 */
	public int getItemGroupId() {
		return itemGroupId;
	}

	/**
	 * 
	 * @param itemGroupId
	 *            The item_group_id
	 */
	public void setItemGroupId(int itemGroupId) {
		this.itemGroupId = itemGroupId;
	}

	/**
	 * 
	 * @return The itemId
	 */
	public int getItemId() {
		return itemId;
	}

	/**
	 * 
	 * @param itemId
	 *            The item_id
	 */
	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	/**
	 * 
	 * @return The itemNo
	 */
	public int getItemNo() {
		return itemNo;
	}

	/**
	 * 
	 * @param itemNo
	 *            The item_no
	 */
	public void setItemNo(int itemNo) {
		this.itemNo = itemNo;
	}

	/**
	 * 
	 * @return The itemTypeId
	 */
	public int getItemTypeId() {
		return itemTypeId;
	}

	/**
	 * 
	 * @param itemTypeId
	 *            The item_type_id
	 */
	public void setItemTypeId(int itemTypeId) {
		this.itemTypeId = itemTypeId;
	}

	/**
	 * 
	 * @return The lineTotal
	 */
	public double getLineTotal() {
		return lineTotal;
	}

	/**
	 * 
	 * @param lineTotal
	 *            The line_total
	 */
	public void setLineTotal(double lineTotal) {
		this.lineTotal = lineTotal;
	}

	/**
	 * 
	 * @return The quantity
	 */
	public double getQuantity() {
		return quantity;
	}

	/**
	 * 
	 * @param quantity
	 *            The quantity
	 */
	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	/**
	 * 
	 * @return The quantity1
	 */
	public double getQuantity1() {
		return quantity1;
	}

	/**
	 * 
	 * @param quantity1
	 *            The quantity_1
	 */
	public void setQuantity1(double quantity1) {
		this.quantity1 = quantity1;
	}

	/**
	 * 
	 * @return The unitPrice
	 */
	public double getUnitPrice() {
		return unitPrice;
	}

	/**
	 * 
	 * @param unitPrice
	 *            The unit_price
	 */
	public void setUnitPrice(double unitPrice) {
		this.unitPrice = unitPrice;
	}

	/**
	 * 
	 * @return The uomId
	 */
	public int getUomId() {
		return uomId;
	}

	/**
	 * 
	 * @param uomId
	 *            The uom_id
	 */
	public void setUomId(int uomId) {
		this.uomId = uomId;
	}

	/**
	 * 
	 * @return The uomId1
	 */
	public int getUomId1() {
		return uomId1;
	}

	/**
	 * 
	 * @param uomId1
	 *            The uom_id_1
	 */
	public void setUomId1(int uomId1) {
		this.uomId1 = uomId1;
	}

	/**
	 * 
	 * @return The vat
	 */
	public boolean isVat() {
		return vat;
	}

	/**
	 * 
	 * @param vat
	 *            The vat
	 */
	public void setVat(boolean vat) {
		this.vat = vat;
	}

	/**
	 * 
	 * @return The vatAmount
	 */
	public double getVatAmount() {
		return vatAmount;
	}

	/**
	 * 
	 * @param vatAmount
	 *            The vat_amount
	 */
	public void setVatAmount(double vatAmount) {
		this.vatAmount = vatAmount;
	}

	/**
	 * 
	 * @return The vatId
	 */
	public int getVatId() {
		return vatId;
	}

	/**
	 * 
	 * @param vatId
	 *            The vat_id
	 */
	public void setVatId(int vatId) {
		this.vatId = vatId;
	}

	/**
	 * 
	 * @return The vatRate
	 */
	public double getVatRate() {
		return vatRate;
	}

	/**
	 * 
	 * @param vatRate
	 *            The vat_rate
	 */
	public void setVatRate(double vatRate) {
		this.vatRate = vatRate;
	}

}
