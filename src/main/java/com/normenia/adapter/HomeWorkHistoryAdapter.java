/*
 * Lists past homework entries, each showing its description and a date formatted through
 * MyFunctions.myDateFormatter. Inflated rows are reused through ViewHolder.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.normenia.data.HomeworkData;
import com.normenia.global.MyFunctions;
import com.garladex.futuristicschools.R;

import java.util.ArrayList;

public class HomeWorkHistoryAdapter extends ArrayAdapter<HomeworkData> {
	Context context;
	ArrayList<HomeworkData> listHomeworks;

	public HomeWorkHistoryAdapter(Context context, ArrayList<HomeworkData> objects) {
		super(context, 0, objects);
		this.context = context;
		this.listHomeworks = objects;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.single_homework_history, parent, false);
			holder = new ViewHolder();

			holder.tvHomeWork = (TextView) convertView
					.findViewById(R.id.tvHomeWork);
			holder.tvDate = (TextView) convertView
					.findViewById(R.id.tvDate);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
	    HomeworkData obj = getItem(position);
		// The formatted date gets a "Date: " prefix; the exact format it takes depends on
		// myDateFormatter.
		holder.tvDate.setText("Date: "+MyFunctions.myDateFormatter(obj.getDate()));
		holder.tvHomeWork.setText(obj.getDescription());
		return convertView;
	}

	/**
	 * Holds the two text views found once per inflated row, which are read back from the tag when
	 * a row is reused.
	 */
	static class ViewHolder {

		private TextView tvHomeWork;
		 private TextView tvDate;

		
	}

	

}
