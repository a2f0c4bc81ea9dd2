/*
 * Lists videos from getVideos.php by video_title, and a tap hands the item's video_url to the
 * system to open.
 */
package com.normenia.gallery;

import android.content.Intent;
import android.net.Uri;

import com.normenia.global.ServerListFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Videos by title; a row opens its link.
 */
public class VideoGallery extends ServerListFragment {

	@Override
	protected String title() {
		return "Videos";
	}

	@Override
	protected String relativeUrl() {
		return "getVideos.php";
	}

	@Override
	protected String emptyText() {
		return "Videos not available";
	}

	@Override
	protected String rowText(JSONObject item) throws JSONException {
		return item.getString("video_title");
	}

	/**
	 * ACTION_VIEW lets any app that handles the link open it; if no installed app handles it,
	 * startActivity throws ActivityNotFoundException.
	 */
	@Override
	protected void onItemClick(JSONObject item) throws JSONException {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getString("video_url"))));
	}
}
