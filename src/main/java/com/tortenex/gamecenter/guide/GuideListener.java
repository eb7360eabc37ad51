package com.tortenex.gamecenter.guide;

/**
 * 引导组件的使用方（目前无回调）
 */
public interface GuideListener {
}
