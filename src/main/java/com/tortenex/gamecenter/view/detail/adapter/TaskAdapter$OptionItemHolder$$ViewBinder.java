/*
 * Assigns a TaskAdapter.OptionItemHolder's question text and its four answer rows from the
 * inflated options item, and clears them in unbind. Each row brings three views: a text view for
 * the lettered option, an image for the selection marker and a RelativeLayout container that takes
 * taps. A missing id or a view of the wrong type stops binding with an error naming the field.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TaskAdapter$OptionItemHolder$$ViewBinder<T extends TaskAdapter.OptionItemHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in layout order and stop at the first failure, leaving the later fields unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // This is the same id the share and login binders look up for their task text.
        View view = (View) finder.findRequiredView(source, R.id.tv_task_info, "field 'tvTaskInfo'");
        target.tvTaskInfo = (TextView) finder.castView(view, R.id.tv_task_info, "field 'tvTaskInfo'");
        // Option 1 views; options 2 to 4 below repeat the same order of text, image and container.
        view = (View) finder.findRequiredView(source, R.id.tv_option1, "field 'tvOption1'");
        target.tvOption1 = (TextView) finder.castView(view, R.id.tv_option1, "field 'tvOption1'");
        view = (View) finder.findRequiredView(source, R.id.iv_option1, "field 'ivOption1'");
        target.ivOption1 = (ImageView) finder.castView(view, R.id.iv_option1, "field 'ivOption1'");
        // TaskAdapter's option listener tells the rows apart by these container ids: rl_option1
        // means answer 1, through rl_option4 meaning answer 4.
        view = (View) finder.findRequiredView(source, R.id.rl_option1, "field 'rlOption1'");
        target.rlOption1 = (RelativeLayout) finder.castView(view, R.id.rl_option1, "field 'rlOption1'");
        view = (View) finder.findRequiredView(source, R.id.tv_option2, "field 'tvOption2'");
        target.tvOption2 = (TextView) finder.castView(view, R.id.tv_option2, "field 'tvOption2'");
        view = (View) finder.findRequiredView(source, R.id.iv_option2, "field 'ivOption2'");
        target.ivOption2 = (ImageView) finder.castView(view, R.id.iv_option2, "field 'ivOption2'");
        view = (View) finder.findRequiredView(source, R.id.rl_option2, "field 'rlOption2'");
        target.rlOption2 = (RelativeLayout) finder.castView(view, R.id.rl_option2, "field 'rlOption2'");
        view = (View) finder.findRequiredView(source, R.id.tv_option3, "field 'tvOption3'");
        target.tvOption3 = (TextView) finder.castView(view, R.id.tv_option3, "field 'tvOption3'");
        view = (View) finder.findRequiredView(source, R.id.iv_option3, "field 'ivOption3'");
        target.ivOption3 = (ImageView) finder.castView(view, R.id.iv_option3, "field 'ivOption3'");
        view = (View) finder.findRequiredView(source, R.id.rl_option3, "field 'rlOption3'");
        target.rlOption3 = (RelativeLayout) finder.castView(view, R.id.rl_option3, "field 'rlOption3'");
        view = (View) finder.findRequiredView(source, R.id.tv_option4, "field 'tvOption4'");
        target.tvOption4 = (TextView) finder.castView(view, R.id.tv_option4, "field 'tvOption4'");
        view = (View) finder.findRequiredView(source, R.id.iv_option4, "field 'ivOption4'");
        target.ivOption4 = (ImageView) finder.castView(view, R.id.iv_option4, "field 'ivOption4'");
        view = (View) finder.findRequiredView(source, R.id.rl_option4, "field 'rlOption4'");
        target.rlOption4 = (RelativeLayout) finder.castView(view, R.id.rl_option4, "field 'rlOption4'");
    }

    /**
     * Nulls all thirteen fields so the holder no longer references the item views; it must be
     * bound again before use.
     */
    @Override
    public void unbind(T target) {
        target.tvTaskInfo = null;
        target.tvOption1 = null;
        target.ivOption1 = null;
        target.rlOption1 = null;
        target.tvOption2 = null;
        target.ivOption2 = null;
        target.rlOption2 = null;
        target.tvOption3 = null;
        target.ivOption3 = null;
        target.rlOption3 = null;
        target.tvOption4 = null;
        target.ivOption4 = null;
        target.rlOption4 = null;
    }
}
