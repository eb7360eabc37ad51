/*
 * Connects eleven NewInviteActivity fields to their views and sends taps on seven of them to
 * onClickButterKnife. For each clickable view, the same looked-up View is cast into its field and
 * given a DebouncingOnClickListener, so the field and the listener refer to one object. The other
 * four views are only assigned: tvGoldSum, layoutSroll and the two login layouts. unbind nulls
 * every field but leaves the listeners on the views.
 */
package com.tortenex.gamecenter.view.invite;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

/**
 * ButterKnife view binder for {@link NewInviteActivity}.
 */
public class NewInviteActivity$$ViewBinder<T extends NewInviteActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // This variable is reused for each clickable view, so the listener goes on the same
        // instance that is stored in the field.
        View view;
        // findRequiredView fails with this description if iv_rule is absent. The message names
        // both the field and the click method, pointing at what needs the view.
        view = (View) finder.findRequiredView(source, R.id.iv_rule, "field 'ivRule' and method 'onClickButterKnife'");
        target.ivRule = (ImageView) finder.castView(view, R.id.iv_rule, "field 'ivRule'");
        // Each listener ignores a repeat tap that comes before the debounce resets, so a quick
        // double tap calls onClickButterKnife once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickButterKnife(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_awards, "field 'ivAwards' and method 'onClickButterKnife'");
        target.ivAwards = (ImageView) finder.castView(view, R.id.iv_awards, "field 'ivAwards'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickButterKnife(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_game, "field 'ivGame' and method 'onClickButterKnife'");
        target.ivGame = (ImageView) finder.castView(view, R.id.iv_game, "field 'ivGame'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickButterKnife(clicked);
            }
        });
        // tvGoldSum has no click handler, so it is cast directly and the View is not kept.
        target.tvGoldSum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gold_sum, "field 'tvGoldSum'"), R.id.tv_gold_sum, "field 'tvGoldSum'");
        view = (View) finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClickButterKnife'");
        target.tvWithdraw = (TextView) finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickButterKnife(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_friends_sum, "field 'tvFriendsSum' and method 'onClickButterKnife'");
        target.tvFriendsSum = (TextView) finder.castView(view, R.id.tv_friends_sum, "field 'tvFriendsSum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickButterKnife(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClickButterKnife'");
        target.tvInvite = (TextView) finder.castView(view, R.id.tv_invite, "field 'tvInvite'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickButterKnife(clicked);
            }
        });
        // layoutSroll is the view the activity's LoadPageController wraps. The two login layouts
        // are only made visible or gone, so none of these three gets a listener.
        target.layoutSroll = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.layout_sroll, "field 'layoutSroll'"), R.id.layout_sroll, "field 'layoutSroll'");
        target.mLoginLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.login_layout, "field 'mLoginLayout'"), R.id.login_layout, "field 'mLoginLayout'");
        // A tap on mBindPhone reaches the bind_phone case, which starts BindActivity for a result
        // under request code 0.
        view = (View) finder.findRequiredView(source, R.id.bind_phone, "field 'mBindPhone' and method 'onClickButterKnife'");
        target.mBindPhone = (TextView) finder.castView(view, R.id.bind_phone, "field 'mBindPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickButterKnife(clicked);
            }
        });
        target.mUnloginLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.unlogin_layout, "field 'mUnloginLayout'"), R.id.unlogin_layout, "field 'mUnloginLayout'");
    }

    /**
     * Only the fields are cleared. The views keep their listeners, which still hold the target,
     * until the views themselves are released.
     */
    @Override
    public void unbind(T target) {
        target.ivRule = null;
        target.ivAwards = null;
        target.ivGame = null;
        target.tvGoldSum = null;
        target.tvWithdraw = null;
        target.tvFriendsSum = null;
        target.tvInvite = null;
        target.layoutSroll = null;
        target.mLoginLayout = null;
        target.mBindPhone = null;
        target.mUnloginLayout = null;
    }
}
