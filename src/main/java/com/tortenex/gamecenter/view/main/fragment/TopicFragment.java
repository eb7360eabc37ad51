/*
 * Shows a vertical list of topics fetched from NetService when the view is created. onCreateView
 * binds the RecyclerView, attaches a TopicAdapter and starts loadTopics. On success the callback
 * hides the loading overlay and hands the topic list to the adapter. On failure the overlay can
 * show an error state whose click shows loading again and repeats the same request.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.TopicBean;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.main.adapter.TopicAdapter;

public class TopicFragment extends BaseTitleFragment {

    @Bind(R.id.topic_list)
    RecyclerView mTopicList;

    /**
     * Overlay on the topic list that switches between loading, error and hidden states; both the
     * success and error callbacks of loadTopics use it.
     */
    private LoadPageController loadStateHelper;

    private TopicAdapter adapter;

    public static TopicFragment newInstance() {
        return new TopicFragment();
    }

    public TopicFragment() {
        setTitle("发现页面");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_topic, container, false);
        ButterKnife.bind(this, v);
        adapter = new TopicAdapter();
        mTopicList.setLayoutManager(new LinearLayoutManager(mActivity));
        mTopicList.setAdapter(adapter);
        loadTopics();
        loadStateHelper = new LoadPageController(mTopicList);
        loadStateHelper.showLoading();
        return v;
    }

    private void loadTopics() {
        NetService.getInstance(mActivity).getTopicList(new ResponseCallBack<TopicBean>() {
            @Override
            public boolean isActive() {
                return alive;
            }

            @Override
            public void onSuccess(int nextPage, TopicBean result) {
                loadStateHelper.hide();
                // The nextPage argument is ignored, so only the single list in this result is
                // shown, replacing whatever the adapter held.
                adapter.setTopics(result.getTopic_list());
            }

            @Override
            public void onError(int code, String message, Throwable tr) {
                // A failure is surfaced only when code is 1 or nothing has been listed yet;
                // otherwise topics already on screen stay visible with no toast or error state.
                if (1 == code || adapter.getItemCount() == 0) {
                    ToastHelper.showToast(mActivity, message);
                    loadStateHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadStateHelper.showLoading();
                            loadTopics();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView once the view is gone.
        ButterKnife.unbind(this);
    }
}
