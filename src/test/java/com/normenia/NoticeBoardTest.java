/*
 * Tests the notice board that FirstActivity shows first. The board loads pages of ten as the list
 * scrolls and reloads from the first page when shown again. It drops an answer that arrives after
 * the board is left, filters by notice type, shows a cached first page offline, opens details on a
 * tap, adds a notice, and hides the login item once logged in. NewsEventsFragment.onScroll is
 * called directly, with first visible row, visible count and total, to ask for the next page. The
 * looper then runs until the list reaches the expected count.
 */
package com.normenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garladex.futuristicschools.R;
import com.normenia.data.NoticeBoardData;
import com.normenia.main.AboutUs;
import com.normenia.main.FirstActivity;
import com.normenia.news.NewsEventsFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NoticeBoardTest extends School {

    /**
     * Builds FirstActivity and waits until the first page has filled the list; waitFor fails the
     * test after ten seconds.
     */
    static FirstActivity board() throws Exception {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        waitFor(() -> list(first).getCount() > 0);
        return first;
    }

    static ListView list(FragmentActivity activity) {
        return (ListView) activity.findViewById(R.id.lvNewsEvents);
    }

    static String title(FragmentActivity activity, int row) {
        // The adapter's items are NoticeBoardData, so a row's title comes from the data, not from
        // a row view.
        return ((NoticeBoardData) list(activity).getAdapter().getItem(row)).getVboardTitle();
    }

    @Test
    public void theBoardLoadsTenNewestNoticesThenTheNextPageOnScrolling() throws Exception {
        FirstActivity first = board();
        assertEquals(10, list(first).getCount());
        assertEquals("Winter timings", title(first, 0));
        // getView with no view to reuse builds row 0 directly, so its formatted date can be read
        // without any layout pass.
        View row = list(first).getAdapter().getView(0, null, list(first));
        assertEquals("25 Oct 2026 11:24 AM", ((TextView) row.findViewById(R.id.tvDate)).getText().toString());

        NewsEventsFragment fragment = (NewsEventsFragment) shown(first);
        // First visible 3 plus 6 visible ends one row short of the total of 10, the same position
        // the loop in the next test uses, and this asks for the next page. The server holds two
        // more notices, so the list grows to 12.
        fragment.onScroll(list(first), 3, 6, 10);
        waitFor(() -> list(first).getCount() == 12);
        assertEquals("School reopens", title(first, 11));
        assertTrue(requests().contains("POST /NewsFeedsList.php"));
    }

    @Test
    public void everyPageLoadsOnScrollingAndAgainOnTheBoardShownAnew() throws Exception {
        // Appends copies of the first notice with ids 13 to 45, so there are enough notices for
        // the pages after 10, 20 and 30 rows that the loop below asks for.
        startServer(data -> {
            JSONArray notices = data.getJSONArray("notices");
            for (int id = 13; id <= 45; id++)
                notices.put(new JSONObject(notices.getJSONObject(0).toString()).put("id", "" + id));
        });
        FirstActivity first = board();
        for (int rows = 10; rows <= 30; rows += 10) {
            // A copy that the lambda can capture, since rows changes on each pass.
            int shown = rows;
            ((NewsEventsFragment) shown(first)).onScroll(list(first), rows - 7, 6, rows);
            waitFor(() -> list(first).getCount() == shown + 10);
        }
        // Going to login and back shows the board anew. It must reload only one page of ten, and
        // the next scroll must fetch page two again rather than continue from 40.
        shadowOf(first).clickMenuItem(R.id.menu_login);
        first.getSupportFragmentManager().executePendingTransactions();
        first.onBackPressed();
        waitFor(() -> list(first).getCount() == 10);
        ((NewsEventsFragment) shown(first)).onScroll(list(first), 3, 6, 10);
        waitFor(() -> list(first).getCount() == 20);
    }

    @Test
    public void anAnswerThatComesAfterTheBoardIsLeftIsDropped() throws Exception {
        FirstActivity first = board();
        shadowOf(first).clickMenuItem(R.id.menu_login);
        first.getSupportFragmentManager().executePendingTransactions();
        // Back on the board, which asks again, and off to the login before the answer comes.
        first.onBackPressed();
        shadowOf(first).clickMenuItem(R.id.menu_login);
        first.getSupportFragmentManager().executePendingTransactions();
        // Splitting on the name into three pieces means two logged calls: the first load and the
        // reload when the board was shown again. The pause then lets that answer arrive while the
        // login is shown.
        waitForAnswer(() -> requests().split("NewsFeedsList.php").length == 3);
        first.onBackPressed();
        // The board shown now must hold one page of ten, so the answer that arrived while it was
        // left has not been appended.
        waitFor(() -> list(first).getCount() == 10);
    }

    @Test
    public void managementFiltersByTypeAndAllRestoresEveryNotice() throws Exception {
        signIn("301", "2", "L. Menon");
        FirstActivity first = board();
        // A user of type 2 is expected to see the add-notice button.
        assertTrue(visible(first.findViewById(R.id.btAddNewNotice)));
        Spinner types = (Spinner) first.findViewById(R.id.spNoticeTypes);
        // Position 3 of the types spinner matches four notices in the server data. Position 0
        // brings back the full page of ten.
        types.setSelection(3);
        idle();
        assertEquals(4, list(first).getCount());
        assertEquals("Annual Day rehearsals", title(first, 0));
        types.setSelection(0);
        idle();
        assertEquals(10, list(first).getCount());
    }

    @Test
    public void offlineTheCachedFirstPageIsShown() throws Exception {
        board();
        // The board above has already cached its first page. With the server stopped and no active
        // network, the new activity has only that cache.
        stopServer();
        setOffline();
        FirstActivity offline = Robolectric.buildActivity(FirstActivity.class).setup().get();
        idle();
        assertEquals(10, list(offline).getCount());
        assertEquals("Winter timings", title(offline, 0));
    }

    @Test
    public void aTappedRowShowsItsDetails() throws Exception {
        FirstActivity first = board();
        // A click at position 1 runs the list's item listener for the second notice. The details
        // fragment then becomes the shown one, whose date is not formatted like the rows' dates.
        list(first).performItemClick(null, 1, 1);
        idle();
        View details = shown(first).getView();
        assertEquals("Annual Day rehearsals", ((TextView) details.findViewById(R.id.tvHeading)).getText().toString());
        assertEquals("Details of annual day rehearsals....", ((TextView) details.findViewById(R.id.tvDescription)).getText().toString());
        assertEquals("2026-09-23 10:17:00", ((TextView) details.findViewById(R.id.tvDate)).getText().toString());
    }

    @Test
    public void aNewNoticeNeedsATitleAndThenShowsOnTheBoard() throws Exception {
        signIn("301", "2", "L. Menon");
        FragmentActivity second = openSecondActivity();
        second.findViewById(R.id.btNoticeBoard).performClick();
        waitFor(() -> list(second) != null && list(second).getCount() == 10);
        second.findViewById(R.id.btAddNewNotice).performClick();
        idle();
        // Submitting with an empty title shows a toast and must log no AddNotice.php call.
        second.findViewById(R.id.btSubmit).performClick();
        assertEquals("Please enter the title", ShadowToast.getTextOfLatestToast());
        assertFalse(requests().contains("AddNotice.php"));

        ((EditText) second.findViewById(R.id.etTitle)).setText("Exam results");
        ((EditText) second.findViewById(R.id.etDescription)).setText("Results are on the notice board.");
        ((Spinner) second.findViewById(R.id.spNoticeType)).setSelection(1);
        second.findViewById(R.id.btSubmit).performClick();
        // The board still holds ten rows with the new notice first, so it has reloaded its first
        // page rather than appended. Spinner position 1 gives the type name "Exam".
        waitFor(() -> list(second).getCount() == 10 && title(second, 0).equals("Exam results"));
        assertEquals("Exam", ((NoticeBoardData) list(second).getAdapter().getItem(0)).getNoticeTypeName());
    }

    @Test
    public void loginIsHiddenOnceLoggedInAndAboutUsOpens() throws Exception {
        FirstActivity guest = board();
        // For a guest the options menu shows the login item. After asStudent stores isLogin, a
        // newly built board hides it.
        assertTrue(shadowOf(guest).getOptionsMenu().findItem(R.id.menu_login).isVisible());
        shadowOf(guest).clickMenuItem(R.id.menu_aboutUs);
        assertEquals(AboutUs.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        asStudent();
        FirstActivity member = board();
        assertFalse(shadowOf(member).getOptionsMenu().findItem(R.id.menu_login).isVisible());
    }
}
