// Stand-in for Fragmentation (me.yokeyword:fragmentation), not served by any registry.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.List;

public class SupportFragment extends Fragment {
    protected SupportActivity mActivity;
    private boolean resumed, supportVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SupportActivity) mActivity = (SupportActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        dispatchVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        dispatchVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility();
    }

    /** Visible = resumed, not hidden, current page of a pager, and inside a visible parent. */
    private void dispatchVisibility() {
        Fragment p = getParentFragment();
        boolean v = resumed && !isHidden() && getUserVisibleHint() && (!(p instanceof SupportFragment) || ((SupportFragment) p).supportVisible);
        if (v == supportVisible) return;
        supportVisible = v;
        if (v) onSupportVisible(); else onSupportInvisible();
        List<Fragment> children = isAdded() ? getChildFragmentManager().getFragments() : null;
        if (children != null) for (Fragment f : children) {
            if (f instanceof SupportFragment) ((SupportFragment) f).dispatchVisibility();
        }
    }

    /**
     * Unlike the library, nothing here calls onLazyInitView on the first visibility; only these
     * two callbacks are fired.
     */
    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }
}
