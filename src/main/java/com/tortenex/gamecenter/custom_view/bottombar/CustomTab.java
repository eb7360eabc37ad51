/*
 * Draws one bottom-bar tab as centred text with an icon above it, with two looks: normal and
 * selected. initAttrs reads the XML attributes, falling back to defaults converted from sp and dp
 * to pixels, and setTabSelected swaps the text colour and top icon between the two looks. When
 * setSubNumber is given a count of at least 1, onDraw paints a red circle with the count, capped
 * at 99, near the top-right corner of the icon.
 */
package com.tortenex.gamecenter.custom_view.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.util.DensityUtil;

public class CustomTab extends TextView {
	/**
	 * Badge count; values below 1 hide the badge, and drawBadge lowers values above 99 to 99.
	 */
	private int subNumber = 0;
	private int badgeColor = Color.RED;
	private int badgeTextColor = Color.WHITE;
	/**
	 * Used as raw pixels: the XML value is read with getDimensionPixelSize and no unit conversion
	 * is applied to this default.
	 */
	private int badgeTextSize = 20;
	private Paint badgePaint = new Paint();

	private int index = 0;
	private String text = "";
	private int textSize = 12;
	private int normalColor = 0xff999999;
	private int selectedColor = 0xffff5757;
	private int drawablePadding = 1;
	private Drawable normalDrawable;
	private Drawable selectedDrawable;
	private Rect textRect = new Rect();
	/**
	 * Width of the normal top icon, taken once at setup; drawBadge uses it to place the badge at
	 * the icon's right edge.
	 */
	private int drawableWidth;
	private float badgeRadius;

	public CustomTab(Context context) {
		this(context, null);
	}

	public CustomTab(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomTab(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttrs(context, attrs);
	}

	private void initAttrs(Context context, AttributeSet attrs) {
		setGravity(Gravity.CENTER);
		// 默认value 字体大小
		textSize = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, textSize,
				getResources().getDisplayMetrics());
		// 默认value 图片与文字距离
		drawablePadding = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, drawablePadding,
				getResources().getDisplayMetrics());
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					R.styleable.CustomTab);
			text = typedArray.getString(R.styleable.CustomTab_text);
			textSize = typedArray
					.getDimensionPixelSize(R.styleable.CustomTab_textSize,
							textSize);
			normalColor = typedArray.getColor(
					R.styleable.CustomTab_textNormalColor, normalColor);
			selectedColor = typedArray.getColor(
					R.styleable.CustomTab_textSeletedColor, selectedColor);
			normalDrawable = typedArray
					.getDrawable(R.styleable.CustomTab_drawableNormal);
			selectedDrawable = typedArray
					.getDrawable(R.styleable.CustomTab_drawableSeleted);
			drawablePadding = typedArray.getDimensionPixelSize(
					R.styleable.CustomTab_drawablePadding, drawablePadding);
			badgeTextSize = typedArray.getDimensionPixelSize(
					R.styleable.CustomTab_pointerTextPixelSize, badgeTextSize);
			typedArray.recycle();
		}

		setText(text);
		setTextColor(normalColor);
		// COMPLEX_UNIT_PX stops the pixel value from being scaled again as sp.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		setCompoundDrawablesWithIntrinsicBounds(null, normalDrawable, null,
				null);
		setCompoundDrawablePadding(drawablePadding);
		badgePaint.setColor(badgeColor);
		badgePaint.setStyle(Style.FILL);
		badgePaint.setAntiAlias(true);
		badgePaint.setTextAlign(Align.CENTER);
		badgePaint.setTypeface(Typeface.DEFAULT_BOLD);
		badgePaint.setTextSize(badgeTextSize);
		// Index 1 is the top drawable. Its bounds are already set here because
		// setCompoundDrawablesWithIntrinsicBounds sized it to its intrinsic size.
		Rect rect = getCompoundDrawables()[1].getBounds(); // 获取drawable所占的区域
		drawableWidth = rect.width();
	}

	/**
	 * Package-private, so CustomBottomBar decides which tab is selected. The selected icon is
	 * sized to its own intrinsic bounds, not to drawableWidth.
	 */
	void setTabSelected(boolean seleted) {
		if (seleted) {
			setTextColor(selectedColor);
			setCompoundDrawablesWithIntrinsicBounds(null, selectedDrawable,
					null, null);
		} else {
			setTextColor(normalColor);
			setCompoundDrawablesWithIntrinsicBounds(null, normalDrawable, null,
					null);
		}
	}

	public void setSubNumber(int number) {
		this.subNumber = number;
		// invalidate schedules a redraw so drawBadge runs with the new count.
		invalidate();
	}

	/**
	 * @return the index
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * @param index
	 *            the index to set
	 */
	void setIndex(int index) {
		this.index = index;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawBadge(canvas);
	}

	private void drawBadge(Canvas canvas) {
		if (subNumber >= 1) {
			if (subNumber > 99) {
				subNumber = 99;
			}
			String numValue = String.valueOf(subNumber);
			// The radius is half the digit height plus a 4 dp margin. textRect.height()/2 is
			// integer division, so a height of 15 gives 7 before the margin is added.
			badgePaint.getTextBounds(numValue, 0, numValue.length(), textRect); // 获取文本区域
			// 重新计算badge的半径
			badgeRadius = (textRect.height() / 2 + DensityUtil.dip2px(getContext(),
					4.0f));
			badgePaint.setColor(badgeColor);
			// The circle's centre sits on the icon's right edge: with a width of 200 and an icon
			// 48 wide, badgeX is 100 + 24 = 124.
			float badgeX = getWidth() / 2 + drawableWidth / 2;
			float badgeY = badgeRadius + getPaddingTop();
			// With no top padding the circle is moved down by half the badge text size, so it
			// doesn't sit against the top edge.
			badgeY += getPaddingTop() == 0 ? badgeTextSize / 2 : 0;
			// 计算baseline
			FontMetrics fontMetrics = badgePaint.getFontMetrics();
			canvas.drawCircle(badgeX, badgeY, badgeRadius, badgePaint);
			badgePaint.setColor(badgeTextColor);
			// ascent is negative, so this centres the digits on badgeY: with ascent −15 and
			// descent 4, textY is badgeY + 5.5.
			float textY = badgeY - (fontMetrics.descent + fontMetrics.ascent)
					/ 2;
			canvas.drawText(numValue, badgeX, textY, badgePaint);
		}
	}
}
