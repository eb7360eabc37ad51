/*
 * Connects the ten widget fields of PrivilegeApplyActivity to views in its layout, and clears them
 * again. bind looks up each id through the ButterKnife finder and assigns the cast view to the
 * target's package-visible field. A missing view or a view of the wrong type makes bind fail with
 * an error that quotes the field description string. unbind nulls the same fields so the views are
 * no longer held after teardown. The activity runs this through ButterKnife.bind(this) in
 * initData, so the fields can be used only after that call.
 */
package com.tortenex.gamecenter.view.level;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PrivilegeApplyActivity$$ViewBinder<T extends PrivilegeApplyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For an activity binding, source is the activity itself. Each pair of lines reuses the one
   * local view: it looks the view up, then casts it to the field's declared type. A layout id that
   * points at a different widget class therefore fails here and not at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.user_nick, "field 'mUserNick'");
    target.mUserNick = finder.castView(view, R.id.user_nick, "field 'mUserNick'");
    view = finder.findRequiredView(source, R.id.user_privilege, "field 'mUserPrivilege'");
    target.mUserPrivilege = finder.castView(view, R.id.user_privilege, "field 'mUserPrivilege'");
    view = finder.findRequiredView(source, R.id.tag_id_card, "field 'mTagIdCard'");
    target.mTagIdCard = finder.castView(view, R.id.tag_id_card, "field 'mTagIdCard'");
    view = finder.findRequiredView(source, R.id.tag_bind_phone, "field 'mTagBindPhone'");
    target.mTagBindPhone = finder.castView(view, R.id.tag_bind_phone, "field 'mTagBindPhone'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.submit_btn, "field 'mSubmitBtn'");
    view = finder.findRequiredView(source, R.id.apply_record_list, "field 'mApplyRecordList'");
    target.mApplyRecordList = finder.castView(view, R.id.apply_record_list, "field 'mApplyRecordList'");
    view = finder.findRequiredView(source, R.id.apply_record_tip, "field 'mApplyRecordTip'");
    target.mApplyRecordTip = finder.castView(view, R.id.apply_record_tip, "field 'mApplyRecordTip'");
    view = finder.findRequiredView(source, R.id.privilege_explain, "field 'mPrivilegeExplain'");
    target.mPrivilegeExplain = finder.castView(view, R.id.privilege_explain, "field 'mPrivilegeExplain'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  /**
   * This must list exactly the fields that bind sets. A field left out here would keep its view
   * referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.mUserIcon = null;
    target.mUserNick = null;
    target.mUserPrivilege = null;
    target.mTagIdCard = null;
    target.mTagBindPhone = null;
    target.mSubmitBtn = null;
    target.mApplyRecordList = null;
    target.mApplyRecordTip = null;
    target.mPrivilegeExplain = null;
    target.layoutContent = null;
  }
}
