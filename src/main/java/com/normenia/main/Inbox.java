/*
 * Lists the signed-in user's inbox through ServerListFragment's hooks. The request path carries
 * the user id and the stored user type, and items are parsed into InboxData for InboxAdapter. A
 * tapped row opens MessagesByCategory for that row's category.
 */
package com.normenia.main;

import com.normenia.adapter.InboxAdapter;
import com.normenia.data.InboxData;
import com.normenia.global.MyFunctions;
import com.normenia.global.ServerListFragment;

import android.widget.ListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's messages; a row opens the messages of its category.
 */
public class Inbox extends ServerListFragment {

	@Override
	protected String title() {
		return "Inbox";
	}

	@Override
	protected String relativeUrl() {
		// from_user_type_id is written by LoginFragement on sign-in, with the same value as
		// loginType.
		return "getInbox.php?user_id=" + userId() + "&user_type_id="
				+ MyFunctions.getSharedPrefs(getActivity(), "from_user_type_id", "");
	}

	@Override
	protected String emptyText() {
		return "Messages not available";
	}

	@Override
	protected ListAdapter adapter(JSONArray items) throws JSONException {
		return new InboxAdapter(getActivity(), parse(items, InboxData.class));
	}

	@Override
	protected void onItemClick(JSONObject item) throws JSONException {
		MyFunctions.openFragment(getActivity(), new MessagesByCategory(item.getString("category")));
	}
}
