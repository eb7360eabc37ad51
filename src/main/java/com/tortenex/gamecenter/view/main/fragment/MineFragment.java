/*
 * Builds the user's personal page: a header with avatar, nickname, level and coin balance, a strip
 * of installed games, an achievement strip, and menu rows that open other screens. Header data
 * comes from App.getUserInfo() and is redrawn by refreshUserInfo after EventBus events, coin
 * replies and login reloads. Games are fetched page by page into gameList. A single-thread
 * executor then keeps only the installed packages and hands the result to uiHandler, which fills
 * openGames for the adapter. A dialog offering coin exchange appears at most once per login, when
 * the server reports unexchanged coins.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.AchievementBean;
import com.tortenex.gamecenter.bean.CoinBean;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.QiGuoCoinBean;
import com.tortenex.gamecenter.bean.event.MsgStatusChangeEvent;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.custom_view.CircleTextView;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.achievement.AchievementActivity;
import com.tortenex.gamecenter.view.base.LoginBaseFragment;
import com.tortenex.gamecenter.view.coupon.CouponExchangeActivity;
import com.tortenex.gamecenter.view.coupon.CouponListActivity;
import com.tortenex.gamecenter.view.discount_account.FightAloneRecordActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.gift.GiftRecordActivity;
import com.tortenex.gamecenter.view.invite.NewInviteActivity;
import com.tortenex.gamecenter.view.level.LevelActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.main.adapter.MineAchievementAdapter;
import com.tortenex.gamecenter.view.main.adapter.MineGameOpenAdapter;
import com.tortenex.gamecenter.view.mine_message.MineGameActivity;
import com.tortenex.gamecenter.view.mine_message.MinemsgActivity;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;
import com.tortenex.gamecenter.view.recharge.RechargeRecordActivity;
import com.tortenex.gamecenter.view.service.IssueListActivity;
import com.tortenex.gamecenter.view.setting.SettingActivity;
import com.tortenex.gamecenter.view.sun_single.SunSingleActivity;
import com.tortenex.gamecenter.view.user.ExchangeActivity;
import com.tortenex.gamecenter.view.user.IdCardActivity;
import com.tortenex.gamecenter.view.user.UserActivity;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;

/**
 * Expects its host activity to be a BaseDownloadActivity: refreshUserInfo and the game adapter
 * cast to it, so any other host fails with ClassCastException.
 */
public class MineFragment extends LoginBaseFragment implements View.OnClickListener{
    private RoundedImageView userIconImage;
    private TextView userNameText;
    private TextView userMoneyText;
    private TextView rechargeText;
    private View settingLayout;
    private RecyclerView mineGameRecycler;
    private MineGameOpenAdapter mineGameAdapter;
    private View exchangeCoinItem;
    private RecyclerView achievementRecycler;
    private MineAchievementAdapter achievementAdapter;
    private View mineHeader;
    private TextView levelText;
    private View sunSingleView;
    private LoginHelper loginHelper;

    /**
     * Lets only one achievement request be in flight at a time; both callbacks clear it.
     */
    private boolean achievementLoading = false;

    public MineFragment() {
        // Asks the server for the coin balance at construction when a uid is stored; the reply
        // updates the cached user and the header.
        updateQxzCoin(new QxzCoinChangedEvent());
        setTitle("我的页面");
    }

    /**
     * Every game returned for the user, in the order the pages arrive; a Vector because
     * filterOpenGamesTask reads it from the executor thread.
     */
    private List<GameBean> gameList = new Vector<>();
    /**
     * Passed to mineGameAdapter in initViews and only ever modified in place with clear and
     * addAll, never reassigned.
     */
    private List<GameBean> openGames = new Vector<>();
    /**
     * Page to request next; reloadOnLogin resets it to 0, and each reply then sets it to the
     * reply's code, where -1 marks the last page.
     */
    private int pageIndex = 0;
    /**
     * One worker thread, so queued filter runs execute one at a time in submission order.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    //筛选出已安装的游戏
    private Runnable filterOpenGamesTask = new Runnable() {
        @Override
        public void run() {
            // Stays null when gameList is empty; uiHandler then leaves openGames as it is and only
            // refreshes the strip's visibility.
            List<GameBean> filtered = null;
            if (gameList != null && gameList.size() > 0) {
                // Iterates a snapshot so appends from a page reply arriving meanwhile do not
                // disturb the loop.
                List<GameBean> games = new ArrayList<>(gameList);
                filtered = new ArrayList<>();
                for (int i = 0; i < games.size(); i++) {
                    GameBean game = games.get(i);
                    String packageName = game.getGame_pkg();
                    // A game is kept only if its package is installed, e.g. three fetched games
                    // with one installed give a one-item list.
                    if (DownloadManager.getInstance(mActivity).isInstalled(packageName)) {
                        filtered.add(game);
                    }
                }
            }
            // Passes the result to the handler's thread, because the views must not be touched
            // from the executor.
            uiHandler.obtainMessage(0, filtered).sendToTarget();
        }
    };

    /**
     * Bound to the looper of the thread that constructs the fragment; the message's what code is
     * never inspected.
     */
    private Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.obj != null) {
                openGames.clear();
                openGames.addAll((List<GameBean>) msg.obj);
            }
            if (mineGameAdapter != null) {
                mineGameAdapter.notifyDataSetChanged();
            }
            // Hides the whole game strip when nothing is installed.
            if (openGames.size() == 0) {
                mineGameRecycler.setVisibility(View.GONE);
            } else {
                mineGameRecycler.setVisibility(View.VISIBLE);
            }
            return true;
        }
    });
    /**
     * Blocks a second page chain in loadGameList while a request is out.
     */
    private boolean gameLoading = false;

    /**
     * Lets other code re-run the installed-games filter on the live page; does nothing if no
     * fragment was created or the last one has been collected.
     */
    public static void refreshOpenGames() {
        if (instance != null && instance.get() != null) {
            instance.get().executor.execute(instance.get().filterOpenGamesTask);
        }
    }

    private View rootView;
    private TextView dialogContentText;
    private TextView dialogCancelText;
    private TextView dialogOkText;
    /**
     * Exchange prompt. Its buttons route to onClick, so they also pass that method's login check.
     */
    private Dialog coinDialog;

    private void initDialog() {
        // Built again on each view creation, using a transparent window background so only the
        // layout's own shape shows.
        coinDialog = new Dialog(mActivity, R.style.CustomDialogStyle);
        coinDialog.getWindow().setBackgroundDrawable(
                ContextCompat.getDrawable(mActivity,android.R.color.transparent));//透明背景
        coinDialog.setContentView(R.layout.layout_notice_exchange_dialog);
        //内容、取消、确定
        dialogContentText = (TextView) coinDialog.findViewById(R.id.tv_content);
        dialogCancelText = (TextView) coinDialog.findViewById(R.id.tv_cancel);
        dialogOkText = (TextView) coinDialog.findViewById(R.id.tv_ok);
        //事件
        dialogCancelText.setOnClickListener(this);
        dialogOkText.setOnClickListener(this);

    }
    /**
     * Limits the exchange prompt to one showing; only a logout in UserInfoChange resets it.
     */
    private boolean coinDialogShown = false;
    /**
     * Runs only when logged in. A positive balance, e.g. 25, fills the message with 25 in red and
     * shows the dialog if it has not been shown yet; a zero balance or an error leaves the dialog
     * untouched.
     */
    private void loadCoinNotice(){
        if (App.isInitialized()) {
            NetService.getInstance(mActivity).getCoin(App.getUserInfo().getUid(), new ResponseCallBack<CoinBean>() {

                @Override
                public boolean isActive() {
                    // Reports the inherited alive flag to the network layer through isActive.
                    return alive;
                }

                @Override
                public void onSuccess(int code, CoinBean o) {

                    if (o.getUsercoin()>0){
                        // The text is refreshed on every positive reply, even when the dialog is
                        // already on screen.
                        dialogContentText.setText(Html.fromHtml("您还有<font color='#F24334'>" + o.getUsercoin() + "</font>平台币未兑换成K点"));
                        if (!coinDialogShown){
                            coinDialog.show();
                            coinDialogShown = true;
                        }
                    }
                }

                @Override
                public void onError(int code, String err, Throwable t) {
                }
            });
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginHelper = new LoginHelper();
        // Records this fragment for the static refreshOpenGames; held weakly so the static field
        // does not keep a destroyed fragment alive.
        instance = new WeakReference<>(this);
    }

    @Override
    public void onDestroy() {
        //对话框关闭
        if (coinDialog!=null&&coinDialog.isShowing()){
            // Closes the prompt if it is still on screen when the fragment is destroyed.
            coinDialog.dismiss();
        }
        super.onDestroy();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog is built before the views, and refreshUserInfo runs last because it writes
        // into the views that initViews looks up.
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        initDialog();
        initViews(rootView);
        refreshUserInfo();
        return rootView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        //当前页面更新
        loadCoinNotice();
    }

    /**
     * Every menu row uses one item layout with iv_icon and tv_content children; each block sets
     * that row's icon and label and routes its click to onClick.
     */
    private void initViews(View rootView) {
        //初始化header
        mineHeader = rootView.findViewById(R.id.mine_header);
        levelText = (TextView) rootView.findViewById(R.id.level_text_view);
        levelText.setOnClickListener(this);
        sunSingleView = rootView.findViewById(R.id.sun_single_text_view);
        sunSingleView.setOnClickListener(this);
        userIconImage = (RoundedImageView) rootView.findViewById(R.id.user_icon_image_view);
        userIconImage.setOnClickListener(this);
        userNameText = (TextView) rootView.findViewById(R.id.user_name_text_view);
        userMoneyText = (TextView) rootView.findViewById(R.id.user_money_text_view);
        rechargeText = (TextView) rootView.findViewById(R.id.tv_recharge);
        rechargeText.setOnClickListener(this);
        settingLayout = rootView.findViewById(R.id.setting_layout);
        settingLayout.setOnClickListener(this);

        mineGameRecycler = (RecyclerView) rootView.findViewById(R.id.mine_game_recycler_view);
        LinearLayoutManager gameLayoutManager = new LinearLayoutManager(mActivity);
        gameLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mineGameRecycler.setLayoutManager(gameLayoutManager);
        // Item animations are off, so notifyDataSetChanged from uiHandler redraws the rows without
        // them.
        mineGameRecycler.setItemAnimator(null);
        // The adapter is handed openGames directly and needs the host cast to
        // BaseDownloadActivity.
        mineGameAdapter = new MineGameOpenAdapter((BaseDownloadActivity) getActivity(), openGames);
        mineGameRecycler.setAdapter(mineGameAdapter);

        exchangeCoinItem = rootView.findViewById(R.id.exchange_qiguo_coin);
        ImageView iv3 = (ImageView) exchangeCoinItem.findViewById(R.id.iv_icon);
        iv3.setImageDrawable(getResources().getDrawable(R.drawable.exchange_red));
        TextView tv3 = (TextView) exchangeCoinItem.findViewById(R.id.tv_content);
        tv3.setText("平台币兑换");
        exchangeCoinItem.setOnClickListener(this);

        View fightAloneItem = rootView.findViewById(R.id.fight_alone_record_item);
        ImageView iv4 = (ImageView) fightAloneItem.findViewById(R.id.iv_icon);
        iv4.setImageDrawable(getResources().getDrawable(R.drawable.fight_alone_red));
        TextView tv4 = (TextView) fightAloneItem.findViewById(R.id.tv_content);
        tv4.setText("拼单记录");
        fightAloneItem.setOnClickListener(this);

        View userInfoItem = rootView.findViewById(R.id.user_info_item);
        ImageView iv1 = (ImageView) userInfoItem.findViewById(R.id.iv_icon);
        iv1.setImageDrawable(getResources().getDrawable(R.drawable.user_info_red));
        TextView tv1 = (TextView) userInfoItem.findViewById(R.id.tv_content);
        tv1.setText(getString(R.string.user_info));
        userInfoItem.setOnClickListener(this);

        View idCardItem = rootView.findViewById(R.id.id_card_item);
        ImageView iv2 = (ImageView) idCardItem.findViewById(R.id.iv_icon);
        iv2.setImageDrawable(getResources().getDrawable(R.drawable.id_card_red));
        TextView tv2 = (TextView) idCardItem.findViewById(R.id.tv_content);
        tv2.setText(getString(R.string.id_card));
        idCardItem.setOnClickListener(this);

        View mineGameItem = rootView.findViewById(R.id.mine_game_item);
        ImageView iv5 = (ImageView) mineGameItem.findViewById(R.id.iv_icon);
        iv5.setImageDrawable(getResources().getDrawable(R.drawable.mine_game_red));
        TextView tv5 = (TextView) mineGameItem.findViewById(R.id.tv_content);
        tv5.setText(getString(R.string.mine_game));
        mineGameItem.setOnClickListener(this);

        View giftRecordItem = rootView.findViewById(R.id.gift_record_item);
        ImageView iv6 = (ImageView) giftRecordItem.findViewById(R.id.iv_icon);
        iv6.setImageDrawable(getResources().getDrawable(R.drawable.gift_record_red));
        TextView tv6 = (TextView) giftRecordItem.findViewById(R.id.tv_content);
        tv6.setText(getString(R.string.text_gift_record));
        giftRecordItem.setOnClickListener(this);

                //我的消息
        View mineMessageView = rootView.findViewById(R.id.mine_message_item);
        ImageView mineMessageIconImage = (ImageView) mineMessageView.findViewById(R.id.iv_icon);
        mineMessageIconImage.setImageDrawable(getResources().getDrawable(R.drawable.message));
        // The message row's label is a CircleTextView so it can also carry the unread-count badge
        // that refreshUserInfo and msgStatusChange set.
        CircleTextView mineMessageText = (CircleTextView) mineMessageView.findViewById(R.id.tv_content);
        mineMessageText.setText(getString(R.string.text_mine_message));
        mineMessageView.setOnClickListener(this);

        View rechargeRecordItem = rootView.findViewById(R.id.recharge_record_item);
        ImageView iv9 = (ImageView) rechargeRecordItem.findViewById(R.id.iv_icon);
        iv9.setImageDrawable(getResources().getDrawable(R.drawable.recharge_record));
        TextView tv9 = (TextView) rechargeRecordItem.findViewById(R.id.tv_content);
        tv9.setText(getString(R.string.text_recharge_record));
        // Hides this row's bottom divider; the vouchers and settings rows do the same.
        rechargeRecordItem.findViewById(R.id.divider_footer).setVisibility(View.GONE);
        rechargeRecordItem.setOnClickListener(this);

        View vouchersItem = rootView.findViewById(R.id.vouchers_item);
        ImageView iv10 = (ImageView) vouchersItem.findViewById(R.id.iv_icon);
        iv10.setImageDrawable(getResources().getDrawable(R.drawable.vouchers_red));
        TextView tv10 = (TextView) vouchersItem.findViewById(R.id.tv_content);
        tv10.setText(getString(R.string.text_vouchers));
        vouchersItem.findViewById(R.id.divider_footer).setVisibility(View.GONE);
        vouchersItem.setOnClickListener(this);

        View redemptionCodeItem = rootView.findViewById(R.id.redemption_code_item);
        ImageView iv11 = (ImageView) redemptionCodeItem.findViewById(R.id.iv_icon);
        iv11.setImageDrawable(getResources().getDrawable(R.drawable.redemption_code_red));
        TextView tv11 = (TextView) redemptionCodeItem.findViewById(R.id.tv_content);
        tv11.setText(getString(R.string.redemption_code));
        redemptionCodeItem.setOnClickListener(this);

        View settingItem = rootView.findViewById(R.id.setting_item);
        ImageView iv13 = (ImageView) settingItem.findViewById(R.id.iv_icon);
        iv13.setImageDrawable(getResources().getDrawable(R.drawable.setting_red));
        TextView tv13 = (TextView) settingItem.findViewById(R.id.tv_content);
        tv13.setText(getString(R.string.setting));
        settingItem.findViewById(R.id.divider_footer).setVisibility(View.GONE);
        settingItem.setOnClickListener(this);

        View shareItem = rootView.findViewById(R.id.share_item);
        ImageView iv7 = (ImageView) shareItem.findViewById(R.id.iv_icon);
        iv7.setImageDrawable(getResources().getDrawable(R.drawable.item_invite_friends));
        TextView tv7 = (TextView) shareItem.findViewById(R.id.tv_content);
        tv7.setText(getString(R.string.text_share));
        shareItem.setOnClickListener(this);

        View customerItem = rootView.findViewById(R.id.customer_item);
        ImageView iv17 = (ImageView) customerItem.findViewById(R.id.iv_icon);
        iv17.setImageDrawable(getResources().getDrawable(R.drawable.customer_red));
        TextView tv17 = (TextView) customerItem.findViewById(R.id.tv_content);
        tv17.setText(getString(R.string.text_issue));
        customerItem.setOnClickListener(this);

        View qiguoItem = rootView.findViewById(R.id.qiguo_item);
        ImageView iv18 = (ImageView) qiguoItem.findViewById(R.id.iv_icon);
        iv18.setImageDrawable(getResources().getDrawable(R.drawable.qiguo_gonglve));
        TextView tv18 = (TextView) qiguoItem.findViewById(R.id.tv_content);
        tv18.setText(getString(R.string.text_qiguogonglve));
        qiguoItem.setOnClickListener(this);
        //成就
        View achievementItem = rootView.findViewById(R.id.achievement_item);
        ImageView iv8 = (ImageView) achievementItem.findViewById(R.id.iv_icon);
        iv8.setImageDrawable(getResources().getDrawable(R.drawable.item_achievement));
        TextView tv8 = (TextView) achievementItem.findViewById(R.id.tv_content);
        tv8.setText(getString(R.string.text_achievement));
        // The achievement row embeds a horizontal icon list; its cover, the adapter's clicks and
        // the row itself all open the achievements screen.
        achievementRecycler = (RecyclerView) achievementItem.findViewById(R.id.rv_achievement_icons);
        LinearLayoutManager achievementLayoutManager = new LinearLayoutManager(mActivity);
        achievementLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        achievementRecycler.setLayoutManager(achievementLayoutManager);
        achievementRecycler.setItemAnimator(null);
        achievementAdapter = new MineAchievementAdapter(mActivity);
        achievementAdapter.setClickListener(this);
        achievementRecycler.setAdapter(achievementAdapter);
        achievementItem.findViewById(R.id.rv_cover).setOnClickListener(this);
        achievementItem.setOnClickListener(this);

        // Kept in fields so msgStatusChange can update the badge without looking the views up
        // again.
        mineMessageItem = rootView.findViewById(R.id.mine_message_item);
        mineMessageCountText = (CircleTextView) mineMessageItem.findViewById(R.id.tv_content);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        //未登录时只有设置和攻略可以直接打开，其余操作需要先登录
        if (!App.isInitialized()
                && v.getId() != R.id.setting_layout
                && v.getId() != R.id.qiguo_item) {
            // Every other click while logged out, including the dialog buttons, opens the login
            // prompt instead.
            loginHelper.promptLogin(getActivity());
            return;
        }
        // Dialog buttons, header views and menu rows all arrive here by view id; ids not listed do
        // nothing.
        switch (v.getId()) {
            //对话框部分，和平台币兑换直接关联
            case R.id.tv_cancel:
                //取消按钮，对话框关闭
                coinDialog.dismiss();
                break;
            case R.id.tv_ok:
                //确定按钮，则选择到平台币兑换
                coinDialog.dismiss();
                // Confirm closes the prompt and opens the same exchange screen that the exchange
                // row opens.
                startActivity(ExchangeActivity.getStartIntent(mActivity));
                break;
            case R.id.mine_message_item://我的消息
                startActivity(MinemsgActivity.newIntent(mActivity));
                break;
            case R.id.tv_recharge://充值
                startActivity(new Intent(mActivity, Recharge2Activity.class));
                break;
            case R.id.recharge_record_item:
                startActivity(new Intent(mActivity, RechargeRecordActivity.class));
                break;
            case R.id.level_text_view:
                startActivity(LevelActivity.createIntent(mActivity));
                break;
            case R.id.fight_alone_record_item:
                startActivity(FightAloneRecordActivity.newIntent(mActivity));
                break;
            case R.id.sun_single_text_view:
                startActivity(SunSingleActivity.getStartIntent(mActivity));
                break;
            // The settings row and the header's settings area open the same screen, but only
            // setting_layout is exempt from the login check above.
            case R.id.setting_item:
            case R.id.setting_layout:
                startActivity(SettingActivity.newIntent(mActivity));
                break;
            case R.id.exchange_qiguo_coin:
                startActivity(ExchangeActivity.getStartIntent(mActivity));
                break;
            case R.id.vouchers_item:
                startActivity(new Intent(mActivity, CouponListActivity.class));
                break;
            // The achievement adapter was given this fragment as its click listener; an iv_icon
            // click, the cover and the row all open the achievements screen.
            case R.id.iv_icon:
            case R.id.achievement_item:
            case R.id.rv_cover:
                startActivity(AchievementActivity.newIntent(mActivity));
                break;
            case R.id.user_info_item:
            case R.id.user_icon_image_view:
                startActivity(UserActivity.newIntent(mActivity));
                break;
            case R.id.id_card_item:
                startActivity(IdCardActivity.getStartIntent(mActivity));
                break;
            case R.id.gift_record_item:
                startActivity(GiftRecordActivity.createIntent(mActivity));
                break;
            case R.id.redemption_code_item:
                //礼包兑换码
                startActivity(new Intent(mActivity, CouponExchangeActivity.class));
                break;
            case R.id.share_item:
                this.startActivity(NewInviteActivity.createIntent(mActivity));
                break;
            case R.id.customer_item:
                startActivity(IssueListActivity.createIntent(mActivity));
                break;
            case R.id.qiguo_item:
                // The guide page URL is the configured API base plus guide.html, opened in
                // WebActivity with a fixed title.
                String qiguoUrl = getString(R.string.api_base_url) + "guide.html";
                startActivity(WebActivity.createIntent(mActivity, qiguoUrl, "游戏攻略"));
                break;
            case R.id.mine_game_item:
                //我的游戏
                startActivity(MineGameActivity.newIntent(mActivity));
                break;
            default:
                break;
        }
    }
    /**
     * Weak handle to the most recently created fragment, used only by refreshOpenGames.
     */
    private static WeakReference<MineFragment> instance = null;

    /**
     * Redraws the header and the badge from the cached user. Logged in, it shows level, avatar,
     * nickname, coin and unread count; logged out, it shows the logo, hides the level and keeps
     * the exchange row visible.
     */
    private void refreshUserInfo() {
        UserEntity user = App.getUserInfo();
        if (App.isInitialized()) {
            levelText.setVisibility(View.VISIBLE);
            // An empty level falls back to Lv0; otherwise the prefix is added, e.g. level 5 shows
            // Lv5.
            if (TextUtils.isEmpty(user.getLevel())) {
                levelText.setText("Lv0");
            } else {
                levelText.setText("Lv" + user.getLevel());
            }
            // Sets the default icon first, so an old avatar is replaced even when Glide is skipped
            // or still loading.
            userIconImage.setImageResource(R.drawable.default_icon);
            // Loads only while the host reports active; memory and disk caches are skipped, so
            // every refresh fetches the current avatar.
            if (((BaseDownloadActivity) mActivity).active) {
                Glide.with(this).load(user.getAvatar())
                        .asBitmap()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(userIconImage);
            }
            userNameText.setText(user.getUsernick());
            // Shows the cached balance, which updateQxzCoin overwrites with the server value
            // before calling this method.
            userMoneyText.setText("" + user.getQiguo_coin());
            //消息数量显示
            View mineMessageView = rootView.findViewById(R.id.mine_message_item);
            CircleTextView mineMessageCountText = (CircleTextView) mineMessageView.findViewById(R.id.tv_content);
            // An empty unread count shows 0; any other value is parsed as an integer, so a
            // non-numeric string throws NumberFormatException.
            mineMessageCountText.setSubNum(TextUtils.isEmpty(App.getUserInfo().getNotice_no_read()) ? 0 : Integer.parseInt(App.getUserInfo().getNotice_no_read()));
            //兑换平台币根据条件判断显示
            if ("0".equals(App.getUserInfo().getCoin())) {
                //控件不显示
                exchangeCoinItem.setVisibility(View.GONE);
            } else {
                //控件显示
                exchangeCoinItem.setVisibility(View.VISIBLE);
            }
        } else {
            // The user object is dereferenced below even when logged out, so App.getUserInfo()
            // must return an object in this state.
            if (((BaseDownloadActivity) getActivity()).active) {
                Glide.with(this)
                        .load(R.mipmap.logo)
                        .into(userIconImage);
            }
            levelText.setVisibility(View.GONE);
            levelText.setText("Lv0");
            userNameText.setText(R.string.unlogin);
            userMoneyText.setText("" + user.getQiguo_coin());
            exchangeCoinItem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chains page requests. Page 0 clears both lists, each reply appends its games and stores its
     * code as the next page, and code -1 ends the chain by running the installed filter. E.g. page
     * 0 replies with code 1, page 1 is requested, it replies -1, and filtering starts.
     */
    private void loadGameList() {
        if (!gameLoading) {
            gameLoading = true;
            NetService.getInstance(mActivity).getMineGames(App.getUserInfo().getUid(), String.valueOf(pageIndex), new ResponseCallBack<List<GameBean>>() {
                @Override
                public boolean isActive() {
                    return alive;
                }

                @Override
                public void onSuccess(int code, List<GameBean> list) {
                    // Cleared before the recursive call below; otherwise the guard would stop the
                    // next page.
                    gameLoading = false;
                    if (pageIndex == 0) {
                        openGames.clear();
                        gameList.clear();
                    }
                    gameList.addAll(list);
                    // openGames briefly holds every fetched game, installed or not, until the
                    // filter result replaces it.
                    openGames.addAll(list);
                    pageIndex = code;
                    if (-1 == pageIndex) {
                        executor.execute(filterOpenGamesTask);
                    } else {
                        loadGameList();
                    }
                }

                @Override
                public void onError(int code, String err, Throwable t) {
                    gameLoading = false;
                    // Code 1 shows the server message and stops; any other error still filters the
                    // pages that arrived.
                    if (1 == code) {
                        ToastHelper.showToast(mActivity, err);
                    } else {
                        executor.execute(filterOpenGamesTask);
                    }
                }
            });
        }
    }

    /**
     * Sends a single achievement request. Success hands the list to the adapter, error code 1
     * shows the message, and other errors empty the strip.
     */
    private void loadAchievements() {
        if (!achievementLoading) {
            achievementLoading = true;
            NetService.getInstance(mActivity).getAchievement(App.getUserInfo().getUid(), new ResponseCallBack<AchievementBean>() {
                @Override
                public boolean isActive() {
                    return alive;
                }

                @Override
                public void onSuccess(int code, AchievementBean o) {
                    achievementLoading = false;
                    achievementAdapter.setAchievements(o.getAchievements());
                }

                @Override
                public void onError(int code, String err, Throwable t) {
                    achievementLoading = false;
                    if (1 == code) {
                        ToastHelper.showToast(mActivity, err);
                    } else {
                        // Passing null empties the strip; UserInfoChange makes the same call on
                        // logout.
                        achievementAdapter.setAchievements((List) null);
                    }
                }
            });
        }
    }

    /**
     * EventBus handler, also called once from the constructor. With a uid stored, it fetches the
     * coin balance, writes it into the cached user, persists it through App.updateUser and redraws
     * the header.
     */
    @Subscribe
    public void updateQxzCoin(QxzCoinChangedEvent event) {
        if (!TextUtils.isEmpty(App.getUserInfo().getUid())) {
            NetService.getInstance(mActivity).getQiGuoCoin(App.getUserInfo().getUid(), new ResponseCallBack<QiGuoCoinBean>() {
                @Override
                public boolean isActive() {
                    return alive;
                }
                @Override
                public void onSuccess(int code, QiGuoCoinBean o) {
                    App.getUserInfo().setQiguo_coin(o.getQiguo_coin());
                    App.updateUser(App.getUserInfo());
                    refreshUserInfo();
                }

                @Override
                public void onError(int code, String err, Throwable t) {
                }
            });
        }
    }

    /**
     * EventBus handler that redraws the header. On logout it also empties both game lists, hides
     * the game strip, empties the achievements and re-arms the exchange prompt.
     */
    @Subscribe
    public void UserInfoChange(UserInfoChangedEvent event) {
        refreshUserInfo();
        if (!App.isInitialized()) {
            gameList.clear();
            openGames.clear();
            // The lists are cleared without notifying the adapter; hiding the strip covers the
            // stale rows instead.
            mineGameRecycler.setVisibility(View.GONE);
            achievementAdapter.setAchievements((List) null);
            //退出登录后允许再次弹出兑换提示
            coinDialogShown = false;
        }
    }

    /**
     * Base reload hook. Setting pageIndex to 0 makes loadGameList start at the first page and
     * clear the old lists before achievements and the header reload.
     */
    @Override
    public void reloadOnLogin() {
        pageIndex = 0;
        loadGameList();
        loadAchievements();
        refreshUserInfo();
    }

    private CircleTextView mineMessageCountText;
    private View mineMessageItem;
    //刷新未读消息数
    @Subscribe
    public void msgStatusChange(MsgStatusChangeEvent event){
        Log.e("ContentValues", "msgStatusChange: " );
        if (App.getUserInfo() != null){
            if (App.getUserInfo().getNotice_no_read() != null && !App.getUserInfo().getNotice_no_read().equals("")){
                mineMessageCountText.setSubNum(Integer.parseInt(App.getUserInfo().getNotice_no_read()));
            }else {
                mineMessageCountText.setSubNum(0);
            }
        }
    }

}
