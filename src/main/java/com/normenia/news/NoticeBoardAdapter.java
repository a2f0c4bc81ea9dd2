/*
 * Turns a list of NoticeBoardData into ListView rows, each with one fixed icon, the title, the
 * description and a formatted date. It keeps the caller's list as its live data and a copy taken
 * at construction as the unfiltered set. filter() empties the live list and refills it from that
 * copy with every entry or only those of one type name, so the caller's list changes too.
 */
package com.normenia.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.normenia.data.NoticeBoardData;
import com.normenia.global.MyFunctions;
import com.garladex.futuristicschools.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NoticeBoardAdapter extends BaseAdapter {

	Context mContext;
	List<NoticeBoardData> notices;
	/**
	 * A copy made once in the constructor; notices added to the caller's list later are not in it
	 * and are lost at the next filter().
	 */
	List<NoticeBoardData> notices_filter;
	int drawable_icon;

	public NoticeBoardAdapter(Context context,List<NoticeBoardData> notices, int drawable_icon) {
		mContext = context;
		this.notices = notices;
		this.drawable_icon = drawable_icon;
		notices_filter = new ArrayList<NoticeBoardData>();
		notices_filter.addAll(notices);
	}
	@Override
	public int getCount() {
		return notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id.
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on each call and convertView is never reused.
		View row = inflater.inflate(R.layout.singlerow_newsevents, parent, false);
		TextView heading= (TextView) row.findViewById(R.id.tvCategory);
		TextView desc= (TextView) row.findViewById(R.id.tvShortDescription);
		TextView date = (TextView) row.findViewById(R.id.tvDate);
		ImageView  ivIcon = (ImageView) row.findViewById(R.id.ivIcon);
		ivIcon.setImageDrawable(mContext.getResources().getDrawable(drawable_icon));
		
		NoticeBoardData temp = notices.get(position);
		heading.setText(temp.getVboardTitle());
		desc.setText(temp.getVboardDescription());
		
		String temp_date = temp.getUpdatedDate();
		// A date longer than ten characters is split by position: characters 0 to 9 give the date,
		// 11 to 12 the hour and 14 to 15 the minute. A date shorter than ten characters makes
		// substring throw.
		if(temp_date.length()>10){
			date.setText(MyFunctions.myDateFormatter(temp_date.substring(0, 10))+" "
					+MyFunctions.convert24Hrsto12Hrs(Integer.parseInt(temp_date.substring(11, 13)), Integer.parseInt(temp_date.substring(14, 16))));
		}else{
			date.setText(MyFunctions.myDateFormatter(temp_date.substring(0, 10)));
		}
		
		return row;
	}
	
	public void filter(String charText) {
	    // Both the selected text and each type name are lower-cased with the default locale, so
	    // the match ignores case; "All" restores every item from the copy.
	    String lowerCaseText = charText.toLowerCase(Locale.getDefault());
	    notices.clear();
	    if (lowerCaseText.equalsIgnoreCase("All")) {
	    	MyFunctions.sop("Adding all the data back");
	        notices.addAll(notices_filter);
	    } else {
	        for (NoticeBoardData wp : notices_filter) {
	        	if (wp.getNoticeTypeName().toLowerCase(Locale.getDefault()).equals(lowerCaseText)) {
	        		MyFunctions.sop("Adding item "+wp.getVboardTitle());
	            notices.add(wp);
	          }
	        }
	    }
	    notifyDataSetChanged();
	  }

}
