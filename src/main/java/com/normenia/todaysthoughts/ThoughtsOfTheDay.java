/*
 * Supplies ServerListFragment with the thoughts list's title, its server path getThoughts.php, the
 * text shown when the list is empty, and each row's text.
 */
package com.normenia.todaysthoughts;

import com.normenia.global.MyFunctions;
import com.normenia.global.ServerListFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thoughts of the day: date and text.
 */
public class ThoughtsOfTheDay extends ServerListFragment {

	@Override
	protected String title() {
		return "Thoughts of the Day";
	}

	@Override
	protected String relativeUrl() {
		return "getThoughts.php";
	}

	@Override
	protected String emptyText() {
		return "Thoughts not available";
	}

	@Override
	protected String rowText(JSONObject item) throws JSONException {
		// Each row is thought_date passed through MyFunctions.myDateFormatter, then a line break,
		// then the thought itself; if either key is missing, getString throws JSONException.
		return MyFunctions.myDateFormatter(item.getString("thought_date")) + "\n" + item.getString("thought");
	}
}
