package com.normenia.data;

/**
 * One assessment parameter with its mark and maximum (empty when there is none).
 */
public class TitleData {
	private String title;
	private String mark;
	private String max_marks;

	public String getTitle() {
		return title;
	}

	public String getMark() {
		return mark;
	}

	public String getMax_marks() {
		return max_marks;
	}
}
