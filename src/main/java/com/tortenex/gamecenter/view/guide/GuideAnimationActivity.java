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

import com.b.a.a_2;
import com.b.a.c_2;
import com.b.a.j;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.utils.DensityUtil;
import com.tortenex.gamecenter.utils.VersionUtil;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;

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

    private float pageWidth = 200;

    private float alpha1 = 1, alpha2 = 0, alpha3 = 0;
    private float offsetX1, offsetX2, offsetX3;
    private float lastPosition = 0, pageOffset = 0;
    private boolean started = false;

    private j iconFadeAnimator;
    private j textFadeAnimator;
    private j bannerFadeAnimator;
    private j stateWidthAnimator;
    private j longBarWidthAnimator;
    private j gameNameWidthAnimator;
    private j gameIconWidthAnimator;
    private j gameDesSlideAnimator;
    private c_2 logoAnimatorSet, couponAnimatorSet;
    private j iconFadeTrack, stateWidthTrack, longBarWidthTrack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_animation);
        ButterKnife.bind(this);

        ivExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.saveVersion(VersionUtil.getVersion(GuideAnimationActivity.this));

                Intent intent = new Intent(GuideAnimationActivity.this, Main2Activity.class);
                intent.putExtra("first", true);
                startActivity(intent);
                finish();
            }
        });

        viewPager.setAdapter(new GuidePagerAdapter());
        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                int tag = (Integer) page.getTag();

                LinearLayout.LayoutParams dotParams = (LinearLayout.LayoutParams) ivDot1.getLayoutParams();
                int dotOffset = dotParams.rightMargin + dotParams.leftMargin + ivDot1.getWidth() + ivDot1.getPaddingLeft() + ivDot1.getPaddingRight();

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

                    ivDot1.setTranslationX(-position * dotOffset);
                    ivDot2.setTranslationX(position * dotOffset);

                    if (position == -1) {
                        if (lastPosition != position) {
                            playGameAnimation();
                            setStateVisibility(View.INVISIBLE);
                        }

                        lastPosition = position;
                    }
                } else if (position >= -2) {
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
                    ivDot3.setTranslationX((position + 1) * dotOffset);

                    if (position == -2) {
                        setGameVisibility(View.INVISIBLE);

                        lastPosition = position;
                    }
                }
            }
        });

        pageWidth = DensityUtil.dip2px(this, 200);
        offsetX2 = pageWidth;
        offsetX3 = pageWidth;
        guideAnimationP2.setTranslationX(offsetX2);
        guideAnimationP3.setTranslationX(offsetX3);

        initAnimators();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playStateAnimation(new ViewWrapper(llState1), tvState1, new ViewWrapper(ivStateLong1), ivBanner1);
                playStateAnimation(new ViewWrapper(llState2), tvState2, new ViewWrapper(ivStateLong2), ivBanner2);
                playStateAnimation(new ViewWrapper(llState3), tvState3, new ViewWrapper(ivStateLong3), ivBanner3);
            }
        }, 500);
    }

    private void initAnimators() {
        iconFadeAnimator = new j();
        iconFadeAnimator.b(1000);
        iconFadeAnimator.a("alpha");
        iconFadeAnimator.a(new float[]{0, 1});

        textFadeAnimator = new j();
        textFadeAnimator.b(400);
        textFadeAnimator.a("alpha");
        textFadeAnimator.a(new float[]{0, 1});

        stateWidthAnimator = new j();
        stateWidthAnimator.b(600);
        stateWidthAnimator.a("width");
        stateWidthAnimator.a(new int[]{0, DensityUtil.dip2px(this, 32)});

        longBarWidthAnimator = new j();
        longBarWidthAnimator.b(1000);
        longBarWidthAnimator.a("width");
        longBarWidthAnimator.a(new int[]{0, DensityUtil.dip2px(this, 114)});

        gameNameWidthAnimator = new j();
        gameNameWidthAnimator.b(1000);
        gameNameWidthAnimator.a("width");
        gameNameWidthAnimator.a(new int[]{0, DensityUtil.dip2px(this, 37)});

        gameIconWidthAnimator = new j();
        gameIconWidthAnimator.b(1000);
        gameIconWidthAnimator.a("width");
        gameIconWidthAnimator.a(new int[]{0, DensityUtil.dip2px(this, 52)});

        gameDesSlideAnimator = new j();
        gameDesSlideAnimator.b(1000);
        gameDesSlideAnimator.a("translationY");
        gameDesSlideAnimator.a(new float[]{-DensityUtil.dip2px(this, 52), 0});

        j translationAnimator = new j();
        translationAnimator.a("translationX");
        translationAnimator.a(new float[]{pageWidth, -pageWidth, 0});

        j scaleXAnimator = new j();
        scaleXAnimator.a("scaleX");
        scaleXAnimator.a(new float[]{0.5f, 1.5f, 1});

        j scaleYAnimator = new j();
        scaleYAnimator.a("scaleY");
        scaleYAnimator.a(new float[]{0.5f, 1.5f, 1});

        logoAnimatorSet = new c_2();
        logoAnimatorSet.a(scaleXAnimator, scaleYAnimator);
        logoAnimatorSet.a(new DecelerateInterpolator());
        logoAnimatorSet.b(1000);

        j rotationAnimator = new j();
        rotationAnimator.a("rotation");
        rotationAnimator.a(new float[]{180, 0});

        j couponScaleXAnimator = new j();
        couponScaleXAnimator.a("scaleX");
        couponScaleXAnimator.a(new float[]{2, 1});

        j couponScaleYAnimator = new j();
        couponScaleYAnimator.a("scaleY");
        couponScaleYAnimator.a(new float[]{2, 1});

        j couponAlphaAnimator = new j();
        couponAlphaAnimator.a("alpha");
        couponAlphaAnimator.a(new float[]{0, 1});

        couponAnimatorSet = new c_2();
        couponAnimatorSet.a(rotationAnimator, couponScaleXAnimator, couponScaleYAnimator, couponAlphaAnimator);
        couponAnimatorSet.a(new AccelerateInterpolator());
        couponAnimatorSet.b(1000);
    }

    private void playStateAnimation(ViewWrapper wrapper, final View textView, ViewWrapper barWrapper, final View bannerView) {
        iconFadeTrack = iconFadeAnimator.h();

        stateWidthTrack = stateWidthAnimator.h();
        longBarWidthTrack = longBarWidthAnimator.h();

        stateWidthTrack.a(wrapper);
        stateWidthTrack.a(new a_2.a_3() {
            @Override
            public void a(a_2 animation) {

            }

            @Override
            public void b(a_2 animation) {
                bannerFadeAnimator = textFadeAnimator.h();
                bannerFadeAnimator.a(textView);
                bannerFadeAnimator.a();
            }

            @Override
            public void c(a_2 animation) {

            }

            @Override
            public void d(a_2 animation) {

            }
        });
        stateWidthTrack.a();

        longBarWidthTrack.a(barWrapper);
        longBarWidthTrack.a();

        c_2 bannerAnimatorSet = logoAnimatorSet.g();
        bannerAnimatorSet.a(bannerView);
        bannerAnimatorSet.a();
    }

    private void playGameAnimation() {
        setGameVisibility(View.VISIBLE);

        j gameIconFadeAnimator = iconFadeAnimator.h();
        c_2 couponAnimatorSet = this.couponAnimatorSet.g();
        couponAnimatorSet.a(ivCoupon);
        couponAnimatorSet.a();

        gameIconFadeAnimator.a(ivGameIcon);
        gameIconFadeAnimator.a();

        j gameVideoFadeAnimator = iconFadeAnimator.h();
        gameVideoFadeAnimator.a(ivVideo);
        gameVideoFadeAnimator.a();

        j gameDownloadFadeAnimator = iconFadeAnimator.h();
        gameDownloadFadeAnimator.a(ivDownload);
        gameDownloadFadeAnimator.a();

        j gameNameWidthAnimator = this.gameNameWidthAnimator.h();
        gameNameWidthAnimator.a(new ViewWrapper(ivGameName));
        gameNameWidthAnimator.a();

        j gameIv1WidthAnimator = gameIconWidthAnimator.h();
        gameIv1WidthAnimator.a(new ViewWrapper(ivGameIv1));
        gameIv1WidthAnimator.a();

        j gameIv2WidthAnimator = gameIconWidthAnimator.h();
        gameIv2WidthAnimator.a(new ViewWrapper(ivGameIv2));
        gameIv2WidthAnimator.a();

        j gameDesFadeAnimator = iconFadeAnimator.h();
        gameDesFadeAnimator.a(ivGameDes);
        gameDesFadeAnimator.a();

        j gameDesSlideAnimator = this.gameDesSlideAnimator.h();
        gameDesSlideAnimator.a(ivGameDes);
        gameDesSlideAnimator.a();
    }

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

        tvState1.setAlpha(0);
        tvState2.setAlpha(0);
    }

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
        private View view;

        public ViewWrapper(View view) {
            this.view = view;
        }
    }
}
