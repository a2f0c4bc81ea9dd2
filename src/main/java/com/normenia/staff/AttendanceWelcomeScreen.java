/*
 * Loads the staff member's class attendance by staff id. The reply's class name and formatted date
 * are shown above the rows. The parsed AttendanceData list goes to MarkAttendanceAdapter, and
 * Submit reads those same objects. Submit posts them as a JSON array of stu_id, forenoon and
 * afternoon to saveAttendance.php, with the staff id and the reply's date.
 */
package com.normenia.staff;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.garladex.futuristicschools.R;
import com.normenia.adapter.MarkAttendanceAdapter;
import com.normenia.data.AttendanceData;
import com.normenia.global.MyFunctions;
import com.normenia.global.ServerListFragment;
import com.normenia.global.ServerPost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The staff member's class with today's attendance, forenoon and afternoon; Submit sends it.
 */
public class AttendanceWelcomeScreen extends ServerListFragment implements View.OnClickListener {

	TextView tvClass;
	/**
	 * Starts empty, so Submit does nothing before the list loads.
	 */
	ArrayList<AttendanceData> attendance = new ArrayList<>();

	@Override
	protected String title() {
		return "Attendance";
	}

	@Override
	protected String relativeUrl() {
		return "getClassAttendance.php?staff_id=" + userId();
	}

	@Override
	protected String emptyText() {
		return "Students not available";
	}

	@Override
	protected int layoutId() {
		return R.layout.attendance_welcome;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// super builds the view first; the class label and the Submit button are then looked up in
		// the view it returns.
		View v = super.onCreateView(inflater, container, savedInstanceState);
		tvClass = (TextView) v.findViewById(R.id.tvClass);
		v.findViewById(R.id.btSubmit).setOnClickListener(this);
		return v;
	}

	@Override
	protected ListAdapter adapter(JSONArray items) throws JSONException {
		// response is the inherited reply object, where class_name and date sit beside the items;
		// optString gives an empty string for either one when it is absent.
		tvClass.setText(response.optString("class_name") + "  " + MyFunctions.myDateFormatter(response.optString("date")));
		attendance = parse(items, AttendanceData.class);
		return new MarkAttendanceAdapter(getActivity(), attendance);
	}

	@Override
	public void onClick(View v) {
		if (attendance.isEmpty())
			return;
		JSONArray marked = new JSONArray();
		try {
			for (AttendanceData student : attendance) {
				marked.put(new JSONObject().put("stu_id", student.getStu_id())
						.put("forenoon", student.getForenoon()).put("afternoon", student.getAfternoon()));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		Map<String, String> params = new HashMap<>();
		params.put("staff_id", userId());
		// The date sent back is the one the server supplied, not the device's date.
		params.put("date", response.optString("date"));
		params.put("attendance", marked.toString());
		// No listener is passed, so nothing here reacts to the reply.
		ServerPost.send(getActivity(), "saveAttendance.php", params, null);
	}
}
