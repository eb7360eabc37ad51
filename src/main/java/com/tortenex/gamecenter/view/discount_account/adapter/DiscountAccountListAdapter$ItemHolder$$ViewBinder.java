/*
 * Wires the seven views of one game row to the holder's fields, and releases them again. bind
 * finds each id with findRequiredView and casts it to the field's type with castView. The quoted
 * field name labels the error raised if a view is absent or of another type. unbind nulls every
 * field so the holder no longer keeps the row's views alive.
 */
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DiscountAccountListAdapter$ItemHolder$$ViewBinder<T extends DiscountAccountListAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.tv_gamename, "field 'mTvGameName'");
        target.mTvGameName = finder.castView(view, R.id.tv_gamename, "field 'mTvGameName'");
        view = finder.findRequiredView(source, R.id.first_discount_tip, "field 'mFirstDiscountTip'");
        target.mFirstDiscountTip = finder.castView(view, R.id.first_discount_tip, "field 'mFirstDiscountTip'");
        view = finder.findRequiredView(source, R.id.next_discount_tip, "field 'mNextDiscountTip'");
        target.mNextDiscountTip = finder.castView(view, R.id.next_discount_tip, "field 'mNextDiscountTip'");
        view = finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory'");
        target.mTvCategory = finder.castView(view, R.id.tv_category, "field 'mTvCategory'");
        view = finder.findRequiredView(source, R.id.game_info, "field 'mGameInfo'");
        target.mGameInfo = finder.castView(view, R.id.game_info, "field 'mGameInfo'");
        // The field is a RelativeLayout, so this cast fails if the layout uses another view type
        // for this id.
        view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
        target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
    }

    @Override
    public void unbind(T target) {
        target.mIvIcon = null;
        target.mTvGameName = null;
        target.mFirstDiscountTip = null;
        target.mNextDiscountTip = null;
        target.mTvCategory = null;
        target.mGameInfo = null;
        target.mCardView = null;
    }
}
