/*
 * Connects each view field of UserActivity to its view in the layout, found through the Finder,
 * and sends clicks on eight views to the activity's single onClick(View). bind fills 21 fields in
 * a fixed sequence and reuses one local variable, so each click listener is attached to the view
 * looked up just before it. unbind sets the same 21 fields back to null and leaves the click
 * listeners in place. bind must run before any of the fields is read, and after unbind they read
 * null again.
 */
package com.tortenex.gamecenter.view.user;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.SecurityLevelView;

/**
 * The type parameter accepts UserActivity or any subclass, so a subclass's fields and onClick are
 * bound through the same code.
 */
public class UserActivity$$ViewBinder<T extends UserActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup fails if the id is missing from the layout, and its message names the field.
     * castView then casts the view to the field's declared type. A layout missing any listed id
     * therefore stops binding at that entry.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the most recently found view. The setOnClickListener calls below depend on it
        // still pointing at the view assigned in the line just above them.
        View view;
        // R.id.iv_pwd_sub -> field 'ivPwdSub'
        target.ivPwdSub = finder.castView((View) (view = finder.findRequiredView(source, R.id.iv_pwd_sub, "field 'ivPwdSub'")), R.id.iv_pwd_sub, "field 'ivPwdSub'");
        // R.id.iv_cellphone_sub -> field 'ivCellphoneSub'
        target.ivCellphoneSub = finder.castView((View) (view = finder.findRequiredView(source, R.id.iv_cellphone_sub, "field 'ivCellphoneSub'")), R.id.iv_cellphone_sub, "field 'ivCellphoneSub'");
        // R.id.iv_id_card_sub -> field 'ivIdCardSub'
        target.ivIdCardSub = finder.castView((View) (view = finder.findRequiredView(source, R.id.iv_id_card_sub, "field 'ivIdCardSub'")), R.id.iv_id_card_sub, "field 'ivIdCardSub'");
        // R.id.save_text_view -> field 'saveTextView'
        target.saveTextView = finder.castView((View) (view = finder.findRequiredView(source, R.id.save_text_view, "field 'saveTextView' and method 'onClick'")), R.id.save_text_view, "field 'saveTextView'");
        // Attaches to saveTextView, because view was assigned inside the previous statement. A
        // debouncing listener drops a second click that arrives before the first one has finished
        // dispatching, so a double tap cannot trigger save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is captured as final so the anonymous listener can call into the
                // activity. Every listener here calls the same onClick, which tells the rows apart
                // by v.getId().
                target.onClick(v);
            }
        });

        // R.id.head_sculpture_image_view -> field 'mHeadSculptureImageView'
        target.mHeadSculptureImageView = finder.castView((View) (view = finder.findRequiredView(source, R.id.head_sculpture_image_view, "field 'mHeadSculptureImageView'")), R.id.head_sculpture_image_view, "field 'mHeadSculptureImageView'");
        // R.id.head_sculpture_layout -> field 'mHeadSculptureLayout'
        target.mHeadSculptureLayout = finder.castView((View) (view = finder.findRequiredView(source, R.id.head_sculpture_layout, "field 'mHeadSculptureLayout' and method 'onClick'")), R.id.head_sculpture_layout, "field 'mHeadSculptureLayout'");
        // Attaches to mHeadSculptureLayout, the view just assigned, not to the image view bound
        // before it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // R.id.security_level_view -> field 'securityLevelView'
        target.securityLevelView = finder.castView((View) (view = finder.findRequiredView(source, R.id.security_level_view, "field 'securityLevelView'")), R.id.security_level_view, "field 'securityLevelView'");
        // R.id.layout_content -> field 'layoutContent'
        target.layoutContent = finder.castView((View) (view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'")), R.id.layout_content, "field 'layoutContent'");
        // R.id.nickname_text_view -> field 'mNicknameTextView'
        target.mNicknameTextView = finder.castView((View) (view = finder.findRequiredView(source, R.id.nickname_text_view, "field 'mNicknameTextView'")), R.id.nickname_text_view, "field 'mNicknameTextView'");
        // R.id.nickname_layout -> field 'mNicknameLayout'
        target.mNicknameLayout = finder.castView((View) (view = finder.findRequiredView(source, R.id.nickname_layout, "field 'mNicknameLayout' and method 'onClick'")), R.id.nickname_layout, "field 'mNicknameLayout'");
        // Bound to the nickname row, so tapping anywhere in the row reaches onClick, not only the
        // text view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // R.id.gender_text_view -> field 'mGenderTextView'
        target.mGenderTextView = finder.castView((View) (view = finder.findRequiredView(source, R.id.gender_text_view, "field 'mGenderTextView'")), R.id.gender_text_view, "field 'mGenderTextView'");
        // R.id.gender_layout -> field 'mGenderLayout'
        target.mGenderLayout = finder.castView((View) (view = finder.findRequiredView(source, R.id.gender_layout, "field 'mGenderLayout' and method 'onClick'")), R.id.gender_layout, "field 'mGenderLayout'");
        // Gender row listener. The text view bound just above it gets no listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // R.id.qiguoid_text_view -> field 'qiguoidTextView'
        target.qiguoidTextView = finder.castView((View) (view = finder.findRequiredView(source, R.id.qiguoid_text_view, "field 'qiguoidTextView'")), R.id.qiguoid_text_view, "field 'qiguoidTextView'");
        // R.id.qiguoid_layout -> field 'qiguoidLayout'
        target.qiguoidLayout = finder.castView((View) (view = finder.findRequiredView(source, R.id.qiguoid_layout, "field 'qiguoidLayout'")), R.id.qiguoid_layout, "field 'qiguoidLayout'");
        // R.id.account_text_view -> field 'accountTextView'
        target.accountTextView = finder.castView((View) (view = finder.findRequiredView(source, R.id.account_text_view, "field 'accountTextView'")), R.id.account_text_view, "field 'accountTextView'");
        // R.id.account_layout -> field 'accountLayout'
        target.accountLayout = finder.castView((View) (view = finder.findRequiredView(source, R.id.account_layout, "field 'accountLayout' and method 'onClick'")), R.id.account_layout, "field 'accountLayout'");
        // Attached even though UserActivity may later make this row unclickable; that state is set
        // by the activity, not here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // R.id.motifyPw_text_view -> field 'motifyPwTextView'
        target.motifyPwTextView = finder.castView((View) (view = finder.findRequiredView(source, R.id.motifyPw_text_view, "field 'motifyPwTextView'")), R.id.motifyPw_text_view, "field 'motifyPwTextView'");
        // R.id.motifyPw_layout -> field 'motifyPwLayout'
        target.motifyPwLayout = finder.castView((View) (view = finder.findRequiredView(source, R.id.motifyPw_layout, "field 'motifyPwLayout' and method 'onClick'")), R.id.motifyPw_layout, "field 'motifyPwLayout'");
        // Password row listener, attached to the layout rather than to motifyPwTextView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // R.id.cellPhone_text_view -> field 'cellPhoneTextView'
        target.cellPhoneTextView = finder.castView((View) (view = finder.findRequiredView(source, R.id.cellPhone_text_view, "field 'cellPhoneTextView'")), R.id.cellPhone_text_view, "field 'cellPhoneTextView'");
        // R.id.cellPhone_layout -> field 'cellPhoneLayout'
        target.cellPhoneLayout = finder.castView((View) (view = finder.findRequiredView(source, R.id.cellPhone_layout, "field 'cellPhoneLayout' and method 'onClick'")), R.id.cellPhone_layout, "field 'cellPhoneLayout'");
        // Phone row listener. onClick decides between the bind and unbind flows at tap time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // R.id.about_cellphone_tv -> field 'aboutCellphoneTv'
        target.aboutCellphoneTv = finder.castView((View) (view = finder.findRequiredView(source, R.id.about_cellphone_tv, "field 'aboutCellphoneTv'")), R.id.about_cellphone_tv, "field 'aboutCellphoneTv'");
        // R.id.Id_card_layout -> onClick
        view = finder.findRequiredView(source, R.id.Id_card_layout, "method 'onClick'");
        // Id_card_layout has no field, so the view is only looked up to attach the listener. For
        // the same reason unbind has nothing to clear for it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears exactly the fields that bind assigned, so the activity no longer refers to the views
     * through them. It touches no listeners and no views.
     */
    @Override
    public void unbind(T target) {
        target.ivPwdSub = null;
        target.ivCellphoneSub = null;
        target.ivIdCardSub = null;
        target.saveTextView = null;
        target.mHeadSculptureImageView = null;
        target.mHeadSculptureLayout = null;
        target.securityLevelView = null;
        target.layoutContent = null;
        target.mNicknameTextView = null;
        target.mNicknameLayout = null;
        target.mGenderTextView = null;
        target.mGenderLayout = null;
        target.qiguoidTextView = null;
        target.qiguoidLayout = null;
        target.accountTextView = null;
        target.accountLayout = null;
        target.motifyPwTextView = null;
        target.motifyPwLayout = null;
        target.cellPhoneTextView = null;
        target.cellPhoneLayout = null;
        target.aboutCellphoneTv = null;
    }
}
