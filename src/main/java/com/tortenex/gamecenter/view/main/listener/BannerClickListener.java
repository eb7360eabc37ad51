/*
 * Callback for a tap on a home banner, given that banner's bean.
 */
package com.tortenex.gamecenter.view.main.listener;

import com.tortenex.gamecenter.bean.HomeBean;

public interface BannerClickListener {
    void onBannerClick(HomeBean.LbtBean bean);
}
