package com.normenia.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.garladex.futuristicschools.R;
import com.normenia.global.MyFunctions;
import com.normenia.news.NewsEventsFragment;

/**
 * The launcher: the public notice board, whose menu offers About Us and Login. A signed-in user
 * goes on to SecondActivity.
 */
public class FirstActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.container_first, new NewsEventsFragment()).commit();
		}
		if (MyFunctions.getSharedPrefs(this, "isLogin", 0) == 1) {
			startActivity(new Intent(this, SecondActivity.class));
		}
	}
}
