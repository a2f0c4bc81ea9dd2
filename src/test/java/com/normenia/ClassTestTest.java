/*
 * Checks the student's class-test marks screen and the staff mark entry, using the server and
 * sign-in helpers from School. Most tests start with studentMarks, which opens the class report
 * and returns once ClassTestFragment's table has rows or the empty text shows. cell then reads the
 * text at one row and column of that table. Some tests edit the served data through startServer
 * first. The last test enters a mark as staff and then reads it back as the student.
 */
package com.normenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.garladex.futuristicschools.R;
import com.google.gson.Gson;
import com.normenia.adapter.ClassTestMarkEntryAdapter;
import com.normenia.data.ClassTestData;
import com.normenia.staff.MarkEntryList;
import com.normenia.student.ClassTestFragment;
import com.normenia.student.GraphReportClassTest;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class ClassTestTest extends School {

    /**
     * Returns as soon as either state is reached, so each caller's assertions decide which one it
     * expected.
     */
    static FragmentActivity studentMarks() throws Exception {
        asStudent();
        FragmentActivity activity = openSecondActivity();
        activity.findViewById(R.id.btClassReport).performClick();
        waitFor(() -> shown(activity) instanceof ClassTestFragment && table(activity).getChildCount() > 0
                || visible(activity.findViewById(R.id.tvEmpty)));
        return activity;
    }

    static TableLayout table(FragmentActivity activity) {
        return (TableLayout) activity.findViewById(R.id.tblMarks);
    }

    /**
     * Assumes every table child is a TableRow of TextViews. As the tests read them, column 0 is
     * the subject, 1 the mark and 2 the maximum.
     */
    static String cell(FragmentActivity activity, int row, int column) {
        return ((TextView) ((TableRow) table(activity).getChildAt(row)).getChildAt(column)).getText().toString();
    }

    /**
     * The wait is on the loading view rather than on table rows, because the picked exam may have
     * no marks and leave the table empty.
     */
    static void pickExam(FragmentActivity activity, int position) throws Exception {
        ((Spinner) activity.findViewById(R.id.spTerms)).setSelection(position);
        waitFor(() -> !visible(activity.findViewById(R.id.loading)));
    }

    @Test
    public void anExamsMarksFillTheTableWithTheirTotal() throws Exception {
        FragmentActivity activity = studentMarks();
        // Three subject rows plus the total row at index 3.
        assertEquals(4, table(activity).getChildCount());
        assertEquals("Mathematics", cell(activity, 1, 0));
        assertEquals("0", cell(activity, 1, 1));
        // 20 + ab + 18.5 of 3 x 25
        assertEquals("38.5", cell(activity, 3, 1));
        assertEquals("75", cell(activity, 3, 2));
    }

    @Test
    public void aBlankMaximumIsShownAndLeftOutOfTheTotal() throws Exception {
        // With the first exam's max_mark blank, the total maximum falls from 75 to 0, so no row's
        // maximum is counted. The obtained total stays at 38.5.
        startServer(data -> data.getJSONArray("exams").getJSONObject(0).put("max_mark", ""));
        FragmentActivity activity = studentMarks();
        assertEquals("", cell(activity, 0, 2));
        assertEquals("38.5", cell(activity, 3, 1));
        assertEquals("0", cell(activity, 3, 2));
    }

    @Test
    public void anExamWithoutMarksShowsTheServersMessage() throws Exception {
        FragmentActivity activity = studentMarks();
        // Exam index 1 has no marks, so the server's message fills tvEmpty.
        pickExam(activity, 1);
        TextView empty = (TextView) activity.findViewById(R.id.tvEmpty);
        assertTrue(visible(empty));
        assertEquals("No marks entered for Unit Test 2 yet", empty.getText().toString());
    }

    @Test
    public void offlineTheExamListComesFromTheCache() throws Exception {
        studentMarks();
        // The first visit loads the exam list; after going offline, a fresh fragment still lists
        // both exams.
        setOffline();
        FragmentActivity offline = openSecondActivity();
        ClassTestFragment marks = open(offline, new ClassTestFragment());
        Spinner exams = (Spinner) marks.getView().findViewById(R.id.spTerms);
        assertEquals(2, exams.getCount());
        assertEquals("Unit Test 2", exams.getItemAtPosition(1).toString());
    }

    @Test
    public void theGraphHasABarPerSubjectAsAShareOfTheMaximum() throws Exception {
        FragmentActivity activity = studentMarks();
        activity.findViewById(R.id.btReportCard).performClick();
        idle();
        GraphReportClassTest graph = (GraphReportClassTest) shown(activity);
        ListView bars = (ListView) graph.getView().findViewById(R.id.lvItems);
        waitFor(() -> bars.getCount() == 3);
        View english = bars.getAdapter().getView(0, null, bars);
        assertEquals("English  20/25", ((TextView) english.findViewById(R.id.tvSubject)).getText().toString());
        // Each bar is the mark as a percentage of its maximum: 20/25 gives 80, the absent mark
        // gives 0, and 18.5/25 gives 74.
        assertEquals(80, ((ProgressBar) english.findViewById(R.id.pbMark)).getProgress());
        assertEquals(0, ((ProgressBar) bars.getAdapter().getView(1, null, bars).findViewById(R.id.pbMark)).getProgress());
        assertEquals(74, ((ProgressBar) bars.getAdapter().getView(2, null, bars).findViewById(R.id.pbMark)).getProgress());
    }

    @Test
    public void aReusedMarkFieldIsCutToItsNewRowsMaximumOnly() throws Exception {
        Gson gson = new Gson();
        ArrayList<ClassTestData> rows = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"student_names\":\"Asha Rao\",\"marks\":\"\",\"max_marks\":\"25\"}", ClassTestData.class),
                gson.fromJson("{\"student_names\":\"Vikram Singh\",\"marks\":\"40\",\"max_marks\":\"50\"}", ClassTestData.class)));
        FragmentActivity activity = openSecondActivity();
        ClassTestMarkEntryAdapter adapter = new ClassTestMarkEntryAdapter(activity, rows);
        ViewGroup list = new LinearLayout(activity);
        // Row 0's view, scrolled away and shown again for row 1.
        EditText mark = (EditText) ((ViewGroup) adapter.getView(1, adapter.getView(0, null, list), list)).getChildAt(1);
        // Row 1's own mark replaces row 0's blank one in the reused field.
        assertEquals("40", mark.getText().toString());
        mark.setText("60");
        // 60 is cut to row 1's maximum of 50, not to the 25 of the row the view was first made
        // for, and it is shown as a decimal.
        assertEquals("50.0", mark.getText().toString());
    }

    @Test
    public void marksEnteredByStaffAreCutToTheMaximumAndShownToTheStudent() throws Exception {
        asStaff();
        FragmentActivity staff = openSecondActivity();
        MarkEntryList entry = open(staff, new MarkEntryList());
        ListView students = (ListView) entry.getView().findViewById(R.id.lvItems);
        waitFor(() -> students.getCount() == 2);
        ((Spinner) entry.getView().findViewById(R.id.spExams)).setSelection(1);
        // Waiting for the exam_id=2 request as well as the hidden loading view keeps the test from
        // reading rows loaded for the first exam.
        waitFor(() -> requests().contains("exam_id=2") && !visible(entry.getView().findViewById(R.id.loading)));
        // The adapter gives each mark field its row position as id.
        EditText asha = (EditText) ((ViewGroup) students.getChildAt(0)).getChildAt(1);
        asha.requestFocus();
        asha.setText("30");
        // 30 is above the maximum of 25, so the field holds 25.0 as soon as the text is set.
        assertEquals("25.0", asha.getText().toString());
        entry.getView().findViewById(R.id.btSubmit).performClick();
        waitForToast("Marks saved");

        FragmentActivity student = studentMarks();
        // The student's exam index 1 is the exam that staff picked, so its Mathematics row carries
        // the saved 25.0.
        pickExam(student, 1);
        assertEquals("Mathematics", cell(student, 0, 0));
        assertEquals("25.0", cell(student, 0, 1));
    }
}
