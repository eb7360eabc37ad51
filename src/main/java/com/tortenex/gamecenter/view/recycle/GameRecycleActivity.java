/*
 * Hosts a three-page ViewPager (recycle games, recycle records, explanation) under a row of text
 * tabs, each with an underline view. Tapping a tab moves the pager, and every page change restyles
 * the tabs through updateTabs, so tabs and pager stay in step whichever side moves first. The
 * "index" extra picks the starting page: it is read into currentIndex when the activity is set up
 * and applied when the pager is built, and onNewIntent applies it again and refreshes the games
 * and record pages.
 */
package com.tortenex.gamecenter.view.recycle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.level.adapter.KfenPagerAdapter;
import com.tortenex.gamecenter.view.main.dialog.CustomerServiceDialog;
import com.tortenex.gamecenter.view.recycle.fragment.GameRecycleFragment;
import com.tortenex.gamecenter.view.recycle.fragment.RecycleExplainFragment;
import com.tortenex.gamecenter.view.recycle.fragment.RecycleRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class GameRecycleActivity extends CommonToolbarActivity {

  @Bind(R.id.tv_games) TextView tvGames;
  @Bind(R.id.games_bottom) View gamesBottom;
  @Bind(R.id.tv_record) TextView tvRecord;
  @Bind(R.id.record_bottom) View recordBottom;
  @Bind(R.id.tv_explain) TextView tvExplain;
  @Bind(R.id.explain_bottom) View explainBottom;
  @Bind(R.id.vp_my_games) ViewPager vpMyGames;
  @Bind(R.id.ll_content) LinearLayout llContent;

  /**
   * Page position 0..2 taken from the "index" extra, defaulting to 0 when the extra is absent.
   */
  private int currentIndex = 0;
  private KfenPagerAdapter pagerAdapter;
  /**
   * The order in which fragments are added sets the page positions (0 games, 1 record, 2 explain),
   * and both updateTabs and onViewClicked hard-code that order.
   */
  private List<Fragment> fragments = new ArrayList<>();
  private GameRecycleFragment gamesFragment;
  private RecycleRecordFragment recordFragment;
  private RecycleExplainFragment explainFragment;
  private CustomerServiceDialog customerService;

  /**
   * For example, newIntent(context, 1) opens the activity on the record page.
   */
  public static Intent newIntent(Context context, int index) {
    Intent intent = new Intent(context, GameRecycleActivity.class);
    intent.putExtra("index", index);
    return intent;
  }

  /**
   * When an intent reaches an existing instance, the pager jumps to the requested page and the
   * games and record pages reload; the explanation page is not refreshed. The null checks cover an
   * intent arriving before the views are bound or the fragments are created.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    currentIndex = intent.getIntExtra("index", 0);
    if (vpMyGames != null) {
      vpMyGames.setCurrentItem(currentIndex);
    }
    if (gamesFragment != null) {
      gamesFragment.refresh();
    }
    if (recordFragment != null) {
      recordFragment.refresh();
    }
  }

  /**
   * Besides clearing the inherited showElevation flag, this stores the start page that setupPager
   * later applies.
   */
  @Override protected void initDialogs() {
    showElevation = false;
    currentIndex = getIntent().getIntExtra("index", 0);
  }

  @Override protected void initData() {
    initViews();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_game_recycle;
  }

  /**
   * bind has to come first because setupPager dereferences vpMyGames and updateTabs uses the tab
   * fields.
   */
  private void initViews() {
    ButterKnife.bind(this);
    setupPager();
    customerService = new CustomerServiceDialog(this);
    customerService.createDialog();
  }

  private void setupPager() {
    // The null checks keep a fragment from being created and appended a second time if setupPager
    // runs again on this instance.
    if (gamesFragment == null) {
      gamesFragment = GameRecycleFragment.newInstance();
      fragments.add(gamesFragment);
    }
    if (recordFragment == null) {
      recordFragment = RecycleRecordFragment.newInstance();
      fragments.add(recordFragment);
    }
    if (explainFragment == null) {
      explainFragment = RecycleExplainFragment.newInstance();
      fragments.add(explainFragment);
    }
    pagerAdapter = new KfenPagerAdapter(getSupportFragmentManager(), fragments);
    vpMyGames.setAdapter(pagerAdapter);
    // A limit of 3 is more than the two neighbours any of the three pages can have, so every
    // fragment stays attached and keeps its state while the user switches tabs.
    vpMyGames.setOffscreenPageLimit(3);
    vpMyGames.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // ViewPager calls this for both swipes and setCurrentItem calls made from the tabs, so the
      // tab styling follows either path.
      @Override public void onPageSelected(int position) {
        updateTabs(position);
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    // The listener is registered before this call, so a start index of 2 fires onPageSelected(2)
    // and highlights the explanation tab. With an index of 0 the pager is already on that page, no
    // selection event fires, and updateTabs is not called here.
    vpMyGames.setCurrentItem(currentIndex);
  }

  /**
   * The selected tab gets dark text (#333333) and a VISIBLE underline; the other two get grey text
   * (#999999) and INVISIBLE underlines, which keep their space so the tab row does not shift. A
   * position outside 0..2 leaves the tabs unchanged.
   */
  private void updateTabs(int position) {
    switch (position) {
      case 0:
        tvGames.setTextColor(Color.parseColor("#333333"));
        tvRecord.setTextColor(Color.parseColor("#999999"));
        tvExplain.setTextColor(Color.parseColor("#999999"));
        gamesBottom.setVisibility(View.VISIBLE);
        recordBottom.setVisibility(View.INVISIBLE);
        explainBottom.setVisibility(View.INVISIBLE);
        break;
      case 1:
        tvGames.setTextColor(Color.parseColor("#999999"));
        tvRecord.setTextColor((Color.parseColor("#333333")));
        tvExplain.setTextColor(Color.parseColor("#999999"));
        gamesBottom.setVisibility(View.INVISIBLE);
        recordBottom.setVisibility(View.VISIBLE);
        explainBottom.setVisibility(View.INVISIBLE);
        break;
      case 2:
        tvGames.setTextColor(Color.parseColor("#999999"));
        tvRecord.setTextColor((Color.parseColor("#999999")));
        tvExplain.setTextColor(Color.parseColor("#333333"));
        gamesBottom.setVisibility(View.INVISIBLE);
        recordBottom.setVisibility(View.INVISIBLE);
        explainBottom.setVisibility(View.VISIBLE);
        break;
    }
  }


  /**
   * The tab ids map to the same positions as the fragment order. The page listener then restyles
   * the tabs, so this method only moves the pager. iv_customer toggles the dialog created in
   * initViews.
   */
  @OnClick({ R.id.tv_games, R.id.tv_record, R.id.tv_explain, R.id.iv_customer })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_games:
        vpMyGames.setCurrentItem(0);
        break;
      case R.id.tv_record:
        vpMyGames.setCurrentItem(1);
        break;
      case R.id.tv_explain:
        vpMyGames.setCurrentItem(2);
        break;
      case R.id.iv_customer:
        customerService.toggle();
        break;
    }
  }




}
