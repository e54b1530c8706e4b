package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Query filter sent as JSON. Ids are a mix of int and String fields, which changes what an unset
 * filter looks like on the wire.
 */
public class EntityQueryFilters {

	/**
	 * Under Gson's defaults an unset String field is null and dropped from the output, but an
	 * unset int is written as 0. So accountId, moduleElementId and moduleId are always sent, even
	 * when never set.
	 */
	@SerializedName("account_id")
	@Expose
	private int			accountId;
	@SerializedName("assigned_to_user_id")
	@Expose
	private String		assignedToUserId;
	/**
	 * fromDate and toDate pass through as text, and no date format is enforced here.
	 */
	@SerializedName("from_date")
	@Expose
	private String		fromDate;
	@SerializedName("module_element_id")
	@Expose
	private int			moduleElementId;
	@SerializedName("module_id")
	@Expose
	private int			moduleId;
	/**
	 * The key is "no_", with the trailing underscore, and must match exactly for the field to
	 * bind.
	 */
	@SerializedName("no_")
	@Expose
	private String		no;
	@SerializedName("status_id")
	@Expose
	private String		statusId;
	@SerializedName("to_date")
	@Expose
	private String		toDate;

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
	 * @return The assignedToUserId
	 */
	public String getAssignedToUserId() {
		return assignedToUserId;
	}

	/**
	 * 
	 * @param assignedToUserId
	 *            The assigned_to_user_id
	 */
	public void setAssignedToUserId(String assignedToUserId) {
		this.assignedToUserId = assignedToUserId;
	}

	/**
	 * 
	 * @return The fromDate
	 */
	public String getFromDate() {
		return fromDate;
	}

	/**
	 * 
	 * @param fromDate
	 *            The from_date
	 */
	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	/**
	 * 
	 * @return The moduleElementId
	 */
	public int getModuleElementId() {
		return moduleElementId;
	}

	/**
	 * 
	 * @param moduleElementId
	 *            The module_element_id
	 */
	public void setModuleElementId(int moduleElementId) {
		this.moduleElementId = moduleElementId;
	}

	/**
	 * 
	 * @return The moduleId
	 */
	public int getModuleId() {
		return moduleId;
	}

	/**
	 * 
	 * @param moduleId
	 *            The module_id
	 */
	public void setModuleId(int moduleId) {
		this.moduleId = moduleId;
	}

	/**
	 * 
	 * @return The no
	 */
	public String getNo() {
		return no;
	}

	/**
	 * 
	 * @param no
	 *            The no_
	 */
	public void setNo(String no) {
		this.no = no;
	}

	/**
	 * 
	 * @return The statusId
	 */
	public String getStatusId() {
		return statusId;
	}

	/**
	 * 
	 * @param statusId
	 *            The status_id
	 */
	public void setStatusId(String statusId) {
		this.statusId = statusId;
	}

	/**
	 * 
	 * @return The toDate
	 */
	public String getToDate() {
		return toDate;
	}

	/**
	 * 
	 * @param toDate
	 *            The to_date
	 */
	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

}
