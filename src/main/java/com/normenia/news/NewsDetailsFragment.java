/*
 * Shows a notice by reading the selectedHeading, selectedDescription and selectedDate preferences.
 * It therefore shows whatever was stored last, not data handed to the fragment.
 */
package com.normenia.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garladex.futuristicschools.R;
import com.normenia.global.MyFunctions;

/**
 * The notice that NewsEventsFragment stored as selected: heading, description and date.
 */
public class NewsDetailsFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The views are filled once here; values stored later do not appear until the view is
		// built again.
		View v = inflater.inflate(R.layout.news_details, container, false);
		((TextView) v.findViewById(R.id.tvHeading)).setText(MyFunctions.getSharedPrefs(getActivity(), "selectedHeading", ""));
		((TextView) v.findViewById(R.id.tvDescription)).setText(MyFunctions.getSharedPrefs(getActivity(), "selectedDescription", ""));
		((TextView) v.findViewById(R.id.tvDate)).setText(MyFunctions.getSharedPrefs(getActivity(), "selectedDate", ""));
		return v;
	}
}
