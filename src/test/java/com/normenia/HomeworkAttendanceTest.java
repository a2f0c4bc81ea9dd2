/*
 * Checks that homework and attendance entered by staff reach the student's screens, and how the
 * attendance spinners map stored values to positions. studentScreen signs in as the student, opens
 * a tile and waits for a non-empty list, so it is called only after the staff step has been saved.
 */
package com.normenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.garladex.futuristicschools.R;
import com.google.gson.Gson;
import com.normenia.adapter.MarkAttendanceAdapter;
import com.normenia.data.AttendanceData;
import com.normenia.global.MyFunctions;
import com.normenia.staff.AttendanceWelcomeScreen;
import com.normenia.staff.NewHomework;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeworkAttendanceTest extends School {

    /**
     * LocalDate.toString gives year-month-day, the form that myDateFormatter takes here, so this
     * matches what the screens show for today.
     */
    static final String TODAY = MyFunctions.myDateFormatter(LocalDate.now().toString());

    /** The list of the student's screen behind a menu tile, once loaded. */
    static ListView studentScreen(int tile) throws Exception {
        asStudent();
        FragmentActivity activity = openSecondActivity();
        activity.findViewById(tile).performClick();
        idle();
        ListView list = (ListView) shown(activity).getView().findViewById(R.id.lvItems);
        waitFor(() -> list.getCount() > 0);
        return list;
    }

    @Test
    public void homeworkSentByStaffIsShownToTheStudentAndABlankOneIsRefused() throws Exception {
        asStaff();
        NewHomework homework = open(openSecondActivity(), new NewHomework());
        View submit = homework.getView().findViewById(R.id.btSubmit);
        submit.performClick();
        // A blank homework is refused before any call: the toast shows and no addHomework.php
        // request is made.
        assertEquals("Please enter the homework", ShadowToast.getTextOfLatestToast());
        assertFalse(requests().contains("addHomework.php"));

        ((EditText) homework.getView().findViewById(R.id.etHomework)).setText("Maths: learn the 17 times table.");
        submit.performClick();
        waitForToast("Homework sent to 8 - A");

        ListView list = studentScreen(R.id.btHomeWork);
        View newest = list.getAdapter().getView(0, null, list);
        // The homework just sent is at row 0, so the list puts the newest first.
        assertEquals("Maths: learn the 17 times table.", FeesTest.text(newest, R.id.tvHomeWork));
        assertEquals("Date: " + TODAY, FeesTest.text(newest, R.id.tvDate));
    }

    @Test
    public void attendanceMarkedByStaffIsShownToTheStudent() throws Exception {
        asStaff();
        AttendanceWelcomeScreen screen = open(openSecondActivity(), new AttendanceWelcomeScreen());
        ListView students = (ListView) screen.getView().findViewById(R.id.lvItems);
        waitFor(() -> students.getCount() == 2);
        assertEquals("8 - A  " + TODAY, FeesTest.text(screen.getView(), R.id.tvClass));
        ((Spinner) students.getChildAt(0).findViewById(R.id.spFn)).setSelection(1);
        idle();
        screen.getView().findViewById(R.id.btSubmit).performClick();
        waitForToast("Attendance saved");

        ListView list = studentScreen(R.id.btAttendance);
        assertEquals(TODAY + "  FN: Absent  AN: Present", list.getItemAtPosition(0));
        // Today's new record is listed above the older one.
        assertEquals(MyFunctions.myDateFormatter("2026-12-15") + "  FN: Present  AN: Leave", list.getItemAtPosition(1));
    }

    @Test
    public void theAttendanceSpinnersMapValuesBothWays() throws Exception {
        AttendanceData student = new Gson().fromJson(
                "{\"stu_id\":\"101\",\"first_name\":\"Asha\",\"forenoon\":\"2\",\"afternoon\":\"0\"}", AttendanceData.class);
        FragmentActivity activity = openSecondActivity();
        MarkAttendanceAdapter adapter = new MarkAttendanceAdapter(activity, new ArrayList<>(Arrays.asList(student)));
        ListView list = new ListView(activity);
        View row = adapter.getView(0, null, list);
        Spinner forenoon = (Spinner) row.findViewById(R.id.spFn), afternoon = (Spinner) row.findViewById(R.id.spAn);
        assertEquals(2, forenoon.getSelectedItemPosition());
        assertEquals("Absent", afternoon.getSelectedItem());
        // Calling the listeners directly checks the mapping without relying on the spinner to fire
        // its own selection events.
        afternoon.getOnItemSelectedListener().onItemSelected(afternoon, null, 2, 2);
        forenoon.getOnItemSelectedListener().onItemSelected(forenoon, null, 0, 0);
        assertEquals("2", student.getAfternoon());
        // Value 2 sits at position 2 and value 0 shows at position 1. So picking position 2 stores
        // 2, and picking position 0 stores 1.
        assertEquals("1", student.getForenoon());
    }
}
