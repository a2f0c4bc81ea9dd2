/*
 * Lets the user mark each student's forenoon and afternoon attendance with two spinners. getView
 * turns the stored "1", "0" or "2" code into a spinner index. It then attaches listeners that map
 * the chosen index back to the code and write it into the same AttendanceData item, so the list
 * passed in holds the edits. The listeners are replaced on each bind and capture that bind's
 * position, so a reused row writes to the row it currently shows.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.normenia.data.AttendanceData;
import com.garladex.futuristicschools.R;

import java.util.ArrayList;

public class MarkAttendanceAdapter extends ArrayAdapter<AttendanceData> {
	Context context;
	ArrayList<AttendanceData> listAttendance;

	public MarkAttendanceAdapter(Context context, ArrayList<AttendanceData> objects) {
		super(context, 0, objects);
		this.context = context;
		this.listAttendance = objects;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.single_row_mark_attendance, parent, false);
			holder = new ViewHolder();

			holder.tvStudentName = (TextView) convertView
					.findViewById(R.id.tvStudentName);
			holder.spFn = (Spinner) convertView
					.findViewById(R.id.spFn);
			holder.spAn = (Spinner) convertView
					.findViewById(R.id.spAn);
			
			

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AttendanceData obj = getItem(position);
		// A forenoon or afternoon code other than "1", "0" or "2" leaves that spinner's selection
		// unchanged. Both codes must be non-null, since equals is called on them.
		holder.tvStudentName.setText(obj.getFirst_name());
		// spinner order: 0 = "1", 1 = "0", 2 = "2"
		if(obj.getForenoon().equals("1")){
			holder.spFn.setSelection(0);
		}else if(obj.getForenoon().equals("0")){
			holder.spFn.setSelection(1);
		}else if(obj.getForenoon().equals("2")){
			holder.spFn.setSelection(2);
		}
		
		if(obj.getAfternoon().equals("1")){
			holder.spAn.setSelection(0);
		}else if(obj.getAfternoon().equals("0")){
			holder.spAn.setSelection(1);
		}else if(obj.getAfternoon().equals("2")){
			holder.spAn.setSelection(2);
		}
		holder.spAn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				AttendanceData obj = getItem(position);
			    // The index maps back to a code as 0 to "1", 1 to "0" and 2 to "2", the inverse of
			    // the mapping used when binding. Any other index changes nothing.
			    if(pos==0){
			    	 obj.setAfternoon("1");
			    }else if(pos==1){
			    	 obj.setAfternoon("0");
			    }else if(pos==2){
			    	 obj.setAfternoon("2");
			    }
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		
		// Uses the same index-to-code mapping as the afternoon listener, but writes the forenoon
		// code.
		holder.spFn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				AttendanceData obj = getItem(position);
			    if(pos==0){
			    	 obj.setForenoon("1");
			    }else if(pos==1){
			    	 obj.setForenoon("0");
			    }else if(pos==2){
			    	 obj.setForenoon("2");
			    }

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		

		return convertView;
	}

	/**
	 * Caches the name view and both spinners found once per inflated row.
	 */
	static class ViewHolder {
		private Spinner spAn;
		private TextView tvStudentName;
		 private Spinner spFn;
	}

	

}
