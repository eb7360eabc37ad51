// Stand-in for Fragmentation (me.yokeyword:fragmentation), not served by any registry.
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

public class SupportActivity extends FragmentActivity {

    /** Adds the fragments to the container, each tagged with its class name; only the one at showPosition stays shown. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            t.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) t.hide(fragments[i]);
        }
        t.commitAllowingStateLoss();
    }

    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return fragmentClass.cast(getSupportFragmentManager().findFragmentByTag(fragmentClass.getName()));
    }
}
