/*
 * Posts the typed homework to addHomework.php with the stored from_user_id as staff_id, and clears
 * the field once a reply comes. Blank text is refused with a toast.
 */
package com.normenia.staff;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.volley.Response;
import com.garladex.futuristicschools.R;
import com.normenia.global.MyFunctions;
import com.normenia.global.ServerPost;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sets today's homework for the staff member's class.
 */
public class NewHomework extends Fragment implements View.OnClickListener {

	EditText etHomework;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		MyFunctions.setActionBarTitleSecondActivity(getActivity(), "New Homework");
		View v = inflater.inflate(R.layout.new_homework, container, false);
		etHomework = (EditText) v.findViewById(R.id.etHomework);
		v.findViewById(R.id.btSubmit).setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		// The text is trimmed, so input of only spaces counts as empty.
		String description = etHomework.getText().toString().trim();
		if (description.equals("")) {
			MyFunctions.toastShort(getActivity(), "Please enter the homework");
			return;
		}
		Map<String, String> params = new HashMap<>();
		// The staff id comes from preferences here, unlike the list screens, which use userId().
		params.put("staff_id", MyFunctions.getSharedPrefs(getActivity(), "from_user_id", ""));
		params.put("description", description);
		ServerPost.send(getActivity(), "addHomework.php", params, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject json) {
				// The field is cleared only in this listener, so the text stays in place if no
				// reply arrives.
				if (etHomework != null)
					etHomework.setText("");
			}
		});
	}
}
