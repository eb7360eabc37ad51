/*
 * Binds the fragment's candidate-words list to the RecyclerView with id rv_candidate_words when
 * the fragment's view is bound, failing with the field name in the message if that view is absent,
 * and nulls the field again on unbind.
 */
package com.tortenex.gamecenter.view.search.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SearchCandidateWordsFragment$$ViewBinder<T extends SearchCandidateWordsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rvCandidateWords = (RecyclerView) finder
                .castView((View) finder.findRequiredView(source, R.id.rv_candidate_words,
                                "field 'rvCandidateWords'"),
                        R.id.rv_candidate_words, "field 'rvCandidateWords'");
    }

    @Override
    public void unbind(T target) {
        target.rvCandidateWords = null;
    }
}
