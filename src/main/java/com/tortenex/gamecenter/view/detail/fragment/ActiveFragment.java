/*
 * Shows a paged, pull-to-refresh list of activity entries for one game, loaded through NetService.
 * initView sets up the XRecyclerView and adapter and starts the first load; onRefresh, onLoadMore
 * and setGameId all go through loadActives, which a loading flag limits to one request at a time.
 * Each request remembers the gameId it was sent for, and a reply for an id that has since changed
 * is dropped in favour of a fresh first-page load for the current id.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ActiveBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.detail.adapter.ActiveAdapter;
import com.tortenex.gamecenter.view.detail.adapter.ActiveDecoration;

import java.util.List;

public class ActiveFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener {
    /**
     * refreshType replaces the adapter contents and ends the pull-refresh spinner; loadMoreType
     * appends items and ends the load-more footer.
     */
    private final int refreshType = 0;
    private final int loadMoreType = 1;
    /**
     * Page to ask for on the next load-more, taken from each successful reply; -1 switches
     * load-more off.
     */
    private int pageIndex = 0;
    private XRecyclerView recyclerView;
    private String gameId;
    private ActiveAdapter adapter;
    private LoadPageController statusHelper;
    /**
     * True while a request is in flight; loadActives returns at once when it is set, so an
     * overlapping call is dropped, not queued.
     */
    private boolean loading = false;
    public ActiveFragment() {
    }

    public static ActiveFragment newInstance(String game_id) {
        ActiveFragment fragment = new ActiveFragment();
        Bundle args = new Bundle();
        args.putString("game_id",game_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameId = getArguments().getString("game_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        recyclerView = (XRecyclerView) view.findViewById(R.id.active_list);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until the first successful reply reports a page index other than -1.
        recyclerView.setLoadingMoreEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ActiveDecoration());
        recyclerView.setLoadingListener(this);
        adapter = new ActiveAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        // The first load is a refresh, so its reply replaces whatever the adapter holds.
        loadActives(pageIndex,refreshType);
        statusHelper = new LoadPageController(recyclerView);
        statusHelper.showLoading();
    }
    
    /**
     * Ignores a null or empty id. If a request is already running, the loadActives call below
     * returns at once, but that request's callback notices the changed gameId and reissues the
     * load.
     */
    public void setGameId(String gameId) {
        if (!TextUtils.isEmpty(gameId)) {
            this.gameId = gameId;
            if (statusHelper != null) {
                statusHelper.showLoading();
                
            }
            loadActives(0,refreshType);
        }
    }
    
    @Override
    public void onRefresh() {
        loadActives(0,refreshType);
    }

    @Override
    public void onLoadMore() {
        loadActives(pageIndex, loadMoreType);
    }
    private void loadActives(int page, final int type) {
        if(loading) return;
        loading = true;
        // Snapshot of the id this request is for, compared against gameId when the reply arrives.
        final String requestId = gameId;
        NetService.getInstance(mActivity).getActiveList(page, gameId, new ResponseCallBack<List<ActiveBean>>() {
            @Override
            public boolean isActive() {
                return alive;
            }

            @Override
            public void onSuccess(int page, List<ActiveBean> activeList) {
                loading = false;
                // The reply is for a replaced game. Example: a request for game A is running,
                // setGameId("B") is dropped because loading is true, A's reply arrives, the ids
                // differ, and loadActives(0, refreshType) fetches B. A pending refresh spinner
                // stays up until that restarted refresh completes.
                if(!TextUtils.equals(requestId, gameId)){
                    if(type!=refreshType) recyclerView.loadMoreComplete();
                    loadActives(0,refreshType);
                    return;
                }
                statusHelper.hide();
                pageIndex = page;
                // a page index of -1 means there are no more pages
                if(pageIndex==-1){
                    recyclerView.setLoadingMoreEnabled(false);
                }else{
                    recyclerView.setLoadingMoreEnabled(true);
                }
                // A refresh swaps in the new list; a load-more appends it to the items already
                // shown.
                if(type==refreshType){
                    adapter.setItems(activeList);
                }else{
                    adapter.addItems(activeList);
                }
                if(type==refreshType){
                    recyclerView.refreshComplete();
                }else{
                    recyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onError(int page, String msg, Throwable e) {
                loading = false;
                if(!TextUtils.equals(requestId, gameId)){
                    if(type!=refreshType) recyclerView.loadMoreComplete();
                    loadActives(0,refreshType);
                    return;
                }
                // A failed load-more keeps the current items and pageIndex, so the next load-more
                // asks for the same page again.
                if(type==refreshType){
                    recyclerView.refreshComplete();
                }else{
                    recyclerView.loadMoreComplete();
                }
                // Only a failed refresh replaces the list with the empty image.
                if(type==refreshType){
                    statusHelper.showEmptyImage(R.drawable.active_empty,"暂无活动");
                }
            }
        });
    }
}
