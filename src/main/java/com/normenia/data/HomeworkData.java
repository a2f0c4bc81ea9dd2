package com.normenia.data;

/**
 * A homework set for a class on a date (yyyy-MM-dd).
 */
public class HomeworkData {
	private String description;
	private String date;

	public String getDescription() {
		return description;
	}

	public String getDate() {
		return date;
	}
}
