/*
 * Shows a static screen explaining account recycling by inflating a fixed layout under the shared
 * title-fragment base. It holds no state and loads nothing.
 */
package com.tortenex.gamecenter.view.recycle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;

/**
 * 帐号回收说明
 */
public class RecycleExplainFragment extends BaseTitleFragment {

    public static RecycleExplainFragment newInstance() {
        return new RecycleExplainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_recycle_explain, container, false);
    }
}
