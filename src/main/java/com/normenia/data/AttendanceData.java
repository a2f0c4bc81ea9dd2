/*
 * Holds one attendance row read from the server. Only the forenoon and afternoon marks have
 * setters, so those two session marks are the only values a screen can change in place.
 */
package com.normenia.data;

/**
 * One student's attendance on one date: "1" present, "0" absent, "2" leave, for each session.
 */
public class AttendanceData {
	private String stu_id;
	private String first_name;
	private String date;
	private String forenoon;
	private String afternoon;

	public String getStu_id() {
		return stu_id;
	}

	public String getFirst_name() {
		return first_name;
	}

	public String getDate() {
		return date;
	}

	public String getForenoon() {
		return forenoon;
	}

	public void setForenoon(String forenoon) {
		this.forenoon = forenoon;
	}

	public String getAfternoon() {
		return afternoon;
	}

	public void setAfternoon(String afternoon) {
		this.afternoon = afternoon;
	}
}
