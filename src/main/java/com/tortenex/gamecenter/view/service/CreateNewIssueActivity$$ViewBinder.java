/*
 * Connects the issue-form activity's fields to the views in its layout. bind looks up each view by
 * resource id in the source, casts it to the field's type and stores it on the target. It also
 * attaches a click listener to the add-image, submit and three delete-image views, each forwarding
 * to target.onClick. unbind sets every field that bind assigned back to null, so the fields can be
 * used only between the two calls.
 */
package com.tortenex.gamecenter.view.service;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

/**
 * The type parameter lets the same binder fill any subclass of the activity, since it only writes
 * fields declared on CreateNewIssueActivity.
 */
public class CreateNewIssueActivity$$ViewBinder<T extends CreateNewIssueActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup. Between findRequiredView and the next lookup it
		// holds the raw view, so any listener below attaches to the view just cast into the field.
		View view;
		// findRequiredView reports the quoted description when the id is absent from the source. A
		// layout missing any of these ids therefore stops binding instead of leaving a field null.
		view = finder.findRequiredView(source, R.id.sp_type, "field 'spType'");
		target.spType = finder.castView(view, R.id.sp_type, "field 'spType'");
		view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
		target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
		// The description names both the field and the method because this view is also given a
		// click handler right after the cast.
		view = finder.findRequiredView(source, R.id.iv_add_img, "field 'ivAddImg' and method 'onClick'");
		target.ivAddImg = finder.castView(view, R.id.iv_add_img, "field 'ivAddImg'");
		// DebouncingOnClickListener filters out rapid repeat clicks before calling target.onClick,
		// which then decides what to do from the view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.layout_imgs, "field 'layoutImgs'");
		target.layoutImgs = finder.castView(view, R.id.layout_imgs, "field 'layoutImgs'");
		view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
		target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
		// Submit goes through the same shared onClick. The activity's own submitting flag also
		// blocks a second request while one is still pending.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
		target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
		view = finder.findRequiredView(source, R.id.iv_img1, "field 'ivImg1'");
		target.ivImg1 = finder.castView(view, R.id.iv_img1, "field 'ivImg1'");
		view = finder.findRequiredView(source, R.id.iv_img2, "field 'ivImg2'");
		target.ivImg2 = finder.castView(view, R.id.iv_img2, "field 'ivImg2'");
		view = finder.findRequiredView(source, R.id.iv_img3, "field 'ivImg3'");
		target.ivImg3 = finder.castView(view, R.id.iv_img3, "field 'ivImg3'");
		// Each delete button forwards to onClick, which maps it to the image index 0, 1 or 2 in
		// the activity's path list.
		view = finder.findRequiredView(source, R.id.iv_img1_del, "field 'ivImg1Del' and method 'onClick'");
		target.ivImg1Del = finder.castView(view, R.id.iv_img1_del, "field 'ivImg1Del'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.layout_img1, "field 'layoutImg1'");
		target.layoutImg1 = finder.castView(view, R.id.layout_img1, "field 'layoutImg1'");
		view = finder.findRequiredView(source, R.id.iv_img2_del, "field 'ivImg2Del' and method 'onClick'");
		target.ivImg2Del = finder.castView(view, R.id.iv_img2_del, "field 'ivImg2Del'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.layout_img2, "field 'layoutImg2'");
		target.layoutImg2 = finder.castView(view, R.id.layout_img2, "field 'layoutImg2'");
		view = finder.findRequiredView(source, R.id.iv_img3_del, "field 'ivImg3Del' and method 'onClick'");
		target.ivImg3Del = finder.castView(view, R.id.iv_img3_del, "field 'ivImg3Del'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.layout_img3, "field 'layoutImg3'");
		target.layoutImg3 = finder.castView(view, R.id.layout_img3, "field 'layoutImg3'");
		// These four text fields and layoutMore are bound every time, although the activity shows
		// them only for one spinner item.
		view = finder.findRequiredView(source, R.id.et_game_name, "field 'etGameName'");
		target.etGameName = finder.castView(view, R.id.et_game_name, "field 'etGameName'");
		view = finder.findRequiredView(source, R.id.et_service, "field 'etService'");
		target.etService = finder.castView(view, R.id.et_service, "field 'etService'");
		view = finder.findRequiredView(source, R.id.et_role, "field 'etRole'");
		target.etRole = finder.castView(view, R.id.et_role, "field 'etRole'");
		view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
		target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
		view = finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'");
		target.layoutMore = finder.castView(view, R.id.layout_more, "field 'layoutMore'");
	}

	/**
	 * Clears exactly the twenty fields bind assigned, so no reference to the layout's views stays
	 * on the target after unbinding.
	 */
	@Override public void unbind(T target) {
		target.spType = null;
		target.etContent = null;
		target.ivAddImg = null;
		target.layoutImgs = null;
		target.btnSubmit = null;
		target.layoutContent = null;
		target.ivImg1 = null;
		target.ivImg2 = null;
		target.ivImg3 = null;
		target.ivImg1Del = null;
		target.layoutImg1 = null;
		target.ivImg2Del = null;
		target.layoutImg2 = null;
		target.ivImg3Del = null;
		target.layoutImg3 = null;
		target.etGameName = null;
		target.etService = null;
		target.etRole = null;
		target.etMoney = null;
		target.layoutMore = null;
	}
}
