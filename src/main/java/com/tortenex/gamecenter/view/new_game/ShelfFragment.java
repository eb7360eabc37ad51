/*
 * Shows a pull-to-refresh list of new games, fetched from the network for the current user's uid
 * and the app channel. onCreateView inflates the layout, sets up the XRecyclerView and its adapter
 * in initView, shows the loading state and starts the first request. Pull-down refresh, the error
 * page's retry and reloadData all go through loadShelf, and the requesting flag allows only one
 * request at a time. On success the callback hands the list to the adapter. On error it shows a
 * toast and, for status 1, an error page with a retry. Both outcomes end the refresh animation.
 */
package com.tortenex.gamecenter.view.new_game;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.NewGameListBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.BaseLazyUpdateFragment;
import com.tortenex.gamecenter.view.new_game.adapter.ShelfAdapter;
import com.tortenex.userinfolibrary.net.ChannelUtil;

import java.util.List;

public class ShelfFragment extends BaseLazyUpdateFragment implements XRecyclerView.LoadingListener {
    @Bind(R.id.xrv_shelf)
    XRecyclerView xrvShelf;

    private ShelfAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LoadPageController statusHelper;
    /**
     * Set when a request starts and cleared in both callbacks. While it is true, further loadShelf
     * calls are dropped, not queued.
     */
    private boolean requesting = false;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_shelf, container, false);
        initView(root);
        // statusHelper is only created at the end of initView, so this call must come after it.
        statusHelper.showLoading();
        loadShelf();
        return root;
    }

    private void initView(View root) {
        ButterKnife.bind(this, root);
        layoutManager = new LinearLayoutManager(getContext());
        xrvShelf.setLayoutManager(layoutManager);
        xrvShelf.setLoadingListener(this);
        // Only pull-to-refresh is used here. With load-more turned off, onLoadMore has nothing to
        // handle.
        xrvShelf.setLoadingMoreEnabled(false);
        xrvShelf.setPullRefreshEnabled(true);
        adapter = new ShelfAdapter();
        xrvShelf.setAdapter(adapter);
        statusHelper = new LoadPageController(xrvShelf);
    }

    private void loadShelf() {
        if (!requesting) {
            requesting = true;
            NetService.getInstance(getContext()).getNewGameList(App.getUserInfo().getUid(), ChannelUtil.getChannel(mActivity), new ResponseCallBack<List<NewGameListBean>>() {
                @Override
                public boolean isActive() {
                    // Answers with the alive flag inherited from the base fragment.
                    return alive;
                }

                @Override
                public void onSuccess(int status, List<NewGameListBean> list) {
                    requesting = false;
                    statusHelper.hide();
                    adapter.setGames(list);
                    xrvShelf.refreshComplete();
                }

                @Override
                public void onError(int status, String msg, Throwable e) {
                    requesting = false;
                    ToastHelper.showToast(getContext(), msg);
                    // Status 1 gets an error page whose click shows the loading state and requests
                    // again. Any other status just removes the status overlay and leaves the
                    // current list.
                    if (1 == status) {
                        statusHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                statusHelper.showLoading();
                                loadShelf();
                            }
                        });
                    } else {
                        statusHelper.hide();
                    }
                    // Runs on both the success and the error path, so the pull-down indicator
                    // stops either way.
                    xrvShelf.refreshComplete();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears xrvShelf through the generated binder, so the fragment no longer holds the
        // destroyed view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        loadShelf();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void reloadData() {
        // Works like a refresh but first puts the page into its loading state. If a request is
        // already running, only the loading state changes.
        statusHelper.showLoading();
        loadShelf();
    }
}
