package com.tortenex.gamecenter.guide;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 引导层上的一个说明组件，摆在高亮控件旁
 */
public interface GuideComponent {
    /**
     * Called once each time the guide is shown.
     */
    View createView(LayoutInflater inflater);

    /** 相对高亮控件的位置：2 上方，4 下方，其他 居中覆盖 */
    int getViewType();

    int getHeightDp();

    /** 水平偏移 dp */
    int getPaddingTop();

    /** 竖直偏移 dp */
    int getPaddingBottom();
}
