/*
 * Checks the student's fee screens and the row formatting of the fee report. schedules taps the
 * fees tile and returns the schedule list once it holds 4 rows. Tapping a row opens the breakdown,
 * which assertBreakdown reads row by row, before and after the activity is recreated. Other tests
 * cover answers that arrive after a screen is left, fee alerts from the server and from the cache,
 * a reply with a missing key, and Indian digit grouping.
 */
package com.normenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garladex.futuristicschools.R;
import com.google.gson.Gson;
import com.normenia.adapter.FeesReportAdapter;
import com.normenia.data.FeesReportData;
import com.normenia.main.SecondActivity;
import com.normenia.student.FeesRemainderMessages;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class FeesTest extends School {

    /**
     * Also used by the other test classes; the id must exist inside the given row, or the cast
     * fails.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static ListView schedules(FragmentActivity activity) throws Exception {
        activity.findViewById(R.id.btViewStudFees).performClick();
        // The list view does not exist until the fee fragment is added, so the null check comes
        // before the cast.
        waitFor(() -> activity.findViewById(R.id.lvFeesList) != null
                && ((ListView) activity.findViewById(R.id.lvFeesList)).getCount() == 4);
        return (ListView) activity.findViewById(R.id.lvFeesList);
    }

    @Test
    public void scheduleRowsAreColouredByStatus() throws Exception {
        asStudent();
        ListView list = schedules(openSecondActivity());
        // One colour per row, in schedule order; only row 1, the red one, is also checked for a
        // running animation.
        int[] colours = {R.color.green, R.color.red, R.color.blue, R.color.black};
        for (int i = 0; i < 4; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(context().getResources().getColor(colours[i]),
                    ((TextView) row.findViewById(R.id.tvStatus)).getCurrentTextColor());
            if (i == 1)
                assertNotNull("Overdue blinks", row.findViewById(R.id.tvStatus).getAnimation());
        }
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Term 1", text(first, R.id.tvTitle));
        assertEquals("Rs. 15000", text(first, R.id.tvAmount));
        // The amount carries the Rs. prefix with no decimals, while the payable date stays in
        // year-month-day form.
        assertEquals("2026-06-10", text(first, R.id.tvPayable));
    }

    static void assertBreakdown(FragmentActivity activity) throws Exception {
        waitFor(() -> activity.findViewById(R.id.detailsLayout) != null
                && ((LinearLayout) activity.findViewById(R.id.detailsLayout)).getChildCount() == 8);
        LinearLayout details = (LinearLayout) activity.findViewById(R.id.detailsLayout);
        // The components add up to the total: 12000.00 + 3000.00 = 15000.00. The concession
        // carries a minus sign and the fine a leading +. Payments are labelled with their date
        // and, in brackets, the method.
        String[][] rows = {{"Tuition", "12000.00"}, {"Library", "3000.00"}, {"Total Amount", "15000.00"},
                {"Sibling concession", "-1000.00"}, {"Fine Amount", "+ 200.00"}, {"2026-06-05 (Cash)", "10000.00"},
                {"2026-06-20 (Cheque)", "4000.00"}, {"Fine Amount", "+ 200.00"}};
        for (int i = 0; i < rows.length; i++) {
            ViewGroup row = (ViewGroup) details.getChildAt(i);
            assertEquals(Arrays.asList(rows[i]), Arrays.asList(((TextView) row.getChildAt(0)).getText().toString(),
                    ((TextView) row.getChildAt(1)).getText().toString()));
        }
    }

    @Test
    public void theBreakdownShowsComponentsTotalConcessionFineAndPaymentsAlsoWhenRecreated() throws Exception {
        asStudent();
        ActivityController<SecondActivity> controller = Robolectric.buildActivity(SecondActivity.class).setup();
        // Going through the controller keeps a handle that recreate can act on.
        schedules(controller.get()).performItemClick(null, 0, 0);
        assertBreakdown(controller.get());
        // As after a rotation: the restored screen shows the same schedule.
        controller.recreate();
        // controller.get() is read again because recreate swaps in a new activity instance.
        assertBreakdown(controller.get());
    }

    /** Opens the screen that the last tap committed, and leaves it before the server's answer comes. */
    void leaveBeforeTheAnswer(FragmentActivity activity, String call) throws Exception {
        // Commits the fragment that the tap queued, so the Back press removes that screen rather
        // than acting before the screen is on.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.onBackPressed();
        // Waits until the request log holds the call, so its answer arrives only after the screen
        // is gone.
        waitForAnswer(() -> requests().contains(call));
    }

    @Test
    public void anAnswerThatComesAfterTheFeeScreenIsLeftIsDropped() throws Exception {
        asStudent();
        FragmentActivity activity = openSecondActivity();
        activity.findViewById(R.id.btViewStudFees).performClick();
        leaveBeforeTheAnswer(activity, "getPaymentSchedule.php");
        schedules(activity).performItemClick(null, 0, 0);
        leaveBeforeTheAnswer(activity, "getPaymentScheduleDetails.php");
        // Both late answers have come, and the schedule list shown again must still hold its 4
        // rows.
        waitFor(() -> ((ListView) activity.findViewById(R.id.lvFeesList)).getCount() == 4);
    }

    @Test
    public void feeAlertsComeFromTheServerAndOfflineFromTheCache() throws Exception {
        asStudent();
        FragmentActivity activity = openSecondActivity();
        FeesRemainderMessages alerts = open(activity, new FeesRemainderMessages());
        ListView list = (ListView) alerts.getView().findViewById(R.id.lvFeeMsgList);
        waitFor(() -> list.getCount() == 2);
        // Each alert item is the fee title with its term in brackets, a line break, then the
        // message.
        assertEquals("Tuition(Term 2)\nTerm 2 fee is overdue; please pay with the fine.", list.getItemAtPosition(0));

        stopServer();
        // With the server stopped and the app offline, the new fragment's rows can only come from
        // what the first load stored.
        setOffline();
        FeesRemainderMessages offline = open(openSecondActivity(), new FeesRemainderMessages());
        ListView cached = (ListView) offline.getView().findViewById(R.id.lvFeeMsgList);
        assertEquals(2, cached.getCount());
        assertEquals("Tuition(Term 3)\nTerm 3 fee is due on 10 January.", cached.getItemAtPosition(1));
    }

    @Test
    public void aFeeAlertsReplyThatLacksAKeyEndsWithAnEmptyList() throws Exception {
        // Removing message from every alert leaves each item lacking a key.
        startServer(data -> {
            for (int i = 0; i < data.getJSONArray("fee_alerts").length(); i++)
                data.getJSONArray("fee_alerts").getJSONObject(i).remove("message");
        });
        asStudent();
        FeesRemainderMessages alerts = open(openSecondActivity(), new FeesRemainderMessages());
        waitFor(() -> !visible(alerts.getView().findViewById(R.id.loading)));
        // Once loading ends, the list is empty rather than partly filled.
        assertEquals(0, ((ListView) alerts.getView().findViewById(R.id.lvFeeMsgList)).getCount());
    }

    @Test
    public void feeReportAmountsUseIndianGrouping() throws Exception {
        FeesReportData data = new Gson().fromJson("{\"class_name\":\"8 - A\",\"strength\":\"40\",\"assessed\":\"123\","
                + "\"collected\":\"1234567\",\"pending\":\"123456789.50\",\"overdue\":\"1000\"}", FeesReportData.class);
        FragmentActivity activity = openSecondActivity();
        FeesReportAdapter adapter = new FeesReportAdapter(activity, new ArrayList<>(Arrays.asList(data)));
        View row = adapter.getView(0, null, new LinearLayout(activity));
        assertEquals("8 - A(40)", text(row, R.id.tvClassName));
        assertEquals("Assessed: 123", text(row, R.id.tvStrength));
        // Indian grouping puts a comma before the last three digits and then between every two
        // digits before that: 1234567 becomes 12,34,567, and 123456789.50 becomes 12,34,56,789.50
        // with its decimals kept. 123 gets no comma.
        assertEquals("Collected: 12,34,567", text(row, R.id.tvPresent));
        assertEquals("Pending: 12,34,56,789.50", text(row, R.id.tvAbsent));
        assertEquals("Overdue: 1,000", text(row, R.id.tvLeave));
    }
}
