/*
 * Shows the breakdown of one fee payment schedule as label and value rows built in code. The rows
 * cover the fee components with their amounts, a total when there is more than one component,
 * concessions, a fine and the payments made. The schedule id travels in the fragment arguments.
 * onViewCreated reads it, together with the student id from shared preferences, and starts a
 * Retrofit call when a network is present. A successful reply goes to setDetails, which appends
 * its rows to the bound detailsLayout in a fixed order.
 */
package com.normenia.student;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.normenia.adapter.PayableFeesDetailsAdapter;
import com.normenia.data.PaymentScheduleDetailsResponse;
import com.normenia.global.MyFunctions;
import com.garladex.futuristicschools.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeesScheduleDetails extends Fragment {

    @Bind(R.id.detailsLayout)
    LinearLayout detailsLayout;

    LinearLayout childLayout;
    /**
     * Reassigned for every row setDetails builds, so once it finishes they hold only the last
     * row's views.
     */
    TextView mType, mValue;

    String student_id;

    PayableFeesDetailsAdapter adap;
    /**
     * Gets one entry appended per successful reply; setDetails is handed the same object directly.
     */
    List<PaymentScheduleDetailsResponse.Parameters> parameters = new ArrayList<>();

    /**
     * totalAmount is recomputed from 0 on each setDetails call and holds the sum of component
     * amounts only; feesPaymentId is read from the arguments.
     */
    int totalAmount,feesPaymentId;

    /**
     * For the framework, which restores the id from the arguments when it recreates the screen.
     */
    public FeesScheduleDetails() {
    }

    /**
     * The id comes from the row tapped in FeesSchedule. It is kept in the arguments, which outlive
     * the fragment instance.
     */
    public FeesScheduleDetails(int feesPaymentScheduleId) {
        // The key must match the one onViewCreated reads back.
        Bundle args = new Bundle();
        args.putInt("feesPaymentId", feesPaymentScheduleId);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.frag_fees_details, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // student_id and feesPaymentId must both be set before the call below, which sends them as
        // the request's inputs.
        student_id = MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "");
        // If the key is absent, getInt returns 0.
        feesPaymentId = getArguments().getInt("feesPaymentId");

        // Offline, nothing is requested and the layout stays empty with no message.
        if (MyFunctions.isNetworkAvailable(getActivity())) {
            getPaymentScheduleDetails();
        }
    }

    /**
     * Called once per view creation; results come back only through the callback below.
     */
    private void getPaymentScheduleDetails() {

        Call<PaymentScheduleDetailsResponse> call = MyFunctions.getApi(getActivity()).getPaymentScheduleDetails(student_id, feesPaymentId);
        call.enqueue(new Callback<PaymentScheduleDetailsResponse>() {
            @Override
            public void onResponse(Call<PaymentScheduleDetailsResponse> call, Response<PaymentScheduleDetailsResponse> response) {
                // The screen was left before the answer came.
                if (getView() == null)
                    return;
                // A null body, as Retrofit gives for a non-2xx status, or a reply without success
                // shows nothing, and the layout stays empty.
                if (response.body() != null) {
                    PaymentScheduleDetailsResponse params = response.body();
                    if (params.getSuccess()) {
                        if (params.getParameters() != null) {
                            // The object is added to the list and drawn at once; setDetails does
                            // not clear detailsLayout, so any earlier rows stay above the new
                            // ones.
                            parameters.add(params.getParameters());
                            setDetails(params.getParameters());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentScheduleDetailsResponse> call, Throwable t) {
                // Failures are only logged; the screen stays empty.
                t.printStackTrace();
            }
        });
    }

    // Builds one label/value row per component, the total, concessions, fine and payments.
    private void setDetails(PaymentScheduleDetailsResponse.Parameters parameters) {

        // Reassigned for each label and value view, so each view gets its own instance.
        LinearLayout.LayoutParams childParams;

        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeParams.addRule(RelativeLayout.BELOW);


        // The null check sits in the loop condition, so a null component list adds no rows and
        // leaves totalAmount at 0.
        totalAmount = 0;
        for (int i = 0; parameters.getComponents() != null && i < parameters.getComponents().size(); i++) {

            // Each row is a LinearLayout in its default horizontal orientation, holding the label
            // and the value side by side.
            LinearLayout childLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams parentChildParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            childLayout.setLayoutParams(parentChildParams);


            mType = new TextView(getActivity());
            mValue = new TextView(getActivity());

            // Both views take weight 1, so any spare width in the row is split evenly between
            // label and value.
            childParams = new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            mType.setLayoutParams(childParams);


            childParams = new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            mValue.setLayoutParams(childParams);


            mType.setTextSize(17);
            // Left padding of 30 on the label and right padding of 30 on the value keep the text
            // off the row's edges.
            mType.setPadding(30, 3, 0, 3);
            mType.setTypeface(Typeface.DEFAULT_BOLD);
            // Only component labels are left-aligned; the label of every other row is
            // right-aligned.
            mType.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

            mValue.setTextSize(16);
            mValue.setPadding(5, 3, 30, 3);
            // Passing null with ITALIC gives the default family in italic.
            mValue.setTypeface(null, Typeface.ITALIC);
            mValue.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);


            mType.setText(parameters.getComponents().get(i).getFeesCategoryName());
            // Amounts are whole numbers shown with .00 appended, so 1500 becomes 1500.00.
            mValue.setText(parameters.getComponents().get(i).getAmount() + ".00");

            // Inserting the value at index 0 and then the label at index 0 leaves the label first,
            // on the left, and the value after it.
            childLayout.addView(mValue, 0);
            childLayout.addView(mType, 0);

            detailsLayout.addView(childLayout, relativeParams);

            // Example: components of 1500 and 500 leave totalAmount at 2000.
            totalAmount = totalAmount + parameters.getComponents().get(i).getAmount();

        }

        // A single component is its own total, so the Total Amount row appears only from two
        // components up; it counts components alone, not the concessions, fine or payments that
        // follow.
        if (parameters.getComponents() != null && parameters.getComponents().size() > 1) {

            // Built the same way as a component row; only the label's gravity and the texts
            // differ.
            LinearLayout childLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams parentChildParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            childLayout.setLayoutParams(parentChildParams);


            mType = new TextView(getActivity());
            mValue = new TextView(getActivity());

            childParams = new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            mType.setLayoutParams(childParams);


            childParams = new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            mValue.setLayoutParams(childParams);


            mType.setTextSize(17);
            mType.setPadding(30, 3, 0, 3);
            mType.setTypeface(Typeface.DEFAULT_BOLD);
            mType.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

            mValue.setTextSize(16);
            mValue.setPadding(5, 3, 30, 3);
            mValue.setTypeface(null, Typeface.ITALIC);
            mValue.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);


            mType.setText("Total Amount");
            // Uses the sum left by the loop above, so this block must stay after it.
            mValue.setText(totalAmount + ".00");

            childLayout.addView(mValue, 0);
            childLayout.addView(mType, 0);

            detailsLayout.addView(childLayout, relativeParams);

        }


        if (parameters.getConcessions() != null && parameters.getConcessions().size() > 0) {
            for (int i = 0; i < parameters.getConcessions().size(); i++) {

                // Concessions of 0 or less add no row; each shown one is prefixed with a minus, so
                // 250 reads -250.00.
                if(parameters.getConcessions().get(i).getAmount() > 0 ){
                    LinearLayout childLayout = new LinearLayout(getActivity());
                    LinearLayout.LayoutParams parentChildParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    childLayout.setLayoutParams(parentChildParams);


                    mType = new TextView(getActivity());
                    mValue = new TextView(getActivity());

                    childParams = new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                    mType.setLayoutParams(childParams);


                    childParams = new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                    mValue.setLayoutParams(childParams);


                    mType.setTextSize(17);
                    mType.setPadding(30, 3, 0, 3);
                    mType.setTypeface(Typeface.DEFAULT_BOLD);
                    mType.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

                    mValue.setTextSize(16);
                    mValue.setPadding(5, 3, 30, 3);
                    mValue.setTypeface(null, Typeface.ITALIC);
                    mValue.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);


                    mType.setText(parameters.getConcessions().get(i).getConcessionName());
                    mValue.setText("-" + parameters.getConcessions().get(i).getAmount() + ".00");

                    childLayout.addView(mValue, 0);
                    childLayout.addView(mType, 0);

                    detailsLayout.addView(childLayout, relativeParams);

                }
            }
        }

        // getFine is compared only after the null check, since unboxing a null would throw.
        if (parameters.getFine() != null && parameters.getFine() > 0) {
            LinearLayout childLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams parentChildParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            childLayout.setLayoutParams(parentChildParams);


            mType = new TextView(getActivity());
            mValue = new TextView(getActivity());

            childParams = new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            mType.setLayoutParams(childParams);


            childParams = new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            mValue.setLayoutParams(childParams);


            mType.setTextSize(17);
            mType.setPadding(30, 3, 0, 3);
            mType.setTypeface(Typeface.DEFAULT_BOLD);
            mType.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

            mValue.setTextSize(16);
            mValue.setPadding(5, 3, 30, 3);
            mValue.setTypeface(null, Typeface.ITALIC);
            mValue.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);


            mType.setText("Fine Amount");
            // Example: a fine of 100 reads + 100.00; it is shown but not added to totalAmount,
            // whose row is already placed above.
            mValue.setText("+ " + parameters.getFine() + ".00");

            childLayout.addView(mValue, 0);
            childLayout.addView(mType, 0);

            detailsLayout.addView(childLayout, relativeParams);

        }


        // Each payment gets a row labelled with its date and type, shown whatever its amount,
        // followed by its own fine row when that fine is above 0.
        if (parameters.getPayment() != null && parameters.getPayment().size() > 0) {
            for (int i = 0; i < parameters.getPayment().size(); i++) {

                LinearLayout childLayout = new LinearLayout(getActivity());
                LinearLayout.LayoutParams parentChildParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                childLayout.setLayoutParams(parentChildParams1);

                mType = new TextView(getActivity());
                mValue = new TextView(getActivity());

                childParams = new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                mType.setLayoutParams(childParams);


                childParams = new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                mValue.setLayoutParams(childParams);


                mType.setTextSize(17);
                mType.setPadding(30, 3, 0, 3);
                mType.setTypeface(Typeface.DEFAULT_BOLD);
                mType.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

                mValue.setTextSize(16);
                mValue.setPadding(5, 3, 30, 3);
                mValue.setTypeface(null, Typeface.ITALIC);
                mValue.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);


                mType.setText(parameters.getPayment().get(i).getDate() + " (" + parameters.getPayment().get(i).getType() + ")");
                // The payment amount is shown with no sign, unlike concessions and fines.
                mValue.setText(parameters.getPayment().get(i).getAmount() + ".00");

                childLayout.addView(mValue, 0);
                childLayout.addView(mType, 0);

                detailsLayout.addView(childLayout, relativeParams);



                // Same null-then-positive check as the schedule fine; the fine row lands directly
                // after its payment because rows are appended in loop order.
                if (parameters.getPayment().get(i).getFine() != null && parameters.getPayment().get(i).getFine() > 0) {
                    // A separate layout is needed because childLayout has already been added for
                    // the payment row.
                    LinearLayout childLayout1 = new LinearLayout(getActivity());
                    LinearLayout.LayoutParams parentChildParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    childLayout1.setLayoutParams(parentChildParams);


                    mType = new TextView(getActivity());
                    mValue = new TextView(getActivity());

                    childParams = new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                    mType.setLayoutParams(childParams);


                    childParams = new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                    mValue.setLayoutParams(childParams);


                    mType.setTextSize(17);
                    mType.setPadding(30, 3, 0, 3);
                    mType.setTypeface(Typeface.DEFAULT_BOLD);
                    mType.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

                    mValue.setTextSize(16);
                    mValue.setPadding(5, 3, 30, 3);
                    mValue.setTypeface(null, Typeface.ITALIC);
                    mValue.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);


                    mType.setText("Fine Amount");
                    // Example: a payment fine of 50 reads + 50.00 directly below that payment.
                    mValue.setText("+ " + parameters.getPayment().get(i).getFine() + ".00");

                    childLayout1.addView(mValue, 0);
                    childLayout1.addView(mType, 0);

                    detailsLayout.addView(childLayout1, relativeParams);
                }
            }
        }
    }
}
