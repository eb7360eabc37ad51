/*
 * Lays out its child views in a row and, once a tab is chosen, keeps one CustomTab highlighted and
 * the others cleared. After inflation, onFinishInflate gives each CustomTab its child position as
 * its index and makes the bar its click handler. A tap and setSelectedTab both run through
 * selectTab, which updates every tab's state and then reports the chosen index to the
 * TabChangeListener.
 */
package com.tortenex.gamecenter.custom_view.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CustomBottomBar extends LinearLayout implements View.OnClickListener {
	/**
	 * Set only in onFinishInflate, so it stays 0 for a bar built in code, and tabs added after
	 * inflation are never wired or cleared.
	 */
	private int childCount = 0;
	private TabChangeListener listener;

	public CustomBottomBar(Context context) {
		this(context, null);
	}

	public CustomBottomBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomBottomBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttrs(context, attrs);
	}

	private void initAttrs(Context context, AttributeSet attrs) {
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// A tab's index is its position among all children, other views included, so selectTab can
		// pass it straight to getChildAt; with children [tab, divider, tab] the second tab gets
		// index 2.
		childCount = getChildCount();
		setOrientation(LinearLayout.HORIZONTAL);
		for (int i = 0; i < childCount; i++) {
			if (getChildAt(i) instanceof CustomTab) {
				CustomTab childAt = (CustomTab) getChildAt(i);
				childAt.setOnClickListener(this);
				childAt.setIndex(i);
			}
		}
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
	}
	/**
	 * @param listner
	 *            the TabChangeListener to set
	 */
	public void setOnTabChangeListner(TabChangeListener listner) {
		this.listener = listner;
	}

	public void setSelectedTab(int index) {
		selectTab(index);
	}

	@Override
	public void onClick(View v) {
		if (v instanceof CustomTab) {
			CustomTab customTab = (CustomTab) v;
			int index = customTab.getIndex();
			selectTab(index);
		}
	}

	/**
	 * index must be the position of a CustomTab child. The listener fires on every call, including
	 * a tap on the tab that is already selected and calls from setSelectedTab.
	 */
	private void selectTab(int index) {
		CustomTab customTab = (CustomTab) getChildAt(index);
		customTab.setTabSelected(true);
		for (int i = 0; i < childCount; i++) {
			if (customTab.getIndex() != i) {
				if (getChildAt(i) instanceof CustomTab) {
					CustomTab childAt = (CustomTab) getChildAt(i);
					childAt.setTabSelected(false);
				}
			}
		}
		if (null != listener) {
			listener.onTabChange(customTab.getIndex());
		}
	}

	public interface TabChangeListener {
		/**
		 * 当底部导航栏选项改变，回调
		 * @param currentPosition
		 */
		public void onTabChange(int currentPosition);
	}
}
