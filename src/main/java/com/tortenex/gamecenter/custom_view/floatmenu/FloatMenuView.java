/*
 * A floating button that can be dragged inside its parent and opens a small menu with share,
 * refresh and exit entries. The horizontal flag picks the layout and the edge axis: horizontal
 * snaps to the top or bottom, otherwise to the left or right. onTouch moves the view while a
 * finger drags it. On release it snaps the view to the nearer edge, keeps it inside the parent and
 * calls updateLayout, which aligns the icon and menu with that edge. A tap that was not a drag
 * opens or closes the menu. While the menu is open, dragging is turned off. openMenu and closeMenu
 * move a docked view so the menu fits.
 */
package com.tortenex.gamecenter.custom_view.floatmenu;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.util.DensityUtil;

/**
 * 可收缩的悬浮Menu;
 * 父视图大小需要预先设定,否则渲染前会无法获取到父视图大小
 */
public class FloatMenuView extends FrameLayout implements View.OnTouchListener {

    private ImageView notifyIcon;

    private FrameLayout floatView;

    private ImageView iconImageView;

    private LinearLayout menuLayout;

    private View shareView;

    private View refreshView;

    private View exitView;


    private Context context;

    /**
     * Touch point relative to the view at ACTION_DOWN; onTouch subtracts it from raw screen
     * coordinates to position the view.
     */
    private float downX, downY;

    /**
     * Cached in onMeasure from the parent; all snapping and menu placement read these, so they are
     * 0 until the view has been measured.
     */
    private int parentWidth;

    private int parentHeight;

    /**
     * True when the last release snapped the view to the right edge, or to the bottom in
     * horizontal mode.
     */
    private boolean docked;

    /**
     * Set on ACTION_MOVE and reset on ACTION_DOWN; the tap handler reads it so that releasing
     * after a drag doesn't toggle the menu.
     */
    private boolean dragging;

    private final int actionOpen = 100;

    private final int actionClose = 101;

    private boolean menuOpen = false;

    private boolean enabled = true;

    private boolean horizontal;


    private View.OnClickListener menuListener;

    /**
     * Receives clicks from the three menu entries, after the menu has already been closed.
     */
    public void setMenuListener(OnClickListener menuListener) {
        this.menuListener = menuListener;
    }

    public FloatMenuView(Context context, boolean horizontal) {
        super(context);
        this.horizontal = horizontal;
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        View floatView = createView(context);
        this.addView(floatView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Read on every measure pass; if the parent has not been sized yet, the cached width and
        // height are 0.
        parentWidth = ((View) getParent()).getWidth();
        parentHeight = ((View) getParent()).getHeight();
    }

    private View createView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view;
        if (horizontal) {
            view = inflater.inflate(R.layout.qxz_widget_float_view_h, null);
        } else {
            view = inflater.inflate(R.layout.qxz_widget_float_view, null);
        }

        floatView = (FrameLayout) view.findViewById(R.id.qxz_float_view);
        iconImageView = (ImageView) view.findViewById(R.id.qxz_float_view_icon_imageView);
        notifyIcon = (ImageView) view.findViewById(R.id.qxz_float_view_icon_notify);
        ((ImageView) view.findViewById(R.id.qxz_float_view_icon_imageView))
                .setImageResource(R.drawable.qxz_sdk_icon);
        notifyIcon.setImageResource(R.drawable.qxz_anim_background);

        menuLayout = (LinearLayout) view.findViewById(R.id.qxz_ll_menu);

        shareView = view.findViewById(R.id.qxz_tv_share);
        // Each entry closes the menu before forwarding, so the listener sees the collapsed layout
        // and menuOpen set to false.
        shareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                if (menuListener != null) {
                    menuListener.onClick(v);
                }
            }
        });
        refreshView = view.findViewById(R.id.qxz_tv_refresh);
        refreshView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                if (menuListener != null) {
                    menuListener.onClick(v);
                }
            }
        });
        exitView = view.findViewById(R.id.qxz_tv_exit);
        exitView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                if (menuListener != null) {
                    menuListener.onClick(v);
                }
            }
        });

        // onTouch always returns false, so the same events still reach the click listener below.
        view.setOnTouchListener(this);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!dragging) {
                    // The toggle checks the menu's visibility, not menuOpen; both are changed
                    // together in openMenu and closeMenu.
                    if (menuLayout.getVisibility() == VISIBLE) {
                        closeMenu();
                    } else {
                        openMenu();
                    }
                }
            }
        });

        // An UNSPECIFIED spec measures the view at its natural size before it is attached, so it
        // has a measured size from the start.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));//所占大小

        return view;
    }


    private void openMenu() {
        menuOpen = true;
        menuLayout.setVisibility(VISIBLE);
        // A docked view sits flush against the far edge, so it moves back 160 dp plus the 55 dp
        // margin that updateLayout uses, which leaves room for the menu to open.
        if (docked) {
            if (horizontal) {
                setY(parentHeight - DensityUtil.dip2px(context, 160.0f) - DensityUtil.dip2px(context, 55.0f));
            } else {
                setX(parentWidth - DensityUtil.dip2px(context, 160.0f) - DensityUtil.dip2px(context, 55.0f));
            }
        }
    }

    private void closeMenu() {
        menuOpen = false;
        menuLayout.setVisibility(GONE);
        if (docked) {
            if (horizontal) {
                // Returns the docked view to the far edge, offset by the float view's width, on
                // both axes.
                setY(parentHeight - floatView.getWidth());
            } else {
                setX(parentWidth - floatView.getWidth());
            }
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning early blocks dragging while the menu is open, but a tap still reaches the
        // click listener.
        if (menuOpen) {
            return false;
        }
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!docked) {
                    downX = event.getX();
                    downY = event.getY();
                } else {
                    // When docked, the X offset is the float view's width, not the touch point, so
                    // on a drag the view's right edge follows the finger.
                    downX = floatView.getWidth();
                    downY = event.getY();
                }
                iconImageView.setImageResource(R.drawable.qxz_sdk_icon);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();

                // Both axes must move more than 3 px; a move along a single axis alone counts as
                // neither a drag nor a position change.
                if (Math.abs(downX - moveX) > 3 && Math.abs(downY - moveY) > 3) {
                    dragging = true;
                    setX(rawX - downX);
                    setY(rawY - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snap rule: in a parent 1920 tall, a Y of 1000 (at least 960) docks at the
                // bottom, at 1920 minus the float view's width, while 900 goes to 0. The other
                // axis is then clamped inside the parent.
                if (horizontal) {
                    if (getY() >= parentHeight / 2) {
                        setY((parentHeight - floatView.getWidth()));
                        docked = true;
                    } else if (getY() < parentHeight / 2) {
                        docked = false;
                        setY(0);
                    }
                    if (getX() + floatView.getWidth() > parentWidth) {
                        setX(parentWidth - floatView.getWidth());
                    } else if (getX() < 0) {
                        setX(0);
                    }
                } else {
                    // The same rule on X: in a parent 1080 wide, 600 docks right at 1080 minus the
                    // width, and 400 goes to 0 and clears docked.
                    if (getX() >= parentWidth / 2) {
                        setX(parentWidth - floatView.getWidth());
                        docked = true;
                    } else if (getX() < parentWidth / 2) {
                        docked = false;
                        setX(0);
                    }
                    if (getY() + floatView.getWidth() > parentHeight) {
                        setY(parentHeight - floatView.getWidth());

                    } else if (getY() < 0) {
                        setY(0);
                    }
                }
                iconImageView.setImageResource(R.drawable.qxz_sdk_icon);
                // Runs after docked is updated, so the gravity and margins match the edge just
                // snapped to.
                updateLayout(docked);
                // Clears the drag offsets so the next gesture starts fresh.
                downY = downX = 0;
                break;
            default:
                break;
        }
        return false;
    }

    private void updateLayout(boolean docked) {
        // Matches the 55 dp used in openMenu: the menu gets this margin on the docked side, which
        // puts it beside the icon rather than under it.
        final int marginOut = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55,
                context.getResources().getDisplayMetrics());
        if (horizontal) {

            if (docked) {
                FrameLayout.LayoutParams imageParams = (LayoutParams) iconImageView.getLayoutParams();
                imageParams.setMargins(0, 0, 0, 0);
                imageParams.gravity = Gravity.BOTTOM;
                iconImageView.setLayoutParams(imageParams);

                FrameLayout.LayoutParams floatParams = (LayoutParams) floatView.getLayoutParams();
                floatParams.gravity = Gravity.BOTTOM;
                floatView.setLayoutParams(floatParams);

                FrameLayout.LayoutParams menuParams = (LayoutParams) menuLayout.getLayoutParams();
                menuParams.topMargin = 0;
                // Docked at the bottom: the icon and button align to the bottom, and the menu sits
                // above them.
                menuParams.bottomMargin = marginOut;
                menuLayout.setLayoutParams(menuParams);

            } else {
                FrameLayout.LayoutParams imageParams = (LayoutParams) iconImageView.getLayoutParams();
                imageParams.gravity = Gravity.TOP;
                iconImageView.setLayoutParams(imageParams);

                FrameLayout.LayoutParams floatParams = (LayoutParams) floatView.getLayoutParams();
                floatParams.gravity = Gravity.TOP;
                floatView.setLayoutParams(floatParams);

                FrameLayout.LayoutParams menuParams = (LayoutParams) menuLayout.getLayoutParams();
                menuParams.topMargin = marginOut;
                menuParams.bottomMargin = 0;
                menuLayout.setLayoutParams(menuParams);
            }
        } else {
            if (docked) {

                FrameLayout.LayoutParams imageParams = (LayoutParams) iconImageView.getLayoutParams();
                imageParams.gravity = Gravity.RIGHT;
                iconImageView.setLayoutParams(imageParams);

                FrameLayout.LayoutParams floatParams = (LayoutParams) floatView.getLayoutParams();
                floatParams.gravity = Gravity.RIGHT;
                floatView.setLayoutParams(floatParams);


                FrameLayout.LayoutParams menuParams = (LayoutParams) menuLayout.getLayoutParams();
                // Docked at the right: the menu gets the margin on its right, so it opens
                // leftward, away from the edge.
                menuParams.rightMargin = marginOut;
                menuParams.leftMargin = 0;
                menuLayout.setLayoutParams(menuParams);

            } else {
                FrameLayout.LayoutParams imageParams = (LayoutParams) iconImageView.getLayoutParams();
                imageParams.setMargins(0, 0, 0, 0);
                imageParams.gravity = Gravity.LEFT;
                iconImageView.setLayoutParams(imageParams);

                FrameLayout.LayoutParams floatParams = (LayoutParams) floatView.getLayoutParams();
                floatParams.gravity = Gravity.LEFT;
                floatView.setLayoutParams(floatParams);


                FrameLayout.LayoutParams menuParams = (LayoutParams) menuLayout.getLayoutParams();
                // Left edge: the mirror of the right-edge case, so the menu opens to the right of
                // the icon.
                menuParams.leftMargin = marginOut;
                menuParams.rightMargin = 0;
                menuLayout.setLayoutParams(menuParams);
            }
        }

    }

}
