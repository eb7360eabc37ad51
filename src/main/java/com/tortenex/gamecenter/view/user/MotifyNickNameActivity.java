/*
 * Screen for editing the nickname: it opens with the current name in the NICK_NAME extra and
 * prefills the field with it. A button click returns the entered text as RESULT_NICK_NAME with
 * RESULT_OK. Nothing is sent to a server here; the caller receives the value.
 */
package com.tortenex.gamecenter.view.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class MotifyNickNameActivity extends CommonToolbarActivity {


    @Bind(R.id.nickname_edit_text)
    EditText nicknameEditText;
    @Bind(R.id.motify_btn)
    Button motifyBtn;

    public static Intent createIntent(Context context, String nickName) {
        Intent intent = new Intent(context, MotifyNickNameActivity.class);
        intent.putExtra("NICK_NAME", nickName);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_motify_nick_name;
    }

    @Override
    protected void initDialogs() {
        showElevation = false;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        String nickName = getIntent().getStringExtra("NICK_NAME");
        if (!TextUtils.isEmpty(nickName)) {
            nicknameEditText.setText(nickName);
            // Puts the cursor after the last character, e.g. after the 5th for a 5-character name,
            // so typing appends.
            nicknameEditText.setSelection(nickName.length());
        }
    }

    @OnClick(R.id.motify_btn)
    public void onClick() {
        String nickName = nicknameEditText.getText().toString();
        // An empty field shows a toast and keeps the screen open; a name of only spaces is not
        // empty and passes.
        if (TextUtils.isEmpty(nickName)) {
            ToastHelper.showToast(this, "还没填写昵称喔");
        } else {
            Intent result = getIntent();
            result.putExtra("RESULT_NICK_NAME", nickName);
            setResult(RESULT_OK, result);
            finish();
        }
    }

}
