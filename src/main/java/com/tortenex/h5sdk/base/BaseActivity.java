/*
 * Base for dialog-style SDK screens whose initData step only calls initListeners, which each
 * subclass must supply.
 */
package com.tortenex.h5sdk.base;

/**
 * 对话框样式的 SDK 界面：内容布局、控件、监听分步初始化
 */
public abstract class BaseActivity extends BaseDialogActivity {

    @Override
    public void initData() {
        initListeners();
    }

    public abstract void initListeners();
}
