/*
 * Runs the search screen, where one text field decides which of three stacked fragments is
 * visible. All three fragments are attached once at startup and after that are only hidden or
 * shown, so each one keeps its state. An empty field shows the default fragment. Typed text shows
 * the candidate-words fragment and passes it the text. A confirmed search shows the result
 * fragment. A search uses the trimmed text, or the hint from the launch intent when the field is
 * blank, saves the keyword to history and hides the keyboard before showing results.
 */
package com.tortenex.gamecenter.view.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.utils.SearchHistoryUtil;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.search.fragment.SearchCandidateWordsFragment;
import com.tortenex.gamecenter.view.search.fragment.SearchDefaultFragment;
import com.tortenex.gamecenter.view.search.fragment.SearchResultFragment;

import java.util.List;

/**
 * 搜索：默认页（推荐、热搜）、联想词、搜索结果三个 fragment 按输入切换
 */
public class NewSearchActivity extends BaseDownloadActivity implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {
    private EditText searchEt;
    private SearchDefaultFragment defaultFragment;
    private SearchCandidateWordsFragment candidateFragment;
    private SearchResultFragment resultFragment;

    public static Intent newIntent(Context context, String hint) {
        // The hint is also the fallback keyword in search().
        return new Intent(context, NewSearchActivity.class).putExtra("hint.extra", hint);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search);
        searchEt = (EditText) findViewById(R.id.search_et);
        searchEt.setHint(getIntent().getStringExtra("hint.extra"));
        searchEt.addTextChangedListener(this);
        searchEt.setOnEditorActionListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        defaultFragment = SearchDefaultFragment.newInstance();
        candidateFragment = SearchCandidateWordsFragment.newInstance();
        resultFragment = SearchResultFragment.newInstance();
        // Attaches all three fragments to one container; index 0 picks the default fragment as the
        // one shown first.
        loadMultipleRootFragment(R.id.fl_container, 0, defaultFragment, candidateFragment, resultFragment);
    }

    private void showFragment(Fragment fragment) {
        // Hides all three and then shows the target, so exactly one fragment is visible whatever
        // was showing before. commitAllowingStateLoss avoids a crash when this runs after the
        // activity state has been saved, but the change may then be lost.
        getSupportFragmentManager().beginTransaction().hide(defaultFragment).hide(candidateFragment)
                .hide(resultFragment).show(fragment).commitAllowingStateLoss();
    }

    private void search() {
        String keyword = searchEt.getText().toString().trim();
        // A blank field falls back to the hint. For example, with hint X and only spaces typed,
        // the search runs for X; the hint itself is not trimmed.
        if (TextUtils.isEmpty(keyword) && searchEt.getHint() != null) {
            keyword = searchEt.getHint().toString();
        }
        // The field and the hint are both empty, so nothing is saved or searched.
        if (TextUtils.isEmpty(keyword)) return;
        SearchHistoryUtil.saveKeyword(this, keyword);
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEt.getWindowToken(), 0);
        showFragment(resultFragment);
        resultFragment.search(keyword);
    }

    /**
     * Shows results for a suggestion by its id rather than by a keyword, so it skips history and
     * the keyboard step.
     */
    public void searchByTip(String tipId, int type) {
        showFragment(resultFragment);
        resultFragment.loadTips(tipId);
    }

    public void setRecommendGames(List<GameBean> games) {
        resultFragment.setFallbackGames(games);
    }

    @Override
    public void onClick(View v) {
        // Any other click comes from the search button, the only other view given this listener.
        if (v.getId() == R.id.back_btn) {
            finish();
        } else {
            search();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; returning false leaves other actions to
        // their default behaviour.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        search();
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including text set from code. Clearing the field returns to the
        // default page, and each change reruns the candidate search.
        String keyword = s.toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showFragment(defaultFragment);
        } else {
            showFragment(candidateFragment);
            candidateFragment.search(keyword);
        }
    }
}
