/*
 * Shows the signed-in user's fee reminder messages in a list, fetched from the server when a
 * network is present and otherwise read from Volley's cached copy of the same request.
 * onActivityCreated reads the user ids from shared preferences and builds relative_url from them.
 * relative_url serves both as the request path and as the cache key, so it must be set before
 * either load runs. Both paths end in parseJson, which turns each entry of the reply's parameters
 * array into one line of list text. A malformed reply falls back to the cache.
 */
package com.normenia.student;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.normenia.global.AppController;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.DatabaseHelper;
import com.normenia.global.MyFunctions;
import com.garladex.futuristicschools.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeesRemainderMessages extends Fragment {

    DatabaseHelper databaseHelper;

    @Bind(R.id.lvFeeMsgList)
    ListView lvFeeMsgList;
    @Bind(R.id.tvEmpty)
    TextView tvEmpty;
    @Bind(R.id.loading)
    ProgressBar loading;

    String relative_url, user_type_id, user_id;
    /**
     * Rebuilt from scratch on each successful parse, with one entry per reminder in the order the
     * server sent them.
     */
    ArrayList<String> messages;
    // Set while the cached reply is parsed, so a cached reply that fails does not read itself again.
    boolean readingCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        View v = inflater.inflate(R.layout.fees_remainder_list, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        user_type_id = MyFunctions.getSharedPrefs(getActivity(), "from_user_type_id", "");
        user_id = MyFunctions.getSharedPrefs(getActivity(), "user_id", "");

        relative_url = "getFeesAlerts.php?user_id="+user_id+"&user_type_id="+user_type_id;

        if (MyFunctions.isNetworkAvailable(getActivity())) {
            loadDataFromServer();
        } else {
            loadDataFromCache();
        }
    }

    /**
     * Does nothing when no cache entry exists, or while the cached reply is being parsed already,
     * leaving the list empty with no message. A NullPointerException while reading the entry shows
     * a toast instead.
     */
    private void loadDataFromCache() {
        if (!readingCache && MyFunctions.chechVolleyCacheByUrl(getActivity(), relative_url) != null) {
            readingCache = true;
            try {
                parseJson(MyFunctions.getVolleyCacheEntryByUrl(getActivity(), relative_url));
            } catch (NullPointerException e) {
                MyFunctions.toastShort(getActivity(), "No Data to Load");
            } finally {
                // Cleared in finally, even when the parse throws, so a later failed server reply
                // can still fall back to the cache.
                readingCache = false;
            }
        }
    }

    private void parseJson(JSONObject response) {
        try {
            boolean success = response.getBoolean("success");
            String msg = response.getString("message");

            // When success is false only the server's message is shown, and the list keeps
            // whatever adapter it already had.
            if (success) {
                JSONArray opParams = response.getJSONArray("parameters");
                messages = new ArrayList<>();
                for (int i = 0; i < opParams.length(); i++) {
                    JSONObject obj = opParams.getJSONObject(i);
                    // Example: category Tuition, term Term 1 and message Due soon become
                    // "Tuition(Term 1)" on one line and "Due soon" on the next.
                    messages.add(obj.getString("fees_category_description")
                            +"("+obj.getString("fees_term_description")+")\n"
                            +obj.getString("message"));
                }

                // An empty parameters array sets no adapter, so the list keeps its earlier
                // contents rather than being cleared.
                if (messages.size() > 0) {
                    lvFeeMsgList.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, messages));
                }
            } else {
                MyFunctions.toastShort(getActivity(), msg);
            }

        } catch (JSONException e) {
            // The cache is tried before the alert, so a malformed server reply can still fill the
            // list from an earlier cached copy.
            loadDataFromCache();
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            e.printStackTrace();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    private void loadDataFromServer() {

        loading.setVisibility(View.VISIBLE);
        MyFunctions.sop(getResources().getString(R.string.base_url) + relative_url);

        CustomJsonObjRequest jsonObjReq = new CustomJsonObjRequest(Request.Method.GET,
                getResources().getString(R.string.base_url) + relative_url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        MyFunctions.sop(response.toString());

                        loading.setVisibility(View.GONE);

                        parseJson(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());

                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
                loading.setVisibility(View.GONE);
            }
        });

        // Caching the reply is what gives loadDataFromCache an entry to read on a later offline
        // visit.
        jsonObjReq.setShouldCache(true);
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }
}
