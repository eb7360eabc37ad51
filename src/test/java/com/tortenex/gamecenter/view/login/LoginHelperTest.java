/*
 * Runs LoginHelper.promptLogin on a bare Activity under a plain Application, once with App marked
 * logged out and once marked logged in. Each test checks the returned boolean and whether a
 * LoginActivity start was queued.
 */
package com.tortenex.gamecenter.view.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tortenex.gamecenter.app.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** LoginHelper.promptLogin sends a logged-out user to LoginActivity and lets a logged-in one through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginHelperTest {

    @After
    public void logOut() {
        // Resets the static logged-in flag so it does not carry into other tests.
        App.setInitialized(false);
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        // Set explicitly, because the order in which the tests run is not fixed.
        App.setInitialized(false);
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        assertFalse(new LoginHelper().promptLogin(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Logged out, promptLogin returns false and queues a start of LoginActivity.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInUserGoesThrough() {
        App.setInitialized(true);
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        assertTrue(new LoginHelper().promptLogin(activity));
        // No queued start means the logged-in path opens nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
