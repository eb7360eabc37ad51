/*
 * Puts the view with id rv_invited_friends into the activity's RecyclerView field, failing with a
 * message naming that field if the layout has no such view, and sets the field back to null on
 * unbind.
 */
package com.tortenex.gamecenter.view.invite;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

/**
 * ButterKnife view binder for {@link InvitedFriendsActivity}.
 */
public class InvitedFriendsActivity$$ViewBinder<T extends InvitedFriendsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.rvInvitedFriends = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_invited_friends, "field 'rvInvitedFriends'"), R.id.rv_invited_friends, "field 'rvInvitedFriends'");
    }

    @Override
    public void unbind(T target) {
        target.rvInvitedFriends = null;
    }
}
