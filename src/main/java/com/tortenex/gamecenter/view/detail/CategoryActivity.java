/*
 * Shows game categories as tabs over a ViewPager, plus a grid panel listing every category that
 * can be opened over the content. initData binds the views, sets up a four-column grid, keeps the
 * grid selection in step with page swipes, then requests the category list. On success the same
 * list feeds the pager, the tabs and the grid. Tapping a grid item moves the pager to that index
 * and hides the panel, and the arrow icons show or hide the panel. dataLoaded blocks repeat
 * requests and is cleared on error so that retry can fetch again.
 */
package com.tortenex.gamecenter.view.detail;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CategoryListBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.detail.adapter.CategoriesAdapter;
import com.tortenex.gamecenter.view.detail.adapter.CategoryPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends CommonToolbarActivity implements View.OnClickListener {
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.iv_arrow_up)
    ImageView ivArrowUp;
    @Bind(R.id.rv_categories)
    RecyclerView rvCategories;
    @Bind(R.id.layout_content)
    FrameLayout layoutContent;
    @Bind(R.id.layout_categories)
    LinearLayout layoutCategories;
    /**
     * Set only by a successful load and null before that.
     */
    private CategoryPagerAdapter pagerAdapter;
    private CategoriesAdapter categoriesAdapter;
    private LoadPageController loadingHelper;
    /**
     * Set before the request is sent, so a second call while one is in flight returns at once.
     */
    private boolean dataLoaded = false;
    private List<CategoryListBean.CategoryBean> categories = new ArrayList<>();

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        // Must come before the following lines, which all use the bound fields.
        ButterKnife.bind(this);
        loadingHelper = new LoadPageController(layoutContent);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvCategories.setLayoutManager(manager);
        categoriesAdapter = new CategoriesAdapter(this);
        rvCategories.setAdapter(categoriesAdapter);
        // Returning true consumes touches that reach the panel itself, so taps on its empty space
        // stop there instead of passing to the views behind it.
        layoutCategories.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the grid highlight to the same index.
                categoriesAdapter.selectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The loading view covers layoutContent until the callback either hides it or replaces it
        // with an error view.
        loadingHelper.showLoading();
        loadCategories();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }

    private void loadCategories() {
        if (dataLoaded) {
            return;
        }
        dataLoaded = true;
        NetService.getInstance(this).getCategories(new ResponseCallBack<CategoryListBean>() {
            @Override
            public boolean isActive() {
                return CategoryActivity.this.active;
            }

            @Override
            public void onSuccess(int code, CategoryListBean data) {
                dataLoaded = true;
                loadingHelper.hide();
                // Tabs take their titles from the pager through setupWithViewPager; the offscreen
                // limit of 4 keeps up to four pages on each side of the current one alive.
                pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), data.getCategories());
                viewPager.setAdapter(pagerAdapter);
                viewPager.setOffscreenPageLimit(4);
                tabLayout.setupWithViewPager(viewPager);
                categoriesAdapter.setCategories(data.getCategories());
            }

            @Override
            public void onError(int code, String message, Throwable e) {
                ToastHelper.showToast(CategoryActivity.this, message);
                // allow the retry below to request again
                dataLoaded = false;
                // The retry shows loading again and calls loadCategories, which now goes ahead
                // because dataLoaded was just reset.
                loadingHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingHelper.showLoading();
                        loadCategories();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Expects the tapped grid view's tag to be its Integer index; it relies on pagerAdapter,
        // which only a successful load sets.
        if (viewId == R.id.tv_content) {
            int index = (int) v.getTag();
            // The bounds check keeps setCurrentItem within the page count: with 5 pages, index 5
            // leaves the pager where it is but still marks that grid item.
            if (pagerAdapter.getCount() > index) {
                viewPager.setCurrentItem(index);
            }
            categoriesAdapter.selectPosition(index);
            layoutCategories.setVisibility(View.GONE);
        }
    }

    /**
     * The down arrow opens the category panel over the content and the up arrow closes it.
     */
    @OnClick({R.id.iv_arrow_down, R.id.iv_arrow_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_down:
                layoutCategories.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_arrow_up:
                layoutCategories.setVisibility(View.GONE);
                break;
        }
    }
}
