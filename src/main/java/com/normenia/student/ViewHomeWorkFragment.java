/*
 * Fetches homework for the student by userId() and shows it through HomeWorkHistoryAdapter after
 * parsing the items into HomeworkData.
 */
package com.normenia.student;

import android.widget.ListAdapter;

import com.normenia.adapter.HomeWorkHistoryAdapter;
import com.normenia.data.HomeworkData;
import com.normenia.global.ServerListFragment;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The homework of the student's class, newest first.
 */
public class ViewHomeWorkFragment extends ServerListFragment {

	@Override
	protected String title() {
		return "Homework";
	}

	@Override
	protected String relativeUrl() {
		return "getHomework.php?stu_id=" + userId();
	}

	@Override
	protected String emptyText() {
		return "Homework not available";
	}

	@Override
	protected ListAdapter adapter(JSONArray items) throws JSONException {
		// Nothing here sorts the items; the adapter gets the parsed list together with the
		// activity.
		return new HomeWorkHistoryAdapter(getActivity(), parse(items, HomeworkData.class));
	}
}
