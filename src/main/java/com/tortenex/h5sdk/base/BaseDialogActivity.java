/*
 * Base for activities shown as dialogs. onCreate sets the subclass layout and then sizes the
 * window width to a share of the display width. Only after that do subclasses build views and load
 * data, so initViews and initData always run with the layout already inflated and the window
 * sized.
 */
package com.tortenex.h5sdk.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import com.tortenex.h5sdk.utils.OrientationUtils;

public abstract class BaseDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
        sizeWindow();
        initViews();
        initData();
    }

    public void sizeWindow() {
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        applyWidth(display, params);
        getWindow().setAttributes(params);
    }

    // Narrower window in landscape, wider in portrait
    protected void applyWidth(Display display, WindowManager.LayoutParams params) {
        // The cast truncates toward zero: a 1920-pixel-wide landscape display gives 1152, and a
        // 1080-pixel-wide portrait display gives 972.
        if (OrientationUtils.isLandscape(this)) {
            params.width = (int) (display.getWidth() * 0.6);
        } else {
            params.width = (int) (display.getWidth() * 0.9);
        }
    }

    /**
     * @return the layout resource id used for this activity. This is applied in the setContentView call
     */
    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initViews();
}
