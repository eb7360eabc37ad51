/*
 * Shows integral point records on three pages, one per period, in a ViewPager fed by
 * KfenPagerAdapter. initData binds the views and builds three IntegralRecordFragment pages, each
 * given its index as a string for its type. Tapping a label moves the pager to that index. Every
 * page change then recolors the labels and shows only the matching underline, so taps and swipes
 * both end in updateTabStyles through onPageSelected.
 */
package com.tortenex.gamecenter.view.level;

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

import java.util.ArrayList;
import java.util.List;

/*
 * 积分记录
 */
public class IntegralRecordActivity extends CommonToolbarActivity{

	/**
	 * These fields are filled by ButterKnife.bind in initViews and stay null until that call.
	 */
	@Bind(R.id.ll_content)
	LinearLayout llContent;
	@Bind(R.id.tv_seven_days)
	TextView tvSevenDays;
	@Bind(R.id.seven_days_bottom)
	View sevenDaysBottom;
	@Bind(R.id.tv_thirty_days)
	TextView tvThirtyDays;
	@Bind(R.id.thirty_days_bottom)
	View thirtyDaysBottom;
	@Bind(R.id.tv_all)
	TextView tvAll;
	@Bind(R.id.all_bottom)
	View allBottom;
	@Bind(R.id.vp_integral_record)
	ViewPager vpIntegralRecord;

	private KfenPagerAdapter pagerAdapter;
	/**
	 * The list outlives setupViewPager, and the size check there stops a repeated call from adding
	 * duplicate pages.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * Each entry becomes the fragment's type through newInstance. Its index also picks the page
	 * title and the tab label, so the order must match the three labels.
	 */
	private String[] tabTitles = {"0", "1", "2"};
	@Override
	protected int getLayoutId() {
		return R.layout.activity_integral_record;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void initDialogs() {

	}

	@Override
	protected void initData() {
		initViews();
	}

	private void initViews() {
		// Binding goes through IntegralRecordActivity$$ViewBinder, which also attaches the label
		// click listeners. It must come before setupViewPager, which uses vpIntegralRecord.
		ButterKnife.bind(IntegralRecordActivity.this);
		setupViewPager();
	}

	private void setupViewPager() {
		// The list is filled only when it holds fewer than three pages, for example when it is
		// empty on the first call. With three already present, the same fragments are reused for a
		// new adapter.
		if (fragments.size() < tabTitles.length) {
			// title is set by the switch on every pass, because indices 0 to 2 are the only ones
			// the loop produces.
			String title = "";
			for(int i = 0; i < tabTitles.length; i++) {
				IntegralRecordFragment integralRecordFragment = IntegralRecordFragment.newInstance(tabTitles[i]);
				switch (i) {
					case 0:
						title = "最近7天等级积分记录";
						break;
					case 1:
						title = "最近30天等级积分记录";
						break;
					case 2:
						title = "全部等级积分记录";
						break;
				}
				integralRecordFragment.setTitle(title);
				fragments.add(integralRecordFragment);
			}
		}
		pagerAdapter = new KfenPagerAdapter(getSupportFragmentManager(), fragments);
		vpIntegralRecord.setAdapter(pagerAdapter);
		// A limit of 3 is at least the number of pages, so every page stays attached while swiping
		// and no fragment list is rebuilt.
		vpIntegralRecord.setOffscreenPageLimit(3);
		// Only onPageSelected does any work. The scroll callbacks are left empty.
		vpIntegralRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

			@Override
			public void onPageSelected(int position) {
				updateTabStyles(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {}
		});
	}


	@OnClick({R.id.tv_seven_days, R.id.tv_thirty_days, R.id.tv_all})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_seven_days:
				// Nothing is restyled here. If the page actually changes, onPageSelected fires and
				// calls updateTabStyles.
				vpIntegralRecord.setCurrentItem(0);
				break;
			case R.id.tv_thirty_days:
				vpIntegralRecord.setCurrentItem(1);
				break;
			case R.id.tv_all:
				vpIntegralRecord.setCurrentItem(2);
				break;
		}
	}

	/**
	 * The selected label gets #FF5757 and a VISIBLE underline, and the other two get #999999 and
	 * INVISIBLE. INVISIBLE keeps their space, so the row does not shift. Positions outside 0 to 2
	 * change nothing.
	 */
	private void updateTabStyles(int position) {
		switch (position) {
			case 0:
				tvSevenDays.setTextColor(Color.parseColor("#FF5757"));
				tvThirtyDays.setTextColor(Color.parseColor("#999999"));
				tvAll.setTextColor(Color.parseColor("#999999"));
				sevenDaysBottom.setVisibility(View.VISIBLE);
				thirtyDaysBottom.setVisibility(View.INVISIBLE);
				allBottom.setVisibility(View.INVISIBLE);
				break;
			case 1:
				tvSevenDays.setTextColor(Color.parseColor("#999999"));
				tvThirtyDays.setTextColor(Color.parseColor("#FF5757"));
				tvAll.setTextColor(Color.parseColor("#999999"));
				sevenDaysBottom.setVisibility(View.INVISIBLE);
				thirtyDaysBottom.setVisibility(View.VISIBLE);
				allBottom.setVisibility(View.INVISIBLE);
				break;
			case 2:
				tvSevenDays.setTextColor(Color.parseColor("#999999"));
				tvThirtyDays.setTextColor(Color.parseColor("#999999"));
				tvAll.setTextColor(Color.parseColor("#FF5757"));
				sevenDaysBottom.setVisibility(View.INVISIBLE);
				thirtyDaysBottom.setVisibility(View.INVISIBLE);
				allBottom.setVisibility(View.VISIBLE);
				break;
		}
	}
}
