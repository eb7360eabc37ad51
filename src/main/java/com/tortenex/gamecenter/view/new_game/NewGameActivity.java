/*
 * Hosts a ShelfFragment and a NoticeFragment as two pages of a ViewPager linked to a TabLayout.
 * initContentView sets the layout, looks up the pager, tabs and back button, then builds the page
 * list and adapter. initPagers must run after initViews because it uses viewPager and tabLayout,
 * which would still be null before.
 */
package com.tortenex.gamecenter.view.new_game;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.RecommendAdapter;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.base.CommonActivity;

import java.util.ArrayList;
import java.util.List;

public class NewGameActivity extends CommonActivity{
    private RecommendAdapter pagerAdapter;
    private ShelfFragment shelfFragment;
    private NoticeFragment noticeFragment;
    /**
     * Order in this list is page and tab order: shelf first, notice second.
     */
    private List<BaseTitleFragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private TabLayout tabLayout;

    public static Intent createIntent(Context context) {
        return new Intent(context, NewGameActivity.class);
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_new_game);
        initViews();
        initPagers();
    }

    @Override
    protected void initData() {
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        findViewById(R.id.back_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }
        );
    }

    private void initPagers() {
        // The null checks keep a repeat call from adding the same fragment to the list twice.
        if (shelfFragment == null) {
            shelfFragment = new ShelfFragment();
            shelfFragment.setTitle("新游上架");
            fragments.add(shelfFragment);
        }
        if (noticeFragment == null) {
            noticeFragment = new NoticeFragment();
            noticeFragment.setTitle("新游预告");
            fragments.add(noticeFragment);
        }

        pagerAdapter = new RecommendAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both pages alive when switching, so a tab change does
        // not rebuild a fragment's view and refetch its data.
        viewPager.setOffscreenPageLimit(2);
        // Runs after setAdapter so the tabs are created from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }
}
