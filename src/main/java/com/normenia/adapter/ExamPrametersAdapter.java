/*
 * Shows one read-only row per TitleData, with its title and its mark, and reuses inflated rows
 * through ViewHolder.
 */
package com.normenia.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.normenia.data.TitleData;
import com.garladex.futuristicschools.R;

import java.util.ArrayList;

public class ExamPrametersAdapter extends ArrayAdapter<TitleData> {
	FragmentActivity context;
	ArrayList<TitleData> titles;

	public ExamPrametersAdapter(FragmentActivity context,
			ArrayList<TitleData> objects) {
		super(context, 0, objects);
		this.context = context;
		this.titles = objects;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.single_row_marks_by_param, parent, false);
			holder = new ViewHolder();

			holder.tvSubjectName = (TextView) convertView
					.findViewById(R.id.tvSubjectName);
			holder.tvMark = (TextView) convertView
					.findViewById(R.id.tvMark);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TitleData obj = getItem(position);
		holder.tvSubjectName.setText(obj.getTitle());
		// An empty maximum shows the mark alone. Otherwise the two are joined, so mark "18" with
		// maximum "25" reads "18/25". getMax_marks must not return null, since equals is called on
		// its result.
		if(obj.getMax_marks().equals("")){
			holder.tvMark.setText(obj.getMark());
		}else{
			holder.tvMark.setText(obj.getMark()+"/"+obj.getMax_marks());
		}
		

		return convertView;
	}

	/**
	 * Caches the two text views found once per inflated row, so a reused row skips findViewById.
	 */
	static class ViewHolder {

		private TextView tvSubjectName;
		private TextView tvMark;

	}

	

}
