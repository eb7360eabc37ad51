/*
 * A non-cancelable dialog over the game detail screen that loads a notice page from a URL and
 * lists recommended games in a horizontal row below it. Tapping a recommended game opens that
 * game's detail screen and closes the dialog; the close button and the back key both go to the
 * activity, so the user cannot simply dismiss the notice and stay on the page. The dialog passes
 * itself to the adapter as the click listener, and onClick looks games up by the index in each
 * view's tag.
 */
package com.tortenex.gamecenter.view.detail.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.detail.adapter.OffNoticeAdapter;

import java.util.List;

public class OffNoticeDialog extends Dialog implements View.OnClickListener{

    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.rv_recommend)
    RecyclerView rvRecommend;
    private GameDetailActivity activity;
    private String url;
    private List<GameBean> games;
    private OffNoticeAdapter adapter;

    public OffNoticeDialog(GameDetailActivity activity, String url, List<GameBean> games) {
        super(activity, R.style.subscribe_dialog);
        // Not cancelable, so back presses reach onBackPressed below instead of quietly dismissing
        // the dialog.
        setCancelable(false);
        this.activity = activity;
        this.url = url;
        this.games = games;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_off_notice_dialog);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false); // 屏蔽缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);

        // The same games list is shared with the adapter and read again in onClick, so index
        // positions match between the two.
        adapter = new OffNoticeAdapter(activity, games, this);

        rvRecommend.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvRecommend.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Expects the tag to be an Integer index into games; a null tag throws on unboxing, and an
        // index past the end throws from get.
        int position = (Integer) v.getTag();
        GameBean game = games.get(position);

        activity.startActivity(GameDetailActivity.createIntent(activity, game.getGame_id()));
        dismiss();
    }

    @Override
    public void onBackPressed() {
        // The back key is handed to the activity, and the dialog itself is not dismissed here.
        activity.onBackPressed();
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        // The page is closed before the dialog is dismissed.
        activity.closePage();
        dismiss();
    }

}
