/*
 * Shows a paged list of recyclable games fetched through NetService, with a header banner and a
 * floating action menu that leads to the apply, record and explanation screens. initData builds
 * the views and then requests page 1 in refresh mode. After that, XRecyclerView's pull-to-refresh
 * and scroll-to-end call onRefresh and onLoadMore, and both go through loadData. The shared
 * currentPage holds the page number the last successful response reported, and recycleUrl holds
 * the explanation link from that response. The apply and record buttons prompt a login while
 * App.isInitialized() is false.
 */
package com.tortenex.gamecenter.view.recycle;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.RecycleGameListBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.LoginCommonToolbarActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.main.dialog.CustomerServiceDialog;
import com.tortenex.gamecenter.view.recycle.adapter.RecycleListAdapter;
import com.tortenex.gamecenter.view.web.WebActivity;

public class RecycelListActivity extends LoginCommonToolbarActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
  /**
   * Overwritten by every successful response and read by onLoadMore; -1 means there are no further
   * pages to request.
   */
  private int currentPage = 1;
  // refreshMode replaces the list, loadMoreMode appends the next page
  private final int refreshMode = 0;
  private final int loadMoreMode = 1;
  private XRecyclerView recyclerView;
  private ImageView customServiceView,statementView;
  private FloatingActionMenu actionMenu;
  private FloatingActionButton applyButton,recordButton,explainButton;
  private CustomerServiceDialog customerService;
  private LinearLayoutManager layoutManager;
  private RecycleListAdapter recycleAdapter;
  private LoadPageController loadingHelper;
  /**
   * Null until the first successful response sets it; the header image and the explanation buttons
   * pass it to WebActivity.
   */
  private String recycleUrl;


  public static Intent newIntent(Context context) {
    return new Intent(context, RecycelListActivity.class);
  }


  @Override protected void initDialogs() {

  }

  @Override protected void initData() {
    initViews();
    loadData(1,refreshMode);
  }

  private void initViews() {
    // The dialog is created once here, and after that the custom service icon only toggles it.
    customerService = new CustomerServiceDialog(RecycelListActivity.this);
    customerService.createDialog();
    customServiceView=(ImageView)findViewById(R.id.iv_custom_service);
    statementView=(ImageView)findViewById(R.id.iv_statement);
    actionMenu=(FloatingActionMenu)findViewById(R.id.menu_recycle);
    applyButton=(FloatingActionButton)findViewById(R.id.recycle_apply);
    recordButton=(FloatingActionButton)findViewById(R.id.recycle_record);
    explainButton=(FloatingActionButton)findViewById(R.id.recycle_explain);
    // With icon animation off, only the toggle listener below changes the menu icon, switching
    // between the close and recycle images.
    actionMenu.setIconAnimated(false);
    actionMenu.setClosedOnTouchOutside(true);
    recyclerView = (XRecyclerView) findViewById(R.id.rv_recycle);
    layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    recycleAdapter = new RecycleListAdapter();
    recyclerView.setAdapter(recycleAdapter);
    recyclerView.setLoadingListener(this);
    // Covers the list with a loading state until the first response either hides it or replaces it
    // with an error view.
    loadingHelper = new LoadPageController(recyclerView);
    loadingHelper.showLoading();
    customServiceView.setOnClickListener(this);
    statementView.setOnClickListener(this);
    applyButton.setOnClickListener(this);
    recordButton.setOnClickListener(this);
    explainButton.setOnClickListener(this);
    actionMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
      @Override public void onMenuToggle(boolean isOpen) {
        if (isOpen) {
          actionMenu.getMenuIconView().setImageResource(R.drawable.menu_close);
        } else {
          actionMenu.getMenuIconView().setImageResource(R.drawable.recycle_btn);
        }
      }
    });

    // Added as a list header above the game rows; tapping its image opens the same explanation
    // page as the statement icon.
    View headLayout = LayoutInflater.from(this).inflate(R.layout.area_layout, null);
    ImageView recycleImageView = (ImageView) headLayout.findViewById(R.id.head_img);
    recycleImageView.setBackgroundResource(R.drawable.recycle_head_img);
    recycleImageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(WebActivity.createIntent(RecycelListActivity.this, recycleUrl, "回收游戏说明"));
      }
    });
    recyclerView.addHeaderView(headLayout);
   }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  private void loadData(int page, final int mode) {
    NetService.getInstance(this).getRecycleGameList(page, new ResponseCallBack<RecycleGameListBean>() {
      @Override public boolean isActive() {
        return active;
      }

      // The reported page is stored as is, and onLoadMore requests it directly, so it acts as the
      // next page to fetch. If it reports 3, the next load-more asks for page 3; if it reports -1,
      // load-more is switched off.
      @Override public void onSuccess(int page, RecycleGameListBean bean) {
        loadingHelper.hide();
        recycleUrl=bean.getRecycle_url();
        currentPage = page;
        if (currentPage == -1) {
          recyclerView.setLoadingMoreEnabled(false);
        } else {
          recyclerView.setLoadingMoreEnabled(true);
        }
        // mode 0 is refreshMode, so a refresh replaces the adapter's games and a load-more appends
        // them.
        if (mode == 0) {
          recycleAdapter.setGames(bean.getRecycle_games());
        } else {
          recycleAdapter.addGames(bean.getRecycle_games());
        }
        // Ends whichever XRecyclerView indicator started this request, pull-to-refresh header or
        // load-more footer.
        if (mode == 0) {
          recyclerView.refreshComplete();
        } else {
          recyclerView.loadMoreComplete();
        }
      }

      @Override public void onError(int code, String message, Throwable e) {
        // The indicator is ended before anything else, so it stops even when no error view is
        // shown.
        if (mode == 0) {
          recyclerView.refreshComplete();
        } else {
          recyclerView.loadMoreComplete();
        }
        // The toast and error view appear only for code 1, or when a refresh fails with an empty
        // adapter. A failed load-more over existing rows with another code only stops the footer.
        if (1 == code || (mode == refreshMode && recycleAdapter.getItemCount() == 0)) {
          ToastHelper.showToast(RecycelListActivity.this, message);
          loadingHelper.showError(new View.OnClickListener() {
            @Override public void onClick(View v) {
              // Retrying shows the loading state again and refreshes from page 1.
              loadingHelper.showLoading();
              onRefresh();
            }
          });

        }
      }
    });
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_recycel_list;
  }

  @Override public void onUserLoggedIn() {

  }

  @Override public void onClick(View v) {
    // The custom service, statement and explain views work without login. Any other clicked view,
    // here apply and record, opens the login prompt while App.isInitialized() is false.
    if((v.getId()!=R.id.iv_custom_service&&v.getId()!=R.id.iv_statement&&v.getId()!=R.id.recycle_explain)&&!App.isInitialized()){
      new LoginHelper().promptLogin(RecycelListActivity.this);
    }else{
      switch (v.getId()){
        case R.id.iv_custom_service:
          customerService.toggle();
          break;

        case R.id.iv_statement:
        case R.id.recycle_explain:
          startActivity(WebActivity.createIntent(this,recycleUrl, "回收游戏说明"));
          // Opening the explanation sets the introduction preference to false.
          AppPreferences.getInstance(this).setRecycleGameIntroductionShow(false);
          // Each menu action closes the floating menu with its animation after starting the next
          // screen.
          actionMenu.close(true);
          break;
        case R.id.recycle_apply:
          startActivity(new Intent(this,RecycleGamesActivity.class));
          actionMenu.close(true);
          break;
        case R.id.recycle_record:
          startActivity(new Intent(this,RecycleRecordActivity.class));
          actionMenu.close(true);
          break;
      }
    }
  }
  @Override public void onRefresh() {
    // Load-more is enabled again because an earlier last page (-1) may have disabled it; the
    // refresh restarts at page 1.
    recyclerView.setLoadingMoreEnabled(true);
    loadData(1, refreshMode);
  }

  @Override public void onLoadMore() {
    // onSuccess sets -1 once there is no further page; in that case no request is made, load-more
    // is disabled and a toast is shown.
    if (currentPage != -1) {
      loadData(currentPage, loadMoreMode);

    } else {
      recyclerView.setLoadingMoreEnabled(false);
      ToastHelper.showToast(this, "没有更多了");
    }
  }
}
