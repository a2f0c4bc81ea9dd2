/*
 * One row of a fee report, with every value, counts and amounts included, kept as the server's
 * text, so any arithmetic on them needs parsing first.
 */
package com.normenia.data;

/**
 * One class's fee totals.
 */
public class FeesReportData {
	private String class_name;
	private String strength;
	private String assessed;
	private String collected;
	private String pending;
	private String overdue;

	public String getClass_name() {
		return class_name;
	}

	public String getStrength() {
		return strength;
	}

	public String getAssessed() {
		return assessed;
	}

	public String getCollected() {
		return collected;
	}

	public String getPending() {
		return pending;
	}

	public String getOverdue() {
		return overdue;
	}
}
