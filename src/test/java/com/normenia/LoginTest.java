/*
 * Drives the login screen through Robolectric against the local school server that School starts.
 * It checks three cases. A good login stores the student's ids and starts SecondActivity, which
 * greets the student by name. A blank field is stopped before any request is made. A rejected
 * password shows the server's message and leaves the user logged out.
 */
package com.normenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garladex.futuristicschools.R;
import com.normenia.global.MyFunctions;
import com.normenia.main.FirstActivity;
import com.normenia.main.SecondActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends School {

    /**
     * Builds a fresh FirstActivity, opens the login screen from its options menu, and runs the
     * looper so the login views exist before they are filled. The click only sends the request, so
     * callers must still wait for its outcome.
     */
    FirstActivity loginWith(String user, String password) {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        shadowOf(first).clickMenuItem(R.id.menu_login);
        idle();
        ((EditText) first.findViewById(R.id.etUserName)).setText(user);
        ((EditText) first.findViewById(R.id.etPassword)).setText(password);
        first.findViewById(R.id.btLogin).performClick();
        return first;
    }

    @Test
    public void goodLoginOpensTheStudentMenuWithTheName() throws Exception {
        FirstActivity first = loginWith("asha", "asha123");
        // SecondActivity is started only once the server's answer has been handled, so the looper
        // runs until an activity has been queued.
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", MyFunctions.getSharedPrefs(first, "selected_student_id", ""));
        assertEquals("2026", MyFunctions.getSharedPrefs(first, "AcademicId", ""));
        // The second activity is built from the captured intent, so the greeting shows what the
        // login passed on or stored.
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class, next).setup().get();
        assertEquals("Welcome, Asha Rao", ((TextView) second.findViewById(R.id.tvStudentName)).getText().toString());
    }

    @Test
    public void aBlankFieldShowsItsMessageAndSendsNothing() throws Exception {
        loginWith("asha", "");
        // The pause gives a request, if one had been sent, time to reach the server log before the
        // log is read.
        Thread.sleep(200);
        idle();
        assertEquals("Please enter user name and password", ShadowToast.getTextOfLatestToast());
        assertFalse(requests().contains("Login.php"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        FirstActivity first = loginWith("asha", "wrong");
        waitForToast("Invalid user name or password");
        // A rejected login must not mark the user as logged in.
        assertEquals(0, MyFunctions.getSharedPrefs(first, "isLogin", 0));
    }
}
