/*
 * Shows the help-center FAQ list. onCreateView inflates and binds the views and sets up the
 * RecyclerView, adapter and LoadPageController. On lazy load the list is fetched through
 * NetService and handed to the adapter. A loading flag allows one request at a time. An error with
 * code 1 shows a retry that repeats the fetch, while other errors only hide the status view.
 */
package com.tortenex.gamecenter.view.service;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.FAQListBean;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.service.adapter.FAQListAdapter;

public class FAQFragment extends LazyFragment {
    @Bind(R.id.rv_faq) RecyclerView rvFaq;
    @Bind(R.id.layout_content) LinearLayout layoutContent;
    private FAQListAdapter faqAdapter;
    private LoadPageController statusHelper;

    /**
     * Cleared in both callbacks, so a retry tap or a second lazy load during a pending fetch
     * returns immediately.
     */
    private boolean loading = false;

    public FAQFragment() {
        setTitle("帮助中心");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        rvFaq.setLayoutManager(new LinearLayoutManager(getContext()));
        faqAdapter = new FAQListAdapter(getContext());
        rvFaq.setAdapter(faqAdapter);
        // The status controller wraps layoutContent, so bind must have run before this.
        statusHelper = new LoadPageController(layoutContent);
    }

    @Override
    protected void onLazyLoad(View contentView) {
        statusHelper.showLoading();
        loadFaqList();
    }

    private void loadFaqList() {
        if (loading) return;
        loading = true;
        statusHelper.showLoading();
        NetService.getInstance(getContext()).getFaqList(new ResponseCallBack<FAQListBean>() {
            @Override
            public boolean isActive() {
                return alive;
            }

            @Override
            public void onSuccess(int code, FAQListBean data) {
                loading = false;
                statusHelper.hide();
                // The status view is hidden before the adapter receives the data, which reveals
                // the list.
                faqAdapter.setListData(data);
            }

            @Override
            public void onError(int code, String msg, Throwable e) {
                loading = false;
                ToastHelper.showToast(getContext(), msg);
                // Only code 1 offers a retry button. Any other code hides the status view and
                // leaves the list as it was.
                if (code == 1) {
                    statusHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadFaqList();
                        }
                    });
                } else {
                    statusHelper.hide();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the view fields once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }
}
