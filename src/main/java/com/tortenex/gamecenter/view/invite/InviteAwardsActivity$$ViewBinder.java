/*
 * Puts the view with id rv_invite_awards into the activity's RecyclerView field, and sets that
 * field back to null on unbind.
 */
package com.tortenex.gamecenter.view.invite;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

/**
 * ButterKnife view binder for {@link InviteAwardsActivity}.
 */
public class InviteAwardsActivity$$ViewBinder<T extends InviteAwardsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with a message naming rvInviteAwards if the layout has no
        // rv_invite_awards view, so the layout must contain it.
        target.rvInviteAwards = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_invite_awards, "field 'rvInviteAwards'"), R.id.rv_invite_awards, "field 'rvInviteAwards'");
    }

    @Override
    public void unbind(T target) {
        target.rvInviteAwards = null;
    }
}
