/*
 * One notice board row, built by ServerListFragment.parse from a JSON item and shown by
 * NoticeBoardAdapter. SerializedName ties each camel-case field to its snake-case key, so a field
 * can be renamed freely, but the annotation value must keep matching the key.
 */
package com.normenia.data;

import com.google.gson.annotations.SerializedName;

/**
 * A notice, article or event as the board lists it.
 */
public class NoticeBoardData {
	@SerializedName("vboard_title")
	private String vboardTitle;
	@SerializedName("vboard_description")
	private String vboardDescription;
	@SerializedName("updated_date")
	private String updatedDate;
	/**
	 * id has no annotation, so it is filled from the key "id".
	 */
	private String id;
	/**
	 * noticeType holds the notice kind's code, and noticeTypeName holds its label.
	 */
	@SerializedName("notice_type")
	private String noticeType;
	@SerializedName("notice_type_name")
	private String noticeTypeName;

	public String getVboardTitle() {
		return vboardTitle;
	}

	public void setVboardTitle(String vboardTitle) {
		this.vboardTitle = vboardTitle;
	}

	public String getVboardDescription() {
		return vboardDescription;
	}

	public void setVboardDescription(String vboardDescription) {
		this.vboardDescription = vboardDescription;
	}

	public String getUpdatedDate() {
		return updatedDate;
	}

	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNoticeType(String noticeType) {
		this.noticeType = noticeType;
	}

	public String getNoticeTypeName() {
		return noticeTypeName;
	}

	public void setNoticeTypeName(String noticeTypeName) {
		this.noticeTypeName = noticeTypeName;
	}
}
