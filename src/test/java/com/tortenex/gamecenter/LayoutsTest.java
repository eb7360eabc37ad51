/*
 * Lists the file names in the layout folder, found relative to the working directory. Each name is
 * mapped to its R.layout field by reflection and inflated against a throwaway FrameLayout parent
 * without attaching. Any RuntimeException becomes a failure that names the layout. The final count
 * catches a folder that is wrong or nearly empty.
 */
package com.tortenex.gamecenter;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** Every layout of the app's own res (through R.layout) inflates in the app's theme. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {
    /** Layouts whose view classes are not in the build yet. */
    private static final List<String> SKIP = Arrays.asList();

    @Test
    public void everyLayoutInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        int count = 0;
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            if (SKIP.contains(name)) continue;
            Field field = R.layout.class.getField(name);
            try {
                // The parent only supplies layout params for the root's attributes; attachToRoot
                // false leaves the inflated view detached.
                inflater.inflate(field.getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException e) {
                throw new AssertionError("layout " + name + " does not inflate", e);
            }
            count++;
        }
        assertTrue(count > 300);
    }
}
