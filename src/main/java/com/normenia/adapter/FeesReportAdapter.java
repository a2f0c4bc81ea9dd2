/*
 * Shows fee figures per class in the attendance report row layout, reusing its five text views
 * under fee labels. Each row reads one FeesReportData from the list given to the constructor. Each
 * money figure passes through MyFunctions.IndianNumberFormat before its label is prefixed.
 */
package com.normenia.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.normenia.data.FeesReportData;
import com.normenia.global.MyFunctions;
import com.garladex.futuristicschools.R;

import java.util.ArrayList;

public class FeesReportAdapter extends ArrayAdapter<FeesReportData> {
	FragmentActivity context;
	ArrayList<FeesReportData> feeslist;

	public FeesReportAdapter(FragmentActivity context, ArrayList<FeesReportData> object) {
		super(context, 0, object);
		this.context = context;
		this.feeslist = object;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The attendance layout is reused here, so the ids tvPresent, tvAbsent and tvLeave
			// carry the collected, pending and overdue values rather than attendance.
			convertView = inflater.inflate(
					R.layout.single_row_stud_attendance_report, parent, false);
			holder = new ViewHolder();

			
			holder.tvClassName = (TextView) convertView
					.findViewById(R.id.tvClassName);
			holder.tvStrength = (TextView) convertView
					.findViewById(R.id.tvStrength);
			holder.tvPresent = (TextView) convertView
					.findViewById(R.id.tvPresent);
			holder.tvAbsent = (TextView) convertView.findViewById(R.id.tvAbsent);
			holder.tvLeave = (TextView) convertView.findViewById(R.id.tvLeave);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FeesReportData obj = getItem(position);
		// Strength goes in brackets after the class name, so class "5A" with strength "40" reads
		// "5A(40)". tvStrength holds the assessed amount instead.
		holder.tvClassName.setText(obj.getClass_name()+"("+obj.getStrength()+")");
		holder.tvStrength.setText("Assessed: "+MyFunctions.IndianNumberFormat(obj.getAssessed()));
		holder.tvPresent.setText("Collected: "+MyFunctions.IndianNumberFormat(obj.getCollected()));
		holder.tvAbsent.setText("Pending: "+MyFunctions.IndianNumberFormat(obj.getPending()));
		holder.tvLeave.setText("Overdue: "+MyFunctions.IndianNumberFormat(obj.getOverdue()));

		return convertView;
	}

	/**
	 * Caches the five text views found once per inflated row; they are read back from the view tag
	 * when the row is reused.
	 */
	static class ViewHolder {

		private TextView tvClassName;
		 private TextView tvStrength;
		 private TextView tvPresent;
		 private TextView tvAbsent;
		 private TextView tvLeave;

		
	}

	

}
