/*
 * Lists albums from getAlbums.php as plain rows through ServerListFragment's default adapter. Each
 * row's text is the item's album_name; an item without that key throws JSONException, so the list
 * is not shown and the bad-response alert appears.
 */
package com.normenia.gallery;

import com.normenia.global.ServerListFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The photo albums by name.
 */
public class AlbumsList extends ServerListFragment {

	@Override
	protected String title() {
		return "Gallery";
	}

	@Override
	protected String relativeUrl() {
		return "getAlbums.php";
	}

	@Override
	protected String emptyText() {
		return "Albums not available";
	}

	@Override
	protected String rowText(JSONObject item) throws JSONException {
		return item.getString("album_name");
	}
}
