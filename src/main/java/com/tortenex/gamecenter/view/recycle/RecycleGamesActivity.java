/*
 * Lists the user's games for account recycling, with matching entries first, then a header, then
 * non-matching entries. initDialogs registers with EventBus and onDestroy unregisters, so a
 * RecycleSuccessEvent posted while this screen lives closes it. initData binds the views and sets
 * up a MultiTypeAdapter that picks a binder by item class. It then starts loadRecycleGames, whose
 * success callback appends can_arr, a header object and no_can_arr to items and refreshes the
 * list.
 */
package com.tortenex.gamecenter.view.recycle;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.RecycleGamesBean;
import com.tortenex.gamecenter.bean.event.RecycleSuccessEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.main.dialog.CustomerServiceDialog;
import com.tortenex.gamecenter.view.recycle.binder.MatchesBeanBinder;
import com.tortenex.gamecenter.view.recycle.binder.NonMatchesBeanBinder;
import com.tortenex.gamecenter.view.recycle.binder.RecycleGamesHeadBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecycleGamesActivity extends CommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.iv_customer)
    ImageView ivCustomer;
    @Bind(R.id.rv_recycle_games)
    RecyclerView rvRecycleGames;

    private CustomerServiceDialog customerService;
    private MultiTypeAdapter adapter;
    /**
     * The list handed to the adapter; the success callback appends to it without clearing it
     * first.
     */
    private Items items = new Items();
    private LoadPageController statusLayout;

    /**
     * Blocks a second request while one is pending; both callbacks reset it.
     */
    private boolean loading = false;

    @Override
    protected void initDialogs() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        setupViews();
        // The loading state is set here rather than in loadRecycleGames, so retries from the error
        // view do not call showLoading.
        statusLayout.showLoading();
        loadRecycleGames();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle_games;
    }

    private void setupViews() {
        rvRecycleGames.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter();
        adapter.register(RecycleGamesBean.MatchesBean.class, new MatchesBeanBinder(this));
        // A plain Object item matches this registration and is drawn as the section header; the
        // bean classes have their own binders.
        adapter.register(Object.class, new RecycleGamesHeadBinder());
        adapter.register(RecycleGamesBean.NonMatchesBean.class, new NonMatchesBeanBinder(this));
        rvRecycleGames.setAdapter(adapter);

        ivCustomer.setOnClickListener(this);

        statusLayout = new LoadPageController(rvRecycleGames);

        customerService = new CustomerServiceDialog(this);
        customerService.createDialog();
    }

    private void loadRecycleGames() {
        if (!loading) {
            loading = true;
            String uid = App.getUserInfo().getUid();
            NetService.getInstance(this).getRecycleGames(uid, new ResponseCallBack<RecycleGamesBean>() {
                @Override
                public boolean isActive() {
                    return active;
                }

                @Override
                public void onSuccess(int code, RecycleGamesBean recycleGamesBean) {
                    loading = false;
                    // The list counts as non-empty if either array has at least one entry. An
                    // empty can_arr with two no_can_arr entries hides the overlay, while a null
                    // bean or two empty arrays shows the empty text.
                    if (recycleGamesBean != null && ((recycleGamesBean.getCan_arr() != null && recycleGamesBean.getCan_arr().size() >= 1) || (recycleGamesBean.getNo_can_arr() != null && recycleGamesBean.getNo_can_arr().size() >= 1))) {
                        statusLayout.hide();
                    } else {
                        statusLayout.showEmptyText("您尚未玩过帐号回收专区游戏！");
                    }
                    if (recycleGamesBean != null && null != recycleGamesBean.getCan_arr()) {
                        items.addAll(recycleGamesBean.getCan_arr());
                    }
                    if (recycleGamesBean != null && null != recycleGamesBean.getNo_can_arr()) {
                        // The header object is added whenever no_can_arr is non-null, even if it
                        // is empty, and it always comes before those entries.
                        items.add(new Object());
                        items.addAll(recycleGamesBean.getNo_can_arr());
                    }
                    // Resetting the items and notifying redraws the whole list, in the empty case
                    // as well.
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(int code, String message, Throwable throwable) {
                    loading = false;
                    ToastHelper.showToast(RecycleGamesActivity.this, message);
                    // The retry listener calls loadRecycleGames again, which works because loading
                    // was cleared just above.
                    statusLayout.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadRecycleGames();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_customer:
                customerService.toggle();
                break;
        }
    }

    /**
     * Runs when a RecycleSuccessEvent is posted while this activity is registered, and closes the
     * list.
     */
    @Subscribe
    public void onRecycleSccuess(RecycleSuccessEvent event) {
        finish();
    }
}
