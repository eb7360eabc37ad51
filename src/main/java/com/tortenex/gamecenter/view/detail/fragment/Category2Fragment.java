/*
 * Shows one category's games in a paged, pull-to-refresh list. The name and category id come from
 * the fragment arguments; the name sets the title and is handed to the adapter. onCreateView only
 * sets up the XRecyclerView, loading begins in onLazyLoad, and onRefresh, onLoadMore and the error
 * retry all go through loadGames, which a loading flag limits to one request at a time. pageIndex
 * holds the page number from each successful reply and is what the next load-more asks for, with
 * -1 ending paging.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CategoryGamesBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.detail.adapter.CategoryAdapter;

public class Category2Fragment extends LazyFragment implements XRecyclerView.LoadingListener {
    private final int refreshType = 0;
    private final int loadMoreType = 1;
    /**
     * Set from each successful reply; -1 means the server has no further pages.
     */
    private int pageIndex = 0;
    private CategoryAdapter adapter;
    private LoadPageController statusHelper;
    private String categoryId;


    @Bind(R.id.xrv_category)
    XRecyclerView xrvCategory;
    private String name;
    /**
     * True while a request is in flight; loadGames returns at once when it is set, so overlapping
     * calls are dropped.
     */
    private boolean loading = false;

    public Category2Fragment() {

    }

    public static Category2Fragment newInstance(String name, String id) {
        Category2Fragment fragment = new Category2Fragment();
        Bundle args = new Bundle();
        args.putString("name",name);
        args.putString("id",id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            name = getArguments().getString("name");
            categoryId = getArguments().getString("id");
            // Title is set only when arguments exist; getTitle falls back to an empty string for a
            // null or empty name.
            setTitle(name);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        ButterKnife.bind(this, view);
        adapter = new CategoryAdapter(name);
        xrvCategory.setLayoutManager(new LinearLayoutManager(mActivity));
        xrvCategory.setPullRefreshEnabled(true);
        // Load-more stays off until the first successful reply reports a page index other than -1.
        xrvCategory.setLoadingMoreEnabled(false);
        xrvCategory.setLoadingListener(this);
        xrvCategory.setAdapter(adapter);
        // Created without showing anything; onLazyLoad shows the loading state.
        statusHelper = new LoadPageController(xrvCategory);
        return view;
    }

    private void loadGames(int page, final int type) {
        if(loading) return;
        loading = true;
        NetService.getInstance(mActivity).getCategoryGames(categoryId, page, new ResponseCallBack<CategoryGamesBean>() {
            @Override
            public boolean isActive() {
                return alive;
            }

            @Override
            public void onSuccess(int page, CategoryGamesBean gameList) {
                loading = false;
                statusHelper.hide();
                pageIndex = page;
                // a page index of -1 means there are no more pages
                if(pageIndex==-1){
                    xrvCategory.setLoadingMoreEnabled(false);
                }else{
                    xrvCategory.setLoadingMoreEnabled(true);
                }
                // A reply with a null list leaves the adapter as it is, but pageIndex is still
                // updated and the spinner or footer is still closed below.
                if(gameList.getList()!=null){
                    if(type==refreshType){
                        adapter.setGames(gameList.getList());
                    }else{
                        adapter.addGames(gameList.getList());
                    }
                }
                if(type==refreshType){
                    xrvCategory.refreshComplete();
                }else{
                    xrvCategory.loadMoreComplete();
                }


            }

            @Override
            public void onError(int page, String msg, Throwable e) {
                loading = false;
                ToastHelper.showToast(Category2Fragment.this.mActivity,msg);
                // Only a failed refresh swaps the list for the error view, whose retry reloads
                // page 0; a failed load-more keeps the items and only shows the toast.
                if(type==refreshType){
                    statusHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            statusHelper.showLoading();
                            loadGames(0,refreshType);
                        }
                    });
                }
                if(type==refreshType){
                    xrvCategory.refreshComplete();
                }else{
                    xrvCategory.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public String getTitle() {
        // Returns an empty string rather than null when no name was given.
        return !TextUtils.isEmpty(name) ? name: "";
    }

    @Override
    public void onRefresh() {
        loadGames(0,refreshType);
    }

    @Override
    public void onLoadMore() {
        // When the last reply reported -1, no request is sent; load-more is switched off and a
        // toast is shown instead.
        if(pageIndex!=-1){
            loadGames(pageIndex, loadMoreType);
        }else{
            xrvCategory.setLoadingMoreEnabled(false);
            ToastHelper.showToast(mActivity,"没有更多了");
        }

    }

    @Override
    protected void onLazyLoad(View rootView) {
        // The first page is loaded as a refresh, so it replaces the adapter contents.
        statusHelper.showLoading();
        loadGames(0,refreshType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
