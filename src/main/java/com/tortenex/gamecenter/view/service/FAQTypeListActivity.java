/*
 * Shows the FAQ entries for one type and lets the user start a new issue from there. createIntent
 * packs the type key and title into the intent, initDialogs reads them back, and initData binds
 * the views, sets the title and calls setupViews, which builds the list and starts the first
 * request. loadFaqList fetches the entries for the stored key and sends the result either into the
 * adapter or into the load-page controller's empty, error or hidden state. The requesting flag is
 * shared by the request and its callbacks, so a new fetch cannot start while one is running.
 */
package com.tortenex.gamecenter.view.service;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.FAQTypeBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.service.adapter.FAQAdapter;

public class FAQTypeListActivity extends CommonToolbarActivity {

    private String title;
    private String typeKey;
    @Bind(R.id.rv_faq)
    RecyclerView rvFaq;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    private FAQAdapter adapter;
    private LoadPageController loadPageController;
    /**
     * True from the moment a request is sent until onSuccess or onError runs; loadFaqList returns
     * early while it is set, so a retry tap during a request is ignored.
     */
    private boolean requesting = false;

    /**
     * The extra names "key" and "title" must match the names initDialogs reads back.
     */
    public static Intent createIntent(Context context, String typeKey, String title) {
        Intent intent = new Intent(context, FAQTypeListActivity.class);
        intent.putExtra("key", typeKey);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void initDialogs() {
        // initData sets the toolbar title from this field, so these extras have to be read before
        // initData runs.
        typeKey = getIntent().getStringExtra("key");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        TextView tvTitle = (TextView) findViewById(R.id.title_text_view);
        tvTitle.setText(title);
        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq_type_list;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupViews() {
        ButterKnife.bind(this);
        rvFaq.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FAQAdapter(this);
        rvFaq.setAdapter(adapter);

        // The controller shows its loading, empty and error states over layoutContent, so it must
        // exist before loadFaqList calls showLoading.
        loadPageController = new LoadPageController(layoutContent);

        loadFaqList();
    }

    private void loadFaqList() {
        if (requesting) {
            return;
        }
        requesting = true;
        loadPageController.showLoading();
        NetService.getInstance(this).getFaq(typeKey, new ResponseCallBack<FAQTypeBean>() {
            @Override
            public boolean isActive() {
                return FAQTypeListActivity.this.active;
            }

            @Override
            public void onSuccess(int code, FAQTypeBean response) {
                requesting = false;
                // A null response, a null list and an empty list all lead to the empty page; for
                // example, a list of size 0 fails the size check and shows the fixed empty message
                // with the empty-issue image.
                if (response == null || response.getList() == null || response.getList().size() < 1) {
                    loadPageController.showCommonEmpty("该类型尚未存在FAQ", "", R.drawable.empty_issue_img, null);
                    return;
                }
                loadPageController.hide();
                adapter.setItems(response.getList());
            }

            @Override
            public void onError(int code, String message, Throwable e) {
                requesting = false;
                ToastHelper.showToast(FAQTypeListActivity.this, message);
                // Only code 1 shows the error page, whose retry tap calls loadFaqList again; any
                // other code just hides the overlay and leaves the list as it was.
                if (code == 1) {
                    loadPageController.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadFaqList();
                        }
                    });
                } else {
                    loadPageController.hide();
                }
            }
        });
    }

    @OnClick(R.id.tv_new_issue)
    public void onClick() {
        // An empty question id and type -1 are passed, the same values IssueListActivity uses for
        // a new issue.
        startActivity(CreateNewIssueActivity.newIntent(this, "", -1));
    }
}
