package com.normenia.data;

/**
 * One student's mark in a class test, as the staff enters it.
 */
public class ClassTestData {
	private String stu_id;
	private String student_names;
	private String marks;
	private String max_marks;

	public String getStu_id() {
		return stu_id;
	}

	public String getStudent_names() {
		return student_names;
	}

	public String getMarks() {
		return marks;
	}

	public void setMarks(String marks) {
		this.marks = marks;
	}

	public String getMax_marks() {
		return max_marks;
	}
}
