/*
 * Same privilege page as PrivilegeFragment, but getLayoutId is overridden to inflate a second
 * layout. newInstance sets the title the same way.
 */
package com.tortenex.gamecenter.view.level.fragment;

import com.tortenex.gamecenter.R;

/**
 * 特权说明：透支特权
 */
public class PrivilegeFragment2 extends PrivilegeFragment {

    public static PrivilegeFragment2 newInstance(String title) {
        PrivilegeFragment2 fragment = new PrivilegeFragment2();
        fragment.setTitle(title);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_privilege2;
    }
}
