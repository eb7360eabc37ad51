package com.tortenex.gamecenter;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.util.AppPreferences;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import server.ApiServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app's screens in tests as a user would: launch, tap, follow the screen a tap starts, read the texts. */
public final class Screens {

    private Screens() {
    }

    /**
     * The API stand-in on the port of the app's address setting. A new test's app starts with fresh preferences, and with
     * ButterKnife's click debouncing (static) open, a new EventBus and no level request in flight, whatever the test
     * before it left.
     */
    public static ApiServer server() throws Exception {
        // These statics outlive a single test. Nulling the singleton makes the next getInstance
        // build fresh preferences.
        Field preferences = AppPreferences.class.getDeclaredField("instance");
        preferences.setAccessible(true);
        preferences.set(null, null);
        // ButterKnife turns debouncing off after a click and back on from a posted runnable. A
        // test that ends before that runnable runs would leave every later click ignored.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // Nulling the default bus drops the subscribers that earlier tests' activities registered.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field levelLoading = App.class.getDeclaredField("isLevelLoading");
        levelLoading.setAccessible(true);
        levelLoading.set(null, false);
        return new ApiServer().start(RuntimeEnvironment.getApplication());
    }

    /** Launches the screen {@code intent} names; the user allows the permissions the app asks for. */
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        // Granted before the activity is built, so a screen that checks these permissions while it
        // is created finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Resolving through the package manager lets implicit intents launch the activity the
        // manifest declares. The assertion turns an unresolvable intent into a readable failure.
        ComponentName component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        assertNotNull("no activity for " + intent, component);
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        @SuppressWarnings("unchecked")
        T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
        // Gives requests made during creation time to answer before the caller reads the screen.
        settle(1000);
        return activity;
    }

    public static <T extends Activity> T launch(Class<T> type) throws Exception {
        return launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Launches the screen that {@code from} started last. */
    public static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), next);
        return launch(next);
    }

    /** Taps the view with {@code id} on {@code activity}'s screen and lets the app answer. */
    public static void tap(Activity activity, int id) throws InterruptedException {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        settle(500);
    }

    /** Lays out every list on the screen at a tall size, so that all its rows exist (a phone would scroll to them). */
    public static void layout(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView) {
            // Lists build rows only for their height, so an exact 1080 x 4000 size makes more rows
            // exist. With rows 200 px high, 20 rows get built.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 4000);
        }
        if (view instanceof ViewGroup) {
            // The recursion continues below lists, so nested lists are laid out too.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layout(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Runs the main looper for {@code millis} of real time, so that answers from the network are delivered. */
    public static void settle(long millis) throws InterruptedException {
        // Network answers come from other threads, so this waits in wall-clock time. Each pass
        // moves the looper clock 100 ms and sleeps 20 ms, so 1000 ms takes up to about 50 passes
        // and moves scheduled time up to about 5 s.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Taps the visible view showing {@code text} under {@code root} (e.g. a dialog's button). */
    public static void tapText(View root, String text) throws InterruptedException {
        View view = withText(root, text);
        assertNotNull("nothing shows " + text, view);
        view.performClick();
        settle(500);
    }

    private static View withText(View view, String text) {
        // The search is depth-first and matches the whole text exactly; the first match wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the latest toast, plain or the app's own toast view (util.ToastHelper). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast without a custom view gives its text only through the shadow. The app's own
        // toast keeps its text in tv_toast.
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /**
     * The search is depth-first and the root itself counts. It returns null when no view has the
     * type.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts that the visible views of the screen show, a line each. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    public static void texts(View view, StringBuilder out) {
        // A view that is not VISIBLE hides its whole subtree. Empty texts are skipped, so each
        // line holds something.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
