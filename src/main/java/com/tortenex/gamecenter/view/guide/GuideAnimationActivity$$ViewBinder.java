/*
 * Wires the guide animation screen's views onto the activity's fields. bind looks up each required
 * id in source through the finder, casts the view to the field's type where needed, and stores it
 * on target. unbind nulls every one of those fields so the activity stops holding the view tree.
 * bind has to run before the activity reads any of these fields, and after unbind they all read as
 * null again.
 */
package com.tortenex.gamecenter.view.guide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

/**
 * T is bounded by GuideAnimationActivity so every field assigned below can be reached on target,
 * including when the binder is used for a subclass.
 */
public class GuideAnimationActivity$$ViewBinder<T extends GuideAnimationActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run strictly in the order written. The first id missing from source stops binding
     * with an exception that quotes the description string, so fields earlier in the list stay set
     * and the later ones are never assigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string passed to findRequiredView is what the failure message shows for
        // a missing view. castView receives the same id and description and narrows the plain View
        // to the field's declared type.
        target.tvState1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_state1, "field 'tvState1'"),
                R.id.tv_state1, "field 'tvState1'");
        target.llState1 = finder.castView((View) finder.findRequiredView(source, R.id.ll_state1, "field 'llState1'"),
                R.id.ll_state1, "field 'llState1'");
        // The statements that span three lines follow the same find-then-cast pattern as the
        // shorter ones.
        target.ivStateLong1 = finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_state_long1, "field 'ivStateLong1'"), R.id.iv_state_long1,
                "field 'ivStateLong1'");
        target.ivBanner1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_banner1, "field 'ivBanner1'"),
                R.id.iv_banner1, "field 'ivBanner1'");
        target.tvState2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_state2, "field 'tvState2'"),
                R.id.tv_state2, "field 'tvState2'");
        target.llState2 = finder.castView((View) finder.findRequiredView(source, R.id.ll_state2, "field 'llState2'"),
                R.id.ll_state2, "field 'llState2'");
        target.ivStateLong2 = finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_state_long2, "field 'ivStateLong2'"), R.id.iv_state_long2,
                "field 'ivStateLong2'");
        target.ivBanner2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_banner2, "field 'ivBanner2'"),
                R.id.iv_banner2, "field 'ivBanner2'");
        // The third numbered block looks up llState3 before tvState3, the reverse of blocks one
        // and two. The order only changes which field is reported first when both ids are missing
        // from the layout.
        target.llState3 = finder.castView((View) finder.findRequiredView(source, R.id.ll_state3, "field 'llState3'"),
                R.id.ll_state3, "field 'llState3'");
        target.tvState3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_state3, "field 'tvState3'"),
                R.id.tv_state3, "field 'tvState3'");
        target.ivStateLong3 = finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_state_long3, "field 'ivStateLong3'"), R.id.iv_state_long3,
                "field 'ivStateLong3'");
        target.ivBanner3 = finder.castView((View) finder.findRequiredView(source, R.id.iv_banner3, "field 'ivBanner3'"),
                R.id.iv_banner3, "field 'ivBanner3'");
        // The remaining single-view lookups follow the same find-then-cast pattern. A layout that
        // lacks even one of these ids fails the whole bind, not just that field.
        target.ivGameIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_game_icon, "field 'ivGameIcon'"),
                R.id.iv_game_icon, "field 'ivGameIcon'");
        target.ivGameName = finder.castView((View) finder.findRequiredView(source, R.id.iv_game_name, "field 'ivGameName'"),
                R.id.iv_game_name, "field 'ivGameName'");
        target.ivGameIv1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_game_iv1, "field 'ivGameIv1'"),
                R.id.iv_game_iv1, "field 'ivGameIv1'");
        target.ivGameIv2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_game_iv2, "field 'ivGameIv2'"),
                R.id.iv_game_iv2, "field 'ivGameIv2'");
        target.ivCoupon = finder.castView((View) finder.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon'"),
                R.id.iv_coupon, "field 'ivCoupon'");
        target.ivVideo = finder.castView((View) finder.findRequiredView(source, R.id.iv_video, "field 'ivVideo'"),
                R.id.iv_video, "field 'ivVideo'");
        target.ivGameDes = finder.castView((View) finder.findRequiredView(source, R.id.iv_game_des, "field 'ivGameDes'"),
                R.id.iv_game_des, "field 'ivGameDes'");
        target.ivDownload = finder.castView((View) finder.findRequiredView(source, R.id.iv_download, "field 'ivDownload'"),
                R.id.iv_download, "field 'ivDownload'");
        target.ivLogo = finder.castView((View) finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'"), R.id.iv_logo,
                "field 'ivLogo'");
        target.ivSlogan = finder.castView((View) finder.findRequiredView(source, R.id.iv_slogan, "field 'ivSlogan'"),
                R.id.iv_slogan, "field 'ivSlogan'");
        target.ivExperience = finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_experience, "field 'ivExperience'"), R.id.iv_experience,
                "field 'ivExperience'");
        // layoutContent and rlContent are separate ids with separate fields, so the layout must
        // contain both of them.
        target.layoutContent = finder.castView(
                (View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content,
                "field 'layoutContent'");
        target.rlContent = finder.castView((View) finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'"),
                R.id.rl_content, "field 'rlContent'");
        target.ivGift = finder.castView((View) finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'"), R.id.iv_gift,
                "field 'ivGift'");
        target.ivText1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_text1, "field 'ivText1'"),
                R.id.iv_text1, "field 'ivText1'");
        target.ivText2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_text2, "field 'ivText2'"),
                R.id.iv_text2, "field 'ivText2'");
        target.ivText3 = finder.castView((View) finder.findRequiredView(source, R.id.iv_text3, "field 'ivText3'"),
                R.id.iv_text3, "field 'ivText3'");
        // These three page views are stored as plain View with no castView step. Any view type
        // under these ids is accepted, and only a missing id fails.
        target.guideAnimationP1 = (View) finder.findRequiredView(source, R.id.guide_animation_p1, "field 'guideAnimationP1'");
        target.guideAnimationP2 = (View) finder.findRequiredView(source, R.id.guide_animation_p2, "field 'guideAnimationP2'");
        target.guideAnimationP3 = (View) finder.findRequiredView(source, R.id.guide_animation_p3, "field 'guideAnimationP3'");
        target.llGameName = finder.castView((View) finder.findRequiredView(source, R.id.ll_game_name, "field 'llGameName'"),
                R.id.ll_game_name, "field 'llGameName'");
        // The layout must hold the imported support-library ViewPager, or a subclass of it, under
        // view_pager. A view of another type fails when it is assigned to this field.
        target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"),
                R.id.view_pager, "field 'viewPager'");
        // The three dot images finish the bind. This binder attaches no click listeners, so any
        // listener these views need has to be set by the activity itself.
        target.ivDot1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_dot1, "field 'ivDot1'"), R.id.iv_dot1,
                "field 'ivDot1'");
        target.ivDot2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_dot2, "field 'ivDot2'"), R.id.iv_dot2,
                "field 'ivDot2'");
        target.ivDot3 = finder.castView((View) finder.findRequiredView(source, R.id.iv_dot3, "field 'ivDot3'"), R.id.iv_dot3,
                "field 'ivDot3'");
    }

    /**
     * Clears exactly the fields that bind set, in the same order. It leaves the views themselves
     * and any listeners on them untouched.
     */
    @Override
    public void unbind(T target) {
        target.tvState1 = null;
        target.llState1 = null;
        target.ivStateLong1 = null;
        target.ivBanner1 = null;
        target.tvState2 = null;
        target.llState2 = null;
        target.ivStateLong2 = null;
        target.ivBanner2 = null;
        target.llState3 = null;
        target.tvState3 = null;
        target.ivStateLong3 = null;
        target.ivBanner3 = null;
        target.ivGameIcon = null;
        target.ivGameName = null;
        target.ivGameIv1 = null;
        target.ivGameIv2 = null;
        target.ivCoupon = null;
        target.ivVideo = null;
        target.ivGameDes = null;
        target.ivDownload = null;
        target.ivLogo = null;
        target.ivSlogan = null;
        target.ivExperience = null;
        target.layoutContent = null;
        target.rlContent = null;
        target.ivGift = null;
        target.ivText1 = null;
        target.ivText2 = null;
        target.ivText3 = null;
        target.guideAnimationP1 = null;
        target.guideAnimationP2 = null;
        target.guideAnimationP3 = null;
        target.llGameName = null;
        target.viewPager = null;
        target.ivDot1 = null;
        target.ivDot2 = null;
        target.ivDot3 = null;
    }
}
