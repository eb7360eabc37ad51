/*
 * Connects the four view fields of a ServiceDetailActivity to the views with the matching ids in
 * the given source. bind looks up each id as a required view and casts it to the field's type.
 * unbind sets every field back to null, so the activity no longer holds its views.
 */
package com.tortenex.gamecenter.view.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.XListView;

public class ServiceDetailActivity$$ViewBinder<T extends ServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with a message naming the field when an id is missing, so a
        // layout without one of these ids fails here instead of leaving a null field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.game_icon, "field 'mGameIcon'");
        target.mGameIcon = finder.castView(view, R.id.game_icon, "field 'mGameIcon'");
        view = (View) finder.findRequiredView(source, R.id.game_name, "field 'mGameName'");
        target.mGameName = finder.castView(view, R.id.game_name, "field 'mGameName'");
        view = (View) finder.findRequiredView(source, R.id.game_intro, "field 'mGameIntro'");
        target.mGameIntro = finder.castView(view, R.id.game_intro, "field 'mGameIntro'");
        view = (View) finder.findRequiredView(source, R.id.service_list, "field 'mServiceList'");
        target.mServiceList = finder.castView(view, R.id.service_list, "field 'mServiceList'");
    }

    @Override
    public void unbind(T target) {
        target.mGameIcon = null;
        target.mGameName = null;
        target.mGameIntro = null;
        target.mServiceList = null;
    }
}
