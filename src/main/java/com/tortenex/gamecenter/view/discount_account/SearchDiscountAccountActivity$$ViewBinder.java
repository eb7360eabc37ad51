/*
 * Binds SearchDiscountAccountActivity's back button, search field, subtitle, hot-tag flow layout,
 * result list and main container to their layout views by id; each lookup is required, so a
 * missing view fails with a message naming the field. unbind nulls all six fields so the activity
 * no longer holds the views.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchDiscountAccountActivity$$ViewBinder<T extends SearchDiscountAccountActivity>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'tvSubTitle'");
    view = finder.findRequiredView(source, R.id.tfl_hot, "field 'tflHot'");
    target.tflHot = finder.castView(view, R.id.tfl_hot, "field 'tflHot'");
    // The results list is an XRecyclerView; the activity hides it until a keyword search is run.
    view = finder.findRequiredView(source, R.id.xrv_search_discount_account, "field 'xrvSearchDiscountAccount'");
    target.xrvSearchDiscountAccount = finder.castView(view, R.id.xrv_search_discount_account, "field 'xrvSearchDiscountAccount'");
    // The main container is the view the activity hands to its loading, empty and error page
    // controller.
    view = finder.findRequiredView(source, R.id.ll_search_main, "field 'llSearchMain'");
    target.llSearchMain = finder.castView(view, R.id.ll_search_main, "field 'llSearchMain'");
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.searchEt = null;
    target.tvSubTitle = null;
    target.tflHot = null;
    target.xrvSearchDiscountAccount = null;
    target.llSearchMain = null;
  }
}
