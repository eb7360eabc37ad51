/*
 * Lets a user fill in, check and send a sale listing for a game account: service area, price, an
 * optional title and description, and up to five screenshots. initDialogs reads the intent extras,
 * and initData then binds the views, attaches an adapter over imageList and, if a sale id exists,
 * fetches the saved listing to fill the form. Taps reach onViewClicked for bound views and onClick
 * for the adapter's items. Screenshots go through a permission check, a picker launched with
 * request code 2, onActivityResult, and compression before they join imageList. Submitting runs
 * validateForm and then submitTrade, which opens the status screen, posts TradingChangeEvent and
 * closes this screen. The loading and submitting flags stop duplicate requests.
 */
package com.tortenex.gamecenter.view.trading;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.TradingStatusBean;
import com.tortenex.gamecenter.bean.TradingSubmitBean;
import com.tortenex.gamecenter.bean.event.TradingChangeEvent;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.service.ImageSelectActivity;
import com.tortenex.gamecenter.view.trading.adapter.TradingImgAdapter;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.List;
import java.util.Vector;

/**
 * Implements View.OnClickListener so that the image adapter can send its delete-icon and add-image
 * taps back to onClick below.
 */
public class TradingActivity extends CommonToolbarActivity implements View.OnClickListener {
    @Bind(R.id.tv_game_name)
    TextView tvGameName;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.et_service_name)
    EditText etServiceName;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.et_page_title)
    EditText etPageTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.rv_trading)
    RecyclerView rvTrading;
    @Bind(R.id.cb_register)
    CheckBox cbRegister;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.layout_content)
    NestedScrollView layoutContent;
    /**
     * Switches the scroll content between the loading, error and hidden overlay states while the
     * saved listing is fetched.
     */
    private LoadPageController statusLayout;

    private String gameName;
    private String amount;
    private String saleId;
    private String appId;
    private String gameId;
    private String pkgName;

    /**
     * These four hold a snapshot of the form taken in validateForm, and submitTrade then sends
     * them.
     */
    private String serviceArea;
    private String price;
    private String pageTitle;
    private String content;
    /**
     * Set while a submit request is in flight so that a second tap cannot send the same listing
     * twice.
     */
    private boolean submitting = false;
    /**
     * The same list instance is handed to the adapter, so any change followed by
     * notifyDataSetChanged redraws the strip. It can hold both server image URLs from
     * loadTradeInfo and absolute paths of compressed local files from addScreenshot, and it is
     * sent unchanged on submit.
     */
    private final Vector<String> imageList = new Vector<>();
    private TradingImgAdapter imageAdapter;
    /**
     * Set while the status request runs so that retries cannot start overlapping loads.
     */
    private boolean loading = false;

    /**
     * The extra keys must match the ones initDialogs reads. TradingAgreementActivity uses the same
     * keys so it can forward them here.
     */
    public static Intent newIntent(Context context, String saleId, String appId, String gameId, String pkgName, String gameName, String amount) {
        Intent intent = new Intent(context, TradingActivity.class);
        intent.putExtra("sale_id", saleId);
        intent.putExtra("app_id", appId);
        intent.putExtra("game_id", gameId);
        intent.putExtra("pkg_name", pkgName);
        intent.putExtra("game_name", gameName);
        intent.putExtra("amount", amount);

        return intent;
    }

    @Override
    protected void initDialogs() {
        showElevation = false;

        // An absent extra reads as null. A null, empty or "0" saleId is how loadTradeInfo
        // recognises a brand-new listing.
        saleId = getIntent().getStringExtra("sale_id");
        appId = getIntent().getStringExtra("app_id");
        gameId = getIntent().getStringExtra("game_id");
        pkgName = getIntent().getStringExtra("pkg_name");
        gameName = getIntent().getStringExtra("game_name");
        amount = getIntent().getStringExtra("amount");
    }

    @Override
    protected void initData() {
        // Binding must happen before statusLayout and the adapter are built, because layoutContent
        // and rvTrading are null until then.
        ButterKnife.bind(this);
        statusLayout = new LoadPageController(layoutContent);

        // The adapter gets this activity as its click listener, which is how iv_img and iv_img_del
        // taps reach onClick.
        imageAdapter = new TradingImgAdapter(this, imageList, this);
        rvTrading.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTrading.setAdapter(imageAdapter);

        tvGameName.setText(gameName);
        // Appends the yuan sign to the amount, so an amount of "30" shows as "30元". A missing
        // extra shows as "null元".
        tvAmount.setText(String.format("%1$s元", amount));

        // Loading is shown first and loadTradeInfo hides it again, either straight away for a new
        // listing or when the response arrives.
        statusLayout.showLoading();
        loadTradeInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadTradeInfo() {
        // With no existing sale there is nothing to fetch. For example, saleId "0" hides the
        // overlay and leaves the form blank.
        if (TextUtils.isEmpty(saleId) || TextUtils.equals("0", saleId)) {
            statusLayout.hide();
            return;
        }

        // Drops a second call while the first is still pending, for example a retry fired before
        // the first request has answered.
        if (loading) {
            return;
        }

        loading = true;
        NetService.getInstance(this).getTradingStatus(App.getUserInfo().getUid(), saleId, new ResponseCallBack<TradingStatusBean>() {
            @Override
            public void onSuccess(int code, TradingStatusBean bean) {
                loading = false;
                statusLayout.hide();

                etServiceName.setText(bean.getService_area());
                etPrice.setText(bean.getSale_price());
                etPageTitle.setText(bean.getTitle());
                etContent.setText(bean.getContent());

                // The list is replaced only when the server returns at least one image. A null or
                // empty list keeps whatever imageList already held.
                if (bean.getImg_url_list() != null && bean.getImg_url_list().size() > 0) {
                    imageList.clear();
                    imageList.addAll(bean.getImg_url_list());
                    imageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String message, Throwable e) {
                loading = false;

                ToastHelper.showToast(TradingActivity.this, message);

                // The retry handler shows loading again and calls loadTradeInfo. loading was reset
                // just above so the retry is not ignored.
                statusLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        statusLayout.showLoading();
                        loadTradeInfo();
                    }
                });
            }

            @Override
            public boolean isActive() {
                return active;
            }
        });
    }

    @OnClick({R.id.rl_screenshots, R.id.tv_agreement, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_screenshots:
                // Opens the game by its package name only when its download status is the
                // installed state, and otherwise shows a toast that the game is not installed.
                int status = DownloadManager.getInstance(this).getDownloadStatus(gameId, pkgName);
                // 3841 is the download manager's "installed" state
                if (status == 3841) {
                    DownloadManager.getInstance(this).launchApp(pkgName);
                } else {
                    ToastHelper.showToast(this, "游戏未安装");
                }
                break;

            case R.id.tv_agreement:
                startActivity(TradingAgreementActivity.newIntent(this));
                break;

            case R.id.tv_submit:
                validateForm();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img_del:
                // The delete icon's tag must be an Integer holding the item's position in
                // imageList. A null or non-Integer tag fails when unboxed.
                int index = (int) v.getTag();
                removeScreenshot(index);
                break;

            case R.id.iv_img:
                // Allows at most five images. With five already in the list the size is 5, which
                // is more than 4, so the tap is refused; with four it goes ahead.
                if (imageList.size() > 4) {
                    ToastHelper.showToast(this, "最多上传5张截图");
                    return;
                }

                // 103 is the permission request's own code. The picker it opens uses code 2, which
                // onActivityResult matches.
                AndPermission.with(this)
                        .requestCode(103)
                        .permission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                        .callback(new PermissionListener() {
                               @Override
                               public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                   // Permission is checked again inside the success callback, and
                                   // the picker only opens if read access is really held.
                                   if (AndPermission.hasPermission(TradingActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                       TradingActivity.this.startActivityForResult(ImageSelectActivity.createIntent(TradingActivity.this), 2);
                                   } else {
                                       ToastHelper.showToast(TradingActivity.this, "没有访问权限");
                                   }
                               }

                               @Override
                               public void onFailed(int requestCode, List<String> deniedPermissions) {
                                   ToastHelper.showToast(TradingActivity.this, "申请权限失败,无法获取照片信息");
                               }
                           }
                        )
                        .start();
                break;
        }
    }

    /**
     * The fields are copied before any check runs, so submitTrade sends exactly what passed
     * validation. The checks run in order and the first failure shows a toast and stops: agreement
     * ticked, service area and price not empty, then title and description checked only if filled
     * in.
     */
    private void validateForm() {
        serviceArea = etServiceName.getText().toString();
        price = etPrice.getText().toString();
        pageTitle = etPageTitle.getText().toString();
        content = etContent.getText().toString();

        if (!cbRegister.isChecked()) {
            ToastHelper.showToast(this, "请先确认售卖协议");
            return;
        }

        if (TextUtils.isEmpty(serviceArea)) {
            ToastHelper.showToast(this, "请填写区服信息");
            return;
        }

        if (TextUtils.isEmpty(price)) {
            ToastHelper.showToast(this, "请填写账号售价");
            return;
        }

        // A title is optional, but if present it must be 5 to 20 characters long. "abc" (3) is
        // rejected, a 20-character title passes and an empty one is skipped.
        if (!TextUtils.isEmpty(pageTitle) && (pageTitle.length() < 5 || pageTitle.length() > 20)) {
            ToastHelper.showToast(this, "标题字数应为5-20字");
            return;
        }

        // A description of 120 characters passes, while 121 is rejected.
        if (!TextUtils.isEmpty(content) && content.length() > 120) {
            ToastHelper.showToast(this, "描述信息应少于120字");
            return;
        }

        submitTrade();
    }

    private void submitTrade() {
        if (submitting) {
            return;
        }

        submitting = true;
        showLoadingDialog(false);
        // Sends the snapshot fields and the current imageList. For a new listing saleId may be
        // null or "0".
        NetService.getInstance(this).submitTradingInfo(App.getUserInfo().getUid(), saleId, appId, serviceArea, price, pageTitle, content, imageList, new ResponseCallBack<TradingSubmitBean>() {
            @Override
            public void onSuccess(int code, TradingSubmitBean bean) {
                submitting = false;
                hideLoading();
                ToastHelper.showToast(TradingActivity.this, "售卖信息提交成功");
                // The status screen is opened with the sale id the server returned.
                // TradingChangeEvent is posted so that EventBus subscribers can refresh, and only
                // then does this screen finish.
                startActivity(TradingStatusActivity.getStartIntent(TradingActivity.this, bean.getSale_id()));
                EventBus.getDefault().post(new TradingChangeEvent());
                finish();
            }

            @Override
            public void onError(int code, String message, Throwable e) {
                // Clearing the flag on failure lets the user tap submit again after the error
                // toast.
                submitting = false;
                ToastHelper.showToast(TradingActivity.this, message);
                hideLoading();
            }

            @Override
            public boolean isActive() {
                return active;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the picker launched with code 2 are handled. The chosen file path
        // arrives in the "picture.result" extra.
        if (2 == requestCode && resultCode == RESULT_OK) {
            addScreenshot(data.getStringExtra("picture.result"));
        }
    }

    /**
     * Luban compresses the picked file at gear 3, and on success the compressed file's absolute
     * path is appended, not the original one. Images are added in the order their compressions
     * finish. If compression fails, a toast is shown and nothing is added.
     */
    private synchronized void addScreenshot(String path) {
        Luban.get(this)
                .putGear(3)
                .load(new File(path))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        imageList.add(file.getAbsolutePath());
                        imageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.showToast(TradingActivity.this, "添加截图失败");
                    }
                })
                .launch();
    }

    private void removeScreenshot(int position) {
        // position is a primitive int, so Vector.remove(int) removes by index rather than by
        // matching value. An index outside the list throws.
        imageList.remove(position);
        imageAdapter.notifyDataSetChanged();
    }

}
