/*
 * Checks the student and staff menus that SecondActivity shows. These cover the greeting, the
 * badges filled from shared-preference counters, and the banner slider. They also cover the back
 * key, the tiles that open fragments and reset their counters, a pending notification that opens
 * its screen by itself, and the link tile with and without a link from the server. Each test signs
 * in through School's helpers and sets counters before the activity is built, so its setup reads
 * them. It then clicks and waits on the main looper for the server's answers.
 */
package com.normenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.garladex.futuristicschools.R;
import com.normenia.global.MyFunctions;
import com.normenia.main.FirstActivity;
import com.normenia.staff.MarkEntryList;
import com.normenia.student.Competititons;
import com.normenia.student.MarkListSubjects;
import com.normenia.student.ViewHomeWorkFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends School {

    /**
     * Reads a TextView's text by view id.
     */
    static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The slider wraps its pages in an InfinitePagerAdapter, so the banner count is taken from
     * getRealCount on the adapter of the library's own pager view.
     */
    static int slides(FragmentActivity activity) {
        SliderLayout slider = (SliderLayout) activity.findViewById(R.id.mDemoSlider);
        ViewPagerEx pager = (ViewPagerEx) slider.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        return ((InfinitePagerAdapter) pager.getAdapter()).getRealCount();
    }

    @Test
    public void studentMenuShowsNameBadgesSlidesAndOpensATileResettingItsCounter() throws Exception {
        asStudent();
        // The counter is set before the activity is built because the badge is filled during
        // setup. A stored 3 shows as " 3 ", with the spaces the menu adds.
        MyFunctions.setSharedPrefs(context(), "homework", 3);
        // As a phone is after a tap: the back key must still reach StudentMenu.onKey.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        FragmentActivity menu = openSecondActivity();
        assertEquals("Welcome, Asha Rao", text(menu, R.id.tvStudentName));
        assertEquals(" 3 ", text(menu, R.id.tvHomeworkNotif));
        assertTrue(visible(menu.findViewById(R.id.tvHomeworkNotif)));
        assertFalse(visible(menu.findViewById(R.id.tvFeesNotif)));
        // Three banners, two of them titled "Annual Day": one slide per title.
        waitFor(() -> slides(menu) == 2);
        // The back key on the menu starts FirstActivity, which the next line reads from the
        // started intent.
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(FirstActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.findViewById(R.id.btHomeWork).performClick();
        idle();
        assertTrue(shown(menu) instanceof ViewHomeWorkFragment);
        // Opening the homework tile resets its stored counter to 0. The default of -1 makes a
        // missing key fail the check.
        assertEquals(0, MyFunctions.getSharedPrefs(menu, "homework", -1));
    }

    @Test
    public void aPendingNotificationOpensItsScreenOnce() throws Exception {
        asStudent();
        // notifType names the screen to open. Here it leads to MarkListSubjects, after which both
        // notifType and its counter are cleared, so the screen opens only once. The default "x"
        // shows that an empty string was stored.
        MyFunctions.setSharedPrefs(context(), "notifType", "assesment");
        MyFunctions.setSharedPrefs(context(), "assesment", 2);
        FragmentActivity menu = openSecondActivity();
        idle();
        assertTrue(shown(menu) instanceof MarkListSubjects);
        assertEquals("", MyFunctions.getSharedPrefs(menu, "notifType", "x"));
        assertEquals(0, MyFunctions.getSharedPrefs(menu, "assesment", -1));
    }

    @Test
    public void staffMenuShowsItsNameAndOpensCompetitionsAndClassReport() throws Exception {
        asStaff();
        MyFunctions.setSharedPrefs(context(), "competition", 1);
        FragmentActivity menu = openSecondActivity();
        assertEquals("Welcome, R. Kumar", text(menu, R.id.tvStaffName));
        assertEquals(" 1 ", text(menu, R.id.tvCompetitionNotif));
        waitFor(() -> slides(menu) == 2);
        menu.findViewById(R.id.btCopmpetiton).performClick();
        idle();
        assertTrue(shown(menu) instanceof Competititons);
        assertEquals(0, MyFunctions.getSharedPrefs(menu, "competition", -1));
        // Popping the competitions fragment brings the menu back, so the class report tile can be
        // clicked.
        menu.getSupportFragmentManager().popBackStackImmediate();
        menu.findViewById(R.id.llClassReport).performClick();
        idle();
        assertTrue(shown(menu) instanceof MarkEntryList);
    }

    @Test
    public void theFacebookTileOpensTheSchoolsLinkOrSaysThereIsNone() throws Exception {
        asStudent();
        FragmentActivity menu = openSecondActivity();
        // Tapped until the school's link has come.
        waitFor(() -> menu.findViewById(R.id.btFacebook).performClick() && shadowOf(menu).peekNextStartedActivity() != null);
        Intent link = shadowOf(menu).getNextStartedActivity();
        assertEquals("https://www.facebook.example/brightfield.academy", link.getDataString());

        // Restarts the server with an empty link for the school, so the staff menu has no link to
        // open.
        startServer(data -> data.optJSONObject("school").put("facebook_url", ""));
        asStaff();
        FragmentActivity staff = openSecondActivity();
        // waitForAnswer also pauses after the request is logged, so the empty answer is handled
        // before the tile is tapped and the toast is read.
        waitForAnswer(() -> requests().contains("getSchoolFbUrl.php"));
        staff.findViewById(R.id.llFacebook).performClick();
        assertEquals("Facebook Link not available", ShadowToast.getTextOfLatestToast());
    }
}
