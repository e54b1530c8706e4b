/*
 * Maps one document record from JSON: a content string, plus its date, number and path as strings,
 * and a numeric id, size, header module and type. Gson reads and writes it through the snake_case
 * keys in each @SerializedName. @Expose keeps every field in play when Gson is built to skip
 * unannotated fields.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocsDocumentEntity {

	@SerializedName("docs_document")
	@Expose
	private String		docsDocument;
	/**
	 * The date stays a raw string with no parsing or format check here, so the getter returns
	 * whatever text the JSON held.
	 */
	@SerializedName("docs_document_date")
	@Expose
	private String		docsDocumentDate;
	@SerializedName("docs_document_id")
	@Expose
	private int			docsDocumentId;
	@SerializedName("docs_document_no")
	@Expose
	private String		docsDocumentNo;
	@SerializedName("docs_document_path")
	@Expose
	private String		docsDocumentPath;
	/**
	 * As an int, this defaults to 0 when the key is absent, so 0 cannot be told apart from a
	 * missing size. A JSON value such as 1.5, or one beyond the int range, makes Gson reject the
	 * parse rather than truncate it.
	 */
	@SerializedName("docs_document_size")
	@Expose
	private int			docsDocumentSize;
	@SerializedName("docs_header_module")
	@Expose
	private int			docsHeaderModule;
	/**
	 * The same int rules as for the size apply to the three numeric codes. This class attaches no
	 * meaning or range check to any of them.
	 */
	@SerializedName("document_type")
	@Expose
	private int			documentType;

	/**
	 * 
	 * @return The docsDocument
	 */
	public String getDocsDocument() {
		return docsDocument;
	}

	/**
	 * 
	 * @param docsDocument
	 *            The docs_document
	 */
	public void setDocsDocument(String docsDocument) {
		this.docsDocument = docsDocument;
	}

	/**
	 * 
	 * @return The docsDocumentDate
	 */
	public String getDocsDocumentDate() {
		return docsDocumentDate;
	}

	/**
	 * 
	 * @param docsDocumentDate
	 *            The docs_document_date
	 */
	public void setDocsDocumentDate(String docsDocumentDate) {
		this.docsDocumentDate = docsDocumentDate;
	}

	/**
	 * 
	 * @return The docsDocumentId
	 */
	public int getDocsDocumentId() {
		return docsDocumentId;
	}

	/**
	 * 
	 * @param docsDocumentId
	 *            The docs_document_id
	 */
	public void setDocsDocumentId(int docsDocumentId) {
		this.docsDocumentId = docsDocumentId;
	}

	/**
	 * 
	 * @return The docsDocumentNo
	 */
	public String getDocsDocumentNo() {
		return docsDocumentNo;
	}

	/**
	 * 
	 * @param docsDocumentNo
	 *            The docs_document_no
	 */
	public void setDocsDocumentNo(String docsDocumentNo) {
		this.docsDocumentNo = docsDocumentNo;
	}

	/**
	 * 
	 * @return The docsDocumentPath
	 */
	public String getDocsDocumentPath() {
		return docsDocumentPath;
	}

	/**
	 * 
	 * @param docsDocumentPath
	 *            The docs_document_path
	 */
	public void setDocsDocumentPath(String docsDocumentPath) {
		this.docsDocumentPath = docsDocumentPath;
	}

	/**
	 * 
	 * @return The docsDocumentSize
	 */
	public int getDocsDocumentSize() {
		return docsDocumentSize;
	}

	/**
	 * 
	 * @param docsDocumentSize
	 *            The docs_document_size
	 */
	public void setDocsDocumentSize(int docsDocumentSize) {
		this.docsDocumentSize = docsDocumentSize;
	}

	/**
	 * 
	 * @return The docsHeaderModule
	 */
	public int getDocsHeaderModule() {
		return docsHeaderModule;
	}

	/**
	 * 
	 * @param docsHeaderModule
	 *            The docs_header_module
	 */
	public void setDocsHeaderModule(int docsHeaderModule) {
		this.docsHeaderModule = docsHeaderModule;
	}

	/**
	 * 
	 * @return The documentType
	 */
	public int getDocumentType() {
		return documentType;
	}

	/**
	 * 
	 * @param documentType
	 *            The document_type
	 */
	public void setDocumentType(int documentType) {
		this.documentType = documentType;
	}

}
