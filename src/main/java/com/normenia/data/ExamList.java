package com.normenia.data;

/**
 * An exam of the student's standard; the spinner shows its text.
 */
public class ExamList {
	private String examId;
	private String examType;

	public String getExamId() {
		return examId;
	}

	public void setExamId(String examId) {
		this.examId = examId;
	}

	public String getExamType() {
		return examType;
	}

	public void setExamType(String examType) {
		this.examType = examType;
	}

	@Override
	public String toString() {
		return examType;
	}
}
