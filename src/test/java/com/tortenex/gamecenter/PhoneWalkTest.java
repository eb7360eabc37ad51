/*
 * A Robolectric walk from the splash screen into the app that taps each control on the way and
 * asserts that a tap can reach it. The test method drives the screens through the Screens helper
 * and uses open, touch and check for each step. touch taps a control only after reachable finds
 * its centre on screen and unblocked, using centre and taker. check walks a whole screen and runs
 * reachable on every visible view with a click listener, except those scrolledAway finds out of
 * sight. shown looks views up by id while skipping hidden branches.
 */
package com.tortenex.gamecenter;

import android.app.Activity;
import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.tortenex.gamecenter.view.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The way in from the start on a phone of 360 by 740 dp, by touch: the guide, the four tabs, sign-in, search, recharge,
 * the game lists, a game's page and the customer-service dialog. Every control that a screen on the way listens to has a
 * size, lies on the screen (or in a list that scrolls to it) and takes the touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest {

    @Test
    public void everyControlOnTheWayInTakesATouch() throws Exception {
        // The finally block stops this server even when an assertion or touch fails partway.
        ApiServer server = Screens.server();
        try {
            Activity guide = Screens.follow(Screens.launch(SplashActivity.class));
            ViewPager pager = Screens.find(guide.getWindow().getDecorView(), ViewPager.class);
            // The false argument jumps straight to the last guide page with no smooth-scroll
            // animation.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            Screens.settle(200);
            // A pager can keep neighbouring pages laid out, so only the page whose left edge
            // equals the pager's scroll offset, the one in view, is tapped.
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) touch("guide", pager.getChildAt(i));
            }
            Activity main = Screens.follow(guide);
            check("home", main.getWindow().getDecorView());
            touch("home", shown(main, R.id.connect_to));
            // The tap on connect_to opens a dialog. It is checked from its own window, then
            // dismissed so later touches reach the main window again.
            check("customer service", ShadowDialog.getLatestDialog().getWindow().getDecorView());
            ShadowDialog.getLatestDialog().dismiss();
            open(main, "home", R.id.search_text_view);
            open(main, "home", R.id.recharge_btn);
            RecyclerView games = (RecyclerView) shown(main, R.id.list_view);
            View newGame = shown(main, R.id.layout_content_left);
            while (newGame.getParent() != games) newGame = (View) newGame.getParent();
            // Scrolling by that row's top brings it to the list's top edge: a row at top 900 px
            // moves to 0 before it is tapped.
            games.scrollBy(0, newGame.getTop());
            Screens.settle(200);
            open(main, "home", R.id.layout_content_left);
            // Tabs switch inside the same activity, so each new tab is checked through main's own
            // decor view.
            touch("tabs", shown(main, R.id.find_game_page));
            check("find games", main.getWindow().getDecorView());
            open(main, "find games", R.id.discount_btn);
            touch("tabs", shown(main, R.id.topic_page));
            check("topics", main.getWindow().getDecorView());
            touch("tabs", shown(main, R.id.mine_page));
            check("mine", main.getWindow().getDecorView());
            open(main, "mine", R.id.user_nick);
        } finally {
            server.stop();
        }
    }

    /** Touches the control {@code id} on {@code from} and checks the screen it opens. */
    private static void open(Activity from, String screen, int id) throws Exception {
        touch(screen, shown(from, id));
        // Screens.follow(from) supplies the activity that the tap led to, and that activity's
        // whole window is then checked.
        Activity next = Screens.follow(from);
        check(next.getClass().getSimpleName(), next.getWindow().getDecorView());
    }

    /** The view with {@code id} that shows on the screen (a hidden tab holds the same ids). */
    private static View shown(Activity activity, int id) {
        View view = shown(activity.getWindow().getDecorView(), id);
        assertNotNull("nothing shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), view);
        return view;
    }

    /**
     * Depth-first in child order, returning the first match. Any view not VISIBLE prunes its whole
     * subtree, so a hidden tab's copies of an id are never returned.
     */
    private static View shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger's tap at the centre of {@code view}, which must be the control that takes it. */
    private static void touch(String screen, View view) throws InterruptedException {
        int[] centre = reachable(screen, view);
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        // Both events go to the root view, so normal dispatch routes them as it would a real
        // finger. UP follows DOWN 50 ms later at the same point.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, centre[0], centre[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, centre[0], centre[1], 0));
        Screens.settle(1000);
    }

    /** Where a finger touches {@code view}; fails when it has no size, lies off the screen or under another control. */
    private static int[] reachable(String screen, View view) {
        // Views with an id are named by their resource entry and the rest by class, so failures
        // point at the control.
        String name = screen + ": " + (view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName());
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] centre = centre(view);
        int x = centre[0], y = centre[1];
        View root = view.getRootView();
        assertTrue(name + " is off the screen", x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        View taker = taker(root, x, y);
        // Passes only when the view is the taker or one of its ancestors, so a clickable child
        // inside the view still counts. A null taker, or a chain that leaves the view tree without
        // meeting the view, fails.
        for (View v = taker; v != view; v = (View) v.getParent()) {
            assertTrue(name + " is not reached by a touch", v != null && v.getParent() instanceof View);
        }
        return centre;
    }

    /** The centre of {@code view} in its window. */
    private static int[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A view at (20, 100) that is 80 by 40 px has its centre at (60, 120).
        return new int[]{at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    /** The control that a touch at x, y in the window goes to: the topmost clickable view there. */
    private static View taker(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Bounds are half-open: a point on the right or bottom edge lies outside.
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            // Children are tried last to first because later children draw over earlier ones in
            // the default order.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View taker = taker(((ViewGroup) view).getChildAt(i), x, y);
                if (taker != null) return taker;
            }
        }
        // Reached when no child under the point is clickable. A non-clickable view returns null,
        // so the caller goes on to the siblings below it.
        return view.isClickable() ? view : null;
    }

    /** Every shown control on the screen that a listener waits on, but those a list or pager holds out of sight. */
    private static void check(String screen, View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Only views with click listeners are checked, but the walk still descends into every
        // visible child.
        if (view.hasOnClickListeners() && !scrolledAway(view)) reachable(screen, view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(screen, ((ViewGroup) view).getChildAt(i));
        }
    }

    /** True where a scrolling parent (a collapsing header too) holds {@code view} and its centre lies outside what a parent shows. */
    private static boolean scrolledAway(View view) {
        boolean scrolls = false;
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            // Becomes true when any ancestor up the chain scrolls or collapses.
            scrolls |= parent instanceof RecyclerView || parent instanceof AbsListView || parent instanceof ViewPager || parent instanceof ScrollView
                    || parent instanceof NestedScrollView || parent instanceof HorizontalScrollView || parent instanceof AppBarLayout;
        }
        int[] centre = centre(view), in = new int[2];
        int x = centre[0], y = centre[1];
        // With no scrolling ancestor the loop never runs and the view counts as in sight.
        // Otherwise a centre outside any ancestor's window rectangle, such as y 900 under a list
        // spanning 100 to 700, means scrolled away.
        for (Object parent = view.getParent(); scrolls && parent instanceof View; parent = ((View) parent).getParent()) {
            ((View) parent).getLocationInWindow(in);
            if (x < in[0] || y < in[1] || x >= in[0] + ((View) parent).getWidth() || y >= in[1] + ((View) parent).getHeight()) return true;
        }
        return false;
    }
}
