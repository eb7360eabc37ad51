/*
 * Wires the views of RecycleActivity's layout into the activity's fields and click handler, then
 * releases them. bind looks up each id in the source with findRequiredView, casts the view to the
 * field's type with castView and assigns it to the target. Four views also get a click listener
 * that forwards to target.onViewClicked, which tells them apart by view id. unbind clears the same
 * fields bind sets, in the same order, so a field added to one must be added to the other.
 */
package com.tortenex.gamecenter.view.recycle;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class RecycleActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.recycle.RecycleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws, with the description string in its message, if the id is missing from the
   * layout or the view has the wrong type, so the layout must contain every id used here. target
   * is final because the anonymous listeners capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the ivCustomer field and the click binding, which is why the view is
    // kept in a local variable before casting.
    view = finder.findRequiredView(source, R.id.iv_customer, "field 'ivCustomer' and method 'onViewClicked'");
    target.ivCustomer = finder.castView(view, R.id.iv_customer, "field 'ivCustomer'");
    // DebouncingOnClickListener drops a click that comes too soon after a previous one and
    // otherwise calls doClick. doClick passes the clicked view on so onViewClicked can switch on
    // its id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGamename = finder.castView(finder.findRequiredView(source, R.id.tv_gamename, "field 'tvGamename'"), R.id.tv_gamename, "field 'tvGamename'");
    target.tvValidCost = finder.castView(finder.findRequiredView(source, R.id.tv_valid_cost, "field 'tvValidCost'"), R.id.tv_valid_cost, "field 'tvValidCost'");
    target.tvCoinPercentageSumLeft = finder.castView(finder.findRequiredView(source, R.id.tv_coin_percentage_sum_left, "field 'tvCoinPercentageSumLeft'"), R.id.tv_coin_percentage_sum_left, "field 'tvCoinPercentageSumLeft'");
    target.tvCoinPercentageSum = finder.castView(finder.findRequiredView(source, R.id.tv_coin_percentage_sum, "field 'tvCoinPercentageSum'"), R.id.tv_coin_percentage_sum, "field 'tvCoinPercentageSum'");
    target.ivCoin = finder.castView(finder.findRequiredView(source, R.id.iv_coin, "field 'ivCoin'"), R.id.iv_coin, "field 'ivCoin'");
    target.tvCoinPercentage = finder.castView(finder.findRequiredView(source, R.id.tv_coin_percentage, "field 'tvCoinPercentage'"), R.id.tv_coin_percentage, "field 'tvCoinPercentage'");
    target.tvCoin = finder.castView(finder.findRequiredView(source, R.id.tv_coin, "field 'tvCoin'"), R.id.tv_coin, "field 'tvCoin'");
    target.tvRmbPercentageSumLeft = finder.castView(finder.findRequiredView(source, R.id.tv_rmb_percentage_sum_left, "field 'tvRmbPercentageSumLeft'"), R.id.tv_rmb_percentage_sum_left, "field 'tvRmbPercentageSumLeft'");
    target.tvRmbPercentageSum = finder.castView(finder.findRequiredView(source, R.id.tv_rmb_percentage_sum, "field 'tvRmbPercentageSum'"), R.id.tv_rmb_percentage_sum, "field 'tvRmbPercentageSum'");
    target.ivRmb = finder.castView(finder.findRequiredView(source, R.id.iv_rmb, "field 'ivRmb'"), R.id.iv_rmb, "field 'ivRmb'");
    target.tvRmbPercentage = finder.castView(finder.findRequiredView(source, R.id.tv_rmb_percentage, "field 'tvRmbPercentage'"), R.id.tv_rmb_percentage, "field 'tvRmbPercentage'");
    target.tvRmb = finder.castView(finder.findRequiredView(source, R.id.tv_rmb, "field 'tvRmb'"), R.id.tv_rmb, "field 'tvRmb'");
    target.layoutRmb = finder.castView(finder.findRequiredView(source, R.id.layout_rmb, "field 'layoutRmb'"), R.id.layout_rmb, "field 'layoutRmb'");
    target.etBankName = finder.castView(finder.findRequiredView(source, R.id.et_bank_name, "field 'etBankName'"), R.id.et_bank_name, "field 'etBankName'");
    target.etCardNumber = finder.castView(finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'"), R.id.et_card_number, "field 'etCardNumber'");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.layoutBank = finder.castView(finder.findRequiredView(source, R.id.layout_bank, "field 'layoutBank'"), R.id.layout_bank, "field 'layoutBank'");
    target.layoutCoin = finder.castView(finder.findRequiredView(source, R.id.layout_coin, "field 'layoutCoin'"), R.id.layout_coin, "field 'layoutCoin'");
    // Like ivCustomer, tvSubmit is both stored and given a listener; its clicks reach
    // onViewClicked, which runs the form submission.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutContent = finder.castView(finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
    target.etGameArea = finder.castView(finder.findRequiredView(source, R.id.et_game_area, "field 'etGameArea'"), R.id.et_game_area, "field 'etGameArea'");
    target.etRoleLevel = finder.castView(finder.findRequiredView(source, R.id.et_role_level, "field 'etRoleLevel'"), R.id.et_role_level, "field 'etRoleLevel'");
    // rv_coin and rv_rmb are looked up only to attach listeners and are stored in no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rv_coin, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_rmb, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each bound field so the target no longer holds view references; the listeners set in
   * bind stay on their views and still reference the target.
   */
  @Override public void unbind(T target) {
    target.ivCustomer = null;
    target.tvGamename = null;
    target.tvValidCost = null;
    target.tvCoinPercentageSumLeft = null;
    target.tvCoinPercentageSum = null;
    target.ivCoin = null;
    target.tvCoinPercentage = null;
    target.tvCoin = null;
    target.tvRmbPercentageSumLeft = null;
    target.tvRmbPercentageSum = null;
    target.ivRmb = null;
    target.tvRmbPercentage = null;
    target.tvRmb = null;
    target.layoutRmb = null;
    target.etBankName = null;
    target.etCardNumber = null;
    target.etName = null;
    target.layoutBank = null;
    target.layoutCoin = null;
    target.tvSubmit = null;
    target.layoutContent = null;
    target.etGameArea = null;
    target.etRoleLevel = null;
  }
}
