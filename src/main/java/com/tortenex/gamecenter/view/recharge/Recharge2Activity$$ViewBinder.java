/*
 * Wires the recharge screen's views into a Recharge2Activity instance and later releases them.
 * bind resolves each view id against the given source through the Finder, checks it against the
 * field's declared type, and stores it on the target. unbind clears the same fields so the target
 * no longer holds them. bind must run before the activity reads any of these fields, and after
 * unbind they are all null again.
 */
package com.tortenex.gamecenter.view.recharge;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

/**
 * Binder for a Recharge2Activity or subclass; the generic bound lets it write the package-visible
 * view fields directly.
 */
public class Recharge2Activity$$ViewBinder<T extends Recharge2Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up every view in turn; the first one that is absent or of the wrong type throws, so no
     * partial state is left for the caller to trust.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line follows one pattern: findRequiredView fails when the id is missing, and
        // castView fails when the view cannot be cast; the quoted field name goes into either
        // error message.
        target.mBackImageView = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.back_image_view, "field 'mBackImageView'"), R.id.back_image_view, "field 'mBackImageView'");
        target.mTitleTextView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.title_text_view, "field 'mTitleTextView'"), R.id.title_text_view, "field 'mTitleTextView'");
        target.mRechargeExplain = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.recharge_explain, "field 'mRechargeExplain'"), R.id.recharge_explain, "field 'mRechargeExplain'");
        // The title bar container is bound as a RelativeLayout, so the layout's view with this id
        // must be that class or a subclass of it.
        target.mTitleBar = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        target.mUserCoinLeft = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.user_coin_left, "field 'mUserCoinLeft'"), R.id.user_coin_left, "field 'mUserCoinLeft'");
        target.mUserCoin = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.user_coin, "field 'mUserCoin'"), R.id.user_coin, "field 'mUserCoin'");
        target.mTvRecord = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_record, "field 'mTvRecord'"), R.id.tv_record, "field 'mTvRecord'");
        target.mTextView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.textView, "field 'mTextView'"), R.id.textView, "field 'mTextView'");
        // Six radio buttons, money_1 to money_6, each get their own field; the binder sets no
        // grouping or checked state on them.
        target.mMoney1 = (RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.money_1, "field 'mMoney1'"), R.id.money_1, "field 'mMoney1'");
        target.mMoney2 = (RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.money_2, "field 'mMoney2'"), R.id.money_2, "field 'mMoney2'");
        target.mMoney3 = (RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.money_3, "field 'mMoney3'"), R.id.money_3, "field 'mMoney3'");
        target.mMoney4 = (RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.money_4, "field 'mMoney4'"), R.id.money_4, "field 'mMoney4'");
        target.mMoney5 = (RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.money_5, "field 'mMoney5'"), R.id.money_5, "field 'mMoney5'");
        target.mMoney6 = (RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.money_6, "field 'mMoney6'"), R.id.money_6, "field 'mMoney6'");
        // The editable amount input is bound as an EditText; reading or validating its text
        // happens outside this binder.
        target.mInputRmb = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.input_rmb, "field 'mInputRmb'"), R.id.input_rmb, "field 'mInputRmb'");
        target.mGetCoinNum = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.get_coin_num, "field 'mGetCoinNum'"), R.id.get_coin_num, "field 'mGetCoinNum'");
        target.mPayMoneyTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.pay_money, "field 'mPayMoneyTv'"), R.id.pay_money, "field 'mPayMoneyTv'");
        // Only the RecyclerView reference is stored; its adapter and layout manager are left for
        // the activity to set.
        target.mActivityList = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.activity_list, "field 'mActivityList'"), R.id.activity_list, "field 'mActivityList'");
        target.mRealPayMoneyTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.real_pay_money, "field 'mRealPayMoneyTv'"), R.id.real_pay_money, "field 'mRealPayMoneyTv'");
        // The three payment choices are bound as separate RadioButtons in the same way as the
        // amount buttons.
        target.mAlipay = (RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.alipay, "field 'mAlipay'"), R.id.alipay, "field 'mAlipay'");
        target.mWxpay = (RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.wxpay, "field 'mWxpay'"), R.id.wxpay, "field 'mWxpay'");
        target.mUnionpay = (RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.unionpay, "field 'mUnionpay'"), R.id.unionpay, "field 'mUnionpay'");
        // The scroll container is bound as a support NestedScrollView, and the field name is kept
        // exactly as declared on the activity.
        target.mPaySroll = (NestedScrollView)finder.castView((View)finder.findRequiredView(source, R.id.pay_sroll, "field 'mPaySroll'"), R.id.pay_sroll, "field 'mPaySroll'");
        target.mRealPayMoneyFinalTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.real_pay_money_final_tv, "field 'mRealPayMoneyFinalTv'"), R.id.real_pay_money_final_tv, "field 'mRealPayMoneyFinalTv'");
        // The submit control is cast to TextView, not Button, so the layout may use any TextView
        // subclass for it.
        target.mSubmitBtn = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'"), R.id.submit_btn, "field 'mSubmitBtn'");
        target.mTvExplain2 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_explain2, "field 'mTvExplain2'"), R.id.tv_explain2, "field 'mTvExplain2'");
    }

    /**
     * Releases the references taken in bind; it must list the same fields, or a skipped one would
     * keep its view alive.
     */
    @Override
    public void unbind(T target) {
        // Each assignment only clears the activity's field; the views themselves and any listeners
        // the activity set are left as they are.
        target.mBackImageView = null;
        target.mTitleTextView = null;
        target.mRechargeExplain = null;
        target.mTitleBar = null;
        target.mUserCoinLeft = null;
        target.mUserCoin = null;
        target.mTvRecord = null;
        target.mTextView = null;
        target.mMoney1 = null;
        target.mMoney2 = null;
        target.mMoney3 = null;
        target.mMoney4 = null;
        target.mMoney5 = null;
        target.mMoney6 = null;
        target.mInputRmb = null;
        target.mGetCoinNum = null;
        target.mPayMoneyTv = null;
        target.mActivityList = null;
        target.mRealPayMoneyTv = null;
        target.mAlipay = null;
        target.mWxpay = null;
        target.mUnionpay = null;
        target.mPaySroll = null;
        target.mRealPayMoneyFinalTv = null;
        target.mSubmitBtn = null;
        // Last of the twenty-six fields bound above; a new field added to bind needs a matching
        // line here.
        target.mTvExplain2 = null;
    }
}
