/*
 * Contract for inflating a status page, showing it in place and hiding it again.
 */
package com.tortenex.gamecenter.custom_view;

import android.view.View;

/**
 * 加载状态页的显示位置
 */
public interface LoadPageView {
    View inflate(int layoutId);

    void show(View view);

    void hide();
}
