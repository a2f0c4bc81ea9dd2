/*
 * Checks the simple list screens behind the menu tiles, their empty and offline texts, the video
 * link and logout. tile opens a fresh activity, taps a tile and waits until the list has rows or
 * the empty text shows. It keeps that activity in a field for tests that inspect what it started.
 */
package com.normenia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garladex.futuristicschools.R;
import com.normenia.global.MyFunctions;
import com.normenia.main.FirstActivity;

import org.junit.Test;

public class ListsTest extends School {

    FragmentActivity activity;

    /** Opens a menu tile's screen and waits for it to load. */
    ListView tile(int id) throws Exception {
        activity = openSecondActivity();
        activity.findViewById(id).performClick();
        idle();
        View screen = shown(activity).getView();
        ListView list = (ListView) screen.findViewById(R.id.lvItems);
        waitFor(() -> list.getCount() > 0 || visible(screen.findViewById(R.id.tvEmpty)));
        return list;
    }

    static String empty(ListView list) {
        // The empty text is found through the list's parent, so it must sit beside the list in the
        // layout.
        return ((TextView) ((View) list.getParent()).findViewById(R.id.tvEmpty)).getText().toString();
    }

    @Test
    public void assessmentMarksShowMarkOverMaximumOrTheBareMark() throws Exception {
        asStudent();
        ListView marks = tile(R.id.btMark);
        assertEquals(3, marks.getCount());
        // A mark without a maximum is shown bare; a mark with one is shown as mark/max.
        assertEquals("A", FeesTest.text(marks.getAdapter().getView(0, null, marks), R.id.tvMark));
        assertEquals("18/20", FeesTest.text(marks.getAdapter().getView(1, null, marks), R.id.tvMark));
    }

    @Test
    public void aListLoadsFromTheServer() throws Exception {
        asStaff();
        ListView holidays = tile(R.id.btHolidayList);
        assertEquals(3, holidays.getCount());
        assertEquals("25 Dec 2026  Christmas", holidays.getItemAtPosition(0));
        // For staff, the same tile lists students with their class instead of marks.
        ListView students = tile(R.id.btMark);
        assertEquals(2, students.getCount());
        assertEquals("Vikram Singh  8 - A", students.getItemAtPosition(1));
    }

    @Test
    public void noItemsSaysSoAndNoServerAlerts() throws Exception {
        // This sign-in has no bus positions, so the list's own empty text shows.
        signIn("301", "2", "L. Menon");
        ListView bus = tile(R.id.btBusTracker);
        assertEquals(0, bus.getCount());
        assertEquals("Bus positions not available", empty(bus));
        stopServer();
        ListView calendar = tile(R.id.btViewCalendar);
        // With the server stopped, the empty view carries the contact error instead, spelled as
        // the app spells it.
        assertEquals("Could't Contact the Sever", empty(calendar));
    }

    @Test
    public void aVideoRowOpensItsLink() throws Exception {
        asStudent();
        ListView videos = tile(R.id.btVideo);
        // A null view still runs the click handler, which starts an ACTION_VIEW intent for row 1's
        // link.
        videos.performItemClick(null, 1, 1);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://videos.example/school-tour", link.getDataString());
    }

    @Test
    public void logoutClearsTheLoginAndReturnsToTheBoard() throws Exception {
        asStudent();
        FragmentActivity menu = openSecondActivity();
        menu.findViewById(R.id.btSettings).performClick();
        idle();
        assertEquals("Asha Rao", ((TextView) menu.findViewById(R.id.tvName)).getText().toString());
        menu.findViewById(R.id.btLogout).performClick();
        // The defaults 1 and x differ from the expected values, so these checks pass only if
        // logout wrote 0 and an empty id.
        assertEquals(0, MyFunctions.getSharedPrefs(menu, "isLogin", 1));
        assertEquals("", MyFunctions.getSharedPrefs(menu, "from_user_id", "x"));
        assertEquals(FirstActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
