/*
 * Lists the user's bus position reports, fetched by userId(), through ServerListFragment's hooks,
 * one row per report.
 */
package com.normenia.student;

import com.normenia.global.ServerListFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reported positions of the user's bus: stop and time.
 */
public class BusTracker extends ServerListFragment {

	@Override
	protected String title() {
		return "Bus Tracker";
	}

	@Override
	protected String relativeUrl() {
		return "getBusPositions.php?user_id=" + userId();
	}

	@Override
	protected String emptyText() {
		return "Bus positions not available";
	}

	@Override
	protected String rowText(JSONObject item) throws JSONException {
		// Reads stop_name and reported_time as sent, e.g. "Gate at 08:15"; a missing key makes
		// getString throw.
		return item.getString("stop_name") + " at " + item.getString("reported_time");
	}
}
