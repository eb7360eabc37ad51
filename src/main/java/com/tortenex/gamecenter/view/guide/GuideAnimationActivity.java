/*
 * Runs a three-page onboarding screen whose artwork is driven by code. A page transformer reads
 * the scroll position of the page tagged 0 and turns it into translation, alpha and indicator-dot
 * offsets for overlay views. When that position settles on a whole page, it fires one-shot
 * animation bursts. The bursts use template animators built once in initAnimators and cloned on
 * each use, so every target gets its own instance. The first burst is posted 500 ms after
 * creation, and tapping the experience image moves on to the main screen.
 */
package com.tortenex.gamecenter.view.guide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.util.DensityUtil;
import com.tortenex.gamecenter.util.AppVersionUtil;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;

/**
 * Views are injected by ButterKnife.bind in onCreate, so none of the bound fields may be touched
 * before that call.
 */
public class GuideAnimationActivity extends BaseDownloadActivity {

    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.iv_slogan)
    ImageView ivSlogan;
    @Bind(R.id.guide_animation_p1)
    View guideAnimationP1;
    @Bind(R.id.guide_animation_p2)
    View guideAnimationP2;
    @Bind(R.id.guide_animation_p3)
    View guideAnimationP3;
    @Bind(R.id.iv_gift)
    ImageView ivGift;
    @Bind(R.id.iv_text1)
    ImageView ivText1;
    @Bind(R.id.iv_text2)
    ImageView ivText2;
    @Bind(R.id.iv_text3)
    ImageView ivText3;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.ll_state1)
    LinearLayout llState1;
    @Bind(R.id.iv_state_long1)
    ImageView ivStateLong1;
    @Bind(R.id.ll_state2)
    LinearLayout llState2;
    @Bind(R.id.iv_state_long2)
    ImageView ivStateLong2;
    @Bind(R.id.ll_state3)
    LinearLayout llState3;
    @Bind(R.id.iv_state_long3)
    ImageView ivStateLong3;
    @Bind(R.id.iv_banner1)
    ImageView ivBanner1;
    @Bind(R.id.tv_state1)
    TextView tvState1;
    @Bind(R.id.iv_banner2)
    ImageView ivBanner2;
    @Bind(R.id.tv_state2)
    TextView tvState2;
    @Bind(R.id.iv_banner3)
    ImageView ivBanner3;
    @Bind(R.id.tv_state3)
    TextView tvState3;
    @Bind(R.id.ll_game_name)
    LinearLayout llGameName;
    @Bind(R.id.iv_game_name)
    ImageView ivGameName;
    @Bind(R.id.iv_game_icon)
    ImageView ivGameIcon;
    @Bind(R.id.iv_game_iv1)
    ImageView ivGameIv1;
    @Bind(R.id.iv_game_iv2)
    ImageView ivGameIv2;
    @Bind(R.id.iv_game_des)
    ImageView ivGameDes;
    @Bind(R.id.iv_coupon)
    ImageView ivCoupon;
    @Bind(R.id.iv_video)
    ImageView ivVideo;
    @Bind(R.id.iv_download)
    ImageView ivDownload;
    @Bind(R.id.layout_content)
    FrameLayout layoutContent;
    @Bind(R.id.iv_experience)
    ImageView ivExperience;
    @Bind(R.id.iv_dot1)
    ImageView ivDot1;
    @Bind(R.id.iv_dot2)
    ImageView ivDot2;
    @Bind(R.id.iv_dot3)
    ImageView ivDot3;

    /**
     * Starts as a raw 200, then onCreate replaces it with 200 dp in pixels. It is the distance a
     * panel slides over one full page of scrolling.
     */
    private float pageWidth = 200;

    /**
     * Panel 1 starts opaque and panels 2 and 3 start transparent. Each value is rewritten from the
     * scroll position in the page transformer.
     */
    private float alpha1 = 1, alpha2 = 0, alpha3 = 0;
    private float offsetX1, offsetX2, offsetX3;
    /**
     * Holds the last whole-page position reached (0, -1 or -2), so each burst fires only on
     * arrival. It starts at 0, so the first page does not replay its burst on the initial layout
     * pass.
     */
    private float lastPosition = 0, pageOffset = 0;
    private boolean started = false;

    /**
     * Templates without targets; they are only cloned and never started themselves.
     */
    private ObjectAnimator iconFadeAnimator;
    private ObjectAnimator textFadeAnimator;
    private ObjectAnimator bannerFadeAnimator;
    private ObjectAnimator stateWidthAnimator;
    private ObjectAnimator longBarWidthAnimator;
    private ObjectAnimator gameNameWidthAnimator;
    private ObjectAnimator gameIconWidthAnimator;
    private ObjectAnimator gameDesSlideAnimator;
    private AnimatorSet logoAnimatorSet, couponAnimatorSet;
    /**
     * These hold only the clones from the most recent playStateAnimation call; each call
     * overwrites them.
     */
    private ObjectAnimator iconFadeTrack, stateWidthTrack, longBarWidthTrack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_animation);
        ButterKnife.bind(this);

        ivExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current version code to App.getSettingFlag before leaving the guide.
                App.getSettingFlag(AppVersionUtil.getVersionCode(GuideAnimationActivity.this));

                Intent intent = new Intent(GuideAnimationActivity.this, Main2Activity.class);
                intent.putExtra("first", true);
                startActivity(intent);
                // Finishing removes the guide from the back stack, so Back from the main screen
                // does not return here.
                finish();
            }
        });

        viewPager.setAdapter(new GuidePagerAdapter());
        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Only the page tagged 0 drives the animation; every other page returns at once.
                // Its position is 0 on the first page, -1 on the second and -2 on the third.
                int tag = (Integer) page.getTag();
                if (tag != 0) {
                    return;
                }

                LinearLayout.LayoutParams dotParams = (LinearLayout.LayoutParams) ivDot1.getLayoutParams();
                // The full horizontal footprint of one dot, including margins and padding. For
                // example, a 10 px dot with 5 px margins and no padding gives 20 px, so shifting
                // two dots by this amount swaps their places.
                int dotOffset = dotParams.rightMargin + dotParams.leftMargin + ivDot1.getWidth() + ivDot1.getPaddingLeft() + ivDot1.getPaddingRight();

                // Settled on the first page: the state rows replay only if we arrived from another
                // page, and the game views stay hidden on every call.
                if (position == 0) {
                    if (lastPosition != position) {
                        setStateVisibility(View.VISIBLE);
                        playStateAnimation(new ViewWrapper(llState1), tvState1, new ViewWrapper(ivStateLong1), ivBanner1);
                        playStateAnimation(new ViewWrapper(llState2), tvState2, new ViewWrapper(ivStateLong2), ivBanner2);
                        playStateAnimation(new ViewWrapper(llState3), tvState3, new ViewWrapper(ivStateLong3), ivBanner3);
                    }
                    setGameVisibility(View.INVISIBLE);

                    lastPosition = position;
                } else if (position >= -1) {
                    // Worked example: at position -0.5, offsetX1 = -0.5 × pageWidth with alpha1
                    // 0.5, and offsetX2 = +0.5 × pageWidth with alpha2 0.5, so both panels are
                    // half visible.
                    offsetX1 = pageWidth * position;
                    alpha1 = position + 1;
                    guideAnimationP1.setTranslationX(offsetX1);
                    guideAnimationP1.setAlpha(alpha1);
                    ivGift.setTranslationX(offsetX1);
                    ivGift.setAlpha(alpha1);
                    ivText1.setTranslationX(offsetX1);
                    ivText1.setAlpha(alpha1);

                    offsetX2 = pageWidth * position + pageWidth;
                    alpha2 = -position;
                    guideAnimationP2.setTranslationX(offsetX2);
                    guideAnimationP2.setAlpha(alpha2);
                    ivText2.setTranslationX(offsetX2);
                    ivText2.setAlpha(alpha2);

                    // Dot 1 moves right and dot 2 moves left by the same fraction of dotOffset, so
                    // at -1 they have traded places.
                    ivDot1.setTranslationX(-position * dotOffset);
                    ivDot2.setTranslationX(position * dotOffset);

                    // Settled on the second page: the game burst plays and the state rows are
                    // hidden, but only on arrival. Leaving to page three sets lastPosition to -2,
                    // so coming back replays the burst.
                    if (position == -1) {
                        if (lastPosition != position) {
                            playGameAnimation();
                            setStateVisibility(View.INVISIBLE);
                        }

                        lastPosition = position;
                    }
                } else if (position >= -2) {
                    // Worked example: at position -1.5, offsetX2 = -0.5 × pageWidth with alpha2
                    // 0.5, and offsetX3 = +0.5 × pageWidth with alpha3 0.5.
                    offsetX2 = pageWidth * (position + 1);
                    alpha2 = 2 + position;
                    rlContent.setTranslationX(offsetX2);
                    rlContent.setAlpha(alpha2);
                    ivText2.setTranslationX(offsetX2);
                    ivText2.setAlpha(alpha2);

                    offsetX3 = pageWidth * (position + 1) + pageWidth;
                    alpha3 = -1 - position;
                    guideAnimationP3.setTranslationX(offsetX3);
                    guideAnimationP3.setAlpha(alpha3);
                    ivText3.setTranslationX(offsetX3);
                    ivText3.setAlpha(alpha3);

                    ivDot1.setTranslationX(-position * dotOffset);
                    // Dot 1 keeps moving right while dot 3 moves left from its rest spot. At -2,
                    // dot 3 has shifted one dot footprint left and dot 1 two footprints right.
                    ivDot3.setTranslationX((position + 1) * dotOffset);

                    // Settled on the third page, the game views are hidden again.
                    if (position == -2) {
                        setGameVisibility(View.INVISIBLE);

                        lastPosition = position;
                    }
                }
            }
        });

        // This must run before initAnimators and before any scroll, since both read pageWidth in
        // pixels.
        pageWidth = DensityUtil.dip2px(this, 200);
        // Panels 2 and 3 start one page width to the right, matching where the transformer would
        // put them at position 0.
        offsetX2 = pageWidth;
        offsetX3 = pageWidth;
        guideAnimationP2.setTranslationX(offsetX2);
        guideAnimationP3.setTranslationX(offsetX3);

        initAnimators();

        // The initial state burst is delayed by 500 ms rather than started inside onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playStateAnimation(new ViewWrapper(llState1), tvState1, new ViewWrapper(ivStateLong1), ivBanner1);
                playStateAnimation(new ViewWrapper(llState2), tvState2, new ViewWrapper(ivStateLong2), ivBanner2);
                playStateAnimation(new ViewWrapper(llState3), tvState3, new ViewWrapper(ivStateLong3), ivBanner3);
            }
        }, 500);
    }

    /**
     * Builds the reusable templates: per-property durations, value ranges and interpolators, with
     * no targets. Callers clone them and set a target.
     */
    private void initAnimators() {
        iconFadeAnimator = new ObjectAnimator();
        iconFadeAnimator.setDuration(1000);
        iconFadeAnimator.setPropertyName("alpha");
        iconFadeAnimator.setFloatValues(new float[]{0, 1});

        textFadeAnimator = new ObjectAnimator();
        textFadeAnimator.setDuration(400);
        textFadeAnimator.setPropertyName("alpha");
        textFadeAnimator.setFloatValues(new float[]{0, 1});

        stateWidthAnimator = new ObjectAnimator();
        stateWidthAnimator.setDuration(600);
        stateWidthAnimator.setPropertyName("width");
        // Int values are used because "width" is animated as a whole-pixel property, from 0 to 32
        // dp.
        stateWidthAnimator.setIntValues(new int[]{0, DensityUtil.dip2px(this, 32)});

        longBarWidthAnimator = new ObjectAnimator();
        longBarWidthAnimator.setDuration(1000);
        longBarWidthAnimator.setPropertyName("width");
        longBarWidthAnimator.setIntValues(new int[]{0, DensityUtil.dip2px(this, 114)});

        gameNameWidthAnimator = new ObjectAnimator();
        gameNameWidthAnimator.setDuration(1000);
        gameNameWidthAnimator.setPropertyName("width");
        gameNameWidthAnimator.setIntValues(new int[]{0, DensityUtil.dip2px(this, 37)});

        gameIconWidthAnimator = new ObjectAnimator();
        gameIconWidthAnimator.setDuration(1000);
        gameIconWidthAnimator.setPropertyName("width");
        gameIconWidthAnimator.setIntValues(new int[]{0, DensityUtil.dip2px(this, 52)});

        gameDesSlideAnimator = new ObjectAnimator();
        gameDesSlideAnimator.setDuration(1000);
        gameDesSlideAnimator.setPropertyName("translationY");
        // The description slides down from 52 dp above its resting place to 0; playGameAnimation
        // pairs this with a fade-in.
        gameDesSlideAnimator.setFloatValues(new float[]{-DensityUtil.dip2px(this, 52), 0});

        ObjectAnimator translationAnimator = new ObjectAnimator();
        translationAnimator.setPropertyName("translationX");
        translationAnimator.setFloatValues(new float[]{pageWidth, -pageWidth, 0});

        ObjectAnimator scaleXAnimator = new ObjectAnimator();
        scaleXAnimator.setPropertyName("scaleX");
        scaleXAnimator.setFloatValues(new float[]{0.5f, 1.5f, 1});

        ObjectAnimator scaleYAnimator = new ObjectAnimator();
        scaleYAnimator.setPropertyName("scaleY");
        scaleYAnimator.setFloatValues(new float[]{0.5f, 1.5f, 1});

        // The banner pops in: it scales from half size past 1.5× and settles at 1, decelerating
        // over 1000 ms. The setDuration call on the set applies to both children.
        logoAnimatorSet = new AnimatorSet();
        logoAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        logoAnimatorSet.setInterpolator(new DecelerateInterpolator());
        logoAnimatorSet.setDuration(1000);

        ObjectAnimator rotationAnimator = new ObjectAnimator();
        rotationAnimator.setPropertyName("rotation");
        rotationAnimator.setFloatValues(new float[]{180, 0});

        ObjectAnimator couponScaleXAnimator = new ObjectAnimator();
        couponScaleXAnimator.setPropertyName("scaleX");
        couponScaleXAnimator.setFloatValues(new float[]{2, 1});

        ObjectAnimator couponScaleYAnimator = new ObjectAnimator();
        couponScaleYAnimator.setPropertyName("scaleY");
        couponScaleYAnimator.setFloatValues(new float[]{2, 1});

        ObjectAnimator couponAlphaAnimator = new ObjectAnimator();
        couponAlphaAnimator.setPropertyName("alpha");
        couponAlphaAnimator.setFloatValues(new float[]{0, 1});

        // The coupon spins from 180° to 0°, shrinks from double size to normal and fades in at
        // once, accelerating over 1000 ms.
        couponAnimatorSet = new AnimatorSet();
        couponAnimatorSet.playTogether(rotationAnimator, couponScaleXAnimator, couponScaleYAnimator, couponAlphaAnimator);
        couponAnimatorSet.setInterpolator(new AccelerateInterpolator());
        couponAnimatorSet.setDuration(1000);
    }

    /**
     * Plays one status row. The row width grows, and its text fades in only when that growth ends.
     * The long bar widens and the banner pops in alongside it. The onCreate callback and the
     * transformer each call it three times in a row, so every call must clone its own animators.
     */
    private void playStateAnimation(ViewWrapper wrapper, final View textView, ViewWrapper barWrapper, final View bannerView) {
        iconFadeTrack = iconFadeAnimator.clone();

        stateWidthTrack = stateWidthAnimator.clone();
        longBarWidthTrack = longBarWidthAnimator.clone();

        stateWidthTrack.setTarget(wrapper);
        // Only the end callback matters here; the 400 ms text fade is chained after the 600 ms
        // width animation, giving about one second in total.
        stateWidthTrack.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                bannerFadeAnimator = textFadeAnimator.clone();
                bannerFadeAnimator.setTarget(textView);
                bannerFadeAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        stateWidthTrack.start();

        longBarWidthTrack.setTarget(barWrapper);
        longBarWidthTrack.start();

        // The clone of the banner set gets its own target, so the three banners pop in together
        // without sharing a target.
        AnimatorSet bannerAnimatorSet = logoAnimatorSet.clone();
        bannerAnimatorSet.setTarget(bannerView);
        bannerAnimatorSet.start();
    }

    /**
     * Makes the game views visible first, since the animators change only alpha, width and
     * translation, not visibility. All the clones then start together.
     */
    private void playGameAnimation() {
        setGameVisibility(View.VISIBLE);

        ObjectAnimator gameIconFadeAnimator = iconFadeAnimator.clone();
        // This local shadows the field of the same name, so the template field is only cloned and
        // never retargeted.
        AnimatorSet couponAnimatorSet = this.couponAnimatorSet.clone();
        couponAnimatorSet.setTarget(ivCoupon);
        couponAnimatorSet.start();

        gameIconFadeAnimator.setTarget(ivGameIcon);
        gameIconFadeAnimator.start();

        ObjectAnimator gameVideoFadeAnimator = iconFadeAnimator.clone();
        gameVideoFadeAnimator.setTarget(ivVideo);
        gameVideoFadeAnimator.start();

        ObjectAnimator gameDownloadFadeAnimator = iconFadeAnimator.clone();
        gameDownloadFadeAnimator.setTarget(ivDownload);
        gameDownloadFadeAnimator.start();

        // This local also shadows the field; the template keeps no target.
        ObjectAnimator gameNameWidthAnimator = this.gameNameWidthAnimator.clone();
        gameNameWidthAnimator.setTarget(new ViewWrapper(ivGameName));
        gameNameWidthAnimator.start();

        ObjectAnimator gameIv1WidthAnimator = gameIconWidthAnimator.clone();
        gameIv1WidthAnimator.setTarget(new ViewWrapper(ivGameIv1));
        gameIv1WidthAnimator.start();

        ObjectAnimator gameIv2WidthAnimator = gameIconWidthAnimator.clone();
        gameIv2WidthAnimator.setTarget(new ViewWrapper(ivGameIv2));
        gameIv2WidthAnimator.start();

        ObjectAnimator gameDesFadeAnimator = iconFadeAnimator.clone();
        gameDesFadeAnimator.setTarget(ivGameDes);
        gameDesFadeAnimator.start();

        // Runs alongside gameDesFadeAnimator on the same view, so the description slides down
        // while it fades in.
        ObjectAnimator gameDesSlideAnimator = this.gameDesSlideAnimator.clone();
        gameDesSlideAnimator.setTarget(ivGameDes);
        gameDesSlideAnimator.start();
    }

    /**
     * Shows or hides all three status rows as one group. The transformer calls it on arrival at
     * the first and second pages.
     */
    private void setStateVisibility(int visibility) {
        llState1.setVisibility(visibility);
        tvState1.setVisibility(visibility);
        ivStateLong1.setVisibility(visibility);
        ivBanner1.setVisibility(visibility);

        llState2.setVisibility(visibility);
        tvState2.setVisibility(visibility);
        ivStateLong2.setVisibility(visibility);
        ivBanner2.setVisibility(visibility);

        llState3.setVisibility(visibility);
        tvState3.setVisibility(visibility);
        ivStateLong3.setVisibility(visibility);
        ivBanner3.setVisibility(visibility);

        // tvState1 and tvState2 are made transparent on every call, so their next fade, which
        // starts at the end of the width animation, begins from zero.
        tvState1.setAlpha(0);
        tvState2.setAlpha(0);
    }

    /**
     * Shows or hides every view that playGameAnimation animates. The transformer hides them at
     * positions 0 and -2.
     */
    private void setGameVisibility(int visibility) {
        ivGameIcon.setVisibility(visibility);
        ivCoupon.setVisibility(visibility);
        ivVideo.setVisibility(visibility);
        ivDownload.setVisibility(visibility);

        ivGameName.setVisibility(visibility);
        ivGameIv1.setVisibility(visibility);
        ivGameIv2.setVisibility(visibility);
        ivGameDes.setVisibility(visibility);
    }

    // Target object for the "width" animators
    static class ViewWrapper {
        /**
         * A new wrapper is created for each animator target, so no wrapper is shared between runs
         * or views.
         */
        private View view;

        public ViewWrapper(View view) {
            this.view = view;
        }
    }
}
