/*
 * Collects a notice's title, description and type, then posts them to AddNotice.php together with
 * the stored from_user_id. When the reply arrives, this screen pops itself off the back stack and
 * asks each NewsEventsFragment in the fragment manager to load again.
 */
package com.normenia.management;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.android.volley.Response;
import com.garladex.futuristicschools.R;
import com.normenia.global.MyFunctions;
import com.normenia.global.ServerPost;
import com.normenia.news.NewsEventsFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A new notice: title, description and type. Once the server has it, the board under this screen
 * loads again.
 */
public class AddNewNotice extends Fragment implements View.OnClickListener {

	EditText etTitle, etDescription;
	Spinner spNoticeType;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.add_new_notice, container, false);
		etTitle = (EditText) v.findViewById(R.id.etTitle);
		etDescription = (EditText) v.findViewById(R.id.etDescription);
		spNoticeType = (Spinner) v.findViewById(R.id.spNoticeType);
		// The board's filter types without its first entry, "All".
		List<String> types = Arrays.asList(getResources().getStringArray(R.array.notice_types));
		// The list is backed by the array, so an empty notice_types resource would make subList(1,
		// 0) throw.
		spNoticeType.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
				types.subList(1, types.size())));
		v.findViewById(R.id.btSubmit).setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		String title = etTitle.getText().toString().trim();
		// Only the title is required; an empty description is sent as an empty string.
		if (title.equals("")) {
			MyFunctions.toastShort(getActivity(), "Please enter the title");
			return;
		}
		Map<String, String> params = new HashMap<>();
		params.put("title", title);
		params.put("description", etDescription.getText().toString().trim());
		// The type is sent as its displayed name, not as its position in the spinner.
		params.put("notice_type_name", spNoticeType.getSelectedItem().toString());
		params.put("user_id", MyFunctions.getSharedPrefs(getActivity(), "from_user_id", ""));
		ServerPost.send(getActivity(), "AddNotice.php", params, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject json) {
				// A null fragment manager means the fragment was detached before the reply came,
				// so there is nothing to pop or reload.
				if (getFragmentManager() == null)
					return;
				getFragmentManager().popBackStack();
				// popBackStack is asynchronous, so getFragments() here can still list this screen;
				// only NewsEventsFragment instances are reloaded.
				for (Fragment f : getFragmentManager().getFragments()) {
					if (f instanceof NewsEventsFragment)
						((NewsEventsFragment) f).loadNewsFromServer(0, true);
				}
			}
		});
	}
}
