/*
 * Holds seven text values describing one photo, including its content as a Base64 string. A Photo
 * is built either empty and filled by setters, or all at once by the seven-argument constructor.
 */
package com.fenvalio.main.pojos;

public class Photo {

	/**
	 * No field carries Gson annotations, so under Gson's default naming the JSON keys are the Java
	 * field names, such as photoasBase64.
	 */
	private String	photoModuleElementId;
	private String	photoUser;
	private String	photoDocumentNo;
	private String	photoModuleId;
	private String	photoFormat;
	private String	photoName;
	private String	photoasBase64;

	public Photo() {

	}

	/**
	 * Arguments bind by position, and all seven are String. Swapping two, such as the module id
	 * and the element id, compiles silently and stores each value in the wrong field.
	 */
	public Photo(String photoModuleElementId, String photoUser, String photoDocumentNo, String photoModuleId, String photoFormat,
			String photoName, String photoasBase64) {
		this.photoModuleElementId = photoModuleElementId;
		this.photoUser = photoUser;
		this.photoDocumentNo = photoDocumentNo;
		this.photoModuleId = photoModuleId;
		this.photoFormat = photoFormat;
		this.photoName = photoName;
		this.photoasBase64 = photoasBase64;
	}

	public String getPhotoModuleElementId() {
		return photoModuleElementId;
	}

	public void setPhotoModuleElementId(String photoModuleElementId) {
		this.photoModuleElementId = photoModuleElementId;
	}

	public String getPhotoUser() {
		return photoUser;
	}

	public void setPhotoUser(String photoUser) {
		this.photoUser = photoUser;
	}

	public String getPhotoDocumentNo() {
		return photoDocumentNo;
	}

	public void setPhotoDocumentNo(String photoDocumentNo) {
		this.photoDocumentNo = photoDocumentNo;
	}

	public String getPhotoModuleId() {
		return photoModuleId;
	}

	public void setPhotoModuleId(String photoModuleId) {
		this.photoModuleId = photoModuleId;
	}

	public String getPhotoFormat() {
		return photoFormat;
	}

	public void setPhotoFormat(String photoFormat) {
		this.photoFormat = photoFormat;
	}

	public String getPhotoName() {
		return photoName;
	}

	public void setPhotoName(String photoName) {
		this.photoName = photoName;
	}

	public String getPhotoasBase64() {
		return photoasBase64;
	}

	public void setPhotoasBase64(String photoasBase64) {
		this.photoasBase64 = photoasBase64;
	}

}
