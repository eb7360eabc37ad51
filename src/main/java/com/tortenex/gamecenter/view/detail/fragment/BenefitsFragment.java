/*
 * Shows the benefits list for one game, fetched in a single request with no paging. onCreateView
 * binds the RecyclerView, puts it in the loading state and attaches an empty adapter; the request
 * itself waits for onLazyLoad, and setGameId sends it again for a new game. Every failure shows a
 * retry view whose click shows loading and repeats loadBenefits.
 */
package com.tortenex.gamecenter.view.detail.fragment;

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
import com.tortenex.gamecenter.bean.BenefitsBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.detail.adapter.BenefitsAdapter;

import java.util.List;

public class BenefitsFragment extends LazyFragment {
    @Bind(R.id.benefits_list)
    RecyclerView mBenefitsList;

    private String gameId;
    private BenefitsAdapter adapter;
    private LoadPageController statusHelper;
    public BenefitsFragment() {
    }

    public static BenefitsFragment newInstance(String game_id) {
        BenefitsFragment fragment = new BenefitsFragment();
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
        View view = inflater.inflate(R.layout.fragment_benefits, container, false);
        // Must run before the lines below because it fills mBenefitsList; onDestroyView's unbind
        // releases it.
        ButterKnife.bind(this, view);
        statusHelper = new LoadPageController(mBenefitsList);
        statusHelper.showLoading();
        adapter = new BenefitsAdapter();
        mBenefitsList.setLayoutManager(new LinearLayoutManager(mActivity));
        mBenefitsList.setAdapter(adapter);
        return view;
    }

    /**
     * The first fetch starts here rather than in onCreateView.
     */
    @Override
    protected void onLazyLoad(View rootView) {
        loadBenefits();

    }

    /**
     * Each call sends its own request; there is no in-flight flag or game id check on the replies.
     */
    private void loadBenefits() {
        NetService.getInstance(mActivity).getBenefits(gameId, new ResponseCallBack<List<BenefitsBean>>() {
            @Override
            public boolean isActive() {
                return alive;
            }
            @Override
            public void onSuccess(int code, List<BenefitsBean> benefitsList) {
                statusHelper.hide();
                // The whole list is replaced on each successful reply.
                adapter.setItems(benefitsList);
            }

            @Override
            public void onError(int code, String msg, Throwable e) {
                // Code 1 gets the error view and any other code gets the empty-with-wish view;
                // both retry through loadBenefits, and msg is shown as a toast in either case.
                if(1==code){
                    statusHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            statusHelper.showLoading();
                            loadBenefits();
                        }
                    });
                }else{
                    statusHelper.showEmptyWithWish(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            statusHelper.showLoading();
                            loadBenefits();
                        }
                    });
                }

                ToastHelper.showToast(mActivity,msg);
            }
        });

    }
    /**
     * Ignores a null or empty id. Before onCreateView has run, statusHelper is null, so the
     * loading state is skipped but the request is still sent.
     */
    public void setGameId(String gameId) {
        if (!TextUtils.isEmpty(gameId)) {
            this.gameId = gameId;
            if (statusHelper != null) {
                statusHelper.showLoading();

            }
            loadBenefits();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
