/*
 * A staff member's homework counts as read from JSON. Each field is named exactly like its server
 * key, spelling included, because no SerializedName renames it, and every count stays text.
 */
package com.normenia.data;

/**
 * One staff member's homework counts.
 */
public class HomeworkReportData {
	private String staff_name;
	private String total_hw_count;
	private String punched_hw_count;
	private String no_homweork_count;
	private String not_punched_hw_count;

	public String getStaff_name() {
		return staff_name;
	}

	public String getTotal_hw_count() {
		return total_hw_count;
	}

	public String getPunched_hw_count() {
		return punched_hw_count;
	}

	public String getNo_homweork_count() {
		return no_homweork_count;
	}

	public String getNot_punched_hw_count() {
		return not_punched_hw_count;
	}
}
