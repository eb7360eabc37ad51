/*
 * Attaches the fragment's pull-to-refresh list to the XRecyclerView with the required id when
 * ButterKnife binds the fragment's view. unbind drops that reference again, and the fragment
 * triggers it from onDestroyView.
 */
package com.tortenex.gamecenter.view.discount_account.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class FightAloneRecordFragment$$ViewBinder<T extends FightAloneRecordFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.xrvFightAloneRecord = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.xrv_fight_alone_record, "field 'xrvFightAloneRecord'"), R.id.xrv_fight_alone_record, "field 'xrvFightAloneRecord'");
    }

    @Override
    public void unbind(T target) {
        target.xrvFightAloneRecord = null;
    }
}
