package com.normenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.garladex.futuristicschools.R;
import com.normenia.main.FirstActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start (README): FirstActivity under Robolectric against the running school server
 * stand-in, optionally logged in, then the given steps. It prints the texts that each screen shows
 * and writes a PNG of it to target/app-start/. Not a test: it asserts nothing, and the build's
 * test run leaves it out.
 *
 * Steps, comma-separated: click:ID (a view by its id name or number), row:N (row N of the list on screen),
 * type:ID=TEXT, pick:ID=N (entry N of a spinner), menu:ID (an options-menu item), back (the Back key).
 * An activity of the app's own that a step starts is gone on in; any other is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    Activity activity;
    int shot;

    @Test
    public void start() throws Exception {
        activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        settle();
        String user = System.getProperty("user", "");
        if (!user.isEmpty()) {
            shadowOf(activity).clickMenuItem(R.id.menu_login);
            settle();
            step("type:etUserName=" + user);
            step("type:etPassword=" + System.getProperty("password", ""));
            step("click:btLogin");
        }
        show("start");
        for (String step : System.getProperty("steps", "").split(",")) {
            if (!step.trim().isEmpty()) {
                step(step.trim());
                show(step.trim());
            }
        }
    }

    void step(String step) throws Exception {
        String[] parts = step.split(":", 2);
        String target = parts.length > 1 ? parts[1].split("=", 2)[0] : "";
        String value = parts.length > 1 && parts[1].contains("=") ? parts[1].split("=", 2)[1] : "";
        // A number is a view's own id, as a mark field's row number.
        int id = target.matches("\\d+") ? Integer.parseInt(target)
                : activity.getResources().getIdentifier(target, "id", activity.getPackageName());
        View view = activity.findViewById(id);
        switch (parts[0]) {
            case "click":
                view.performClick();
                break;
            case "type":
                view.requestFocus();
                ((EditText) view).setText(value);
                break;
            case "pick":
                ((Spinner) view).setSelection(Integer.parseInt(value));
                break;
            case "row":
                AbsListView list = visibleList(activity.getWindow().getDecorView());
                int row = Integer.parseInt(target);
                list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
                break;
            case "menu":
                shadowOf(activity).clickMenuItem(id);
                break;
            case "back":
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            default:
                System.out.println("unknown step " + step);
        }
        settle();
        follow();
    }

    /** Goes on in the activity that the last step started, if it is the app's own; else prints its intent. */
    void follow() throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).clearNextStartedActivities();
        if (next == null)
            return;
        if (next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName())) {
            System.out.println("opened: " + next.getComponent().getShortClassName());
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            settle();
            follow();
            return;
        }
        Intent shown = next.hasExtra(Intent.EXTRA_INTENT) ? (Intent) next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
        StringBuilder out = new StringBuilder("started: " + shown.getAction()
                + (shown.getData() != null ? " " + shown.getDataString() : ""));
        if (shown.getExtras() != null) {
            for (String key : shown.getExtras().keySet()) {
                Object value = shown.getExtras().get(key);
                out.append(" / ").append(key).append('=')
                        .append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
            }
        }
        System.out.println(out);
    }

    /** Lets the screen take the server's answers, and the main looper's clock run on, 2 s in all. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AbsListView visibleList(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (view instanceof AbsListView && view.isShown())
            return (AbsListView) view;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                AbsListView list = visibleList(((ViewGroup) view).getChildAt(i));
                if (list != null)
                    return list;
            }
        }
        return null;
    }

    static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append("  ").append(((TextView) view).getText().toString().replace("\n", " / ")).append('\n');
        if (view instanceof Spinner && ((Spinner) view).getSelectedItem() != null)
            out.append("  [").append(((Spinner) view).getSelectedItem()).append("]\n");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    void show(String label) {
        StringBuilder out = new StringBuilder("== " + label + " (" + activity.getClass().getSimpleName() + ": "
                + activity.getTitle() + ")\n");
        texts(activity.getWindow().getDecorView(), out);
        if (ShadowToast.getTextOfLatestToast() != null)
            out.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        System.out.print(out);
        View decor = activity.getWindow().getDecorView();
        File png = new File("target/app-start/" + (++shot) + ".png");
        try {
            png.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream file = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
            }
            System.out.println("  picture: " + png.getPath());
        } catch (Exception | LinkageError e) {
            System.out.println("  no picture: " + e);
        }
    }
}
