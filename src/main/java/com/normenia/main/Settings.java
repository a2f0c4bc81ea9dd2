/*
 * Shows the stored name and logs out. Logout sets isLogin to 0 and blanks every key in LOGIN_KEYS,
 * then starts FirstActivity with task flags while this activity finishes.
 */
package com.normenia.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garladex.futuristicschools.R;
import com.normenia.global.MyFunctions;

/**
 * The signed-in name and Logout, which forgets the login and goes back to the public board.
 */
public class Settings extends Fragment implements View.OnClickListener {

	/**
	 * These are the keys LoginFragement writes on sign-in besides isLogin. Any new key stored
	 * there belongs here too, so that logout blanks it.
	 */
	static final String[] LOGIN_KEYS = {"loginType", "from_user_type_id", "from_user_id", "user_id",
			"selected_student_id", "name", "apiKey", "AcademicId"};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		MyFunctions.setActionBarTitleSecondActivity(getActivity(), "Settings");
		View v = inflater.inflate(R.layout.settings, container, false);
		((TextView) v.findViewById(R.id.tvName)).setText(MyFunctions.getSharedPrefs(getActivity(), "name", ""));
		v.findViewById(R.id.btLogout).setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		MyFunctions.setSharedPrefs(getActivity(), "isLogin", 0);
		for (String key : LOGIN_KEYS) {
			MyFunctions.setSharedPrefs(getActivity(), key, "");
		}
		// CLEAR_TOP removes the activities above an existing FirstActivity in the task, and
		// finish() closes this activity as well.
		startActivity(new Intent(getActivity(), FirstActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
		getActivity().finish();
	}
}
