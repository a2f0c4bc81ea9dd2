/*
 * Lists the school calendar from a fixed path with no user id, one row per entry.
 */
package com.normenia.student;

import com.normenia.global.MyFunctions;
import com.normenia.global.ServerListFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The school calendar: date and title.
 */
public class MyCalendar extends ServerListFragment {

	@Override
	protected String title() {
		return "Calendar";
	}

	@Override
	protected String relativeUrl() {
		return "getCalendar.php";
	}

	@Override
	protected String emptyText() {
		return "Calendar entries not available";
	}

	@Override
	protected String rowText(JSONObject item) throws JSONException {
		// The formatted event_date and the title are two spaces apart; getString throws if either
		// key is absent.
		return MyFunctions.myDateFormatter(item.getString("event_date")) + "  " + item.getString("title");
	}
}
