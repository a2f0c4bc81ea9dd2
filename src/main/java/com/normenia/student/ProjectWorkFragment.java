/*
 * Lists the student's project works, fetched by userId(), as one multi-line text row each.
 */
package com.normenia.student;

import com.normenia.global.MyFunctions;
import com.normenia.global.ServerListFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The student's project works: title, due date and description.
 */
public class ProjectWorkFragment extends ServerListFragment {

	@Override
	protected String title() {
		return "Project Work";
	}

	@Override
	protected String relativeUrl() {
		return "getProjects.php?stu_id=" + userId();
	}

	@Override
	protected String emptyText() {
		return "Project works not available";
	}

	@Override
	protected String rowText(JSONObject item) throws JSONException {
		// Each row has three lines: the title, "Due:" with the formatted due_date, then the
		// description; a missing key throws JSONException.
		return item.getString("title") + "\nDue: " + MyFunctions.myDateFormatter(item.getString("due_date"))
				+ "\n" + item.getString("description");
	}
}
