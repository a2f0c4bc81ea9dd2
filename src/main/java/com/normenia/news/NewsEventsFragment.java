/*
 * Shows a paged list of notices fetched by POST from NewsFeedsList.php, and falls back to the
 * Volley cache when there is no network or a request fails. onActivityCreated sets up the list,
 * shows the add button and type filter for user types "1" and "2", and loads the first page;
 * onScroll then asks for further pages, sending the id of the last notice as the start point.
 * Every response goes through setDataToListView, which fills the shared notices list, replacing it
 * on a refresh and appending to it on a page load, and rebuilds the adapter over it.
 * isAlreadyLoading keeps scrolling from starting a second request while one is pending, and a
 * tapped row is passed to NewsDetailsFragment through shared preferences.
 */
package com.normenia.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.normenia.data.NoticeBoardData;
import com.normenia.global.AppController;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.normenia.main.AboutUs;
import com.normenia.main.LoginFragement;
import com.normenia.management.AddNewNotice;
import com.garladex.futuristicschools.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsEventsFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener,AbsListView.OnScrollListener{

	/**
	 * These four fields are filled by the view binder in onCreateView and set back to null in
	 * onDestroyView.
	 */
	@Bind(R.id.loading) ProgressBar loading;
	@Bind(R.id.btAddNewNotice) Button btAddNewNotice;
	/**
	 * Read from "from_user_type_id" with a default of "", so an unknown user matches neither "1"
	 * nor "2" and the admin controls stay hidden.
	 */
	String user_type_id;
	@Bind(R.id.spNoticeTypes) Spinner spNoticeTypes;
	@Bind(R.id.rlNoticeTypes) RelativeLayout rlNoticeTypes;
	/**
	 * The adapter keeps this same list object, and its filter() clears and refills it, so after
	 * filtering this list holds only the rows on screen and onItemClick indexes into it correctly.
	 */
	ArrayList<NoticeBoardData> notices;
	/**
	 * MAX_SCROLLING_LIMIT is the row count that triggers the next page load. It grows by a page of
	 * ten after each trigger: 10, 20, 30.
	 */
	int count = 0,MAX_SCROLLING_LIMIT = 10;
	NoticeBoardAdapter newsAdapter;
	/**
	 * m_toBeRefreshed holds the flag of the latest request, because the callbacks read it only
	 * when the answer arrives; isAlreadyLoading is set when a request starts and cleared in both
	 * callbacks.
	 */
	boolean m_toBeRefreshed,isAlreadyLoading = false;
	ListView lvNewsEvents;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A new view starts again from the first page.
		MAX_SCROLLING_LIMIT = 10;
		lvNewsEvents = (ListView) getView().findViewById(R.id.lvNewsEvents);
		lvNewsEvents.setOnItemClickListener(this);
		lvNewsEvents.setOnScrollListener(this);
		user_type_id = MyFunctions.getSharedPrefs(getActivity(), "from_user_type_id", "");
		if(MyFunctions.isNetworkAvailable(getActivity())){
			if(user_type_id.equals("2") || user_type_id.equals("1")){
				btAddNewNotice.setVisibility(View.VISIBLE);
				rlNoticeTypes.setVisibility(View.VISIBLE);
				btAddNewNotice.setOnClickListener(this);
				setSpinnerChangeListener();
			}
			// The first page starts at 0 and is a refresh, so the list is replaced and the
			// response is cached.
			loadNewsFromServer(0,true);
		}else{
			loadNewsFromCache();
		}
	}
	
	/**
	 * Filters by the spinner's selected text; until both the list and the adapter exist a
	 * selection does nothing.
	 */
	private void setSpinnerChangeListener() {
		spNoticeTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long arg3) {
				if(notices!=null && newsAdapter!=null){
					MyFunctions.sop("Filter with "+spNoticeTypes.getSelectedItem().toString());
					newsAdapter.filter(spNoticeTypes.getSelectedItem().toString());
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
	}

	/**
	 * Does nothing unless a cache entry exists for the URL; the list is reset first, so the cached
	 * response replaces whatever was shown.
	 */
	private void loadNewsFromCache() {
		
		if(MyFunctions.chechVolleyCacheByUrl(getActivity(), "NewsFeedsList.php")!=null){
			try {
				// read data from Cache
				notices = new ArrayList<NoticeBoardData>();
				setDataToListView(MyFunctions.getVolleyCacheEntryByUrl(getActivity(), "NewsFeedsList.php"));
			} catch (NullPointerException e) {
				MyFunctions.toastShort(getActivity(), "No Data in Cache");
			}
		}
	}

	/**
	 * startPos is sent as startCount: 0 for the first page, or the id of the last notice already
	 * loaded. The user type sent comes from "loginType", a different preference from the one that
	 * decides the admin controls.
	 */
	public void loadNewsFromServer(int startPos,boolean toBeRefreshed){
		m_toBeRefreshed = toBeRefreshed;
		loading.setVisibility(View.VISIBLE);
		isAlreadyLoading = true;
		
		Map<String, String> params=new HashMap<String, String>();
		params.put("startCount", ""+startPos);
		params.put("user_type_id", MyFunctions.getSharedPrefs(getActivity(), "loginType", "0"));
		// Only a logged-in user whose login type is "4" also sends a stu_id.
		if(MyFunctions.getSharedPrefs(getActivity(), "isLogin", 0)==1 && MyFunctions.getSharedPrefs(getActivity(), "loginType", "0").equals("4")){
			// student is logged in
			params.put("stu_id", MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "0"));
		}
		MyFunctions.sop(params.toString());
		MyFunctions.sop(getResources().getString(R.string.base_url)+"NewsFeedsList.php");
		
		CustomJsonObjRequest  obj = new CustomJsonObjRequest(Request.Method.POST, getResources().getString(R.string.base_url)+"NewsFeedsList.php", params, new Response.Listener<JSONObject>() {
			
			@Override
			public void onResponse(JSONObject json) {
				// Cleared before the view check, so a late answer to a screen that was left cannot
				// block later loads.
				isAlreadyLoading = false;
				// The screen was left (its views unbound) before the answer came.
				if(getView()==null)
					return;
				MyFunctions.sop(json.toString());
				// A refresh starts a new list; a page load appends to the current one.
				if(m_toBeRefreshed)
					notices = new ArrayList<NoticeBoardData>();
				setDataToListView(json);
				
				loading.setVisibility(View.GONE);
				
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				isAlreadyLoading = false;
				if(getView()==null)
					return;
				
				VolleyLog.d("volley", "Error: " + error.getMessage());
				MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
				// A failed request of either kind shows the cached response, which resets the list
				// to that content.
				loadNewsFromCache();
				loading.setVisibility(View.GONE);
			}
		});
		
		// Only refresh requests are marked for Volley caching; page requests made while scrolling
		// are not.
		if(toBeRefreshed){
			obj.setShouldCache(true);
		}else{
			obj.setShouldCache(false);
		}
		AppController.getInstance().addToRequestQueue(obj);
	}

	/**
	 * Reads "success" and the "parameters" array and appends one NoticeBoardData per element,
	 * adding "..." to each description. A missing key throws JSONException part way through: the
	 * items parsed before it stay in notices, but the adapter is not rebuilt and an alert is
	 * shown.
	 */
	private void setDataToListView(JSONObject json) {
		try {
			boolean success = json.getBoolean("success");
			if (success){
				JSONArray opParams= json.getJSONArray("parameters");
				
				for(int i=0;i<opParams.length();i++){
					JSONObject obj= opParams.getJSONObject(i);
					NoticeBoardData data= new NoticeBoardData();
					data.setVboardTitle(obj.getString("vboard_title"));
					data.setVboardDescription(obj.getString("vboard_description")+"...");
					data.setUpdatedDate(obj.getString("updated_date"));
					data.setId(obj.getString("id"));
					data.setNoticeType(obj.getString("notice_type"));
					data.setNoticeTypeName(obj.getString("notice_type_name"));
					notices.add(data);
				}

					// A new adapter is built after every load, so its unfiltered copy is taken
					// from the full list at this point, and any earlier filter is dropped.
					newsAdapter = new NoticeBoardAdapter(getActivity(), notices,R.drawable.notice_detail);
					lvNewsEvents.setAdapter(newsAdapter);
					if(!m_toBeRefreshed){
						// it means the data is being loaded by scrolling down
						newsAdapter.notifyDataSetChanged();
						if(lvNewsEvents!=null && notices!=null){
							// Setting a new adapter scrolls back to the top, so a page load jumps
							// to size minus ten: with 20 notices that is position 10, the first
							// row of a newly added page of ten.
							lvNewsEvents.setSelection(notices.size()-10);
						}
					}
			}
			
		} catch (JSONException e) {
			MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
			e.printStackTrace();
		} catch(NullPointerException e){
			e.printStackTrace();
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Needed for the menu callbacks below to be called for this fragment.
		setHasOptionsMenu(true);
		View view =  inflater.inflate(R.layout.news_events, container, false);
		// Fills the @Bind fields, which onActivityCreated uses right away.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The menu is cleared before inflating so that items already added are not duplicated.
		menu.clear();
		inflater.inflate(R.menu.main, menu);
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// The login item is hidden once "isLogin" is 1.
		if(menu.findItem(R.id.menu_login)!=null){
			if(MyFunctions.getSharedPrefs(getActivity(), "isLogin", 0)==1){
				menu.findItem(R.id.menu_login).setVisible(false);
			}
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
		case R.id.menu_aboutUs:
			startActivity(new Intent(getActivity(), AboutUs.class));
			break;
		case R.id.menu_login:
			FragmentTransaction ft = getFragmentManager().beginTransaction();
            LoginFragement loginFragment = new LoginFragement();
            ft.replace(R.id.container_first, loginFragment);
            ft.addToBackStack("toLogin");
            ft.commit();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		// pos matches notices because filter() keeps that list equal to the rows shown.
		NoticeBoardData nd = notices.get(pos);
		MyFunctions.setSharedPrefs(getActivity(), "selectedHeading", nd.getVboardTitle());
		MyFunctions.setSharedPrefs(getActivity(), "selectedDescription", nd.getVboardDescription());
		MyFunctions.setSharedPrefs(getActivity(), "selectedDate", nd.getUpdatedDate());
		MyFunctions.setSharedPrefs(getActivity(), "selectedNewsId", nd.getId());
		FragmentTransaction ft = getFragmentManager().beginTransaction();
        NewsDetailsFragment detailsFragment = new NewsDetailsFragment();
        // The details screen goes into container_first when no one is logged in and into
        // container_second otherwise; it is added, not replaced, so the list stays underneath.
        if(MyFunctions.getSharedPrefs(getActivity(), "isLogin", 0)==0){
        	ft.add(R.id.container_first, detailsFragment);
        }else{
        	ft.add(R.id.container_second, detailsFragment);
        }
        ft.addToBackStack("toLogin");
        ft.commit();
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btAddNewNotice:
			FragmentManager fm = getFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			AddNewNotice addNoticeFragment = new AddNewNotice();
			ft.add(R.id.container_second, addNoticeFragment);
			ft.addToBackStack("");
			ft.commit();
			break;
		}
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		// Example: first visible 5 and 6 visible gives 11; 11 + 2 = 13 is over 10, so the next
		// page loads and the limit becomes 20. The call needs notices to be non-empty and the last
		// id to be a number.
		int last_seen_position = firstVisibleItem+visibleItemCount;
		if(!isAlreadyLoading){
			if(last_seen_position +2 > MAX_SCROLLING_LIMIT){
				// Load more data now and increase the scrolling limit
				isAlreadyLoading = true;
				MAX_SCROLLING_LIMIT = MAX_SCROLLING_LIMIT+10;
				loadNewsFromServer(Integer.parseInt(notices.get(notices.size()-1).getId()),false);
			}
		}
	}
	
	 @Override
	    public void onDestroyView() {
	        super.onDestroyView();
			// Sets the bound widgets to null; both network callbacks check getView() first so they
			// do not touch them afterwards.
			ButterKnife.unbind(this);
	    }

}
