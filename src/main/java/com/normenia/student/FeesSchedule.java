/*
 * Lists the student's fee payment schedule and opens the details screen for a tapped row. It loads
 * the schedule with a Retrofit call when a network is present, and again on each pull-to-refresh.
 * The parameters list backs both the adapter and the click handler, so a tapped position indexes
 * the same rows that are on screen. Replies arrive asynchronously and may come after onDestroyView
 * has unbound the views, so each callback checks getView() first.
 */
package com.normenia.student;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.normenia.adapter.FeeScheduleListAdapter;
import com.normenia.data.PaymentScheduleResponse;
import com.normenia.global.MyFunctions;
import com.garladex.futuristicschools.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeesSchedule extends Fragment {

    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.lvFeesList)
    ListView lvFeesList;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @Bind(R.id.loading)
    ProgressBar loading;

    String student_id;
    FeeScheduleListAdapter adapter;

    /**
     * Starts empty, so before the first reply there are no rows to tap; a successful reply
     * replaces it with the server's list.
     */
    List<PaymentScheduleResponse.ParametersEntity> parameters = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        MyFunctions.setActionBarTitleSecondActivity(getActivity(), "View Fees");

        setHasOptionsMenu(true);

        View v = inflater.inflate(R.layout.fee_schedule_list, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Read once here; every later refresh reuses the same id.
        student_id = MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "");

        // Without a network nothing is requested up front, but a pull-to-refresh still tries the
        // call.
        if (MyFunctions.isNetworkAvailable(getActivity())) {
            getPaymentSchedule();

        }

        listViewOnClick();
        // Pulling the list down loads it again.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPaymentSchedule();
            }
        });
    }

    private void listViewOnClick() {
        lvFeesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The new screen gets only the schedule id of the tapped row and loads its own
                // details.
                MyFunctions.openFragment(getActivity(), new FeesScheduleDetails(parameters.get(position).getFeesPaymentScheduleId()));
            }
        });
    }

    private void getPaymentSchedule() {

        Call<PaymentScheduleResponse> call = MyFunctions.getApi(getActivity()).getPaymentSchedule(student_id);
        call.enqueue(new Callback<PaymentScheduleResponse>() {
            @Override
            public void onResponse(Call<PaymentScheduleResponse> call, Response<PaymentScheduleResponse> response) {
                // The screen was left (its views unbound) before the answer came.
                if (getView() == null)
                    return;
                // Stops the refresh spinner whatever the reply holds.
                swipeContainer.setRefreshing(false);
                PaymentScheduleResponse params = response.body();
                // A null body, as Retrofit gives for a non-2xx status, leaves the list as it was
                // and shows nothing.
                if (params != null) {
                    if (params.isSuccess()) {
                        parameters = params.getParameters();
                        if (parameters != null) {
                            adapter = new FeeScheduleListAdapter(getActivity(), parameters);
                            lvFeesList.setAdapter(adapter);
                        }
                    } else {
                        MyFunctions.toastShort(getActivity(), params.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentScheduleResponse> call, Throwable t) {
                // Only the spinner needs the view; the toast runs either way.
                if (getView() != null)
                    swipeContainer.setRefreshing(false);
                MyFunctions.toastShort(getActivity(), "Couldn't contact server");
                t.printStackTrace();
            }
        });
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is what the getView() checks in the callbacks guard
        // against.
        ButterKnife.unbind(this);
    }
}
