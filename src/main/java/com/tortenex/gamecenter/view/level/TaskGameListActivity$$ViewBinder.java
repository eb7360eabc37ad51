/*
 * Binds the game list RecyclerView of TaskGameListActivity by id, failing if the layout lacks it,
 * and clears the field again on unbind.
 */
package com.tortenex.gamecenter.view.level;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TaskGameListActivity$$ViewBinder<T extends TaskGameListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_task_game_list, "field 'xrvTaskGameList'");
    target.xrvTaskGameList = finder.castView(view, R.id.xrv_task_game_list, "field 'xrvTaskGameList'");
  }

  @Override
  public void unbind(T target) {
    target.xrvTaskGameList = null;
  }
}
