/*
 * Works in two stages. While no exam id is set, load fetches the staff member's class tests from
 * getClassTests.php and fills the exam spinner. Picking a test sets examId and calls load again,
 * which then runs the inherited load. Parsed ClassTestData goes to ClassTestMarkEntryAdapter.
 * Submit posts each student's stu_id and marks as a JSON array to saveClassTestMarks.php, with the
 * staff id and the exam id.
 */
package com.normenia.staff;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.Spinner;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garladex.futuristicschools.R;
import com.normenia.adapter.ClassTestMarkEntryAdapter;
import com.normenia.data.ClassTestData;
import com.normenia.data.ExamList;
import com.normenia.global.AppController;
import com.normenia.global.CustomJsonObjRequest;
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
 * The staff member's class tests: the one picked lists the class's students with their marks,
 * and Submit sends the marks.
 */
public class MarkEntryList extends ServerListFragment implements View.OnClickListener {

	Spinner spExams;
	ArrayList<ExamList> exams = new ArrayList<>();
	/**
	 * Null until a test is picked; both load and Submit branch on it.
	 */
	String examId;
	/**
	 * Starts empty, so Submit sends nothing before marks load; it is replaced on each load.
	 */
	ArrayList<ClassTestData> marks = new ArrayList<>();

	@Override
	protected String title() {
		return "Class Test Marks";
	}

	@Override
	protected String relativeUrl() {
		return "getClassTestMarks.php?staff_id=" + userId() + "&exam_id=" + examId;
	}

	@Override
	protected String emptyText() {
		return "Students not available";
	}

	@Override
	protected int layoutId() {
		return R.layout.mark_entry_list;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		spExams = (Spinner) v.findViewById(R.id.spExams);
		v.findViewById(R.id.btSubmit).setOnClickListener(this);
		return v;
	}

	/** The class tests come first; the students' marks load once a test is picked. */
	@Override
	protected void load() {
		if (examId != null) {
			super.load();
			return;
		}
		// Built from the base_url string and queued directly on AppController, apart from the
		// list's own path.
		CustomJsonObjRequest request = new CustomJsonObjRequest(Request.Method.GET,
				getResources().getString(R.string.base_url) + "getClassTests.php?staff_id=" + userId(), null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject json) {
						// The reply is dropped if the fragment has left its activity, since
						// setExams builds an adapter with the activity.
						if (getActivity() != null)
							setExams(json.optJSONArray("parameters"));
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A failed fetch only shows an alert; the spinner stays empty and examId
						// stays null.
						MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
					}
				});
		AppController.getInstance().addToRequestQueue(request);
	}

	private void setExams(JSONArray tests) {
		// With no tests, the empty label is reused with its own text rather than emptyText().
		if (tests == null || tests.length() == 0) {
			tvEmpty.setText("Class tests not available");
			tvEmpty.setVisibility(View.VISIBLE);
			return;
		}
		for (int i = 0; i < tests.length(); i++) {
			ExamList exam = new ExamList();
			exam.setExamId(tests.optJSONObject(i).optString("exam_id"));
			exam.setExamType(tests.optJSONObject(i).optString("exam_details"));
			exams.add(exam);
		}
		// ArrayAdapter shows each ExamList through its toString().
		spExams.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, exams));
		// A Spinner reports its first item as selected once it is laid out, so the first test's
		// students load without a tap.
		spExams.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				examId = exams.get(position).getExamId();
				// With examId now set, load takes the inherited path, and each new pick loads
				// again for that test.
				load();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@Override
	protected ListAdapter adapter(JSONArray items) throws JSONException {
		// Kept so that Submit reads the same objects the adapter was given.
		marks = parse(items, ClassTestData.class);
		return new ClassTestMarkEntryAdapter(getActivity(), marks);
	}

	@Override
	public void onClick(View v) {
		// A mark is stored in its row when its field loses focus.
		View focused = lvItems.findFocus();
		// This has to come before the loop below, or the mark still being typed is missing from
		// the post.
		if (focused != null)
			focused.clearFocus();
		if (examId == null || marks.isEmpty())
			return;
		JSONArray entered = new JSONArray();
		try {
			for (ClassTestData student : marks) {
				entered.put(new JSONObject().put("stu_id", student.getStu_id()).put("marks", student.getMarks()));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		Map<String, String> params = new HashMap<>();
		params.put("staff_id", userId());
		params.put("exam_id", examId);
		params.put("marks", entered.toString());
		// No listener is passed, so nothing here reacts to the reply.
		ServerPost.send(getActivity(), "saveClassTestMarks.php", params, null);
	}
}
