/*
 * A Toolbar that routes its navigation icon and a share menu item to one GameDetailBarListener,
 * and switches its background between transparent and red when showExpanded or showCollapsed is
 * called.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import com.tortenex.gamecenter.R;

/**
 * 游戏详情页的标题栏：返回、分享；展开时透明，折叠时着色
 */
public class GameDetailBar extends Toolbar {

    public interface GameDetailBarListener {
        void onBackClick();

        void onShareClick();
    }

    /**
     * May be null; each click checks it first, so clicks before setGameDetailBarListener are
     * ignored.
     */
    private GameDetailBarListener listener;
    private final MenuItem shareItem;

    public GameDetailBar(Context context) {
        this(context, null);
    }

    public GameDetailBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onBackClick();
            }
        });
        // Added straight to the toolbar menu at construction, so no menu resource is needed;
        // setShareShow toggles only its visibility.
        shareItem = getMenu().add("分享").setIcon(R.drawable.abc_ic_menu_share_mtrl_alpha);
        shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Any menu item click reports share, since share is the only item this class adds.
                if (listener != null) listener.onShareClick();
                return true;
            }
        });
        // Called last so a new bar starts transparent until showCollapsed is called.
        showExpanded();
    }

    public void setGameDetailBarListener(GameDetailBarListener listener) {
        this.listener = listener;
    }

    public void setShareShow(boolean show) {
        shareItem.setVisible(show);
    }

    public void showExpanded() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void showCollapsed() {
        setBackgroundColor(Color.parseColor("#F24334"));
    }
}
