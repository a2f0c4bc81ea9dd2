/*
 * Checks that both fields are filled and posts them to Login.php through ServerPost. A reply
 * holding a parameters object has the user's identity saved into shared preferences, under the
 * keys that other screens read, and isLogin set to 1. The fragment then leaves the back stack and
 * SecondActivity starts. Settings blanks the same keys on logout.
 */
package com.normenia.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Response;
import com.garladex.futuristicschools.R;
import com.normenia.global.MyFunctions;
import com.normenia.global.ServerPost;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Signs in with a user name and password and stores who the user is, then opens SecondActivity.
 */
public class LoginFragement extends Fragment implements View.OnClickListener {

	EditText etUserName, etPassword;
	Button btLogin;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.login, container, false);
		etUserName = (EditText) v.findViewById(R.id.etUserName);
		etPassword = (EditText) v.findViewById(R.id.etPassword);
		btLogin = (Button) v.findViewById(R.id.btLogin);
		btLogin.setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		// Only the user name is trimmed; the password is sent as typed, so spaces in it count.
		String userName = etUserName.getText().toString().trim();
		String password = etPassword.getText().toString();
		if (userName.equals("") || password.equals("")) {
			MyFunctions.toastShort(getActivity(), "Please enter user name and password");
			return;
		}
		Map<String, String> params = new HashMap<>();
		params.put("username", userName);
		params.put("password", password);
		ServerPost.send(getActivity(), "Login.php", params, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject json) {
				// A reply without a parameters object is ignored, as is one arriving after the
				// fragment left its activity, since every step below needs the activity.
				JSONObject user = json.optJSONObject("parameters");
				if (getActivity() == null || user == null)
					return;
				String userType = user.optString("user_type_id");
				String userId = user.optString("user_id");
				// The type and the id are each stored under two keys because different screens
				// read different ones: SecondActivity reads loginType, Inbox reads
				// from_user_type_id, and several screens read from_user_id.
				MyFunctions.setSharedPrefs(getActivity(), "loginType", userType);
				MyFunctions.setSharedPrefs(getActivity(), "from_user_type_id", userType);
				MyFunctions.setSharedPrefs(getActivity(), "from_user_id", userId);
				MyFunctions.setSharedPrefs(getActivity(), "user_id", userId);
				MyFunctions.setSharedPrefs(getActivity(), "selected_student_id", user.optString("student_id"));
				MyFunctions.setSharedPrefs(getActivity(), "name", user.optString("name"));
				MyFunctions.setSharedPrefs(getActivity(), "apiKey", user.optString("api_key"));
				MyFunctions.setSharedPrefs(getActivity(), "AcademicId", user.optString("academic_id"));
				// FirstActivity checks for isLogin equal to 1 to go straight on to SecondActivity.
				MyFunctions.setSharedPrefs(getActivity(), "isLogin", 1);
				getFragmentManager().popBackStack();
				startActivity(new Intent(getActivity(), SecondActivity.class));
			}
		});
	}
}
