/*
 * Lists the school's holidays from a fixed path with no user id, one text row per holiday.
 */
package com.normenia.student;

import com.normenia.global.MyFunctions;
import com.normenia.global.ServerListFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The school's holidays: date and name.
 */
public class HolidayList extends ServerListFragment {

	@Override
	protected String title() {
		return "Holiday List";
	}

	@Override
	protected String relativeUrl() {
		return "getHolidays.php";
	}

	@Override
	protected String emptyText() {
		return "Holidays not available";
	}

	@Override
	protected String rowText(JSONObject item) throws JSONException {
		// The formatted holiday_date comes before the name; a missing key makes getString throw
		// JSONException.
		return MyFunctions.myDateFormatter(item.getString("holiday_date")) + "  " + item.getString("holiday_name");
	}
}
