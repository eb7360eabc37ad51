/*
 * Shows one game's gifts in a paged list under a game info header and lets a logged-in user claim
 * them. loadGiftList fetches pages, and on the first load or a refresh it also fills the header
 * through bindGameInfo. When a gift is tapped, the adapter calls onGrabClick, which picks a path
 * by gift kind: a direct claim through submitGrab, a captcha image dialog through fetchGrabCode
 * and showGiftCode, a guide message, or a level and K fans check followed by a confirm dialog. The
 * isFetchingCode and isSubmitting flags keep at most one captcha request and one claim request in
 * flight. pendingGrab carries the gift from the captcha dialog to its submit.
 */
package com.tortenex.gamecenter.view.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GiftDetailListBean;
import com.tortenex.gamecenter.bean.GiftResultBean;
import com.tortenex.gamecenter.bean.GrabCodeBean;
import com.tortenex.gamecenter.custom_view.MessageDialog;
import com.tortenex.gamecenter.custom_view.RoundTextView;
import com.tortenex.gamecenter.custom_view.dialog.KExchangeDialog;
import com.tortenex.gamecenter.util.ClipboardTextUtil;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.LoginCommonToolbarActivity;
import com.tortenex.gamecenter.view.detail.adapter.GiftDetailDecoration;
import com.tortenex.gamecenter.view.gift.adapter.GiftDetailAdapter;
import com.tortenex.gamecenter.view.login.LoginHelper;

import java.util.List;

public class GiftDetailActivity extends LoginCommonToolbarActivity
        implements XRecyclerView.LoadingListener, GiftDetailAdapter.OnGrabClickListener {
    /**
     * Builds the launch intent; initDialogs reads the game id back under the same "game_id" key,
     * so the two keys must stay equal.
     */
    public static Intent createIntent(Context context, String gameId) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra("game_id", gameId);
        return intent;
    }

    @Bind(R.id.gift_list)
    XRecyclerView mGiftList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_detail;
    }

    /**
     * Switches the list area between loading, error and empty states; initData creates it right
     * after issuing the first load request.
     */
    private LoadPageController statusHelper;
    private MessageDialog messageDialog;
    private GiftDetailActivity activity;
    /**
     * Page to ask for on the next load more; it is replaced by the requestId of each successful
     * response, where -1 means there are no further pages. It starts at 0 for the first load.
     */
    private int nextPage = 0;
    private String gameId;
    /**
     * Set while a claim request runs so that repeated taps don't send a second one; both callbacks
     * in submitGrab clear it.
     */
    private boolean isSubmitting = false;

    private ImageView gameIcon, topImage, iconImage, codeImage;
    private Dialog codeDialog, tipDialog;
    private EditText codeEdit;
    private LinearLayout tagsLayout;
    private TextView gameNameText, introText, giftNumText, instructionText, copyBtn, closeBtn, bottomTipText;
    private GiftDetailAdapter adapter;
    private View instructionLayout;
    private KExchangeDialog exchangeDialog;

    /**
     * Set in onGrabClick for each handled grab_vip value and passed on to GiftResultActivity, so
     * it holds the kind of the gift tapped last.
     */
    private int grabVipType;//用于跳转判断礼包类型
    //can_get_grab 为 0 时直接领取，否则先获取验证码
    private final int modeFree = 0;
    private final int modeQualified = 1;
    //缓存待提交验证码的礼包对象
    private GiftDetailListBean.GrabListBean pendingGrab;

    /**
     * Reads the game id that loadGiftList sends with every request, and creates the LoginHelper
     * that onGrabClick uses when the user is not logged in.
     */
    @Override
    protected void initDialogs() {
        super.initDialogs();
        activity = this;
        gameId = getIntent().getStringExtra("game_id");
        loginNavigator = new LoginHelper();
    }

    /**
     * Closes any dialog still on screen before the activity goes away; tipDialog needs a null
     * check because only showExchangeTip creates it.
     */
    @Override
    protected void onDestroy() {
        if (messageDialog.isShowing()) messageDialog.dismiss();
        if (tipDialog != null && tipDialog.isShowing()) tipDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Views are bound before mGiftList is configured, and the header and code dialog are built
     * before any response can fill them. The first request uses nextPage (0) in mode 0, so its
     * result replaces the list and fills the header.
     */
    @Override
    protected void initData() {
        ButterKnife.bind(this);
        messageDialog = new MessageDialog(this);
        View gameInfoView = inflateGameInfoHeader();
        initCodeDialog();
        mGiftList.setLayoutManager(new LinearLayoutManager(this));
        mGiftList.setLoadingListener(this);
        mGiftList.addItemDecoration(new GiftDetailDecoration());
        adapter = new GiftDetailAdapter(this);
        mGiftList.setAdapter(adapter);
        if (gameInfoView != null) {
            mGiftList.addHeaderView(gameInfoView);
        }
        loadGiftList(nextPage, 0);
        statusHelper = new LoadPageController(mGiftList);
        statusHelper.showLoading();
    }

    //初始化游戏信息头部
    private View inflateGameInfoHeader() {
        // Inflated without a parent; the header views kept here stay empty until bindGameInfo
        // fills them from the first page.
        View view = LayoutInflater.from(this).inflate(R.layout.item_gift_detail_game_info, null);
        gameIcon = (ImageView) view.findViewById(R.id.game_info_img);
        gameNameText = (TextView) view.findViewById(R.id.game_info_name);
        tagsLayout = (LinearLayout) view.findViewById(R.id.ll_marks);
        introText = (TextView) view.findViewById(R.id.game_intro);
        giftNumText = (TextView) view.findViewById(R.id.gift_num);
        instructionText = (TextView) view.findViewById(R.id.gift_instruction);
        instructionLayout = view.findViewById(R.id.gift_instruction_layout);
        return view;
    }

    //初始化验证码弹窗界面
    private void initCodeDialog() {
        // The dialog view is built once and reused; showGiftCode switches it into captcha mode
        // each time it opens.
        View view = LayoutInflater.from(this).inflate(R.layout.gift_code_show, null);
        codeEdit = (EditText) view.findViewById(R.id.gift_code);
        copyBtn = (TextView) view.findViewById(R.id.copy_btn);
        closeBtn = (TextView) view.findViewById(R.id.tv_close);
        bottomTipText = (TextView) view.findViewById(R.id.tv_code_bottom);
        topImage = (ImageView) view.findViewById(R.id.iv_top);
        iconImage = (ImageView) view.findViewById(R.id.iv_icon);
        codeImage = (ImageView) view.findViewById(R.id.iv_code_img);
        copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy button doubles as a submit button. While its label reads "复制", it
                // copies the code with the "礼包码：" prefix stripped and closes the dialog. With any
                // other label, such as the "提交" set by showGiftCode, it submits the typed captcha
                // for pendingGrab.
                if (TextUtils.equals(copyBtn.getText(), "复制")) {
                    ClipboardTextUtil.copyToClipboard(codeEdit.getText().toString().replace("礼包码：", ""), activity);
                    ToastHelper.showToast(activity, "已复制至剪贴板");
                    codeDialog.dismiss();
                } else {
                    submitGrab(pendingGrab);
                }
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeDialog.dismiss();
            }
        });
        // Tapping the captcha image requests a new one for the same pending gift, and showGiftCode
        // loads it into the open dialog.
        codeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchGrabCode(pendingGrab);
            }
        });
        codeDialog = new Dialog(this, R.style.GiftDialogStyle);
        codeDialog.setContentView(view);
        // Gives the window a transparent background, so only the layout's own shape shows.
        codeDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        codeDialog.setCancelable(true);
    }

    /**
     * Guards against overlapping captcha requests: fetchGrabCode sets it, both of its callbacks
     * clear it, and taps made during a request are dropped.
     */
    private boolean isFetchingCode = false;

    //显示验证码界面
    private void showGiftCode(String codeUrl) {
        // Resets the dialog to captcha input: an empty editable field, the submit label on the
        // button, the code image and bottom tip shown, and the gift icon hidden.
        codeEdit.setText("");
        codeEdit.setEnabled(true);
        copyBtn.setText("提交");
        topImage.setImageResource(R.drawable.grab_dialog_top_get);
        iconImage.setVisibility(View.INVISIBLE);
        codeImage.setVisibility(View.VISIBLE);
        bottomTipText.setVisibility(View.VISIBLE);
        // The image is loaded through Glide only while the activity's active flag is set.
        if (active) {
            Glide.with(this).load(codeUrl).asBitmap().into(codeImage);
        }
        // A refreshed captcha arrives while the dialog is already open, so show is called only
        // when the dialog is not showing.
        if (!codeDialog.isShowing()) {
            codeDialog.show();
        }
    }

    /**
     * Pull to refresh asks for page 1 in mode 0, which replaces both the list and the header. Load
     * more is turned back on because an earlier last page may have turned it off.
     */
    @Override
    public void onRefresh() {
        mGiftList.setLoadingMoreEnabled(true);
        loadGiftList(1, 0);
    }

    /**
     * A nextPage of -1 means the last response was the final page, so the user gets a toast
     * instead of a request and load more is switched off.
     */
    @Override
    public void onLoadMore() {
        if (nextPage != -1) {
            loadGiftList(nextPage, 1);
        } else {
            mGiftList.setLoadingMoreEnabled(false);
            ToastHelper.showToast(activity, "没有更多了");
        }
    }

    //获取并展示验证码
    private void fetchGrabCode(GiftDetailListBean.GrabListBean grabBean) {
        // Calls made while a request is pending are ignored. Both callbacks clear the flag first,
        // so after a failure the user can retry by tapping the image.
        if (!isFetchingCode) {
            isFetchingCode = true;
            NetService.getInstance(this).getVcodeImg(grabBean.getGrab_id(),
                    App.getUserInfo().getUid(), new ResponseCallBack<GrabCodeBean>() {
                        @Override
                        public boolean isActive() {
                            return active;
                        }

                        @Override
                        public void onSuccess(int requestId, GrabCodeBean response) {
                            isFetchingCode = false;
                            // A null response or an empty image url counts as failure and shows a
                            // retry hint instead of the dialog.
                            if (response != null && !TextUtils.isEmpty(response.getImg_url()))
                                showGiftCode(response.getImg_url());
                            else
                                ToastHelper.showToast(GiftDetailActivity.this, "验证码获取失败，请尝试重新获取");
                        }

                        @Override
                        public void onError(int requestId, String msg, Throwable throwable) {
                            isFetchingCode = false;
                            ToastHelper.showToast(GiftDetailActivity.this, msg);
                        }
                    });
        }
    }

    //加载礼包列表
    private void loadGiftList(int page, final int loadMode) {
        // loadMode 0 is a first load or a refresh that replaces the list and the header; loadMode
        // 1 is load more, which appends. Each response returns the next page number as its
        // requestId.
        NetService.getInstance(this).getGiftDetailList(App.getUserInfo().getUid(), page, gameId,
                new ResponseCallBack<GiftDetailListBean>() {
                    @Override
                    public boolean isActive() {
                        return active;
                    }

                    @Override
                    public void onSuccess(int requestId, GiftDetailListBean response) {
                        statusHelper.hide();
                        // For example, a response with requestId 3 makes the next load more ask
                        // for page 3, while -1 turns load more off.
                        nextPage = requestId;
                        if (nextPage == -1) {
                            mGiftList.setLoadingMoreEnabled(false);
                        } else {
                            mGiftList.setLoadingMoreEnabled(true);
                        }
                        // Only a first load or a refresh rebinds the header and replaces the
                        // items; load more only appends the new gifts.
                        if (loadMode == 0) {
                            bindGameInfo(response.getGame_info());
                            adapter.setData(response.getGrab_list());
                        } else {
                            adapter.appendData(response.getGrab_list());
                        }
                        // Stops whichever indicator started this request: refresh for mode 0, load
                        // more for mode 1.
                        if (loadMode == 0) {
                            mGiftList.refreshComplete();
                        } else {
                            mGiftList.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(int id, String msg, Throwable error) {
                        // In mode 0, id 1 shows the error view and any other id shows the empty
                        // view; both offer a tap that shows loading and refreshes. A failed load
                        // more keeps the list as it is. In every case the message is toasted and
                        // the indicator is stopped.
                        if (loadMode == 1) {
                            // a later page failed: the list shown stays
                        } else if (1 == id) {
                            statusHelper.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    statusHelper.showLoading();
                                    onRefresh();
                                }
                            });
                        } else {
                            statusHelper.showEmptyWithWish(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    statusHelper.showLoading();
                                    onRefresh();
                                }
                            });
                        }
                        ToastHelper.showToast(activity, msg);
                        if (loadMode == 0) {
                            mGiftList.refreshComplete();
                        } else {
                            mGiftList.loadMoreComplete();
                        }
                    }
                });
    }

    private LoginHelper loginNavigator;

    //绑定游戏信息
    private void bindGameInfo(GiftDetailListBean.GameInfoBean gameInfoBean) {
        // The icon gets rounded corners of radius 8 and a default placeholder, and is loaded only
        // while the activity is active.
        if (active) {
            Glide.with(this).load(gameInfoBean.getIcon())
                    .transform(new BitmapTransformation[]{new RoundedCornerTransformation(this, 8)})
                    .placeholder(R.drawable.default_icon).into(gameIcon);
        }
        gameNameText.setText(gameInfoBean.getGame_name());
        List<GiftDetailListBean.GameInfoBean.TagsBean> tags = gameInfoBean.getTags();
        // Tags are rebuilt from scratch on each bind. After removeAllViews the child count is 0,
        // so the loop runs whenever the tag list is non-empty.
        tagsLayout.removeAllViews();
        if (tags != null && tags.size() > tagsLayout.getChildCount()) {
            for (GiftDetailListBean.GameInfoBean.TagsBean tagsBean : tags) {
                // Inflates one mark_layout per tag, with its color and text taken from the tag.
                View markLayout = LayoutInflater.from(this).inflate(R.layout.mark_layout, null);
                RoundTextView roundTextView = (RoundTextView) markLayout.findViewById(R.id.tv_mark);
                roundTextView.setColor(tagsBean.getColor());
                roundTextView.setText(tagsBean.getStr());
                tagsLayout.addView(markLayout);
            }
        }
        // The instruction row is hidden when there is no usage info, but its text is set either
        // way.
        if (TextUtils.isEmpty(gameInfoBean.getGrab_use_info())) instructionLayout.setVisibility(View.GONE);
        else instructionLayout.setVisibility(View.VISIBLE);
        instructionText.setText("礼包码使用：" + gameInfoBean.getGrab_use_info());
        introText.setText(gameInfoBean.getGame_intro());
        giftNumText.setText("礼包总数：" + gameInfoBean.getGrab_num());
    }

    /**
     * Claims a gift using whatever text the code field holds, which is the typed captcha for
     * captcha gifts. isGrab_ketao picks otherGrab instead of grab; the two branches handle results
     * the same way except for the failure text.
     */
    private void submitGrab(GiftDetailListBean.GrabListBean grabListBean) {
        if (!isSubmitting) {
            final String code = codeEdit.getText().toString();
            isSubmitting = true;
            // The loading view stays up until one of the callbacks calls hideLoading.
            showLoading();
            if (!grabListBean.isGrab_ketao()) {
                NetService.getInstance(activity).grab(this, gameId, App.getUserInfo().getUid(),
                        grabListBean.getGrab_id(), code, App.getUserInfo().getToken(),
                        new ResponseCallBack<GiftResultBean>() {
                            @Override
                            public boolean isActive() {
                                return active;
                            }

                            @Override
                            public void onSuccess(int requestId, GiftResultBean response) {
                                isSubmitting = false;
                                hideLoading();
                                // An empty grab code means the claim failed. Otherwise the code,
                                // ad, coupons and grabVipType are passed to GiftResultActivity.
                                if (TextUtils.isEmpty(response.getGrab_code()))
                                    ToastHelper.showToast(activity, "领取失败");
                                else
                                    startActivity(GiftResultActivity.newIntent(GiftDetailActivity.this, gameId,
                                            response.getGrab_code(), response.getApp_ad(),
                                            response.getCoupons(), grabVipType));
                            }

                            @Override
                            public void onError(int id, String msg, Throwable error) {
                                isSubmitting = false;
                                ToastHelper.showToast(activity, msg);
                                hideLoading();
                            }
                        });
            } else {
                NetService.getInstance(activity).otherGrab(this, gameId, App.getUserInfo().getUid(),
                        grabListBean.getGrab_id(), code, App.getUserInfo().getToken(),
                        new ResponseCallBack<GiftResultBean>() {
                            @Override
                            public boolean isActive() {
                                return active;
                            }

                            @Override
                            public void onSuccess(int requestId, GiftResultBean response) {
                                isSubmitting = false;
                                hideLoading();
                                // Handles the result as the grab branch does, with its own failure
                                // toast.
                                if (TextUtils.isEmpty(response.getGrab_code()))
                                    ToastHelper.showToast(activity, "淘号失败");
                                else
                                    startActivity(GiftResultActivity.newIntent(GiftDetailActivity.this, gameId,
                                            response.getGrab_code(), response.getApp_ad(),
                                            response.getCoupons(), grabVipType));
                            }

                            @Override
                            public void onError(int id, String msg, Throwable error) {
                                isSubmitting = false;
                                ToastHelper.showToast(activity, msg);
                                hideLoading();
                            }
                        });
            }
        }
    }

    //向服务器提交礼包id，忽略返回结果
    private void reportGrabView(String id) {
        // Both callbacks are empty, so this report never changes anything on screen.
        NetService.getInstance(this).guideGrabReduce(id, new ResponseCallBack() {
            @Override
            public void onSuccess(int requestId, Object response) {
            }

            @Override
            public void onError(int requestId, String msg, Throwable throwable) {
            }

            @Override
            public boolean isActive() {
                return active;
            }
        });
    }

    /**
     * Called by the adapter when a gift's claim button is tapped. Without an initialized session
     * it only prompts for login. Otherwise grab_vip picks the path, and grabVipType records it for
     * the result screen.
     */
    @Override
    public void onGrabClick(GiftDetailListBean.GrabListBean grabListBean) {
        if (!App.isInitialized()) {
            loginNavigator.promptLogin(this);
        } else {
            switch (grabListBean.getGrab_vip()) {
                case 0:
                    grabVipType = 0;
                    submitGrab(grabListBean);
                    break;
                case 1:
                    grabVipType = 1;
                    // A can_get_grab of 0 claims at once. Any other value first caches the gift in
                    // pendingGrab and fetches a captcha image, so the dialog's refresh and submit
                    // buttons can act on that gift.
                    if (grabListBean.getCan_get_grab() == modeFree) {
                        submitGrab(grabListBean);
                    } else {
                        pendingGrab = grabListBean;
                        fetchGrabCode(pendingGrab);
                    }
                    break;
                case 2:
                    grabVipType = 2;
                    // Reports the tap and then shows the gift's guide text instead of claiming it.
                    reportGrabView(grabListBean.getGrab_id());
                    messageDialog.setMessage(grabListBean.getGuide_info());
                    messageDialog.show();
                    break;
                case 3:
                    grabVipType = 3;
                    break;
                case 4:
                    grabVipType = 4;
                    // Level is checked before K fans. With need_level 3 and level 2, the dialog
                    // opens in mode 1 even if K fans are also short. Mode 2 opens only when the
                    // level is enough but K fans fall short, e.g. 50 against a need_coin of 100.
                    // k_fans arrives as a string and is parsed here.
                    if (App.getLevelInfo().getLevel_id() < grabListBean.getNeed_level() ||
                            Integer.valueOf(App.getLevelInfo().getK_fans()) < grabListBean.getNeed_coin()) {
                        if (App.getLevelInfo().getLevel_id() < grabListBean.getNeed_level()) {
                            exchangeDialog = new KExchangeDialog(this, 1);
                            exchangeDialog.show();
                        } else if (Integer.valueOf(App.getLevelInfo().getK_fans()) < grabListBean.getNeed_coin()) {
                            exchangeDialog = new KExchangeDialog(this, 2);
                            exchangeDialog.show();
                        }
                    } else {
                        // Status 1 marks a gift that was already exchanged, so it is claimed
                        // without asking. Otherwise the user must confirm spending need_coin K
                        // fans; a need_coin of 100 puts 100 into the prompt.
                        if (grabListBean.getStatus() == 1) {  //已兑换
                            submitGrab(grabListBean);
                        } else {
                            showExchangeTip(grabListBean, "该礼包需要消耗" + grabListBean.getNeed_coin() + "K粉\n是否兑换");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Builds a new confirm dialog on each call and keeps it in tipDialog so that onDestroy can
     * close it. OK claims the gift and closes the dialog; cancel only closes it.
     */
    private void showExchangeTip(final GiftDetailListBean.GrabListBean grabListBean, String tip) {
        tipDialog = new Dialog(this, R.style.subscribe_dialog);
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_gift_exchange_tip, null, false);
        TextView contentView = (TextView) dialogView.findViewById(R.id.tv_content);
        contentView.setText(tip);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitGrab(grabListBean);
                tipDialog.dismiss();
            }
        });
        tipDialog.setContentView(dialogView);
        tipDialog.show();
    }

    /**
     * After login, the loading view is shown and the page is reloaded from page 1, so the list is
     * requested again with the logged-in uid.
     */
    @Override
    public void onUserLoggedIn() {
        ToastHelper.showToast(this, "登陆成功");
        statusHelper.showLoading();
        onRefresh();
    }
}
