/*
 * Hosts two pages in a ViewPager, an FAQ page and a list of the user's issues, with two tab labels
 * and underline views above them. initData binds the views and builds the pager. Tab taps move the
 * pager, and the page-change listener recolours the tabs, so the tab look follows the pager
 * whichever way the page changes. A separate button opens the form for a new issue.
 */
package com.tortenex.gamecenter.view.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.service.adapter.IssueListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class IssueListActivity extends CommonToolbarActivity {
    @Bind(R.id.tv_faq)
    TextView tvFaq;
    @Bind(R.id.faq_bottom)
    View faqBottom;
    @Bind(R.id.tv_my_issue)
    TextView tvMyIssue;
    @Bind(R.id.my_issue_bottom)
    View myIssueBottom;
    @Bind(R.id.vp_issue_list)
    ViewPager vpIssueList;
    @Bind(R.id.tv_new_issue)
    TextView tvNewIssue;
    private IssueListPagerAdapter pagerAdapter;
    private FAQFragment faqFragment;
    private IssueListFragment issueListFragment;
    /**
     * Page order is the order of insertion, FAQFragment at index 0 and IssueListFragment at index
     * 1, and the tab handlers and updateTabs rely on it.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, IssueListActivity.class);
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        bindViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_list;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void bindViews() {
        ButterKnife.bind(this);
        setupPager();
    }

    private void setupPager() {
        // The null checks keep a repeated setupPager call from adding the same fragments to the
        // list twice.
        if (faqFragment == null) {
            faqFragment = new FAQFragment();
            fragments.add(faqFragment);
        }

        if (issueListFragment == null) {
            issueListFragment = new IssueListFragment();
            fragments.add(issueListFragment);
        }
        pagerAdapter = new IssueListPagerAdapter(getSupportFragmentManager(), fragments);
        vpIssueList.setAdapter(pagerAdapter);
        // A limit of 2 keeps the page that is off screen alive instead of destroying its view.
        vpIssueList.setOffscreenPageLimit(2);
        vpIssueList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // updateTabs runs only when the selected page changes, so the look of the first
                // page comes from the layout.
                updateTabs(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_faq, R.id.tv_my_issue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_faq:
                // Setting the current item fires onPageSelected, which updates the tabs; tapping
                // the tab that is already selected changes nothing.
                vpIssueList.setCurrentItem(0);
                break;
            case R.id.tv_my_issue:
                vpIssueList.setCurrentItem(1);
                break;
        }
    }

    private void updateTabs(int position) {
        // A position other than 0 or 1 matches no case and leaves the tabs unchanged.
        switch (position) {
            case 0:
                tvFaq.setTextColor(Color.parseColor("#FF5757"));
                tvMyIssue.setTextColor(Color.parseColor("#999999"));
                faqBottom.setVisibility(View.VISIBLE);
                myIssueBottom.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvFaq.setTextColor(Color.parseColor("#999999"));
                tvMyIssue.setTextColor(Color.parseColor("#FF5757"));
                faqBottom.setVisibility(View.INVISIBLE);
                myIssueBottom.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick(R.id.tv_new_issue)
    public void onClick() {
        startActivity(CreateNewIssueActivity.newIntent(this, "", -1));
    }
}
