/*
 * Lists inbox messages with their text, category, timestamp and an icon chosen from the category.
 * Rows are reused through ViewHolder. The icon is set on every bind, so a reused row never keeps
 * the previous message's image.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.normenia.data.InboxData;
import com.garladex.futuristicschools.R;

import java.util.ArrayList;

public class InboxAdapter extends ArrayAdapter<InboxData> {
	Context context;
	ArrayList<InboxData> messages;

	public InboxAdapter(Context context, ArrayList<InboxData> messages) {
		super(context, 0, messages);
		this.context = context;
		this.messages = messages;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.single_row_inbox, parent, false);
			holder = new ViewHolder();

			holder.tvMessage = (TextView) convertView
					.findViewById(R.id.tvMessage);
			holder.tvCategory = (TextView) convertView
					.findViewById(R.id.tvCategory);
			holder.tvDateTime = (TextView) convertView
					.findViewById(R.id.tvDateTime);
			holder.ivImage = (ImageView) convertView
					.findViewById(R.id.ivImage);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		InboxData obj = getItem(position);
		// The category must not be null, because the icon choice calls equalsIgnoreCase on it.
		String category=obj.getCategory();
		holder.tvMessage.setText(obj.getMessage());
		holder.tvCategory.setText(category);
		holder.tvDateTime.setText(obj.getDatetime());
		int drawable;
		// Matching ignores case, so "discipline" and "DISCIPLINE" both get the discipline icon.
		// "Intimation" maps to the chat drawable. Any other category, including an empty one,
		// falls through to the others icon.
		if(category.equalsIgnoreCase("Discipline")){
			drawable=R.drawable.discipline;
		}else if(category.equalsIgnoreCase("Greetings")){
			drawable=R.drawable.greetings;
		}else if(category.equalsIgnoreCase("Achievements")){
			drawable=R.drawable.achievement;
		}
		else if(category.equalsIgnoreCase("Intimation")){
			drawable=R.drawable.chat;
		}
		else {
			 drawable=R.drawable.others;
		}
		// drawable always holds one of the five ids at this point, since the final else covers
		// every category that did not match.
		holder.ivImage.setImageDrawable(context.getResources().getDrawable(drawable));
		return convertView;
	}

	/**
	 * Caches the row's three text views and its icon view, so a reused row skips the lookups.
	 */
	static class ViewHolder {

		private TextView tvMessage;
		 private TextView tvCategory;
		 private TextView tvDateTime;
		 private ImageView ivImage;

		
	}

	

}
