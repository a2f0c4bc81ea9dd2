/*
 * Fetches one exam's subject marks for the stored student. An inline BaseAdapter over the raw JSON
 * array draws each subject as a label and a progress bar. percent turns a mark and its maximum
 * into the bar's value.
 */
package com.normenia.student;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garladex.futuristicschools.R;
import com.normenia.global.MyFunctions;
import com.normenia.global.ServerListFragment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One bar per subject of a class test: the student's mark as a share of the maximum.
 */
public class GraphReportClassTest extends ServerListFragment {

	String examId;

	/**
	 * The exam id comes only through this constructor and goes into the request path.
	 */
	public GraphReportClassTest(String examId) {
		this.examId = examId;
	}

	@Override
	protected String title() {
		return "Graph Report";
	}

	@Override
	protected String relativeUrl() {
		// The student id falls back to "588" when none is stored, and the stored apiKey is
		// appended to the path.
		return "StudentMarks.php?stu_id=" + MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "588")
				+ "&exam_id=" + examId + "&apiKey=" + MyFunctions.getSharedPrefs(getActivity(), "apiKey", "");
	}

	@Override
	protected String emptyText() {
		return "No Marks found";
	}

	/** A blank, "ab" or other non-numeric mark, or a maximum of 0, gives an empty bar. */
	static int percent(String mark, String maxMark) {
		// Both values are checked before any parse. For example, 18 of 25 gives round(72.0) = 72,
		// and 7 of 9 gives 77.8, which rounds to 78. A mark above the maximum, such as 30 of 25,
		// gives 120, which is not capped here.
		if (!MyFunctions.isNumeric(mark) || !MyFunctions.isNumeric(maxMark) || Double.parseDouble(maxMark) == 0)
			return 0;
		return (int) Math.round(100 * Double.parseDouble(mark) / Double.parseDouble(maxMark));
	}

	@Override
	protected ListAdapter adapter(final JSONArray items) {
		return new BaseAdapter() {
			@Override
			public int getCount() {
				return items.length();
			}

			@Override
			public Object getItem(int position) {
				return items.optJSONObject(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled convertView is reused, and both of its views are set again every
				// time.
				View row = convertView != null ? convertView
						: LayoutInflater.from(getActivity()).inflate(R.layout.single_row_graph_bar, parent, false);
				// optString gives an empty string for a missing mark or maximum, which percent
				// turns into an empty bar.
				JSONObject subject = items.optJSONObject(position);
				String mark = subject.optString("mark"), maxMark = subject.optString("max_mark");
				((TextView) row.findViewById(R.id.tvSubject)).setText(subject.optString("subject_name") + "  " + mark + "/" + maxMark);
				((ProgressBar) row.findViewById(R.id.pbMark)).setProgress(percent(mark, maxMark));
				return row;
			}
		};
	}
}
