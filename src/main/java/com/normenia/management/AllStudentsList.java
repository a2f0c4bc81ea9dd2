/*
 * Lists every student through ServerListFragment's hooks, one text row per item;
 * HandlingStudentsList reuses these rows with its own path.
 */
package com.normenia.management;

import com.normenia.global.ServerListFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All students: name, class and section.
 */
public class AllStudentsList extends ServerListFragment {

	@Override
	protected String title() {
		return "All Students";
	}

	@Override
	protected String relativeUrl() {
		return "getAllStudents.php";
	}

	@Override
	protected String emptyText() {
		return "Students not available";
	}

	@Override
	protected String rowText(JSONObject item) throws JSONException {
		// getString throws JSONException when a key is absent, and this method passes it on.
		return item.getString("student_name") + "  " + item.getString("std_name") + " - " + item.getString("sec_name");
	}
}
