/*
 * A ServerListFragment that fetches getArticles.php, turns each item into a NoticeBoardData and
 * shows the list through NoticeBoardAdapter with the articles icon.
 */
package com.normenia.events;

import android.widget.ListAdapter;

import com.garladex.futuristicschools.R;
import com.normenia.data.NoticeBoardData;
import com.normenia.global.ServerListFragment;
import com.normenia.news.NoticeBoardAdapter;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The school's articles, in the notice board's rows with their own icon.
 */
public class Articles extends ServerListFragment {

	@Override
	protected String title() {
		return "Articles";
	}

	@Override
	protected String relativeUrl() {
		return "getArticles.php";
	}

	@Override
	protected String emptyText() {
		return "Articles not available";
	}

	/**
	 * Not abstract, so News can extend this screen and change only the call, the texts and this
	 * icon.
	 */
	protected int icon() {
		return R.drawable.articles;
	}

	@Override
	protected ListAdapter adapter(JSONArray items) throws JSONException {
		return new NoticeBoardAdapter(getActivity(), parse(items, NoticeBoardData.class), icon());
	}
}
