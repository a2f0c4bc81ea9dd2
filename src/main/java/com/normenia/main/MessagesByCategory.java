/*
 * Shows one inbox category's messages. It queries the Retrofit API from MyFunctions with the
 * stored from_user_id and the category it was given, then fills a RecyclerView with
 * MessagesByCategoryAdapter. The empty text is shown instead when the call fails or the reply is
 * not a success with parameters.
 */
package com.normenia.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garladex.futuristicschools.R;
import com.normenia.adapter.MessagesByCategoryAdapter;
import com.normenia.data.MessagesByCategoryResponse;
import com.normenia.global.MyFunctions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's messages of one inbox category.
 */
public class MessagesByCategory extends Fragment {

	String category;
	RecyclerView recyclerView;
	TextView tvEmpty;
	ProgressBar loading;

	/**
	 * The category serves both as the action bar title and as the query value.
	 */
	public MessagesByCategory(String category) {
		this.category = category;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		MyFunctions.setActionBarTitleSecondActivity(getActivity(), category);
		View v = inflater.inflate(R.layout.generic_recycler_view, container, false);
		recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
		tvEmpty = (TextView) v.findViewById(R.id.tvEmpty);
		loading = (ProgressBar) v.findViewById(R.id.loading);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		tvEmpty.setText("Messages not available");
		// The spinner is shown before the request is queued and hidden in both callbacks.
		loading.setVisibility(View.VISIBLE);
		MyFunctions.getApi(getActivity())
				.getMessagesByCategory(MyFunctions.getSharedPrefs(getActivity(), "from_user_id", ""), category)
				.enqueue(new Callback<MessagesByCategoryResponse>() {
					@Override
					public void onResponse(Call<MessagesByCategoryResponse> call, Response<MessagesByCategoryResponse> response) {
						loading.setVisibility(View.GONE);
						MessagesByCategoryResponse body = response.body();
						// A null body, which Retrofit gives for an HTTP error status, a false
						// success flag or missing parameters all fall through to the empty
						// message.
						if (body != null && body.getSuccess() && body.getParameters() != null) {
							recyclerView.setAdapter(new MessagesByCategoryAdapter(getActivity(), body.getParameters()));
						} else {
							tvEmpty.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onFailure(Call<MessagesByCategoryResponse> call, Throwable t) {
						loading.setVisibility(View.GONE);
						tvEmpty.setVisibility(View.VISIBLE);
					}
				});
		return v;
	}
}
