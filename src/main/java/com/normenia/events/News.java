package com.normenia.events;

import com.garladex.futuristicschools.R;

/**
 * The school's events, in the notice board's rows with their own icon.
 */
public class News extends Articles {

	@Override
	protected String title() {
		return "Events";
	}

	@Override
	protected String relativeUrl() {
		return "getNews.php";
	}

	@Override
	protected String emptyText() {
		return "Events not available";
	}

	@Override
	protected int icon() {
		return R.drawable.news;
	}
}
