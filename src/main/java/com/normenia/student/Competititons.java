/*
 * Shows the competitions for the student and academic year stored in shared preferences as a
 * vertical list. onCreateView binds the views, sets up the list and, only while a network is
 * available, starts one asynchronous Retrofit call. Its callback either fills the list through
 * CompetitionsAdapter or reveals the empty text.
 */
package com.normenia.student;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.normenia.adapter.CompetitionsAdapter;
import com.normenia.data.CompetitionsResponse;
import com.normenia.global.MyFunctions;
import com.garladex.futuristicschools.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Competititons extends Fragment {
    String studendId;
    String academicId;

    CompetitionsAdapter adap;
    List<CompetitionsResponse.Parameter> competitionsArray = new ArrayList<>();
    LinearLayoutManager layoutManager;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tvEmpty)
    TextView tvEmpty;
    @Bind(R.id.loading)
    ProgressBar loading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.generic_recycler_view, container, false);
        ButterKnife.bind(this, v);


        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Read once each time the view is created; an unset preference gives an empty string,
        // which is still sent to the API.
        studendId = MyFunctions.getSharedPrefs(getActivity(), "selected_student_id", "");
        academicId = MyFunctions.getSharedPrefs(getActivity(), "AcademicId", "");

        // With no network, nothing is requested and no message is shown, so the list simply stays
        // empty.
        if(MyFunctions.isNetworkAvailable(getActivity())){
            callGetCompetitions();
        }

        return v;
    }

    private void callGetCompetitions() {
        loading.setVisibility(View.VISIBLE);
        // The text is set before the call but stays hidden until a branch below makes it visible.
        // Each branch that reveals it therefore shows this same message.
        tvEmpty.setText("Competitions not available");

        Call<CompetitionsResponse> call = MyFunctions.getApi(getActivity())
                .getCompetitions(academicId, studendId);
        call.enqueue(new Callback<CompetitionsResponse>() {
            @Override
            public void onResponse(Call<CompetitionsResponse> call, Response<CompetitionsResponse> response) {
                loading.setVisibility(View.GONE);
                // A null body, which Retrofit gives for a reply outside the 2xx range, only hides
                // the loader and leaves the screen blank.
                if (response.body() != null) {
                    if (response.body().getSuccess()) {
                        // An empty list shows the empty text, as a missing one does.
                        if (response.body().getParameters() != null && !response.body().getParameters().isEmpty()) {
                            // The list from the response replaces the field's initial empty list,
                            // and a new adapter is attached on each call.
                            competitionsArray = response.body().getParameters();

                            adap = new CompetitionsAdapter(getActivity(), competitionsArray);
                            recyclerView.setAdapter(adap);
                        } else {
                            tvEmpty.setVisibility(View.VISIBLE);
                        }

                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<CompetitionsResponse> call, Throwable t) {
                // Network errors and failures to convert the reply end here and show the empty
                // text.
                loading.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }
}
