/*
 * Shows a game's recovery percentage, taken from the fragment arguments, and a button that either
 * asks the user to log in or opens RecycleGamesActivity. Arguments are read in onCreate, the views
 * are bound and filled in onCreateView, and they are unbound in onDestroyView. The bound fields
 * are therefore usable only between those two callbacks.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.recycle.RecycleGamesActivity;

public class RecoveryFragment extends BaseTitleFragment {
    private String recoveryPercent;
    private String gameId;

    @Bind(R.id.recovery_percent)
    TextView mRecoveryPercent;
    @Bind(R.id.recovery_btn)
    TextView mRecoveryBtn;
    @Bind(R.id.scroll_view)
    NestedScrollView mScrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the percentage stays null, and the string concatenation in setupViews
        // prints it as null after the label.
        if (getArguments() != null) {
            gameId = getArguments().getString("game_id");
            recoveryPercent = getArguments().getString("recovery_percent");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recovery, container, false);
        ButterKnife.bind(this, v);
        setupViews(v);
        return v;
    }

    private void setupViews(View v) {
        mRecoveryPercent.setText("回收比例：" + recoveryPercent);

        mRecoveryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked on each click rather than once at setup, so a user who logs in
                // later can use the button without the view being rebuilt.
                if (!App.isInitialized()) {
                    new LoginHelper().promptLogin(mActivity);
                } else {
                    startActivity(new Intent(mActivity, RecycleGamesActivity.class));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three view fields through RecoveryFragment$$ViewBinder, so the fragment keeps
        // no references to the views once its view hierarchy is torn down.
        ButterKnife.unbind(this);
    }
}
