/*
 * Base class for the Robolectric tests. Before each test it starts the Python school server on a
 * fresh copy of stubs/school_data.json, and after each test it stops it. The server's error output
 * serves as the record of the calls it has had. Helpers store what a login leaves in shared
 * preferences, build SecondActivity, and return the fragment on top. Further helpers run the main
 * looper until a condition holds, because the server answers in real time while Robolectric's main
 * looper runs only when idled.
 */
package com.normenia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.normenia.global.MyFunctions;
import com.normenia.main.SecondActivity;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helper: a fresh school server stand-in for each test, signing in, and waiting on the main
 * looper for the server's answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class School {
    /**
     * The local port the server is started on, which the readiness check below connects to.
     */
    static final int PORT = 8089;
    Process server;
    File log;

    @Before
    public void startServer() throws Exception {
        // Runs before every test with no edit. A test that needs other data calls
        // startServer(Edit), which stops this server first.
        startServer(data -> { });
    }

    /** Restarts the stand-in on a copy of its data that edit has changed. */
    void startServer(Edit edit) throws Exception {
        stopServer();
        // The data file is read anew on each start, so an edit changes only this copy, which is
        // then written to a temp file.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File("stubs/school_data.json").toPath()), "UTF-8"));
        edit.apply(data);
        File copy = File.createTempFile("school", ".json");
        Files.write(copy.toPath(), data.toString().getBytes("UTF-8"));
        // Each start gets a new log, so requests() only covers calls to the current server. The
        // server's stdout is discarded.
        log = File.createTempFile("school", ".log");
        server = new ProcessBuilder("python3", "stubs/school_server.py", "" + PORT, copy.getPath())
                .redirectError(log).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Polls every 30 ms for up to ten seconds until a TCP connection succeeds, and otherwise
        // fails with "server did not start".
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            try (Socket s = new Socket("127.0.0.1", PORT)) {
                return;
            } catch (Exception e) {
                assertTrue("server did not start", System.currentTimeMillis() < end);
                Thread.sleep(30);
            }
        }
    }

    @After
    public void stopServer() throws Exception {
        // Croutons still queued are cancelled, so none carries over into the next test.
        Crouton.cancelAllCroutons();
        if (server != null) {
            server.destroy();
            // Waiting for the process to exit means its port is free before the next start.
            server.waitFor();
            server = null;
        }
    }

    /** The calls that the stand-in has had, e.g. "POST /Login.php". */
    String requests() {
        try {
            // Reads the whole log on each call, so contains and split checks see every call since
            // this server started.
            return new String(Files.readAllBytes(log.toPath()), "UTF-8");
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    interface Edit {
        void apply(JSONObject data) throws org.json.JSONException;
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores what a successful login stores for this user of the stand-in's data. */
    static void signIn(String userId, String userType, String name) {
        MyFunctions.setSharedPrefs(context(), "isLogin", 1);
        MyFunctions.setSharedPrefs(context(), "loginType", userType);
        MyFunctions.setSharedPrefs(context(), "from_user_type_id", userType);
        MyFunctions.setSharedPrefs(context(), "from_user_id", userId);
        MyFunctions.setSharedPrefs(context(), "user_id", userId);
        // Only user type "4" gets a selected student id, which is its own user id; any other type
        // gets an empty one.
        MyFunctions.setSharedPrefs(context(), "selected_student_id", userType.equals("4") ? userId : "");
        MyFunctions.setSharedPrefs(context(), "name", name);
        MyFunctions.setSharedPrefs(context(), "apiKey", "key-" + userId);
        MyFunctions.setSharedPrefs(context(), "AcademicId", "2026");
    }

    static void asStudent() {
        signIn("101", "4", "Asha Rao");
    }

    static void asStaff() {
        signIn("201", "3", "R. Kumar");
    }

    static FragmentActivity openSecondActivity() {
        return Robolectric.buildActivity(SecondActivity.class).setup().get();
    }

    /** Opens a screen as a menu tile does, and returns it. */
    static <T extends Fragment> T open(FragmentActivity activity, T fragment) {
        MyFunctions.openFragment(activity, fragment);
        idle();
        return fragment;
    }

    static Fragment shown(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Takes the last fragment in the manager's list as the one shown. It throws if no fragment
        // has been added.
        return fragments.get(fragments.size() - 1);
    }

    static void idle() {
        // Runs everything queued on the main looper now. Work posted from other threads is only
        // handled by a later call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Idles once before the first check, so work that is already queued counts. It then idles
        // every 20 ms until the condition holds or ten seconds pass.
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    /** Runs the main looper until the stand-in has logged a call, and a while after, so its answer is handled. */
    static void waitForAnswer(BooleanSupplier logged) throws InterruptedException {
        waitFor(logged);
        // The 300 ms pause gives the server time to send its answer after logging the call, and
        // the idle then handles that answer.
        Thread.sleep(300);
        idle();
    }

    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    static void setOffline() {
        // Clears the active network on the shadow ConnectivityManager, so getActiveNetworkInfo
        // returns null.
        shadowOf((android.net.ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }
}
