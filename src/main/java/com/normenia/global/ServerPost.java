/*
 * Posts form params to base_url plus relativeUrl through the shared queue. The server's message is
 * toasted whatever the outcome, onSuccess runs only when the JSON reports success, and a network
 * or parse failure shows the alert instead.
 */
package com.normenia.global;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garladex.futuristicschools.R;

import java.util.Map;

import org.json.JSONObject;

/**
 * Sends a form to the school server. The server's message is shown; onSuccess runs when it accepts.
 */
public class ServerPost {

	/**
	 * activity supplies base_url right away, so it must not be null.
	 */
	public static void send(final Activity activity, String relativeUrl, Map<String, String> params,
			final Response.Listener<JSONObject> onSuccess) {
		CustomJsonObjRequest request = new CustomJsonObjRequest(Request.Method.POST,
				activity.getResources().getString(R.string.base_url) + relativeUrl, params,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject json) {
						// optString gives "" when message is absent, so a toast still appears,
						// empty.
						MyFunctions.toastShort(activity, json.optString("message"));
						if (json.optBoolean("success") && onSuccess != null)
							onSuccess.onResponse(json);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						MyFunctions.croutonAlert(activity, "Could't Contact the Sever");
					}
				});
		// CustomJsonObjRequest keys its cache on the URL alone, so without this a POST answer
		// would be stored where a GET of the same URL is looked up.
		request.setShouldCache(false);
		AppController.getInstance().addToRequestQueue(request);
	}
}
