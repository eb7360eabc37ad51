package com.tortenex.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the app as a phone would, with the API stand-in where the app's address setting points.
 * Launches the manifest's LAUNCHER activity, lets its timer run, follows each activity it starts (through the
 * first-run guide as a new user does: to its last page, then a tap) and prints the texts of the screen it ends on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = Screens.server();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            // This uses the first LAUNCHER activity of the package. If the manifest declares none,
            // get(0) throws.
            String name = context.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
            Activity activity = Screens.launch(launcher.setClassName(context, name));
            // The loop follows started screens until one starts nothing. Each launch settles, so a
            // splash timer gets its run.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                activity = Screens.launch(next);
                ViewPager guide = Screens.find(activity.getWindow().getDecorView(), ViewPager.class);
                if (activity.getClass().getSimpleName().equals("GuideActivity") && guide != null) {
                    // The guide jumps to its last page without animation.
                    guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
                    Screens.settle(200);
                    // The pager keeps neighbouring pages as children too. The page whose left edge
                    // equals the scroll offset is the one on screen, and only that one is tapped.
                    for (int i = 0; i < guide.getChildCount(); i++) {
                        View page = guide.getChildAt(i);
                        if (page.getLeft() == guide.getScrollX()) page.performClick();
                    }
                }
            }
            // Gives the final screen's requests time to answer before its texts are read.
            Screens.settle(3000);
            System.out.println("== " + activity.getClass().getName());
            System.out.print(Screens.texts(activity));
        } finally {
            // The server stops in finally, so its port is freed even when a launch fails.
            server.stop();
        }
    }
}
