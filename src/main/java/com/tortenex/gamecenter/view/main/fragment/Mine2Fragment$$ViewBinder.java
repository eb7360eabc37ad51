/*
 * Connects the views of a Mine2Fragment layout to the fragment's fields, and sends clicks on many
 * of them to one handler, in the form ButterKnife's ViewBinder interface expects. bind looks up
 * each view by resource id in the given source through the Finder. It casts each view to the type
 * of its field and stores it on the target. For clickable views it also attaches a debounced
 * listener that calls target.onViewClicked. unbind later sets every field that bind assigned back
 * to null, so bind must run before the fields are read and unbind once the views are no longer
 * needed.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.NumberAnimTextView2;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The type parameter is bounded by Mine2Fragment, so one binder serves the fragment and any
 * subclass. The binder keeps no state of its own: every reference it writes goes through the
 * target passed in.
 */
public class Mine2Fragment$$ViewBinder<T extends Mine2Fragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is whatever object the Finder searches for ids. findRequiredView throws when an id is
     * absent, so a layout that lacks any of the 35 ids fails here instead of leaving a null field.
     * Lookups run in the order written, so fields assigned before a missing id are already set
     * when the exception is thrown.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string only feeds error messages. findRequiredView uses it when the id
        // is missing, and castView uses it when the found view's class does not match the field
        // type, such as a TextView where a FrameLayout is expected.
        target.mToolbarLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'"), R.id.toolbar_layout, "field 'mToolbarLayout'");
        target.rlMineBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_mine_bg, "field 'rlMineBg'"), R.id.rl_mine_bg, "field 'rlMineBg'");
        // For clickable views the lookup result is kept in the reused local view. The same
        // instance then gets both the field cast and the listener, so the field and the listener
        // always refer to one view. The description names both the field and the method, so an
        // error for this id points to both bindings.
        View view = (View) finder.findRequiredView(source, R.id.custom_img, "field 'mCustomImg' and method 'onViewClicked'");
        target.mCustomImg = (ImageButton) finder.castView(view, R.id.custom_img, "field 'mCustomImg'");
        // The anonymous listener captures the final target. Each of the 18 listeners in bind calls
        // the same onViewClicked and passes the clicked view, so the fragment has to tell callers
        // apart by the view's id. For example, a tap on R.id.custom_img and one on
        // R.id.clothes_img reach the same method with different v.getId() values.
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // doClick runs in place of onClick only when the debounce lets the click through,
                // so onViewClicked never sees the dropped repeats.
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.clothes_img, "field 'mClothesImg' and method 'onViewClicked'");
        target.mClothesImg = (ImageButton) finder.castView(view, R.id.clothes_img, "field 'mClothesImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The settings button is bound as a field only and gets no listener here. Any reaction to
        // taps on it has to be wired by the fragment itself.
        target.mSettingImageView = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.setting_image_view, "field 'mSettingImageView'"), R.id.setting_image_view, "field 'mSettingImageView'");
        target.mUserIcon = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'"), R.id.user_icon, "field 'mUserIcon'");
        target.mUserNick = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_nick, "field 'mUserNick'"), R.id.user_nick, "field 'mUserNick'");
        target.mIvLevel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_level, "field 'mIvLevel'"), R.id.iv_level, "field 'mIvLevel'");
        target.mUserLevel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_level, "field 'mUserLevel'"), R.id.user_level, "field 'mUserLevel'");
        // The daily task entry is a TextView, but it is clickable like the buttons above and uses
        // the same handler.
        view = (View) finder.findRequiredView(source, R.id.daily_task, "field 'mDailyTask' and method 'onViewClicked'");
        target.mDailyTask = (TextView) finder.castView(view, R.id.daily_task, "field 'mDailyTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.feed_back, "field 'mFeedBack' and method 'onViewClicked'");
        target.mFeedBack = (ImageView) finder.castView(view, R.id.feed_back, "field 'mFeedBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Game status and icon are display fields without listeners. Only the game_layout binding
        // that follows gets a click handler.
        target.mGameStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.game_status, "field 'mGameStatus'"), R.id.game_status, "field 'mGameStatus'");
        target.mGameIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.game_icon, "field 'mGameIcon'"), R.id.game_icon, "field 'mGameIcon'");
        view = (View) finder.findRequiredView(source, R.id.game_layout, "field 'mGameLayout' and method 'onViewClicked'");
        target.mGameLayout = (LinearLayout) finder.castView(view, R.id.game_layout, "field 'mGameLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field is declared as a plain View, so the castView step is skipped and the lookup
        // result is assigned directly. The missing-id check still applies.
        target.mMidLine = (View) finder.findRequiredView(source, R.id.mid_line, "field 'mMidLine'");
        target.mNoticePoint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.notice_point, "field 'mNoticePoint'"), R.id.notice_point, "field 'mNoticePoint'");
        view = (View) finder.findRequiredView(source, R.id.notice_layout, "field 'mNoticeLayout' and method 'onViewClicked'");
        target.mNoticeLayout = (LinearLayout) finder.castView(view, R.id.notice_layout, "field 'mNoticeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three NumberAnimTextView2 counters, for k_coin_num, k_int_num and coupon_num, get no
        // listener. In each case the TextView bound right after the counter carries the click:
        // go_to_recharge, go_to_k_int_use or go_to_coupon_list.
        target.mKCoinNum = (NumberAnimTextView2) finder.castView((View) finder.findRequiredView(source, R.id.k_coin_num, "field 'mKCoinNum'"), R.id.k_coin_num, "field 'mKCoinNum'");
        view = (View) finder.findRequiredView(source, R.id.go_to_recharge, "field 'mGoToRecharge' and method 'onViewClicked'");
        target.mGoToRecharge = (TextView) finder.castView(view, R.id.go_to_recharge, "field 'mGoToRecharge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mKIntNum = (NumberAnimTextView2) finder.castView((View) finder.findRequiredView(source, R.id.k_int_num, "field 'mKIntNum'"), R.id.k_int_num, "field 'mKIntNum'");
        view = (View) finder.findRequiredView(source, R.id.go_to_k_int_use, "field 'mGoToKIntUse' and method 'onViewClicked'");
        target.mGoToKIntUse = (TextView) finder.castView(view, R.id.go_to_k_int_use, "field 'mGoToKIntUse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCouponNum = (NumberAnimTextView2) finder.castView((View) finder.findRequiredView(source, R.id.coupon_num, "field 'mCouponNum'"), R.id.coupon_num, "field 'mCouponNum'");
        view = (View) finder.findRequiredView(source, R.id.go_to_coupon_list, "field 'mGoToCouponList' and method 'onViewClicked'");
        target.mGoToCouponList = (TextView) finder.castView(view, R.id.go_to_coupon_list, "field 'mGoToCouponList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // my_level, exchange_btn, my_gift and invite_friend are all FrameLayouts, and each gets
        // its own listener instance that forwards to the shared handler.
        view = (View) finder.findRequiredView(source, R.id.my_level, "field 'mMyLevel' and method 'onViewClicked'");
        target.mMyLevel = (FrameLayout) finder.castView(view, R.id.my_level, "field 'mMyLevel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.exchange_btn, "field 'mExchangeBtn' and method 'onViewClicked'");
        target.mExchangeBtn = (FrameLayout) finder.castView(view, R.id.exchange_btn, "field 'mExchangeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.my_gift, "field 'mMyGift' and method 'onViewClicked'");
        target.mMyGift = (FrameLayout) finder.castView(view, R.id.my_gift, "field 'mMyGift'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.invite_friend, "field 'mInviteFriend' and method 'onViewClicked'");
        target.mInviteFriend = (FrameLayout) finder.castView(view, R.id.invite_friend, "field 'mInviteFriend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The current-rank text is display only. Taps in this row are bound through level_rank,
        // the RelativeLayout that follows.
        target.mCurLevelRank = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cur_level_rank, "field 'mCurLevelRank'"), R.id.cur_level_rank, "field 'mCurLevelRank'");
        view = (View) finder.findRequiredView(source, R.id.level_rank, "field 'mLevelRank' and method 'onViewClicked'");
        target.mLevelRank = (RelativeLayout) finder.castView(view, R.id.level_rank, "field 'mLevelRank'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.exchange_code, "field 'mExchangeCode' and method 'onViewClicked'");
        target.mExchangeCode = (LinearLayout) finder.castView(view, R.id.exchange_code, "field 'mExchangeCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_card, "field 'mIdCard' and method 'onViewClicked'");
        target.mIdCard = (LinearLayout) finder.castView(view, R.id.id_card, "field 'mIdCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.recharge_record, "field 'mRechargeRecord' and method 'onViewClicked'");
        target.mRechargeRecord = (LinearLayout) finder.castView(view, R.id.recharge_record, "field 'mRechargeRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike its neighbours exchange_code, id_card, recharge_record and coin_exchange, the
        // strategy layout is bound without a click listener.
        target.mStrategy = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.strategy, "field 'mStrategy'"), R.id.strategy, "field 'mStrategy'");
        view = (View) finder.findRequiredView(source, R.id.coin_exchange, "field 'mCoinExchange' and method 'onViewClicked'");
        target.mCoinExchange = (LinearLayout) finder.castView(view, R.id.coin_exchange, "field 'mCoinExchange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like mMidLine, this field is typed as View, so the required lookup is stored without a
        // cast.
        target.mCoinExchangeLayout = (View) finder.findRequiredView(source, R.id.coin_exchange_layout, "field 'mCoinExchangeLayout'");
    }

    /**
     * Sets each of the 35 fields from bind back to null, in the same order bind assigned them, so
     * the fragment stops holding references to those views. Any read of these fields after unbind
     * returns null until bind runs again. Only fields are touched here; the view objects
     * themselves are not changed.
     */
    @Override
    public void unbind(T target) {
        target.mToolbarLayout = null;
        target.rlMineBg = null;
        target.mCustomImg = null;
        target.mClothesImg = null;
        target.mSettingImageView = null;
        target.mUserIcon = null;
        target.mUserNick = null;
        target.mIvLevel = null;
        target.mUserLevel = null;
        target.mDailyTask = null;
        target.mFeedBack = null;
        target.mGameStatus = null;
        target.mGameIcon = null;
        target.mGameLayout = null;
        target.mMidLine = null;
        target.mNoticePoint = null;
        target.mNoticeLayout = null;
        target.mKCoinNum = null;
        target.mGoToRecharge = null;
        target.mKIntNum = null;
        target.mGoToKIntUse = null;
        target.mCouponNum = null;
        target.mGoToCouponList = null;
        target.mMyLevel = null;
        target.mExchangeBtn = null;
        target.mMyGift = null;
        target.mInviteFriend = null;
        target.mCurLevelRank = null;
        target.mLevelRank = null;
        target.mExchangeCode = null;
        target.mIdCard = null;
        target.mRechargeRecord = null;
        target.mStrategy = null;
        target.mCoinExchange = null;
        // This is the last field bind assigns, so after this line no view reference set by bind
        // remains on the target.
        target.mCoinExchangeLayout = null;
    }
}
