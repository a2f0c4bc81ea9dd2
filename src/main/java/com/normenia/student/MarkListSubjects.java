/*
 * Fetches the student's assessment marks by userId() and shows them through ExamPrametersAdapter
 * after parsing each item into TitleData.
 */
package com.normenia.student;

import android.widget.ListAdapter;

import com.normenia.adapter.ExamPrametersAdapter;
import com.normenia.data.TitleData;
import com.normenia.global.ServerListFragment;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The student's assessment marks.
 */
public class MarkListSubjects extends ServerListFragment {

	@Override
	protected String title() {
		return "Marks";
	}

	@Override
	protected String relativeUrl() {
		return "getAssessmentMarks.php?stu_id=" + userId();
	}

	@Override
	protected String emptyText() {
		return "Marks not available";
	}

	@Override
	protected ListAdapter adapter(JSONArray items) throws JSONException {
		// parse yields one TitleData per array item, and the adapter receives that list with the
		// activity as its context.
		return new ExamPrametersAdapter(getActivity(), parse(items, TitleData.class));
	}
}
