/*
 * Shows two ranking lists, downloads and paid, as swipeable tabs. createIntent stores the starting
 * tab in the "tab" extra, initDialogs reads it into selectedTab, and initContentView builds the
 * pager and jumps to that page.
 */
package com.tortenex.gamecenter.view.rank;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.RecommendAdapter;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.base.CommonActivity;
import com.tortenex.gamecenter.view.rank.fragment.DownloadRankFragment;
import com.tortenex.gamecenter.view.rank.fragment.PayRankFragment;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends CommonActivity {

    /**
     * Page index to open first: 0 is the download ranking and 1 the paid ranking, following the
     * order in which setupFragments adds them.
     */
    private int selectedTab = 0;

    private ViewPager viewPager;

    private TabLayout tabLayout;

    private RecommendAdapter pagerAdapter;

    private DownloadRankFragment downloadFragment;

    private PayRankFragment payFragment;

    private List<BaseTitleFragment> fragments = new ArrayList<>();


    public static Intent createIntent(Context context, int tab) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("tab", tab);
        return intent;
    }

    @Override
    protected void initDialogs() {
        selectedTab = getIntent().getIntExtra("tab", 0);
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_rank);
        bindViews();
        setupFragments();
        // ViewPager clamps the index to the page range, so an out-of-range tab extra opens the
        // nearest page.
        viewPager.setCurrentItem(selectedTab);
    }

    private void bindViews() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupFragments() {
        // The null checks add each fragment to the list only once, so calling setupFragments again
        // does not duplicate pages.
        if (downloadFragment == null) {
            downloadFragment = new DownloadRankFragment();
            downloadFragment.setTitle("下载排行榜");
            fragments.add(downloadFragment);
        }
        if (payFragment == null) {
            payFragment = new PayRankFragment();
            payFragment.setTitle("付费排行榜");
            fragments.add(payFragment);
        }

        pagerAdapter = new RecommendAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, this limit keeps both fragments alive instead of recreating them on
        // each swipe.
        viewPager.setOffscreenPageLimit(2);
        // The tab strip is linked after the adapter is set so it can build one tab per page.
        tabLayout.setupWithViewPager(viewPager);

    }

}
