/*
 * Callback handed a list of Android View objects through onViewsReady.
 */
package com.tortenex.gamecenter.listener;

import android.view.View;

import java.util.List;

public interface GuideCallback {
    void onViewsReady(List<View> views);

}
