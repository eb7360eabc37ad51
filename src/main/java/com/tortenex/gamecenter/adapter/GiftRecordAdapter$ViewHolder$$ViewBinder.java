/*
 * Connects a gift record row holder to its four text views: the copy action, game name, key and
 * description. bind looks up each view by id in the row and casts it to the field type. unbind
 * sets all four fields back to null, so the holder no longer references the row's views.
 */
package com.tortenex.gamecenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class GiftRecordAdapter$ViewHolder$$ViewBinder<T extends GiftRecordAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required; a missing id raises an error that names the field.
    target.mCopyTextView = finder.castView((View) finder.findRequiredView(source, R.id.copy_text_view, "field 'mCopyTextView'"), R.id.copy_text_view, "field 'mCopyTextView'");
    target.mGameNameTextView = finder.castView((View) finder.findRequiredView(source, R.id.game_name_text_view, "field 'mGameNameTextView'"), R.id.game_name_text_view, "field 'mGameNameTextView'");
    target.mGameKeyTextView = finder.castView((View) finder.findRequiredView(source, R.id.game_key_text_view, "field 'mGameKeyTextView'"), R.id.game_key_text_view, "field 'mGameKeyTextView'");
    target.mGameDescTextView = finder.castView((View) finder.findRequiredView(source, R.id.game_desc_text_view, "field 'mGameDescTextView'"), R.id.game_desc_text_view, "field 'mGameDescTextView'");
  }

  @Override public void unbind(T target) {
    target.mCopyTextView = null;
    target.mGameNameTextView = null;
    target.mGameKeyTextView = null;
    target.mGameDescTextView = null;
  }
}
