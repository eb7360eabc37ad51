/*
 * Shows keyword suggestions under the search box and routes a tapped suggestion by its type.
 * search() filters and throttles keywords, and a keyword typed too soon is retried later through
 * pendingSearch, posted on the list view. requestTips() cancels any call still in flight, then
 * refills the shared tips list that the adapter shows. onClick() reads a tapped row's tag as an
 * index into that same list. onDestroyView() drops the posted retry before unbinding the views.
 */
package com.tortenex.gamecenter.view.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameTipBean;
import com.tortenex.gamecenter.bean.NewSearchBean;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.BaseFragment;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.search.NewSearchActivity;
import com.tortenex.gamecenter.view.search.TipGamesActivity;
import com.tortenex.gamecenter.view.search.adapter.SearchCandidateWordsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SearchCandidateWordsFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.rv_candidate_words)
    RecyclerView rvCandidateWords;

    private SearchCandidateWordsAdapter adapter;

    private List<GameTipBean> tips = new ArrayList<>();

    private String keyword;

    /**
     * Set only when a request is actually sent, so at zero the first keyword is never throttled.
     */
    private long lastRequestTime = 0;

    private Call request;

    /**
     * Holds only the latest keyword typed within the window, because each early call overwrites
     * it.
     */
    private String pendingKeyword;

    private final Runnable pendingSearch = new Runnable() {
        @Override
        public void run() {
            search(pendingKeyword);
        }
    };

    public static SearchCandidateWordsFragment newInstance() {
        return new SearchCandidateWordsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_candidate_words, container, false);

        ButterKnife.bind(this, rootView);

        adapter = new SearchCandidateWordsAdapter(mActivity, this);
        rvCandidateWords.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCandidateWords.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the retry before the views are unbound, so a delayed run cannot reach an unbound
        // list.
        rvCandidateWords.removeCallbacks(pendingSearch);
        ButterKnife.unbind(this);
    }

    public void search(String keyword) {
        // At most one request per 500 ms, only for new keywords of two or more characters; a keyword typed sooner is
        // asked for when the 500 ms are up
        long now = System.currentTimeMillis();
        // Clears any earlier scheduled retry, so at most one retry is ever queued.
        rvCandidateWords.removeCallbacks(pendingSearch);
        if (now - lastRequestTime < 500
                || TextUtils.isEmpty(keyword)
                || keyword.length() < 2
                || TextUtils.equals(keyword, this.keyword)) {
            // Example: with the last request at 1000 ms and a call at 1200 ms, the retry runs 300
            // ms later, at 1500 ms. Too-short or repeated keywords are still queued here and only
            // filtered out when the retry runs.
            if (now - lastRequestTime < 500) {
                pendingKeyword = keyword;
                rvCandidateWords.postDelayed(pendingSearch, 500 - (now - lastRequestTime));
            }
            return;
        }

        // Stored before the request, so later calls with the same text are skipped as duplicates.
        this.keyword = keyword;

        requestTips();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.layout_content:
                // The tag must be an Integer position that is valid in tips, or the cast or get()
                // throws.
                GameTipBean tip = tips.get((Integer) v.getTag());

                Analytics.trackSearchCandidateClick(mActivity, tip.getName(), tip.getType());
                // Type 0 opens a list of games and type 2 opens a game's detail page. Type 1 needs
                // the host to be a NewSearchActivity. Any other type is only tracked.
                switch (tip.getType()) {
                    case 0:
                        startActivity(TipGamesActivity.newIntent(mActivity, tip.getTip_id(), tip.getType() + "", tip.getName()));
                        break;
                    case 1:
                        ((NewSearchActivity) mActivity).searchByTip(tip.getTip_id(), tip.getType());
                        break;
                    case 2:
                        startActivity(GameDetailActivity.createIntent(mActivity, tip.getTip_id()));
                        break;
                }
                break;
        }
    }

    private void requestTips() {
        // Cancels the previous call so an older response cannot replace newer results.
        if(request!=null && !request.isCanceled()){
            request.cancel();
        }
        lastRequestTime = System.currentTimeMillis();
        request = NetService.getInstance(mActivity).getTipsByKeyword(keyword, new ResponseCallBack<NewSearchBean>() {
            @Override
            public void onSuccess(int reqCode, NewSearchBean response) {
                request = null;

                // A null response or null tip list leaves the suggestions empty.
                tips.clear();
                if (response != null && response.getTips() != null) {
                    tips.addAll(response.getTips());
                }
                adapter.setItems(tips);
            }

            @Override
            public void onError(int reqCode, String errorMsg, Throwable t) {
                request = null;
            }

            @Override
            public boolean isActive() {
                return alive;
            }
        });
    }
}
