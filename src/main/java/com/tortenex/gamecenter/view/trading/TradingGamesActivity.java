/*
 * Tabbed screen that pages through four TradingFragment instances, each made with a different
 * number. createIntent passes the starting page index, initDialogs reads it, and setupViewPager
 * builds the pages and selects that index. Tabs and swipes stay in step: a tab tap moves the pager
 * through onClick, and each page change calls updateTabStyle to recolour the labels and show a
 * single underline. The toolbar's right-hand view opens a rules page in a web screen.
 */
package com.tortenex.gamecenter.view.trading;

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
import com.tortenex.gamecenter.view.level.adapter.KfenPagerAdapter;
import com.tortenex.gamecenter.view.trading.fragment.TradingFragment;
import com.tortenex.gamecenter.view.web.WebBlueActivity;

import java.util.ArrayList;
import java.util.List;

public class TradingGamesActivity extends CommonToolbarActivity {
    @Bind(R.id.vp_my_games)
    ViewPager vpMyGames;
    @Bind(R.id.trading_bottom)
    View tradingBottom;
    @Bind(R.id.status_bottom)
    View statusBottom;
    @Bind(R.id.sell_bottom)
    View sellBottom;
    @Bind(R.id.buy_bottom)
    View buyBottom;
    @Bind(R.id.tv_trading)
    TextView tvTrading;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_sell)
    TextView tvSell;
    @Bind(R.id.tv_buy)
    TextView tvBuy;

    private TradingFragment tradingFragment;
    private TradingFragment statusFragment;
    private TradingFragment sellFragment;
    private TradingFragment buyFragment;
    /**
     * Page order is insertion order, which onClick and updateTabStyle both rely on: pages 0 and 1
     * hold numbers 1 and 2, and pages 2 and 3 hold numbers 4 and 5.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private KfenPagerAdapter pagerAdapter;
    /**
     * The page to select first; it is 0 when the intent has no index extra.
     */
    private int currentIndex = 0;

    public static Intent createIntent(Context context, int index) {
        Intent intent = new Intent(context, TradingGamesActivity.class);
        intent.putExtra("index", index);
        return intent;
    }

    @Override
    protected void initDialogs() {
        showElevation = false;
        currentIndex = getIntent().getIntExtra("index", 0);
    }

    @Override
    protected void initData() {
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_games;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {
        // Binding must come before setupViewPager, which uses vpMyGames.
        ButterKnife.bind(this);
        setupViewPager();
    }

    private void setupViewPager() {
        // The null checks keep one fragment per field and stop duplicate pages if this runs again,
        // though the adapter is rebuilt each time.
        if (tradingFragment == null) {
            tradingFragment = TradingFragment.newInstance(1);
            fragments.add(tradingFragment);
        }

        if (statusFragment == null) {
            statusFragment = TradingFragment.newInstance(2);
            fragments.add(statusFragment);
        }

        if (sellFragment == null) {
            sellFragment = TradingFragment.newInstance(4);
            fragments.add(sellFragment);
        }

        if (buyFragment == null) {
            buyFragment = TradingFragment.newInstance(5);
            fragments.add(buyFragment);
        }

        pagerAdapter = new KfenPagerAdapter(getSupportFragmentManager(), fragments);
        vpMyGames.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps the fragment of every page alive instead of
        // destroying those far from the current page.
        vpMyGames.setOffscreenPageLimit(4);
        vpMyGames.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after the listener is attached, so a non-zero index restyles the tabs. For 0 the
        // pager reports no change and updateTabStyle is not called. An out-of-range index is
        // clamped by ViewPager, so 7 selects page 3.
        vpMyGames.setCurrentItem(currentIndex);
    }

    @OnClick({R.id.tv_trading, R.id.tv_status, R.id.tv_sell, R.id.tv_buy, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_trading:
                // Moving the pager triggers onPageSelected, which restyles the tabs, so onClick
                // changes no styles itself.
                vpMyGames.setCurrentItem(0);
                break;
            case R.id.tv_status:
                vpMyGames.setCurrentItem(1);
                break;
            case R.id.tv_sell:
                vpMyGames.setCurrentItem(2);
                break;
            case R.id.tv_buy:
                vpMyGames.setCurrentItem(3);
                break;
            case R.id.tv_right:
                // The URL is the base URL resource with the page name appended.
                startActivity(WebBlueActivity.createIntent(this, getString(R.string.api_base_url) + "jyrule.html", "交易规则"));
                break;
        }
    }

    /**
     * 根据选中的页面切换标签文字颜色和下划线
     */
    private void updateTabStyle(int position) {
        // The selected tab gets the darker #333333 and a VISIBLE underline. The others get #999999
        // and INVISIBLE, which keeps their space so the tab row does not shift. Positions outside
        // 0 to 3 change nothing.
        switch (position) {
            case 0:
                tvTrading.setTextColor(Color.parseColor("#333333"));
                tvStatus.setTextColor(Color.parseColor("#999999"));
                tvSell.setTextColor(Color.parseColor("#999999"));
                tvBuy.setTextColor(Color.parseColor("#999999"));
                tradingBottom.setVisibility(View.VISIBLE);
                statusBottom.setVisibility(View.INVISIBLE);
                sellBottom.setVisibility(View.INVISIBLE);
                buyBottom.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvTrading.setTextColor(Color.parseColor("#999999"));
                tvStatus.setTextColor(Color.parseColor("#333333"));
                tvSell.setTextColor(Color.parseColor("#999999"));
                tvBuy.setTextColor(Color.parseColor("#999999"));
                tradingBottom.setVisibility(View.INVISIBLE);
                statusBottom.setVisibility(View.VISIBLE);
                sellBottom.setVisibility(View.INVISIBLE);
                buyBottom.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvTrading.setTextColor(Color.parseColor("#999999"));
                tvStatus.setTextColor(Color.parseColor("#999999"));
                tvSell.setTextColor(Color.parseColor("#333333"));
                tvBuy.setTextColor(Color.parseColor("#999999"));
                tradingBottom.setVisibility(View.INVISIBLE);
                statusBottom.setVisibility(View.INVISIBLE);
                sellBottom.setVisibility(View.VISIBLE);
                buyBottom.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tvTrading.setTextColor(Color.parseColor("#999999"));
                tvStatus.setTextColor(Color.parseColor("#999999"));
                tvSell.setTextColor(Color.parseColor("#999999"));
                tvBuy.setTextColor(Color.parseColor("#333333"));
                tradingBottom.setVisibility(View.INVISIBLE);
                statusBottom.setVisibility(View.INVISIBLE);
                sellBottom.setVisibility(View.INVISIBLE);
                buyBottom.setVisibility(View.VISIBLE);
                break;
        }
    }
}
