/*
 * Shows a game's gift packs in a paged list and lets a logged-in user claim them. loadGifts
 * fetches pages from NetService into GiftDetailAdapter, and nextPage carries the server's
 * next-page value, with -1 ending load-more. Clicks come back through onGiftClick, which branches
 * on the pack's grab_vip value. It can claim at once, fetch a captcha image into the reusable code
 * dialog first, show a guide message, or check level and K fans before claiming. exchangeGift
 * posts the claim through grab or otherGrab and opens GiftResultActivity with the returned code,
 * while the exchanging and fetchingCode flags keep one claim and one captcha request in flight at
 * a time.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GiftDetailListBean;
import com.tortenex.gamecenter.bean.GiftResultBean;
import com.tortenex.gamecenter.bean.GrabCodeBean;
import com.tortenex.gamecenter.custom_view.MessageDialog;
import com.tortenex.gamecenter.custom_view.dialog.KExchangeDialog;
import com.tortenex.gamecenter.util.ClipboardTextUtil;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.LoginBaseFragment;
import com.tortenex.gamecenter.view.detail.adapter.GiftDetailAdapter;
import com.tortenex.gamecenter.view.detail.adapter.GiftDetailDecoration;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.gift.GiftResultActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;

/**
 * <p>游戏礼包页面</p>
 */
public class GiftFragment extends LoginBaseFragment implements
        XRecyclerView.LoadingListener, GiftDetailAdapter.GiftClickListener {

    /**
     * Main list; pull-to-refresh is switched off in initViews, so it reloads only through
     * load-more, setGameId and explicit onRefresh calls.
     */
    private XRecyclerView giftList;

    /**
     * Game whose packs are listed; set from the "gameid" argument or later by setGameId, and sent
     * with every list and claim request.
     */
    private String gameId;

    /**
     * Values passed as loadGifts' flag: 0 replaces the list, 1 appends to it.
     */
    private final int refreshMode = 0;
    private final int loadMoreMode = 1;
    /**
     * Page to request on the next load-more; overwritten by each successful list response, where
     * -1 means the server has no further pages.
     */
    private int nextPage = 0;

    /**
     * List header holding the usage text; inflated on first need and then reused, so it is added
     * to the list only once.
     */
    private View instructionView;
    private TextView instructionText;

    /**
     * Views of the code dialog, inflated once from gift_code_show in initViews and reused for
     * every captcha round.
     */
    private EditText codeEdit;
    private TextView copyButton;
    private TextView closeText;
    private TextView bottomCodeText;
    private ImageView topImage;
    private ImageView iconImage;
    private ImageView codeImage;

    /**
     * codeDialog shows the captcha, guideDialog shows guide text for type-2 packs, and
     * exchangeDialog is rebuilt each time a type-4 pack lacks level or K fans.
     */
    private Dialog codeDialog;
    private MessageDialog guideDialog;
    private KExchangeDialog exchangeDialog;

    /**
     * Confirm dialog for type-4 packs; replaced on each showExchangeTip call and null until the
     * first one.
     */
    private Dialog tipDialog;

    private LoadPageController loadingHelper;

    private GiftDetailAdapter adapter;

    /**
     * Pack awaiting a captcha; set only in onGiftClick's type-1 branch, and read by the code
     * dialog's submit button and captcha image.
     */
    private GiftDetailListBean.GrabListBean selectedGrab;

    /**
     * Type of the last clicked pack, forwarded to GiftResultActivity together with the claimed
     * code.
     */
    private int grabVipType;

    /**
     * True while a claim request is in flight; both callbacks reset it, so taps during a request
     * send nothing.
     */
    private boolean exchanging = false;

    /**
     * Same guard for captcha image requests, reset by both callbacks of fetchGiftCode.
     */
    private boolean fetchingCode = false;

    private LoginHelper loginHelper;


    public GiftFragment() {
        // Created once per fragment; onGiftClick uses it to prompt login when the app is not
        // initialized.
        this.loginHelper = new LoginHelper();
    }

    /**
     * Stores the game id under "gameid", the key onCreate reads back.
     */
    public static GiftFragment newInstance(String gameId) {
        GiftFragment fragment = new GiftFragment();
        Bundle args = new Bundle();
        args.putString("gameid", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameId = getArguments().getString("gameid");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_gift_4_detail, container, false);
        // Created here because onDestroyView calls isShowing on guideDialog directly.
        guideDialog = new MessageDialog(mActivity);
        initViews(contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Dialogs still showing are dismissed before the view goes so they do not outlive its
        // window; tipDialog needs the null check because it exists only after a type-4 confirm.
        if (guideDialog.isShowing())
            guideDialog.dismiss();
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * 初始化View
     *
     * @param context 页面根布局
     */
    protected void initViews(View context) {
        // Inflated without a parent because it becomes the code dialog's content view below.
        View codeView = LayoutInflater.from(mActivity).inflate(R.layout.gift_code_show, null);

        codeEdit = (EditText) codeView.findViewById(R.id.gift_code);
        copyButton = (TextView) codeView.findViewById(R.id.copy_btn);
        closeText = (TextView) codeView.findViewById(R.id.tv_close);
        bottomCodeText = (TextView) codeView.findViewById(R.id.tv_code_bottom);
        topImage = (ImageView) codeView.findViewById(R.id.iv_top);
        iconImage = (ImageView) codeView.findViewById(R.id.iv_icon);
        codeImage = (ImageView) codeView.findViewById(R.id.iv_code_img);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button copies or submits depending on its label: with the copy label it
                // copies the code minus its "礼包码：" prefix and closes the dialog; with any other
                // label it sends the typed captcha for selectedGrab through exchangeGift.
                if (TextUtils.equals(copyButton.getText(), "复制")) {
                    ClipboardTextUtil.copyToClipboard(codeEdit.getText().toString().replace("礼包码：", ""), mActivity);
                    ToastHelper.showToast(mActivity, "已复制至剪贴板");
                    codeDialog.dismiss();
                } else {
                    exchangeGift(selectedGrab);
                }
            }
        });
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codeDialog.dismiss();
            }
        });
        // Tapping the captcha image requests a new image for the same pack.
        codeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchGiftCode(selectedGrab);
            }
        });
        codeDialog = new Dialog(mActivity, R.style.GiftDialogStyle);
        codeDialog.setContentView(codeView);
        // Transparent window background so only the layout's own drawing shows around the dialog.
        codeDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(mActivity, android.R.color.transparent));
        codeDialog.setCancelable(true);

        giftList = (XRecyclerView) context.findViewById(R.id.gift_detail_list);
        giftList.setPullRefreshEnabled(false);
        giftList.setLoadingMoreEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        giftList.setLayoutManager(layoutManager);
        giftList.addItemDecoration(new GiftDetailDecoration());
        adapter = new GiftDetailAdapter(this);
        giftList.setAdapter(adapter);
        // Initial load requests nextPage, 0 at this point, in replace mode.
        loadGifts(nextPage, refreshMode);

        loadingHelper = new LoadPageController(giftList);
        loadingHelper.showLoading();
    }

    /**
     * Shows the usage text as a list header; a null or empty text hides the header if one was
     * added, and later calls with text only change the header's text.
     */
    private void showInstruction(String instruction) {
        if (!TextUtils.isEmpty(instruction)) {
            if (instructionView == null) {
                instructionView = LayoutInflater.from(mActivity)
                        .inflate(R.layout.gift_instruction_tip,
                                (ViewGroup) mActivity.findViewById(android.R.id.content),
                                false);
                instructionText = (TextView) instructionView.findViewById(R.id.gift_instruction);
                giftList.addHeaderView(instructionView);
            }
            instructionText.setText(instruction);
        } else {
            if (instructionView != null) {
                instructionView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Puts the code dialog into captcha-entry state: clears and enables the input, labels the
     * button as submit so its click goes to exchangeGift, and shows the captcha image and hint.
     */
    private void showGiftCode(String imageUrl) {

        codeEdit.setText("");
        codeEdit.setEnabled(true);
        copyButton.setText("提交");
        topImage.setImageResource(R.drawable.grab_dialog_top_get);
        iconImage.setVisibility(View.INVISIBLE);
        codeImage.setVisibility(View.VISIBLE);
        bottomCodeText.setVisibility(View.VISIBLE);

        // The cast needs the host activity to be a BaseDownloadActivity; the image is loaded only
        // while that activity's active flag is set.
        if (((BaseDownloadActivity) mActivity).active) {
            Glide.with(this)
                    .load(imageUrl)
                    .asBitmap()
                    .into(codeImage);
        }

        // Guarded so a refetch from the captcha image updates the open dialog instead of showing
        // it again.
        if (!codeDialog.isShowing()) {
            codeDialog.show();
        }
    }

    /**
     * 设置游戏id
     *
     * @param gameId 游戏id
     */
    public void setGameId(String gameId) {
        // Empty ids are ignored; a valid one shows the loading overlay and reloads from page 0 in
        // replace mode.
        if (!TextUtils.isEmpty(gameId)) {
            this.gameId = gameId;
            if (loadingHelper != null)
                loadingHelper.showLoading();
            loadGifts(0, refreshMode);
        }
    }

    @Override
    public void onRefresh() {
        // Turns load-more back on, since onLoadMore or a -1 response may have disabled it, then
        // reloads page 1 in replace mode; the error retry and reloadOnLogin call this.
        giftList.setLoadingMoreEnabled(true);
        loadGifts(1, refreshMode);
    }

    @Override
    public void onLoadMore() {
        // -1 from the last response means there is no further page: load-more is switched off and
        // a toast reports the end instead of requesting.
        if (nextPage != -1) {
            loadGifts(nextPage, loadMoreMode);
        } else {
            giftList.setLoadingMoreEnabled(false);
            ToastHelper.showToast(mActivity, "没有更多了");
        }
    }

    /**
     * Requests a captcha image for the pack and the current user id; a null response or empty
     * image URL gives a failure toast, any other URL opens the code dialog.
     */
    private void fetchGiftCode(GiftDetailListBean.GrabListBean grabListBean) {
        if (!fetchingCode) {
            fetchingCode = true;
            NetService.getInstance(mActivity)
                    .getVcodeImg(grabListBean.getGrab_id(),
                            App.getUserInfo().getUid(),
                            new ResponseCallBack<GrabCodeBean>() {
                                @Override
                                public boolean isActive() {
                                    return alive;
                                }

                                @Override
                                public void onSuccess(int flag, GrabCodeBean data) {
                                    fetchingCode = false;
                                    if (data == null || TextUtils.isEmpty(data.getImg_url())) {
                                        ToastHelper.showToast(mActivity, "验证码获取失败，请尝试重新获取");
                                    } else {
                                        showGiftCode(data.getImg_url());
                                    }
                                }

                                @Override
                                public void onError(int flag, String msg, Throwable throwable) {
                                    fetchingCode = false;
                                    ToastHelper.showToast(mActivity, msg);
                                }
                            });
        }

    }

    /**
     * Claims the pack with the code field's text as vcode, which is empty unless the user typed a
     * captcha. Packs with grab_ketao set go to otherGrab, others to grab; both send game id, uid,
     * grab id and token, open GiftResultActivity when the response carries a code, and toast
     * otherwise.
     */
    private void exchangeGift(GiftDetailListBean.GrabListBean grabListBean) {
        if (!exchanging) {
            String vcode = codeEdit.getText().toString();
            exchanging = true;
            if (!grabListBean.isGrab_ketao()) {
                NetService.getInstance(mActivity)
                        .grab(mActivity,
                                gameId,
                                App.getUserInfo().getUid(),
                                grabListBean.getGrab_id(),
                                vcode,
                                App.getUserInfo().getToken(),
                                new ResponseCallBack<GiftResultBean>() {
                                    @Override
                                    public boolean isActive() {
                                        return alive;
                                    }

                                    @Override
                                    public void onSuccess(int flag, GiftResultBean data) {
                                        exchanging = false;
                                        // A response whose grab code is empty counts as a failed
                                        // claim.
                                        if (TextUtils.isEmpty(data.getGrab_code())) {
                                            ToastHelper.showToast(mActivity, "领取失败");
                                        } else {
                                            startActivity(GiftResultActivity.newIntent(mActivity,
                                                    gameId,
                                                    data.getGrab_code(),
                                                    data.getApp_ad(),
                                                    data.getCoupons(),
                                                    grabVipType));
                                        }

                                    }

                                    @Override
                                    public void onError(int flag, String msg, Throwable throwable) {
                                        exchanging = false;
                                        ToastHelper.showToast(mActivity, msg);
                                    }
                                }
                        );
            } else {
                NetService.getInstance(mActivity)
                        .otherGrab(mActivity,
                                gameId,
                                App.getUserInfo().getUid(),
                                grabListBean.getGrab_id(),
                                vcode,
                                App.getUserInfo().getToken(),
                                new ResponseCallBack<GiftResultBean>() {
                                    @Override
                                    public boolean isActive() {
                                        return alive;
                                    }

                                    @Override
                                    public void onSuccess(int flag, GiftResultBean data) {
                                        exchanging = false;
                                        // An empty grab code is the failure case on this path too,
                                        // with its own toast text.
                                        if (TextUtils.isEmpty(data.getGrab_code())) {
                                            ToastHelper.showToast(mActivity, "淘号失败");
                                        } else {
                                            startActivity(GiftResultActivity.newIntent(mActivity,
                                                    gameId,
                                                    data.getGrab_code(),
                                                    data.getApp_ad(),
                                                    data.getCoupons(),
                                                    grabVipType));
                                        }
                                    }

                                    @Override
                                    public void onError(int flag, String msg, Throwable throwable) {
                                        exchanging = false;
                                        ToastHelper.showToast(mActivity, msg);
                                    }
                                });
            }

        }
    }

    /**
     * 获取礼包内容
     *
     * @param page 加载页数
     * @param flag 刷新/加载更多 0/1
     */
    private void loadGifts(int page, final int flag) {
        NetService.getInstance(mActivity)
                .getGiftDetailList(App.getUserInfo().getUid(),
                        page,
                        gameId,
                        new ResponseCallBack<GiftDetailListBean>() {
                            @Override
                            public boolean isActive() {
                                return alive;
                            }

                            @Override
                            public void onSuccess(int next, GiftDetailListBean data) {
                                loadingHelper.hide();
                                // The callback's int is the next page to ask for; for example
                                // next=3 makes the following load-more request page 3, while -1
                                // disables load-more.
                                nextPage = next;
                                if (nextPage == -1) {
                                    giftList.setLoadingMoreEnabled(false);
                                } else {
                                    giftList.setLoadingMoreEnabled(true);
                                }
                                // On refresh an empty list shows the empty image and leaves the
                                // adapter untouched; otherwise the usage header is updated and the
                                // adapter's list replaced. Load-more responses are appended.
                                if (flag == refreshMode) {
                                    if (data.getGrab_list().size() == 0) {
                                        loadingHelper.showEmptyImage(R.drawable.active_empty, "暂无礼包");
                                    } else {
                                        if (!TextUtils.isEmpty(data.getGame_info().getGrab_use_info())) {
                                            showInstruction("礼包码使用：" + data.getGame_info().getGrab_use_info());
                                        } else {
                                            showInstruction(null);
                                        }
                                        adapter.setGrabs(data.getGrab_list());
                                    }
                                } else {
                                    adapter.appendGrabs(data.getGrab_list());
                                }
                                // Ends whichever spinner this request's mode started.
                                if (flag == refreshMode) {
                                    giftList.refreshComplete();
                                } else {
                                    giftList.loadMoreComplete();
                                }
                            }

                            @Override
                            public void onError(int flag2, String msg, Throwable throwable) {
                                ToastHelper.showToast(mActivity, msg);
                                // The spinner is closed on failure as well, before the mode
                                // decides what else to show.
                                if (flag == refreshMode) {
                                    giftList.refreshComplete();
                                } else {
                                    giftList.loadMoreComplete();
                                }
                                // Load-more errors keep the current list; a refresh error whose
                                // flag is 1 shows a retry view that reloads through onRefresh; any
                                // other refresh error shows the empty image.
                                if (flag == loadMoreMode) {
                                    // a later page failed: the list shown stays
                                } else if (1 == flag2) {
                                    loadingHelper.showError(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            loadingHelper.showLoading();
                                            onRefresh();
                                        }
                                    });
                                } else {
                                    loadingHelper.showEmptyImage(R.drawable.active_empty, "暂无礼包");
                                }
                            }
                        });
    }

    /**
     * Sends the grab id of a type-2 pack when its guide is shown; both results are ignored.
     */
    private void reportGrab(String grabId) {
        NetService.getInstance(mActivity).guideGrabReduce(grabId, new ResponseCallBack() {
            @Override
            public boolean isActive() {
                return alive;
            }

            @Override
            public void onSuccess(int flag, Object data) {
            }

            @Override
            public void onError(int flag, String msg, Throwable throwable) {
            }
        });
    }

    @Override
    public void onGiftClick(final GiftDetailListBean.GrabListBean grabListBean) {
        // Without App initialization the user is asked to log in and nothing is claimed.
        if (!App.isInitialized()) {
            loginHelper.promptLogin(mActivity);
            return;
        }
        // grab_vip picks the claim path and is stored in grabVipType; for example 1 with
        // can_get_grab 0 claims at once, while 1 with any other value fetches a captcha first.
        // Type 3 only records the type, and values outside 0 to 4 do nothing.
        switch (grabListBean.getGrab_vip()) {
            case 0:
                grabVipType = 0;
                exchangeGift(grabListBean);
                break;
            case 1:
                grabVipType = 1;
                if (grabListBean.getCan_get_grab() == 0) {
                    //不需要验证码
                    exchangeGift(grabListBean);
                } else {
                    //需要验证码
                    selectedGrab = grabListBean;
                    fetchGiftCode(selectedGrab);
                }
                break;
            case 2:
                grabVipType = 2;
                // Type 2 reports the grab id and shows the pack's guide text instead of claiming.
                reportGrab(grabListBean.getGrab_id());
                guideDialog.setMessage(grabListBean.getGuide_info());
                guideDialog.show();
                break;
            case 3:
                grabVipType = 3;
                break;
            case 4:
                grabVipType = 4;
                // Type 4 needs the level and the K fans count, parsed from a string, to reach the
                // pack's thresholds. Level is checked first: level 3 against need 5 opens
                // KExchangeDialog in mode 1 whatever the fans; only with enough level do short
                // fans open mode 2.
                if (App.getLevelInfo().getLevel_id() < grabListBean.getNeed_level()
                        || Integer.valueOf(App.getLevelInfo().getK_fans()) < grabListBean.getNeed_coin()) {
                    //等级或者k粉不够，弹出升级或者购买k粉对话框

                    if (App.getLevelInfo().getLevel_id() < grabListBean.getNeed_level()) {
                        exchangeDialog = new KExchangeDialog(mActivity, 1);
                        exchangeDialog.show();
                    } else if (Integer.valueOf(App.getLevelInfo().getK_fans()) < grabListBean.getNeed_coin()) {
                        exchangeDialog = new KExchangeDialog(mActivity, 2);
                        exchangeDialog.show();
                    }
                } else {
                    //等级和K粉足够，弹出兑换对话框提示，是否兑换
                    if (grabListBean.getStatus() == 1) {
                        exchangeGift(grabListBean);
                    } else {
                        showExchangeTip(grabListBean, "该礼包需要消耗" + grabListBean.getNeed_coin() + "K粉\n是否兑换");
                    }

                }
                break;
        }
    }

    /**
     * Builds a fresh confirm dialog on each call: OK claims the pack and closes, cancel only
     * closes.
     */
    private void showExchangeTip(final GiftDetailListBean.GrabListBean grabListBean, String tip) {
        tipDialog = new Dialog(mActivity, R.style.subscribe_dialog);
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_gift_exchange_tip, null, false);
        TextView content = (TextView) dialogView.findViewById(R.id.tv_content);
        content.setText(tip);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeGift(grabListBean);
                tipDialog.dismiss();
            }
        });

        tipDialog.setContentView(dialogView);
        tipDialog.show();
    }

    @Override
    public void reloadOnLogin() {
        // After login the overlay is shown and the list reloads from page 1, so it is requested
        // again with the logged-in user's id.
        ToastHelper.showToast(mActivity, "登陆成功");
        loadingHelper.showLoading();
        onRefresh();
    }
}
