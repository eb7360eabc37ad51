/*
 * Shows a static privilege page inflated from the layout returned by getLayoutId. newInstance sets
 * the title through BaseTitleFragment's setTitle. Subclasses change the page by overriding
 * getLayoutId.
 */
package com.tortenex.gamecenter.view.level.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;

/**
 * 特权说明：充值特权
 */
public class PrivilegeFragment extends BaseTitleFragment {

    public static PrivilegeFragment newInstance(String title) {
        PrivilegeFragment fragment = new PrivilegeFragment();
        fragment.setTitle(title);
        return fragment;
    }

    /**
     * onCreateView reads this, so a subclass override swaps the whole page layout.
     */
    protected int getLayoutId() {
        return R.layout.fragment_privilege;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }
}
