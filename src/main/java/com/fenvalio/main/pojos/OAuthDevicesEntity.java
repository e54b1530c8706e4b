package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Device description sent as JSON. Every field is a String, even those holding numbers, so no
 * parsing or range check happens in this class.
 */
public class OAuthDevicesEntity {

	/**
	 * Gson reads a JSON number here as its text, e.g. 12.50 stays "12.50". Written back, the value
	 * goes out as a quoted string, not a number. An unset field is null and is omitted under
	 * Gson's defaults.
	 */
	@SerializedName("dalvik_heapsize")
	@Expose
	private String	dalvikHeapsize;
	@SerializedName("device_id")
	@Expose
	private String	deviceId;
	@SerializedName("device_ref_no")
	@Expose
	private String	deviceRefNo;
	/**
	 * imei and serialNo hold device identifiers verbatim. Nothing here masks or shortens them.
	 */
	@SerializedName("imei")
	@Expose
	private String	imei;
	/**
	 * latitude and the field below are strings too. Any arithmetic on them needs a parse that can
	 * fail on empty or malformed text.
	 */
	@SerializedName("latitude")
	@Expose
	private String	latitude;
	@SerializedName("lcd_density")
	@Expose
	private String	lcdDensity;
	/**
	 * The key string is exactly "logitude" and must stay so for the field to bind.
	 */
	@SerializedName("logitude")
	@Expose
	private String	longitude;
	/**
	 * Version and build fields are free text, so comparing them as strings orders "10" before "9".
	 */
	@SerializedName("opengle_version")
	@Expose
	private String	openGlEsVersion;
	@SerializedName("os_build")
	@Expose
	private String	osBuild;
	@SerializedName("os_name")
	@Expose
	private String	osName;
	@SerializedName("os_sdk_description")
	@Expose
	private String	osSdkDescription;
	@SerializedName("os_sdk_version")
	@Expose
	private String	osSdkVersion;
	@SerializedName("os_version")
	@Expose
	private String	osVersion;
	@SerializedName("product_board")
	@Expose
	private String	productBoard;
	@SerializedName("product_brand")
	@Expose
	private String	productBrand;
	@SerializedName("product_cpu")
	@Expose
	private String	productCpu;
	@SerializedName("product_manufacturer")
	@Expose
	private String	productManufacturer;
	@SerializedName("product_model")
	@Expose
	private String	productModel;
	@SerializedName("product_name")
	@Expose
	private String	productName;
	@SerializedName("product_version")
	@Expose
	private String	productVersion;
	@SerializedName("serial_no")
	@Expose
	private String	serialNo;

	/**
	 * 
	 * @return The dalvikHeapsize
	 */
	public String getDalvikHeapsize() {
		return dalvikHeapsize;
	}

	/**
	 * 
	 * @param dalvikHeapsize
	 *            The dalvik_heapsize
	 */
	public void setDalvikHeapsize(String dalvikHeapsize) {
		this.dalvikHeapsize = dalvikHeapsize;
	}

	/**
	 * 
	 * @return The deviceId
	 */
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * 
	 * @param deviceId
	 *            The device_id
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * 
	 * @return The deviceRefNo
	 */
	public String getDeviceRefNo() {
		return deviceRefNo;
	}

	/**
	 * 
	 * @param deviceRefNo
	 *            The device_ref_no
	 */
	public void setDeviceRefNo(String deviceRefNo) {
		this.deviceRefNo = deviceRefNo;
	}

	/**
	 * 
	 * @return The imei
	 */
	public String getImei() {
		return imei;
	}

	/**
	 * 
	 * @param imei
	 *            The imei
	 */
	public void setImei(String imei) {
		this.imei = imei;
	}

	/**
	 * 
	 * @return The latitude
	 */
	public String getLatitude() {
		return latitude;
	}

	/**
	 * 
	 * @param latitude
	 *            The latitude
	 */
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * 
	 * @return The lcdDensity
	 */
	public String getLcdDensity() {
		return lcdDensity;
	}

	/**
	 * 
	 * @param lcdDensity
	 *            The lcd_density
	 */
	public void setLcdDensity(String lcdDensity) {
		this.lcdDensity = lcdDensity;
	}

	/**
	 * 
	 * @return The longitude
	 */
	public String getLongitude() {
		return longitude;
	}

	/**
	 * 
	 * @param longitude
	 *            The longitude
	 */
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	/**
	 * 
	 * @return The openGlEsVersion
	 */
	public String getOpenGlEsVersion() {
		return openGlEsVersion;
	}

	/**
	 * 
	 * @param openGlEsVersion
	 *            The opengle_version
	 */
	public void setOpenGlEsVersion(String openGlEsVersion) {
		this.openGlEsVersion = openGlEsVersion;
	}

	/**
	 * 
	 * @return The osBuild
	 */
	public String getOsBuild() {
		return osBuild;
	}

	/**
	 * 
	 * @param osBuild
	 *            The os_build
	 */
	public void setOsBuild(String osBuild) {
		this.osBuild = osBuild;
	}

	/**
	 * 
	 * @return The osName
	 */
	public String getOsName() {
		return osName;
	}

	/**
	 * 
	 * @param osName
	 *            The os_name
	 */
	public void setOsName(String osName) {
		this.osName = osName;
	}

	/**
	 * 
	 * @return The osSdkDescription
	 */
	public String getOsSdkDescription() {
		return osSdkDescription;
	}

	/**
	 * 
	 * @param osSdkDescription
	 *            The os_sdk_description
	 */
	public void setOsSdkDescription(String osSdkDescription) {
		this.osSdkDescription = osSdkDescription;
	}

	/**
	 * 
	 * @return The osSdkVersion
	 */
	public String getOsSdkVersion() {
		return osSdkVersion;
	}

	/**
	 * 
	 * @param osSdkVersion
	 *            The os_sdk_version
	 */
	public void setOsSdkVersion(String osSdkVersion) {
		this.osSdkVersion = osSdkVersion;
	}

	/**
	 * 
	 * @return The osVersion
	 */
	public String getOsVersion() {
		return osVersion;
	}

	/**
	 * 
	 * @param osVersion
	 *            The os_version
	 */
	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	/**
	 * 
	 * @return The productBoard
	 */
	public String getProductBoard() {
		return productBoard;
	}

	/**
	 * 
	 * @param productBoard
	 *            The product_board
	 */
	public void setProductBoard(String productBoard) {
		this.productBoard = productBoard;
	}

	/**
	 * 
	 * @return The productBrand
	 */
	public String getProductBrand() {
		return productBrand;
	}

	/**
	 * 
	 * @param productBrand
	 *            The product_brand
	 */
	public void setProductBrand(String productBrand) {
		this.productBrand = productBrand;
	}

	/**
	 * 
	 * @return The productCpu
	 */
	public String getProductCpu() {
		return productCpu;
	}

	/**
	 * 
	 * @param productCpu
	 *            The product_cpu
	 */
	public void setProductCpu(String productCpu) {
		this.productCpu = productCpu;
	}

	/**
	 * 
	 * @return The productManufacturer
	 */
	public String getProductManufacturer() {
		return productManufacturer;
	}

	/**
	 * 
	 * @param productManufacturer
	 *            The product_manufacturer
	 */
	public void setProductManufacturer(String productManufacturer) {
		this.productManufacturer = productManufacturer;
	}

	/**
	 * 
	 * @return The productModel
	 */
	public String getProductModel() {
		return productModel;
	}

	/**
	 * 
	 * @param productModel
	 *            The product_model
	 */
	public void setProductModel(String productModel) {
		this.productModel = productModel;
	}

	/**
	 * 
	 * @return The productName
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * 
	 * @param productName
	 *            The product_name
	 */
	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * 
	 * @return The productVersion
	 */
	public String getProductVersion() {
		return productVersion;
	}

	/**
	 * 
	 * @param productVersion
	 *            The product_version
	 */
	public void setProductVersion(String productVersion) {
		this.productVersion = productVersion;
	}

	/**
	 * 
	 * @return The serialNo
	 */
	public String getSerialNo() {
		return serialNo;
	}

	/**
	 * 
	 * @param serialNo
	 *            The serial_no
	 */
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

}
