/*
 * Shows the about_us string in a padded, 16sp TextView built in code, with no layout file.
 */
package com.normenia.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garladex.futuristicschools.R;

/**
 * The school's own text.
 */
public class AboutUs extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("About Us");
		TextView text = new TextView(this);
		text.setPadding(24, 24, 24, 24);
		text.setTextSize(16);
		text.setText(R.string.about_us);
		// The ScrollView lets text taller than the screen scroll.
		ScrollView scroll = new ScrollView(this);
		scroll.addView(text);
		setContentView(scroll);
	}
}
