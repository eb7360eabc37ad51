/*
 * Connects ConfirmActivity's summary views to its fields and sends clicks on the customer icon and
 * the submit button to onViewClicked. bind finds each required id in the source, casts the view to
 * the field type and assigns it. unbind sets all nine fields back to null so the activity no
 * longer references its views.
 */
package com.tortenex.gamecenter.view.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class ConfirmActivity$$ViewBinder<T extends ConfirmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view is held in a local so that one lookup fills the field and also receives the
        // click listener. A missing id makes findRequiredView fail, with the quoted field and
        // method names in its message.
        view = (View) finder.findRequiredView(source, R.id.iv_customer, "field 'ivCustomer' and method 'onViewClicked'");
        target.ivCustomer = finder.castView(view, R.id.iv_customer, "field 'ivCustomer'");
        // The debouncing listener ignores a click that arrives while another is still being
        // handled, then forwards to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These display-only views, including layoutBank, get fields but no listener.
        target.tvGamename = finder.castView((View) finder.findRequiredView(source, R.id.tv_gamename, "field 'tvGamename'"), R.id.tv_gamename, "field 'tvGamename'");
        target.tvType = finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
        target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvBankName = finder.castView((View) finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'"), R.id.tv_bank_name, "field 'tvBankName'");
        target.tvCardNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber'"), R.id.tv_card_number, "field 'tvCardNumber'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.layoutBank = finder.castView((View) finder.findRequiredView(source, R.id.layout_bank, "field 'layoutBank'"), R.id.layout_bank, "field 'layoutBank'");
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned, so keep both lists in step when adding
        // views.
        target.ivCustomer = null;
        target.tvGamename = null;
        target.tvType = null;
        target.tvPrice = null;
        target.tvBankName = null;
        target.tvCardNumber = null;
        target.tvName = null;
        target.layoutBank = null;
        target.tvSubmit = null;
    }
}
