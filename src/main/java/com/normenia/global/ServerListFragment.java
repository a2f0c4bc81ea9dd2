/*
 * A base screen that runs one GET to base_url plus relativeUrl when its activity is ready and
 * lists the answer's parameters. onCreateView finds the views, onActivityCreated starts load, and
 * the Volley callback passes the JSON to show, which builds rows through adapter and toggles
 * tvEmpty. Subclasses give the call, the title and the empty text, and can change rows, layout or
 * click handling. The last answer and its items stay in fields, and row clicks are resolved by
 * position against items.
 */
package com.normenia.global;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garladex.futuristicschools.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A screen that lists the "parameters" of one GET call to the school server for the signed-in
 * user: tvEmpty says so when there are none, and the alert shows when the server can't be reached.
 * Each screen gives its call, its title, its empty text and its rows.
 */
public abstract class ServerListFragment extends Fragment implements AdapterView.OnItemClickListener {

	protected ListView lvItems;
	protected TextView tvEmpty;
	protected ProgressBar loading;
	/** The last answer, and its "parameters". */
	protected JSONObject response;
	/**
	 * Starts empty, so a click never meets a null array; show replaces it with each answer, and
	 * row positions index into it.
	 */
	protected JSONArray items = new JSONArray();

	protected abstract String title();

	/** The call, relative to base_url. */
	protected abstract String relativeUrl();

	protected abstract String emptyText();

	/**
	 * Any layout returned here must hold views with the ids lvItems, tvEmpty and loading, since
	 * onCreateView looks them up and uses them without null checks.
	 */
	protected int layoutId() {
		return R.layout.generic_list_view;
	}

	/** One row's text, for screens that show plain rows. */
	protected String rowText(JSONObject item) throws JSONException {
		return item.toString();
	}

	/**
	 * The default builds one string row per item, in order, through rowText. An override must also
	 * keep one row per item in the same order, because clicks look up items by position.
	 */
	protected ListAdapter adapter(JSONArray items) throws JSONException {
		ArrayList<String> rows = new ArrayList<>();
		for (int i = 0; i < items.length(); i++) {
			rows.add(rowText(items.getJSONObject(i)));
		}
		return new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows);
	}

	protected void onItemClick(JSONObject item) throws JSONException {
	}

	/** The items as data objects whose fields are named by the JSON keys. */
	protected static <T> ArrayList<T> parse(JSONArray items, Class<T> type) throws JSONException {
		ArrayList<T> list = new ArrayList<>();
		// Gson fills fields by JSON key, or by SerializedName where one is given, and ignores keys
		// with no matching field. Each item is turned back into text first, since Gson reads text
		// rather than org.json objects.
		Gson gson = new Gson();
		for (int i = 0; i < items.length(); i++) {
			list.add(gson.fromJson(items.getJSONObject(i).toString(), type));
		}
		return list;
	}

	protected String userId() {
		// Returns the id saved under "from_user_id", or "" when none is stored.
		return MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		MyFunctions.setActionBarTitleSecondActivity(getActivity(), title());
		View v = inflater.inflate(layoutId(), container, false);
		lvItems = (ListView) v.findViewById(R.id.lvItems);
		tvEmpty = (TextView) v.findViewById(R.id.tvEmpty);
		loading = (ProgressBar) v.findViewById(R.id.loading);
		// The fragment itself handles clicks and forwards each one to onItemClick(JSONObject).
		lvItems.setOnItemClickListener(this);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Loading starts here, after onCreateView, because load uses the views found there.
		load();
	}

	protected void load() {
		loading.setVisibility(View.VISIBLE);
		String url = getResources().getString(R.string.base_url) + relativeUrl();
		MyFunctions.sop(url);
		// A GET with no params; CustomJsonObjRequest caches the answer under this URL, which
		// MyFunctions can read back with the same relativeUrl.
		CustomJsonObjRequest request = new CustomJsonObjRequest(Request.Method.GET, url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject json) {
						// The answer can arrive after the fragment has left its activity, and
						// returning then keeps the views and alerts from being touched.
						if (getActivity() == null)
							return;
						loading.setVisibility(View.GONE);
						show(json);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (getActivity() == null)
							return;
						loading.setVisibility(View.GONE);
						// A failure shows the message both in tvEmpty and as an alert.
						tvEmpty.setText("Could't Contact the Sever");
						tvEmpty.setVisibility(View.VISIBLE);
						MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
					}
				});
		AppController.getInstance().addToRequestQueue(request);
	}

	private void show(JSONObject json) {
		try {
			response = json;
			// A false or missing success gives an empty list, which then shows emptyText; a true
			// success with no array under parameters throws and reaches the catch.
			items = json.optBoolean("success") ? json.getJSONArray("parameters") : new JSONArray();
			// If building the rows throws JSONException, tvEmpty keeps its previous state and the
			// alert reports a bad response.
			lvItems.setAdapter(adapter(items));
			tvEmpty.setText(emptyText());
			tvEmpty.setVisibility(items.length() == 0 ? View.VISIBLE : View.GONE);
		} catch (JSONException e) {
			MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// position indexes items directly, so the adapter's rows must match items one for one.
			onItemClick(items.getJSONObject(position));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
