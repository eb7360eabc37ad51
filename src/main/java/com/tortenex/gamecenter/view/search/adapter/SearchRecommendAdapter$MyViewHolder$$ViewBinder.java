/*
 * Fills a recommendation holder's fields from its cell view: the icon, the name and a
 * RelativeLayout container that receives taps. Each view is found by id and cast, and
 * ButterKnife's required lookup fails if any of the three is missing. unbind nulls all three
 * fields so the holder releases the views.
 */
package com.tortenex.gamecenter.view.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SearchRecommendAdapter$MyViewHolder$$ViewBinder<T extends SearchRecommendAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.<ImageView>castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.<RelativeLayout>castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.layoutContent = null;
  }
}
