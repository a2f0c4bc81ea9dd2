/*
 * One inbox message read from JSON; category and datetime stay as the server's text.
 */
package com.normenia.data;

/**
 * A message in the user's inbox.
 */
public class InboxData {
	private String message;
	private String category;
	private String datetime;

	public String getMessage() {
		return message;
	}

	public String getCategory() {
		return category;
	}

	public String getDatetime() {
		return datetime;
	}
}
