/*
 * Shows a student's class-test marks for one exam at a time. After the views are bound,
 * onActivityCreated fetches the exam list from the server, or from a cached copy of that reply
 * when offline. setDataToSpinner fills examArray and the spinner, then spnOnClick attaches a
 * listener; each selection stores examType and examId and requests that exam's marks. buildTable
 * turns the marks reply into one table row per subject plus a total row, while tvEmpty and the
 * progress bar report loading and errors. The report button opens a graph fragment for the stored
 * examId.
 */
package com.normenia.student;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.normenia.data.ExamList;
import com.normenia.global.AppController;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.garladex.futuristicschools.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassTestFragment extends Fragment implements View.OnClickListener {
    /**
     * Read from shared preferences in onActivityCreated and used in every request URL and cache
     * key.
     */
    String studentId;

    @Bind(R.id.tblMarks)
    TableLayout tblMarks;
    @Bind(R.id.tblMarksHeading)
    TableLayout tblMarksHeading;

    @Bind(R.id.spTerms)
    Spinner spTerms;
    @Bind(R.id.loading)
    ProgressBar loading;
    @Bind(R.id.btReportCard)
    Button btReportCard;
    @Bind(R.id.tvEmpty)
    TextView tvEmpty;


    /**
     * Rebuilt by buildTable for each marks reply. The three lists are filled in step, so index i
     * refers to the same subject in all of them.
     */
    ArrayList<String> subjects;
    ArrayList<String> marks;
    ArrayList<String> total_marks;
    ArrayList<String> exam_names;

    /**
     * Running totals for the total row, reset to zero at the start of each successful buildTable.
     */
    double sum_marks=0,sum_total_marks=0;
    /**
     * Formats the totals with at most one decimal digit and drops a trailing .0, so 83.5 shows as
     * "83.5" and 150.0 as "150".
     */
    DecimalFormat df =  new DecimalFormat("###.#");
    /**
     * Backs the spinner adapter, so a spinner position indexes straight into this list.
     */
    List<ExamList> examArray = new ArrayList<>();
    /**
     * examType carries the chosen exam's details text for the marks URL, and examId is handed to
     * the graph report.
     */
    String examType;
    String examId;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks MyFunctions to switch off the activity's progress indicator when this fragment is
        // destroyed.
        MyFunctions.OffProgressBar(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        MyFunctions.setActionBarTitleSecondActivity(getActivity(), "Mark List");

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.student_marklist, container, false);
        // Fills the @Bind fields; onActivityCreated uses them right away.
        ButterKnife.bind(this,v);

        return v;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The given default is used when the preference is unset.
        studentId=MyFunctions.getSharedPrefs(getActivity(),"from_user_id","588");


        // Both tables stay hidden until a successful marks reply makes buildTable show them.
        tblMarks.setVisibility(View.INVISIBLE);
        tblMarksHeading.setVisibility(View.INVISIBLE);

        // Offline, only an exam list cached by an earlier server call can fill the spinner;
        // selecting an exam still goes through loadMarkListFromServer.
        if(MyFunctions.isNetworkAvailable(getActivity())){
            loadExamListFromServer();

        }else
        {
            loadExamListFromCache();
        }

        btReportCard.setText("View Graph Report");
        btReportCard.setOnClickListener(this);

    }

    private void spnOnClick(){
        // Called only after the adapter has been set. Android's Spinner also reports its initial
        // selection to the listener, so the first exam's marks load without a tap.
        spTerms.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {


                // position comes from the adapter built on examArray, so it is a valid index into
                // that list.
                examType = examArray.get(position).getExamType();
                examId=examArray.get(position).getExamId();

               loadMarkListFromServer();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }




    private void loadMarkListFromServer()
    {
        loading.setVisibility(View.VISIBLE);
        // Example: student 12 with exam details "Unit Test 1" gives
        // StudentMarks.php?stu_id=12&exam_type=Unit%20Test%201&apiKey=...&type_of_exam=0 after the
        // base_url string.
        String query_url = getResources().getString(R.string.base_url) + "StudentMarks.php?stu_id=" + studentId+"&exam_type="+Uri.encode(examType)+"&apiKey="+MyFunctions.getSharedPrefs(getActivity(),
                "apiKey", "")+"&type_of_exam=0";

        // exam_type carries the exam_details text shown in the spinner, encoded so that "&", "#"
        // or "+" in it stay part of the value; spaces in the other values are escaped here.
        query_url=query_url.replace(" ", "%20");


        // the api key is masked before logging
        MyFunctions.sop(query_url.replaceAll("apiKey=[^&]*", "apiKey=***"));
        CustomJsonObjRequest obj = new CustomJsonObjRequest(Request.Method.GET, query_url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // Hides any earlier error before buildTable runs, because buildTable may
                        // show it again for a failed reply.
                        tvEmpty.setVisibility(View.GONE);
                        buildTable(response);
                        loading.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                // On a network or server error the previous table, if any, stays visible under the
                // message.
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("Could't Contact the Server for Mark details");
                loading.setVisibility(View.GONE);
            }
        });

        // Adding request to request queue
        obj.setShouldCache(true);
        // Queued on the app-wide queue, so this method returns at once and the table is built
        // later in onResponse.
        AppController.getInstance().addToRequestQueue(obj);

    }

    private void setDataToSpinner(JSONObject response)
    {try {
        // Both keys are read before status is checked, so a reply missing either one lands in the
        // JSONException branch.
        boolean status = response.getBoolean("success");
        String error_str = response.getString("message");
        if (status) {
            tvEmpty.setVisibility(View.GONE);
            JSONArray opParams = response.getJSONArray("parameters");
            // Each entry needs exam_id and exam_details. A missing key aborts the loop: the exams
            // added before it stay in examArray, but the adapter is never set.
            for (int i = 0; i < opParams.length(); i++) {
                JSONObject obj = opParams.getJSONObject(i);

                ExamList param= new ExamList();
                param.setExamId(obj.getString("exam_id"));
                param.setExamType(obj.getString("exam_details"));
                examArray.add(param);

            }
            // ArrayAdapter shows each ExamList in the spinner rows through its toString().
            ArrayAdapter<ExamList> termsAdapter = new ArrayAdapter<ExamList>(getActivity(), android.R.layout.simple_spinner_item, examArray);
            spTerms.setAdapter(termsAdapter);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            // A message equal to the text "null" is treated as absent and replaced by a fixed
            // text.
            if (!error_str.equals("null")) {
                tvEmpty.setText(error_str);
            } else {
                tvEmpty.setText("No data from server");
            }

        }


    } catch (JSONException e) {
        tvEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText("Bad Response From Server");
        e.printStackTrace();
    }
        catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    private void loadExamListFromServer()
    {
        loading.setVisibility(View.VISIBLE);
        // loadExamListFromCache looks up the same path text, so the two must change together.
        CustomJsonObjRequest obj = new CustomJsonObjRequest(Request.Method.GET, getResources().getString(R.string.base_url) + "ExamsListByStandard.php?student_id=" + studentId+"&exam_id="
                +0 , null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        tvEmpty.setVisibility(View.GONE);
                        // setDataToSpinner runs before spnOnClick, so the listener only ever sees
                        // a populated adapter. spnOnClick runs even when the reply reported
                        // failure.
                        setDataToSpinner(response);
                        loading.setVisibility(View.GONE);
                        spnOnClick();


                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                // A failed exam list leaves the spinner empty, so no marks can be requested until
                // the list is loaded again.
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("Could't Contact the Sever");
                loading.setVisibility(View.GONE);

            }
        });


        // Adding request to request queue
        obj.setShouldCache(true);
        AppController.getInstance().addToRequestQueue(obj);
    }

    /**
     * If there is no cached entry, nothing is shown: the loader is never started here and tvEmpty
     * keeps its layout state.
     */
    private void loadExamListFromCache()
    {

        // The key is the URL that loadExamListFromServer requested and cached.
        if(MyFunctions.chechVolleyCacheByUrl(getActivity(), "ExamsListByStandard.php?student_id="+studentId+"&exam_id="+0) != null) {
            // The cache entry is looked up a second time to read its bytes, which are decoded with
            // the platform default charset.
            String response = new String(MyFunctions.chechVolleyCacheByUrl(getActivity(), "ExamsListByStandard.php?student_id=" + studentId + "&exam_id=" + 0).data);
            JSONObject obj = null;
            try {
                obj = new JSONObject(response);
                // Cached replies go through the same parsing and listener setup as server replies.
                setDataToSpinner(obj);
                spnOnClick();
            } catch (JSONException e) {
                // A corrupt cached reply is only printed; the spinner stays empty and no message
                // is shown.
                e.printStackTrace();
            }
        }
    }

    private void buildTable(JSONObject response)
    {
        try {

            // The reply has the same success, message and parameters shape as the exam list reply;
            // a missing key jumps to the JSONException branch.
            boolean status =response.getBoolean("success");
            String error_str=response.getString("message");
            if(status) {
                tvEmpty.setVisibility(View.GONE);
                JSONArray opParams=response.getJSONArray("parameters");
                 // Fresh lists and zeroed sums for each reply keep one exam's rows and totals from
                 // mixing with the previous exam's.
                 subjects= new ArrayList<>();
                total_marks= new ArrayList<>();
                marks= new ArrayList<>();

                sum_marks=0;
                sum_total_marks=0;
                //loop
                for (int j = 0; j < opParams.length(); j++) {
                    JSONObject obj = opParams.getJSONObject(j);
                    subjects.add(obj.getString("subject_name"));
                    // A blank mark or "ab" is stored as "0", so it shows as 0 and adds nothing to
                    // the total; any other text is kept as it is. Example: marks "45", "ab" and
                    // "38.5" become "45", "0" and "38.5".
                    if(!obj.getString("mark").equals("") && !obj.getString("mark").equals("ab")) {
                       marks.add(obj.getString("mark"));
                    }
                    else
                    {
                        marks.add("0");
                    }
                    total_marks.add(obj.getString("max_mark"));
                }

                //loop ends
                btReportCard.setVisibility(View.VISIBLE);

                // Rows from the previous exam are removed before the new ones are added.
                tblMarks.removeAllViews();
                // Re-reads the field from the fragment's current view. If getView() returns null,
                // the NullPointerException catch below ends the build with the old rows already
                // removed.
                tblMarks = (TableLayout) getView().findViewById(R.id.tblMarks);
                tblMarks.setVisibility(View.VISIBLE);
                tblMarksHeading.setVisibility(View.VISIBLE);

                // outer for loop
                int i;
                for (i = 0; i < subjects.size(); i++) {

                    // Builds one row per subject with three cells: subject, mark and maximum mark.
                    TableRow tr_head = new TableRow(getActivity());

                    TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams
                            (TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);

                    tableRowParams.setMargins(0, 60, 0, 0);

                    tr_head.setLayoutParams(tableRowParams);

                    TextView label_subject = new TextView(getActivity());
                    // Cell ids are 100+i, 200+i and 300+i for the three columns, so the second
                    // subject gets 101, 201 and 301. They stay distinct only while there are fewer
                    // than 100 subjects.
                    label_subject.setId(100 + i);

                    label_subject.setText(subjects.get(i));
                    label_subject.setTextColor(Color.BLACK);

                    label_subject.setPadding(5, 5, 5, 5);
                    label_subject.setTextSize(20);
                    // Odd rows get a gray background, so rows 1, 3, 5 and so on are striped.
                    if (i % 2 != 0)
                        label_subject.setBackgroundColor(Color.GRAY);
                    tr_head.addView(label_subject);// add the column to the table row here

                    TextView label_marks = new TextView(getActivity());
                    label_marks.setId(200 + i);// define id that must be unique
                    label_marks.setText(marks.get(i)); // set the text for the cell
                    label_marks.setTextColor(Color.BLACK); // set the color
                    label_marks.setPadding(5, 5, 5, 5); // set the padding (if required)
                    label_marks.setTextSize(20);
                    label_marks.setGravity(Gravity.CENTER_HORIZONTAL);
                    if (i % 2 != 0)
                        label_marks.setBackgroundColor(Color.GRAY);
                    tr_head.addView(label_marks);

                    try {
                        // Only numeric marks are added: with the example marks, 45 + 0 + 38.5
                        // gives a sum_marks of 83.5.
                        if (MyFunctions.isNumeric(marks.get(i)))
                            sum_marks += Double.parseDouble(marks.get(i));
                    } catch (NumberFormatException e) {
                        System.out.println("This is not a number");
                        System.out.println(e.getMessage());
                    }

                    TextView label_marks_tot = new TextView(getActivity());
                    label_marks_tot.setId(300 + i);// define id that must be unique
                    label_marks_tot.setText(total_marks.get(i)); // set the text for the cell
                    label_marks_tot.setTextColor(Color.BLACK); // set the color
                    label_marks_tot.setPadding(5, 5, 5, 5); // set the padding (if required)
                    label_marks_tot.setTextSize(20);
                    if (i % 2 != 0)
                        label_marks_tot.setBackgroundColor(Color.GRAY);
                    tr_head.addView(label_marks_tot);

                    // A blank or non-numeric maximum is shown as it is and left out of the sum.
                    if (MyFunctions.isNumeric(total_marks.get(i)))
                        sum_total_marks += Double.parseDouble(total_marks.get(i));


                    tblMarks.addView(tr_head, new TableLayout.LayoutParams


                            (TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));



                }

                // After the loop, i equals the subject count, so the total row continues the
                // stripe; with three subjects it is row 3 and is gray.
                TableRow tr_head = new TableRow(getActivity());
                TableLayout.LayoutParams tableRowParams =
                        new TableLayout.LayoutParams
                                (TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);




                tr_head.setLayoutParams(tableRowParams);

                TextView label_total = new TextView(getActivity());
                label_total.setText("Total :");
                label_total.setTextColor(Color.BLACK);
                if(i%2!=0)
                    label_total.setBackgroundColor(Color.GRAY);
                label_total.setPadding(5, 5, 5, 5);
                label_total.setTextSize(20);
                tr_head.addView(label_total);

                TextView label_marks_total = new TextView(getActivity());
                if(i%2!=0)
                    label_marks_total.setBackgroundColor(Color.GRAY);
                // With the example marks and a maximum of 50 for each subject, the row shows
                // "83.5" and "150".
                label_marks_total.setText("" + df.format(sum_marks)); // set the text for the cell
                label_marks_total.setTextColor(Color.BLACK); // set the color
                label_marks_total.setPadding(5, 5, 5, 5); // set the padding (if required)
                label_marks_total.setTextSize(20);
                label_marks_total.setGravity(Gravity.CENTER_HORIZONTAL);
                tr_head.addView(label_marks_total);

                TextView label_tot_marks_tot = new TextView(getActivity());
                if(i%2!=0)
                    label_tot_marks_tot.setBackgroundColor(Color.GRAY);
                label_tot_marks_tot.setText(""+df.format(sum_total_marks)); // set the text for the cell
                label_tot_marks_tot.setTextColor(Color.BLACK); // set the color
                label_tot_marks_tot.setPadding(5, 5, 5, 5); // set the padding (if required)
                label_tot_marks_tot.setTextSize(20);
                tr_head.addView(label_tot_marks_tot);

                tblMarks.addView(tr_head, new TableLayout.LayoutParams


                        (TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

            }
            else
            {
                // A failed marks reply hides both tables, so the previous exam's rows are not
                // shown under the message.
                tblMarks.setVisibility(View.INVISIBLE);
                tblMarksHeading.setVisibility(View.INVISIBLE);
                tvEmpty.setVisibility(View.VISIBLE);
                if (!error_str.equals("null")) {
                    tvEmpty.setText(error_str);
                } else {
                    tvEmpty.setText("No Marks found");
                }

            }
        }catch (JSONException e) {
            // A JSONException can only come from reading the reply, before any rows are removed,
            // so the previous exam's table stays visible under this message.
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("Bad Response From Server");
            e.printStackTrace();

        }
        catch (NullPointerException e){
            e.printStackTrace();
        }

    }



    @Override
    public void onClick(View v) {
        // Only the report button is handled; other ids reach default and do nothing.
        switch(v.getId()){
            case R.id.btReportCard:
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // examId comes from the last spinner selection.
                GraphReportClassTest llf = new GraphReportClassTest(examId);
                ft.add(R.id.container_second, llf);
                // ft.add leaves this fragment in place underneath, and the back stack entry lets
                // Back remove the graph and return to this table.
                ft.addToBackStack("toEvents");
                ft.commit();
                break;

            default:
                break;
        }
    }

}
