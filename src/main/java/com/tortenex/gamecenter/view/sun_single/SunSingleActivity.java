/*
 * Shows a summary card for the logged-in user: avatar, nickname, days of use, games played and
 * money saved, plus a share button. initData binds the views, wraps layputContent in a
 * LoadPageController and calls loadData, which fetches a SunSingleBean by uid from NetService.
 * onSuccess stores the result in data, and bindData fills the views from it. The loading flag
 * blocks overlapping requests, and onClick needs data to be set before it can open ShareActivity.
 */
package com.tortenex.gamecenter.view.sun_single;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.SunSingleBean;
import com.tortenex.gamecenter.custom_view.NumberAnimTextView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.makeramen.roundedimageview.RoundedImageView;

public class SunSingleActivity extends CommonToolbarActivity {

    @Bind(R.id.layout_content)
    LinearLayout layputContent;
    @Bind(R.id.user_icon_image_view)
    RoundedImageView userIconImageView;
    @Bind(R.id.nick_name_text_view)
    TextView nickNameTextView;
    @Bind(R.id.days_tect_view)
    TextView daysTectView;
    @Bind(R.id.game_num_tect_view)
    TextView gameNumTectView;
    @Bind(R.id.saved_money_text_view)
    NumberAnimTextView savedMoneyTextView;
    @Bind(R.id.share_text_view)
    TextView shareTextView;


    private LoadPageController loadingView;
    private boolean loading = false;
    private SunSingleBean data;


    public static Intent getStartIntent(Context context){
        return new Intent(context,SunSingleActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sun_single;
    }

    /**
     * Left empty because this screen creates no dialogs.
     */
    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        loadingView = new LoadPageController(layputContent);
        loadData();
    }

    private void loadData() {
        // A call made while a request is pending, such as a retry tap, returns without doing
        // anything; loading is cleared in both callbacks.
        if (!loading) {
            loading = true;
            loadingView.showLoading();

            NetService.getInstance(this).getSunSingle(App.getUserInfo().getUid(), new ResponseCallBack<SunSingleBean>() {
                @Override
                public boolean isActive() {
                    return SunSingleActivity.this.active;
                }

                @Override
                public void onSuccess(int code, SunSingleBean object) {
                    loading = false;
                    loadingView.hide();
                    data = object;
                    bindData();
                }

                @Override
                public void onError(int code, String message, Throwable e) {
                    loading = false;
                    ToastHelper.showToast(SunSingleActivity.this, message);
                    // Code 1 offers a retry, any other error just clears the loading state
                    if (1 == code) {
                        // The retry listener calls loadData again, which shows the loading state
                        // and starts a fresh request.
                        loadingView.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    } else {
                        loadingView.hide();
                    }
                }
            });
        }
    }




    private void bindData() {
        // The avatar load is skipped once the activity is no longer active, but the text fields
        // are still set.
        if (active) {
            Glide.with(this).load(data.getAvatar()).into(userIconImageView);
        }
        nickNameTextView.setText(data.getNickname());
        // %s inserts the value as given, so a days value of 12 yields the phrase with 12 wrapped
        // in amber big text; Html.fromHtml turns the font and big tags into styled spans.
        String days = String.format("使用星游已经<font color='#FFC107'><big>%s</big></font>天", data.getDays());
        daysTectView.setText(Html.fromHtml(days));
        String gameNum = String.format("在星游平台共玩过<font color='#FFC107'><big>%s</big></font>款游戏", data.getGamenum());
        gameNumTectView.setText(Html.fromHtml(gameNum));
        // savedmoney is a string parsed with Float.valueOf, so "12.5" becomes 12.5f and a
        // non-numeric string makes it throw NumberFormatException. A null value falls back to an
        // amount of 0.
        if (data.getSavedmoney() != null) {
            savedMoneyTextView.setNumberString(Float.valueOf(data.getSavedmoney()));
            savedMoneyTextView.setDuration(5000);
        } else {
            savedMoneyTextView.setAmount(0);
        }
    }

    @OnClick(R.id.share_text_view)
    public void onClick() {
        // Before the first successful load there is nothing to share, so taps are ignored.
        if (data == null) {
            return;
        }
        startActivity(ShareActivity.createIntent(this, data.getShare_title(), data.getShare_content(), data.getShare_img(), data.getShare_url()));
    }
}
