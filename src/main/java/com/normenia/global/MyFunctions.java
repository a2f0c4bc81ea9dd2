/*
 * Static helpers with no state of their own. All preferences live in one private file named
 * PREFS_NAME. Network calls go either through the Retrofit ApiService built from base_url or
 * through AppController's Volley queue, whose cache is read back by the same full URL that
 * CustomJsonObjRequest uses as its key. The other helpers show messages, swap fragments and format
 * dates, times and amounts for display.
 */
package com.normenia.global;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.android.volley.Cache;
import com.garladex.futuristicschools.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Helpers shared by every screen: preferences, network state, navigation, messages, the server's
 * APIs and its cached answers, and the formats the screens show.
 */
public class MyFunctions {

	public static final String PREFS_NAME = "SchoolPrefs";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * The String and int overloads read the same file, and reading a key that was stored with the
	 * other type throws ClassCastException.
	 */
	public static String getSharedPrefs(Context context, String key, String defaultValue) {
		return prefs(context).getString(key, defaultValue);
	}

	public static int getSharedPrefs(Context context, String key, int defaultValue) {
		return prefs(context).getInt(key, defaultValue);
	}

	public static void setSharedPrefs(Context context, String key, String value) {
		// apply writes to disk in the background, so a read made right after it in this process
		// still sees the new value from memory.
		prefs(context).edit().putString(key, value).apply();
	}

	public static void setSharedPrefs(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).apply();
	}

	public static void sop(String text) {
		System.out.println(text);
	}

	public static boolean isNetworkAvailable(Context context) {
		if (context == null)
			return false;
		// A null service, no active network and a network that is still connecting all count as
		// offline.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Shows the fragment in SecondActivity's container; Back returns to the screen before it. */
	public static void openFragment(FragmentActivity activity, Fragment fragment) {
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		// replace removes whatever fragment is in container_second, and addToBackStack(null) lets
		// Back undo the transaction. The activity must contain this container, and commit throws
		// if it runs after the activity has saved its state.
		ft.replace(R.id.container_second, fragment);
		ft.addToBackStack(null);
		ft.commit();
	}

	public static void setActionBarTitleSecondActivity(Activity activity, String title) {
		// Both the activity and its platform action bar are checked, so a screen without an action
		// bar keeps its title unchanged.
		if (activity != null && activity.getActionBar() != null)
			activity.getActionBar().setTitle(title);
	}

	public static ApiService getApi(Context context) {
		// A new Retrofit instance and service are built on each call; base_url must end with "/"
		// for Retrofit to accept it, and the call paths are resolved against it.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(context.getResources().getString(R.string.base_url))
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		return retrofit.create(ApiService.class);
	}

	public static void toastShort(Context context, String text) {
		if (context != null)
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void croutonAlert(Activity activity, String text) {
		if (activity != null)
			Crouton.makeText(activity, text, Style.ALERT).show();
	}

	public static void OffProgressBar(Activity activity) {
		if (activity != null)
			activity.setProgressBarIndeterminateVisibility(false);
	}

	/** The Volley cache entry of base_url + relativeUrl, or null. */
	public static Cache.Entry chechVolleyCacheByUrl(Context context, String relativeUrl) {
		// The key is base_url plus relativeUrl, the same string CustomJsonObjRequest returns as
		// its cache key, so relativeUrl must match the one used for the request exactly, including
		// any query text.
		return AppController.getInstance().getRequestQueue().getCache()
				.get(context.getResources().getString(R.string.base_url) + relativeUrl);
	}

	/** The cached body of base_url + relativeUrl; null when it is not JSON. */
	public static JSONObject getVolleyCacheEntryByUrl(Context context, String relativeUrl) {
		try {
			// The cached bytes are decoded as UTF-8 whatever charset the response declared, and
			// text that is not a JSON object gives null.
			return new JSONObject(new String(chechVolleyCacheByUrl(context, relativeUrl).data, "UTF-8"));
		} catch (JSONException | java.io.UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** "2026-12-17" (or the date part of a longer text) as "17 Dec 2026"; other text as it is. */
	public static String myDateFormatter(String date) {
		try {
			// parse reads only the leading yyyy-MM-dd part and ignores what follows, so a date
			// with a time gives the same day. SimpleDateFormat is lenient by default, so an
			// out-of-range month or day rolls over instead of failing. A null date returns null.
			return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
					.format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
		} catch (ParseException | NullPointerException e) {
			return date;
		}
	}

	/** 14, 5 gives "02:05 PM"; 0, 0 gives "12:00 AM". */
	public static String convert24Hrsto12Hrs(int hour, int minute) {
		// hour % 12 maps both 0 and 12 to 12, and hour < 12 picks AM, so 12, 30 gives "12:30 PM"
		// and 23, 59 gives "11:59 PM".
		int h = hour % 12 == 0 ? 12 : hour % 12;
		return String.format(Locale.ENGLISH, "%02d:%02d %s", h, minute, hour < 12 ? "AM" : "PM");
	}

	public static boolean isNumeric(String text) {
		try {
			// Any text that Double.parseDouble accepts counts as numeric, including "1e3", "-2.5"
			// and text with surrounding spaces; null and "" give false.
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException | NullPointerException e) {
			return false;
		}
	}

	/** Indian digit grouping: 1234567 gives "12,34,567"; a fraction is kept as it is. */
	public static String IndianNumberFormat(String amount) {
		// Only the first dot splits the text, and everything from it on, dot included, is kept
		// unchanged.
		int dot = amount.indexOf('.');
		String whole = dot < 0 ? amount : amount.substring(0, dot);
		String fraction = dot < 0 ? "" : amount.substring(dot);
		if (whole.length() <= 3)
			return whole + fraction;
		// The last three digits form the first group, and the loop then moves left two digits at a
		// time. For "1234.5", whole is "1234", grouped starts as "234", the step with end 1 adds
		// "1," and the result is "1,234.5".
		StringBuilder grouped = new StringBuilder(whole.substring(whole.length() - 3));
		for (int end = whole.length() - 3; end > 0; end -= 2) {
			// Math.max stops the leftmost group from starting before index 0 when only one digit
			// is left.
			grouped.insert(0, whole.substring(Math.max(0, end - 2), end) + ",");
		}
		return grouped + fraction;
	}
}
