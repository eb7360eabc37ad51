/*
 * Assigns the FAQ fragment's RecyclerView and content container from the source view by id,
 * failing if either is missing, and clears both in unbind.
 */
package com.tortenex.gamecenter.view.service;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class FAQFragment$$ViewBinder<T extends FAQFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rv_faq, "field 'rvFaq'");
		target.rvFaq = finder.castView(view, R.id.rv_faq, "field 'rvFaq'");
		view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
		target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
	}

	/**
	 * Nulls both fields so the fragment keeps no view references after its view is destroyed.
	 */
	@Override public void unbind(T target) {
		target.rvFaq = null;
		target.layoutContent = null;
	}
}
