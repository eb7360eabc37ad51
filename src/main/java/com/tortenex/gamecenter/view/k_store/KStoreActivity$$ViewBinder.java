/*
 * Connects KStoreActivity's five view fields to its layout and releases them again; bind and
 * unbind cover the same fields.
 */
package com.tortenex.gamecenter.view.k_store;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.MarqueeView;

public class KStoreActivity$$ViewBinder<T extends KStoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mKIntTv = finder.castView((View) finder.findRequiredView(source, R.id.k_int_tv, "field 'mKIntTv'"),
                R.id.k_int_tv, "field 'mKIntTv'");
        target.mUserRecord = finder.castView((View) finder.findRequiredView(source, R.id.user_record, "field 'mUserRecord'"),
                R.id.user_record, "field 'mUserRecord'");
        // mNoticeLayout is declared as a plain View, so the found view is assigned without the
        // typed cast used for the other fields.
        target.mNoticeLayout = (View) finder.findRequiredView(source, R.id.notice_layout, "field 'mNoticeLayout'");
        target.mMvNotice = finder.castView((View) finder.findRequiredView(source, R.id.mv_notice, "field 'mMvNotice'"),
                R.id.mv_notice, "field 'mMvNotice'");
        target.mStoreList = finder.castView((View) finder.findRequiredView(source, R.id.store_list, "field 'mStoreList'"),
                R.id.store_list, "field 'mStoreList'");
    }

    @Override
    public void unbind(T target) {
        // After this line mKIntTv is null, which is the case updateKInt in KStoreActivity checks
        // for before writing the balance.
        target.mKIntTv = null;
        target.mUserRecord = null;
        target.mNoticeLayout = null;
        target.mMvNotice = null;
        target.mStoreList = null;
    }
}
