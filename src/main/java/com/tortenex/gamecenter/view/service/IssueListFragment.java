/*
 * Shows the current user's submitted issues in a pull-to-refresh list that is filled page by page
 * from the network, starting when the base class calls onLazyLoad. Every load goes through
 * loadIssues. In its success callback the returned code becomes nextPage, where -1 means no
 * further pages and turns pull-to-load off. A refresh replaces the list, while a load-more appends
 * to it. A shared loading flag drops any request made while another is still pending.
 * Issue-created and issue-state-changed events on EventBus trigger a refresh from page 0, and the
 * subscription runs from onCreate to onDestroy.
 */
package com.tortenex.gamecenter.view.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.IssueListBean;
import com.tortenex.gamecenter.bean.event.IssueCreateSuccessEvent;
import com.tortenex.gamecenter.bean.event.IssueStateChangeEvent;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.service.adapter.IssueListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IssueListFragment extends LazyFragment implements XListView.OnXListViewListener {

    /**
     * These modes are passed to loadIssues and decide whether results replace or extend issueList,
     * and which XListView indicator is stopped.
     */
    private final int refreshMode = 0;
    private final int loadMoreMode = 1;
    @Bind(R.id.lv_issue_list)
    XListView lvIssueList;
    private IssueListAdapter adapter;
    /**
     * This is true from sending a request until either callback runs, and loadIssues ignores calls
     * while it is set. A pull-to-refresh during a pending load-more is therefore dropped, not
     * queued.
     */
    private boolean loading = false;
    private List<IssueListBean.QuestionArrBean> issueList = new ArrayList<>();
    private LoadPageController loadingHelper;
    //下一页的页码
    private int nextPage = 0;

    public IssueListFragment() {
        setTitle("我的反馈");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_issue_list, container, false);
        ButterKnife.bind(this, view);
        initList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Pull-to-load starts off and is only switched on after a successful page reports a next page
     * other than -1.
     */
    private void initList() {
        lvIssueList.setPullRefreshEnable(true);
        lvIssueList.setPullLoadEnable(false);
        lvIssueList.setAutoLoadEnable(false);
        lvIssueList.setXListViewListener(this);
        adapter = new IssueListAdapter(getContext());

        lvIssueList.setAdapter(adapter);
        // LoadPageController wraps the list so that the loading, empty and error states can
        // replace it.
        loadingHelper = new LoadPageController(lvIssueList);
    }

    @Override
    protected void onLazyLoad(View rootView) {
        loadingHelper.showLoading();
        // The first load always requests page 0 in refresh mode.
        loadIssues(0, refreshMode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadIssues(final int pageId, final int mode) {
        if (!loading) {
            loading = true;
            NetService.getInstance(getContext()).getIssueList(App.getUserInfo().getUid(), pageId, new ResponseCallBack<IssueListBean>() {

                @Override
                public boolean isActive() {
                    return alive;
                }

                @Override
                public void onSuccess(int code, IssueListBean result) {
                    loadingHelper.hide();
                    loading = false;
                    // The response code doubles as the next page number. For example, code 2 makes
                    // the next load-more request page 2, and code -1 disables pull-to-load.
                    nextPage = code;
                    if (-1==nextPage)
                    {
                        lvIssueList.setPullLoadEnable(false);
                    }
                    else
                    {
                        lvIssueList.setPullLoadEnable(true);
                    }
                    // Clearing first means a refresh from page 0 replaces everything already
                    // shown, while load-more only appends.
                    if (mode == refreshMode) {
                        //刷新模式
                        issueList.clear();
                    }
                    issueList.addAll(result.getQuestion_arr());
                    // The adapter is handed the same list object each time, now holding all pages
                    // loaded so far.
                    adapter.setItems(issueList);
                    if (mode == refreshMode) {
                        lvIssueList.stopRefresh();
                    } else {
                        lvIssueList.stopLoadMore();
                    }
                }

                @Override
                public void onError(int code, String message, Throwable throwable) {
                    if (mode == refreshMode) {
                        lvIssueList.stopRefresh();
                    } else {
                        lvIssueList.stopLoadMore();
                    }
                    loading = false;
                    // Code 0, or the server's literal no-content message, shows the empty
                    // placeholder rather than a toast and the error page.
                    if (code==0||TextUtils.equals("无内容", message)) {
                        loadingHelper.showCommonEmpty("您尚未提交过问题", "", R.drawable.empty_issue_img, null);
                    } else {
                        ToastHelper.showToast(getContext(), message);
                        loadingHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingHelper.showLoading();
                                // Retrying from the error page always restarts from page 0 in
                                // refresh mode.
                                loadIssues(0, refreshMode);
                            }
                        });
                    }
                }
            });

        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-load stays off until the refresh response sets it again from the new nextPage.
        lvIssueList.setPullLoadEnable(false);
        loadIssues(0, refreshMode);
    }

    @Override
    public void onLoadMore() {
        // If nextPage is -1, no request is sent, and pull-to-load is turned off with a notice
        // instead.
        if (nextPage!=-1)
        {
            loadIssues(nextPage, loadMoreMode);
        }
        else
        {
            lvIssueList.setPullLoadEnable(false);
            ToastHelper.showToast(getContext(),"没有更多了");
        }

    }

    /**
     * EventBus delivers this on the main thread, so the refresh can touch the list view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIssueCreate(IssueCreateSuccessEvent event) {
        onRefresh();
    }

    /**
     * This handler shares its name with the one above, but EventBus routes each event by its
     * parameter type. It runs after SDKIssueDetailActivity marks an issue solved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIssueCreate(IssueStateChangeEvent event) {
        onRefresh();
    }
}
