/*
 * Lists the student's attendance fetched by userId(), one text row per day, with the formatted
 * date and a label each for forenoon and afternoon.
 */
package com.normenia.student;

import com.garladex.futuristicschools.R;
import com.normenia.global.MyFunctions;
import com.normenia.global.ServerListFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The student's attendance by date, forenoon and afternoon.
 */
public class AttendanceViewFragment extends ServerListFragment {

	@Override
	protected String title() {
		return "Attendance";
	}

	@Override
	protected String relativeUrl() {
		return "getStudentAttendance.php?stu_id=" + userId();
	}

	@Override
	protected String emptyText() {
		return "Attendance not available";
	}

	@Override
	protected String rowText(JSONObject item) throws JSONException {
		return MyFunctions.myDateFormatter(item.getString("date")) + "  FN: " + status(item.getString("forenoon"))
				+ "  AN: " + status(item.getString("afternoon"));
	}

	/** "1", "0" and "2" are entries 0, 1 and 2 of the attendance choices, as MarkAttendanceAdapter maps them. */
	private String status(String value) {
		// A code is mapped only when it is one character found in "102". For example, "0" gives
		// index 1, the second choice, while "10", "" or "5" come back unchanged.
		int index = "102".indexOf(value);
		return value.length() != 1 || index < 0 ? value : getResources().getStringArray(R.array.attendance_choices)[index];
	}
}
