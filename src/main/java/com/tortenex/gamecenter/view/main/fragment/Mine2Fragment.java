/*
 * Shows the "mine" profile page for either a logged-in user or a guest, and routes taps on its
 * entries to other screens. onCreateView inflates and binds the views and builds the coin-exchange
 * dialog. Each time the page becomes visible, onSupportVisible calls bindListeners, which fills
 * the header through showUserInfo or showGuestInfo based on App.isInitialized, and then
 * checkCoinExchange. showUserInfo reads the user and level data cached in App, then starts
 * loadGameInfo and refreshes the notice badge and background. EventBus subscribers refresh parts
 * of the page later, and network callbacks report the fragment's alive flag through isActive.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.CoinBean;
import com.tortenex.gamecenter.bean.MyInfoBean;
import com.tortenex.gamecenter.bean.QiGuoCoinBean;
import com.tortenex.gamecenter.bean.event.ClothesChangeEvent;
import com.tortenex.gamecenter.bean.event.LevelUpdateEvent;
import com.tortenex.gamecenter.bean.event.MsgStatusChangeEvent;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.custom_view.NumberAnimTextView2;
import com.tortenex.gamecenter.listener.AccountListener;
import com.tortenex.gamecenter.listener.GuideCallback;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.util.IndexedLookup;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.base.LoginBaseFragment;
import com.tortenex.gamecenter.view.coupon.CouponExchangeActivity;
import com.tortenex.gamecenter.view.coupon.CouponListActivity;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.gift.GiftRecordActivity;
import com.tortenex.gamecenter.view.invite.NewInviteActivity;
import com.tortenex.gamecenter.view.k_store.KStoreActivity;
import com.tortenex.gamecenter.view.level.LevelActivity;
import com.tortenex.gamecenter.view.level.LevelRankActivity;
import com.tortenex.gamecenter.view.level.NewUIFeedbackActivity;
import com.tortenex.gamecenter.view.level.TaskActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.mine_message.MineGameActivity;
import com.tortenex.gamecenter.view.mine_message.MinemsgActivity;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;
import com.tortenex.gamecenter.view.recharge.RechargeRecordActivity;
import com.tortenex.gamecenter.view.service.IssueListActivity;
import com.tortenex.gamecenter.view.setting.SettingActivity;
import com.tortenex.gamecenter.view.user.ChangeClothesActivity;
import com.tortenex.gamecenter.view.user.ExchangeActivity;
import com.tortenex.gamecenter.view.user.IdCardActivity;
import com.tortenex.gamecenter.view.user.UserActivity;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Mine2Fragment extends LoginBaseFragment implements View.OnClickListener {

    /**
     * Views inside coinDialog, looked up once in initDialog. The cancel and confirm buttons use
     * this fragment as their listener, so their taps arrive in onClick rather than onViewClicked.
     */
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView coinTipText;

    @Bind(R.id.custom_img)
    ImageButton mCustomImg;
    @Bind(R.id.user_icon)
    RoundedImageView mUserIcon;
    @Bind(R.id.user_nick)
    TextView mUserNick;
    @Bind(R.id.setting_image_view)
    ImageButton mSettingImageView;
    @Bind(R.id.toolbar_layout)
    FrameLayout mToolbarLayout;
    @Bind(R.id.exchange_btn)
    FrameLayout mExchangeBtn;
    /**
     * The three animated counters (K coin, K points, coupon total) each get a 2000 duration in
     * onCreateView.
     */
    @Bind(R.id.k_coin_num)
    NumberAnimTextView2 mKCoinNum;
    @Bind(R.id.strategy)
    LinearLayout mStrategy;
    @Bind(R.id.rl_mine_bg)
    RelativeLayout rlMineBg;
    @Bind(R.id.user_level)
    TextView mUserLevel;
    @Bind(R.id.iv_level)
    ImageView mIvLevel;
    @Bind(R.id.cur_level_rank)
    TextView mCurLevelRank;
    @Bind(R.id.my_level)
    FrameLayout mMyLevel;
    @Bind(R.id.level_rank)
    RelativeLayout mLevelRank;
    @Bind(R.id.daily_task)
    TextView mDailyTask;
    @Bind(R.id.k_int_num)
    NumberAnimTextView2 mKIntNum;
    @Bind(R.id.go_to_k_int_use)
    TextView mGoToKIntUse;
    @Bind(R.id.coupon_num)
    NumberAnimTextView2 mCouponNum;
    @Bind(R.id.go_to_recharge)
    TextView mGoToRecharge;
    @Bind(R.id.go_to_coupon_list)
    TextView mGoToCouponList;
    @Bind(R.id.recharge_record)
    LinearLayout mRechargeRecord;
    @Bind(R.id.exchange_code)
    LinearLayout mExchangeCode;
    @Bind(R.id.game_icon)
    ImageView mGameIcon;
    @Bind(R.id.mid_line)
    View mMidLine;
    @Bind(R.id.my_gift)
    FrameLayout mMyGift;
    @Bind(R.id.feed_back)
    ImageView mFeedBack;
    @Bind(R.id.invite_friend)
    FrameLayout mInviteFriend;
    @Bind(R.id.id_card)
    LinearLayout mIdCard;
    @Bind(R.id.clothes_img)
    ImageButton mClothesImg;
    @Bind(R.id.notice_layout)
    LinearLayout mNoticeLayout;
    @Bind(R.id.notice_point)
    TextView mNoticePoint;
    @Bind(R.id.game_status)
    TextView mGameStatus;
    @Bind(R.id.game_layout)
    LinearLayout mGameLayout;
    @Bind(R.id.coin_exchange)
    LinearLayout mCoinExchange;
    @Bind(R.id.coin_exchange_layout)
    View mCoinExchangeLayout;

    /**
     * Created in onCreateView, so every click handler that prompts login relies on the view having
     * been created first.
     */
    private LoginHelper loginPrompter;
    /**
     * Set to true the first time coinDialog is shown and reset only in UserInfoChange when the
     * user is no longer initialized. The dialog therefore appears at most once between a login and
     * the next logout, however often the page becomes visible.
     */
    private boolean dialogShown = false;
    private Dialog coinDialog;
    /**
     * Guards the guide callback so onViewsReady fires at most once per fragment instance. It stays
     * false if guideCallback was null when layout happened, so a later layout pass can still
     * report.
     */
    private boolean layoutReported = false;
    private AccountListener userInfoListener;
    /**
     * Receives the daily-task view and the game layout view, in that order, once both have a
     * non-zero width.
     */
    private GuideCallback guideCallback;

    public static Mine2Fragment newInstance() {
        return new Mine2Fragment();
    }

    public void setUserInfoListener(AccountListener l) {
        userInfoListener = l;
    }

    public void setGuideCallback(GuideCallback guideCallback) {
        this.guideCallback = guideCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built before inflation so it exists for every listener attached later in bindListeners
        // and onViewClicked.
        loginPrompter = new LoginHelper();
        View view = inflater.inflate(R.layout.fragment_mine2, container, false);
        ButterKnife.bind(this, view);

        // All three counters share the same animation duration.
        mKCoinNum.setDuration(2000);
        mKIntNum.setDuration(2000);
        mCouponNum.setDuration(2000);

        // Suffix appended to the coupon counter's number, so the total reads as an amount in yuan.
        mCouponNum.setPostfixString("元");
        // The dialog is built once per view creation, before any coin check can fill in its text.
        initDialog();
        return view;
    }

    /**
     * The window background is made transparent so only the dialog layout's own drawing shows. The
     * content text stays empty until checkCoinExchange sets it.
     */
    private void initDialog() {
        coinDialog = new Dialog(mActivity, R.style.CustomDialogStyle);
        coinDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(mActivity, android.R.color.transparent));
        coinDialog.setContentView(R.layout.layout_notice_exchange_dialog);
        coinTipText = (TextView) coinDialog.findViewById(R.id.tv_content);
        cancelButton = (TextView) coinDialog.findViewById(R.id.tv_cancel);
        confirmButton = (TextView) coinDialog.findViewById(R.id.tv_ok);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Runs only for an initialized user and asks the server for the unconverted platform-coin
     * balance. A positive balance is shown in red through Html.fromHtml, and the dialog opens
     * unless it was already shown. For example, usercoin 50 puts 50 in the message and shows the
     * dialog on the first check only. Later checks update the text without reopening it, and
     * errors are ignored.
     */
    private void checkCoinExchange() {
        if (App.isInitialized()) {
            NetService.getInstance(mActivity)
                    .getCoin(App.getUserInfo().getUid(), new ResponseCallBack<CoinBean>() {
                        @Override
                        public void onSuccess(int code, CoinBean bean) {
                            if (bean.getUsercoin() > 0) {
                                coinTipText.setText(Html.fromHtml("您还有<font color='#F24334'>" + bean.getUsercoin() + "</font>平台币未兑换成K点"));
                                // only show the exchange dialog once per login
                                if (!dialogShown) {
                                    coinDialog.show();
                                    dialogShown = true;
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String message, Throwable e) {
                        }

                        // Ties this request's callback to the fragment's alive flag.
                        @Override
                        public boolean isActive() {
                            return alive;
                        }
                    });
        }
    }

    /**
     * Called from onSupportVisible, so it runs on every visibility change. It attaches the avatar
     * and nickname handlers, which prompt login for guests and open the user page otherwise, plus
     * the settings and strategy handlers. It then redraws the header for the current login state
     * and registers the layout listener used by the guide.
     */
    private void bindListeners() {
        mUserIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!App.isInitialized()) {
                    loginPrompter.promptLogin(mActivity);
                } else {
                    startActivity(UserActivity.newIntent(mActivity));
                }
            }
        });
        mUserNick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!App.isInitialized()) {
                    loginPrompter.promptLogin(mActivity);
                } else {
                    startActivity(UserActivity.newIntent(mActivity));
                }
            }
        });
        mSettingImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(SettingActivity.newIntent(mActivity));
            }
        });

        mStrategy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The guide page URL is the api_base_url string resource with "guide.html"
                // appended, opened in the in-app web screen.
                startActivity(WebActivity.createIntent(mActivity, getString(R.string.api_base_url) + "guide.html", "游戏攻略"));
            }
        });
        // The header is redrawn on each visibility, so it reflects login changes even without an
        // event.
        if (App.isInitialized()) {
            showUserInfo();
        } else {
            showGuestInfo();
        }
        //获取布局后位置
        mDailyTask.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // A width of zero means the view has not been measured yet, so the
                        // callback waits until both target views have real sizes.
                        if (!layoutReported && mDailyTask.getWidth() > 0 && mGameLayout.getWidth() > 0) {
                            if (guideCallback != null) {
                                layoutReported = true;
                                List<View> views = new ArrayList<>();
                                views.add(mDailyTask);
                                views.add(mGameLayout);
                                guideCallback.onViewsReady(views);
                            }
                        }
                    }
                });
    }

    @Override
    public String getTitle() {
        return "我的";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Glide loads run only while the fragment is alive. The avatar bypasses both the memory and
     * disk caches, so a new picture at the same URL is fetched again. IndexedLookup maps the
     * level_id to the drawable shown as the level badge and to the level name.
     */
    private void showUserInfo() {
        if (alive) {
            Glide.with(this).load(App.getUserInfo().getAvatar()).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mUserIcon);
            int id = IndexedLookup.getId(App.getLevelInfo().getLevel_id());
            Glide.with(this).load(id).asBitmap().into(mIvLevel);
        }
        mUserNick.setText(App.getUserInfo().getUsernick());
        mUserLevel.setText(IndexedLookup.getName(App.getLevelInfo().getLevel_id()));
        mUserLevel.setVisibility(View.VISIBLE);
        mIvLevel.setVisibility(View.VISIBLE);
        // Each counter animates up from "0" to the cached value once, and animation is then turned
        // off on that counter.
        mKCoinNum.animateNumber("0", App.getUserInfo().getQiguo_coin());
        mKCoinNum.setEnableAnim(false);
        mKIntNum.animateNumber("0", App.getLevelInfo().getK_fans());
        mKIntNum.setEnableAnim(false);
        // A sort_id of 0 means the user has no rank and shows a placeholder. For example, sort_id
        // 12 shows the rank as 12.
        mCurLevelRank.setText("我的排名：" + (App.getLevelInfo().getSort_id() == 0 ? "无" : App.getLevelInfo().getSort_id()));
        // The coin-exchange entry is hidden only when the coin string is exactly "0". Any other
        // string, including an empty one, shows it.
        if (TextUtils.equals("0", App.getUserInfo().getCoin())) {
            mCoinExchange.setVisibility(View.GONE);
            mCoinExchangeLayout.setVisibility(View.GONE);
        } else {
            mCoinExchange.setVisibility(View.VISIBLE);
            mCoinExchangeLayout.setVisibility(View.VISIBLE);
        }
        // loadGameInfo completes asynchronously, while the badge and background are set right away
        // from App and preference data.
        loadGameInfo();
        updateNoticePoint();
        loadBackground();
    }

    /**
     * Resets every field to guest placeholders. Counters are set with setNumberString instead of
     * animateNumber, the coin-exchange entry and notice badge are hidden, and both backgrounds
     * return to the default drawables.
     */
    private void showGuestInfo() {
        if (alive) {
            Glide.with(this).load(R.drawable.default_white).into(mUserIcon);
            Glide.with(mActivity).load("").into(mGameIcon);
        }
        mUserNick.setText("点击登录");
        mUserLevel.setText("小学生");
        mIvLevel.setVisibility(View.INVISIBLE);
        mUserLevel.setVisibility(View.INVISIBLE);
        mKCoinNum.setNumberString("0");
        mKIntNum.setNumberString("0");
        mCouponNum.setNumberString("0");
        mCurLevelRank.setText("当前排名：无");
        mCoinExchange.setVisibility(View.GONE);
        mCoinExchangeLayout.setVisibility(View.GONE);
        mNoticePoint.setVisibility(View.INVISIBLE);
        mGameStatus.setTextColor(Color.parseColor("#FF999999"));
        mGameStatus.setText("全部游戏");

        rlMineBg.setBackgroundResource(R.drawable.mine_bg);
        mToolbarLayout.setBackgroundResource(R.drawable.toolbar_mine_bg);
    }

    /**
     * Fetches the user's game and coupon summary. On success it loads the game icon with rounded
     * corners and wires a tap that opens the game detail for game_id. It sets the coupon total
     * once, then turns animation off. On error the previously shown values stay.
     */
    private void loadGameInfo() {
        NetService.getInstance(mActivity).getMyInfo(App.getUserInfo().getUid(),
                new ResponseCallBack<MyInfoBean>() {
                    @Override
                    public void onSuccess(int code, final MyInfoBean info) {
                        // Only the image load is guarded by alive; the view updates below run
                        // regardless.
                        if (alive) {
                            Glide.with(mActivity)
                                    .load(info.getGame_arr().getIcon())
                                    .transform(new RoundedCornerTransformation(mActivity))
                                    .into(mGameIcon);
                        }
                        // With no icon URL the listener is removed, so tapping the empty icon does
                        // nothing.
                        if (TextUtils.isEmpty(info.getGame_arr().getIcon())) {
                            mGameIcon.setOnClickListener(null);
                        } else {
                            mGameIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (info.getGame_arr().isIs_h5game()) {
                                        startActivity(GameDetailActivity.createIntent(mActivity, info.getGame_arr().getGame_id()));
                                    } else {
                                        startActivity(GameDetailActivity.createIntent(mActivity, info.getGame_arr().getGame_id()));
                                    }
                                }
                            });
                        }
                        mCouponNum.animateNumber("0", info.getCoupon_arr().getAll_price());
                        mCouponNum.setEnableAnim(false);
                        mGameStatus.setTextColor(Color.parseColor("#FF999999"));
                        mGameStatus.setText("全部游戏");
                    }

                    @Override
                    public void onError(int code, String message, Throwable e) {

                    }

                    @Override
                    public boolean isActive() {
                        return alive;
                    }
                });
    }

    /**
     * Left empty; this fragment refreshes on login through UserInfoChange instead.
     */
    @Override
    public void reloadOnLogin() {
    }

    /**
     * Delivered on the main thread. The null check covers events that arrive after
     * ButterKnife.unbind has cleared the bound fields in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLevelUpdate(LevelUpdateEvent event) {
        if (mKIntNum != null) {
            mKIntNum.setNumberString(App.getLevelInfo().getK_fans());
        }
    }

    /**
     * On logout, dialogShown is reset after the guest view is drawn, so the coin reminder can show
     * again after the next login.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void UserInfoChange(UserInfoChangedEvent event) {
        if (App.isInitialized()) {
            showUserInfo();
        } else {
            showGuestInfo();
            dialogShown = false;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void msgStatusChange(MsgStatusChangeEvent event) {
        updateNoticePoint();
    }

    /**
     * The chosen background is stored in preferences per uid, so reloading it picks up the new
     * choice.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onClothesChangeEvent(ClothesChangeEvent event) {
        loadBackground();
    }

    /**
     * Reads the background image saved for the current uid. When it is empty, both areas use the
     * default drawables. Otherwise the bitmap is loaded asynchronously, set as the page
     * background, and used to color the toolbar.
     */
    private void loadBackground() {
        String background = AppPreferences.getInstance(mActivity).getMineBackgroundImg(App.getUserInfo().getUid());
        if (TextUtils.isEmpty(background)) {
            rlMineBg.setBackgroundResource(R.drawable.mine_bg);
            mToolbarLayout.setBackgroundResource(R.drawable.toolbar_mine_bg);
        } else {
            Glide.with(mActivity)
                    .load(background)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                            // The image can arrive after the views were unbound, so it is dropped
                            // in that case.
                            if (rlMineBg == null || mToolbarLayout == null) {
                                return;
                            }
                            rlMineBg.setBackgroundDrawable(new BitmapDrawable(bitmap));
                            // tint the toolbar with a color picked from the background image
                            androidx.palette.graphics.Palette palette = androidx.palette.graphics.Palette.from(bitmap).generate();
                            // getVibrantColor returns the given fallback color when the palette
                            // finds no vibrant swatch.
                            int integer = palette.getVibrantColor(Color.parseColor("#30C1FD"));
                            mToolbarLayout.setBackgroundColor(integer);
                        }
                    });
        }
    }

    /**
     * An empty or "0" unread count hides the badge. Any other value is parsed and capped for
     * display: "150" shows 99, and "7" shows 7. The null check skips the work once the views are
     * unbound.
     */
    private void updateNoticePoint() {
        if (mNoticePoint != null) {
            if (TextUtils.isEmpty(App.getUserInfo().getNotice_no_read())
                    || TextUtils.equals("0", App.getUserInfo().getNotice_no_read())) {
                mNoticePoint.setVisibility(View.INVISIBLE);
            } else {
                mNoticePoint.setVisibility(View.VISIBLE);
                int number = Integer.parseInt(App.getUserInfo().getNotice_no_read());
                if (number > 99) {
                    mNoticePoint.setText(99 + "");
                } else {
                    mNoticePoint.setText(number + "");
                }
            }
        }
    }

    /**
     * Unlike the other subscribers, it has no threadMode, so EventBus delivers it on the posting
     * thread. The request runs only when a uid is present. The fetched balance is written into the
     * cached user and passed to App.updateUser before the points counter is refreshed from the
     * level info.
     */
    @org.greenrobot.eventbus.Subscribe
    public void updateQxzCoin(QxzCoinChangedEvent event) {
        if (!TextUtils.isEmpty(App.getUserInfo().getUid())) {
            NetService.getInstance(mActivity).getQiGuoCoin(App.getUserInfo().getUid(), new ResponseCallBack<QiGuoCoinBean>() {
                @Override
                public void onSuccess(int code, QiGuoCoinBean bean) {
                    App.getUserInfo().setQiguo_coin(bean.getQiguo_coin());
                    App.updateUser(App.getUserInfo());
                    if (mKIntNum != null) {
                        mKIntNum.setNumberString(App.getLevelInfo().getK_fans());
                    }
                }

                @Override
                public void onError(int code, String message, Throwable e) {
                }

                @Override
                public boolean isActive() {
                    return alive;
                }
            });
        }
    }

    /**
     * Runs on every visibility change, so listeners are re-attached and the coin balance is
     * checked again each time.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        bindListeners();
        checkCoinExchange();
    }

    /**
     * Closes a still-open reminder so its window does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        if (coinDialog != null && coinDialog.isShowing()) {
            coinDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Handles only the two dialog buttons. Cancel just closes the dialog; confirm closes it and
     * then opens the exchange screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                coinDialog.dismiss();
                break;
            case R.id.tv_ok:
                coinDialog.dismiss();
                startActivity(ExchangeActivity.getStartIntent(mActivity));
                break;
            default:
                break;
        }
    }

    /**
     * Every view listed here requires login: a guest gets the login prompt instead of any screen.
     * The exchange button and the "use K points" link both open the K store.
     */
    @OnClick({R.id.exchange_btn, R.id.recharge_record, R.id.feed_back, R.id.my_level, R.id.notice_layout,
            R.id.level_rank, R.id.clothes_img, R.id.custom_img, R.id.go_to_k_int_use, R.id.invite_friend, R.id.go_to_recharge, R.id.daily_task,
            R.id.go_to_coupon_list, R.id.exchange_code, R.id.my_gift, R.id.id_card, R.id.game_layout, R.id.coin_exchange})
    public void onViewClicked(View view) {
        if (!App.isInitialized()) {
            loginPrompter.promptLogin(mActivity);
        } else {
            switch (view.getId()) {
                case R.id.recharge_record:
                    startActivity(new Intent(mActivity, RechargeRecordActivity.class));
                    break;
                case R.id.feed_back:
                    startActivity(NewUIFeedbackActivity.newIntent(mActivity));
                    break;
                case R.id.my_gift:
                    startActivity(GiftRecordActivity.createIntent(mActivity));
                    break;
                case R.id.my_level:
                    startActivity(LevelActivity.createIntent(mActivity));
                    break;
                case R.id.notice_layout:
                    startActivity(MinemsgActivity.newIntent(mActivity));
                    break;
                case R.id.custom_img:
                    startActivity(IssueListActivity.createIntent(mActivity));
                    break;
                case R.id.level_rank:
                    startActivity(LevelRankActivity.newIntent(mActivity));
                    break;
                case R.id.daily_task:
                    // The analytics event is logged before the task screen opens at index 1.
                    Analytics.trackMineGotoDaily(mActivity);
                    startActivity(TaskActivity.createIntentWithIndex(mActivity, 1));
                    break;
                case R.id.exchange_btn:
                    startActivity(KStoreActivity.newIntent(mActivity));
                    break;
                case R.id.go_to_k_int_use:
                    startActivity(KStoreActivity.newIntent(mActivity));
                    break;
                case R.id.invite_friend:
                    startActivity(NewInviteActivity.createIntent(mActivity));
                    break;
                case R.id.exchange_code:
                    startActivity(new Intent(mActivity, CouponExchangeActivity.class));
                    break;
                case R.id.coin_exchange:
                    startActivity(ExchangeActivity.getStartIntent(mActivity));
                    break;
                case R.id.go_to_coupon_list:
                    startActivity(new Intent(mActivity, CouponListActivity.class));
                    break;
                case R.id.go_to_recharge:
                    startActivity(new Intent(mActivity, Recharge2Activity.class));
                    break;
                case R.id.clothes_img:
                    startActivity(ChangeClothesActivity.newIntent(mActivity));
                    break;
                case R.id.id_card:
                    startActivity(IdCardActivity.getStartIntent(mActivity));
                    break;
                case R.id.game_layout:
                    startActivity(MineGameActivity.newIntent(mActivity));
                    break;
                default:
                    break;
            }
        }
    }
}
