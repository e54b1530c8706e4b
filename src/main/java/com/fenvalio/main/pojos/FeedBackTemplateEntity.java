/*
 * Maps one feedback template record, holding all four fields as strings bound to the snake_case
 * keys named in @SerializedName.
 */
package com.fenvalio.main.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedBackTemplateEntity {

	/**
	 * Because the field is a String, Gson also accepts a JSON boolean or number here. For example,
	 * true is read as "true", so callers compare text, not a boolean.
	 */
	@SerializedName("active")
	@Expose
	private String active;
	@SerializedName("description")
	@Expose
	private String description;
	@SerializedName("feedback_template")
	@Expose
	private String feedbackTemplate;
	/**
	 * Likewise, a numeric id such as 7 in the JSON arrives as "7". An absent key leaves the field
	 * null rather than 0.
	 */
	@SerializedName("feedback_template_id")
	@Expose
	private String feedbackTemplateId;

	/**
	 * 
	 * @return
	 *         The active
	 */
	public String getActive() {
		return active;
	}

	/**
	 * 
	 * @param active
	 *            The active
	 */
	public void setActive(String active) {
		this.active = active;
	}

	/**
	 * 
	 * @return
	 *         The description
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
	 * @return
	 *         The feedbackTemplate
	 */
	public String getFeedbackTemplate() {
		return feedbackTemplate;
	}

	/**
	 * 
	 * @param feedbackTemplate
	 *            The feedback_template
	 */
	public void setFeedbackTemplate(String feedbackTemplate) {
		this.feedbackTemplate = feedbackTemplate;
	}

	/**
	 * 
	 * @return
	 *         The feedbackTemplateId
	 */
	public String getFeedbackTemplateId() {
		return feedbackTemplateId;
	}

	/**
	 * 
	 * @param feedbackTemplateId
	 *            The feedback_template_id
	 */
	public void setFeedbackTemplateId(String feedbackTemplateId) {
		this.feedbackTemplateId = feedbackTemplateId;
	}

}
