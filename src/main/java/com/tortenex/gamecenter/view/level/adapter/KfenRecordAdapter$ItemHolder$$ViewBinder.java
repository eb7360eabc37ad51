/*
 * Connects a KfenRecordAdapter.ItemHolder to its row: bind finds the content, time and amount
 * TextViews by id and stores them in the holder, and unbind nulls the same three fields.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class KfenRecordAdapter$ItemHolder$$ViewBinder<T extends KfenRecordAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the named field in its message.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.tvTime = null;
    target.tvNum = null;
  }
}
